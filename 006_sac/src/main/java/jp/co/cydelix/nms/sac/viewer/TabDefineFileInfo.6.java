package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileController;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileParentEvent;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileParentEventListener;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;

/**
 * Tab for the file definition settings: firmware, patch, help, config and other files, plus the
 * options for setting and deleting them. Files chosen here are copied into the HTTP, TFTP and FTP
 * root directories read from the transfer server settings.
 */
public class TabDefineFileInfo extends TabDefineBase
{

    TabDefineFileInfo_ActionAdapter actAdapter = null;
    TabDefineFileInfo_keyAdapter keyAdapter = null;
    TabDefineFileInfo_otherTableModelEvent otherTableListener = null;
    /**
     * Fields below start empty and are filled by ConfigFileListener when a config file event of
     * type 10 arrives.
     */
    private ConfigFileController config = null;
    private String configSize = "";
    private String configFileName = "";

    JCheckBox chbFirm = new JCheckBox();
    JCheckBox chbPatch = new JCheckBox();
    JCheckBox chbHelp = new JCheckBox();
    JCheckBox chbConfig = new JCheckBox();
    JCheckBox chbOther = new JCheckBox();
    JCheckBox chbSetFirm = new JCheckBox();
    JCheckBox chbSetPatch = new JCheckBox();
    JCheckBox chbSetConfig = new JCheckBox();
    JCheckBox chbDeleteFirm = new JCheckBox();
    JCheckBox chbDeletePatch = new JCheckBox();
    JCheckBox chbDeleteConfig = new JCheckBox();
    JButton btnImport = new JButton();
    JButton btnFirmRef = new JButton();
    JButton btnPatchRef = new JButton();
    JButton btnHelpRef = new JButton();
    JButton btnConfigRef = new JButton();
    JButton btnOtherAdd = new JButton();
    JButton btnOtherDel = new JButton();
    JTextField txtFirmFile = new JTextField();
    JTextField txtFirmSize = new JTextField();
    JTextField txtFirmVer = new JTextField();
    JTextField txtPatchSize = new JTextField();
    JTextField txtPatchFile = new JTextField();
    JTextField txtPatchVer = new JTextField();
    JTextField txtHelpFile = new JTextField();
    JTextField txtHelpSize = new JTextField();
    JTextField txtConfigFile = new JTextField();
    JTextField txtConfigSize = new JTextField();
    /**
     * Created elsewhere before setTableModelEvent() is called, which attaches a listener to it.
     */
    DefaultTableModel tModelOtherFile = null;
    JButton btnAllCheck = new JButton();
    JButton btnAllClear = new JButton();
    JRadioButton rbtnFirmPref = new JRadioButton();
    JRadioButton rbtnFirmTemp = new JRadioButton();
    JRadioButton rbtnPatchPref = new JRadioButton();
    JRadioButton rbtnPatchTemp = new JRadioButton();
    JRadioButton rbtnConfigDelSet = new JRadioButton();
    JRadioButton rbtnConfigDelReboot = new JRadioButton();
    private JPanel pnlSetFirmParameter = null;
    private JLabel lblSetFirmActive = null;
    private JLabel lblSetFirmStandby = null;

    /**
     * True only when newFile exists on disk and its path string equals orgFile's path, ignoring
     * case. The paths are compared as given, not resolved, so "a/../b" and "b" count as different
     * files.
     */
    private boolean checkSameFile(File orgFile, File newFile)
    {
        boolean ret = false;

        if (newFile.exists())
        {
            String orgPath = orgFile.getPath();
            String newPath = newFile.getPath();

            if (orgPath.equalsIgnoreCase(newPath))
            {
                ret = true;
            }
            else
            {
                ret = false;
            }
        }
        else
        {
            ret = false;
        }

        return ret;
    }

    /**
     * Streams the input into newFile through a 256-byte buffer, creating or overwriting the file.
     * On success it flushes and closes the output and also closes the input, so the caller must
     * not reuse the stream. On any exception it shows a copy-failed error dialog naming the target
     * file and returns false instead of throwing.
     */
    private boolean copyFile(InputStream input, File newFile)
    {
        try
        {
            FileOutputStream output = new FileOutputStream(newFile);

            final int bufSize = 256;
            byte[] buf = new byte[bufSize];
            int len = -1;

            while ((len = input.read(buf)) != -1)
            {
                output.write(buf, 0, len);
            }
            output.flush();
            output.close();
            input.close();

            return true;
        }
        catch (Exception e)
        {
            SACMsgResEvent mre = new SACMsgResEvent();
            mre.setMsgKey("Viewer.DefineFile.CopyFailed");

            Object[] msgValue ={ newFile.getName() };

            mre.setMsgValue(msgValue);
            SACViewerDialog.showErrorDlg(mre);

            return false;
        }
    }

    /**
     * Tries all three copies in turn, HTTP then TFTP then FTP, even when an earlier one fails.
     * Returns false only when every copy fails, so a single success counts as success. A
     * destination with an empty path counts as a failed copy.
     */
    private boolean copyFileToServer(File fileHTTP, File fileTFTP, File fileFTP)
    {
        boolean resHTTP = copyFileHTTP(fileHTTP);
        boolean resTFTP = copyFileTFTP(fileTFTP);
        boolean resFTP = copyFileFTP(fileFTP);

        if (!resHTTP && !resTFTP && !resFTP)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Target file name is the configured directory plus the source file's name, so an existing
     * file of that name in the directory is overwritten.
     */
    private boolean copyFileHTTP(File orgFile)
    {
        String dirPath = getPathHTTP();
        if (dirPath.equals(""))
        {
            return false;
        }

        String newFileName = dirPath
            + SACCommonInfo.FILE_SEPARATOR + orgFile.getName();
        File newFile = new File(newFileName);

        return copyFile(orgFile, newFile);
    }

    private boolean copyFileTFTP(File orgFile)
    {
        String dirPath = getPathTFTP();
        if (dirPath.equals(""))
        {
            return false;
        }

        String newFileName = dirPath
            + SACCommonInfo.FILE_SEPARATOR + orgFile.getName();
        File newFile = new File(newFileName);

        return copyFile(orgFile, newFile);
    }

    private boolean copyFileFTP(File orgFile)
    {
        String dirPath = getPathFTP();
        if (dirPath.equals(""))
        {
            return false;
        }

        String newFileName = dirPath
            + SACCommonInfo.FILE_SEPARATOR + orgFile.getName();
        File newFile = new File(newFileName);

        return copyFile(orgFile, newFile);
    }

    /**
     * Rereads the transfer server XML on every call. Returns "" when no server data is present,
     * and callers treat "" as no destination.
     */
    public String getPathHTTP()
    {
        SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess();
        xml.readXML();
        if (xml.readServerData() == null)
        {
            return "";
        }

        return getCopyPath(xml, xml.readServerData().getHttpRootDirPath());
    }

    public String getPathTFTP()
    {
        SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess();
        xml.readXML();
        if (xml.readServerData() == null)
        {
            return "";
        }

        return getCopyPath(xml, xml.readServerData().getTftpRootDirPath());
    }

    /**
     * Unlike the HTTP and TFTP paths, the FTP root is returned as stored, with no ROOT
     * subdirectory added.
     */
    public String getPathFTP()
    {
        SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess();
        xml.readXML();
        if (xml.readServerData() == null)
        {
            return "";
        }

        return xml.readServerData().getFtpRootDirPath();
    }

    /**
     * When the transfer server settings say the SAC server is used, copies go into a ROOT
     * subdirectory of the configured root. For example, with "/" as separator, a root of
     * "/srv/http" becomes "/srv/http/ROOT"; otherwise the root is used unchanged.
     */
    private String getCopyPath(SACTransferServerXMLAccess xml, String path)
    {
        String copyPath = "";
        if (xml.readServerData().getUseSACServer())
        {
            copyPath = path + SACCommonInfo.FILE_SEPARATOR + "ROOT";
        }
        else
        {
            copyPath = path;
        }

        return copyPath;
    }

    /**
     * Only a case-insensitive "false" gives false. Any other text, including an empty string,
     * gives true, and a null argument throws NullPointerException.
     */
    private boolean toBoolean(String str)
    {
        if (str.equalsIgnoreCase("true"))
        {
            return true;
        }
        else if (str.equalsIgnoreCase("false"))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Every control listed here must also have a matching branch in
     * TabDefineFileInfo_ActionAdapter, or its events are dropped.
     */
    private void setActAdapter()
    {
        actAdapter = new TabDefineFileInfo_ActionAdapter(this);
        chbFirm.addActionListener(actAdapter);
        chbPatch.addActionListener(actAdapter);
        chbHelp.addActionListener(actAdapter);
        chbConfig.addActionListener(actAdapter);
        chbOther.addActionListener(actAdapter);
        chbSetFirm.addActionListener(actAdapter);
        chbSetPatch.addActionListener(actAdapter);
        chbSetConfig.addActionListener(actAdapter);
        chbDeleteFirm.addActionListener(actAdapter);
        chbDeletePatch.addActionListener(actAdapter);
        chbDeleteConfig.addActionListener(actAdapter);
        btnImport.addActionListener(actAdapter);
        btnFirmRef.addActionListener(actAdapter);
        btnPatchRef.addActionListener(actAdapter);
        btnHelpRef.addActionListener(actAdapter);
        btnConfigRef.addActionListener(actAdapter);
        btnOtherAdd.addActionListener(actAdapter);
        btnOtherDel.addActionListener(actAdapter);
        btnAllCheck.addActionListener(actAdapter);
        btnAllClear.addActionListener(actAdapter);
        rbtnFirmPref.addActionListener(actAdapter);
        rbtnFirmTemp.addActionListener(actAdapter);
        rbtnPatchPref.addActionListener(actAdapter);
        rbtnPatchTemp.addActionListener(actAdapter);
        rbtnConfigDelSet.addActionListener(actAdapter);
        rbtnConfigDelReboot.addActionListener(actAdapter);
    }

    /**
     * Only the file name, size and version fields get key listeners. The other-file table reports
     * its changes through setTableModelEvent instead.
     */
    private void setKeyAdapter()
    {
        keyAdapter = new TabDefineFileInfo_keyAdapter(this);
        txtFirmFile.addKeyListener(keyAdapter);
        txtFirmSize.addKeyListener(keyAdapter);
        txtFirmVer.addKeyListener(keyAdapter);
        txtPatchFile.addKeyListener(keyAdapter);
        txtPatchSize.addKeyListener(keyAdapter);
        txtPatchVer.addKeyListener(keyAdapter);
        txtHelpFile.addKeyListener(keyAdapter);
        txtHelpSize.addKeyListener(keyAdapter);
        txtConfigFile.addKeyListener(keyAdapter);
        txtConfigSize.addKeyListener(keyAdapter);
    }

    /**
     * tModelOtherFile starts as null, so it must be created before this is called.
     */
    private void setTableModelEvent()
    {
        otherTableListener = new TabDefineFileInfo_otherTableModelEvent();
        tModelOtherFile.addTableModelListener(otherTableListener);
    }

    /**
     * Routes each event by comparing the source with each control by identity; events from any
     * other source are ignored. A new control needs both a registration in setActAdapter and a
     * branch here.
     */
    class TabDefineFileInfo_ActionAdapter implements ActionListener
    {

        TabDefineFileInfo adaptee;

        TabDefineFileInfo_ActionAdapter(TabDefineFileInfo adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source == chbFirm)
            {
                adaptee.chbFirm_actionPerformed(e);
            }
            else if (source == chbPatch)
            {
                adaptee.chbPatch_actionPerformed(e);
            }
            else if (source == chbHelp)
            {
                adaptee.chbHelp_actionPerformed(e);
            }
            else if (source == chbConfig)
            {
                adaptee.chbConfig_actionPerformed(e);
            }
            else if (source == chbOther)
            {
                adaptee.chbOther_actionPerformed(e);
            }
            else if (source == chbSetFirm)
            {
                adaptee.chbSetFirm_actionPerformed(e);
            }
            else if (source == chbSetPatch)
            {
                adaptee.chbSetPatch_actionPerformed(e);
            }
            else if (source == chbSetConfig)
            {
                adaptee.chbSetConfig_actionPerformed(e);
            }
            else if (source == chbDeleteFirm)
            {
                adaptee.chbDeleteFirm_actionPerformed(e);
            }
            else if (source == chbDeletePatch)
            {
                adaptee.chbDeletePatch_actionPerformed(e);
            }
            else if (source == chbDeleteConfig)
            {
                adaptee.chbDeleteConfig_actionPerformed(e);
            }
            else if (source == btnImport)
            {
                adaptee.btnImport_actionPerformed(e);
            }
            else if (source == btnFirmRef)
            {
                adaptee.btnFirmRef_actionPerformed(e);
            }
            else if (source == btnPatchRef)
            {
                adaptee.btnPatchRef_actionPerformed(e);
            }
            else if (source == btnHelpRef)
            {
                adaptee.btnHelpRef_actionPerformed(e);
            }
            else if (source == btnConfigRef)
            {
                adaptee.btnConfigRef_actionPerformed(e);
            }
            else if (source == btnOtherAdd)
            {
                adaptee.btnOtherAdd_actionPerformed(e);
            }
            else if (source == btnOtherDel)
            {
                adaptee.btnOtherDel_actionPerformed(e);
            }
            else if (source == btnAllCheck)
            {
                adaptee.btnAllCheck_actionPerformed(e);
            }
            else if (source == btnAllClear)
            {
                adaptee.btnAllClear_actionPerformed(e);
            }
            else if (source == rbtnFirmPref)
            {
                adaptee.rbtnFirmPref_actionPerformed(e);
            }
            else if (source == rbtnFirmTemp)
            {
                adaptee.rbtnFirmTemp_actionPerformed(e);
            }
            else if (source == rbtnPatchPref)
            {
                adaptee.rbtnPatchPref_actionPerformed(e);
            }
            else if (source == rbtnPatchTemp)
            {
                adaptee.rbtnPatchTemp_actionPerformed(e);
            }
            else if (source == rbtnConfigDelSet)
            {
                adaptee.rbtnConfigDelSet_actionPerformed(e);
            }
            else if (source == rbtnConfigDelReboot)
            {
                adaptee.rbtnConfigDelReboot_actionPerformed(e);
            }
        }
    }

    /**
     * Only keyTyped is handled, and only for the ten text fields registered in setKeyAdapter;
     * other sources are ignored.
     */
    class TabDefineFileInfo_keyAdapter extends KeyAdapter
    {

        TabDefineFileInfo adaptee;

        TabDefineFileInfo_keyAdapter(TabDefineFileInfo adaptee)
        {
            this.adaptee = adaptee;
        }

        public void keyTyped(KeyEvent e)
        {
            Object source = e.getSource();
            if (source == txtFirmFile)
            {
                adaptee.txtFirmFile_keyTyped(e);
            }
            else if (source == txtFirmSize)
            {
                adaptee.txtFirmSize_keyTyped(e);
            }
            else if (source == txtFirmVer)
            {
                adaptee.txtFirmVer_keyTyped(e);
            }
            else if (source == txtPatchFile)
            {
                adaptee.txtPatchFile_keyTyped(e);
            }
            else if (source == txtPatchSize)
            {
                adaptee.txtPatchSize_keyTyped(e);
            }
            else if (source == txtPatchVer)
            {
                adaptee.txtPatchVer_keyTyped(e);
            }
            else if (source == txtHelpFile)
            {
                adaptee.txtHelpFile_keyTyped(e);
            }
            else if (source == txtHelpSize)
            {
                adaptee.txtHelpSize_keyTyped(e);
            }
            else if (source == txtConfigFile)
            {
                adaptee.txtConfigFile_keyTyped(e);
            }
            else if (source == txtConfigSize)
            {
                adaptee.txtConfigSize_keyTyped(e);
            }
        }
    }

    /*
     * コンフィグファイル読み込み用のイベントリスナー
     */
    private class ConfigFileListener implements ConfigFileParentEventListener
    {
        public void actionPerformed(ConfigFileParentEvent e)
        {
            int eventType = e.getEventType();

            // Only event type 10 is handled; any other type is ignored and leaves this listener
            // registered.
            if (eventType == 10)
            {
                // The name and size are stored before setConfig() runs, and the same name is used
                // below as the target file name in each server directory.
                configFileName = e.getFilename();
                configSize = Long.toString(e.getFileSize());
                setConfig();

                // Each directory is looked up again here, so a change to the transfer server
                // settings is picked up for each event. An empty path means that server is not
                // configured and is skipped.
                String dirPath = "";
                dirPath = getPathHTTP();
                if (!dirPath.equals(""))
                {
                    String newFileName = dirPath
                        + SACCommonInfo.FILE_SEPARATOR + configFileName;
                    File newFile = new File(newFileName);
                    // copyFile closes the stream it is given, and a failed copy shows its own
                    // error dialog and does not stop the remaining copies.
                    copyFile(e.getFileContents(), newFile);
                }

                dirPath = getPathTFTP();
                if (!dirPath.equals(""))
                {
                    String newFileName = dirPath
                        + SACCommonInfo.FILE_SEPARATOR + configFileName;
                    File newFile = new File(newFileName);
                    copyFile(e.getFileContents(), newFile);
                }

                dirPath = getPathFTP();
                if (!dirPath.equals(""))
                {
                    String newFileName = dirPath
                        + SACCommonInfo.FILE_SEPARATOR + configFileName;
                    File newFile = new File(newFileName);
                    copyFile(e.getFileContents(), newFile);
                }

                // The save button is enabled whether or not any copy succeeded.
                changeSaveBtnState(true);
                // Deregistration comes last, after the copies and the save button update.
                config.removeConfigFileParentEventListener();
            }
        }
    }

    /**
     * Any change to the other-file table, including added or removed rows, marks the definition as
     * changed.
     */
    private class TabDefineFileInfo_otherTableModelEvent implements TableModelListener
    {
        public void tableChanged(TableModelEvent e)
        {
            changeSaveBtnState(true);
        }
    }

    /**
     * Builds the panel once and returns the same instance afterwards. Column 0 holds the Active
     * label in row 0 and the Standby label in row 1, with no weight, so the labels keep their
     * natural width. Columns 1 to 4 hold the primary, secondary, slot 0 and slot 1 radio buttons
     * for each row. They share extra width equally through weightx 1.0 and fill horizontally.
     */
    private JPanel getPnlSetFirmParameter()
    {
        if (pnlSetFirmParameter == null)
        {
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.gridy = 0;
            // Five pixels of space on the left and right of every cell, none above or below.
            gridBagConstraints1.insets = new Insets(0, 5, 0, 5);

            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.anchor = GridBagConstraints.WEST;
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.gridy = 1;
            gridBagConstraints2.insets = new Insets(0, 5, 0, 5);

            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints3.gridx = 1;
            gridBagConstraints3.gridy = 0;
            gridBagConstraints3.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints3.weightx = 1.0D;

            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints4.gridx = 2;
            gridBagConstraints4.gridy = 0;
            gridBagConstraints4.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints4.weightx = 1.0D;

            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.anchor = GridBagConstraints.WEST;
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints5.gridx = 3;
            gridBagConstraints5.gridy = 0;
            gridBagConstraints5.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints5.weightx = 1.0D;

            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints6.anchor = GridBagConstraints.WEST;
            gridBagConstraints6.gridx = 4;
            gridBagConstraints6.gridy = 0;
            gridBagConstraints6.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints6.weightx = 1.0D;

            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.anchor = GridBagConstraints.WEST;
            gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints7.gridx = 1;
            gridBagConstraints7.gridy = 1;
            gridBagConstraints7.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints7.weightx = 1.0D;

            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.anchor = GridBagConstraints.WEST;
            gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints8.gridx = 2;
            gridBagConstraints8.gridy = 1;
            gridBagConstraints8.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints8.weightx = 1.0D;

            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.anchor = GridBagConstraints.WEST;
            gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints9.gridx = 3;
            gridBagConstraints9.gridy = 1;
            gridBagConstraints9.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints9.weightx = 1.0D;

            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.anchor = GridBagConstraints.WEST;
            gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints10.gridx = 4;
            gridBagConstraints10.gridy = 1;
            gridBagConstraints10.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints10.weightx = 1.0D;

            // Label text comes from the viewer resource bundle, so the keys must exist there.
            lblSetFirmActive = new JLabel();
            lblSetFirmActive.setText(SACViewerCommonInfo.RES
                .getString("TabDefineFileInfoLbl.SetFirmActive"));

            lblSetFirmStandby = new JLabel();
            lblSetFirmStandby.setText(SACViewerCommonInfo.RES
                .getString("TabDefineFileInfoLbl.SetFirmStandby"));

            pnlSetFirmParameter = new JPanel();
            pnlSetFirmParameter.setLayout(new GridBagLayout());
            pnlSetFirmParameter.add(lblSetFirmActive, gridBagConstraints1);
            pnlSetFirmParameter.add(lblSetFirmStandby, gridBagConstraints2);
            pnlSetFirmParameter.add(getRbtnFirmActivePrimary(),
                gridBagConstraints3);
            pnlSetFirmParameter.add(getRbtnFirmActiveSecondary(),
                gridBagConstraints4);
            pnlSetFirmParameter.add(getRbtnFirmActiveSlot0(),
                gridBagConstraints5);
            pnlSetFirmParameter.add(getRbtnFirmActiveSlot1(),
                gridBagConstraints6);
            pnlSetFirmParameter.add(getRbtnFirmStandbyPrimary(),
                gridBagConstraints7);
            pnlSetFirmParameter.add(getRbtnFirmStandbySecondary(),
                gridBagConstraints8);
            pnlSetFirmParameter.add(getRbtnFirmStandbySlot0(),
                gridBagConstraints9);
            pnlSetFirmParameter.add(getRbtnFirmStandbySlot1(),
                gridBagConstraints10);
        }
        return pnlSetFirmParameter;
    }

}
