/*
 * Builds a settings window that reads the transfer server data once, gives the same use and alive
 * flags plus each protocol's own root folder to the HTTP, TFTP and FTP panels, and shows those
 * panels in tabs. The OK handler checks all three panels group by group: ports, then timeouts,
 * then root folders. On the first failing group it shows an error dialog and stops. Only when
 * every check passes does it save each panel, copy the three root folders into the loaded data and
 * write it through the same XML access object. Cancel and the window's close button only dispose
 * the frame.
 */
package jp.co.cydelix.nms.sac.server;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACTransferServerData;
import jp.co.cydelix.nms.sac.server.ftp.SACFTPServerPanel;
import jp.co.cydelix.nms.sac.server.http.SACHTTPServerSettingPanel;
import jp.co.cydelix.nms.sac.server.tftp.SACTFTPServerPanel;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;

/**
 * 転送サーバ設定画面
 * HTTP, TFTP and FTP setting panels; OK checks and saves each of them and the root folders in
 * sacserver.xml, Cancel closes.
 */
public class SACServerSettingFrame extends JFrame {
  ResourceBundle res = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.server.Res");
  /**
   * One instance serves both ends: the constructor reads through it and the OK handler writes
   * through it.
   */
  SACTransferServerXMLAccess xmlAccess = new SACTransferServerXMLAccess();
  /**
   * Loaded once in the constructor. The OK handler replaces only its three root folder paths
   * before writing it back.
   */
  SACTransferServerData serverData;
  SACHTTPServerSettingPanel httpPanel;
  SACTFTPServerPanel tftpPanel;
  SACFTPServerPanel ftpPanel;
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();

  public SACServerSettingFrame() {
    xmlAccess.readXML();
    serverData = xmlAccess.readServerData();
    // These two flags are read once and passed unchanged to all three panels.
    boolean use = serverData.getUseSACServer();
    boolean alive = serverData.getAliveSACServer();
    httpPanel = new SACHTTPServerSettingPanel(use, alive, serverData.getHttpRootDirPath());
    tftpPanel = new SACTFTPServerPanel(use, alive, serverData.getTftpRootDirPath());
    ftpPanel = new SACFTPServerPanel(use, alive, serverData.getFtpRootDirPath());

    String applicationName = AtkkApplication.getApplicationName();
    setTitle(MessageFormat.format(res.getString("SACServer.Title"), applicationName));
    JPanel labels = new JPanel(new GridLayout(0, 1));
    labels.add(new JLabel(MessageFormat.format(res.getString("SACServer.Label1"), applicationName)));
    labels.add(new JLabel(res.getString("SACServer.Label2")));
    labels.add(new JLabel(res.getString("SACServer.Label3")));
    JTabbedPane tabs = new JTabbedPane();
    tabs.add("HTTP", httpPanel.getPanel());
    tabs.add("TFTP", tftpPanel.getPanel());
    tabs.add("FTP", ftpPanel.getPanel());
    jButton1.setText(res.getString("SACServer.Button.OK"));
    jButton1.addActionListener(new SACServerSettingDialog_jButton1_actionAdapter(this));
    jButton2.setText(res.getString("SACServer.Button.Cancel"));
    jButton2.addActionListener(new SACServerSettingDialog_jButton2_actionAdapter(this));
    JPanel buttons = new JPanel();
    buttons.add(jButton1);
    buttons.add(jButton2);
    getContentPane().add(labels, BorderLayout.NORTH);
    getContentPane().add(tabs, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    // Closing from the title bar therefore behaves like Cancel: no save or write call runs.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // pack sizes the frame from the labels, tabs and buttons, so it must come after they are
    // added. setLocationRelativeTo(null) then centres the packed frame on the screen.
    pack();
    setLocationRelativeTo(null);
  }

  /** OK: 入力チェック後、各サーバの設定を保存して閉じる */
  void jButton1_actionPerformed(ActionEvent e) {
    String error = null;
    // Each || chain stops at the first panel that fails. Port errors win over timeout errors, and
    // timeout errors win over root folder errors. Example: an invalid HTTP timeout together with
    // an invalid FTP port reports only InvalidPort.
    if (!httpPanel.checkInputPortData() || !tftpPanel.checkInputPortData() || !ftpPanel.checkInputPortData()) {
      error = "SACServer.Error.InvalidPort";
    } else if (!httpPanel.checkInputTimeoutData() || !tftpPanel.checkInputTimeoutData()
        || !ftpPanel.checkInputTimeoutData()) {
      error = "SACServer.Error.InvalidTimeout";
    } else if (!httpPanel.checkInputRootDirPathData() || !tftpPanel.checkInputRootDirPathData()
        || !ftpPanel.checkInputRootDirPathData()) {
      error = "SACServer.Error.InvalidRootDir";
    }
    if (error != null) {
      // Returning here leaves the frame open with the entered values so they can be corrected, and
      // nothing has been saved yet.
      JOptionPane.showMessageDialog(this, res.getString(error), getTitle(), JOptionPane.ERROR_MESSAGE);
      return;
    }
    httpPanel.saveServerData();
    tftpPanel.saveServerData();
    ftpPanel.saveServerData();
    serverData.setHttpRootDirPath(httpPanel.getDirPath());
    serverData.setTftpRootDirPath(tftpPanel.getDirPath());
    serverData.setFtpRootDirPath(ftpPanel.getDirPath());
    // The root folders are copied into serverData before setServerData and writeXML, so the
    // written data carries the folders just entered.
    xmlAccess.setServerData(serverData);
    xmlAccess.writeXML();
    dispose();
  }

  /** Cancel: 保存せずに閉じる */
  void jButton2_actionPerformed(ActionEvent e) {
    // Input in the panels is dropped, because no save or writeXML call runs on this path.
    dispose();
  }
}
