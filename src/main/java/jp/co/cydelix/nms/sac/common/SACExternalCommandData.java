package jp.co.cydelix.nms.sac.common;

/**
 * 外部コマンド情報を持つデータ
 */
public class SACExternalCommandData {
	/** ブラウザパス */
	String browserPath = "";

	/**
	 * ブラウザパスを取得します。
	 * @return ブラウザパス
	 */
	public String getBworserPath() {
		// This getter is the pair of setBrowserPath, despite the differing name.
		return this.browserPath;
	}

	/**
	 * ブラウザパスを設定します。
	 * @param argBrowserPath ブラウザパス
	 */
	public void setBrowserPath( String argBrowserPath) {
		this.browserPath = argBrowserPath;
	}

}
