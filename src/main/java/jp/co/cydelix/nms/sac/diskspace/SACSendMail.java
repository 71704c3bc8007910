/*
 * Sends one plain-text notification mail through an SMTP server on port 25, with the body read
 * from a file. The constructor only stores the server, sender, recipient, subject, body-file path
 * and dialog owner. sendMail fills an Smtp object, reads the file, adds an X-Mailer header and
 * sends. Failures are not thrown: each of the three caught kinds shows a modal error dialog and
 * writes an error log line.
 */
package jp.co.cydelix.nms.sac.diskspace;

import teltetix.TelteTixException;
import teltetix.Smtp;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * SACシステムからメールを送信します。
 */
public class SACSendMail {
 
    /**
     * ＜メソッド名 ＞【リソースバンドル】
     * ＜機能概要 ＞リソースバンドル生成する。
     * ＜処理概要 ＞リソースバンドル生成する。
     */
    private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.diskspace.Res");
 
    /** デフォルトポート */
    static final int DEF_SMTPPORT = 25;
    /** カスタムヘッダ設定 */
    static final String xMailer = "X-Mailer: SwimAdminCentralMail [Version 1.0 pl 0 (1.0.0.0)]";
    /**
     * ＜メソッド名 ＞【親コンポーネント】
     * ＜機能概要 ＞ダイアログを表示する際に親となるUIクラスのコンポーネント
     */
    private Component parent = null;
 
    /** ＜メソッド名 ＞【SMTPサーバー名】 */
    String smtpServerName = "";
    /** ＜メソッド名 ＞【送信者の名前】 */
    String smtpFromName = "";
    /** ＜メソッド名 ＞【送信者のメールアドレス】 */
    String smtpFromAddress = "";
    /** ＜メソッド名 ＞【送信先のメールアドレス】 */
    String smtpToAddress = "";
    /** ＜メソッド名 ＞【件名】 */
    String smtpSubject = "";
    /** ＜メソッド名 ＞【本文を作成するファイルのパス】 */
    String smtpAttachFilePath = "";
    
    
    /**
     * ＜メソッド名 ＞SACSendMailを生成します。
     * ＜機能概要 ＞SACSendMailを生成します。
     * ＜処理概要 ＞SACSendMailを生成します。
     * @param serverName  SMTPサーバ名
     * @param fromName    送信者の名前
     * @param fromAddress 送信者のメールアドレス
     * @param toAddress   送信先のメールアドレス
     * @param subject     件名
     * @param attachFilePath 本文を作成するファイルのパス
     * @param parent      親コンポーネント
     * @exception なし
     */
    public SACSendMail(String serverName, String fromName, String fromAddress, String toAddress, String subject, String attachFilePath, Component parent) {
        
        // Values are stored as given, null included; nothing is checked until sendMail.
        this.smtpServerName   = serverName;
        this.smtpFromName     = fromName;
        this.smtpFromAddress  = fromAddress;
        this.smtpToAddress    = toAddress;
        this.smtpSubject      = subject;
        this.smtpAttachFilePath = attachFilePath;
        
        this.parent = parent;
        
     }
    
    /**
     * ＜メソッド名 ＞メール送信
     * ＜機能概要 ＞メール送信
     * ＜処理概要 ＞メール送信
     * ＜注意事項 ＞なし
     * @return なし 
     * @exception なし 
     */
    public void sendMail() {
      
      // A new Smtp is built on each call, so the same SACSendMail can send again with unchanged
      // settings.
      Smtp smtp = new Smtp();
      
      try {
        // SMTPサーバ名,ポート、送信者の名前、送信者・送信先のメールアドレス、件名をセット
        smtp.setMailServer(this.smtpServerName);
        // The port is fixed at DEF_SMTPPORT; no setting changes it.
        smtp.setMailPort(DEF_SMTPPORT);
        // The sender's display name goes to setUser and the address to setFrom.
        smtp.setUser(this.smtpFromName);
        smtp.setFrom(this.smtpFromAddress);
        smtp.setSendTo(this.smtpToAddress);
        smtp.setSubject(this.smtpSubject);
        
        // 本文を作成するファイルを読み込み、そのデータを送信する。
        FileReader input = new FileReader(smtpAttachFilePath);
        // The whole file becomes the body, with each line re-terminated by the platform line
        // separator: "a\nb" yields "a"+sep+"b"+sep, and an empty file gives an empty body.
        BufferedReader br = new BufferedReader(input);
        String sendMessage = "";
        String line = "";

        try {
          while ((line = br.readLine()) != null) {
            sendMessage += line + System.getProperty("line.separator");
          }
        } finally {
          // Closing the FileReader in finally releases the file even if readLine fails; the
          // IOException still reaches the catch below.
          input.close();
        }
        smtp.setMessageText(sendMessage);
        
        // メールのカスタムヘッダ設定
        smtp.setOtherHeaders(xMailer + "\r\n");
        
        // メール送信
        smtp.send();
      }
      catch (TelteTixException ipe) {
        // For mail-library failures the dialog comes first and blocks the calling thread, then the
        // log line is written with the library message appended.
        showMessage(bundle.getString("Message.SendMailFailed"),
            JOptionPane.ERROR_MESSAGE);
        SACTextLogWriter.getInstance().
          writeLog(SACTextLogWriter.LEVEL_ERROR,
              "DiskSpace Checker",
              bundle.getString("Message.SendMailFailed") +  ipe.getMessage());
      }
      catch(FileNotFoundException fnfe) {
        // FileNotFoundException must be caught before its superclass IOException or the compiler
        // rejects this catch; it fills {0} with the not-found text.
        MessageFormat fmt = new MessageFormat(
          bundle.getString("Message.SendMailFailed.File"));
        Object obj[] = { new String(bundle.
             getString("Message.SendMailFailed.FileNotFound")) };
        showMessage(fmt.format(obj), JOptionPane.ERROR_MESSAGE);
        
        SACTextLogWriter.getInstance().
          writeLog(SACTextLogWriter.LEVEL_ERROR,
              "DiskSpace Checker",
              fmt.format(obj) +  fnfe.getMessage());
      }
      catch(IOException ioe) {
        // Other I/O failures while opening or reading the body file fill {0} with the read-error
        // text.
        MessageFormat fmt = new MessageFormat(
            bundle.getString("Message.SendMailFailed.File"));

        Object obj[] = { new String(bundle.
            getString("Message.SendMailFailed.ReadFileError")) };
        showMessage(fmt.format(obj), JOptionPane.ERROR_MESSAGE);
        
        SACTextLogWriter.getInstance().
          writeLog(SACTextLogWriter.LEVEL_ERROR,
              "DiskSpace Checker",
              fmt.format(obj) +  ioe.getMessage());      }
      
    }
    
    /**
     * ＜メソッド名 ＞エラーメッセージの表示
     * ＜機能概要 ＞エラーメッセージの表示
     * ＜処理概要 ＞エラーメッセージの表示
     * ＜注意事項 ＞なし
     * @param message メッセージ
     * @param kind メッセージの種類
     * @return なし 
     * @exception なし 
     */
    private void showMessage(String message, int kind) {
      // Builds the same application-name title as DiskSpace.showMessage; parent may be null.
      String title = MessageFormat.format(
          bundle.getString("Window.Title"),
          AtkkApplication.getApplicationName());
      // Modal: whatever thread called sendMail waits here until the user closes the dialog.
      JOptionPane.showMessageDialog(parent,
          message,
          title,
          kind);
    }

}
