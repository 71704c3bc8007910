/*
 * Builds and lays out the about dialog that AboutBox fills in. Every constructor funnels into the
 * four-argument one, which picks one of two GridBag layouts, with or without a read-only
 * information text area, then applies the run-time icon and button text, adds the panel and packs.
 * Callers then push values through the public setters, whose texts replace those set during
 * layout; pressing OK disposes the dialog through an action adapter.
 */
package jp.co.cydelix.common;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

class AboutBoxDialog extends AtkkDialog {

  private static ResourceBundle res = Res.getBundle("jp.co.cydelix.common.Res");

  public static final String DEFAULT_ICONIMAGENAME =
                      "/jp/co/cydelix/common/image/about32c.gif";

  JPanel jPanel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel imageIcon = new JLabel();
  JLabel labelApplication = new JLabel();
  JLabel labelDescription = new JLabel();
  JLabel labelVersion = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JxTextArea jTextArea1 = new JxTextArea();
  JLabel labelCopyright = new JLabel();
  JLabel labelReserved = new JLabel();
  JButton jButton1 = new JButton();
  /**
   * Used as preferred, minimum and maximum size, so the icon column keeps its width whether or not
   * an image loads.
   */
  Dimension iconSize = new Dimension(36,37);

  /**
   * デフォルトコンストラクタ
   */
  protected AboutBoxDialog(){
    // The shorter constructors default to an empty title, modal, no information area and a null
    // parent.
    this("", true, false, null);
  }

  /**
   * コンストラクタ
   */
  protected AboutBoxDialog(Object parent){
    this("", true, false, parent);
  }

  /**
   * コンストラクタ
   */
  protected AboutBoxDialog(boolean addInfo){
    this("", true, addInfo, null);
  }

  /**
   * コンストラクタ
   */
  protected AboutBoxDialog(boolean addInfo, Object parent){
    this("", true, addInfo, parent);
  }

  /**
   * コンストラクタ
   */
  protected AboutBoxDialog(String title){
    this(title, true, false, null);
  }

  /**
   * コンストラクタ
   */
  protected AboutBoxDialog(String title, Object parent){
    this(title, true, false, parent);
  }

  /**
   * コンストラクタ
   */
  protected AboutBoxDialog(String title, boolean addInfo){
    this(title, true, addInfo, null);
  }

  /**
   * コンストラクタ
   */
  protected AboutBoxDialog(String title, boolean addInfo, Object parent){
    this(title, true, addInfo, parent);
  }

  /**
   * コンストラクタ
   */
  protected AboutBoxDialog(String title, boolean modal, boolean addInfo){
    this(title, modal, addInfo, null);
  }

  /**
   * コンストラクタ
   */
  protected AboutBoxDialog(String title, boolean modal, boolean addInfo, Object parent){
    super(title, modal, parent);
    // If a step throws, the stack trace is printed, the later steps are skipped and the
    // constructor still returns normally.
    try{
      if(addInfo == false){
        jbInit();
      }
      else{
        jbInit2();
      }
      i18n();
      add(jPanel1);
      // pack sizes the window to the panel's preferred size at this point; text set later does not
      // resize the window unless pack runs again.
      pack();
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * 作成時のメソッド
   *
   * @exception Exception
   */
  private void jbInit() throws Exception {
    // Three columns: column 0 holds the icon spanning all five rows, column 1 stacks the five
    // labels in rows 0 to 4 and takes all extra width through weightx 1.0, and column 2 holds the
    // OK button spanning the rows, pinned to the top.
    jPanel1.setLayout(gridBagLayout1);
    imageIcon.setPreferredSize(iconSize);
    imageIcon.setMaximumSize(iconSize);
    imageIcon.setMinimumSize(iconSize);
    labelApplication.setHorizontalAlignment(SwingConstants.CENTER);
    // AboutBox.show overwrites each of these label texts through the setters below.
    labelApplication.setText("Ftp クライアント");
    labelDescription.setHorizontalAlignment(SwingConstants.CENTER);
    labelDescription.setText("WFTPMGR");
    labelVersion.setHorizontalAlignment(SwingConstants.CENTER);
    labelVersion.setText("Version 1.2 pl 3");
    labelCopyright.setHorizontalAlignment(SwingConstants.CENTER);
    labelCopyright.setText("Copyright (C) 1997,1998 by Example Corp.");
    labelReserved.setHorizontalAlignment(SwingConstants.CENTER);
    labelReserved.setText("All rights reserved.");
    jButton1.setHorizontalAlignment(SwingConstants.CENTER);
    jButton1.setText("OK");
    jButton1.setActionCommand("OK");
    jButton1.addActionListener(new AboutBoxDialog_jButton1_actionAdapter(this));
    jPanel1.add(imageIcon,
                new GridBagConstraints(0, 0, 1, 5, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(20, 12, 12, 12), 0, 0));
    jPanel1.add(labelApplication,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 0), 0, 0));
    jPanel1.add(labelDescription,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(labelVersion,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(labelCopyright,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 0, 0), 2, 0));
    jPanel1.add(labelReserved,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 12, 0), 0, 0));
    // ipadx 32 widens the button by 32 pixels beyond its minimum width.
    jPanel1.add(jButton1,
                new GridBagConstraints(2, 0, 1, 5, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(16, 8, 12, 10), 32, 0));
  }

  /**
   * 作成時のメソッド
   *
   * @exception Exception
   */
  private void jbInit2() throws Exception {
    jPanel1.setLayout(gridBagLayout1);
    imageIcon.setPreferredSize(iconSize);
    imageIcon.setMaximumSize(iconSize);
    imageIcon.setMinimumSize(iconSize);
    labelApplication.setHorizontalAlignment(SwingConstants.CENTER);
    labelApplication.setText("Ftp クライアント");
    labelDescription.setHorizontalAlignment(SwingConstants.CENTER);
    labelDescription.setText("WFTPMGR");
    labelVersion.setHorizontalAlignment(SwingConstants.CENTER);
    labelVersion.setText("Version 1.2 pl 3");
    labelCopyright.setHorizontalAlignment(SwingConstants.CENTER);
    labelCopyright.setText("Copyright (C) 1997,1998 by Example Corp.");
    labelReserved.setHorizontalAlignment(SwingConstants.CENTER);
    labelReserved.setText("All rights reserved.");
    // Five visible rows, read-only and transparent, so the panel background shows inside the
    // lowered bevel border.
    jTextArea1.setRows(5);
    jTextArea1.setEditable(false);
    jTextArea1.setOpaque(false);
    jScrollPane1.setViewportView(jTextArea1);
    jScrollPane1.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    jButton1.setHorizontalAlignment(SwingConstants.CENTER);
    jButton1.setText("OK");
    jButton1.setActionCommand("OK");
    jButton1.addActionListener(new AboutBoxDialog_jButton1_actionAdapter(this));
    jPanel1.add(imageIcon,
                new GridBagConstraints(0, 0, 1, 6, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(20, 12, 12, 12), 0, 0));
    jPanel1.add(labelApplication,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 0), 0, 0));
    jPanel1.add(labelDescription,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(labelVersion,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // The only cell with weighty 1.0 and fill BOTH, so any extra height goes to the information
    // area.
    jPanel1.add(jScrollPane1,
                new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 0, 0), 0, 0));
    jPanel1.add(labelCopyright,
                new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 2, 0));
    jPanel1.add(labelReserved,
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 12, 0), 0, 0));
    jPanel1.add(jButton1,
                new GridBagConstraints(2, 0, 1, 6, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(16, 8, 12, 10), 32, 0));
  }

  /**
   * 多言語化の対象となるメソッド
   *
   * @exception Exception
   */
  private void i18n() throws Exception {
    // At design time the method returns before loading the icon or reading the bundle, so the
    // button keeps the text OK.
    if(Beans.isDesignTime()){
      return;
    }
    // Starts with the default icon; setImageName may replace it later.
    displayIcon(DEFAULT_ICONIMAGENAME);
    jButton1.setText(res.getString("AtkkMessage.Button.OK"));
    this.setDefaultButton(jButton1);
  }

  /**
   * イメージアイコンの表示
   *
   * @param  imageName イメージファイル名
   * @return false:表示できなかった
   */
  protected boolean displayIcon(String imageName){
    boolean ret = false;

    // When no icon is found the label keeps whatever icon it already had and the method reports
    // false.
    ImageIcon icon = AtkkApplication.getImageIcon(this, imageName);
    if(icon != null){
      imageIcon.setIcon(icon);
      ret = true;
    }
    return ret;
  }

  /**
   * AboutBoxのイメージアイコンプロパティセット時に通知をうけるメソッド
   *
   * @param  imageName イメージファイル名
   * @return false:表示できなかった
   */
  public boolean setImageName(String imageName){
    // An empty name goes straight to the default icon, and a name that fails also falls back to
    // it, so false means even the default could not be shown.
    boolean ret = false;

    if(imageName.length() > 0){
      ret = displayIcon(imageName);
    }
    if(ret == false){
      ret = displayIcon(DEFAULT_ICONIMAGENAME);
    }
    return ret;
  }

  /**
   * AboutBoxのアプリケーション名プロパティセット時に通知をうけるメソッド
   *
   * @param value
   */
  public void setApplicationName(String value){
    // The suffix is always appended, e.g. a value of Viewer becomes Viewer for Java.
    labelApplication.setText(value+" for Java");
  }

  /**
   * AboutBoxの記述プロパティセット時に通知をうけるメソッド
   *
   * @param value
   */
  public void setDescription(String value){
    labelDescription.setText(value);
  }

  /**
   * AboutBoxのバージョン番号プロパティセット時に通知をうけるメソッド
   *
   * @param value
   */
  public void setVersionNumber(int value){
    labelVersion.setText(AtkkMisc.getVersionString(value));
  }

  /**
   * AboutBoxのcopyright年プロパティセット時に通知をうけるメソッド
   *
   * @param value
   */
  public void setCopyrightYear(String value){
    // The value is inserted verbatim between the fixed prefix and the company name returned by
    // AtkkApplication.getCompanyName(0).
    labelCopyright.setText(
        "Copyright (C) "+value+" by "+AtkkApplication.getCompanyName(0));
  }

  /**
   * AboutBoxのバージョン情報プロパティセット時に通知をうけるメソッド
   *
   * @param value
   */
  public void setInformation(String[] values){
    // Joins the entries with the application's line separator. A separator is added only once text
    // exists, so leading empty entries vanish while later ones leave blank lines: {"", "a", "",
    // "b"} gives a, a blank line, then b.
    String crlf = AtkkApplication.getLineSeparator();
    String msg = "";
    for(int i=0; i<values.length; i++){
      if(msg.length() > 0){
        msg += crlf;
      }
      msg += values[i];
    }
    // append adds to existing text, so each call extends the area rather than replacing it;
    // resetting the caret scrolls the view back to the first line.
    jTextArea1.append(msg);
    jTextArea1.setCaretPosition(0);
  }

  /**
   * このダイアログの WindowListener interface が実装されます。
   * ウィンドウが開く時に設計したボタンにフォーカスします。
   *
   * @param e ウィンドウの状態を表すイベントです。
   */
  public void windowOpened(WindowEvent e){
    jButton1.requestFocus();
  }

  void jButton1_actionPerformed(ActionEvent e) {
    // Reached through AboutBoxDialog_jButton1_actionAdapter when OK is pressed, and closes the
    // dialog.
    dispose();
  }

}
