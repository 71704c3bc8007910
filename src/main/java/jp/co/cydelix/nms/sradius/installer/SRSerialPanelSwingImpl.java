/*
 * Builds the Swing page where the user types a serial key and an authentication key, and keeps its
 * text fields in step with the SRSerialPanel bean returned by getPanel(). initialize lays out a
 * description row above two label/field rows in a GridBagLayout. propertyChanged copies bean
 * values into the fields when the bean reports a change. exiting writes the field text back to the
 * bean when the user leaves the page. Each array holds a single slot and every loop runs for index
 * 0 only, so the matching property names end in "1".
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * SwimRadiusインストーラ シリアル入力ページ Swingコンソール実装 
 */
public class SRSerialPanelSwingImpl extends DefaultSwingWizardPanelImpl {

	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel_Descr = new JPanel();
	JLabel jLabel_Descr = new JLabel();
	/**
	 * These arrays are sized for one key pair; their slots stay null until initialize fills them,
	 * so it must run before propertyChanged or exiting.
	 */
	JLabel[] jLabel_Key = new JLabel[1];
	JLabel[] jLabel_Auth = new JLabel[1];
	JTextField[] jTextField_Key = new JTextField[1];
	JTextField[] jTextField_Auth = new JTextField[1];
	// メッセージリソース
	static ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sradius.installer.Res");

	/**
	 * コンストラクタ
	 * 
	 */
	public SRSerialPanelSwingImpl() {
	}

	/**
	 * パネルの初期化
	 * 
	 * @param evt
	 *            イベント情報
	 */
	public void initialize(WizardBeanEvent evt) {
		super.initialize(evt);

		Container contentPane = getContentPane();
		getContentPane().setLayout(gridBagLayout1);

		// Creates the components for each key slot, which here means exactly once, and takes the
		// label text from the shared resource bundle, so a missing bundle key throws
		// MissingResourceException at this point.
		for (int i = 0; i < 1; i++) {
			jLabel_Key[i] = new JLabel();
			jLabel_Auth[i] = new JLabel();
			jTextField_Key[i] = new JTextField();
			jTextField_Auth[i] = new JTextField();
			String index = String.valueOf(i + 1);
			jLabel_Key[i].setText(bundle.getString("srInstSerial.serialKey"));
			jLabel_Auth[i].setText(bundle.getString("srInstSerial.authenticationKey"));
		}
		jPanel_Descr.setLayout(new BoxLayout(jPanel_Descr, BoxLayout.Y_AXIS));
		jLabel_Descr.setText(bundle.getString("srInstSerial.serial"));
		jPanel_Descr.add(jLabel_Descr);
		// The description spans both grid columns (gridwidth 2) in row 0 and stretches
		// horizontally. The key rows follow in rows 1 and 2, with labels in column 0 and fields in
		// column 1, where weightx 1.0 lets the fields take the spare width.
		contentPane.add(jPanel_Descr, new GridBagConstraints(0, 0, 2, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(8, 12, 0, 12), 0, 0));

		contentPane.add(jLabel_Key[0], new GridBagConstraints(0, 1, 1,
				1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 23, 0, 0), 0, 0));
		contentPane.add(jTextField_Key[0], new GridBagConstraints(1, 1,
				1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(10, 11, 0, 12), 0,
				0));
		contentPane.add(jLabel_Auth[0], new GridBagConstraints(0, 2,
				1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(8, 23, 0, 0), 0, 0));
		contentPane.add(jTextField_Auth[0], new GridBagConstraints(1,
				2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(8, 11, 0, 12), 0,
				0));
	}

	/**
	 * パネルを取得
	 * 
	 * @return パネル
	 */
	private SRSerialPanel getSRSerialPanel() {
		// The cast assumes this implementation is attached to an SRSerialPanel; any other panel
		// type throws ClassCastException.
		return (SRSerialPanel) getPanel();
	}

	/**
	 * 入力欄の変更イベントを処理
	 * 
	 * @param propName
	 *            プロパティ名
	 */
	public void propertyChanged(String propName) {
		super.propertyChanged(propName);
		for (int i = 0; i < 1; i++) {
			String index = String.valueOf(i + 1);
			// Builds the expected property names, which for i = 0 are "Serial1" and "Auth1"; any
			// other name reaches only the superclass call.
			if (propName.equals(new StringBuffer().append("Serial").append(index).toString())){
				jTextField_Key[i].setText(getSRSerialPanel().getSerial(i));
			} else if (propName.equals(new StringBuffer().append("Auth").append(index).toString())){
				jTextField_Auth[i].setText(getSRSerialPanel().getAuth(i));
			}
		}
	}

	/**
	 * パネルから離れるときに呼ばれる
	 * 
	 * @param evt
	 *            イベント情報
	 */
	public void exiting(WizardBeanEvent evt) {
		SRSerialPanel panel = getSRSerialPanel();
		for (int i = 0; i < 1; i++ ) {
			// Copies the typed text back on every exit, so the bean always ends up holding the
			// field contents even when nothing was edited.
			panel.setSerial(i,jTextField_Key[i].getText());
			panel.setAuth(i,jTextField_Auth[i].getText());
		}
	}

}
