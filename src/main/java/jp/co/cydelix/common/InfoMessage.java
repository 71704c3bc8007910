/*
 * Dialog message preset as information: every constructor chains to the two-argument one, which
 * hands title and text to AtkkMessage and then calls setButtonSet(0).
 */
package jp.co.cydelix.common;

/**
 *  情報ダイアログメッセージクラス
 */
public class InfoMessage extends AtkkMessage {
	/**
	 *  インフォメッセージ（タイトル、メッセージ）のコンストラクタ。
	 */
	public InfoMessage(String title, String msg) {
		super(title, msg);
		setButtonSet(0);
	}

	/**
	 *  インフォメッセージ（メッセージ）のコンストラクタ。
	 *  AtkkApplicationよりタイトルを取得し、メッセージをセットする。
	 */
	public InfoMessage(String msg) {
		this(AtkkApplication.getTitle(), msg);
	}

	/**
	 *  インフォメッセージのコンストラクタ。
	 */
	public InfoMessage() {
		this("");
	}
}
