/*
 * Swing panel for the FTP server settings: port, connection timeout and root directory. The
 * constructor first builds the layout and then runs init, which loads the stored settings through
 * FTPXMLAccess into two spinners and a text field. The caller can validate input with the three
 * check methods before calling saveServerData. saveServerData copies the values back, creates a
 * ROOT folder under the chosen directory and rewrites the XML. The browse button reaches
 * jButton1_actionPerformed through a separate adapter class.
 */
package jp.co.cydelix.nms.sac.server.ftp;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import jp.co.cydelix.nms.sac.common.FTPServerData;
import jp.co.cydelix.nms.sac.xmlaccess.FTPXMLAccess;

public class SACFTPServerPanel extends JPanel{

  /**
   * Resolved by base name through the inherited static ResourceBundle.getBundle, so the default
   * locale chooses between Res_ja and Res.
   */
  private static ResourceBundle res =
           Res.getBundle("jp.co.cydelix.nms.sac.server.ftp.Res");

  /**
   * Full TCP port range, used both as the spinner bounds and in checkInputPortData.
   */
  static final int MIN_PORT     = 0;
  static final int MAX_PORT     = 65535;
  static final int DEF_PORT     = 21;
  static final int STEP_PORT    = 1;

  /**
   * Bounds shared by the timeout spinner model and checkInputTimeoutData.
   */
  static final int MIN_TIMEOUT  = 1;
  static final int MAX_TIMEOUT  = 100000000;
  static final int DEF_TIMEOUT  = 20000;
  static final int STEP_TIMEOUT = 1;

  /**
   * Name of the subdirectory that saveServerData creates inside the chosen root directory.
   */
  static final String ROOT = "ROOT";

  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();

  JTextField jTextField1 = new JTextField();
  JButton jButton1 = new JButton();

  SpinnerNumberModel  smPort           = new SpinnerNumberModel(DEF_PORT, MIN_PORT, MAX_PORT, STEP_PORT);
  SpinnerNumberModel  smTimeout        = new SpinnerNumberModel(DEF_TIMEOUT, MIN_TIMEOUT, MAX_TIMEOUT, STEP_TIMEOUT);
  JSpinner            jSpinnerTimeout  = new JSpinner(smTimeout);
  JSpinner            jSpinnerPort     = new JSpinner(smPort);

  FTPXMLAccess         xmlAccess  = null;
  FTPServerData        serverData = null;
  GridBagLayout        gridBagLayout1 = new GridBagLayout();

  /**
   * Both flags come from the constructor and drive init: where the root path is taken from, and
   * which fields are locked.
   */
  boolean useSACServer = true;
  boolean aliveSACServer = false;
  String  rootDirPath = "";

  /**
   * useSACServer chooses where the root directory comes from, and aliveSACServer locks the fields.
   * Exceptions from setup are rethrown unchecked, so no half-initialised panel is returned.
   */
  public SACFTPServerPanel(boolean useSACServer, boolean aliveSACServer, String rootDirPath) {
    this.useSACServer   = useSACServer;
    this.aliveSACServer = aliveSACServer;
    this.rootDirPath    = rootDirPath;
    try {
      jbInit();
      init();
    }
    catch(Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Places components on a grid: row 0 holds the FTP heading, and row 1 holds the root label, the
   * text field and the browse button; weightx 1.0 lets the text field take any extra width.
   */
  void jbInit() throws Exception {
    jLabel1.setText(res.getString("SACFTP.FTP"));
    this.setLayout(gridBagLayout1);
    jLabel2.setText(res.getString("SACFTP.Label.Port"));
    jLabel3.setText(res.getString("SACFTP.Label.Timeout"));
    jLabel4.setText(res.getString("SACFTP.Label.RootDir"));
    jTextField1.setPreferredSize(new Dimension(140, 21));
    jButton1.setText(res.getString("SACFTP.ButtonLabel.Reference"));
    jButton1.addActionListener(new SACFTPServerPanel_jButton1_actionAdapter(this));
    jSpinnerTimeout.setMinimumSize(new Dimension(86, 21));
    jSpinnerTimeout.setPreferredSize(new Dimension(86, 21));
    setMinimumSize(new Dimension(400, 90));
    setPreferredSize(new Dimension(400, 90));
    jSpinnerPort.setAlignmentX((float) 0.5);
    jSpinnerPort.setMinimumSize(new Dimension(86, 21));
    jSpinnerPort.setPreferredSize(new Dimension(86, 21));
    this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
    this.add(jTextField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jButton1, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Must run after jbInit, because it fills the components that jbInit has configured; serverData
   * and xmlAccess stay null until it does.
   */
  void init() {
    xmlAccess = new FTPXMLAccess();
    xmlAccess.readXML();
    serverData = xmlAccess.getFTPServerData();

    jSpinnerTimeout.setValue(new Integer(serverData.getConnectionTimeout()));
    jSpinnerPort.setValue(new Integer(serverData.getPort()));

    // With useSACServer the path comes from the stored XML settings, otherwise from the
    // constructor argument.
    if (useSACServer) { //SACServerから使っているとき
      jTextField1.setText(serverData.getRootDir());
    } else {
      jTextField1.setText(rootDirPath);
    }

    //SACServerが起動しているときは無効化
    if (aliveSACServer) {
      jSpinnerTimeout.setEnabled(false);
      jSpinnerPort.setEnabled(false);
      jTextField1.setEnabled(false);
      jButton1.setEnabled(false);
    } else if (!useSACServer) {
      jSpinnerTimeout.setEnabled(false);
      jSpinnerPort.setEnabled(false);
    }
  }

  public JPanel getPanel() {
    return this;
  }

  /**
   * Requires init to have run, since it uses serverData and xmlAccess; the spinner values are
   * converted through their string form to ints.
   */
  public void saveServerData() {
    serverData.setPort(Integer.parseInt(jSpinnerPort.getValue().toString()));
    serverData.setConnectionTimeout(Integer.parseInt(jSpinnerTimeout.getValue().toString()));
    serverData.setRootDir(jTextField1.getText());

    // For example, "/srv/ftp" yields "/srv/ftp/ROOT"; an empty field yields "/ROOT" on Unix-like
    // systems.
    File newDir = new File(jTextField1.getText() + System.getProperty("file.separator") + ROOT);
    if (!newDir.exists()) newDir.mkdirs();

    xmlAccess.setFTPServerData(serverData);
    xmlAccess.writeXML();
  }

  public String getDirPath() {
    return jTextField1.getText();
  }

  /**
   * Opens a save-style chooser, which allows typing the name of a directory that does not yet
   * exist. A missing directory triggers a yes/no prompt; on Yes, mkdir creates only the last path
   * level. Answering No still puts the missing path into the field. Cancelling the chooser, or a
   * failed create, leaves the field unchanged.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    JFileChooser chooser = new JFileChooser();
    File dir = null;

    chooser.setDialogTitle( res.getString("SACFTP.MakeRootDir"));
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    int returnVal = chooser.showSaveDialog(chooser);

    if(returnVal == JFileChooser.APPROVE_OPTION) {
      dir = chooser.getSelectedFile();
      if (!dir.exists()) {
        int ans = JOptionPane.showConfirmDialog(this,
                                                res.getString("SACFTP.CreateNewDir"),
                                                res.getString("SACFTP.CreateDirDialog"),
                                                JOptionPane.YES_NO_OPTION);
        if (ans == JOptionPane.YES_OPTION) {
          boolean created;
          try {
            // A SecurityException is treated like a false return, so both paths show the same
            // error dialog.
            created = dir.mkdir();
          } catch (SecurityException se) {
            created = false;
          }
          if (!created) {
            JOptionPane.showMessageDialog(this,
                                          res.getString("SACFTP.Error.CreateNewDir"),
                                          res.getString("SACFTP.CreateDirErrorDialogTitle"),
                                          JOptionPane.ERROR_MESSAGE);
            return;
          }
        }
      }

      jTextField1.setText(dir.toString());
    }
  }

  /**
   * Returns false when the spinner value does not parse as an int or lies outside 0..65535.
   */
  public boolean checkInputPortData() {
    int portNumber = 0;

    try {
      portNumber = Integer.parseInt(jSpinnerPort.getValue().toString());
    } catch (Exception e) {
      return false;
    }

    if (portNumber < MIN_PORT || portNumber > MAX_PORT) { return false; }

    return true;
  }

  public boolean checkInputTimeoutData() {
    int timeoutValue = 0;

    try {
      timeoutValue = Integer.parseInt(jSpinnerTimeout.getValue().toString());
    } catch (Exception e) {
      return false;
    }

    if (timeoutValue < MIN_TIMEOUT || timeoutValue > MAX_TIMEOUT) { return false; }

    return true;
  }

  /**
   * An empty path is accepted; a non-empty one must name an existing file or directory.
   */
  public boolean checkInputRootDirPathData() {
    String rootDirPathValue = jTextField1.getText();

    if (!rootDirPathValue.equals("")) {
      File checkFile = new File(rootDirPathValue);
      if (!checkFile.exists()) { return false; }

    }

    return true;
  }

}
