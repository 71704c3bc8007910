/*
 * Carries which button a login or user-management dialog reported, as one of six integer codes,
 * from the dialog to its registered ComponentEventListener.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.util.EventObject;

public class ComponentEvent extends EventObject {
    public final static int LOGIN_OK            = 0;    //ログインボタンが押された
    public final static int LOGIN_CANCEL        = 1;    //ログインキャンセルボタンが押された
    public final static int USER_MANAGE_OK      = 2;    //ユーザ管理OKボタンが押された
    public final static int USER_MANAGE_UPDATE  = 3;    //ユーザ管理アップデートボタンが押された
    public final static int USER_MANAGE_REMOVE  = 4;    //ユーザ管理削除ボタンが押された
    public final static int USER_MANAGE_CANCEL  = 5;    //ユーザ管理キャンセルボタンが押された

    private final int UNKNOWN  = -1;

    /**
     * The constructor always overwrites this with the code the sender passed, and that code is not
     * checked against the constants above.
     */
    private int eventType = -1;

    public ComponentEvent(Object source, int eventType) {
        super(source);
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
