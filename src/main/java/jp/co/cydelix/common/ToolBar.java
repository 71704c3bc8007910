/*
 * Builds a row of toolbar buttons from parallel arrays of labels and image file names, where
 * separator entries become toolbar separators rather than buttons. Each setter stores its input
 * and then rebuilds. The image setters reload icons through initImages, and the label, image and
 * type setters call initButtonInfo. initButtonInfo does nothing until labels and images are both
 * present with equal lengths, then creates or reuses buttons via initButtons and sets their text,
 * icon, tooltip and action command. One action listener and one description listener may be
 * registered, and hovering a button looks up its description by action command and reports it to
 * the description listener.
 */
package jp.co.cydelix.common;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.TooManyListenersException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * ツールバー拡張クラスです。
 *
 */
public class ToolBar extends JToolBar {
	public ToolBar() {
		// Uses the application's title as the toolbar name, which JToolBar shows as the title when
		// the bar is floated.
		super(AtkkApplication.getTitle());
	}
	public ToolBar(String title) {
		super(title);
	}

  //---------------------------------------------------------------------------
  public static final int TEXT_ONLY = 1; //テキストのみ
  public static final int IMAGE_ONLY = 2; //画像のみ(デフォルト)
  public static final int TEXT_AND_IMAGE = 3; //テキストと画像

  /**
   * These values equal those of javax.swing.SwingConstants, so they are passed straight to the
   * JButton text-position setters.
   */
  public static final int CENTER = 0;
  public static final int LEFT = 2;
  public static final int RIGHT = 4;
  public static final int TOP = 1;
  public static final int BOTTOM = 3;

  //---------------------------------------------------------------------------
	protected jp.co.cydelix.common.ToolBar_mouseAdapter toolBarMouseAdapter = new ToolBar_mouseAdapter(this);
  //---------------------------------------------------------------------------
  protected JButton[] buttons = null;
	/**
	 * Label or image-name entries identical by reference to this value are treated as separators;
	 * it is null unless reassigned, so null array entries become separators.
	 */
	public static String SEPARATOR = null;
  //---------------------------------------------------------------------------
  // ボタン作成
  //---------------------------------------------------------------------------
  protected void initButtons(int length) {
  	boolean nodef;
    // Rebuilds only when the button count changes; with an equal count the existing buttons and
    // separators stay in place and the caller just reassigns their text and icons.
    if ( (buttons != null) && (buttons.length != length) ) { //違う数のボタンの場合
    	for (int i=0; i<buttons.length; i++) {
        if (actionListener != null) {
          buttons[i].removeActionListener(actionListener); //イベント(リスナ)を削除
        }
        buttons[i].removeMouseListener(toolBarMouseAdapter);
  			this.remove(buttons[i]); //ホルダから取り除く
  			buttons[i] = null; //オブジェクトの消去(念のため)
    	}
    	// Separators are not held in buttons, so they are found among the child components and
    	// removed separately.
    	for (Component comp : this.getComponents()) {
    		if (comp instanceof JToolBar.Separator) this.remove(comp); //区切りを取り除く
    	}
    	buttons = null; //オブジェクトの消去
    }
    // Walks labels rather than length, so length must equal the number of non-separator labels; c
    // indexes buttons and i indexes labels. For labels {"Open", SEPARATOR, "Save"} and length 2,
    // the loop adds Open, a separator, then Save in that order.
    if ( buttons == null ) {
      // Zero margins keep each button tight around its icon or text.
      Insets margin = new Insets(0, 0, 0, 0);
      buttons = new JButton[length];
      int c = 0;
      for (int i=0; i<labels.length; i++) {
        nodef = true;
        if ( labels[i] == SEPARATOR ) nodef = false;
        if ( nodef ) {
          buttons[c] = new JButton();
    			this.add(buttons[c]);
          buttons[c].setMargin(margin);
          buttons[c].setFocusPainted(false);
          // Buttons created after addActionListener still receive the registered listener here.
          if (actionListener != null) {
            buttons[c].addActionListener(actionListener); //イベント(リスナ)の追加
          }
          buttons[c].addMouseListener(toolBarMouseAdapter);
          c++;
        }
        else {
          this.addSeparator();
        }
      }
    }
  }//initButtons
  //---------------------------------------------------------------------------
  // イメージの作成
  //---------------------------------------------------------------------------
  private ImageIcon[] imageIcons = null;
  /**
   * Replaces the icon array from imageNames, skipping separators so icons are packed to the front
   * while the array keeps the full imageNames length. For {"open.gif", SEPARATOR, "save.gif"} this
   * gives [open, save, null], so imageIcons[c] lines up with buttons[c].
   */
  private void initImages() {
    if (imageNames != null) {
      if (imageIcons != null) {
        for (int i=0; i<imageIcons.length; i++) {
          imageIcons[i] = null;
        }
        imageIcons = null;
      }
      imageIcons = new ImageIcon[imageNames.length];
      String prefix = this.imageBase;
      // Adds a slash unless the base is empty or already ends with one: "img" becomes "img/",
      // while "" stays empty so names are used as given; imageBase must not be null here.
      if ((prefix.length() > 0) && !prefix.endsWith("/") && !prefix.endsWith(File.separator)) {
      	prefix = prefix + "/";
      }
      int c = 0;
      for (int i=0; i<imageNames.length; i++) {
        if ( imageNames[i] != SEPARATOR ) {
          imageIcons[c] = AtkkApplication.getImageIcon(this, prefix + imageNames[i]);
          c++;
        }
      }
    }
  }//initImages
  //---------------------------------------------------------------------------
  // ボタンのテキストとアイコンの設定
  //---------------------------------------------------------------------------
  private void initButtonInfo() {
    // Returns silently until both arrays are set and labels has the same length as imageNames, so
    // setLabels and setImageNames may be called in either order and the buttons appear on the
    // second call.
    if ( (labels == null) || (imageIcons == null) || (labels.length != imageIcons.length) ) {
      return;
    }
    // The number of non-separator labels is the number of buttons needed.
    int cnt = 0;
    for (int i=0; i<labels.length; i++) {
      if ( !(labels[i] == SEPARATOR) ) cnt++;
    }
    //---------------------------------------------------------------------------
    initButtons(cnt); //必用数のボタンを生成
    //---------------------------------------------------------------------------
    int c = 0;
    if (buttonType == TEXT_ONLY) { //テキストのみ
      for (int i=0; i<labels.length; i++) {
        if ( labels[i] == SEPARATOR ) continue;
        buttons[c].setText(labels[i]);
        buttons[c].setIcon(null);
        buttons[c].setToolTipText(labels[i]);
        // The label doubles as the action command, so listeners identify the button by its text
        // and getDescriptionText can map it back to a labels index; buttons with duplicate labels
        // cannot be told apart.
        buttons[c].setActionCommand(labels[i]);
        buttons[c].setHorizontalTextPosition(CENTER);
        buttons[c].setVerticalTextPosition(CENTER);
        c++;
      }
    }
    else if (buttonType == TEXT_AND_IMAGE) { //テキストと画像
      for (int i=0; i<labels.length; i++) {
        if ( labels[i] == SEPARATOR ) continue;
        buttons[c].setText(labels[i]);
        // imageIcons is packed the same way as buttons, so index c rather than i picks this
        // button's icon.
        buttons[c].setIcon(imageIcons[c]);
        buttons[c].setToolTipText(labels[i]);
        buttons[c].setActionCommand(labels[i]);
        // Only this mode uses the stored text positions; the other two modes force CENTER.
        buttons[c].setHorizontalTextPosition(hzTextPosition);
        buttons[c].setVerticalTextPosition(vtTextPosition);
        c++;
      }
    }
    else { //画像(デフォルト)
      // Reached for IMAGE_ONLY and for any unknown buttonType value; the label is still used as
      // tooltip and action command.
      for (int i=0; i<labels.length; i++) {
        if ( labels[i] == SEPARATOR ) continue;
        buttons[c].setText(null);
        buttons[c].setIcon(imageIcons[c]);
        buttons[c].setToolTipText(labels[i]);
        buttons[c].setActionCommand(labels[i]);
        buttons[c].setHorizontalTextPosition(CENTER);
        buttons[c].setVerticalTextPosition(CENTER);
        c++;
      }
    }
    // Marks the toolbar's layout invalid after buttons were added, removed or changed.
    invalidate();
  }//initButtonInfo
  //---------------------------------------------------------------------------
  private int buttonType = IMAGE_ONLY;
	/**
	 * ボタン種別を設定します。
	 * <BR>[引数]<BR>
	 * {@code buttonType} <B>:</B> <I>ボタン種別(デフォルトは{@code IMAGE_ONLY})<BR>
   * ToolBar.TEXT_ONLY -- テキストのみ<BR>
   * ToolBar.IMAGE_ONLY -- 画像のみ<BR>
   * ToolBar.TEXT_AND_IMAGE -- テキストと画像</I>
	 */
	public void setButtonType(int buttonType) {
		// Rebuilds the buttons at once if labels and images are already set.
		this.buttonType = buttonType;
    initButtonInfo();
	}
	/**
	 * 現在のボタン種別を取得します。
	 * <BR>[戻値]<BR>
	 * <I>現在のボタン種別
	 * </I>
	 * @see #setButtonType(int)
	 */
	public int getButtonType() {
		return buttonType;
	}
  //---------------------------------------------------------------------------
	private int hzTextPosition = RIGHT;
  private int vtTextPosition = CENTER;
	/**
	 * 画像とテキストの相対位置を設定する。
	 * <BR>[引数]<BR>
	 * {@code textPosition} <B>:</B> <I>テキストの水平位置(デフォルトは{@code RIGHT})<BR>
   * ToolBar.LEFT -- 画像の左<BR>
   * ToolBar.RIGHT -- 画像の右<BR>
   * ToolBar.CENTER -- 画像の水平中心<BR></I>
	 */
	public void setHorizontalTextPosition(int textPosition) {
		this.hzTextPosition = textPosition;
    // Applied to the existing buttons in any mode; in text-only or image-only mode the value holds
    // only until initButtonInfo runs again and resets it to CENTER.
    if (buttons != null) {
      for (int i=0; i<buttons.length; i++) {
        buttons[i].setHorizontalTextPosition(textPosition);
      }
    }
	}
	/**
	 * 現在の画像とテキストの相対位置を取得します。
	 * <BR>[戻値]<BR>
	 * <I>現在の画像とテキストの相対位置
	 * </I>
	 * @see #setHorizontalTextPosition(int)
	 */
	public int getHorizontalTextPosition() {
		return hzTextPosition;
	}
  //---------------------------------------------------------------------------
	/**
	 * 画像とテキストの相対位置を設定する。
	 * <BR>[引数]<BR>
	 * {@code textPosition} <B>:</B> <I>テキストの垂直位置(デフォルトは{@code CENTER})<BR>
   * ToolBar.TOP -- 画像の上<BR>
   * ToolBar.BOTTOM -- 画像の下<BR>
   * ToolBar.CENTER -- 画像の垂直中心<BR></I>
	 */
	public void setVerticalTextPosition(int textPosition) {
		this.vtTextPosition = textPosition;
    if (buttons != null) {
      for (int i=0; i<buttons.length; i++) {
        buttons[i].setVerticalTextPosition(textPosition);
      }
    }
	}
	/**
	 * 現在の画像とテキストの相対位置を取得します。
	 * <BR>[戻値]<BR>
	 * <I>現在の画像とテキストの相対位置
	 * </I>
	 * @see #setVerticalTextPosition(int)
	 */
	public int getVerticalTextPosition() {
		return vtTextPosition;
	}
  //---------------------------------------------------------------------------
	/**
	 * 画像とテキストの相対位置を設定する。
	 * <BR>[引数]<BR>
	 * {@code hzTextPosition} <B>:</B> <I>テキストの水平位置(デフォルトは{@code RIGHT})<BR>
   * ToolBar.LEFT -- 画像の左<BR>
   * ToolBar.RIGHT -- 画像の右<BR>
   * ToolBar.CENTER -- 画像の水平中心<BR></I>
	 * <BR>[引数]<BR>
	 * {@code vtTextPosition} <B>:</B> <I>テキストの垂直位置(デフォルトは{@code CENTER})<BR>
   * ToolBar.TOP -- 画像の上<BR>
   * ToolBar.BOTTOM -- 画像の下<BR>
   * ToolBar.CENTER -- 画像の垂直中心<BR></I>
	 */
	public void setTextPosition(int hzTextPosition, int vtTextPosition) {
		setHorizontalTextPosition(hzTextPosition);
		setVerticalTextPosition(vtTextPosition);
	}
	//---------------------------------------------------------------------------
	private String imageBase = "";
	/**
	 * 画像ファイルの格納場所を設定します。
	 * <BR>[引数]<BR>
	 * {@code imageBase} <B>:</B> <I>ツールバーに表示するボタンの画像ファイルの格納場所</I>
	 */
	public void setImageBase(String imageBase) {
		// Reloads the icons from the new base when imageNames is already set, then reapplies them
		// to the buttons.
		this.imageBase = imageBase;
    initImages();
    initButtonInfo();
	}
	/**
	 * ボタンの画像ファイルの格納場所を取得します。
	 * <BR>[戻値]<BR>
	 * <I>現在設定されているボタンの画像ファイルの格納場所
	 * </I>
	 * @see #setImageBase(String)
	 */
	public String getImageBase() {
		return imageBase;
	}
  //---------------------------------------------------------------------------
	private String[] labels = null;
  /**
	 * ボタンのラベルの配列を設定します。
	 * <BR>[引数]<BR>
	 * {@code labels} <B>:</B> <I>ツールバーに表示するボタンのラベルの配列</I>
   * @see #setImageNames(String[])
	 */
	public void setLabels(String[] labels) {
    // A null array is ignored and the previous labels are kept; a copy is stored, so later changes
    // to the caller's array have no effect.
    if (labels != null) {
  		int length = labels.length;
  		this.labels = new String[length];
  		System.arraycopy(labels, 0, this.labels, 0, length);
      initButtonInfo();
    }
	}
	/**
	 * ボタンのラベルの配列を取得します。
	 * <BR>[戻値]<BR>
	 * <I>現在設定されているボタンのラベルの配列
	 * </I>
	 * @see #setLabels(String[])
	 */
	public String[] getLabels() {
		// Throws NullPointerException if setLabels has never been given an array; otherwise the
		// result is a copy.
		String[] ret = new String[labels.length];
		System.arraycopy(labels, 0, ret, 0, ret.length);
		return ret;
	}
  //---------------------------------------------------------------------------
	private String[] imageNames = null;
  /**
	 * ボタンの画像ファイル名の配列を設定します。
	 * <BR>[引数]<BR>
	 * {@code imageNames} <B>:</B> <I>ツールバーに表示するボタンの画像ファイル名の配列</I>
   * @see #setLabels(String[])
	 */
	public void setImageNames(String[] imageNames) {
    // Icons are loaded with the current imageBase, and a later setImageBase reloads them.
    if (imageNames != null) {
  		int length = imageNames.length;
  		this.imageNames = new String[length];
  		System.arraycopy(imageNames, 0, this.imageNames, 0, length);
  	  initImages();
      initButtonInfo();
    }
	}
	/**
	 * ボタンの画像ファイル名の配列を取得します。
	 * <BR>[戻値]<BR>
	 * <I>現在設定されているボタンの画像ファイル名の配列
	 * </I>
	 * @see #setImageNames(String[])
	 */
	public String[] getImageNames() {
		String[] ret = new String[imageNames.length];
		System.arraycopy(imageNames, 0, ret, 0, ret.length);
		return ret;
	}
  //---------------------------------------------------------------------------
	private String[] descriptions = null;
  /**
	 * ボタンの補足説明の配列を設定します。
	 * <BR>[引数]<BR>
	 * {@code descriptions} <B>:</B> <I>ツールバーに表示するボタンの補足説明の配列</I>
   * @see #setLabels(String[])
	 */
	public void setDescriptions(String[] descriptions) {
    // The descriptions are only stored here and are read when the mouse enters a button, so no
    // rebuild is needed. Entries are indexed by labels position, separators included.
    if (descriptions != null) {
  		int length = descriptions.length;
  		this.descriptions = new String[length];
  		System.arraycopy(descriptions, 0, this.descriptions, 0, length);
    }
	}
	/**
	 * ボタンの補足説明の配列を取得します。
	 * <BR>[戻値]<BR>
	 * <I>現在設定されているボタンの補足説明の配列
	 * </I>
	 * @see #setDescriptions(String[])
	 */
	public String[] getDescriptions() {
		String[] ret = new String[descriptions.length];
		System.arraycopy(descriptions, 0, ret, 0, ret.length);
		return ret;
	}
  //---------------------------------------------------------------------------
	/**
	 * ボタンの有効/無効を設定します。
	 * <BR>[引数]<BR>
	 * {@code index} <B>:</B> <I>0から始まるボタンの位置
   * <BR>{@code enabled} <B>:</B> <I>有効/無効を示すboolean値(trueが有効) </I>
	 * @see #isButtonEnabled(int)
	 */
	public void setButtonEnabled(int index, boolean enabled) {
    // index counts buttons only, skipping separators; out-of-range indexes and calls made before
    // the buttons exist are ignored.
    if (buttons != null) {
      if ( (index >= 0) && (index < buttons.length) ) {
        buttons[index].setEnabled(enabled);
      }
    }
  }
	/**
	 * ボタンの有効/無効を取得します。
	 * <BR>[戻値]<BR>
	 * <I>ボタンが有効時: trueを返します。
	 * </I>
	 * @see #setButtonEnabled(int, boolean)
	 */
	public boolean isButtonEnabled(int index) {
    // Returns false for an out-of-range index or before the buttons exist.
    boolean ret = false;
    if (buttons != null) {
      if ( (index >= 0) && (index < buttons.length) ) {
        ret = buttons[index].isEnabled();
      }
    }
    return ret;
	}
  //---------------------------------------------------------------------------
  private ActionListener actionListener = null;
	/**
	 * ツールバーのボタンにアクションリスナを追加します。
	 * @see #removeActionListener(ActionListener)
	 */
	public synchronized void addActionListener(ActionListener listener) throws TooManyListenersException {
    // Only one listener is kept, and a second add throws until removeActionListener clears it. The
    // listener is attached to the current buttons now and to later ones in initButtons.
    if (actionListener != null) {
      throw new TooManyListenersException();
    }
    if (buttons != null) {
      for (int i=0; i<buttons.length; i++) {
        if (actionListener != null) {
          buttons[i].removeActionListener(actionListener); //イベント(リスナ)を削除
        }
        buttons[i].addActionListener(listener); //イベント(リスナ)を追加
      }
    }
    actionListener = listener;
	}
	/**
	 * ツールバーのボタンからアクションリスナを削除します。
	 * @see #addActionListener(ActionListener)
	 */
	public synchronized void removeActionListener(ActionListener listener) {
    // Detaches whichever listener is registered, regardless of the argument.
    if (buttons != null) {
      for (int i=0; i<buttons.length; i++) {
        if (actionListener != null) {
          buttons[i].removeActionListener(actionListener); //イベント(リスナ)を削除
        }
      }
    }
    actionListener = null;
	}
  //---------------------------------------------------------------------------
  private DescriptionEventListener descriptionListener = null;
	/**
	 * ツールバーのボタンにDescriptionEventを追加します。
	 *@see #setDescriptions(String[])
	 * @see #removeDescriptionEventListener(DescriptionEventListener)
	 */
	public synchronized void addDescriptionEventListener(DescriptionEventListener listener) throws TooManyListenersException {
    // Only one description listener is allowed, as with action listeners.
    if (descriptionListener != null) {
      throw new TooManyListenersException();
    }
    descriptionListener = listener;
	}
	/**
	 * ツールバーのボタンからDescriptionEventを削除します。
	 * @see #addDescriptionEventListener(DescriptionEventListener)
	 */
	public synchronized void removeDescriptionEventListener(DescriptionEventListener listener) {
    descriptionListener = null;
	}
  //---------------------------------------------------------------------------
  //---------------------------------------------------------------------------
  String getDescriptionText(Component component) {
  	// Matches the button's action command to the first equal label and uses the description at
  	// that label's index. It falls back to the label when descriptions is unset, too short, or
  	// holds null or empty there. For example, labels {"Open", SEPARATOR, "Save"} with descriptions
  	// {"Open a file"} gives "Save" for the second button. Non-buttons and unmatched commands give
  	// "".
  	String ret = "";
    //---------------------------------------------------------------------------
    if (component instanceof JButton) {
      String command = ((JButton)component).getActionCommand();
      for (int i=0; i<labels.length; i++) {
        if (command.equals(labels[i])) {
          try {
            ret = descriptions[i];
          }
          catch (NullPointerException | ArrayIndexOutOfBoundsException ex) {
          }
          if ((ret == null) || (ret.length() == 0)) {
            ret = labels[i];
          }
          break;
        }
      }
    }
    //---------------------------------------------------------------------------
    return ret;
  }
  //---------------------------------------------------------------------------
  void toolBar_mouseEntered(MouseEvent e) {
    Component component = e.getComponent();
  	String text = getDescriptionText(component);
    // Nothing is reported for empty text, such as a non-button component or a button whose label
    // is empty.
    if ((text.length() > 0) && (descriptionListener != null)) {
      descriptionListener.descriptionBegin(new DescriptionEvent(this, 0, text));
    }
  }
  //---------------------------------------------------------------------------
  void toolBar_mouseExited(MouseEvent e) {
    // The end notice is sent on every exit, even when no begin notice was sent for that component.
    if ((descriptionListener != null)) {
      descriptionListener.descriptionEnd(new DescriptionEvent(this, 1, ""));
    }
  }
}
