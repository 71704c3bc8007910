/*
 * Dialog message preset as an error: every constructor chains to the two-argument one, which hands
 * title and text to AtkkMessage and then calls setButtonSet(7).
 */
package jp.co.cydelix.common;

/**
 *  エラーダイアログメッセージクラス
 */
public class ErrorMessage extends AtkkMessage {
	
	/**
	 *  エラーメッセージ（タイトル、メッセージ）のコンストラクタ。
	 */
	public ErrorMessage(String title, String msg) {
		super(title, msg);
		setButtonSet(7);
	}

	/**
	 *  エラーメッセージ（メッセージ）のコンストラクタ。
	 *  AtkkApplicationよりタイトルを取得し、メッセージをセットする。
	 */
	public ErrorMessage(String msg) {
		this(AtkkApplication.getTitle(), msg);
	}

	/**
	 *  エラーメッセージのコンストラクタ。
	 */
	public ErrorMessage() {
		this("");
	}
}
