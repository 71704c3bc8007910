/*
 * Supplies the Japanese-language text for an installer and uninstaller as key/value pairs that the
 * standard resource bundle mechanism serves on lookup. Every entry is a two-element row of one
 * static table: a dotted key whose prefix groups it by wizard page or check, and a String value.
 * Multi-line messages are built when the class loads by splicing in the platform line separator,
 * which is read once before the table is built. A few values are file names or HTML-tagged text
 * rather than plain sentences, but they are fetched the same way.
 */
package jp.co.cydelix.nms.sac.installer;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only supplies getContents; the base class builds
 * its lookup map from those rows. The _ja suffix lets ResourceBundle.getBundle choose this class
 * when the requested locale's language is Japanese. A lookup of a key absent from the table falls
 * through to any parent bundle, and otherwise raises MissingResourceException.
 */
public class Res_ja extends ListResourceBundle
{
    /**
     * Captured once when the class initializes, so messages break with CR LF on Windows and with
     * LF on Unix-like systems. It must stay declared above contents: static fields initialize in
     * textual order, and if the table came first, LS would still be null during concatenation and
     * each message would contain the literal text null where a break belongs.
     */
    private static String LS = System.getProperty("line.separator");

    /**
     * ListResourceBundle calls this itself, not the callers that look up keys. It reads the rows
     * once, on the first key lookup or key enumeration, and copies them into its own map, so later
     * changes to the array do not reach that bundle's lookups.
     */
    public Object[][] getContents()
    {
        // The static field is handed out directly, with no copy, so every caller of this method
        // shares the one array and must not alter its rows.
        return contents;
    }
    
    /**
     * Each row must be exactly a key followed by its value. Keys should be unique, because two
     * rows with one key leave only one of the values reachable. Every value here is a String, so
     * getString works for each key. Joins of two literals with + are compile-time constants, but
     * pieces that include LS are joined at class load. For example, the server-page message joins
     * three sentences with two LS breaks and so shows as three lines. The document-page uninstall
     * warning begins with two separators, which puts a blank line before its text wherever it is
     * shown.
     */
    static final Object[][] contents = { 

        //
        // Application
        //
        { "sacInst.name", "CentreNET SwimAdminCentral Version 1.4 pl 0" },
        { "sacInst.sac", "SwimAdminCentral" },
        { "sacInst.relnote", "リリースノート" },
        { "sacInst.doc", "SwimAdminCentral ドキュメント" },
        { "sacInst.title", "SwimAdminCentral インストーラ" },
        { "sacInst.uninstTitle", "SwimAdminCentral アンインストーラ" },

        //
        // Buttons
        //
        { "sacInst.next", "次へ" },
        { "sacInst.continue", "続行" },
        { "sacInst.cancel", "取り消し" },

        { "sacInstDoc.installer", "sac14p0d.exe" },
        { "sacInstDoc.uninstaller", "uninstall.bat" },

        //
        // Document Page
        //
        { "sacInstDoc.title", "SwimAdminCentral ドキュメントインストーラ" }, 
        { "sacInstDoc.warningUnintall", LS + LS + "(※ SwimAdminCentral ドキュメントがインストールされている場合、ドキュメントのアンインストールを先に行ってください。)"  },  
        { "sacInstDoc.compInst", "正常にインストールが終了しました。" + LS + "ドキュメントを参照する場合は、弊社ダウンロードページより同じバージョンのドキュメントをダウンロードし、インストールしてください。" }, 
        { "sacInstDoc.continueInst", "引き続きドキュメントのインストールを行います。インストールを続行してもよろしいですか？" }, 
        { "sacInstDoc.uninstall", "SwimAdminCentral ドキュメントがインストールされています。" + LS + "ドキュメントのアンインストールを実行した後、SwimAdminCentral のアンインストールを行います。" }, 
        
        { "sacInstDoc.yes", "はい" },
        { "sacInstDoc.no", "いいえ" },

        //
        // Approve Page
        //
        { "sacInstApprove.approve", "同意する" },
        { "sacInstApprove.disapprove", "同意しない" },

        //
        // Serial Page
        //
        { "sacInstSerial.serial", "SwimAdminCentral のシリアル番号・および認証キーを入力してください。"  }, 
        { "sacInstSerial.serialKey", "シリアル番号 : " }, 
        { "sacInstSerial.authenticationKey", "認証キー : "  }, 

        //
        // License Page
        //
        { "sacInstLicense.license", "追加ライセンスをお持ちの方は以下にライセンスを入力してください。" },          
        { "sacInstLicense.seriallabel", "シリアル番号 : " },        
        { "sacInstLicense.authenticationlabel", "認証キー : " }, 
        { "sacInstLicense.serialheader", "シリアル番号" }, 
        { "sacInstLicense.authenticationheader", "認証キー" },
        { "sacInstLicense.add", "追加(A)" }, 
        { "sacInstLicense.delete", "削除(D)" }, 

        //
        // Server Page
        //
        { "sacInstServer.server", "本製品はファイルの転送に使用するための HTTP/TFTP サーバー機能を有しており、ここでサーバー機能の使用設定を行うことができます。" + LS  
                                                                + "サーバー機能を本製品のファイル転送に使用する設定にしますか？" + LS + "(サーバー機能を使用しない設定にした場合には、別途ファイル転送用のサーバーを準備してください。)"  },
        { "sacInstServer.use", "本サーバー機能を使用する" },
        { "sacInstServer.notuse", "本サーバー機能を使用しない" },        
        { "sacInstServer.httppath", "HTTPのパス :" },
        { "sacInstServer.tftppath", "TFTPのパス :" },
        { "sacInstServer.ftpserver", "また、本製品は FTP サーバー機能は有しておりませんが、ファイル転送に FTP サーバーを指定することができます。" + LS + "(別途、FTP サーバーを準備してください。)" }, 
        { "sacInstServer.ftppath", "FTPのパス :" }, 
        { "sacInstServer.browse", "ブラウズ" }, 
        { "sacInstServer.httpnotdir","指定されたHTTPパスはディレクトリではありません。" },
        { "sacInstServer.tftpnotdir", "指定されたTFTPパスはディレクトリではありません。" },        
        { "sacInstServer.ftpnotdir", "指定されたFTPパスはディレクトリではありません。" },           

        //
        // Info Page
        //
        { "sacInstInfo.info", "お知らせ" },    
        { "sacInstInfo.uninstInfo", "アンインストールの実行はインストールを実行したユーザーで" + LS + "行ってください。" + LS + "もし、違うユーザーで行った場合、正常にアンインストールされない場合が" + LS + "あります。" },         
        
        //
        // SelectFolder Page
        //
        { "sacInstProgramFolder.programfolder", "プログラムフォルダ : " },    
        { "sacInstProgramFolder.folderdescr", "セットアップは、以下のプログラムフォルダにプログラムアイコンを追加します。他の名前を指定したい場合は新しいフォルダ名を入力してください。[次へ] ボタンをクリックして続行してください。" }, 

        { "sacInstRefAct.adminright", "現在このコンピュータにログインしているユーザーは Administrator 権限のないユーザーです。" + LS
                                                                + "SwimAdminCentral は Administrator 権限を持つユーザーでのみ"
                                                                + "インストールを行うことができます。" + LS
                                                                + "[取り消し] ボタンをクリックしてインストールを中止し、"
                                                                + "Administrator 権限のあるユーザーでログインしてから"
                                                                + "再度インストールを開始してください。"},
                                                                
        { "sacInstRefAct.adminright_un", "現在このコンピュータにログインしているユーザーは Administrator 権限のないユーザーです。" + LS
                                                                + "SwimAdminCentral は Administrator 権限を持つユーザーでのみ"
                                                                + "アンインストールを行うことができます。" + LS
                                                                + "[取り消し] ボタンをクリックしてアンインストールを中止し、"
                                                                + "Administrator 権限のあるユーザーでログインしてから"
                                                                + "再度アンインストールを開始してください。"},
                                                                
       { "sacInstUnixRootError.baddir", "インストール先に / (root) が指定されました。" + LS 
                                                                 + "root へのインストールは推奨されません。" + LS
                                                                 + "[戻る] ボタンをクリックして別のディレクトリを指定してください。" + LS
                                                                 + "インストールを中止する場合は [取り消し] ボタンをクリックしてください。"},
                                                                                                                                                              
        //
        // Error
        //

        //Installer pre check error
        { "sacInstPreCheck.preinstalledforunix", "既にSwimAdminCentral がインストールされている場合は、[取り消し] ボタンを押してインストールを中止し、インストールされている SwimAdminCentral をアンインストール後に再度インストールを始めてください。" + LS + "インストールされていない場合は [次へ] ボタンを押してください。" },
        { "sacInstPreCheck.preinstalledforwin", "既に SwimAdminCentral がインストールされています。" + LS + "古いバージョンの SwimAdminCentral をアンインストール後、再度インストールを始めてください。" },        
        { "sacInstPreCheck.futureverinstalled", "既に新しいバージョンの SwimAdminCentral がインストールされています。" + LS + "SwimAdminCentral のインストールを中止します。" },
        
        { "sacInstPreInstError.preinstalldir", "指定されたディレクトリには既に SwimAdminCentral がインストールされています。" + LS +" [戻る] ボタンをクリックして別のディレクトリを指定してください。"
                                                      + LS + "インストールを中止する場合は [取り消し] ボタンをクリックしてください。"},    
        { "sacInstMysqlCheck.mysqlcheck", "既に MySQL がインストールされています。" + LS + "SwimLogReporter を既にインストールしている場合には、[続行]ボタンをクリックしてください。" + LS
                                                          + "SwimLogReporter をインストールしていない場合には、ほかの理由により MySQL がインストールされていると思われます。" + LS 
                                                          + "[取り消し]ボタンをクリックし、インストールを中止し、MySQL をアンインストール後に再度本製品をインストールしてください。" },
        { "sacInstSACInstalledCheck.saccheck", "現在 SwimLogReporter は SwimAdminCentral でインストールされた MySQL を使用しています。" + LS  + 
                                                                "SwimAdminCentral のアンインストールを続行すると、"
                                                                + "現在ご使用のコンピュータにインストールされている "
                                                                + "SwimLogReporter は動作しなくなります。" + LS
                                                                + "アンインストールを中止する場合は[取り消し]ボタンをクリックしてください。"
                                                                 },
        { "sacInstSuiteLicense.Warning", "入力されたライセンスで SwimAdminCentral をインストールするには、先に SwimLogReporter がインストールされている必要があります。" },
        
        { "sacInstInfo.attention", "注意" },
        {"sacAttentionToExportData.attention","<U><B> 旧バージョンの設定を残す場合は、<BR>アンインストールする前に、タスク DB をエクスポートしておいてください。</B></U><BR><BR><BR>" }, 
        
        { "sacInst.StopSwimProduct.Msg.Install",  "既に全ての Swim シリーズ製品を停止している場合は[続行]ボタンをクリックしてください。" + LS
                                                + "１つでも Swim シリーズ製品を実行している場合は" 
                                                + "[取り消し]ボタンをクリックし、インストールを中止し、" 
                                                + "全ての Swim シリーズ製品を停止した後に再度本製品をインストールしてください。" 
                                                + LS + LS
                                                + "詳細はインストールガイドをご参照ください。"
                                                },
        { "sacInst.StopSwimProduct.Msg.Uninstall",  "既に全ての Swim シリーズ製品を停止している場合は[続行]ボタンをクリックしてください。" + LS
                                                + "１つでも Swim シリーズ製品を実行している場合は" 
                                                + "[取り消し]ボタンをクリックし、アンインストールを中止し、" 
                                                + "全ての Swim シリーズ製品を停止した後に再度本製品をアンインストールしてください。"
                                                + LS + LS
                                                + "詳細はインストールガイドをご参照ください。"
                                                },
};

}
