/*
 * A Swing dialog that collects an IP address, a trap community name and a set of definition names,
 * then writes them into a TaskObject. The owner fills the combo boxes through the set...Define
 * methods and can preselect values with setTaskObject. The machine-name list is loaded from
 * MachineAccess while the dialog is built. The add button checks the address against ipList and
 * the community through TrapCommunityAccess, then copies the selections, sets RETURN_OK, notifies
 * the one registered listener and disposes. Cancel disposes and clears the TaskObject, so callers
 * read getReturnCode and getTaskObject once the dialog has closed.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;

/**
 * IPAddress’Ç‰ÁÇÃÉ_ÉCÉAÉçÉOÅB
 *
 */
public class DialogAddIPAddress extends JDialog
{
  /**
   * Set only by a successful add in btnOK_actionPerformed and read back through getReturnCode.
   */
  public static final int RETURN_OK = 1;

  /**
   * Default value. It stays in place when the dialog is closed any way other than a successful
   * add, including through the window frame.
   */
  public static final int RETURN_CANCEL = 0;

  /** ñﬂÇËíl */
  private int returnCode = RETURN_CANCEL;

  /** ÉRÉ~ÇÌÉjÉeÉBÇÃå A */
  private static final int RESULT_COMMUNITY_ERROR  = 0;
  /**
   * Error codes returned by TrapCommunityAccess.getErrorCode and handled in checkCommunity. Any
   * code not named here takes the default branch, which acts like RESULT_COMMUNITY_ERROR.
   */
  private static final int RESULT_COMMUNITY_REWRITE = 2;
  private static final int RESULT_COMMUNITY_USED = 3;

  /**
   * Supplies the machine-name list and device lookups. It is stored before jbInit runs, because
   * setMachineNameList reads it during construction.
   */
  private MachineAccess ma = null;

  /** ï\é¶Ç≥ÇÍÇÈÇÊÇ§ÇÃTaskObject */
  private TaskObject to = new TaskObject();

  /** IPÉäÉXÉg*/
  private Vector<String> ipList = new Vector<String>();

  /**
   * At most one listener, as addEventListener enforces. It is told about a successful add and
   * about a SACException from the community check.
   */
  protected DlgAddIPListener listener = null;

  JPanel panel1 = new JPanel();
  JPanel pnlButton = new JPanel();
  JPanel pnlAddIP = new JPanel();
  JPanel pnlDefine = new JPanel();

  BorderLayout borderLayout = new BorderLayout();
  GridBagLayout gridBagLayout = new GridBagLayout();
  JButton btnCancel = new JButton();
  JButton btnOK = new JButton();

  JButton btnGetMachine = new JButton();
  JTextField txtIPAddress = new JTextField();
  JTextField txtCommunity = new JTextField();
  JLabel lblIPAddress = new JLabel();
  JLabel lblCommunity = new JLabel();
  JLabel lblOperate = new JLabel();
  JLabel lblFileInfo = new JLabel();
  JLabel lblLog = new JLabel();
  JLabel lblServer = new JLabel();
  JLabel lblConnect = new JLabel();
  JLabel lblLogin = new JLabel();
  JLabel lblReboot = new JLabel();
  JLabel lblMachineName = new JLabel();

  /**
   * These models are public so the owner can reach them directly; each set...Define method clears
   * its model and refills it.
   */
  public DefaultComboBoxModel cModelOperate = new DefaultComboBoxModel();
  public DefaultComboBoxModel cModelFileInfo = new DefaultComboBoxModel();
  public DefaultComboBoxModel cModelLog = new DefaultComboBoxModel();
  public DefaultComboBoxModel cModelServer = new DefaultComboBoxModel();
  public DefaultComboBoxModel cModelConnect = new DefaultComboBoxModel();
  public DefaultComboBoxModel cModelLogin = new DefaultComboBoxModel();
  public DefaultComboBoxModel cModelReboot = new DefaultComboBoxModel();
  public DefaultComboBoxModel cModelMachineName = new DefaultComboBoxModel();

  /**
   * Each box wraps the model of the same name, so addItem on the box and removeAllElements on the
   * model act on one shared list.
   */
  JComboBox cmbOperate = new JComboBox(cModelOperate);
  JComboBox cmbFileInfo = new JComboBox(cModelFileInfo);
  JComboBox cmbLog = new JComboBox(cModelLog);
  JComboBox cmbServer = new JComboBox(cModelServer);
  JComboBox cmbConnect = new JComboBox(cModelConnect);
  JComboBox cmbLogin = new JComboBox(cModelLogin);
  JComboBox cmbReboot = new JComboBox(cModelReboot);
  JComboBox cmbMachineName = new JComboBox(cModelMachineName);

  /**
   * IPí«â¡É_ÉCÉAÉçÉOÇê∂ê¨Ç∑ÇÈ(IPÉäÉXÉgÇï\é¶Ç∑ÇÈÇ‡ÇÃ)ÅB
   * @param frm  è„à äKëwÇÃWindow
   * @param title É_ÉCÉAÉçÉOÇÃÉ^ÉCÉgÉãï∂éöóÒ
   * @param isModal ÉÇÅ[ÉhK
   * @param ipAddressList IPÉäÉXÉg
   * @param to ï\é¶Ç≥ÇÍÇÈÇÊÇ§ÇÃTaskObject
   * @param ma MachineAccess
   */
  public DialogAddIPAddress(JFrame frm, String title, boolean isModal, Vector<String> ipAddressList, TaskObject to, MachineAccess ma)
  {
    // Delegating builds the whole UI first, with the default empty ipList and a new TaskObject;
    // both fields are replaced only afterwards.
    this(frm, title, isModal, ma);
    // The list is kept by reference, so the duplicate check sees whatever it holds at the moment
    // OK is pressed.
    this.ipList = ipAddressList;
    this.to = to;
  }

  /**
   * IPí«â¡É_ÉCÉAÉçÉOÇê∂ê¨Ç∑ÇÈÅB
   * @param frm è„à äKëwÇÃWindow
   * @param title É_ÉCÉAÉçÉOÇÃÉ^ÉCÉgÉãï∂éöóÒ
   * @param isModal ÉÇÅ[ÉhK
   */
  public DialogAddIPAddress(JFrame frm, String title, boolean isModal, MachineAccess ma)
  {
    super(frm, title, isModal);
    this.ma = ma;
    try
    {
      // If jbInit throws, the exception is discarded and pack is skipped, which leaves a partly
      // built dialog.
      jbInit();
      pack();
    }
    catch(Exception ex)
    {
    }
  }

  /**
   * GUÇÃâêÆ
   * @throws Exception
   */
  private void jbInit() throws Exception
  {
    panel1.setLayout(borderLayout);
    pnlAddIP.setLayout(gridBagLayout);
    pnlDefine.setLayout(gridBagLayout);
    // OK and get-machine start disabled; txtIPAddress_keyTyped enables both on the first key
    // typed.
    btnOK.setEnabled(false);
    btnOK.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressBtn.Add"));
    btnOK.addActionListener(new DialogAddIPAddress_btnOK_actionAdapter(this));
    btnCancel.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressBtn.Cancel"));
    btnCancel.addActionListener(new DialogAddIPAddress_btnCancel_actionAdapter(this));
    btnGetMachine.setEnabled(false);
    btnGetMachine.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressBtn.GetMachine"));
    btnGetMachine.addActionListener(new DialogAddIPAddress_btnGetMachine_actionAdapter(this));
    lblIPAddress.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.IPAddress"));
    lblCommunity.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.Community"));
    lblOperate.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.Operate"));
    lblFileInfo.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.FileInfo"));
    lblLog.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.Log"));
    lblServer.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.Server"));
    lblConnect.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.Connect"));
    lblLogin.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.Login"));
    lblReboot.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.Reboot"));
    lblMachineName.setText(SACViewerCommonInfo.RES.getString("DialogAddIPAddressLbl.MachineName"));
    panel1.setMinimumSize(new Dimension(320, 340));
    panel1.setPreferredSize(new Dimension(320, 340));
    txtIPAddress.addKeyListener(new DialogAddIPAddress_txtIPAddress_keyAdapter(this));
    this.getContentPane().add(panel1);
    panel1.add(pnlButton, BorderLayout.SOUTH);
    panel1.add(pnlAddIP, BorderLayout.CENTER);
    pnlButton.add(btnOK, null);
    pnlButton.add(btnCancel, null);
    // pnlAddIP has three rows: IP label and field, community label and field, then pnlDefine
    // spanning both columns.
    pnlAddIP.add(lblIPAddress, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlAddIP.add(lblCommunity, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlAddIP.add(txtIPAddress, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 20), 0, 0));
    pnlAddIP.add(txtCommunity, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 20), 0, 0));
    pnlAddIP.add(pnlDefine, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));

    // In pnlDefine, column 0 holds the labels for rows 0 to 7 and column 1 the matching combo
    // boxes. Column 2 holds only the get-machine button, beside the machine name.
    pnlDefine.add(lblMachineName, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlDefine.add(lblOperate, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlDefine.add(lblFileInfo, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlDefine.add(lblLog, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlDefine.add(lblServer, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlDefine.add(lblConnect, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlDefine.add(lblLogin, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlDefine.add(lblReboot, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
    pnlDefine.add(cmbMachineName, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    pnlDefine.add(btnGetMachine, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
    pnlDefine.add(cmbOperate, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    pnlDefine.add(cmbFileInfo, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    pnlDefine.add(cmbLog, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    pnlDefine.add(cmbServer, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    pnlDefine.add(cmbConnect, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    pnlDefine.add(cmbLogin, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    pnlDefine.add(cmbReboot, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));

    // This must come after the combo boxes are added. A null MachineAccess throws here, and the
    // constructor swallows that exception.
    setMachineNameList();
  }

  /**
   * OKÉ{É^ÉìÇÃóvãÅÇèàóùÇ∑ÇÈÅB
   * @param e ActionEvent
   */
  void btnOK_actionPerformed(ActionEvent e)
  {
    // IPÉAÉhÉåÉXÇÃÉ`ÉFÉbÉN
    String ipAddress = txtIPAddress.getText();
    String communityName = txtCommunity.getText();

    // The checks run in order: the address is present, it is well formed, and it is not already in
    // ipList. Each failure shows an error dialog and keeps this dialog open.
    if(!IPAddressCheck.checkIPInput(ipAddress))
    {
      SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.AddIPAddress.InputIP", null);
      SACViewerDialog.showErrorDlg(mre);
      return;
    }
    if(!IPAddressCheck.checkIPForm(ipAddress))
    {
      SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.AddIPAddress.FormatWrongIp", null);
      SACViewerDialog.showErrorDlg(mre);
      return;
    }
    if(IPAddressCheck.existIPAddress(ipList, ipAddress))
    {
      Object[] msgValue = {ipAddress};
      SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.AddIPAddress.SameIP", msgValue);
      SACViewerDialog.showErrorDlg(mre);
      return;
    }
    // The address goes into the TaskObject before the community check. A failed check therefore
    // leaves it there while the dialog stays open.
    to.setIPAddress(ipAddress);

    try
    {
      // checkCommunity has already shown its own error dialog by the time it returns false.
      if(!checkCommunity(ipAddress, communityName))
      {
        return;
      }
    }
    catch(SACException exSAC)
    {
      // The exception goes to the listener rather than to an error dialog. With no listener it is
      // dropped, and the dialog stays open either way.
      if(listener != null)
      {
        listener.notifyException(exSAC);
      }
      return;
    }


    // Each combo box needs a selection here. An empty model with nothing selected returns null,
    // and toString then throws.
    to.setOperationDefineName(cmbOperate.getSelectedItem().toString());
    to.setFileDefineName(cmbFileInfo.getSelectedItem().toString());
    to.setLogDefineName(cmbLog.getSelectedItem().toString());
    to.setServerDefineName(cmbServer.getSelectedItem().toString());
    to.setConnectDefineName(cmbConnect.getSelectedItem().toString());
    to.setLoginDefineName(cmbLogin.getSelectedItem().toString());
    to.setRebootDefineName(cmbReboot.getSelectedItem().toString());
    to.setMachineName(cmbMachineName.getSelectedItem().toString());
    to.setDeviceErrorCode(0);

    // The return code is set before the listener runs, so the listener can already read
    // getReturnCode and getTaskObject.
    returnCode = DialogAddIPAddress.RETURN_OK;
    // ÉäÉXÉiÇê›íË
    if(listener != null)
    {
      listener.notifyCloseAddIPDlg(this);
    }
    this.dispose();
  }

  void btnCancel_actionPerformed(ActionEvent e)
  {
    returnCode = DialogAddIPAddress.RETURN_CANCEL;
    // After cancel, getTaskObject returns null, so callers must check getReturnCode or test for
    // null.
    to = null;
    this.dispose();
  }

  void btnGetMachine_actionPerformed(ActionEvent e)
  {
    // Every control is disabled while the lookup runs. The lookup is a direct call on the
    // event-dispatch thread.
    changeObjectState(false);
    String ipAddress = txtIPAddress.getText();
    // Unlike OK, this path checks only that an address was entered, not its format.
    if(!IPAddressCheck.checkIPInput(ipAddress))
    {
      SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.AddIPAddress.InputIP", null);
      SACViewerDialog.showErrorDlg(mre);
      // The controls are re-enabled before the early return so the dialog is not left locked.
      changeObjectState(true);
      return;
    }
    // The selected login and connect definition names are passed along with the address.
    SACDeviceInfo deviceInfo = ma.getMachineName(ipAddress, cmbLogin.getSelectedItem().toString(), cmbConnect.getSelectedItem().toString());
    // Because the box is not editable, a name that is not in the list leaves the current selection
    // unchanged.
    cmbMachineName.setSelectedItem(deviceInfo.getMachineName());
    // Re-enabling also turns on OK and get-machine, whatever their state was before the lookup.
    changeObjectState(true);
  }

  /**
   * Enables or disables all input controls of the dialog.
   * @param flag true to enable, false to disable
   */
  private void changeObjectState(boolean flag)
  {
    txtIPAddress.setEnabled(flag);
    txtCommunity.setEnabled(flag);
    cmbMachineName.setEnabled(flag);
    cmbOperate.setEnabled(flag);
    cmbFileInfo.setEnabled(flag);
    cmbLog.setEnabled(flag);
    cmbServer.setEnabled(flag);
    cmbConnect.setEnabled(flag);
    cmbLogin.setEnabled(flag);
    cmbReboot.setEnabled(flag);
    btnOK.setEnabled(flag);
    btnCancel.setEnabled(flag);
    btnGetMachine.setEnabled(flag);

  }

  /**
   * Enables the add and get-machine buttons once the IP address is typed in.
   * @param e KeyEvent
   */
  void txtIPAddress_keyTyped(KeyEvent e)
  {
    // Nothing here disables the buttons again, so clearing the field leaves them on; the checks in
    // the button handlers catch empty input.
    btnOK.setEnabled(true);
    btnGetMachine.setEnabled(true);
  }

  /**
   * Trapé ì‚›¯æ¿∂∞›îªíËÇ∑ÇÈÅB
   * @param ipAddress IPÉAÉhÉåÉX
   * @param community æ¿∂∞›
   * @return bool true:ê≥èÌ
   *              false:ÇnÇjÇ≈ÇÕÇ»Ç¢
   * @throws SACException
   */
  private boolean checkCommunity(String ipAddress, String community) throws SACException
  {
    // A new TrapCommunityAccess is made for each check. The error code is read from that same
    // instance right after its check fails.
    TrapCommunityAccess tca = new TrapCommunityAccess();

    if(!tca.checkCommunity(ipAddress, community))
    {
      int errorCode = tca.getErrorCode();
      SACMsgResEvent mre = null;
      switch(errorCode)
      {
        case RESULT_COMMUNITY_ERROR:
          mre = new SACMsgResEvent(-1, "Viewer.AddIPAddress.TrapError", null);
          SACViewerDialog.showErrorDlg(mre);
          return false;

        // Code 2 counts as success: the community name looked up for this address replaces the
        // typed one in the TaskObject.
        case RESULT_COMMUNITY_REWRITE:
          community = tca.getCommunityNameFromIP(ipAddress);
          to.setTrapCommunityName(community);
          return true;

        // æ¿∂∞›ÇÃèdïï
        case RESULT_COMMUNITY_USED:
          // The error message shows the community as it was typed.
          Object[] msgValue = {community};
          mre = new SACMsgResEvent(-1, "Viewer.AddIPAddress.SameCommunity", msgValue);
          SACViewerDialog.showErrorDlg(mre);
          return false;

        // Ç‚Ç›lÇƒÇ¢ÇËÅH
        default:
          mre = new SACMsgResEvent(-1, "Viewer.AddIPAddress.TrapError", null);
          SACViewerDialog.showErrorDlg(mre);
          return false;
      }
    }
    // On the plain success path the community is stored exactly as typed.
    to.setTrapCommunityName(community);
    return true;
  }

  /**
   * çÏã∆ìÆçÏíËã`ÉäÉXÉgÇÉZÉbÉgÇ∑ÇÈÅB
   * @param defineList çÏã∆ìÆçÏíËã`ÉäÉXÉg
   */
  public void setOperateDefine(Vector<String> defineList)
  {
    // A null list leaves the current entries alone, while an empty list clears the combo box. The
    // first item added to the emptied model becomes selected.
    if(defineList == null)
    {
      return;
    }
    cModelOperate.removeAllElements();
    for(int i = 0; i < defineList.size(); i++)
    {
      cmbOperate.addItem(defineList.get(i));
    }
  }

  /**
   * ÉtÉ@ÉCÉãèÓïÒíËã`ÉäÉXÉgÇÉZÉbÉgÇ∑ÇÈÅB
   * @param defineList ÉtÉ@ÉCÉãèÓïÒíËã`ÉäÉXÉg
   */
  public void setFileInfoDefine(Vector<String> defineList)
  {
    // Works like setOperateDefine, for the file-info combo box.
    if(defineList == null)
    {
      return;
    }
    cModelFileInfo.removeAllElements();
    for(int i = 0; i < defineList.size(); i++)
    {
      cmbFileInfo.addItem(defineList.get(i));
    }
  }

  /**
   * ÉçÉOèÓïÒíËã`ÉäÉXÉgÇÉZÉbÉgÇ∑ÇÈÅB
   * @param defineList ÉçÉOèÓïÒíËã`ÉäÉXÉg
   */
  public void setLogDefine(Vector<String> defineList)
  {
    // Works like setOperateDefine, for the log combo box.
    if(defineList == null)
    {
      return;
    }
    cModelLog.removeAllElements();
    for(int i = 0; i < defineList.size(); i++)
    {
      cmbLog.addItem(defineList.get(i));
    }
  }

  /**
   * ÉTÅ[Éoê›íËíËã`ÉäÉXÉgÇÉZÉbÉgÇ∑ÇÈÅB
   * @param defineList ÉTÅ[Éoê›íËíËã`ÉäÉXÉg
   */
  public void setServerDefine(Vector<String> defineList)
  {
    // Works like setOperateDefine, for the server combo box.
    if(defineList == null)
    {
      return;
    }
    cModelServer.removeAllElements();
    for(int i = 0; i < defineList.size(); i++)
    {
      cmbServer.addItem(defineList.get(i));
    }
  }

  /**
   * ê⁄ë±íËã`ÉäÉXÉgÇÉZÉbÉgÇ∑ÇÈÅB
   * @param defineList ê⁄ë±íËã`ÉäÉXÉg
   */
  public void setConnectDefine(Vector<String> defineList)
  {
    // Works like setOperateDefine, for the connect combo box.
    if(defineList == null)
    {
      return;
    }
    cModelConnect.removeAllElements();
    for(int i = 0; i < defineList.size(); i++)
    {
      cmbConnect.addItem(defineList.get(i));
    }
  }

  /**
   * ÉçÉOÉCÉìíËã`ÉäÉXÉgÇÉZÉbÉgÇ∑ÇÈÅB
   * @param defineList ÉçÉOÉCÉìíËã`ÉäÉXÉg
   */
  public void setLoginDefine(Vector<String> defineList)
  {
    // Works like setOperateDefine, for the login combo box.
    if(defineList == null)
    {
      return;
    }
    cModelLogin.removeAllElements();
    for(int i = 0; i < defineList.size(); i++)
    {
      cmbLogin.addItem(defineList.get(i));
    }
  }

  /**
   * ÉäÉuÅ[ÉgíËã`ÉäÉXÉgÇÉZÉbÉgÇ∑ÇÈÅB
   * @param defineList ÉäÉuÅ[ÉgíËã`ÉäÉXÉg
   */
  public void setRebootDefine(Vector<String> defineList)
  {
    // Works like setOperateDefine, for the reboot combo box.
    if(defineList == null)
    {
      return;
    }
    cModelReboot.removeAllElements();
    for(int i = 0; i < defineList.size(); i++)
    {
      cmbReboot.addItem(defineList.get(i));
    }
  }

  /**
   * ã@í Ç–Ç∆ÇÖnm∞ΩÇÉZÉbÉgÇ∑ÇÈÅB
   */
  private void setMachineNameList()
  {
    cModelReboot.removeAllElements();
    Vector<String> deviceList = ma.getMachineList();

    // When MachineAccess returns no list, the single entry "Unknown" is the only choice.
    if(deviceList == null)
    {
      cmbMachineName.addItem("Unknown");
      return;
    }

    // Machine names are added after any entries already in cmbMachineName.
    for(int i = 0; i < deviceList.size(); i++)
    {
      cmbMachineName.addItem(deviceList.get(i));
    }
  }

  /**
   * ñﬂÇËíláÌÇéÊìæÇ∑ÇÈÅB
   * @return ñﬂÇËíláÌ
   */
  public int getReturnCode()
  {
    return this.returnCode;
  }

  /**
   * Returns the edited TaskObject, or null after cancel.
   * @return TaskObject
   */
  public TaskObject getTaskObject()
  {
    return this.to;
  }

  /**
   * Only the definition names and machine name are preselected; the IP address and community
   * fields stay as they are. Call this after the set...Define methods, because their
   * removeAllElements clears the selection. The models accept a name even if it is not in their
   * list.
   */
  public void setTaskObject(TaskObject taskObject)
  {
    if(taskObject == null)
    {
      return;
    }

    cModelOperate.setSelectedItem(taskObject.getOperationDefineName());
    cModelFileInfo.setSelectedItem(taskObject.getFileDefineName());
    cModelLog.setSelectedItem(taskObject.getLogDefineName());
    cModelServer.setSelectedItem(taskObject.getServerDefineName());
    cModelConnect.setSelectedItem(taskObject.getConnectDefineName());
    cModelLogin.setSelectedItem(taskObject.getLoginDefineName());
    cModelReboot.setSelectedItem(taskObject.getRebootDefineName());
    cModelMachineName.setSelectedItem(taskObject.getMachineName());
  }

  /**
   * ÉäÉXÉiÇí«â¡Ç∑ÇÈÅB
   * @param listener ê›íËÇ∑ÇÈÉäÉXÉiÅB
   * @throws TooManyListenersException
   */
  public synchronized void addEventListener(DlgAddIPListener listener)
                                          throws TooManyListenersException
  {
    // Registering a second listener throws, so removeEventListener has to be called first.
    if(this.listener != null)
    {
      throw new TooManyListenersException();
    }
    this.listener = listener;
  }

  /**
   * ÉäÉXÉiÇéÊÇËè¡Ç∑ÅB
   */
  public synchronized void removeEventListener()
  {
    listener = null;
  }


}
