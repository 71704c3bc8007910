/*
 * Forwards mouse enter and exit events from toolbar buttons to the ToolBar that created this
 * adapter, which turns them into description notices.
 */
package jp.co.cydelix.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToolBar_mouseAdapter extends MouseAdapter {
  ToolBar adaptee;

  ToolBar_mouseAdapter(ToolBar adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    adaptee.toolBar_mouseEntered(e);
  }

  @Override
  public void mouseExited(MouseEvent e) {
    adaptee.toolBar_mouseExited(e);
  }
}
