/*
 * Settings dialog that loads all settings through SACXMLAccess, lets the user edit them in one tab
 * per area and writes them back. jbInit reads the XML first, hands each data object to its tab,
 * then lays out the tabs and buttons. Each tab reports edits through a
 * DialogSetup_Apply_KeyTypeAdapter, which enables Apply. Apply and OK both collect every tab's
 * data in writeXML and save it in one write, and Cancel disposes the dialog without saving
 * anything not already applied.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jp.co.cydelix.nms.sac.common.SACDBOperateSettingData;
import jp.co.cydelix.nms.sac.common.SACDiskWarningSettingData;
import jp.co.cydelix.nms.sac.common.SACExternalCommandData;
import jp.co.cydelix.nms.sac.common.SACLimitInfo;
import jp.co.cydelix.nms.sac.common.SACPingSettingData;
import jp.co.cydelix.nms.sac.common.SACServerSettingData;
import jp.co.cydelix.nms.sac.common.SACTaskSettingData;
import jp.co.cydelix.nms.sac.common.SACTelnetSettingData;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

public class DialogSetup extends JDialog {

    JPanel panel1 = new JPanel();
    JTabbedPane tpnSetup = new JTabbedPane();
    JPanel pnlButton = new JPanel();
    BorderLayout borderLayout = new BorderLayout();
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();
    JButton btnApply = new JButton();

    TabSetupPing tabPing = null;
    TabSetupTelnet tabTelnet = null;
    TabSetupDiskWarning tabDisk = null;
    TabSetupDBOperate tabDBOperate = null;
    TabSetupServer tabServer = null;
    TabSetupExternalCmd tabExternalCmd = null;
    TabSetupTask tabTask = null;

    /**
     * Holds the settings read in jbInit; writeXML puts the edited values back into this same
     * instance before writing.
     */
    SACXMLAccess xmlAccess = null;

    public DialogSetup(JFrame parent, String title, boolean modal) {
        super(parent, title, modal);
        try {
            jbInit();
            pack();
        } catch(Exception ex) {
        }
    }

    public DialogSetup() {
        // Creates the dialog with no parent, non-modal, with its title taken from the resource
        // bundle.
        this(null, SACViewerCommonInfo.RES.getString("WindowTitle.DialogSetup"), false);
    }

    private void jbInit() throws Exception {
        // The read happens before the getters below, so the tabs are built from the loaded
        // settings.
        xmlAccess = new SACXMLAccess();
        xmlAccess.readXML();

        SACPingSettingData pingData = xmlAccess.getSACPingSettingData();
        SACTelnetSettingData telnetData = xmlAccess.getSACTelnetSettingData();
        SACDiskWarningSettingData diskData = xmlAccess.getSACDiskWarningSettingData();
        SACDBOperateSettingData dbOperateData = xmlAccess.getSACDBOperateSettingData();
        SACServerSettingData serverData = xmlAccess.getSACServerSettingData();
        SACExternalCommandData externalData = xmlAccess.getExternalCommandData();
        SACTaskSettingData taskData = xmlAccess.getTaskSettingData();
        SACLimitInfo limitInfo = xmlAccess.getSACLimitInfo();

        tabPing = new TabSetupPing(pingData);
        tabTelnet = new TabSetupTelnet(telnetData);
        tabDisk = new TabSetupDiskWarning(diskData);
        tabDBOperate = new TabSetupDBOperate(dbOperateData);
        tabServer = new TabSetupServer(serverData);
        tabExternalCmd = new TabSetupExternalCmd(externalData);
        tabTask = new TabSetupTask(taskData, limitInfo);

        panel1.setLayout(borderLayout);
        btnOK.setText(SACViewerCommonInfo.RES.getString("DialogSetupBtn.OK"));
        btnOK.addActionListener(new DialogSetup_btnOK_actionAdapter(this));
        btnCancel.setText(SACViewerCommonInfo.RES.getString("DialogSetupBtn.Cancel"));
        btnCancel.addActionListener(new DialogSetup_btnCancel_actionAdapter(this));
        // Apply starts disabled, and only apply_notifyChange enables it, when a tab reports an
        // edit.
        btnApply.setEnabled(false);
        btnApply.setText(SACViewerCommonInfo.RES.getString("DialogSetupBtn.Apply"));
        btnApply.addActionListener(new DialogSetup_btnApply_actionAdapter(this));
        tabDisk.setLocale(Locale.getDefault());
        tabDisk.setAlignmentX((float) 0.5);
        tabDisk.setDebugGraphicsOptions(0);
        // Gives the disk tab a fixed 500 by 340 preferred and maximum size, which pack takes into
        // account when sizing the dialog.
        tabDisk.setMaximumSize(new Dimension(500, 340));
        tabDisk.setPreferredSize(new Dimension(500, 340));
        getContentPane().add(panel1);

        // サーバ設定タブは画面に表示しない
        tpnSetup.add(tabPing, SACViewerCommonInfo.RES.getString("DialogSetupTpn.Ping"));
        tpnSetup.add(tabTelnet, SACViewerCommonInfo.RES.getString("DialogSetupTpn.TELNET"));
        tpnSetup.add(tabDisk, SACViewerCommonInfo.RES.getString("DialogSetupTpn.Disk"));
        tpnSetup.add(tabDBOperate, SACViewerCommonInfo.RES.getString("DialogSetupTpn.DBOperate"));
        tpnSetup.add(tabExternalCmd, SACViewerCommonInfo.RES.getString("DialogSetupTpn.ExternalCmd"));
        tpnSetup.add(tabTask, SACViewerCommonInfo.RES.getString("DialogSetupTpn.Task"));

        // Every tab, including the hidden server tab, gets its own adapter that calls
        // apply_notifyChange on this dialog.
        tabPing.addDialogSetupApplyListener(new DialogSetup_Apply_KeyTypeAdapter(this));
        tabTelnet.addDialogSetupApplyListener(new DialogSetup_Apply_KeyTypeAdapter(this));
        tabDisk.addDialogSetupApplyListener(new DialogSetup_Apply_KeyTypeAdapter(this));
        tabDBOperate.addDialogSetupApplyListener(new DialogSetup_Apply_KeyTypeAdapter(this));
        tabServer.addDialogSetupApplyListener(new DialogSetup_Apply_KeyTypeAdapter(this));
        tabExternalCmd.addDialogSetupApplyListener(new DialogSetup_Apply_KeyTypeAdapter(this));
        tabTask.addDialogSetupApplyListener(new DialogSetup_Apply_KeyTypeAdapter(this));

        pnlButton.add(btnOK, null);
        pnlButton.add(btnCancel, null);
        pnlButton.add(btnApply, null);
        panel1.add(tpnSetup, BorderLayout.CENTER);
        panel1.add(pnlButton, BorderLayout.SOUTH);
    }

    /**
     * Collects data from all seven tabs plus the task tab's limit info, stores each into
     * xmlAccess, then writes once. The server tab is never shown, so its part is whatever
     * tabServer.getData returns for the settings it was built with.
     */
    private void writeXML() {
        SACPingSettingData pingData = tabPing.getData();
        SACTelnetSettingData telnetData = tabTelnet.getData();
        SACDiskWarningSettingData diskData = tabDisk.getData();
        SACDBOperateSettingData dbOperateData = tabDBOperate.getData();
        SACServerSettingData serverData = tabServer.getData();
        SACExternalCommandData externalData = tabExternalCmd.getData();
        SACTaskSettingData taskData = tabTask.getData();
        SACLimitInfo limitInfo = tabTask.getLimitInfo();

        xmlAccess.setSACPingSettingData(pingData);
        xmlAccess.setSACTelnetSettingData(telnetData);
        xmlAccess.setSACDiskWarningSettingData(diskData);
        xmlAccess.setSACDBOperateSettingData(dbOperateData);
        xmlAccess.setSACServerSettingData(serverData);
        xmlAccess.setExternalCommandData(externalData);
        xmlAccess.setTaskSettingData(taskData);
        xmlAccess.setSACLimitInfo(limitInfo);

        xmlAccess.writeXML();
    }

    void btnOK_actionPerformed(ActionEvent e) {
        // Saves before disposing, so pressing OK after Apply writes the settings a second time.
        writeXML();
        this.dispose();
    }

    void btnCancel_actionPerformed(ActionEvent e) {
        // Nothing is written here: edits made since the last Apply are dropped, while applied ones
        // stay saved.
        this.dispose();
    }


    void btnApply_actionPerformed(ActionEvent e) {
        writeXML();
        // After saving, Apply is disabled until the next edit and Cancel is relabelled Close,
        // since there is nothing unsaved left to cancel.
        btnApply.setEnabled(false);
        btnCancel.setText(SACViewerCommonInfo.RES.getString("DialogSetupBtn.Close"));
    }

    void apply_notifyChange() {
        btnApply.setEnabled(true);
        // Restores the Cancel label because there are now unsaved edits that closing would
        // discard.
        btnCancel.setText(SACViewerCommonInfo.RES.getString("DialogSetupBtn.Cancel"));
    }
}
