package jp.co.cydelix.nms.client.swimtftpclient;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * TFTPクライアントのサンプル画面
 * The remote file name, and the sample panel that gets or puts it through SwimTFTPClient.
 */
public class SwimTFTPClientSampleFrame extends JFrame {
  JTextField txtfSrcFileName = new JTextField(20);
  SwimTFTPClientSample sample = new SwimTFTPClientSample(this);

  public SwimTFTPClientSampleFrame() {
    setTitle("SwimTFTPClient");
    JPanel filePanel = new JPanel();
    filePanel.add(new JLabel("File"));
    filePanel.add(txtfSrcFileName);
    txtfSrcFileName.addActionListener(new SwimTFTPClientSampleFrame_txtfSrcFileName_actionAdapter(this));
    txtfSrcFileName.addKeyListener(new SwimTFTPClientSampleFrame_txtfSrcFileName_keyAdapter(this));
    getContentPane().add(filePanel, BorderLayout.NORTH);
    getContentPane().add(sample, BorderLayout.CENTER);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    pack();
  }

  /** Enter in the file name runs the transfer. */
  void txtfSrcFileName_actionPerformed(ActionEvent e) {
    if (sample.btnExecute.isEnabled()) {
      sample.btnExecute.doClick();
    }
  }

  /** Execute is possible once a file name is given. */
  void txtfSrcFileName_keyReleased(KeyEvent e) {
    sample.btnExecute.setEnabled(txtfSrcFileName.getText().length() > 0);
  }

  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> new SwimTFTPClientSampleFrame().setVisible(true));
  }
}
