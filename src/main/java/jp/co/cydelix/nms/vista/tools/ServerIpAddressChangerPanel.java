/*
 * Builds a Swing panel that lists addresses from LocalIpAddress and, once the user confirms,
 * rewrites the server address in configuration files under the directories named by the
 * VISTA_HOME, AWC_HOME, SNMP_HOME and SDF_HOME system properties. actionPerformed validates any
 * manually typed value with checkFqdnOrIpFormat, asks for confirmation, then calls change. change
 * resolves the home directories and rewrites each file line by line with a regex, running scripts
 * and scheduled-task commands through exec. change also stores the exit code of the registration
 * script in sdfRegisterResult, which actionPerformed reads right after to pick the completion
 * message. The manual text field exists only in SDF mode, so code that touches it checks for null.
 */
package jp.co.cydelix.nms.vista.tools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * サーバーIPアドレス変更を実施するパネル.
 *
 */
class ServerIpAddressChangerPanel extends JPanel implements ActionListener {
    /** IPアドレス(IPv4)の正規表現 */
    private static final Pattern V4_FORMAT
        = Pattern.compile("^((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9][0-9]|[1-9])\\.)((25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9]?[0-9])\\.){2}(25[0-5]|2[0-4][0-9]|1[0-9][0-9]|[1-9][0-9]|[1-9])$");
    /** FQDNの正規表現 */
    private static final Pattern FQDN_FORMAT
        = Pattern.compile("^(([A-Za-z0-9][A-Za-z0-9\\-]{0,61}[A-Za-z0-9])|[A-Za-z0-9])(\\.(([A-Za-z0-9][A-Za-z0-9\\-]{0,61}[A-Za-z0-9])|[A-Za-z0-9]))+$");

    /** リソース */
    private static final ResourceBundle res
        = Res.getBundle("jp.co.cydelix.nms.vista.tools.Res");

    /** 「IP変更」ボタン */
    private JButton ipChangeButton = null;
    /** IPアドレス選択コンポーネント */
    private JComboBox<String> ipChangeComboBox = null;
    /** IPアドレス入力欄(SDFオプション時のみ有効化します。) */
    private JTextField ipChangeTextField = null;

    /** SDF_HOME */
    private String sdfHome = System.getProperty("SDF_HOME");

    /** AWC再登録の結果 */
    private int sdfRegisterResult = 0;

    /**
     * コンストラクタ
     */
    ServerIpAddressChangerPanel() {
        // The UI is built once, here. isSdf reads sdfHome, which the field initializer takes from
        // SDF_HOME before this call runs.
        this.create();
    }

    /**
     * UIを構築する.
     */
    private void create() {
        JLabel infoLabel = null;
        // A non-empty VISTA_HOME picks the Vista message whatever SDF_HOME holds; otherwise
        // SDF_HOME chooses between the SDF and plain messages. actionPerformed repeats the same
        // three-way choice for the completion dialog.
        String vistaHome = System.getProperty("VISTA_HOME");
        if (!(vistaHome != null && !vistaHome.isEmpty())) {
            if (this.isSdf()) {
                infoLabel
                    = new JLabel(res.getString("SrvIpCh.InfoLabelForSdf"));
            } else {
                infoLabel = new JLabel(res.getString("SrvIpCh.InfoLabel"));
            }
        } else {
            infoLabel
                = new JLabel(res.getString("SrvIpCh.InfoLabelForVista"));
        }

        this.ipChangeComboBox = new JComboBox<>();
        String loopbackAddress = "127.0.0.1";
        try {
            Object[] ipAddresses = new LocalIpAddress()
                .getIpAddressList(true, false).toArray();
            boolean add = false;
            for (Object ipAddress : ipAddresses) {
                String ipStr = ipAddress.toString();
                if (!loopbackAddress.equals(ipStr)) {
                    this.ipChangeComboBox.addItem(ipStr);
                } else {
                    add = true;
                }
            }

            // In SDF mode the loopback address is left out and a manual-input entry is appended as
            // the last item. The item listener and actionPerformed test for that entry's text.
            if (this.isSdf()) {
                this.ipChangeComboBox.addItem(
                    res.getString("SrvIpCh.ManualInput"));
            } else {
                if (add) {
                    this.ipChangeComboBox.addItem(loopbackAddress);
                }
            }
        } catch (Exception e) {
            // When the lookup throws, the combo box keeps only the items added before the failure,
            // possibly none, and the panel is still built. With no items, actionPerformed returns
            // early on a null selection.
            ToolsUtil.showInfoDialog(
                this,
                res.getString("SrvIpCh.Title"),
                res.getString("SrvIpCh.FailedToGetIp")
            );
        }

        this.ipChangeButton = new JButton(res.getString("SrvIpCh.Btn"));
        // The panel handles the click itself. actionPerformed checks the event source, so only
        // this button starts a change.
        ipChangeButton.addActionListener(this);

        // パネル配置
        GridBagLayout gridbag = new GridBagLayout();
        this.setLayout(gridbag);
        // One constraints object is reused for every component, so each block below sets all of
        // its fields. setConstraints copies the values as they are at that moment.
        GridBagConstraints gridbagConstraints = new GridBagConstraints();

        // Row 0 holds the info label across three columns, and weightx 1 lets it take the extra
        // width.
        gridbagConstraints.gridx = 0;
        gridbagConstraints.gridy = 0;
        gridbagConstraints.gridwidth = 3;
        gridbagConstraints.gridheight = 1;
        gridbagConstraints.weightx = 1.0d;
        gridbagConstraints.weighty = 0;
        gridbagConstraints.anchor = GridBagConstraints.WEST;
        gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagConstraints.insets = new Insets(10, 20, 10, 20);
        gridbag.setConstraints(infoLabel, gridbagConstraints);
        this.add(infoLabel);

        gridbagConstraints.gridx = 0;
        gridbagConstraints.gridy = 1;
        gridbagConstraints.gridwidth = 2;
        gridbagConstraints.gridheight = 1;
        gridbagConstraints.weightx = 1.0d;
        // Only the combo-box row has a vertical weight, so extra panel height goes to row 1.
        gridbagConstraints.weighty = 0.5;
        gridbagConstraints.anchor = GridBagConstraints.WEST;
        gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagConstraints.insets = new Insets(0, 20, 0, 20);
        gridbag.setConstraints(this.ipChangeComboBox, gridbagConstraints);
        this.add(this.ipChangeComboBox);

        gridbagConstraints.gridx = 1;
        // The button sits right-aligned at column 1, row 5. Rows 3 and 4 are empty, so this keeps
        // it below the optional text field on row 2.
        gridbagConstraints.gridy = 5;
        gridbagConstraints.gridwidth = 1;
        gridbagConstraints.gridheight = 1;
        gridbagConstraints.weightx = 0;
        gridbagConstraints.weighty = 0;
        gridbagConstraints.anchor = GridBagConstraints.EAST;
        gridbagConstraints.fill = GridBagConstraints.NONE;
        gridbagConstraints.insets = new Insets(0, 10, 10, 20);
        gridbag.setConstraints(this.ipChangeButton, gridbagConstraints);
        this.add(this.ipChangeButton);

        // Only in SDF mode are the text field and its listener created; otherwise
        // ipChangeTextField stays null.
        if (this.isSdf()) {
            this.ipChangeTextField = new JTextField();
            gridbagConstraints.gridx = 0;
            gridbagConstraints.gridy = 2;
            gridbagConstraints.gridwidth = 2;
            gridbagConstraints.gridheight = 1;
            gridbagConstraints.weightx = 1.0d;
            gridbagConstraints.weighty = 0;
            gridbagConstraints.anchor = GridBagConstraints.WEST;
            gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridbagConstraints.insets = new Insets(0, 20, 20, 20);
            gridbag.setConstraints(this.ipChangeTextField, gridbagConstraints);
            // The field starts disabled. Only the listener below enables it, when the manual-input
            // item becomes selected.
            this.ipChangeTextField.setEnabled(false);
            this.add(this.ipChangeTextField);

            this.ipChangeComboBox.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent event) {
                    // itemStateChanged fires for both the deselected and the selected item, but
                    // each call reads the current selection, so the final state follows the item
                    // now selected.
                    if (ServerIpAddressChangerPanel.this.ipChangeComboBox
                        .getSelectedItem().toString()
                        == res.getString("SrvIpCh.ManualInput")) {
                        ServerIpAddressChangerPanel
                            .this.ipChangeTextField.setEnabled(true);
                    } else {
                        ServerIpAddressChangerPanel
                            .this.ipChangeTextField.setEnabled(false);
                        // Leaving manual input empties the field, so change never picks up a stale
                        // typed value.
                        ServerIpAddressChangerPanel
                            .this.ipChangeTextField.setText(null);
                    }
                }
            });
        }
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == this.ipChangeButton) {
            // The selection is null only when the combo box has no items, for example after the
            // address lookup failed.
            if (this.ipChangeComboBox.getSelectedItem() == null) {
                return;
            }
            // Validation applies only to the manual-input item; addresses chosen from the list are
            // used as they are. A non-null result is a localized message, shown as a warning, and
            // nothing is changed.
            if (this.ipChangeComboBox.getSelectedItem().toString()
                == res.getString("SrvIpCh.ManualInput")) {
                if (this.ipChangeTextField != null) {
                    String result
                        = checkFqdnOrIpFormat(this.ipChangeTextField.getText());
                    if (result != null) {
                        ToolsUtil.showWarningDialog(
                            this,
                            res.getString("SrvIpCh.Title"),
                            result
                        );
                        return;
                    }
                }
            }

            // Any exception from change is printed and its toString shown in an error dialog. This
            // includes I/O errors and a missing SDF .env file. Files rewritten before the failure
            // stay rewritten.
            try {
                int dialogResult = JOptionPane.showConfirmDialog(
                    this,
                    res.getString("SrvIpCh.Confirm"),
                    res.getString("SrvIpCh.Title"),
                    JOptionPane.YES_NO_OPTION
                );
                if (dialogResult == JOptionPane.YES_OPTION) {
                    // change runs on the event dispatch thread, so the panel stays unresponsive
                    // while files are edited and each external command is awaited.
                    this.change();
                    String vistaHome = System.getProperty("VISTA_HOME");
                    if (!(vistaHome != null && !vistaHome.isEmpty())) {
                        if (this.isSdf()) {
                            // sdfRegisterResult is the register_awc.bat exit code just stored by
                            // change. 0 shows success, 100 and 101 show the warnings under the
                            // ConnectionError and ProxyError keys, and any other value, including
                            // -1 from exec, shows the error message.
                            if (sdfRegisterResult == 0) {
                                ToolsUtil.showInfoDialog(
                                    this,
                                    res.getString("SrvIpCh.Title"),
                                    res.getString("SrvIpCh.FinForSdf")
                                );
                            } else if (sdfRegisterResult == 100) {
                                ToolsUtil.showWarningDialog(
                                    this,
                                    res.getString("SrvIpCh.Title"),
                                    res.getString(
                                        "SrvIpCh.FinConnectionErrorForSdf")
                                );
                            } else if (sdfRegisterResult == 101) {
                                ToolsUtil.showWarningDialog(
                                    this,
                                    res.getString("SrvIpCh.Title"),
                                    res.getString(
                                        "SrvIpCh.FinProxyErrorForSdf")
                                );
                            } else {
                                ToolsUtil.showErrorDialog(
                                    this,
                                    res.getString("SrvIpCh.Title"),
                                    res.getString("SrvIpCh.FinErrorForSdf")
                                );
                            }
                        } else {
                            ToolsUtil.showInfoDialog(
                                this,
                                res.getString("SrvIpCh.Title"),
                                res.getString("SrvIpCh.Fin")
                            );
                        }
                    } else {
                        ToolsUtil.showInfoDialog(
                            this,
                            res.getString("SrvIpCh.Title"),
                            res.getString("SrvIpCh.FinForVista")
                        );
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToolsUtil.showErrorDialog(
                    this,
                    res.getString("SrvIpCh.Title"),
                    e.toString()
                );
            }
        }
    }

    /**
     * 変更処理
     *
     * @throws Exception 例外
     */
    private void change() throws Exception {
        // 選択されたIPアドレスを取得
        String changeAddress = this.ipChangeComboBox
            .getSelectedItem().toString();
        // For the manual-input item, the typed text replaces the item label, but only when the
        // field exists and is enabled. actionPerformed has already validated that text.
        if (changeAddress == res.getString("SrvIpCh.ManualInput")) {
            if (this.ipChangeTextField != null && this.ipChangeTextField
                .isEnabled()) {
                changeAddress = this.ipChangeTextField.getText();
            }
        }

        // ファイルパス
        Path vistaPath = null;
        // toRealPath requires the directory to exist. A missing or unresolvable home leaves its
        // path null, and the matching editing step is skipped.
        Path awcPath = null;
        Path cmnPath = null;
        String srvVistaHome = "";
        String srvAwcHome = "";
        String srvSnmpHome = "";
        String vistaHome = System.getProperty("VISTA_HOME");
        if (vistaHome != null && !vistaHome.isEmpty()) {
            srvVistaHome = vistaHome;
            try {
                vistaPath = Paths.get(srvVistaHome).toRealPath();
            } catch (Exception e) {
                vistaPath = null;
            }
        }
        String awcHome = System.getProperty("AWC_HOME");
        if (awcHome != null && !awcHome.isEmpty()) {
            srvAwcHome = awcHome;
            try {
                awcPath = Paths.get(srvAwcHome).toRealPath();
            } catch (Exception e) {
                awcPath = null;
            }
        }
        String snmpHome = System.getProperty("SNMP_HOME");
        if (snmpHome != null && !snmpHome.isEmpty()) {
            srvSnmpHome = snmpHome;
            try {
                cmnPath = Paths.get(srvSnmpHome).toRealPath();
            } catch (Exception e) {
                cmnPath = null;
            }
        }

        // パスを復旧
        if (awcPath != null) {
            // If only one of AWC_HOME and SNMP_HOME resolves, the other is derived as a sibling
            // under the same parent with a fixed directory name. If that sibling is absent, it
            // stays null. For example, a resolved D:\x\A gives D:\x\A\..\<sibling>, which
            // toRealPath normalizes to D:\x\<sibling>.
            if (cmnPath == null) {
                try {
                    cmnPath = Paths.get(
                        awcPath.toString(), "..", "AT-SNMP").toRealPath();
                } catch (Exception e) {
                    cmnPath = null;
                }
            }
        } else {
            if (cmnPath != null) {
                try {
                    awcPath = Paths.get(
                        cmnPath.toString(), "..", "AT-AWC").toRealPath();
                } catch (Exception e) {
                    awcPath = null;
                }
            }
        }

        // Vista設定変更
        try {
            // config.json is edited only if it exists. NOFOLLOW_LINKS keeps a symbolic link at the
            // final component from being resolved.
            if (vistaPath != null && Files.exists(vistaPath)) {
                Path path = Paths.get(
                    vistaPath.toString(), "src", "vista", "config.json");
                if (Files.exists(path)) {
                    this.editVistaConf(
                        changeAddress, path.toRealPath(LinkOption.NOFOLLOW_LINKS));
                }
            }
        } catch (Exception e) {
            throw e;
        }

        // AWC設定変更
        if (awcPath != null) {
            // 統合Webサービス設定
            this.editCWMConf(changeAddress);
            // core.json is edited before the restart so that the restarted service reads the new
            // address. editCWMConf locates the file through the CWM_DIR property, not awcPath.
            this.rebootCWM(awcPath.toString());

            try {
                if (Files.exists(awcPath)) {
                    Path path = Paths.get(
                        awcPath.toString(), "amf_gui", ".env.local");
                    if (Files.exists(path)) {
                        // Both env files are optional, and each uses the non-CSV pattern. That
                        // pattern matches either a SERVER_HOST= line or the PHP array form.
                        this.editParameters(changeAddress,
                            path.toRealPath(LinkOption.NOFOLLOW_LINKS), false);
                    }
                    path = Paths.get(
                        awcPath.toString(), "amf_gui", ".env.local.php");
                    if (Files.exists(path)) {
                        this.editParameters(changeAddress,
                            path.toRealPath(LinkOption.NOFOLLOW_LINKS), false);
                    }

                    // The temp directory must exist, because toRealPath throws otherwise. That
                    // aborts change before rekey.bat, the SNMP edit and the SDF steps run.
                    Path tempPath = Paths.get(awcPath.toString(), "temp");
                    this.createDirtyFile(tempPath.toRealPath());

                    Path bin = Paths.get(
                        awcPath.toString(), "apache", "key", "bin", "rekey.bat");
                    // The exit code of rekey.bat is ignored; exec still waits for it to finish
                    // before the SNMP step.
                    this.exec(bin.toString());
                }
            } catch (Exception e) {
                throw e;
            }
        }

        // SNMP設定変更
        try {
            // The CSV form of editParameters rewrites the serverip row of parameters.csv.
            if (cmnPath != null && Files.exists(cmnPath)) {
                Path path = Paths.get(
                    cmnPath.toString(), "NetManager", "parameters.csv");
                if (Files.exists(path)) {
                    this.editParameters(changeAddress,
                        path.toRealPath(LinkOption.NOFOLLOW_LINKS), true);
                }
            }
        } catch (Exception e) {
            throw e;
        }

        // SDF設定変更
        if (this.isSdf()) {
            // In SDF mode, gui/.env must exist or toRealPath throws after the earlier files were
            // already written. The cache is cleared before registration runs.
            Path sdfPath = Paths.get(sdfHome).toRealPath();
            Path gui = Paths.get(sdfPath.toString(), "gui", ".env");
            this.editSdfEnvFile(changeAddress,
                gui.toRealPath(LinkOption.NOFOLLOW_LINKS));
            Path bat = Paths.get(sdfPath.toString(), "batch", "cacheclear.bat");
            this.exec(bat.toString());
            bat = Paths.get(sdfPath.toString(), "batch", "register_awc.bat");
            // Only this script's exit code is kept; actionPerformed turns it into the completion
            // message.
            sdfRegisterResult = this.exec(bat.toString());
        }
    }

    /**
     * cacheclear-dirtyファイルを作成する.
     *
     * @param temp temp パス
     * @throws IOException I/O例外
     */
    private void createDirtyFile(Path temp) throws IOException {
        // Marker files are recognized by this prefix alone, whatever timestamp follows.
        final String filepre = "cacheclear-dirty-";
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name.startsWith(filepre)) {
                    return true;
                }
                return false;
            }
        };
        // If any file with the prefix is already present, nothing is created. Repeated changes
        // therefore add at most one marker while an earlier one remains.
        String[] dirtyFiles = temp.toFile().list(filter);
        if (dirtyFiles.length > 0) {
            return;
        }

        // The name gets a GMT timestamp of 17 digits, from year to milliseconds. createFile throws
        // if a file with that exact name already exists.
        String date = LocalDateTime.now(ZoneId.of("GMT"))
            .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
        Files.createFile(Paths.get(temp.toString(), filepre + date));
    }

    /**
     * 「統合Webサービス」再起動処理
     *
     * @param awcHome AWC_HOME
     */
    private void rebootCWM(String awcHome) {
        // Stops the scheduled task, runs cwm_killer.bat from root under the given home, then
        // starts the task again. Each exec waits for its process, so the three steps run strictly
        // in this order, and their exit codes are ignored.
        this.exec("schtasks",
            "/End", "/TN", "Allied Telesis\\AT-Vista Manager\\CWM");
        this.exec(Paths.get(awcHome, "root", "cwm_killer.bat").toString());
        this.exec("schtasks",
            "/Run", "/TN", "Allied Telesis\\AT-Vista Manager\\CWM");
    }

    /**
     * 外部プロセスを実行.
     *
     * @param commands command
     * @return 実行結果
     */
    private int exec(String... commands) {
        List<String> list = Arrays.asList(commands);
        // For register_awc.bat, change() stores the result as sdfRegisterResult. A program that
        // could not be started gives -1, not the initial exit code 0.
        ProcessBuilderThread t = new ProcessBuilderThread(list);
        // The command runs in ProcessBuilderThread on a new thread, but waitForFinish blocks the
        // caller until it ends, so successive exec calls never overlap.
        Thread th = new Thread(t);
        th.start();
        int exitCode = t.waitForFinish();
        return t.hasError() ? -1 : exitCode;
    }

    /**
     * Vista config.json を編集する.
     *
     * @param ipAddress 変更後のIPアドレス
     * @param srvVistaConf Vista config.json
     * @throws IOException I/O例外
     */
    private void editVistaConf(String ipAddress, Path srvVistaConf)
        throws IOException {
        // The whole file is rebuilt in memory with LF line endings and written back only after
        // reading completes.
        StringBuilder buf = new StringBuilder();
        if (Files.exists(srvVistaConf)) {
            try(BufferedReader reader = Files.newBufferedReader(srvVistaConf)) {
                // find is unanchored and \s* may be empty, so any line that contains collector
                // starts the inner scan.
                Pattern ptn1 = Pattern.compile("(\\s*collector)(.*?)");
                String line = null;

                while ((line = reader.readLine()) != null) {
                    Matcher matcher = ptn1.matcher(line);
                    if (matcher.find()) {
                        buf.append(line);
                        buf.append('\n');

                        String ip = null;

                        Pattern ptnSub = Pattern.compile("(.*ip.*:)(.*)");
                        while((ip = reader.readLine()) != null) {
                            matcher = ptnSub.matcher(ip);
                            if (matcher.find()) {
                                buf.append(matcher.group(1));
                                buf.append(" \"" + ipAddress + "\",");
                                break;
                            } else {
                                buf.append(ip);
                                buf.append('\n');
                            }
                        }
                    } else {
                        buf.append(line);
                    }

                    buf.append('\n');
                }
            }
        }

        if (Files.exists(srvVistaConf)) {
            try(BufferedWriter writer
                = Files.newBufferedWriter(srvVistaConf)) {
                writer.write(buf.toString());
            }
        }
    }

    /**
     * CWM core.json の編集処理
     *
     * @param ipAddress 変更後IPアドレス
     * @throws IOException I/O例外
     */
    private void editCWMConf(String ipAddress) throws IOException {
        Path srvCWMConf = Paths.get(
            System.getProperty("CWM_DIR"), "config", "core.json");
        StringBuilder buf = new StringBuilder();
        if (Files.exists(srvCWMConf)) {
            try (BufferedReader reader = Files.newBufferedReader(srvCWMConf)) {
                Pattern ptn1 = Pattern.compile(
                    "(\\s*\"ipaddr\":\\s\")(.*?)(\",$)");
                boolean replace = false;
                String line = null;

                while ((line = reader.readLine()) != null) {
                    if (!replace) {
                        Matcher m = ptn1.matcher(line);
                        if (m.find()) {
                            buf.append(m.group(1));
                            replace = true;
                            buf.append(ipAddress);
                            buf.append(m.group(3));
                        } else {
                            buf.append(line);
                        }
                    } else {
                        buf.append(line);
                    }

                    buf.append('\n');
                }
            }
        }

        // When core.json is missing, nothing is written and no file is created.
        if (Files.exists(srvCWMConf)) {
            try (BufferedWriter writer
                = Files.newBufferedWriter(srvCWMConf)) {
                writer.write(buf.toString());
            }
        }
    }

    /**
     * parameters.csv を編集する.
     *
     * @param ipAddress 変更後のIPアドレス
     * @param parameters parameters
     * @param csv CSVファイルか
     * @throws IOException I/O
     */
    private void editParameters(
        String ipAddress, Path parameters, boolean csv) throws IOException {
        StringBuilder buf = new StringBuilder();

        try (BufferedReader reader = Files.newBufferedReader(parameters)) {
            String pattern = null;
            if (csv) {
                pattern = "(serverip,)(.*?)($)";
            } else {
                pattern = "(\\s*SERVER_HOST=|\\s*'SERVER_HOST'\\s*=>\\s*')(.*?)($|',$)";
            }
            Pattern ptn1 = Pattern.compile(pattern);
            boolean replace = false;
            String line = null;

            while ((line = reader.readLine()) != null) {
                // replace is never set in this method, so every matching line is rewritten, not
                // only the first.
                if (!replace) {
                    Matcher m = ptn1.matcher(line);
                    if (m.find()) {
                        buf.append(m.group(1));
                        buf.append(ipAddress);
                        buf.append(m.group(3));
                    } else {
                        buf.append(line);
                    }
                } else {
                    buf.append(line);
                }

                // Lines are rejoined with CRLF, whatever the original line endings were.
                buf.append("\r\n");
            }
        }

        try (BufferedWriter writer
            = Files.newBufferedWriter(parameters)) {
            writer.write(buf.toString());
        }
    }

    /**
     * sdf:.env
     *
     * @param ipAddress 変更後のIPアドレス
     * @param env env
     * @throws IOException I/O
     */
    private void editSdfEnvFile(String ipAddress, Path env)
        throws IOException {
        StringBuilder buf = new StringBuilder();
        try (BufferedReader reader = Files.newBufferedReader(env)) {
            Pattern ptn1 = Pattern.compile("^([\\s]*APP_URL=http://)(.*?)(:9443$)");
            String line = null;

            while ((line = reader.readLine()) != null) {
                Matcher m = ptn1.matcher(line);
                if (m.find()) {
                    buf.append(m.group(1));
                    buf.append(ipAddress);
                    buf.append(m.group(3));
                } else {
                    buf.append(line);
                }

                buf.append('\n');
            }
        }

        try (BufferedWriter writer = Files.newBufferedWriter(env)) {
            writer.write(buf.toString());
        }
    }

    /**
     * SDF判定
     *
     * @return SDF
     */
    private boolean isSdf() {
        // SDF mode means SDF_HOME was non-empty when the panel was created. The property is read
        // only once, so later changes to it have no effect.
        if (sdfHome == null || sdfHome.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * ドメインまたはIPv4アドレスのチェック実施.
     *
     * @param domainOrIpV4Address ドメインまたはIPv4アドレス
     *
     * @return チェック結果
     */
    private static String checkFqdnOrIpFormat(String domainOrIpV4Address) {
        // Returns null when the value is acceptable, otherwise the localized message to show. The
        // IPv4 pattern allows 1–255 in the first and last octets and 0–255 in the middle ones,
        // without leading zeros.
        if (domainOrIpV4Address != null && !domainOrIpV4Address.isEmpty()) {
            if (V4_FORMAT.matcher(domainOrIpV4Address).matches()) {
                return null;
            }
            if (FQDN_FORMAT.matcher(domainOrIpV4Address).matches()) {
                // 253 characters is the limit applied to the whole name.
                if (domainOrIpV4Address.length() > 253) {
                    return res.getString("SrvIpCh.InvalidFqdnLength");
                } else {
                    // ドメイン名がIPアドレスに解釈される場合もNGにする。
                    String[] split = domainOrIpV4Address.split("\\.");
                    try {
                        new BigInteger(split[split.length - 1]);
                        return res.getString("SrvIpCh.InvalidIpOrFqdn");
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            } else {
                return res.getString("SrvIpCh.InvalidIpOrFqdn");
            }
        } else {
            return res.getString("SrvIpCh.EmptyIpOrFqdn");
        }
    }
}
