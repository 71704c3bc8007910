/*
 * Runs the login and user-management flows against a list of user names and passwords kept in an
 * encrypted file. open reads the file into a fresh UserData, builds the requested dialog and
 * registers the inner ComponentListener. That listener turns each button code into checks, confirm
 * prompts and file writes, and ends by sending a LoginEvent to the one registered
 * LoginEventListener. The list model is shared with UserManageDialog, so adds and removals made
 * here show in its list at once. UserData is the working copy, and write rewrites the whole file
 * from it after each change.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.awt.Component;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.atkkcrypt.CryptString;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

public class Login {

    /**
     * The flag values accepted by open; any other value makes open do nothing.
     */
    public final static int LOG_IN              = 0;    //ログイン画面オープン
    public final static int USER_MANGEMENT      = 1;    //ユーザー管理画面オープン

    /**
     * Together these two separators define the stored format, one "name,password" entry per user
     * joined by ':'. For example, "admin,abc:guest" holds two users, and guest has an empty
     * password.
     */
    private final String USER_SEPARATOR        = ":";
    private final String USER_PASS_SEPARATOR   = ",";

    /**
     * Encrypts and decrypts the whole user file in one call; it is created once per Login in the
     * constructor.
     */
    CryptString                 file            = null;
    private Component           parent          = null;
    private LoginDialog         login           = null;
    private UserManageDialog    manage          = null;
    /**
     * Passed to UserManageDialog, which shows it as its user list; initUserDialog refills it in
     * sorted order each time user management opens.
     */
    private DefaultListModel    model           = null;
    /**
     * Replaced on every read(), so each open starts from what the file holds at that moment.
     */
    private UserData            data            = null;
    private String              filename        = null;
    /**
     * A single instance serves both dialogs and tells them apart only by the event code.
     */
    private ComponentListener   listener        = null;
    /**
     * Only one listener is kept; adding another replaces the first, and while it is null all
     * outcome events are dropped.
     */
    private LoginEventListener  loginListener   = null;

    private static ResourceBundle bundle =
        Res.getBundle("jp.co.cydelix.nms.sac.viewer.login.Res");

    public Login(Component parent) {
        this.parent = parent;
        // The user file is login.cry in the bin directory that SACCommonInfo reports.
        filename = SACCommonInfo.getBinDirPath() + SACCommonInfo.FILE_SEPARATOR + "login.cry";
        model = new DefaultListModel();
        file = new CryptString("<crypt-key>");
        listener = new ComponentListener();
    }

    public void setParent(Component parent) {
        this.parent = parent;
    }

    public void addLoginEventListener(LoginEventListener loginListener) {
        this.loginListener = loginListener;
    }

    public void removeLoginEventListener() {
        this.loginListener = null;
    }

    /**
     * Both branches call read() first, because the listener's checks and initUserDialog consult
     * data. LoginDialog is modal, so in the LOG_IN case setVisible(true) returns only after the
     * listener has closed it.
     */
    public void open(int flag) {
        switch (flag) {
            case LOG_IN:
                read();
                login = new LoginDialog(parent);
                login.addComponentEventListener(listener);
                login.moveCenter();
                login.setVisible(true);
                break;
            case USER_MANGEMENT:
                read();
                manage = new UserManageDialog(parent, model);
                manage.addComponentEventListener(listener);
                // Fills the shared model before pack, so the list is populated when the dialog is
                // first sized.
                initUserDialog();
                manage.moveCenter();
                manage.pack();
                manage.setVisible(true);
                break;
            default:
                break;
        }
    }

    //==============================================//
    // LoginDialog/UserManageDialog用コンポーネントリスナ
    //==============================================//
    class ComponentListener implements ComponentEventListener {
        /**
         * Each branch works on the dialog field (login or manage) that open last set, so it must
         * only receive events from the dialog that is currently open.
         */
        public void actionPerformed(ComponentEvent e) {
            int type = e.getEventType();
            boolean updated = false;

            switch (type) {
                case ComponentEvent.LOGIN_OK:
                    // The user name is checked before the password, so an unknown name never
                    // reaches the password check. On either failure the dialog stays open for
                    // another try.
                    if (!data.isUserInclude(login.getUsername())) {
                        showMessageDialog(login, bundle.getString("Message.UserNotFound"));
                    } else if (!data.isCorrectPassword(login.getUsername(),
                                                    new String(login.getPassword()))) {
                        showMessageDialog(login, bundle.getString("Message.NotCorrectPassword"));
                    } else {
                        // The listener is detached before close so that nothing more from this
                        // dialog reaches it. getUsername is still read afterwards, since a
                        // disposed dialog keeps its field text.
                        login.removeComponentEventListener();
                        login.close();
                        fireLoginEventListener(LoginEvent.LOGIN_OK, login.getUsername());
                    }
                    break;
                case ComponentEvent.LOGIN_CANCEL:
                    login.removeComponentEventListener();
                    login.close();
                    fireLoginEventListener(LoginEvent.LOGIN_CANCEL);
                    break;
                case ComponentEvent.USER_MANAGE_OK:
                    // OK saves and then closes, but only when updateUser returns true. Failed
                    // validation or a No answer leaves the dialog open with its input.
                    if (!isUpdateUser()) {
                        return;
                    }
                    updated = updateUser();
                    if (updated) {
                        manage.removeComponentEventListener();
                        manage.close();
                        fireLoginEventListener(LoginEvent.USER_MANAGE_OK);
                    }
                    break;
                // Update saves the same way as OK but keeps the dialog open for further edits.
                case ComponentEvent.USER_MANAGE_UPDATE:
                    if (!isUpdateUser()) {
                        return;
                    }
                    updated = updateUser();
                    break;
                case ComponentEvent.USER_MANAGE_REMOVE:
                    removeUser();
                    break;
                case ComponentEvent.USER_MANAGE_CANCEL:
                    manage.removeComponentEventListener();
                    manage.close();
                    fireLoginEventListener(LoginEvent.USER_MANAGE_CANCEL);
                    break;
                default:
                    break;
            }
        }
    }

    //=================================================//
    // ユーザ更新確認処理
    //=================================================//
    private boolean isUpdateUser() {
        // Any code other than 1, 2 or 3 from getValidUsername is accepted. The name codes map in
        // order to the empty-name, too-long and invalid-character messages.
        int code = manage.getValidUsername();
        if (code == 1) {
            showMessageDialog(manage, bundle.getString("Message.InvaildLengthUser"));
            return false;
        } else if (code == 3) {
            showMessageDialog(manage, bundle.getString("Message.InvaildMaxLengthUser"));
            return false;
        } else if (code == 2) {
            showMessageDialog(manage, bundle.getString("Message.InvalidCharUser"));
            return false;
        }

        code = manage.getValidPassword();
        // For a blank password (code 1), a Yes answer returns true at once, before the re-entered
        // password is compared.
        if (code == 1) {   //パスワード未入力確認ダイアログ表示
			int ret = showConfirmDialog(manage, 
										bundle.getString("Message.ConfirmBlankPassword"), 
										bundle.getString("Menu.ConfirmPassword"));
			if (ret != JOptionPane.YES_OPTION) { //Yes以外で抜ける
				return false;
			}
			return true;
        } else if (code == 2) {
            showMessageDialog(manage, bundle.getString("Message.InvalidCharPassword"));
            return false;
        }

        // Reached only for a non-blank password that passed the character check.
        if (!manage.isMatchPassword()) {
            showMessageDialog(manage, bundle.getString("Message.NotMatchPassword"));
            return false;
        }

        return true;
    }

    //=================================================//
    // ユーザ更新処理
    //=================================================//
    private boolean updateUser() {
        // Returns false and changes nothing if the user answers anything but Yes. Otherwise it
        // stores the name and password and rewrites the file.
        String name = manage.getUsername();
        String pass = new String(manage.getPassword());
        String msg = "";
        MessageFormat fmt;

        // The model decides between add and update: -1 means the name is not listed yet, so it is
        // treated as a new user.
        int index = model.indexOf(manage.getUsername());
        if (index == -1) {
            fmt = new MessageFormat(bundle.getString("Message.AddUser"));
            msg = fmt.format(new Object[]{name});
            int answer = showConfirmDialog(manage, msg, bundle.getString("Menu.AddUser"));
            if (answer != JOptionPane.YES_OPTION) {
                return false;
            }
            // A new name goes to the top of the list rather than into sorted order; the list is
            // sorted again only the next time initUserDialog runs.
            model.add(0, name);
            manage.setSelectedIndex(0);
        } else {
            fmt = new MessageFormat(bundle.getString("Message.UpdateUser"));
            msg = fmt.format(new Object[]{name});
            int answer = showConfirmDialog(manage, msg, bundle.getString("Menu.UpdateUser"));
            if (answer != JOptionPane.YES_OPTION) {
                return false;
            }
        }
        // For an existing name, put replaces the old password; write then rewrites every entry,
        // not just this one.
        data.put(name, pass);
        write();
        return true;
    }

    //=================================================//
    // ユーザ削除処理
    //=================================================//
    private void removeUser() {
        // Refuses to remove the exact, case-sensitive name "Administrator". It then requires the
        // name to exist in data and asks for confirmation. Only after that does it change the
        // model, data and the file.
        String  name = manage.getUsername();

        if (name != null && name.equals("Administrator")) {
            showMessageDialog(manage, bundle.getString("Message.NotRemoveAdmin"));
            return;
        }

        //ユーザー名の存在チェック
        if (!data.isUserInclude(name)) {
            showMessageDialog(manage, bundle.getString("Message.NotIncludeUsername"));
            return;
        }

        MessageFormat fmt = new MessageFormat(bundle.getString("Message.RemoveUser"));
        String msg = fmt.format(new Object[]{name});
        int answer = showConfirmDialog(manage, msg, bundle.getString("Menu.RemoveUser"));
        if (answer != JOptionPane.YES_OPTION) {
            return;
        }

        // The model and data are updated separately; the list entry is removed only if the model
        // actually holds the name.
        int index = model.indexOf(name);
        if (index != -1) {
            model.remove(index);
        }
        data.removeUser(manage.getUsername());
        // Clearing the name field means a second Remove click fails the existence check instead of
        // acting on a stale name.
        manage.setUsername("");
        write();
    }

    //=================================================//
    // ファイル読み込み
    //=================================================//
    private void read() {
        // Trace: decrypted "a,x:b" splits on ':' into "a,x" and "b", giving a→x and b→"" (no
        // password). An entry with more than one comma splits into three or more parts and is
        // skipped.
        String content  = null;
        String[] pair   = null;
        String[] kv     = null;

        // Created before the try, so a missing or unreadable file leaves an empty user list rather
        // than the previous one.
        data = new UserData();

        try {
            content = file.decrypt(filename);
            if (content == null) return;

            // String.split drops trailing empty strings, so the ':' that write appends after the
            // last entry adds no extra entry.
            pair = content.split(USER_SEPARATOR);  //:で分割
            for (int i=0; i<pair.length; i++) {
                kv = pair[i].split(USER_PASS_SEPARATOR);  //ユーザ名とパスワードに分割
                if (kv != null && kv.length == 2) {
                    data.put(kv[0], kv[1]);
                } else if (kv != null && kv.length == 1) { //パスワード無しのケースあり
                    data.put(kv[0], "");
                }
            }
        } catch (IOException e) {
        } catch (NullPointerException e){
        }
    }

    //=================================================//
    // ファイル書き込み
    //=================================================//
    private void write() {
        // Builds "name,password:" for each user whose stored password is non-null, then encrypts
        // the full text over the file. Write failures are only logged at error level and are not
        // shown to the user.
        StringBuffer    sb = new StringBuffer();
        String          password;
        Set<String>     user = data.getUsernameList();
        Iterator<String> it = user.iterator();

        while (it.hasNext()) {
            Object key = it.next();
            password = data.get(key.toString());
            if (password != null) {
                sb.append(key.toString());
                sb.append(USER_PASS_SEPARATOR);
                sb.append(password);
                sb.append(USER_SEPARATOR);
            }
        }

        try {
            file.encrypt(sb.toString(), filename);
        } catch (IOException e) {
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Task View", bundle.getString("Message.FileWriteError"));
        } catch (NullPointerException ne) {
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "Task View", bundle.getString("Message.FileWriteError"));
        }
    }

    //=================================================//
    // ユーザ名リストをソートしてユーザ管理画面に表示
    //=================================================//
    private void initUserDialog() {
        // Copies the names into a list and sorts them in natural String order, which puts upper
        // case before lower case. It then refills the model from index 0.
        model.clear();
        Set<String> list = data.getUsernameList();
        List<String> tmp = new ArrayList<String>();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            tmp.add(it.next());
        }
        Collections.sort(tmp);
        it = tmp.iterator();
        int i = 0;
        while (it.hasNext()) {
            model.add(i, it.next());
            i++;
        }
    }

    //=================================================//
    // ログインリスナ通知
    //=================================================//
    private void fireLoginEventListener(int eventType, String username) {
        // This overload carries a user name; it is used only for LOGIN_OK, and
        // LoginEvent.getUsername returns null for every other type.
        if (loginListener != null) {
            loginListener.actionPerformed(new LoginEvent(this, eventType, username));
        }
    }

    /**
     * Used for the cancel and user-management outcomes, which carry no user name.
     */
    private void fireLoginEventListener(int eventType) {
        if (loginListener != null) {
            loginListener.actionPerformed(new LoginEvent(this, eventType));
        }
    }

    //=================================================//
    // message dialog
    //=================================================//
    private void showMessageDialog(JDialog parent, String msg) {
        // getWindowAncestor of a dialog returns its owner window, so the message box is placed
        // relative to the owner rather than the dialog.
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parent), msg);
    }

    //=================================================//
    // confirm dialog
    //=================================================//
    private int showConfirmDialog(JDialog parent, String msg, String title) {
        // Returns the JOptionPane result code; every caller treats anything but YES_OPTION,
        // including closing the box, as a refusal.
        return JOptionPane.showConfirmDialog(parent, 
											msg, 
											title,
											JOptionPane.YES_NO_OPTION);
    }
}
