/*
 * Drives the export settings dialog by copying the ExportConfig values into a modal ExportDialog
 * and writing the user's changes back into the config. One ComponentListener handles events from
 * both the dialog and a FileChooserModel. OK checks the file name, lets the chooser add the
 * format's extension, and asks before overwriting an existing file. It then calls config.ok() and
 * reports EXPORT_OK to the registered PackageEventListener. Cancel or closing the window calls
 * config.cancel() and reports EXPORT_CANCEL. Callers construct it, add a package listener, call
 * viewDialog and finish with close.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.export;

import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.logdata.ExportConfig;
import jp.co.cydelix.nms.sac.viewer.logviewer.PackageEvent;
import jp.co.cydelix.nms.sac.viewer.logviewer.PackageEventListener;

public class Export {
	// +---------+
	// | Members |
	// +---------+
	private ExportConfig config = null;
	private ExportDialog dialog = null;
	private FileChooserModel chooser = null;
	private PackageEventListener packListener = null;
	private ComponentListener listener = null;
	/**
	 * getBundle is the static ResourceBundle lookup, so the default locale picks Res_ja, Res_en_JP
	 * or the base Res table once, when the class loads.
	 */
	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.export.Res");

	// +--------------+
	// | Constructors |
	// +--------------+
	/**
	 * @param parent
	 * @param config
	 */
	public Export(JFrame parent, ExportConfig config) {
		super();

		this.config = config;

		dialog = new ExportDialog(parent, bundle.getString("Window.Title"), true);
		chooser = new FileChooserModel(dialog);

		// The dialog's listener slot is still empty here, so any action raised while filling it is
		// dropped rather than written back into the config.
		updateDialog();

		listener = new ComponentListener();

		dialog.addComponentEventListener(listener);
		chooser.addComponentEventListener(listener);

		// Move in center of parent.
		dialog.moveCenter(parent);
	}

	// +---------+
	// | Methods |
	// +---------+
	public void addPackageEventListener(PackageEventListener packListener) {
		this.packListener = packListener;
	}

	public void removePackageEventListener() {
		packListener = null;
	}

	/**
	 * The dialog was built modal, so setVisible(true) blocks until the dialog is hidden again, as
	 * close() does.
	 */
	public void viewDialog() {
		dialog.setVisible(true);
	}

	/**
	 * Hides the dialog first, then detaches Export's listener so no further dialog events reach
	 * the config, then disposes it; dialog is null afterwards, so the instance is single-use.
	 */
	public void close() {
		dialog.setVisible(false);
		dialog.removeComponentEventListener(listener);
		dialog.close();
		dialog = null;
	}

	// +----------+
	// | Listener |
	// +----------+
	class ComponentListener implements ComponentEventListener {
		public void actionPerformed(ComponentEvent e) {
			int eventType = e.getEventType();
			switch (eventType) {
			case ComponentEvent.SAVE_FORMAT:
				config.setFileType(dialog.getFileType());

				break;
			case ComponentEvent.DETAIL_LOG:
				config.setDetailLog(dialog.isDetailLog());

				break;
			// The current text-field value becomes the chooser's starting directory. The chooser
			// is modal, and on approval it calls back into this same method with FILE_CHOOSER_OK
			// before this case returns.
			case ComponentEvent.BROWSE:
				chooser.open(dialog.getFilename());

				break;
			case ComponentEvent.OK:
				// Empty input stops here with a message; the config keeps its previous filename
				// and no package event is sent.
				if ((dialog.getFilename() == null) || (dialog.getFilename().length() == 0)) {
					showMessageDialog(bundle.getString("Message.InvalidFile"));
					return;
				}

				// isExist appends the format's extension when it is missing and records the result
				// as the real filename. For example, "out" with TSV becomes "out.tsv", which is
				// the name checked on disk and stored in the config.
				chooser.setFilename(dialog.getFilename());
				if (chooser.isExist(config.getFileType())) {
					int ret = showConfirmDialog(
							bundle.getString("Message.FileExist"),
							bundle.getString("Menu.FileSet"));
					// Only an explicit Yes continues here. Closing the confirm box returns
					// CLOSED_OPTION, which stops like No.
					if (ret != JOptionPane.YES_OPTION) {
						// On No, the chooser keeps the extended name but the text field still
						// shows what the user typed, and the dialog is not hidden, so the user can
						// try again.
						chooser.setFilename(chooser.getRealFilename());
						return;
					}
				}
				config.setFilename(chooser.getRealFilename());
				config.ok();
				// 5: export confirmed
				packListener.actionPerformed(new PackageEvent(this, PackageEvent.EXPORT_OK));

				break;
			case ComponentEvent.CANCEL:
				config.cancel();
				// 6: export cancelled
				packListener.actionPerformed(new PackageEvent(this, PackageEvent.EXPORT_CANCEL));

				break;
			// Copies the absolute path picked in the file chooser into the text field; the config
			// itself is only updated when OK is handled.
			case ComponentEvent.FILE_CHOOSER_OK:
				dialog.setFilename(chooser.getFilename());

				break;
			}

		}
	}

	// +-----------+
	// | Functions |
	// +-----------+
	private void updateDialog() {
		dialog.setFileType(config.getFileType());
		dialog.setFilename(config.getFilename());
		dialog.setDetailLog(config.isDetailLog());
	}

	public void showMessageDialog(String msg) {
		JOptionPane.showMessageDialog(SwingUtilities
				.getWindowAncestor(dialog), msg);
	}

	public int showConfirmDialog(String msg, String title) {
		return JOptionPane.showConfirmDialog(dialog, msg, title,
				JOptionPane.YES_NO_OPTION);
	}

}
