/*
 * Extends the JClass font adapter and overrides only fontChanged, forwarding each font-change
 * event to the dialog's fontChooserBar_fontChanged handler.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import com.klg.jclass.util.swing.JCFontAdapter;
import com.klg.jclass.util.swing.JCFontEvent;

class SACTelnetIndicateSettingDialog_fontChooserBar_jCFontAdapter extends
    JCFontAdapter {
  SACTelnetIndicateSettingDialog adaptee;

  SACTelnetIndicateSettingDialog_fontChooserBar_jCFontAdapter(
      SACTelnetIndicateSettingDialog adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Any other callbacks keep the behaviour inherited from JCFontAdapter.
   */
  public void fontChanged(JCFontEvent e) {
    adaptee.fontChooserBar_fontChanged(e);
  }
}
