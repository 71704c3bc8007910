/*
 * Swing panel that collects the server, the direction, the mode and the local file. Execute builds
 * a SwimTFTPClient from these and from the frame's remote name field, with five one-second
 * timeouts. The transfer runs synchronously inside the button handler. The label shows the result
 * text, or the IOException message wrapped by the bundle's error parts.
 */
package jp.co.cydelix.nms.client.swimtftpclient;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * TFTPクライアントのサンプル
 * Server, GET or PUT, mode and local file; Execute transfers the frame's file name through
 * SwimTFTPClient and shows its result.
 */
public class SwimTFTPClientSample extends JPanel {
  static ResourceBundle res = ResourceBundle.getBundle("jp.co.cydelix.nms.client.swimtftpclient.Res");
  /**
   * Back reference used only to read the frame's remote file name field.
   */
  SwimTFTPClientSampleFrame frame;
  JTextField txtfHost = new JTextField(15);
  JComboBox<String> cmbMethod = new JComboBox<String>(new String[] {"GET", "PUT"});
  JCheckBox chkBinary = new JCheckBox("binary", true);
  JTextField txtfLocalFile = new JTextField(20);
  JButton btnFileChooser = new JButton("...");
  JButton btnExecute = new JButton("Execute");
  JLabel lblResult = new JLabel(" ");

  public SwimTFTPClientSample(SwimTFTPClientSampleFrame frame) {
    this.frame = frame;
    setLayout(new GridLayout(0, 2));
    add(new JLabel("Server"));
    add(txtfHost);
    add(cmbMethod);
    add(chkBinary);
    add(txtfLocalFile);
    add(btnFileChooser);
    add(btnExecute);
    add(lblResult);
    // Stays disabled until the frame's key listener sees a non-empty remote name.
    btnExecute.setEnabled(false);
    btnFileChooser.addActionListener(new SwimTFTPClientSample_btnFileChooser_actionAdapter(this));
    btnExecute.addActionListener(new SwimTFTPClientSample_btnExecute_actionAdapter(this));
  }

  /** Chooses the local file. */
  void btnFileChooser_actionPerformed(ActionEvent e) {
    JFileChooser chooser = new JFileChooser();
    // A save dialog accepts a file name that does not exist yet, which a GET needs.
    if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
      txtfLocalFile.setText(chooser.getSelectedFile().getPath());
    }
  }

  /** Gets or puts the file and shows the result. */
  void btnExecute_actionPerformed(ActionEvent e) {
    // Combo index 0 ("GET") selects METHOD_GET and anything else PUT; the checked box selects
    // MODE_BINARY.
    SwimTFTPClient client = new SwimTFTPClient(txtfHost.getText(),
        chkBinary.isSelected() ? SwimTFTPClient.MODE_BINARY : SwimTFTPClient.MODE_ASCII,
        cmbMethod.getSelectedIndex() == 0 ? SwimTFTPClient.METHOD_GET : SwimTFTPClient.METHOD_PUT,
        txtfLocalFile.getText(), frame.txtfSrcFileName.getText(), 5);
    try {
      lblResult.setText(client.execute());
    } catch (IOException ex) {
      // For example, the message "Connection timed out." shows as "TFTP transfer failed
      // (Connection timed out.).". An unknown host arrives here too, as an IOException subclass.
      lblResult.setText(res.getString("Message.IOErrorBefore") + ex.getMessage() + res.getString("Message.IOErrorAfter"));
    }
  }
}
