/*
 * Carries an integer action code on top of EventObject's source, from the log table windows to a
 * ComponentEventListener. Senders pass one of the constants below; for example, DetailLogDialog
 * sends SAVE or COPY with its button ActListener as the source. Receivers branch on
 * getEventType().
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.util.EventObject;

public class ComponentEvent extends EventObject {

//=========================================================================
//  Constant
//=========================================================================
    static final int MENU_FILE_CLEAR   = 0;
    /**
     * The codes run from 0 to 16 in steps of one. A new code only needs a value not yet used here.
     */
    static final int MENU_EXPORT   = 1;
    static final int MENU_CLOSE    = 2;
    static final int MENU_DISPLAY_CONF        = 3;
    static final int MENU_DETAIL_LOG    = 4;
    static final int MENU_PROTOCOL_SETTING = 5;
    static final int MENU_PING = 6;
    static final int MENU_TELNET    = 7;
    static final int MENU_HELP         = 8;
    static final int MENU_VERSION  = 9;
    static final int TABLE_BACK    = 10;
    static final int TABLE_NEXT    = 11;
    static final int SAVE    = 12; 
    static final int COPY    = 13; 
    static final int OK    = 14; 
    static final int FILE_CHOOSER_OK    = 15;
  static final int MENU_UPDATE   = 16;

    /**
     * Serves only as the starting value of eventType, which the constructor always overwrites.
     */
    private final int UNKNOWN      = -1;

//=========================================================================
//  Variable
//=========================================================================

    // イベントタイプ
    private int eventType = UNKNOWN;

//=========================================================================
//  Constructer
//=========================================================================

    /**
     * <p>コンストラクタ</p>
     *
     * @param source
     */
    public ComponentEvent(Object source, int eventType) {
        super(source);
        // There is no range check, so any int is stored as given, including values outside 0 to
        // 16.
        this.eventType = eventType;
    }

//=========================================================================
//  Function
//=========================================================================
    /**
     * <p>イベントタイプを返す。</p>
     *
     * @return イベントタイプ
     */
    public int getEventType(){
        return eventType;
    }

}
