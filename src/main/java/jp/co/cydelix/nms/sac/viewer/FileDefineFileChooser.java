/*
 * A JFileChooser that offers four ready-made public extension filters, for firmware, patch, help
 * and config files. Their extensions and descriptions all come from the viewer's shared resource
 * bundle. It installs none of them on itself, so callers choose which filter to add.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.util.ResourceBundle;

import javax.swing.JFileChooser;

/**
 * 使用ファイル情報タブのファイルチューザ(ファーム・パッチ・ヘルプ・コンフィグのフィルタを持つ)
 */
public class FileDefineFileChooser extends JFileChooser {
	/**
	 * The filters are instance fields built from this bundle, so a missing key throws
	 * MissingResourceException while the chooser is being constructed.
	 */
	private static final ResourceBundle RES = SACViewerCommonInfo.RES;

	/** ファームウェアファイル */
	public final FileFilterEx filterRez = new FileFilterEx(
			new String[] { RES.getString("FileDefineFileChooserFlt.Rez"), RES.getString("FileDefineFileChooserFlt.Pkg"),
					RES.getString("FileDefineFileChooserFlt.Img"), RES.getString("FileDefineFileChooserFlt.Bin"),
					RES.getString("FileDefineFileChooserFlt.Tgz"), RES.getString("FileDefineFileChooserFlt.Rlz") },
			RES.getString("FileDefineFileChooserFType.RezFile"));
	/** パッチファイル */
	public final FileFilterEx filterPaz = new FileFilterEx(
			new String[] { RES.getString("FileDefineFileChooserFlt.Paz") },
			RES.getString("FileDefineFileChooserFType.PazFile"));
	/** ヘルプファイル */
	public final FileFilterEx filterHlp = new FileFilterEx(
			new String[] { RES.getString("FileDefineFileChooserFlt.Hlp") },
			RES.getString("FileDefineFileChooserFType.HlpFile"));
	/** コンフィグファイル */
	public final FileFilterEx filterCfg = new FileFilterEx(
			new String[] { RES.getString("FileDefineFileChooserFlt.Cfg"), RES.getString("FileDefineFileChooserFlt.Txt"),
					RES.getString("FileDefineFileChooserFlt.Cnf") },
			RES.getString("FileDefineFileChooserFType.CfgFile"));
}
