package jp.co.cydelix.nms.sac.common;

/**
 * 環境設定（言語、ルック＆フィール）を保持するクラス。
 * SACXMLAccess reads and writes it; a key missing from the file keeps the default of AtkkMisc.
 */
public class SACEnvironmentData {

	// 言語
	String language = AtkkMisc.getDefaultLanguage();
	// ルック＆フィール名
	String lookAndFeel = AtkkMisc.getDefaultLookAndFeel();

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLookAndFeel() {
		return lookAndFeel;
	}

	public void setLookAndFeel(String lookAndFeel) {
		this.lookAndFeel = lookAndFeel;
	}
}
