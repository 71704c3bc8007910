/*
 * Passes key-release events from the source-file-name text field to the frame's handler; other key
 * events fall through to the empty defaults inherited from KeyAdapter.
 */
package jp.co.cydelix.nms.client.swimtftpclient;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SwimTFTPClientSampleFrame_txtfSrcFileName_keyAdapter extends KeyAdapter {
  SwimTFTPClientSampleFrame adaptee;

  SwimTFTPClientSampleFrame_txtfSrcFileName_keyAdapter(SwimTFTPClientSampleFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.txtfSrcFileName_keyReleased(e);
  }
}
