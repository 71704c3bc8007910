/*
 * Reports the outcome of a login or user-management dialog from Login to its LoginEventListener;
 * only the LOGIN_OK kind carries a user name.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.util.EventObject;

public class LoginEvent extends EventObject {
    public final static int LOGIN_OK            = 0;    //ログインボタンが押された
    public final static int LOGIN_CANCEL        = 1;    //ログインキャンセルボタンが押された
    public final static int USER_MANAGE_OK      = 2;    //ユーザ管理OKボタンが押された
    /**
     * These codes differ from ComponentEvent's (cancel is 3 here and 5 there), so the two sets
     * cannot be swapped for each other.
     */
    public final static int USER_MANAGE_CANCEL  = 3;    //ユーザ管理キャンセルボタンが押された

    private final int UNKNOWN  = -1;

    private int eventType  = -1;
    private String username = null;

    public LoginEvent(Object source, int eventType) {
        super(source);
        this.eventType = eventType;
    }

    public LoginEvent(Object source, int eventType, String username) {
        super(source);
        this.eventType = eventType;
        this.username = username;
    }

    public int getEventType() {
        return eventType;
    }

    public String getUsername() {
        // Returns null for every other type, even when the three-argument constructor was given a
        // name.
        if (eventType != LOGIN_OK) {
            return null;
        }
        return username;
    }
}
