/*
 * A file chooser whose constructor sets a localized title and a single file filter for ini files,
 * both read from the viewer resource bundle.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.JFileChooser;

/**
 * iniファイルのインポート用ファイルチューザ
 */
public class IniFileChooser extends JFileChooser {

	public IniFileChooser() {
		super();
		setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.IniFileChooser"));
		String[] ini = { SACViewerCommonInfo.RES.getString("IniFileChooserFlt.Ini") };
		setFileFilter(new FileFilterEx(ini, SACViewerCommonInfo.RES.getString("IniFileChooserFType.IniFile")));
	}
}
