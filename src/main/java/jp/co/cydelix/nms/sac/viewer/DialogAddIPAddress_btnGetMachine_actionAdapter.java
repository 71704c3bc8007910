/*
 * Sends the get-machine button's action events to
 * DialogAddIPAddress.btnGetMachine_actionPerformed. The dialog attaches one instance to that
 * button in jbInit.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * DialogAddIPAddress.btnGetMachine_actionPerformed(ActionEvent e)
 * ÉRÅ[ÉãÅB
 *
 */
class DialogAddIPAddress_btnGetMachine_actionAdapter implements
    java.awt.event.ActionListener
{
  DialogAddIPAddress adaptee;

  DialogAddIPAddress_btnGetMachine_actionAdapter(DialogAddIPAddress adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e)
  {
    adaptee.btnGetMachine_actionPerformed(e);
  }
}
