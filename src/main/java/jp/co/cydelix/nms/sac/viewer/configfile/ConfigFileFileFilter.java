/*
 * Swing file chooser filter that shows directories and files whose lower-cased name ends with one
 * of a set of suffixes, plus a settable description. The set comes from a constructor, grows
 * through addSuffix, and is returned live by getSuffixs.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.filechooser.FileFilter;

public class ConfigFileFileFilter extends FileFilter {
	// ***********************************************************
	// [概要]
	// 選択可能な拡張子のListを保有する
	// ***********************************************************

	// ***********************************************************
	// フィールド変数
	// ***********************************************************
	private Set<String> suffixs = null;
	private String description = null;

	// ***********************************************************
	// コンストラクタ
	// ***********************************************************
	public ConfigFileFileFilter() {
		suffixs = new HashSet<String>();
	}

	public ConfigFileFileFilter(String suffix) {
		suffixs = new HashSet<String>();
		suffixs.add(suffix);
	}

	public ConfigFileFileFilter(Set<String> suffixs) {
		// Keeps the caller's set itself, so later changes to that set change what is accepted.
		this.suffixs = suffixs;
	}

	// ***********************************************************
	// メソッド
	// ***********************************************************
	@Override
	public boolean accept(File f) {
		// A null file gives false. An empty suffix set rejects every non-directory file, while a
		// null set accepts all files.
		boolean accept = false;

		// ディレクトリが渡されてきた場合はtrue
		if (f != null) {
			if (f.isDirectory()) {
				accept = true;
			}
			else {
				String s = f.getName();
				if (suffixs != null) {
					Iterator<String> it = suffixs.iterator();
					while (it.hasNext()) {
						// Only the name is lower-cased, so a suffix with capitals never matches;
						// e.g. Setup.CSV matches .csv but not .CSV.
						if (s.toLowerCase().endsWith(it.next())) {
							accept = true;
							break;
						}
					}
				}
				else {
					accept = true;
				}
			}
		}
		return (accept);
	}

	public synchronized void addSuffix(String suffix) {
		suffixs.add(suffix);
	}

	public Set<String> getSuffixs() {
		return (suffixs);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return (description);
	}
}
