/*
 * Forwards OK button action events to AboutBoxDialog.jButton1_actionPerformed, which closes the
 * dialog; jbInit and jbInit2 each register one.
 */
package jp.co.cydelix.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutBoxDialog_jButton1_actionAdapter implements ActionListener {
  AboutBoxDialog adaptee;

  AboutBoxDialog_jButton1_actionAdapter(AboutBoxDialog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
