/*
 * Shows a modal dialog for config file aggregation. The user picks a single specific file or a CSV
 * file, and for the CSV case sets decryption, a format file and optional text output. Radio
 * buttons and check boxes enable or disable the controls that depend on them. Browse, Close, DB
 * and window-close actions go out as CreateEvent codes to the one registered CreateEventListener,
 * which reads the inputs with getCreateSettingData. Worker threads log through insertLog, which
 * moves onto the event thread, trims old lines and calls addLog. addLog writes a count prefix, a
 * type tag and the message both to the colored pane and to the logText buffer. writeConfigLog
 * hands that buffer to ConfigLogWriter and then empties it.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

import jp.co.cydelix.nms.sac.viewer.configfile.configlog.ConfigLogMessage;
import jp.co.cydelix.nms.sac.viewer.configfile.configlog.ConfigLogWriter;
import jp.co.cydelix.nms.sac.viewer.configfile.configlog.ConfigLogWriterException;

/**
 * コンフィグファイル集約における処理内容入力用ダイアログ
 */
class CreateDialog extends JDialog {

    /** リソースバンドル */
    private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.Res");

    /** メッセージフォーマット */
    private MessageFormat fmt = new MessageFormat(res.getString("Menu.Format"));
    // 入力条件

    /** 個別ファイルを使用するラジオボタン */
    private JRadioButton jRadioButtonSpecific = new JRadioButton(fmt.format(new Object[] {res.getString(
        "Dlg.Create.SpecificFile")}));

    /** 個別ファイル使用時のファイル名 */
    private JTextField jTextFieldSpecific = new JTextField();

    /** 個別ファイル使用時のファイル参照ボタン */
    private JButton jButtonSpecific = new JButton(res.getString("Dlg.Browse"));

    /** カンマ区切りファイルを使用するラジオボタン */
    private JRadioButton jRadioButtonCsv = new JRadioButton(fmt.format(new Object[] {res.getString("Dlg.Create.CsvFile")}));

    /** カンマ区切りファイル使用時のファイル名 */
    private JTextField jTextFieldCsv = new JTextField();

    /** カンマ区切りファイル使用時のファイル参照ボタン */
    private JButton jButtonCsv = new JButton(res.getString("Dlg.Browse"));

    /** 復号化指定のチェックボックス */
    private JCheckBox jCheckBoxCrypt = new JCheckBox(res.getString("Dlg.Create.Crypt"));

    /** 復号化フィールド入力ラベル */
    private JLabel jLabelCryptItem = new JLabel(fmt.format(new Object[] {res.getString("Dlg.Create.CryptItem")}));

    /** 復号化フィールド入力フィールド */
    private JTextField jTextFieldCryptItem = new JTextField();

    /** 復号化デバイス選択ラベル */
    private JLabel jLabelCryptDevice = new JLabel(fmt.format(new Object[] {res.getString("Dlg.Create.CryptDevice")}));

    /** 復号化デバイス選択モデル */
    private DefaultComboBoxModel modelDevice = new DefaultComboBoxModel();

    /** 復号化デバイス選択コンボボックス */
    private JComboBox jComboBoxCryptDevice = new JComboBox(modelDevice);

    /** フォーマットファイル入力ラベル */
    private JLabel jLabelFormatFile = new JLabel(fmt.format(new Object[] {res.getString("Dlg.Create.FormatFile")}));

    /** フォーマットファイル入力フィールド */
    private JTextField jTextFieldFormat = new JTextField();

    /** フォーマットファイル選択ボタン */
    private JButton jButtonFormat = new JButton(res.getString("Dlg.Browse"));

    /** テキストファイル出力指定チェックボックス */
    private JCheckBox jCheckBoxText = new JCheckBox(res.getString("Dlg.Create.Generate"));

    /** テキスト出力ファイル出力ディレクトリ入力ラベル */
    private JLabel jLabelDir = new JLabel(fmt.format(new Object[] {res.getString("Dlg.Create.OutputDir")}));

    /** テキスト出力ファイル出力ディレクトリ入力フィールド */
    private JTextField jTextFieldDir = new JTextField();

    /** テキスト出力ファイル出力ディレクトリ参照ボタン */
    private JButton jButtonDir = new JButton(res.getString("Dlg.Browse"));

    /** メッセージ用テキストペインドキュメント */
    DefaultStyledDocument docMessage = new DefaultStyledDocument();

    /** メッセージ出力用テキストペイン */
    private JTextPane jTextPaneMessage = new JTextPane(docMessage);

    /** 閉じるボタン */
    private JButton jButtonClose = new JButton(res.getString("Dlg.Close"));

    /** DB出力ボタン */
    private JButton jButtonDB = new JButton(res.getString("Dlg.Create.OutputToDB"));

    /** イベントリスナ登録用 */
    private CreateEventListener listener = null;

    /** ActionListener */
    private ActListener actListener = null;

    /** ComponentKeyListener */
    private ComponentKeyListener keyListener = null;

    /** 閉じるボタン押下可否フラグ */
    private boolean bClose = true;

    /** 最大ログ行数 */
    private final int MAX_LOG_LINE = 1000;

    /** 入力ログメッセージ */
    private String messageString = null;

    /** 入力ログメッセージタイプ */
    private int messageType = -1;

    /** コンフィグファイル集約対象件数 */
    private int cfgTotal = -1;

    /** コンフィグファイル集約集計値 */
    private int cfgCounter = -1;

    /** ログファイル出力用ログ文字列 */
    private String logText = "";

    /** ログ出力用ログメッセージ */
    private ConfigLogMessage logMsg = new ConfigLogMessage();

    /** 通常メッセージ色(黒) */
    private final Color COLOR_NORMAL = new Color(0, 0, 0);

    /** 異常メッセージ色(赤) */
    private final Color COLOR_ERROR = new Color(192, 0, 0);

    /** 警告メッセージ色(黄緑) */
    private final Color COLOR_CAUTION = new Color(144, 222, 0);

    /**
     * コンストラクタ
     */
    CreateDialog(JFrame parent) {
        // The dialog is modal, so while it is showing it blocks input to the parent frame.
        super(parent, true);
        setTitle(res.getString("Dlg.Create.Title"));
        // Closing the window does nothing on its own. WinListener turns the close request into a
        // CLOSE event, so the registered listener decides whether and when the dialog is disposed.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WinListener());
        // Both listeners must exist before createGUI runs, because the panel builders attach these
        // instances to the components. Building the panels first would attach nothing, and the
        // buttons, check boxes and Enter-key navigation would stay dead.
        actListener = new ActListener();
        keyListener = new ComponentKeyListener();
        createGUI();
        // pack sizes the dialog to its preferred layout size first. adjustSize then enlarges that
        // size, and centering comes last so it uses the final size.
        pack();
        adjustSize();
        setLocationRelativeTo(parent);
    }

    /**
     * ダイアログ幅調整
     */
    private void adjustSize() {
        Dimension d = getSize();
        // Both sides grow by half and are truncated to int. For example, a packed 400x300 becomes
        // 600x450, and a width of 333 becomes 499 because 499.5 is truncated.
        d = new Dimension((int)(d.width * 1.5), (int)(d.height * 1.5));
        setSize(d);
    }

    // 入力条件
    /**
     * コンフィグファイル集約設定情報の取得
     * @return コンフィグファイル集約設定情報
     */
    CreateSettingData getCreateSettingData() {
        // Copies every input into a new settings object, including values of controls that are
        // currently disabled, such as the CSV fields in specific-file mode. Nothing is validated
        // here.
        CreateSettingData createData = new CreateSettingData();
        createData.setCreateType(getCreateType());
        createData.setSpecificFilename(getSpecificFilename());
        createData.setCsvFilename(getCsvFilename());
        createData.setCrypt(isCrypt());
        createData.setCryptItem(getCryptItem());
        createData.setCryptDevice(getCryptDevice());
        createData.setFormatFilename(getFormatFilename());
        createData.setTextOutput(isTextOutput());
        createData.setTextOutputDir(getTextOutputDir());
        return createData;
    }

    /**
     * 処理内容情報の取得
     * @return 処理内容情報(0:個別ファイル, 1:カンマ区切りファイル)
     */
    private int getCreateType() {
        // Any state other than the CSV button being selected maps to the specific-file type,
        // including the start-up state where neither radio button is selected yet.
        int ret = ConfigFileConstants.CREATE_TYPE_SPECIFIC;
        if (jRadioButtonCsv.isSelected()) {
            ret = ConfigFileConstants.CREATE_TYPE_CSV;
        }
        return ret;
    }

    /**
     * 処理内容情報の表示
     * @param createType 処理内容情報(1:カンマ区切りファイル, それ以外:個別ファイル)
     */
    void setCreateType(int createType) {
        // Any value other than the CSV constant selects the specific-file button. The ButtonGroup
        // then deselects the other button. Enabling of dependent controls does not change here;
        // the caller must call changeComponentsEnable.
        if (createType == ConfigFileConstants.CREATE_TYPE_CSV) {
            jRadioButtonCsv.setSelected(true);
        } else {
            jRadioButtonSpecific.setSelected(true);
        }
    }

    /**
     * 個別ファイル名の取得
     * @return 個別ファイル名
     */
    String getSpecificFilename() {
        return jTextFieldSpecific.getText();
    }

    /**
     * 個別ファイル名の表示
     * @param specificFilename 個別ファイル名
     */
    void setSpecificFilename(String specificFilename) {
        jTextFieldSpecific.setText(specificFilename);
    }

    /**
     * ファイル名(*.csv)の取得
     * @return ファイル名(*.csv)
     */
    String getCsvFilename() {
        return jTextFieldCsv.getText();
    }

    /**
     * ファイル名(*.csv)の表示
     * @param csvFilename ファイル名(*.csv)
     */
    void setCsvFilename(String csvFilename) {
        jTextFieldCsv.setText(csvFilename);
    }

    /**
     * 復号化指定の取得
     * @return 復号化指定
     */
    private boolean isCrypt() {
        return jCheckBoxCrypt.isSelected();
    }

    /**
     * 復号化対象フィールド名群の取得
     * @return 復号化対象フィールド名群
     */
    private List<String> getCryptItem() {
        ArrayList<String> cryptItem = new ArrayList<>();
        // The whole text of the single field becomes one list entry without being split, so an
        // empty field still gives a one-element list holding "".
        cryptItem.add(jTextFieldCryptItem.getText());
        return cryptItem;
    }

    /**
     * 復号化デバイス名群の表示
     * @param deviceList 復号化デバイス名群
     */
    void setAllSupportCryptDevice(Vector<String> deviceList) {
        // Entries are appended to the model without clearing it first, so calling this twice lists
        // each device twice. DefaultComboBoxModel selects the first element added while nothing is
        // selected, so the first device becomes the default choice.
        for (int i = 0; i < deviceList.size(); i++) {
            modelDevice.addElement(deviceList.get(i));
        }
    }

    /**
     * 復号化デバイス名の取得
     * @return 復号化デバイス名
     */
    private String getCryptDevice() {
        Object ret = modelDevice.getSelectedItem();
        // With an empty device list, or no selection, the result is an empty string rather than
        // null.
        String cryptDevice = "";
        if (ret != null) {
            cryptDevice = ret.toString();
        }
        return cryptDevice;
    }

    /**
     * フォーマットファイル名の取得
     * @return フォーマットファイル名
     */
    String getFormatFilename() {
        return jTextFieldFormat.getText();
    }

    /**
     * フォーマットファイル名の表示
     * @param formatFilename フォーマットファイル名
     */
    void setFormatFilename(String formatFilename) {
        jTextFieldFormat.setText(formatFilename);
    }

    /**
     * テキスト出力指定の取得
     * @return テキスト出力指定
     */
    private boolean isTextOutput() {
        return jCheckBoxText.isSelected();
    }

    /**
     * テキスト出力ディレクトリの取得
     * @return テキスト出力ディレクトリ
     */
    String getTextOutputDir() {
        return jTextFieldDir.getText();
    }

    /**
     * テキスト出力ディレクトリの表示
     * @param dirName テキスト出力ディレクトリ
     */
    void setTextOutputDir(String dirName) {
        jTextFieldDir.setText(dirName);
    }

    /**
     * コンフィグファイル集約対象件数の入力
     * @param total コンフィグファイル集約対象件数
     */
    void setConfigTotal(int total) {
        // While either the total or the counter is -1, addLogCount writes no progress prefix.
        this.cfgTotal = total;
    }

    /**
     * コンフィグファイル集約集計値の入力
     * @param count コンフィグファイル集約集計値
     */
    void setConfigCount(int count) {
        this.cfgCounter = count;
    }

    // ログ出力
    /**
     * ログの追加（ワーカースレッド用）
     * @param log ログ文字列
     * @param type ログ種別
     */
    void insertLog(String log, int type) {
        // The message and type are stored in fields that the Runnable reads on the event thread.
        // invokeAndWait blocks the worker until the line is appended, so calls from one worker
        // keep their order. invokeAndWait cannot be used from the event dispatch thread itself;
        // code already on that thread calls addLog instead.
        messageString = log;
        messageType = type;
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    // Trimming runs before the append, so the pane holds at most about
                    // MAX_LOG_LINE lines after each new message.
                    checkLogLine();
                    addLog(messageString, messageType);
                }
            });
        } catch (Exception e1) {
        }
    }

    /**
     * ログの追加
     * @param log ログ文字列
     * @param type ログ種別
     */
    void addLog(String log, int type) {
        // Each entry is written in this order: an optional count and separator, an optional type
        // tag and separator, then the message and a line separator. Every piece also goes into
        // logText, so the file log mirrors the pane text.
        messageString = log;
        messageType = type;
        // A new unnamed style each time keeps the message body black, whatever color the type tag
        // used.
        Style s = docMessage.addStyle(null, null);
        StyleConstants.setForeground(s, COLOR_NORMAL);

        try {
            // A message whose type is not one of the three known types gets no count, no tag and
            // no separator, only its text and a line break.
            addLogCount();
            addLogType();
            docMessage.insertString(docMessage.getLength(), messageString + ConfigLogMessage.LS, s);
            logText += messageString + ConfigLogMessage.LS;
        } catch (BadLocationException ble) {
            ble.printStackTrace();
        } catch (Exception eee) {
            eee.printStackTrace();
        }
        s = null;
        // Moving the caret to the end makes the scroll pane follow the newest line.
        jTextPaneMessage.setCaretPosition(docMessage.getLength());
    }

    /**
     * 集約対象件数の追加
     * @throws Exception 入力例外
     */
    private void addLogCount() throws Exception {
        // Progress is shown only after both setConfigTotal and setConfigCount have set a value
        // other than -1.
        if ((cfgTotal == -1) || (cfgCounter == -1)) {
            return;
        }
        Style s = docMessage.addStyle(null, null);
        String countString = "";
        switch (messageType) {
            case LoggingEvent.TYPE_LOG: // NORMALメッセージ
            case LoggingEvent.TYPE_ERROR_MESSAGE: // ERRORメッセージ
            case LoggingEvent.TYPE_WARNING_MESSAGE: // WARNINGメッセージ
                // 件数出力
                StyleConstants.setForeground(s, COLOR_NORMAL);
                // The pattern gets the counter as argument 0 and the total as argument 1. For
                // example, counter 3 and total 10 give the resource text filled with 3 and 10.
                MessageFormat fmtCount = new MessageFormat(res.getString("Msg.Create.Count"));
                countString = fmtCount.format(new Object[] {Integer.valueOf(cfgCounter), Integer.valueOf(cfgTotal)});
                docMessage.insertString(docMessage.getLength(), countString, s);
                logText += countString;
                addSeparator();
                break;
            default:
                break;
        }
        s = null;
    }

    /**
     * ログ種別の追加
     * @throws Exception 入力例外
     */
    private void addLogType() throws Exception {
        // Each known type gets its resource tag in its own color: black for a log, dark red for an
        // error and yellow-green for a warning. Any other type writes nothing here.
        Style s = docMessage.addStyle(null, null);
        String typeString = "";
        switch (messageType) {
            case LoggingEvent.TYPE_LOG: // NORMALメッセージ
                // [LOG]出力
                StyleConstants.setForeground(s, COLOR_NORMAL);
                typeString = res.getString("Msg.Create.LOG");
                docMessage.insertString(docMessage.getLength(), typeString, s);
                logText += typeString;
                addSeparator();
                break;
            case LoggingEvent.TYPE_ERROR_MESSAGE: // ERRORメッセージ
                // [ERROR]出力
                StyleConstants.setForeground(s, COLOR_ERROR);
                typeString = res.getString("Msg.Create.ERROR");
                docMessage.insertString(docMessage.getLength(), typeString, s);
                logText += typeString;
                addSeparator();
                break;
            case LoggingEvent.TYPE_WARNING_MESSAGE: // WARNINGメッセージ
                // [WARNING]出力
                StyleConstants.setForeground(s, COLOR_CAUTION);
                typeString = res.getString("Msg.Create.WARNING");
                docMessage.insertString(docMessage.getLength(), typeString, s);
                logText += typeString;
                addSeparator();
                break;
            default:
                break;
        }
        s = null;
    }

    /**
     * セパレータの追加
     * @throws Exception 入力例外
     */
    private void addSeparator() throws Exception {
        // Runs only for the three known types, matching the cases in which a count or tag was
        // written before it. The separator text comes from the shared ConfigLogMessage.
        Style s = docMessage.addStyle(null, null);
        switch (messageType) {
            case LoggingEvent.TYPE_LOG: // NORMALメッセージ
            case LoggingEvent.TYPE_ERROR_MESSAGE: // ERRORメッセージ
            case LoggingEvent.TYPE_WARNING_MESSAGE: // WARNINGメッセージ
                // セパレータ出力
                StyleConstants.setForeground(s, COLOR_NORMAL);
                docMessage.insertString(docMessage.getLength(), logMsg.getLogSeparator(), s);
                logText += logMsg.getLogSeparator();
                break;
            default:
                break;
        }
        s = null;
    }

    /**
     * ログ行数のチェック
     */
    void checkLogLine() {
        try {
            // StringTokenizer treats each character of the line separator as a delimiter and skips
            // empty lines. countTokens counts only the tokens not yet read, so each nextToken
            // lowers it by one.
            StringTokenizer st = new StringTokenizer(jTextPaneMessage.getText(), ConfigLogMessage.LS);
            // Each pass removes the oldest remaining line from offset 0, together with one line
            // separator. For example, with 1002 lines the loop removes three lines and stops at
            // 999, so the next addLog brings the count back to 1000.
            while (st.countTokens() >= MAX_LOG_LINE) {
                docMessage.remove(0, st.nextToken().length() + ConfigLogMessage.LS.length());
            }
        } catch (Exception e) {
        }
    }

    /**
     * ログ行数の取得
     * @return ログ行数
     */
    private int getLogLineCount() {
        int lineCount = 0;
        // Counts lines with the same tokenizing rule as checkLogLine, so empty lines are not
        // counted.
        StringTokenizer st = new StringTokenizer(this.jTextPaneMessage.getText(), ConfigLogMessage.LS);
        if (st != null) {
            lineCount = st.countTokens();
        }
        return lineCount;
    }

    /**
     * ログの0文字目から文字列最終文字までを削除
     */
    void clearLog() {
        try {
            // This clears only the on-screen document. logText keeps its content, so the next
            // writeConfigLog still writes what was logged before the clear.
            docMessage.remove(0, docMessage.getLength());
        } catch (BadLocationException ble) {
            ble.printStackTrace();
        } catch (Exception eee) {
            eee.printStackTrace();
        }
    }

    /**
     * 集約ログをファイルへ出力する。
     * @throws NullPointerException 出力ログスキップ例外
     * @throws IOException 入出力例外
     * @throws ConfigLogWriterException ログ出力例外
     */
    void writeConfigLog() throws NullPointerException, IOException, ConfigLogWriterException {
        // The message is filled from the current buffer before the path is checked, so logMsg
        // always reflects the latest text even when the write is skipped.
        createLogMessage();
        String filepath = "";
        filepath = ConfigLogWriter.getInstance().getWriteFilePath();
        // A NullPointerException is used as a signal to skip the write, thrown only when the
        // writer has no file path and nothing has been logged. In that case the buffer stays as it
        // is.
        if (filepath.equals("") && logText.equals("")) {
            throw new NullPointerException();
        }
        ConfigLogWriter.getInstance().writeLog(logMsg);
        // The buffer is reset only after writeLog returns. Each successful call therefore writes
        // just the text logged since the last successful write, and a failed write keeps the text
        // for the next attempt.
        logText = "";
    }

    /**
     * ログメッセージ作成
     */
    private void createLogMessage() {
        // The level recorded is the type of the most recent message, not the most severe one in
        // the buffer.
        logMsg.setlogLevel(messageType);
        logMsg.setlogText(logText);
    }

    // イベントリスナ
    /**
     * イベント(ActionEvent)登録処理
     * @param listener イベントリスナ
     */
    void addCreateEventListener(CreateEventListener listener) {
        // Only one listener is held; registering another replaces the previous one.
        this.listener = listener;
    }

    /**
     * イベント(ActionEvent)削除処理
     */
    void removeCreateEventListener() {
        this.listener = null;
    }

    /**
     * DB出力ボタン有効化
     * @param bool 有効化決定
     */
    void setEnabledDBButton(boolean bool) {
        // Enabling a button here does not change bClose. Window-close events are controlled
        // separately through setCloseFlag.
        jButtonDB.setEnabled(bool);
    }

    /**
     * 閉じるボタン有効化
     * @param bool 有効化決定
     */
    void setEnabledCloseButton(boolean bool) {
        jButtonClose.setEnabled(bool);
    }

    /**
     * 閉じるボタン押下可否フラグ変更
     * @param bClose 有効化決定
     */
    void setCloseFlag(boolean bClose) {
        // This flag gates only the window's close request in WinListener. The Close button is
        // controlled through setEnabledCloseButton.
        this.bClose = bClose;
    }

    // 表示系のみ
    /**
     * 各コンポーネントの有効化設定
     */
    void changeComponentsEnable() {
        // In specific-file mode every CSV-related control is disabled. In CSV mode the decryption
        // and text-output details follow their check boxes through the two helpers, so they stay
        // disabled while the boxes are unchecked.
        if (jRadioButtonSpecific.isSelected()) {
            jTextFieldSpecific.setEnabled(true);
            jButtonSpecific.setEnabled(true);
            jTextFieldCsv.setEnabled(false);
            jButtonCsv.setEnabled(false);
            jCheckBoxCrypt.setEnabled(false);
            jLabelCryptItem.setEnabled(false);
            jTextFieldCryptItem.setEnabled(false);
            jLabelCryptDevice.setEnabled(false);
            jComboBoxCryptDevice.setEnabled(false);
            jLabelFormatFile.setEnabled(false);
            jTextFieldFormat.setEnabled(false);
            jButtonFormat.setEnabled(false);
            jCheckBoxText.setEnabled(false);
            jLabelDir.setEnabled(false);
            jTextFieldDir.setEnabled(false);
            jButtonDir.setEnabled(false);
        } else {
            jTextFieldSpecific.setEnabled(false);
            jButtonSpecific.setEnabled(false);
            jTextFieldCsv.setEnabled(true);
            jButtonCsv.setEnabled(true);
            jCheckBoxCrypt.setEnabled(true);
            changeCryptDetailComponents();
            jLabelFormatFile.setEnabled(true);
            jTextFieldFormat.setEnabled(true);
            jButtonFormat.setEnabled(true);
            jCheckBoxText.setEnabled(true);
            changeTextOutputComponents();
        }
    }

    /**
     * 復号化詳細指定部分のコンポーネントの有効化設定
     */
    private void changeCryptDetailComponents() {
        // The label, field and combo box always share the check box state, so getCryptItem and
        // getCryptDevice may read values from disabled controls.
        boolean flag = jCheckBoxCrypt.isSelected();
        jLabelCryptItem.setEnabled(flag);
        jTextFieldCryptItem.setEnabled(flag);
        jLabelCryptDevice.setEnabled(flag);
        jComboBoxCryptDevice.setEnabled(flag);
    }

    /**
     * テキスト出力指定部分のコンポーネントの有効化設定
     */
    private void changeTextOutputComponents() {
        // The directory label, field and browse button follow the text-output check box together.
        boolean flag = jCheckBoxText.isSelected();
        jLabelDir.setEnabled(flag);
        jTextFieldDir.setEnabled(flag);
        jButtonDir.setEnabled(flag);
    }

    /**
     * クローズ時にイベント発行
     */
    private class WinListener extends WindowAdapter {

        /**
         * 閉じるボタン押下処理
         * @param e EventObject
         */
        @Override
        public void windowClosing(WindowEvent e) {
            // The event source here is this WinListener instance, not the dialog or a button, so a
            // listener that inspects the source will not find a component.
            if (listener != null && bClose) {
                // 10: 閉じる
                listener.actionPerformed(new CreateEvent(this, CreateEvent.CLOSE));
            }
        }
    }

    /**
     * リスナーを到達させるためのActionListener
     */
    private class ActListener implements ActionListener {

        /**
         * ActionListenerからリスナーを呼び出す。
         * @param e コンポーネントから発行されたイベント情報
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // Without a registered listener every action is ignored, including the local enable
            // and disable toggles for the radio buttons and check boxes.
            if (listener == null) {
                return;
            }
            Object source = e.getSource();
            // Radio buttons and check boxes are handled inside the dialog. Browse, Close and DB
            // buttons are forwarded as CreateEvent codes, and the combo box action is accepted but
            // does nothing.
            if ((source == jRadioButtonSpecific) || (source == jRadioButtonCsv)) {
                changeComponentsEnable();
            } else if (source == jButtonSpecific) {
                listener.actionPerformed(new CreateEvent(source, CreateEvent.SPECIFIC_TYPE_BROWSE));
            } else if (source == jButtonCsv) {
                listener.actionPerformed(new CreateEvent(source, CreateEvent.CSV_TYPE_BROWSE));
            } else if (source == jComboBoxCryptDevice) {
                // 処理なし
            } else if (source == jCheckBoxCrypt) {
                changeCryptDetailComponents();
            } else if (source == jButtonFormat) {
                listener.actionPerformed(new CreateEvent(source, CreateEvent.FORMAT_FILE_BROWSE));
            } else if (source == jCheckBoxText) {
                changeTextOutputComponents();
            } else if (source == jButtonDir) {
                listener.actionPerformed(new CreateEvent(source, CreateEvent.OUTPUT_DIR_BROWSE));
            } else if (source == jButtonClose) {
                listener.actionPerformed(new CreateEvent(source, CreateEvent.CLOSE));
            } else if (source == jButtonDB) {
                listener.actionPerformed(new CreateEvent(source, CreateEvent.OUTPUT_DB));
            }
        }
    }

    /**
     * エンターキー処理を行わせるためのKeyListener
     */
    private class ComponentKeyListener extends KeyAdapter {

        /**
         * エンターキー押下処理
         * @param e コンポーネントから発行されたイベント情報
         */
        @Override
        public void keyPressed(KeyEvent e) {
            // Enter moves focus along a fixed chain: CSV file, decryption box, decryption field,
            // device, format file, text-output box, directory, DB button. The two check boxes skip
            // their detail fields when those are disabled. The specific-file field jumps straight
            // to the DB button, because every control after it is disabled in that mode.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                Object source = e.getSource();
                if (source == jTextFieldSpecific) {
                    jButtonDB.requestFocus();
                } else if (source == jTextFieldCsv) {
                    jCheckBoxCrypt.requestFocus();
                } else if (source == jCheckBoxCrypt) {
                    if (jTextFieldCryptItem.isEnabled()) {
                        jTextFieldCryptItem.requestFocus();
                    } else {
                        jTextFieldFormat.requestFocus();
                    }
                } else if (source == jTextFieldCryptItem) {
                    jComboBoxCryptDevice.requestFocus();
                } else if (source == jTextFieldFormat) {
                    jCheckBoxText.requestFocus();
                } else if (source == jCheckBoxText) {
                    if (jTextFieldDir.isEnabled()) {
                        jTextFieldDir.requestFocus();
                    } else {
                        jButtonDB.requestFocus();
                    }
                } else if (source == jTextFieldDir) {
                    jButtonDB.requestFocus();
                }
            }
        }
    }

    /**
     * コンポーネントの配置
     */
    private void createGUI() {
        // レイアウトマネージャ設定
        GridBagLayout gbl1 = new GridBagLayout();
        // The content pane stacks six full-width rows: source selection, decryption, format file,
        // text output, log pane and buttons. One constraints object is shared for all rows.
        getContentPane().setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();

        // 各パネルをダイアログに追加
        setGridBagLayout(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0,
            getContentPane(), getPanel1(), gbl1, c1);
        setGridBagLayout(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 24, 0,
            12, getContentPane(), getPanelCrypt(), gbl1, c1);
        setGridBagLayout(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 24, 0,
            0, getContentPane(), getPanel2(), gbl1, c1);
        setGridBagLayout(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 8, 24, 0,
            12, getContentPane(), getPanel3(), gbl1, c1);
        // Only the log pane row has a vertical weight and BOTH fill, so any extra height from
        // resizing or from adjustSize goes to the log.
        setGridBagLayout(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, 10, 12, 0, 12,
            getContentPane(), getPanelMessage(), gbl1, c1);
        setGridBagLayout(0, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 12,
            12, 12, getContentPane(), getPanel4(), gbl1, c1);
    }

    /**
     * 条件指定パネル
     * @return 条件指定パネル
     */
    private JPanel getPanel1() {
        // ボタンのグループ化
        ButtonGroup group = new ButtonGroup();
        // The group makes the two radio buttons mutually exclusive. It is a local variable, but
        // the buttons keep a reference to their model's group.
        group.add(jRadioButtonSpecific);
        group.add(jRadioButtonCsv);
        // イベントリスナ登録
        jRadioButtonSpecific.addActionListener(actListener);
        jRadioButtonCsv.addActionListener(actListener);
        jButtonSpecific.addActionListener(actListener);
        jButtonCsv.addActionListener(actListener);
        jTextFieldSpecific.addKeyListener(keyListener);
        jTextFieldCsv.addKeyListener(keyListener);

        JPanel ret = new JPanel();

        // レイアウトマネージャ設定
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();

        // 部品をパネルに追加
        setGridBagLayout(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 12, 0, 0,
            ret, jRadioButtonSpecific, gbl1, c1);
        setGridBagLayout(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 4, 0,
            0, ret, jTextFieldSpecific, gbl1, c1);
        setGridBagLayout(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 8, 0, 12,
            ret, jButtonSpecific, gbl1, c1);
        setGridBagLayout(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 12, 12, 0, 0,
            ret, jRadioButtonCsv, gbl1, c1);
        setGridBagLayout(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 12, 4, 0,
            0, ret, jTextFieldCsv, gbl1, c1);
        setGridBagLayout(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 12, 8, 0, 12,
            ret, jButtonCsv, gbl1, c1);
        return ret;
    }

    /**
     * 復号化指定パネル
     * @return 復号化指定パネル
     */
    private JPanel getPanelCrypt() {
        // イベントリスナ登録
        jCheckBoxCrypt.addActionListener(actListener);
        // The check box gets both listeners: clicks toggle its detail panel, and Enter moves focus
        // along the chain.
        jCheckBoxCrypt.addKeyListener(keyListener);

        JPanel ret = new JPanel();

        // レイアウトマネージャ設定
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();

        // 部品をパネルに追加
        setGridBagLayout(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 4, 8, 0, 0, ret,
            jCheckBoxCrypt, gbl1, c1);
        // The detail panel is built and its listeners attached while this panel is being created.
        setGridBagLayout(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 8, 0,
            0, ret, getPanelCryptDetail(), gbl1, c1);
        return ret;
    }

    /**
     * 復号化指定詳細パネル
     * @return 復号化指定詳細パネル
     */
    private JPanel getPanelCryptDetail() {
        // イベントリスナ登録
        jTextFieldCryptItem.addKeyListener(keyListener);
        // The combo box action reaches ActListener but is deliberately given no handling there.
        jComboBoxCryptDevice.addActionListener(actListener);
        JPanel ret = new JPanel();
        // The titled border groups the decryption field and device list visually, separate from
        // the check box that enables them.
        ret.setBorder(new TitledBorder(res.getString("Dlg.Create.CryptDetail")));
        // レイアウトマネージャ設定
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();

        // 部品をパネルに追加
        setGridBagLayout(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 8, 0, 0, ret,
            jLabelCryptItem, gbl1, c1);
        setGridBagLayout(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 4, 0,
            8, ret, jTextFieldCryptItem, gbl1, c1);
        // The device label is pushed 32 pixels from the field before it, so the two label and
        // input pairs read as separate items on one row.
        setGridBagLayout(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 0, 32, 0, 0, ret,
            jLabelCryptDevice, gbl1, c1);
        setGridBagLayout(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 4, 0, 8, ret,
            jComboBoxCryptDevice, gbl1, c1);
        return ret;
    }

    /**
     * フォーマット指定パネル
     * @return フォーマット指定パネル
     */
    private JPanel getPanel2() {
        // イベントリスナ登録
        jButtonFormat.addActionListener(actListener);
        jTextFieldFormat.addKeyListener(keyListener);
        JPanel ret = new JPanel();

        // レイアウトマネージャ設定
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();

        // 部品をパネルに追加
        setGridBagLayout(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 8, 12, 0, 0, ret,
            jLabelFormatFile, gbl1, c1);
        // The format file row uses the same label, field and button column pattern as the file
        // rows above.
        setGridBagLayout(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 8, 4, 0,
            0, ret, jTextFieldFormat, gbl1, c1);
        setGridBagLayout(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 8, 8, 0, 12,
            ret, jButtonFormat, gbl1, c1);
        return ret;
    }

    /**
     * テキスト出力指定パネル
     * @return テキスト出力指定パネル
     */
    private JPanel getPanel3() {
        // イベントリスナ登録
        jCheckBoxText.addActionListener(actListener);
        jButtonDir.addActionListener(actListener);
        jCheckBoxText.addKeyListener(keyListener);
        jTextFieldDir.addKeyListener(keyListener);
        JPanel ret = new JPanel();
        // The check box and directory row share one titled border. The directory row is indented
        // further than the check box so it reads as a sub-option.
        ret.setBorder(new TitledBorder(res.getString("Dlg.Create.TextOutput")));
        // レイアウトマネージャ設定
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();

        // 部品をパネルに追加
        setGridBagLayout(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 4, 8, 0, 0, ret,
            jCheckBoxText, gbl1, c1);
        setGridBagLayout(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 4, 12, 8, 0, ret,
            jLabelDir, gbl1, c1);
        setGridBagLayout(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 4, 4, 8,
            0, ret, jTextFieldDir, gbl1, c1);
        setGridBagLayout(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 4, 8, 8, 12, ret,
            jButtonDir, gbl1, c1);
        return ret;
    }

    /**
     * ログ表示パネル
     * @return ログ表示パネル
     */
    private JScrollPane getPanelMessage() {
        // The pane cannot be edited, so its text only ever comes from addLog; checkLogLine relies
        // on that when it removes whole lines by length.
        JScrollPane scroll = new JScrollPane(jTextPaneMessage);
        // ログ表示は編集不可
        this.jTextPaneMessage.setEditable(false);
        return scroll;
    }

    /**
     * ボタン配置パネル
     * @return ボタン配置パネル
     */
    private JPanel getPanel4() {
        // イベントリスナ登録
        jButtonClose.addActionListener(actListener);
        jButtonDB.addActionListener(actListener);
        // フローレイアウトでボタンを配置

        JPanel ret = new JPanel();
        // FlowLayout centers the Close and DB buttons on one row at their preferred sizes.
        ret.setLayout(new FlowLayout());
        // パネルに各種ボタンを追加
        ret.add(jButtonClose);
        ret.add(jButtonDB);
        return ret;
    }

    /**
     * GridBagLayoutへのコンポーネント配置
     * @param x ｘ座標
     * @param y ｙ座標
     * @param w 幅
     * @param h 高さ
     * @param weightX ビューポートのサイズ変更に対するコンポーネントの相対的なｘサイズ変更方法
     * @param weightY ビューポートのサイズ変更に対するコンポーネントの相対的なｙサイズ変更方法
     * @param anchor コンポーネントの表示位置
     * @param fill コンポーネントの伸縮表示方法
     * @param top コンポーネントのｙ方向マージン（上側）
     * @param left コンポーネントのｘ方向マージン（左側）
     * @param bottom コンポーネントのｙ方向マージン（下側）
     * @param right コンポーネントのｘ方向マージン（右側）
     * @param base 親コンテナ
     * @param parts コンポーネント
     * @param gbl GridBagLayout
     * @param c GridBagConstraints
     */
    private void setGridBagLayout(int x, int y, int w, int h, double weightX, double weightY, int anchor, int fill,
        int top, int left, int bottom, int right, Container base, Component parts, GridBagLayout gbl,
        GridBagConstraints c) {
        // Every field of the shared constraints object is overwritten on each call, so values
        // never carry over from the previous component. GridBagLayout.setConstraints stores a
        // copy, which is why one object can be reused for all components.
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.gridheight = h;
        c.weightx = weightX;
        c.weighty = weightY;
        c.anchor = anchor;
        c.fill = fill;
        c.insets = new Insets(top, left, bottom, right);

        gbl.setConstraints(parts, c);
        base.add(parts);
    }
}
