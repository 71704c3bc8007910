/*
 * Builds a settings tab holding a titled row with a label, a text field for an external telnet
 * command path and a browse button, seeded from SACTelnetSettingData. Typing in the field, or
 * picking an existing file through the browse dialog, calls notifyChange on the registered
 * DialogSetupApplyListener. The port, timeout, retry and use-telnet handlers do the same and are
 * the targets of the separate adapter classes in this package. getData builds a new
 * SACTelnetSettingData from the field text and always marks the external command as used.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import jp.co.cydelix.nms.sac.common.SACTelnetSettingData;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * Telnetタブ
 *
 */
public class TabSetupTelnet extends JPanel {

  /**
   * The chooser is created on the first browse and reused afterwards, so the dialog reopens at the
   * directory it last showed.
   */
  private JFileChooser chooser = null;

  JPanel pnlBase = new JPanel();

  GridBagLayout gridBagLayout = new GridBagLayout();

  JPanel pnlFilePath = new JPanel();
  JLabel lblFilePath = new JLabel();
  JTextField txtFilePath = new JTextField();
  JButton btnRef = new JButton();
  TitledBorder ttlFilePath = null;

  protected DialogSetupApplyListener listener = null;

  /**
   * コンストラクタ
   * 
   * @param telnetData Telnet設定情報
   */
  public TabSetupTelnet(SACTelnetSettingData telnetData) {
    super();
    try {
      // Exceptions from jbInit are caught and dropped, leaving the panel as far as it was built.
      jbInit(telnetData);
    }
    catch (Exception ex) {
    }
  }

  /**
   * GUIを構築します。
   * 
   * @param telnetData Telnet設定情報
   * @throws Exception 無視
   */
  void jbInit(SACTelnetSettingData telnetData) throws Exception {

    ttlFilePath = new TitledBorder(SACViewerCommonInfo.RES.getString("TabSetupTelnetTtl.FilePath"));
    // The field and the button are enabled before layout; no call in this panel disables them.
    setFilePath(true);
    this.setLayout(gridBagLayout);

    pnlBase.setLayout(gridBagLayout);

    lblFilePath.setText(SACViewerCommonInfo.RES.getString("TabSetupTelnetLbl.FilePath"));
    txtFilePath.addKeyListener(new TabSetupTelnet_txtFilePath_keyAdapter(this));
    // The field starts with the stored path; the key listener added just above fires only on
    // typing, not on this setText.
    txtFilePath.setText(telnetData.getTelnetExternalCommandPath());
    btnRef.setBorderPainted(true);
    btnRef.setText(SACViewerCommonInfo.RES.getString("TabSetupTelnetBtn.Ref"));
    btnRef.addActionListener(new TabSetupTelnet_btnRef_actionAdapter(this));

    pnlFilePath.setLayout(gridBagLayout);
    // pnlFilePath is the only child of pnlBase, and GridBagLayout gives no space to empty rows and
    // columns, so gridy 4 and gridwidth 3 still place it at the top across the full width.
    pnlBase.add(pnlFilePath, new GridBagConstraints(0, 4, 3, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 0, 0));
    pnlFilePath.add(lblFilePath, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 10), 0, 0));
    // weightx 1.0 with horizontal fill lets the text field take all extra width, while the label
    // and the button keep their preferred sizes.
    pnlFilePath.add(txtFilePath, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 0, 10), 0, 0));
    pnlFilePath.add(btnRef, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 2, 0, 2), 0, 0));

    this.add(pnlBase, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(10, 10, 10, 10), 0, 0));

  }

  /**
   * ファイル参照ボタンのアクションを処理します。
   * 
   * @param e ActionEvent
   */
  void btnRef_actionPerformed(ActionEvent e) {

    if (chooser == null) {
      chooser = new JFileChooser();
    }

    // The call blocks until the dialog closes; cancel or an error returns another code and leaves
    // the field unchanged.
    int returnVal = chooser.showOpenDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File file = chooser.getSelectedFile();
      // A chosen name that does not exist on disk, for example one typed into the dialog, shows an
      // error with the path as its message argument instead of filling the field.
      if (file.exists()) {
        txtFilePath.setText(file.getPath());
        // The change is signalled only when the dialog actually replaced the field text.
        listener.notifyChange();
      }
      else {
        Object[] msgValue = new Object[1];
        msgValue[0] = file.getPath();
        SACMsgResEvent mre = 
            new SACMsgResEvent(-1, "Viewer.File.NotFound", msgValue);
        SACViewerDialog.showErrorDlg(mre);
      }
    }
  }

  /**
   * パネルのEnabledを設定します。
   * 
   * @param useTelnet Telnetを使用
   */
  public void setFilePath(boolean useTelnet) {

    // true enables and false disables both the field and the browse button; the label keeps its
    // state either way.
    if (useTelnet) {
      txtFilePath.setEnabled(true);
      btnRef.setEnabled(true);
    }
    else {
      txtFilePath.setEnabled(false);
      btnRef.setEnabled(false);
    }
  }
  
  /**
   * Telnet設定情報を取得します。
   * 
   * @return Telnet設定情報
   */
  public SACTelnetSettingData getData() {

    SACTelnetSettingData telnetData = new SACTelnetSettingData();

    // This is always true whatever setFilePath was given, so the returned data never switches the
    // external command off.
    telnetData.setUseTelnetExternalCommand(true);
    // The text is taken as typed, with no trimming or existence check; an empty field gives an
    // empty path.
    telnetData.setTelnetExternalCommandPath(txtFilePath.getText());

    return telnetData;
  }

  /**
   * 適用ボタン活性化リスナーを追加します。
   * 
   * @param aListener リスナー
   */
  public void addDialogSetupApplyListener(DialogSetupApplyListener aListener) {
    // Only one listener is held, so a later call replaces the earlier one.
    listener = aListener;
  }

  /**
   * 適用ボタン活性化リスナーを削除します。
   */
  public void removeDialogSetupApplyListener() {
    listener = null;
  }

  /**
   * ポート（値）のキーイベントを処理します。
   * 
   * @param e KeyEvent
   */
  void spiPort_keyTyped(KeyEvent e) {
    // This and each handler below only forward to notifyChange, so a listener must be registered
    // before events arrive.
    listener.notifyChange();
  }
  
  /**
   * タイムアウト（値）のキーイベントを処理します。
   * 
   * @param e KeyEvent
   */
  void spiTimeout_keyTyped(KeyEvent e) {
    listener.notifyChange();
  }

  /**
   * 指定秒後再試行（値）のキーイベントを処理します。
   * 
   * @param e KeyEvent
   */
  void spiRetry_keyTyped(KeyEvent e) {
    listener.notifyChange();
  }
  
  /**
   * （各フィールド）のキーイベントを処理します。
   * 
   * @param e KeyEvent
   */
  void txtFilePath_keyTyped(KeyEvent e) {
    listener.notifyChange();
  }
  
  /**
   * Telnetを使用（チェックボックス）のアクションを処理します。
   * 
   * @param e ActionEvent
   */
  void chbUseTelnet_actionPerformed(ActionEvent e) {
    listener.notifyChange();
  }

  /**
   * ポート（値）のチェンジイベントを処理します。
   * 
   * @param e ChangeEvent
   */
  void spiPort_stateChanged(ChangeEvent e) {
    listener.notifyChange();
  }
  
  /**
   * タイムアウト（値）のチェンジイベントを処理します。
   * 
   * @param e ChangeEvent
   */
  void spiTimeout_stateChanged(ChangeEvent e) {
    listener.notifyChange();
  }

  /**
   * 指定秒後再試行（値）のチェンジイベントを処理します。
   * 
   * @param e ChangeEvent
   */
  void spiRetry_stateChanged(ChangeEvent e) {
    listener.notifyChange();
  }

}
