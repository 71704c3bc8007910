/*
 * Sends the add button's action events to DialogAddIPAddress.btnOK_actionPerformed. The dialog
 * attaches one instance to that button in jbInit.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * DialogAddIPAddress.btnOK_actionPerformed(ActionEvent e)ÅB
 *
 */
class DialogAddIPAddress_btnOK_actionAdapter implements
    java.awt.event.ActionListener
{
  DialogAddIPAddress adaptee;

  DialogAddIPAddress_btnOK_actionAdapter(DialogAddIPAddress adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void actionPerformed(java.awt.event.ActionEvent e)
  {
    adaptee.btnOK_actionPerformed(e);
  }
}
