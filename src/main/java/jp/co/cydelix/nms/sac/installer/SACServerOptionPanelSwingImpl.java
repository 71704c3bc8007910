/*
 * Draws the server-options page for SACServerOptionPanel: a description, a use/do-not-use radio
 * pair, and a label, text field and browse button for each of the HTTP, TFTP and FTP directories.
 * Choosing "use" disables the HTTP and TFTP rows and sets the panel's path check flag to true;
 * choosing "do not use" enables them and sets it to false, while the FTP row stays enabled in
 * every case. Each browse button opens its own directory-only chooser and writes the chosen path
 * into its field. exiting copies all three field texts into the panel, which writes them out as
 * system properties in its queryExit, and propertyChanged copies the panel's paths back into the
 * fields.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.UIManager;

/**
 * SACIS では InstallShield Wizard Swing API を使用して SAC ユーザグラフィック インタフェースを作成します.
 * SAC のパネルを制御するクラスを作成し, DefaultSwingWizardPanelImpl を継承します.
 *
 * @see com.installshield.wizard.swing.DefaultSwingWizardPanelImpl
 */
public class SACServerOptionPanelSwingImpl extends DefaultSwingWizardPanelImpl {
    /** ファイルセレクタ */
    private JFileChooser httpChooser = new JFileChooser();
    /**
     * One chooser per server, so each browse button keeps its own current directory between
     * openings.
     */
    private JFileChooser tftpChooser = new JFileChooser();
    private JFileChooser ftpChooser = new JFileChooser();

    /** リソースマネージャ */
    static ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

    /** コンポーネント */
    /** メインパネル */
    JPanel panel1 = new JPanel();
    /**
     * Layout of panel1, not of the content pane, which only holds panel1.
     */
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**インストールするサーバの説明文*/
    JTextPane serverInfo = new JTextPane();

    /** ラジオボタンの選択肢 */
    JRadioButton useRBtn = new JRadioButton();
    /**
     * Added to one ButtonGroup in initialize, so selecting one radio button deselects the other.
     */
    JRadioButton notuseRBtn = new JRadioButton();

    /** "HTTP サーバ" の設定 */
    JLabel httpLbl = new JLabel();
    JTextField httpTxtFld = new JTextField();
    JButton httpBtn = new JButton();

    /** "TFTP サーバ" の設定 */
    JLabel tftpLbl = new JLabel();
    JTextField tftpTxtFld = new JTextField();
    JButton tftpBtn = new JButton();

    /** "FTP サーバ" の設定 */
    JTextPane ftpInfo = new JTextPane();
    JLabel ftpLbl = new JLabel();
    JTextField ftpTxtFld = new JTextField();
    JButton ftpBtn = new JButton();

    /** ラジオボタングループ */
    ButtonGroup buttonGroup = new ButtonGroup();

    /**
     * このパネルを表示した時に呼び出される.
     * 各コンポーネントにテキストを読み込み, 各コンポーネントをパネルに貼り付ける
     *
     * @see com.installshield.wizard.swing.SwingWizardPanelImpl#initialize
     */
    public void initialize( WizardBeanEvent evt ) {
        super.initialize( evt );
        // サーバの説明文を表示
        serverInfo.setBackground( UIManager.getColor( "Panel.background" ) );
        // Background, no border and setEditable(false) make the text pane read as static text
        // while still showing the resource text.
        serverInfo.setEnabled( true );
        serverInfo.setBorder( null );
        serverInfo.setCaretColor( Color.black );
        serverInfo.setEditable( false );
        serverInfo.setText( bundle.getString( "sacInstServer.server" ) );

        // パネルの設定
        panel1.setLayout( gridBagLayout1 );

        // ラジオボタン
        useRBtn.setSelected( true );
        buttonGroup.add( useRBtn );
        buttonGroup.add( notuseRBtn );
        useRBtn.setText( bundle.getString( "sacInstServer.use" ) );
        // The adapter forwards the click to useRBtn_actionPerformed on this instance.
        useRBtn.addActionListener(new SACServerOptionPanelSwingImpl_useRBtn_actionAdapter(this));
        notuseRBtn.setText( bundle.getString( "sacInstServer.notuse" ) );
        notuseRBtn.addActionListener(new SACServerOptionPanelSwingImpl_notuseRBtn_actionAdapter(this));

        // "HTTP サーバ" の設定
        httpLbl.setText( bundle.getString( "sacInstServer.httppath" ) );
        httpBtn.setText( bundle.getString( "sacInstServer.browse" ) );
        // Disabled until "do not use" is chosen.
        httpBtn.setEnabled( false );
        httpBtn.addActionListener(new SACServerOptionPanelSwingImpl_httpBtn_actionAdapter(this));
        httpTxtFld.setEnabled( false );

        // "TFTP サーバ" の設定
        tftpLbl.setText( bundle.getString( "sacInstServer.tftppath" ) );
        tftpBtn.setText( bundle.getString( "sacInstServer.browse" ) );
        tftpBtn.setEnabled( false );
        tftpBtn.addActionListener(new SACServerOptionPanelSwingImpl_tftpBtn_actionAdapter(this));
        tftpTxtFld.setEnabled( false );

        // "FTP サーバ" の設定
        ftpInfo.setBackground( UIManager.getColor( "Panel.background" ) );
        ftpInfo.setEnabled( true );
        ftpInfo.setBorder( null );
        ftpInfo.setCaretColor( Color.black );
        ftpInfo.setEditable( false );
        ftpInfo.setText( bundle.getString( "sacInstServer.ftpserver" ) );
        ftpLbl.setText( bundle.getString( "sacInstServer.ftppath" ) );
        ftpBtn.setText( bundle.getString( "sacInstServer.browse" ) );
        // Unlike the HTTP and TFTP buttons, the FTP button and field are never disabled, so the
        // FTP path can be edited in either radio state.
        ftpBtn.addActionListener(new SACServerOptionPanelSwingImpl_ftpBtn_actionAdapter(this));

        // ディレクトリのみ指定可能
        httpChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
        tftpChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
        ftpChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );

        // 各コンポーネントをパネルの上に設置
        panel1.setPreferredSize(new Dimension(450, 380));
        getContentPane().add(panel1);
        // Rows 0 to 2 and row 5 span all three columns; rows 3, 4 and 6 put label, field and
        // button in columns 0, 1 and 2, with only the field column stretching horizontally.
        panel1.add( serverInfo,      new GridBagConstraints( 0, 0, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets( 5,  5, 0, 5 ), 0, 0 ) );
        panel1.add( useRBtn,         new GridBagConstraints( 0, 1, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets( 5,  5, 0, 5 ), 0, 0 ) );
        panel1.add( notuseRBtn,      new GridBagConstraints( 0, 2, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets( 5,  5, 0, 5 ), 0, 0 ) );
        // Left inset 25 indents the HTTP and TFTP rows under the radio buttons, while the FTP row
        // uses inset 5.
        panel1.add( httpLbl,         new GridBagConstraints( 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets( 5, 25, 0, 5 ), 0, 0 ) );
        panel1.add( httpTxtFld,      new GridBagConstraints( 1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets( 5,  5, 0, 5 ), 0, 0 ) );
        panel1.add( httpBtn,         new GridBagConstraints( 2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets( 5,   5, 0, 5 ), 0, 0 ) );
        panel1.add( tftpLbl,         new GridBagConstraints( 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets( 5, 25, 10, 5 ), 0, 0 ) );
        panel1.add( tftpTxtFld,      new GridBagConstraints( 1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets( 5,  5, 10, 5 ), 0, 0 ) );
        panel1.add( tftpBtn,         new GridBagConstraints( 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets( 5,  5, 10, 5 ), 0, 0 ) );
        panel1.add( ftpInfo,         new GridBagConstraints( 0, 5, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets( 5,  5, 0, 5 ), 0, 0 ) );
        // Row 6 alone has weighty 1.0 with NORTH anchor, so all extra height falls below the FTP
        // row and the content stays at the top.
        panel1.add( ftpLbl,          new GridBagConstraints( 0, 6, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH,
            GridBagConstraints.NONE, new Insets( 5,  5, 5, 5 ), 0, 0 ) );
        panel1.add( ftpTxtFld,       new GridBagConstraints( 1, 6, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
            GridBagConstraints.HORIZONTAL, new Insets( 5,  5, 5, 5 ), 0, 0 ) );
        panel1.add( ftpBtn,          new GridBagConstraints( 2, 6, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH,
            GridBagConstraints.NONE, new Insets( 5,  5, 5, 5 ), 0, 0 ) );
    }

    /**
     * SAC 設定サーバーパネルクラスを返す.
     *
     * @return SAC 設定サーバーパネルクラス
     */
    private SACServerOptionPanel getSACServerOptionPanel() {
        // The cast holds only while this view is attached to a SACServerOptionPanel.
        return (SACServerOptionPanel)getPanel();
    }

    /**
     * SACServerOptionPanel からの文字列をユーザーインターフェースパネルのTextField に設定.
     *
     * @see com.installshield.wizard.swing.SwingWizardPanelImpl#propertyChanged
     */
    public void propertyChanged( String propertyName ) {
        // Names are compared exactly and case-sensitively; the setters in SACServerOptionPanel do
        // not fire propertyChanged themselves, so this reacts only when one of these names is
        // raised by another call.
        super.propertyChanged( propertyName );

        // プロパティ名に対応するパスを JTextField に設定.
        if ( propertyName.equals( "httpPath" ) ) {
            httpTxtFld.setText( getSACServerOptionPanel().getHttpPath() );
        } else if (propertyName.equals( "tftpPath" ) ) {
            tftpTxtFld.setText( getSACServerOptionPanel().getTftpPath() );
        } else if (propertyName.equals( "ftpPath" ) ) {
            ftpTxtFld.setText( getSACServerOptionPanel().getFtpPath() );
        }
    }

    /**
     * TextField の値を SACServerOptionPanel に設定.
     *
     * @see com.installshield.wizard.swing.SwingWizardPanelImpl#exiting
     */
    public void exiting( WizardBeanEvent evt ) {
        // Text is copied whether or not the fields are enabled, so a path typed before switching
        // back to "use" is still stored.
        SACServerOptionPanel panelA = getSACServerOptionPanel();

        panelA.setHttpPath( httpTxtFld.getText() );
        panelA.setTftpPath( tftpTxtFld.getText() );
        panelA.setFtpPath( ftpTxtFld.getText() );

    }

    /**
     * 動作 (ラジオボタン "使用する" をクリック)
     * "使用する" のラジオボタンをクリックされると呼ばれる
     * @param e イベントソース。このイベントの source プロバティには、発生元コンポーネントを識別する情報が格納される。
     */
    void useRBtn_actionPerformed( ActionEvent e ) {
        // Only enabled state changes; any text already in the HTTP and TFTP fields is kept.
        SACServerOptionPanel panelA = getSACServerOptionPanel();

        httpTxtFld.setEnabled( false );
        httpBtn.setEnabled( false );
        tftpTxtFld.setEnabled( false );
        tftpBtn.setEnabled( false );

        // The flag is written out by the panel as the "PathFlag" property when the wizard leaves
        // the page.
        panelA.setPathCheckFlag( true );
    }

    /**
     * 動作 (ラジオボタン "使用しない" をクリック)
     * "使用しない" のラジオボタンをクリックされると呼ばれる
     * @param e イベントソース。このイベントの source プロバティには、発生元コンポーネントを識別する情報が格納される。
     */
    void notuseRBtn_actionPerformed( ActionEvent e ) {
        // Opening the HTTP and TFTP rows also clears the flag, so "PathFlag" becomes "false".
        SACServerOptionPanel panelA = getSACServerOptionPanel();

        httpTxtFld.setEnabled( true );
        httpBtn.setEnabled( true );
        tftpTxtFld.setEnabled( true );
        tftpBtn.setEnabled( true );

        panelA.setPathCheckFlag( false );
    }

    /**
     * 動作 ("HTTP サーバ" ディレクトリ選択)
     * "HTTP サーバ" 用の参照ボタンをクリックされると呼ばれる
     * ディレクトリを選択するダイアログ表示
     * @param e イベントソース。このイベントの source プロバティには、発生元コンポーネントを識別する情報が格納される。
     */
    void httpBtn_actionPerformed( ActionEvent e ) {
        // The chooser itself is passed as the dialog parent.
        int selectVal;

        // ディレクトリチューザを開く
        selectVal = httpChooser.showOpenDialog( httpChooser );

        // Only APPROVE_OPTION changes the field; cancelling or a dialog error leaves the current
        // text as it was.
        if ( selectVal == JFileChooser.APPROVE_OPTION ) {
            // 選択したディレクトリを挿入する
            httpTxtFld.setText( httpChooser.getSelectedFile().toString() );
        }
    }

    /**
     * 動作 ("TFTP サーバ" ディレクトリ選択)
     * "TFTP サーバ" 用の参照ボタンをクリックされると呼ばれる
     * ディレクトリを選択するダイアログ表示
     * @param e イベントソース。このイベントの source プロバティには、発生元コンポーネントを識別する情報が格納される。
     */
    void tftpBtn_actionPerformed( ActionEvent e ) {
        // Same flow as the HTTP browse, using the TFTP chooser and field.
        int selectVal;

        // ディレクトリチューザを開く
        selectVal = tftpChooser.showOpenDialog( tftpChooser );

        if ( selectVal == JFileChooser.APPROVE_OPTION ) {
            // 選択したディレクトリを表示する
            tftpTxtFld.setText( tftpChooser.getSelectedFile().toString() );
        }
    }

    /**
     * 動作 ("FTP サーバ" ディレクトリ選択)
     * "FTP サーバ" 用の参照ボタンをクリックされると呼ばれる
     * ディレクトリを選択するダイアログ表示
     * @param e イベントソース。このイベントの source プロバティには、発生元コンポーネントを識別する情報が格納される。
     */
    void ftpBtn_actionPerformed( ActionEvent e ) {
        // Same flow again for FTP; this button is reachable in both radio states because it is
        // never disabled.
        int selectVal;

        // ディレクトリチューザを開く
        selectVal = ftpChooser.showOpenDialog( ftpChooser );

        // The selected File's toString gives its path, which becomes the field text.
        if ( selectVal == JFileChooser.APPROVE_OPTION ) {
            // 選択したディレクトリを表示する
            ftpTxtFld.setText( ftpChooser.getSelectedFile().toString() );
        }
    }
}
