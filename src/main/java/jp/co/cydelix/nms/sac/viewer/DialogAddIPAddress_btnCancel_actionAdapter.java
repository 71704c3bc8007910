/*
 * Sends the cancel button's action events to DialogAddIPAddress.btnCancel_actionPerformed. The
 * dialog attaches one instance to the cancel button in jbInit.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * DialogAddIPAddress.btnCancel_actionPerformed(ActionEvent e)
 * ÉRÅ[ÉãÅB
 *
 */
class DialogAddIPAddress_btnCancel_actionAdapter implements
    java.awt.event.ActionListener
{
  DialogAddIPAddress adaptee;

  DialogAddIPAddress_btnCancel_actionAdapter(DialogAddIPAddress adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e)
  {
    adaptee.btnCancel_actionPerformed(e);
  }
}
