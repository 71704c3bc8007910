/*
 * Builds a dialog that shows an icon, one or more message lines and a row of up to three buttons,
 * and records which button was pressed. The caller adds lines with setMessage and chooses the
 * buttons with setButtonSet before showing it. The stored buttonSet then decides which button gets
 * focus in windowOpened and how actionPerformed turns the pressed button's action command into the
 * value getResult returns. Every button press hides the dialog, after which getResult can be read.
 */
package jp.co.cydelix.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

class MessageDialog extends AtkkDialog implements ActionListener
{
    // Resource bundle
    private static ResourceBundle res = Res.getBundle("jp.co.cydelix.common.Res");

    // GUI declaration
    JPanel      jPanel1       = new JPanel();
    BorderLayout  borderLayout1 = new BorderLayout();
    JPanel      jPanel2       = new JPanel();
    GridBagLayout gridBagLayout1= new GridBagLayout();
    JLabel      jLabel1       = new JLabel();
    JPanel      jPanel3       = new JPanel();
    /**
     * jPanel3 must be declared above this field, because BoxLayout is bound to the container it is
     * built for. That container must already exist when this field is set up, and it stacks the
     * message labels top to bottom.
     */
    BoxLayout boxLayout1      = new BoxLayout(jPanel3, BoxLayout.Y_AXIS);
    JPanel      jPanel4       = new JPanel();
    FlowLayout  flowLayout1   = new FlowLayout();
    JButton     jButton1      = new JButton();
    JButton     jButton2      = new JButton();
    JButton     jButton3      = new JButton();

    // 公開コンストラクタ
    public MessageDialog(String title)
    {
        super(title, false);

        try {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        add(jPanel1);
        pack();
    }


    //-----------------
    // コンポーネントの初期化
    //-----------------
    private void jbInit() throws Exception
    {
        jButton1.setText("Yes");
        jButton2.setText("No");
        jButton3.setText("Cancel");
        // The commands 0, 1 and 2 identify the first, second and third button to actionPerformed,
        // whatever captions setButtonSet later puts on them.
        jButton1.setActionCommand("0");
        jButton2.setActionCommand("1");
        jButton3.setActionCommand("2");

        jButton1.addActionListener(this);
        jButton2.addActionListener(this);
        jButton3.addActionListener(this);

        jPanel1.setLayout(borderLayout1);
        jPanel2.setLayout(gridBagLayout1);
        jPanel3.setLayout(boxLayout1);
        jPanel4.setLayout(flowLayout1);

        // The icon sits in column 0, pinned to the top left without stretching. The message panel
        // in column 1 takes all extra width (weightx 1) and fills its cell.
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0d, 0.0d
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(8, 12, 6 , 6), 0, 0));
        jPanel2.add(jPanel3, new GridBagConstraints(1, 0, 1, 1, 1.0d, 0.0d
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 6, 6 , 12), 0, 0));

        jPanel4.add(jButton1, null);

        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel1.add(jPanel4, BorderLayout.SOUTH);
    }

    //--------------
    // メッセージの設定
    //--------------
    public void setMessage(Object[] msg)
    {
        for(int i = 0; i < msg.length; i++)
        {
            // Each element must be a String or the cast throws ClassCastException. Each call
            // appends labels below earlier ones without clearing them, and pack resizes the dialog
            // to fit.
            jPanel3.add(new JLabel((String)msg[i]));
        }
        pack();


    }
    public void setMessage(String msg)
    {
        jPanel3.add(new JLabel(msg));
        pack();

    }

    //--------------
    // ボタンセットの設定
    //--------------
    private int buttonSet = 0;
    /**
     * Rebuilds the button row: set 4 gives OK and Cancel, 5 gives Yes and No, 6 gives Yes, No and
     * Cancel, and 7 or any other value gives OK alone. removeAll means a repeated call replaces
     * the row instead of adding to it. Yes and No go through setTextAndMnemonic, while OK and
     * Cancel are set as plain text. The icon value passed on is 3 for sets 4 to 6, 0 for set 7 and
     * 1 otherwise.
     */
    public void setButtonSet(int buttonSet)
    {
        this.buttonSet = buttonSet;
        int messageType;

        jPanel4.removeAll();
        switch(buttonSet)
        {
        // OKCancel
        case 4:
            jPanel4.add(jButton1);
            jPanel4.add(jButton3);
            jButton1.setText(res.getString("AtkkMessage.Button.OK"));
            jButton3.setText(res.getString("AtkkMessage.Button.Cancel"));
            setDefaultButton(jButton3);
            messageType = 3;
            break;

        // YesNo
        case 5:
            jPanel4.add(jButton1);
            jPanel4.add(jButton2);
            setTextAndMnemonic(jButton1, res.getString("AtkkMessage.Button.Yes"));
            setTextAndMnemonic(jButton2, res.getString("AtkkMessage.Button.No"));
            setDefaultButton(jButton2);
            messageType = 3;
            break;

        // YesNoCancel
        case 6:
            jPanel4.add(jButton1);
            jPanel4.add(jButton2);
            jPanel4.add(jButton3);
            setTextAndMnemonic(jButton1, res.getString("AtkkMessage.Button.Yes"));
            setTextAndMnemonic(jButton2, res.getString("AtkkMessage.Button.No"));
            jButton3.setText(res.getString("AtkkMessage.Button.Cancel"));
            setDefaultButton(jButton3);
            messageType = 3;
            break;

        // OK
        case 7:
            jPanel4.add(jButton1);
            jButton1.setText(res.getString("AtkkMessage.Button.OK"));
            setDefaultButton(jButton1);
            messageType = 0;
            break;

        // Default(OK)
        default:
            jPanel4.add(jButton1);
            jButton1.setText(res.getString("AtkkMessage.Button.OK"));
            setDefaultButton(jButton1);
            messageType = 1;
            break;
        }

        // Messageアイコンの設定
        jLabel1.setIcon(AtkkMessageOptionPaneUI.getIcon(messageType));
        pack();
    }

    //--------------
    // 返値の取得
    //--------------
    private int result = -1;
    /**
     * Returns -1 until a press sets a value. A press whose command the current set does not map
     * leaves the old value and still hides the dialog.
     */
    public int getResult()
    {
        return result;
    }

    //----------------
    // フォーカスの設定
    //----------------
    @Override
    public void windowOpened(WindowEvent e)
    {
        // Focuses the same button that setButtonSet made the default: Cancel for sets 4 and 6, No
        // for set 5, and OK otherwise.
        switch(buttonSet)
        {
        // OKCancel
        case 4:
            jButton3.requestFocus();
            break;

        // YesNo
        case 5:
            jButton2.requestFocus();
            break;

        // YesNoCancel
        case 6:
            jButton3.requestFocus();
            break;

        // OK
        case 7:
            jButton1.requestFocus();
            break;

        default:
            jButton1.requestFocus();
            break;
        }
    }


    //------------------
    // アクションイベント
    //------------------
    @Override
    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();

        // For set 4, OK gives 0 and Cancel gives 3. For sets 5 and 6, Yes gives 1, No gives 2 and
        // Cancel gives 3. For set 7 or any other value, OK gives 1.
        switch(buttonSet)
        {
        // OKCancel
        case 4:
            if (cmd.equals("0"))
                result = 0;
            else if (cmd.equals("2"))
                result = 3;
            break;

        // YesNo
        case 5:
            if (cmd.equals("0"))
                result = 1;
            else if (cmd.equals("1"))
                result = 2;
            break;

        // YesNoCancel
        case 6:
            if (cmd.equals("0"))
                result = 1;
            else if (cmd.equals("1"))
                result = 2;
            else if (cmd.equals("2"))
                result = 3;
            break;

        // OK
        case 7:
        default:
            if (cmd.equals("0"))
                result = 1;
            break;
        }
        setVisible(false);
    }
}
