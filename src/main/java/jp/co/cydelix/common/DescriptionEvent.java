package jp.co.cydelix.common;

import java.util.EventObject;

/**
 * ツールバーのボタンの説明文を知らせるイベント。
 * ToolBar sends id 0 with the button's description when the mouse enters a button and id 1
 * with an empty text when it leaves.
 */
public class DescriptionEvent extends EventObject {

  private final int id;
  private final String text;

  public DescriptionEvent(Object source, int id, String text) {
    super(source);
    this.id = id;
    this.text = text;
  }

  public int getID() {
    return id;
  }

  public String getText() {
    return text;
  }
}
