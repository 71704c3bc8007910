/*
 * Draws the serial entry page for SACSerialPanel: a description line, then a label and a text
 * field for the serial key and for the authentication key of each license, laid out in a
 * two-column grid. Data moves both ways through the panel obtained from getPanel: propertyChanged
 * copies the panel's value into the matching field when the panel fires "SerialN" or "AuthN", and
 * exiting copies every field's text back into the panel before its queryExit validates it. The
 * fields are created in initialize, so propertyChanged and exiting rely on initialize having run
 * first.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * SACIS では InstallShield Wizard Swing API を使用して SAC ユーザグラフィック インタフェースを作成します.
 * SAC のパネルを制御するクラスを作成し, DefaultSwingWizardPanelImpl を継承します.
 *
 * @see com.installshield.wizard.swing.DefaultSwingWizardPanelImpl
 */
public class SACSerialPanelSwingImpl extends DefaultSwingWizardPanelImpl {

    /**
     * Layout of the content pane, giving a label column and a stretching field column.
     */
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    // ライセンスの説明部分
    JPanel jPanel_Descr = new JPanel();
    JLabel jLabel_Descr = new JLabel();

    // それぞれのライセンスに使うコンポーネント

    // シリアル番号
    JLabel jLabel_Key[] = new JLabel[SACSerialPanel.NUMBER_OF_LICENSE];
    // 認証キー
    JLabel jLabel_Auth[] = new JLabel[SACSerialPanel.NUMBER_OF_LICENSE];
    // シリアルキー
    JTextField jTextField_Key[] = new JTextField[SACSerialPanel.NUMBER_OF_LICENSE];
    // 認証キー
    JTextField jTextField_Auth[] = new JTextField[SACSerialPanel.NUMBER_OF_LICENSE];

    /** リソースマネージャ */
    static ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

    /**
     * このパネルを表示した時に呼び出される.
     * 各コンポーネントにテキストを読み込み, 各コンポーネントをパネルに貼り付ける
     *
     * @see com.installshield.wizard.swing.SwingWizardPanelImpl#initialize
     */
    public void initialize( WizardBeanEvent evt ) {
        // The default initialization runs first; the content pane is then switched to the grid
        // layout before anything is added.
        super.initialize( evt );
        Container p = getContentPane();
        getContentPane().setLayout( gridBagLayout1 );

        // Components are created here rather than at declaration, so the arrays hold nulls until
        // the panel is initialized; each license gets the same label texts.
        for ( int i = 0; i < SACSerialPanel.NUMBER_OF_LICENSE; i++ ) {
            int currentNumber  = i + 1;
            jLabel_Key[i]     = new javax.swing.JLabel();
            jLabel_Auth[i]    = new javax.swing.JLabel();
            jTextField_Key[i]  = new javax.swing.JTextField();
            jTextField_Auth[i] = new javax.swing.JTextField();
            String numberA = String.valueOf( currentNumber );
            jLabel_Key[i].setText(bundle.getString("sacInstSerial.serialKey") );
            jLabel_Auth[i].setText(bundle.getString("sacInstSerial.authenticationKey") );
        }

        jPanel_Descr.setLayout( new BoxLayout( jPanel_Descr, BoxLayout.Y_AXIS ) );
        jLabel_Descr.setText(bundle.getString("sacInstSerial.serial") );
        jPanel_Descr.add(jLabel_Descr );
        int ii = 0;
        int jj = 0;
        // The description sits at column 0, row 0, spans both columns and stretches horizontally
        // with weightx 1.0.
        p.add(jPanel_Descr, new GridBagConstraints(ii, jj, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(8, 12, 0, 12), 0, 0));

        // jj is pre-incremented, so license i places its key row at 2i+1 and its auth row at 2i+2,
        // e.g. i = 0 gives key label (0,1), key field (1,1), auth label (0,2), auth field (1,2);
        // ii returns to 0 after each field.
        for ( int i = 0; i < SACSerialPanel.NUMBER_OF_LICENSE; i++ ) {
            p.add( jLabel_Key[i], new GridBagConstraints( ii, ++jj, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 23, 0, 0), 0, 0) );
            // Only the field column has weightx 1.0, so extra width goes to the text fields while
            // labels keep their natural size.
            p.add( jTextField_Key[i], new GridBagConstraints( ++ii, jj, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 11, 0, 12), 0, 0) );
            ii = 0;
            p.add( jLabel_Auth[i], new GridBagConstraints( ii, ++jj, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 23, 0, 0), 0, 0) );
            p.add( jTextField_Auth[i], new GridBagConstraints( ++ii, jj, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(8, 11, 0, 12), 0, 0) );
            ii = 0;
        }
    }

    /**
     * SACSerialPanel クラスを返す.
     *
     * @return SACSerialPanel クラス
     */
    private SACSerialPanel getSACSerialPanel() {
        // The cast holds only while this view is attached to a SACSerialPanel.
        return (SACSerialPanel)getPanel();
    }

    /**
     * SACSerialPanel からの文字列をユーザーインターフェースパネルのTextField に設定.
     *
     * @see com.installshield.wizard.swing.SwingWizardPanelImpl#propertyChanged
     */
    public void propertyChanged( String propertyName ) {
        super.propertyChanged( propertyName );

        // プロパティ名に対応する値を JTextField に設定.
        for ( int i = 0; i < SACSerialPanel.NUMBER_OF_LICENSE; i++ ) {
            String currentNumber = String.valueOf( i + 1 );
            // Names are compared exactly, so "Serial1" updates index 0; names for other properties
            // match nothing and are ignored.
            if ( propertyName.equals( "Serial" + currentNumber ) ) {
                jTextField_Key[i].setText( getSACSerialPanel().getSerial( i ) );
            } else if ( propertyName.equals( "Auth" + currentNumber ) ) {
                jTextField_Auth[i].setText( getSACSerialPanel().getAuth( i ) );
            }
        }
    }

    /**
     * TextField の値を SACSerialPanel に設定.
     *
     * @see com.installshield.wizard.swing.SwingWizardPanelImpl#exiting
     */
    public void exiting( WizardBeanEvent evt ) {
        // Each setSerial or setAuth call fires propertyChanged back into this view, which reloads
        // the same text into the field just read.
        SACSerialPanel panelA = getSACSerialPanel();

        for ( int i = 0; i < SACSerialPanel.NUMBER_OF_LICENSE; i++ ) {
            panelA.setSerial( i, jTextField_Key[i].getText() );
            panelA.setAuth( i, jTextField_Auth[i].getText() );
        }
    }
}
