/*
 * A modal login window owned by the parent frame, with a user-name field, a password field and
 * Login and Cancel buttons. A button click, Enter in either field or closing the window each
 * becomes a ComponentEvent (LOGIN_OK or LOGIN_CANCEL) for the single registered listener. The
 * dialog validates nothing itself; it only hands out the typed values and closes on request. The
 * layout is built once in the constructor from nested GridBagLayout panels and then packed.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import jp.co.cydelix.nms.sac.common.AtkkApplication;

class LoginDialog extends JDialog {

    private Component                parent             = null;
    private JLabel                   jLabelIcon         = null;
    private JLabel                   jLabelTitle        = null;
    private JLabel                   jLabelUser         = null;
    private JLabel                   jLabelPassword     = null;
    private JTextField               jTextFieldUser     = null;
    private JPasswordField           jTextFieldPassword = null;
    private JButton                  jButtonOK          = null;
    private JButton                  jButtonCancel      = null;
    /**
     * There is only one listener. While it is null, all three handlers below drop their events.
     */
    private ComponentEventListener   listener           = null;
    private ActionListener           actListener        = null;
    private LoginKeyListener         keyListener        = null;
    private CloseListener            closeListener      = null;

    private static ResourceBundle bundle =
        Res.getBundle("jp.co.cydelix.nms.sac.viewer.login.Res");

    LoginDialog(Component parent) {
        // The cast requires parent to be a Frame or null, or the constructor throws
        // ClassCastException. The final true makes the dialog modal.
        super((Frame)(parent), bundle.getString("Menu.LoginTitle"), true);
        this.parent = parent;
        // The listeners must exist before createGUI, because getPanel3 and getPanel4 attach them
        // to the fields and buttons.
        actListener = new ActListener();
        keyListener = new LoginKeyListener();
        closeListener = new CloseListener();
        addWindowListener(closeListener);
        createGUI();
        pack();
    }

    String getUsername() {
        return jTextFieldUser.getText();
    }

    char[] getPassword() {
        // Returns the field's char array; Login turns it into a String for the comparison.
        return jTextFieldPassword.getPassword();
    }

    void close() {
        // dispose does not fire windowClosing, so closing through this method sends no
        // LOGIN_CANCEL.
        this.dispose();
    }

    void addComponentEventListener(ComponentEventListener listener) {
        this.listener = listener;
    }

    void removeComponentEventListener() {
        this.listener = null;
    }

    void moveCenter() {
        // The cast requires parent to be a Window or null; with null the dialog is centred on the
        // screen.
        moveCenter(this, (Window)parent);
    }

    //==============================================//
    // ActionListener
    //==============================================//
    class ActListener implements ActionListener {
        /**
         * The source is matched by identity against the two buttons, and any other source is
         * ignored. The event's source is this ActListener, not the dialog.
         */
        public void actionPerformed(ActionEvent e) {
            if (listener == null) return;
            Object o = e.getSource();
            if (o == jButtonOK) {
                listener.actionPerformed(new ComponentEvent(this, ComponentEvent.LOGIN_OK));
            } else if (o == jButtonCancel) {
                listener.actionPerformed(new ComponentEvent(this, ComponentEvent.LOGIN_CANCEL));
            }
        }
    }

    //==============================================//
    // KeyListener
    //==============================================//
    class LoginKeyListener extends KeyAdapter {
        public void keyPressed(KeyEvent e) {
            int key = e.getKeyCode();
            // Enter in either text field (both get this listener in getPanel3) acts like the Login
            // button.
            if (key == KeyEvent.VK_ENTER) {
                if (listener != null)
                    listener.actionPerformed(new ComponentEvent(this, ComponentEvent.LOGIN_OK));
            }
        }
    }

    //==============================================//
    // CloseListener
    //==============================================//
    class CloseListener extends WindowAdapter {
        /**
         * The window's close button is treated as Cancel. With no listener nothing is sent, and
         * JDialog's default close action just hides the window.
         */
        public void windowClosing(WindowEvent e) {
            if (listener != null) {
                listener.actionPerformed(new ComponentEvent(this, ComponentEvent.LOGIN_CANCEL));
            }
        }
    }

    //==============================================//
    // set center
    //==============================================//
    private void moveCenter(Window children, Window parent) {
        // Uses the preferred size when the window has no real size yet. Example: a 300x200 child
        // over an 800x600 parent at (100,50) gives x=(800-300)/2+100=350 and y=(600-200)/2+50=250.
        Dimension childSize = children.getSize();
        if (childSize == null || childSize.width <= 0 || childSize.height <= 0) {
            childSize = children.getPreferredSize();
        }
        Dimension parentSize = null;
        Point point = new Point(0, 0);
        if (parent == null) {
            parentSize = Toolkit.getDefaultToolkit().getScreenSize();
        } else {
            parentSize = parent.getSize();
            point = parent.getLocation();
        }
        int x = 0;
        int y = 0;
        // The origin stays at (0,0) in the screen case, so only the parent case adds an offset.
        if (childSize != null && parentSize != null) {
            x = (parentSize.width - childSize.width) / 2 + point.x;
            y = (parentSize.height - childSize.height) / 2 + point.y;
            // A child larger than its parent, or a parent near the screen edge, would give a
            // negative position, so each axis is clamped to 0.
            if (x < 0)  x = 0;
            if (y < 0)  y = 0;
            children.setLocation(x, y);
        }
    }

    //==============================================//
    // GUI Creator
    //==============================================//
    private void createGUI() {
        // The fields go in the centre and the button bar goes south, so extra height and width go
        // to the centre area.
        getContentPane().setLayout(new BorderLayout());

        getContentPane().add(getPanel(), BorderLayout.CENTER);
        getContentPane().add(getPanel4(), BorderLayout.SOUTH);
    }

    /**
     * Row 0 holds the icon and title across five columns. Row 1 holds the labels in column 0 and
     * the fields in columns 1 to 4. Only the field panel fills horizontally, so widening the
     * dialog widens the fields.
     */
    private JPanel getPanel() {
        JPanel          ret = new JPanel();
        GridBagLayout   layout = new GridBagLayout();
        ret.setLayout(layout);
        GridBagConstraints constraints = new GridBagConstraints();
        setGridBagLayout( 0, 0, 5, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        12, 20,  0, 12, ret, getPanel1(), layout, constraints);
        setGridBagLayout( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        12, 12, 12,  0, ret, getPanel2(), layout, constraints);
        setGridBagLayout( 1, 1, 4, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                        12, 12, 12, 12, ret, getPanel3(), layout, constraints);
        return ret;
    }

    private JPanel getPanel1() {
        JPanel ret = new JPanel();
        // The image path comes from the bundle and is looked up on the classpath relative to this
        // class; the image must be present there.
        ImageIcon icon = new ImageIcon(this.getClass().getResource(bundle.getString("Image.SACIcon")));
        jLabelIcon = new JLabel();
        jLabelIcon.setIcon(icon);
        // The label's preferred size is pinned to the icon's pixel size.
        jLabelIcon.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
        jLabelIcon.setOpaque(false);

        // The {0} in the bundle text is replaced with the application name.
        jLabelTitle = new JLabel(MessageFormat.format(bundle.getString("Menu.LoginMessage"),
                                AtkkApplication.getApplicationName()));
        GridBagLayout layout = new GridBagLayout();
        ret.setLayout(layout);
        GridBagConstraints constraints = new GridBagConstraints();
        setGridBagLayout( 0, 0, 1, 1, 1.0,  0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                         0,  0,  0, 0, ret, jLabelIcon,  layout, constraints);
        setGridBagLayout( 1, 0, 1, 1, 1.0,  0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                         0, 12,  0, 0, ret, jLabelTitle, layout, constraints);
        return ret;
    }

    private JPanel getPanel2() {
        JPanel ret = new JPanel();

        jLabelUser     = new JLabel(bundle.getString("Menu.Username"));
        jLabelPassword = new JLabel(bundle.getString("Menu.Password"));

        GridBagLayout layout = new GridBagLayout();
        ret.setLayout(layout);
        GridBagConstraints constraints = new GridBagConstraints();
        setGridBagLayout( 0, 0, 1, 1, 1.0,  0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                         0,  0,  0, 0, ret, jLabelUser,     layout, constraints);
        // The labels and fields sit in separate panels, so their vertical line-up depends only on
        // this 18 and the 12 used in getPanel3; change the two together.
        setGridBagLayout( 0, 1, 1, 1, 1.0,  0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                        18,  0,  0, 0, ret, jLabelPassword, layout, constraints);
        return ret;
    }

    private JPanel getPanel3() {
        JPanel ret = new JPanel();

        jTextFieldUser     = new JTextField();
        jTextFieldPassword = new JPasswordField();
        // Both fields share one key listener, so Enter in either submits.
        jTextFieldUser.addKeyListener(keyListener);
        jTextFieldPassword.addKeyListener(keyListener);
        GridBagLayout layout = new GridBagLayout();
        ret.setLayout(layout);
        GridBagConstraints constraints = new GridBagConstraints();
        setGridBagLayout( 0, 0, 1, 1, 1.0,  0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                         0,  0,  0, 0, ret, jTextFieldUser,     layout, constraints);
        setGridBagLayout( 0, 1, 1, 1, 1.0,  0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                        12,  0,  0, 0, ret, jTextFieldPassword, layout, constraints);
        return ret;
    }

    private JPanel getPanel4() {
        JPanel ret = new JPanel();
        // The buttons sit centred in a FlowLayout inside a lowered bevel border.
        ret.setBorder(new BevelBorder(BevelBorder.LOWERED));

        jButtonOK     = new JButton(bundle.getString("Menu.Login"));
        jButtonOK.addActionListener(actListener);
        jButtonCancel = new JButton(bundle.getString("Menu.Cancel"));
        jButtonCancel.addActionListener(actListener);
        ret.setLayout(new FlowLayout());
        ret.add(jButtonOK);
        ret.add(jButtonCancel);
        return ret;
    }

    //==============================================//
    // GridBag
    //==============================================//
    private void setGridBagLayout(int x, int y, int w, int h, double weightX, double weightY,
                                                            int anchor, int fill, int top,
                                                            int left, int bottom, int right,
                                                Container base, Component parts,
                                                        GridBagLayout gbl,
                                                GridBagConstraints c) {
        // Every constraint field is set on each call, so reusing one GridBagConstraints object
        // carries nothing over. setConstraints stores its own copy, so later changes to c do not
        // affect components already added.
        c.gridx     = x;
        c.gridy     = y;
        c.gridwidth = w;
        c.gridheight = h;
        c.weightx   = weightX;
        c.weighty   = weightY;
        c.anchor    = anchor;
        c.fill      = fill;
        c.insets    = new Insets(top, left, bottom, right);
        gbl.setConstraints(parts, c);
        base.add(parts);
    }
}
