/*
 * Sends key-typed events from the IP address field to DialogAddIPAddress.txtIPAddress_keyTyped;
 * other key events are ignored.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * DialogAddIPAddress.txtIPAddress_keyTyped(KeyEvent e)ÅB
 *
 */
class DialogAddIPAddress_txtIPAddress_keyAdapter extends
    java.awt.event.KeyAdapter
{
  DialogAddIPAddress adaptee;

  DialogAddIPAddress_txtIPAddress_keyAdapter(DialogAddIPAddress adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void keyTyped(java.awt.event.KeyEvent e)
  {
    adaptee.txtIPAddress_keyTyped(e);
  }
}
