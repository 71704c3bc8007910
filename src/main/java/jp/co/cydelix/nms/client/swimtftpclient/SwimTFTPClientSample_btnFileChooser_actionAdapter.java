/*
 * Routes clicks on the file-chooser button to the sample's handler method; the listener holds just
 * the target reference set once in the constructor.
 */
package jp.co.cydelix.nms.client.swimtftpclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SwimTFTPClientSample_btnFileChooser_actionAdapter implements ActionListener {
  SwimTFTPClientSample adaptee;

  SwimTFTPClientSample_btnFileChooser_actionAdapter(SwimTFTPClientSample adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.btnFileChooser_actionPerformed(e);
  }
}
