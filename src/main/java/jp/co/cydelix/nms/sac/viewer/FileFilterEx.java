/*
 * A file filter built from an extension list: each extension is lowercased and given a leading
 * dot, so "TXT" becomes ".txt", and is registered as a suffix along with the description.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileFileFilter;

/**
 * 拡張子の一覧でファイルを絞り込むファイルチューザ用フィルタ
 */
public class FileFilterEx extends ConfigFileFileFilter {

	/**
	 * コンストラクタ
	 * @param extensions 拡張子(ドットなし)
	 * @param description フィルタの説明
	 */
	public FileFilterEx(String[] extensions, String description) {
		super();
		for (int i = 0; i < extensions.length; i++) {
			addSuffix("." + extensions[i].toLowerCase());
		}
		setDescription(description);
	}
}
