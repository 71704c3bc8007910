/*
 * Supplies the Japanese text for the installer and uninstaller screens as a ListResourceBundle, so
 * a ResourceBundle.getBundle call with base name "jp.co.cydelix.nms.sradius.installer.Res"
 * resolves here under a Japanese default locale. Keys are grouped by a dotted prefix per screen or
 * step: general buttons, document install, license entry, administrator checks, prior-install
 * checks and the destination directory. Multi-line messages are joined with the platform line
 * separator, which is read once when the class is initialized.
 */
package jp.co.cydelix.nms.sradius.installer;

import java.util.ListResourceBundle;

/**
 * Japanese Resource
 */
public class Res_ja extends ListResourceBundle {
    /**
     * Each row is a key/value pair, and ListResourceBundle finds values by the key in the first
     * column, so every key must be a unique String. Values that concatenate
     * System.getProperty("line.separator") are fixed at class load time: "\r\n" on Windows, "\n"
     * on Unix-like systems. Callers such as SRLicensePanel ask for keys like "srInst.title" by
     * name. Renaming or removing a key makes getString throw MissingResourceException unless the
     * base bundle supplies it.
     */
    static final Object[][] contents = {
        {"srInst.name",      "CentreNET(R) SwimRadius Version 1.1 pl 2"},
        {"srInst.sr",        "SwimRadius"},
        {"srInst.relnote",   "リリースノート"},
        {"srInst.doc",       "SwimRadius ドキュメント"},
        {"srInst.title",     "SwimRadius インストーラ"},
        {"srInst.uninstTitle","SwimRadius アンインストーラ"},
        {"srInst.next",      "次へ"},
        {"srInst.continue",  "続行"},
        {"srInst.cancel",    "取り消し"},

        {"srInstDoc.installer", "sds11p2d.exe"},
        {"srInstDoc.uninstaller", "uninstall.bat"},
        {"srInstDoc.title",  "SwimRadius ドキュメントインストーラ"},
        {"srInstDoc.warningUnintall", 
                System.getProperty("line.separator") + System.getProperty("line.separator") +
                "(※ SwimRadius ドキュメントがインストール" +
                "されている場合、ドキュメントのアンインストールを先に行ってください。)"},
        {"srInstDoc.compInst",         
                "正常にインストールが終了しました。" + System.getProperty("line.separator") +
                "ドキュメントを参照する場合は、弊社ダウンロードページより同じバージョンのドキュメントを" +
                "ダウンロードし、インストールしてください。"},
        {"srInstDoc.continueInst",     "引き続きドキュメントのインストールを行います。インストールを続行してもよろしいですか？"},
        {"srInstDoc.uninstall",
                "SwimRadius ドキュメントがインストールされています。" + System.getProperty("line.separator") +
                 "ドキュメントのアンインストールを実行した後、SwimRadius のアンインストールを行います。"},
        {"srInstDoc.yes", "はい"},
        {"srInstDoc.no", "いいえ"},

        {"srInstApprove.approve", "同意する"},
        {"srInstApprove.disapprove", "同意しない"},

        {"srInstSerial.serial", "SwimRadius のシリアル番号・および認証キーを入力してください。"},
        {"srInstSerial.serialKey", "シリアル番号 : " },
        {"srInstSerial.authenticationKey", "認証キー : " },

        {"srInstLicense.license", "追加ライセンスをお持ちの方は以下にライセンスを入力してください。"},
        {"srInstLicense.seriallabel", "シリアル番号 : "},
        {"srInstLicense.authenticationlabel", "認証キー : "},
        {"srInstLicense.serialheader", "シリアル番号"},
        {"srInstLicense.authenticationheader", "認証キー"},
        {"srInstLicense.add", "追加(A)"},
        {"srInstLicense.delete", "削除(D)"},

        {"srInstInfo.info", "お知らせ"},
        {"srInstInfo.uninstInfo", 
                "アンインストールの実行はインストールを実行したユーザーで" +
                System.getProperty("line.separator") +
                "行ってください。" + System.getProperty("line.separator") +
                 "もし、違うユーザーで行った場合、正常にアンインストールされない場合が" +
                System.getProperty("line.separator") +
                 "あります。"},

        {"srInstProgramFolder.programfolder", "プログラムフォルダ : "},
        {"srInstProgramFolder.folderdescr", 
                 "セットアップは、以下のプログラムフォルダにプログラムアイコンを追加します。" +
                "他の名前を指定したい場合は新しいフォルダ名を入力してください。[次へ] ボタンをクリックして続行してください。"},

         {"srInstRefAct.adminright",
                 "現在このコンピュータにログインしているユーザーは Administrator 権限のないユーザーです。" + System.getProperty("line.separator") +
                 "SwimRadius は Administrator 権限を持つユーザーでのみインストールを行うことができます。" + System.getProperty("line.separator") +
                 "[取り消し] ボタンをクリックしてインストールを中止し、" +
                 "Administrator 権限のあるユーザーでログインしてから" +
                 "再度インストールを開始してください。"},

         {"srInstRefAct.adminright_un",
                 "現在このコンピュータにログインしているユーザーは Administrator 権限のないユーザーです。" + System.getProperty("line.separator") +
                 "SwimRadius は Administrator 権限を持つユーザーでのみ" +
                 "アンインストールを行うことができます。"+ System.getProperty("line.separator") +
                 "[取り消し] ボタンをクリックしてアンインストールを中止し、" +
                 "Administrator 権限のあるユーザーでログインしてから" +
                 "再度アンインストールを開始してください。"},

         {"srInstPreCheck.preinstalledforunix",
                 "既にSwimRadius がインストールされている場合は、[取り消し] ボタンを押してインストールを中止し、インストールされている SwimRadius をアンインストール後に再度インストールを始めてください。" +
                 System.getProperty("line.separator") +
                 "インストールされていない場合は [次へ] ボタンを押してください。"},

         {"srInstPreCheck.preinstalledforwin",
                 "既に SwimRadius がインストールされています。" +
                 System.getProperty("line.separator") +
                 "古いバージョンの SwimRadius をアンインストール後、" +
                 "再度インストールを始めてください。"},

         {"srInstPreCheck.futureverinstalled",
                 "既に新しいバージョンの SwimRadius がインストールされています。" +
                  System.getProperty("line.separator") +
                  "SwimRadius のインストールを中止します。"
               },

         {"srInstPreInstError.preinstalldir",
                 "指定されたディレクトリには既に SwimRadius がインストールされています。" + System.getProperty("line.separator") + 
                 " [戻る] ボタンをクリックして別のディレクトリを指定してください。" + System.getProperty("line.separator") +
                 "インストールを中止する場合は [取り消し] ボタンをクリックしてください。"},

         {"srDestination.infomationmessage",
                 "「次へ」をクリックして \"CentreNET(R) SwimRadius Version 1.1 pl 2\" をこのディレクトリにインストールするか、「ブラウズ」をクリックして別のディレクトリにインストールします。" +
                 System.getProperty("line.separator") +
                 "デフォルトのインストールディレクトリを変更した場合は、" +
                 "SwimLogReporter または SwimAdminCentral を SwimRadius から起動できない場合があります。"
                 },
         {"srDestination.destinationcaption", "ディレクトリ名(&D)"}
    };

    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle reads it to
     * build its key lookup table, so edits belong in the array above.
     */
    public Object[][] getContents() {
        return contents;
    }
}
