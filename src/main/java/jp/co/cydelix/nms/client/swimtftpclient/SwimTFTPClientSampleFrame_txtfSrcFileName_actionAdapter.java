/*
 * Passes the Enter action from the source-file-name text field to the frame's own handler, so the
 * frame's handler does the real work and this listener keeps only the frame reference.
 */
package jp.co.cydelix.nms.client.swimtftpclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SwimTFTPClientSampleFrame_txtfSrcFileName_actionAdapter implements ActionListener {
  SwimTFTPClientSampleFrame adaptee;

  SwimTFTPClientSampleFrame_txtfSrcFileName_actionAdapter(SwimTFTPClientSampleFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.txtfSrcFileName_actionPerformed(e);
  }
}
