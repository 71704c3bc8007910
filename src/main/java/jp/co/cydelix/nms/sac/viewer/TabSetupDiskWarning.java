/*
 * Builds a scrollable Swing settings tab for two disk-space thresholds, a warning level and a stop
 * level, each with a size spinner and a choice of notifying by dialog, external command or mail.
 * The constructor copies every field of a SACDiskWarningSettingData into the controls and shows
 * only the sub-panel that matches each stored notify operation. getData reads the controls back
 * into a fresh data object using the 1/2/3 operation codes. Radio, spinner, key and file-chooser
 * handlers switch sub-panels, fill in paths and call the single registered
 * DialogSetupApplyListener's notifyChange, so that listener has to be set through
 * addDialogSetupApplyListener before the user starts editing. Two test buttons start the typed
 * command directly.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACDiskWarningSettingData;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * ディスク警告設定情報を入力します。
 */
public class TabSetupDiskWarning extends JPanel {

    /**
     * Shared by both command browse buttons and created on first use, then kept, so a second
     * browse opens in the directory the previous one ended in, whichever section it came from.
     */
    private JFileChooser eChooser = null;
    /**
     * Same lazy, shared chooser for the two mail attachment browse buttons; it is kept apart from
     * eChooser so attachment browsing and command browsing each remember their own directory.
     */
    private JFileChooser aChooser = null;

    /**
     * Spinner bounds: both sizes range from 0 to Integer.MAX_VALUE in steps of 1, so the up arrow
     * turns 5 into 6 and the down arrow stops at 0.
     */
    private static final int MIN_WARNSIZE = 0;
    private static final int MIN_STOPSIZE = 0;
    private static final int MAX_WARNSIZE = Integer.MAX_VALUE;
    private static final int MAX_STOPSIZE = Integer.MAX_VALUE;
    private static final int STEP_WARNSIZE = 1;
    private static final int STEP_STOPSIZE = 1;

    /**
     * Both models start at their minimum of 0; jbInit then sets them to the stored sizes, and
     * getData reads them back through the spinners.
     */
    SpinnerNumberModel smWarnSize = new SpinnerNumberModel(MIN_WARNSIZE, MIN_WARNSIZE, MAX_WARNSIZE, STEP_WARNSIZE);
    SpinnerNumberModel smStopSize = new SpinnerNumberModel(MIN_STOPSIZE, MIN_STOPSIZE, MAX_STOPSIZE, STEP_STOPSIZE);
    /**
     * Each group makes its section's three notify radio buttons mutually exclusive; the buttons
     * join their groups only at the very end of jbInit.
     */
    ButtonGroup btngStop = new ButtonGroup();
    ButtonGroup btngWarning = new ButtonGroup();
    /**
     * One GridBagLayout instance is set on the tab and on every nested panel; GridBagLayout keeps
     * its constraints per component, so the containers do not overwrite each other's settings.
     */
    GridBagLayout gridBagLayout = new GridBagLayout();
    JButton btnStopCommandRef = new JButton();
    JButton btnStopMailRef = new JButton();
    JButton btnStopTest = new JButton();
    JButton btnWarnCommandRef = new JButton();
    JButton btnWarnMailRef = new JButton();
    JButton btnWarnTest = new JButton();
    JLabel lblStopDisk = new JLabel();
    JLabel lblStopFile = new JLabel();
    JLabel lblStopMailFrom = new JLabel();
    JLabel lblStopMailTo = new JLabel();
    JLabel lblStopSendName = new JLabel();
    JLabel lblStopServer = new JLabel();
    JLabel lblStopTitle = new JLabel();
    JLabel lblStopWhen = new JLabel();
    JLabel lblWarnDisk = new JLabel();
    JLabel lblWarnFile = new JLabel();
    JLabel lblWarnMailFrom = new JLabel();
    JLabel lblWarnMailTo = new JLabel();
    JLabel lblWarnSendName = new JLabel();
    JLabel lblWarnServer = new JLabel();
    JLabel lblWarnTitle = new JLabel();
    JLabel lblWarnWhen = new JLabel();
    /**
     * Viewport for pnlBase, so the whole form scrolls when the tab is smaller than the form's
     * preferred size.
     */
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextField txtStopTitle = new JTextField();
    JTextField txtWarnTitle = new JTextField();
    JTextField txtWarnFile = new JTextField();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    /**
     * pnlBase stacks pnlWarning above pnlStop; jPanel2 and jPanel3 hold each section's radio
     * buttons with their sub-panels, and the Command and Mail panels are shown or hidden by the
     * selected radio button.
     */
    JPanel pnlBase = new JPanel();
    JPanel pnlStop = new JPanel();
    JPanel pnlStopCommand = new JPanel();
    JPanel pnlStopMail = new JPanel();
    JPanel pnlWarnCommand = new JPanel();
    JPanel pnlWarning = new JPanel();
    JPanel pnlWarnMail = new JPanel();
    JPanel jPanel1 = new JPanel();
    JRadioButton rbtnStopCommand = new JRadioButton();
    JRadioButton rbtnStopDialog = new JRadioButton();
    JRadioButton rbtnStopMail = new JRadioButton();
    JRadioButton rbtnWarnCommand = new JRadioButton();
    JRadioButton rbtnWarnDialog = new JRadioButton();
    JRadioButton rbtnWarnMail = new JRadioButton();
    JSpinner spiStopSize = new JSpinner(smStopSize);
    JSpinner spiWarnSize = new JSpinner(smWarnSize);
    JTextField txtStopCommand = new JTextField();
    JTextField txtStopFile = new JTextField();
    JTextField txtStopMailFrom = new JTextField();
    JTextField txtStopMailTo = new JTextField();
    JTextField txtStopSendName = new JTextField();
    JTextField txtStopServer = new JTextField();
    JTextField txtWarnCommand = new JTextField();
    JTextField txtWarnMailFrom = new JTextField();
    JTextField txtWarnMailTo = new JTextField();
    JTextField txtWarnSendName = new JTextField();
    JTextField txtWarnServer = new JTextField();
    /**
     * Titled borders for the two sections, created in jbInit once the resource strings have been
     * read.
     */
    TitledBorder ttlWarning = null;
    TitledBorder ttlStop = null;
    /** リスナー */
    protected DialogSetupApplyListener listener = null;

    /**
     * コンストラクタ
     * 
     * @param diskData ディスク警告設定情報
     */
    public TabSetupDiskWarning(SACDiskWarningSettingData diskData) {
        // Any exception from jbInit is caught and discarded, so the constructor always returns; a
        // failure partway through leaves only the controls set up before that point.
        try {
            jbInit(diskData);
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the whole tab in one pass. It reads titles and labels from SACViewerCommonInfo.RES,
     * copies each value of diskData into its control and attaches listeners, then picks radio
     * buttons and sub-panels from the two notify operations. Next it nests the panels with GridBag
     * constraints and finally groups the radio buttons. diskData is used at once through its
     * getters and must be present.
     */
    void jbInit(SACDiskWarningSettingData diskData) throws Exception {
        ttlWarning = new TitledBorder(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningTtl.Warning"));
        // The stop title resource is treated as a MessageFormat pattern, with the application name
        // passed as its first argument.
        ttlStop = new TitledBorder(MessageFormat.format(SACViewerCommonInfo.RES
                .getString("TabSetupDiskWarningTtl.Stop"), AtkkApplication.getApplicationName()));

        pnlWarnCommand.setLayout(gridBagLayout);
        lblWarnDisk.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.WarnDisk"));
        lblWarnSendName.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.WarnSendName"));
        lblStopMailTo.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.StopMailTo"));
        lblStopFile.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.StopFile"));
        // Each text field gets its stored value before its key listener is attached; setText
        // raises no key events, so loading the data does not notify the listener.
        txtStopCommand.setText(diskData.getStopExternalCommandPath());
        txtStopCommand.addKeyListener(new TabSetupDiskWarning_txtStopCommand_keyAdapter(this));
        txtWarnServer.setText(diskData.getWarningSmtpServer());
        txtWarnServer.addKeyListener(new TabSetupDiskWarning_txtWarnServer_keyAdapter(this));
        txtStopMailTo.setText(diskData.getStopSmtpToAddress());
        txtStopMailTo.addKeyListener(new TabSetupDiskWarning_txtStopMailTo_keyAdapter(this));
        txtStopFile.setText(diskData.getStopSmtpAttachFilePath());
        txtStopFile.addKeyListener(new TabSetupDiskWarning_txtStopFile_keyAdapter(this));
        lblWarnTitle.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.WarnTitle"));
        lblWarnFile.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.WarnFile"));
        btnStopCommandRef.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningBtn.StopCommandRef"));
        btnStopCommandRef.addActionListener(new TabSetupDiskWarning_btnStopCommandRef_actionAdapter(this));
        lblWarnWhen.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.WarnWhen"));
        txtStopMailFrom.setText(diskData.getStopSmtpFromAddress());
        txtStopMailFrom.addKeyListener(new TabSetupDiskWarning_txtStopMailFrom_keyAdapter(this));
        btnWarnTest.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningBtn.WarnTest"));
        btnWarnTest.addActionListener(new TabSetupDiskWarning_btnWarnTest_actionAdapter(this));
        pnlWarnMail.setLayout(gridBagLayout);
        lblStopServer.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.StopServer"));
        jPanel2.setLayout(gridBagLayout);
        rbtnWarnDialog.addActionListener(new TabSetupDiskWarning_rbtnWarnDialog_actionAdapter(this));
        rbtnWarnDialog.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningRbtn.WarnDialog"));
        rbtnWarnDialog.addActionListener(new TabSetupDiskWarning_rbtnWarnDialog_actionAdapter(this));
        btnWarnCommandRef.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningBtn.WarnCommandRef"));
        btnWarnCommandRef.addActionListener(new TabSetupDiskWarning_btnWarnCommandRef_actionAdapter(this));
        jPanel3.setLayout(gridBagLayout);
        btnStopTest.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningBtn.StopTest"));
        btnStopTest.addActionListener(new TabSetupDiskWarning_btnStopTest_actionAdapter(this));
        pnlStopMail.setLayout(gridBagLayout);
        txtWarnMailTo.setText(diskData.getWarningSmtpToAddress());
        txtWarnMailTo.addKeyListener(new TabSetupDiskWarning_txtWarnMailTo_keyAdapter(this));
        txtStopServer.setText(diskData.getStopSmtpServer());
        txtStopServer.addKeyListener(new TabSetupDiskWarning_txtStopServer_keyAdapter(this));
        // The stored int is boxed into an Integer, the same type as the model's bounds; getData
        // later relies on this value's string form being a plain integer.
        smWarnSize.setValue(new Integer(diskData.getWarningDiskSize()));
        spiWarnSize.setPreferredSize(new Dimension(163, 24));
        spiWarnSize.addKeyListener(new TabSetupDiskWarning_spiWarnSize_keyAdapter(this));
        // Both a key listener and a change listener are attached to each spinner; the matching
        // handlers below only call notifyChange.
        spiWarnSize.addChangeListener(new TabSetupDiskWarning_spiWarnSize_changeAdapter(this));
        txtWarnMailFrom.setText(diskData.getWarningSmtpFromAddress());
        txtWarnMailFrom.addKeyListener(new TabSetupDiskWarning_txtWarnMailFrom_keyAdapter(this));
        // pnlStop and pnlWarning carry the titled borders created at the top of this method.
        pnlStop.setBorder(ttlStop);
        pnlStop.setLayout(gridBagLayout);
        pnlBase.setLayout(gridBagLayout);
        rbtnWarnMail.addActionListener(new TabSetupDiskWarning_rbtnWarnMail_actionAdapter(this));
        rbtnWarnMail.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningRbtn.WarnMail"));
        rbtnWarnMail.addActionListener(new TabSetupDiskWarning_rbtnWarnMail_actionAdapter(this));
        rbtnStopDialog.addActionListener(new TabSetupDiskWarning_rbtnStopDialog_actionAdapter(this));
        rbtnStopDialog.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningRbtn.StopDialog"));
        rbtnStopDialog.addActionListener(new TabSetupDiskWarning_rbtnStopDialog_actionAdapter(this));
        rbtnStopCommand.addActionListener(new TabSetupDiskWarning_rbtnStopCommand_actionAdapter(this));
        rbtnStopCommand.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningRbtn.StopCommand"));
        rbtnStopCommand.addActionListener(new TabSetupDiskWarning_rbtnStopCommand_actionAdapter(this));
        lblStopSendName.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.StopSendName"));
        txtWarnCommand.setText(diskData.getWarningExternalCommandPath());
        txtWarnCommand.addKeyListener(new TabSetupDiskWarning_txtWarnCommand_keyAdapter(this));
        lblStopDisk.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.StopDisk"));
        btnStopMailRef.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningBtn.StopMailRef"));
        btnStopMailRef.addActionListener(new TabSetupDiskWarning_btnStopMailRef_actionAdapter(this));
        spiStopSize.setPreferredSize(new Dimension(163, 24));
        smStopSize.setValue(new Integer(diskData.getStopDiskSize()));
        spiStopSize.addKeyListener(new TabSetupDiskWarning_spiStopSize_keyAdapter(this));
        spiStopSize.addChangeListener(new TabSetupDiskWarning_spiStopSize_changeAdapter(this));
        txtStopSendName.setText(diskData.getStopSmtpFromName());
        txtStopSendName.addKeyListener(new TabSetupDiskWarning_txtStopSendName_keyAdapter(this));
        lblStopTitle.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.StopTitle"));
        pnlStopCommand.setLayout(gridBagLayout);
        lblStopWhen.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.StopWhen"));
        rbtnStopMail.addActionListener(new TabSetupDiskWarning_rbtnStopMail_actionAdapter(this));
        rbtnStopMail.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningRbtn.StopMail"));
        rbtnStopMail.addActionListener(new TabSetupDiskWarning_rbtnStopMail_actionAdapter(this));
        txtWarnSendName.setText(diskData.getWarningSmtpFromName());
        txtWarnSendName.addKeyListener(new TabSetupDiskWarning_txtWarnSendName_keyAdapter(this));
        rbtnWarnCommand.addActionListener(new TabSetupDiskWarning_rbtnWarnCommand_actionAdapter(this));
        rbtnWarnCommand.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningRbtn.WarnCommand"));
        rbtnWarnCommand.addActionListener(new TabSetupDiskWarning_rbtnWarnCommand_actionAdapter(this));
        pnlWarning.setBorder(ttlWarning);
        pnlWarning.setLayout(gridBagLayout);
        lblWarnMailFrom.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.WarnMailFrom"));
        lblWarnServer.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.WarnServer"));
        lblWarnMailTo.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.WarnMailTo"));
        lblStopMailFrom.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningLbl.StopMailFrom"));
        txtWarnFile.setText(diskData.getWarningSmtpAttachFilePath());
        txtWarnFile.addKeyListener(new TabSetupDiskWarning_txtWarnFile_keyAdapter(this));
        txtWarnTitle.setText(diskData.getWarningSmtpSubject());
        txtWarnTitle.addKeyListener(new TabSetupDiskWarning_txtWarnTitle_keyAdapter(this));
        btnWarnMailRef.setText(SACViewerCommonInfo.RES.getString("TabSetupDiskWarningBtn.WarnMailRef"));
        btnWarnMailRef.addActionListener(new TabSetupDiskWarning_btnWarnMailRef_actionAdapter(this));
        txtStopTitle.setText(diskData.getStopSmtpSubject());
        txtStopTitle.addKeyListener(new TabSetupDiskWarning_txtStopTitle_keyAdapter(this));
        // 通知方法: 1=ダイアログ, 2=外部コマンド, それ以外=メール
        if (diskData.getWarningNotifyOperation() == 1) {
            rbtnWarnDialog.setSelected(true);
            setPanel(pnlWarnCommand, false);
            setPanel(pnlWarnMail, false);
        } else if (diskData.getWarningNotifyOperation() == 2) {
            rbtnWarnCommand.setSelected(true);
            setPanel(pnlWarnCommand, true);
            setPanel(pnlWarnMail, false);
        } else {
            rbtnWarnMail.setSelected(true);
            setPanel(pnlWarnCommand, false);
            setPanel(pnlWarnMail, true);
        }
        // The stop section uses the same code mapping as the warning section above: 1 dialog, 2
        // command, anything else mail.
        if (diskData.getStopNotifyOperation() == 1) {
            rbtnStopDialog.setSelected(true);
            setPanel(pnlStopCommand, false);
            setPanel(pnlStopMail, false);
        } else if (diskData.getStopNotifyOperation() == 2) {
            rbtnStopCommand.setSelected(true);
            setPanel(pnlStopCommand, true);
            setPanel(pnlStopMail, false);
        } else {
            rbtnStopMail.setSelected(true);
            setPanel(pnlStopCommand, false);
            setPanel(pnlStopMail, true);
        }
        // The tab holds only the scroll pane, which fills the tab with weight 1.0 in both
        // directions inside a 10-pixel margin.
        this.setLayout(gridBagLayout);
        this.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        // The scroll pane has no border of its own, so only the titled section borders show.
        jScrollPane1.setBorder(null);
        jScrollPane1.getViewport().add(pnlBase, null);
        // pnlStop sits in row 1 with weighty 1 but fills only horizontally and anchors north-west.
        // Extra height therefore becomes empty space below it, and both sections stay packed at
        // the top. pnlWarning in row 0 has weighty 0.
        pnlBase.add(pnlStop, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        pnlBase.add(pnlWarning, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Row 0 of each section reads label, spinner, label, so lblStopWhen is the text that
        // follows the size value; row 1 holds jPanel3 spanning all three columns.
        pnlStop.add(lblStopDisk, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlStop.add(spiStopSize, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        pnlStop.add(lblStopWhen, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlStop.add(jPanel3, new GridBagConstraints(0, 1, 3, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(rbtnStopDialog, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        jPanel3.add(rbtnStopCommand, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        // Sub-panels are indented 25 pixels on the left so they appear under the radio button that
        // controls them.
        jPanel3.add(pnlStopCommand, new GridBagConstraints(0, 2, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 25, 0, 10), 0, 0));
        // Only the text field has weightx 1, so it takes all extra width while the browse and test
        // buttons keep their preferred size.
        pnlStopCommand.add(txtStopCommand, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlStopCommand.add(btnStopCommandRef, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 2, 5, 2), 0, 0));
        pnlStopCommand.add(btnStopTest, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 2, 5, 2), 0, 0));
        jPanel3.add(rbtnStopMail, new GridBagConstraints(0, 3, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        jPanel3.add(pnlStopMail, new GridBagConstraints(0, 4, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 25, 0, 10), 0, 0));
        pnlStopMail.add(lblStopServer, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        // The mail grid has four columns. The server, to-address and subject fields span columns 1
        // to 3, while row 1 puts the sender name and the from-address side by side.
        pnlStopMail.add(txtStopServer, new GridBagConstraints(1, 0, 3, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlStopMail.add(lblStopSendName, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlStopMail.add(txtStopSendName, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlStopMail.add(lblStopMailFrom, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlStopMail.add(txtStopMailFrom, new GridBagConstraints(3, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlStopMail.add(lblStopMailTo, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlStopMail.add(txtStopMailTo, new GridBagConstraints(1, 2, 3, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlStopMail.add(lblStopTitle, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlStopMail.add(txtStopTitle, new GridBagConstraints(1, 3, 3, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlStopMail.add(lblStopFile, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        // The attachment field spans columns 1 and 2 so the browse button can take column 3 on the
        // same row.
        pnlStopMail.add(txtStopFile, new GridBagConstraints(1, 4, 2, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlStopMail.add(btnStopMailRef, new GridBagConstraints(3, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 2, 5, 2), 0, 0));
        // The warning section repeats the stop section's layout, cell for cell, with its own
        // controls.
        pnlWarning.add(lblWarnDisk, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlWarning.add(spiWarnSize, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        pnlWarning.add(lblWarnWhen, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlWarning.add(jPanel2, new GridBagConstraints(0, 1, 3, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(rbtnWarnDialog, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        jPanel2.add(rbtnWarnCommand, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        jPanel2.add(pnlWarnCommand, new GridBagConstraints(0, 2, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 25, 0, 10), 0, 0));
        pnlWarnCommand.add(txtWarnCommand, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlWarnCommand.add(btnWarnCommandRef, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 2, 5, 2), 0, 0));
        pnlWarnCommand.add(btnWarnTest, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 2, 5, 2), 0, 0));
        jPanel2.add(rbtnWarnMail, new GridBagConstraints(0, 3, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        jPanel2.add(pnlWarnMail, new GridBagConstraints(0, 4, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 25, 0, 10), 0, 0));
        pnlWarnMail.add(lblWarnServer, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlWarnMail.add(txtWarnServer, new GridBagConstraints(1, 0, 3, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlWarnMail.add(lblWarnSendName, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlWarnMail.add(txtWarnSendName, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlWarnMail.add(lblWarnMailFrom, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlWarnMail.add(txtWarnMailFrom, new GridBagConstraints(3, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlWarnMail.add(lblWarnMailTo, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlWarnMail.add(txtWarnMailTo, new GridBagConstraints(1, 2, 3, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlWarnMail.add(lblWarnTitle, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlWarnMail.add(txtWarnTitle, new GridBagConstraints(1, 3, 3, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlWarnMail.add(lblWarnFile, new GridBagConstraints(0, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlWarnMail.add(txtWarnFile, new GridBagConstraints(1, 4, 2, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlWarnMail.add(btnWarnMailRef, new GridBagConstraints(3, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 2, 5, 2), 0, 0));
        // Grouping comes last; exactly one button per group was already selected above, and adding
        // them to the group keeps that selection.
        btngStop.add(rbtnStopDialog);
        btngStop.add(rbtnStopCommand);
        btngStop.add(rbtnStopMail);
        btngWarning.add(rbtnWarnDialog);
        btngWarning.add(rbtnWarnCommand);
        btngWarning.add(rbtnWarnMail);
    }

    /**
     * 入力したディスク警告設定情報を取得します。
     * 
     * @return ディスク警告設定情報
     */
    public SACDiskWarningSettingData getData() {
        // 全てのデータを設定
        SACDiskWarningSettingData diskData = new SACDiskWarningSettingData();
        // The spinner's Integer value is converted through its string form; for example, a value
        // of 500 becomes the int 500.
        diskData.setWarningDiskSize(Integer.parseInt(spiWarnSize.getValue().toString()));
        // Maps the radio selection to 1 for dialog and 2 for command. jbInit always selects one
        // button and the group keeps one selected, so the else branch means mail and yields 3.
        if (rbtnWarnDialog.isSelected()) {
            diskData.setWarningNotifyOperation(1);
        } else if (rbtnWarnCommand.isSelected()) {
            diskData.setWarningNotifyOperation(2);
        } else {
            diskData.setWarningNotifyOperation(3);
        }
        // Every text is copied whatever operation is chosen, so command and mail settings are kept
        // even while their panel is hidden.
        diskData.setWarningExternalCommandPath(txtWarnCommand.getText());
        diskData.setWarningSmtpServer(txtWarnServer.getText());
        diskData.setWarningSmtpFromName(txtWarnSendName.getText());
        diskData.setWarningSmtpFromAddress(txtWarnMailFrom.getText());
        diskData.setWarningSmtpToAddress(txtWarnMailTo.getText());
        diskData.setWarningSmtpSubject(txtWarnTitle.getText());
        diskData.setWarningSmtpAttachFilePath(txtWarnFile.getText());

        // The stop values are gathered in the same order and with the same operation codes as the
        // warning values above.
        diskData.setStopDiskSize(Integer.parseInt(spiStopSize.getValue().toString()));
        if (rbtnStopDialog.isSelected()) {
            diskData.setStopNotifyOperation(1);
        } else if (rbtnStopCommand.isSelected()) {
            diskData.setStopNotifyOperation(2);
        } else {
            diskData.setStopNotifyOperation(3);
        }
        diskData.setStopExternalCommandPath(txtStopCommand.getText());
        diskData.setStopSmtpServer(txtStopServer.getText());
        diskData.setStopSmtpFromName(txtStopSendName.getText());
        diskData.setStopSmtpFromAddress(txtStopMailFrom.getText());
        diskData.setStopSmtpToAddress(txtStopMailTo.getText());
        diskData.setStopSmtpSubject(txtStopTitle.getText());
        diskData.setStopSmtpAttachFilePath(txtStopFile.getText());
        
        // A new object is built on each call, so later edits in the tab do not alter a value
        // already returned.
        return diskData;

    }

    /**
     * リスナーを追加します。
     * 
     * @param listener 追加するリスナー
     */
    public void addDialogSetupApplyListener(DialogSetupApplyListener listener) {
        // Only one listener is held; adding another one replaces the previous listener.
        this.listener = listener;
    }

    /**
     * リスナーを削除します。
     */
    public void removeDialogSetupApplyListener() {
        // Clears the single listener; every change handler below calls it directly, so a listener
        // must be registered again before the user edits anything.
        listener = null;
    }

    /**
     * Hides or shows a sub-panel; GridBagLayout skips invisible components, so the section shrinks
     * or grows to match.
     */
    private void setPanel(JPanel panel, boolean visible) {
        panel.setVisible(visible);
    }

    /**
     * A dialog needs no extra input, so both sub-panels of the warning section are hidden.
     */
    void rbtnWarnDialog_actionPerformed(ActionEvent e) {
        setPanel(pnlWarnCommand, false);
        setPanel(pnlWarnMail, false);
        // Hiding and re-showing the whole tab makes Swing lay it out again, so the section resizes
        // around the changed sub-panel.
        setVisible(false);
        setVisible(true);
        listener.notifyChange();
    }

    /**
     * Shows only the command sub-panel; the mail fields keep their text while hidden and still
     * reach getData.
     */
    void rbtnWarnCommand_actionPerformed(ActionEvent e) {
        setPanel(pnlWarnCommand, true);
        setPanel(pnlWarnMail, false);
        setVisible(false);
        setVisible(true);
        listener.notifyChange();
    }

    /**
     * Shows only the mail sub-panel; the command text is kept while hidden.
     */
    void rbtnWarnMail_actionPerformed(ActionEvent e) {
        setPanel(pnlWarnCommand, false);
        setPanel(pnlWarnMail, true);
        setVisible(false);
        setVisible(true);
        listener.notifyChange();
    }

    /**
     * Stop-section counterpart of the dialog handler: both stop sub-panels are hidden.
     */
    void rbtnStopDialog_actionPerformed(ActionEvent e) {
        setPanel(pnlStopCommand, false);
        setPanel(pnlStopMail, false);
        setVisible(false);
        setVisible(true);
        listener.notifyChange();
    }

    /**
     * Shows only the stop command sub-panel, then re-lays out the tab and notifies the listener.
     */
    void rbtnStopCommand_actionPerformed(ActionEvent e) {
        setPanel(pnlStopCommand, true);
        setPanel(pnlStopMail, false);
        setVisible(false);
        setVisible(true);
        listener.notifyChange();
    }

    /**
     * Shows only the stop mail sub-panel, then re-lays out the tab and notifies the listener.
     */
    void rbtnStopMail_actionPerformed(ActionEvent e) {
        setPanel(pnlStopCommand, false);
        setPanel(pnlStopMail, true);
        setVisible(false);
        setVisible(true);
        listener.notifyChange();
    }

    /**
     * This and each handler down to txtStopFile_keyTyped only tell the listener that an input
     * changed; no values are passed, and the listener has to read them through getData.
     */
    void spiWarnSize_stateChanged(ChangeEvent e) {
        listener.notifyChange();
    }

    void spiWarnSize_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtWarnCommand_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtWarnServer_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtWarnSendName_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtWarnMailFrom_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtWarnMailTo_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtWarnTitle_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtWarnFile_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void spiStopSize_stateChanged(ChangeEvent e) {
        listener.notifyChange();
    }

    void spiStopSize_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtStopCommand_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtStopServer_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtStopSendName_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtStopMailFrom_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtStopMailTo_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtStopTitle_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    void txtStopFile_keyTyped(KeyEvent e) {
        listener.notifyChange();
    }

    /**
     * Lets the user pick the warning command. On approval, an existing file's path replaces the
     * field and the listener is notified. A missing file shows the Viewer.File.NotFound error with
     * the path and leaves the field as it was. Cancel does nothing.
     */
    void btnWarnCommandRef_actionPerformed(ActionEvent e) {
        if (eChooser == null) {
            eChooser = new JFileChooser();
        }
        // ダイアログの表示
        int returnVal = eChooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = eChooser.getSelectedFile();
            // The existence check is needed because the chooser can return a typed name that does
            // not exist on disk.
            if (file.exists()) {
                txtWarnCommand.setText(file.getPath());
                listener.notifyChange();
            } else {
                // The chosen path becomes the message argument, so the error dialog can name the
                // file it could not find.
                Object[] msgValue = {file.getPath()};
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.File.NotFound", msgValue);
                SACViewerDialog.showErrorDlg(mre);
            }
        }
    }

    /**
     * Same flow for the stop command; it reuses eChooser, so it opens wherever the warning command
     * browse left off.
     */
    void btnStopCommandRef_actionPerformed(ActionEvent e) {
        if (eChooser == null) {
            eChooser = new JFileChooser();
        }
        // ダイアログの表示
        int returnVal = eChooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = eChooser.getSelectedFile();
            if (file.exists()) {
                txtStopCommand.setText(file.getPath());
                listener.notifyChange();
            } else {
                Object[] msgValue = {file.getPath()};
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.File.NotFound", msgValue);
                SACViewerDialog.showErrorDlg(mre);
            }
        }
    }

    /**
     * Attachment browse for the warning mail, with the same existence check and error dialog,
     * using aChooser.
     */
    void btnWarnMailRef_actionPerformed(ActionEvent e) {
        if (aChooser == null) {
            aChooser = new JFileChooser();
        }
        // ダイアログの表示
        int returnVal = aChooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = aChooser.getSelectedFile();
            if (file.exists()) {
                txtWarnFile.setText(file.getPath());
                listener.notifyChange();
            } else {
                Object[] msgValue = {file.getPath()};
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.File.NotFound", msgValue);
                SACViewerDialog.showErrorDlg(mre);
            }
        }
    }

    /**
     * Attachment browse for the stop mail; it shares aChooser with the warning attachment button.
     */
    void btnStopMailRef_actionPerformed(ActionEvent e) {
        if (aChooser == null) {
            aChooser = new JFileChooser();
        }
        // ダイアログの表示
        int returnVal = aChooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = aChooser.getSelectedFile();
            if (file.exists()) {
                txtStopFile.setText(file.getPath());
                listener.notifyChange();
            } else {
                Object[] msgValue = {file.getPath()};
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.File.NotFound", msgValue);
                SACViewerDialog.showErrorDlg(mre);
            }
        }
    }

    /**
     * Runs the warning command only when the field is non-empty. The process is started and not
     * waited for, so its exit status and output are not checked. Only an IOException raised while
     * starting it shows the NotExecute error with the command text. The listener is not notified.
     */
    void btnWarnTest_actionPerformed(ActionEvent e) {
        if (txtWarnCommand.getText().length() > 0) {
            try {
                // Runtime.exec(String) splits the text at whitespace into a program and its
                // arguments, so a path containing spaces is split as well.
                Runtime.getRuntime().exec(txtWarnCommand.getText());
            } catch (IOException ioe) {
                Object[] msgValue = {txtWarnCommand.getText()};
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.SetupDiskWarning.NotExecute", msgValue);
                SACViewerDialog.showErrorDlg(mre);
            }
        }
    }

    /**
     * Same test for the stop command: it runs only on non-empty text, and only a failure to start
     * it shows an error.
     */
    void btnStopTest_actionPerformed(ActionEvent e) {
        if (txtStopCommand.getText().length() > 0) {
            try {
                Runtime.getRuntime().exec(txtStopCommand.getText());
            } catch (IOException ioe) {
                Object[] msgValue = {txtStopCommand.getText()};
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.SetupDiskWarning.NotExecute", msgValue);
                SACViewerDialog.showErrorDlg(mre);
            }
        }
    }
}
