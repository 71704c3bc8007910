/*
 * Japanese counterpart of the English bundle, picked by ResourceBundle.getBundle when the locale
 * is Japanese; it must define the same keys so that every lookup succeeds under either locale.
 */
package jp.co.cydelix.nms.sac.server.ftp;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {
  /**
   * Multi-line messages join their two parts with the platform line separator.
   */
  private static final String LS = System.getProperty("line.separator");

  /**
   * Keys are identical to the English table, and only the values are translated.
   */
  static final Object[][] contents = new String[][] {
    { "SACFTP.Title",                 "FTP サーバー" },
    { "SACFTP.FTP",                   "FTP" },
    { "SACFTP.Label.Port",            "ポート番号:" },
    { "SACFTP.Label.Timeout",         "タイムアウト値:" },
    { "SACFTP.Label.RootDir",         "ルートディレクトリ:" },
    { "SACFTP.ButtonLabel.Reference", "参照..." },
    { "SACFTP.MakeRootDir",           "ルートディレクトリの設定" },
    { "SACFTP.CreateNewDir", "入力されたディレクトリは存在しません。" + LS +
                             "作成しますか？" },
    { "SACFTP.CreateDirDialog",            "新しいディレクトリの作成" },
    { "SACFTP.CreateDirErrorDialogTitle",  "FTP サーバー"},
    { "SACFTP.Error.CreateNewDir",      "ディレクトリの作成に失敗しました。" }, 
    { "SACFTP.Error.UnknownOS", "{0} でサポートされていない OS が検出されました。" + LS +
                                "FTP サーバーに対する操作を行うことができませんでした。" },
    { "SACFTP.Success.Start",    "FTP サーバー: 正常に起動しました。" },
    { "SACFTP.Success.Shutdown", "FTP サーバー: 正常に終了しました。" },
    { "SACFTP.Error.Start",    "FTP サーバー: 起動時にエラーが発生しました。" },
    { "SACFTP.Error.Shutdown", "FTP サーバー: 終了時にエラーが発生しました。" },
  };

  /**
   * ListResourceBundle reads this array to answer getString lookups for the Japanese locale.
   */
  public Object[][] getContents() {
    return contents;
  }
}
