/*
 * Japanese counterpart of the server message bundle, picked by ResourceBundle.getBundle when the
 * default locale is Japanese. It defines the same keys as the base bundle, with the same {0}
 * placeholders for the application name.
 */
package jp.co.cydelix.nms.sac.server;

import java.util.ListResourceBundle;

/******************************************************************************
 * SWIM Remote Focus / SwimAdminCentral Res
 * 
 * <pre>
 * JapaneseResource
 * </pre>
 ******************************************************************************/
public class Res_ja extends ListResourceBundle
{
  /**
   * Line separator that splits the end-failure message into two lines, as in the English bundle.
   */
  private static final String LS = System.getProperty("line.separator");

  static final Object[][] contents = new String[][]
    {
      // title
      { "SACServer.Title", "{0} サーバー機能" },
      { "SACServer.Button.OK", "OK" },
      { "SACServer.Button.Cancel", "キャンセル" },
      { "SACServer.Label1", "{0} サーバーをご使用の場合は、指定したディレクトリ下の" },
      { "SACServer.Label2", "ROOT がルートディレクトリに設定されます。" },
      { "SACServer.Label3", "FTP のルートディレクトリは、お客様がご用意された FTP サーバのルートディレクトリを設定してください。" },
      // messageDialog
      { "SACServer.Information.StartServer", "{0} サーバーを起動しました。" },
      { "SACServer.Information.ShutdownServer", "{0} サーバーを停止しました。" },
      { "SACServer.Error.StartHTTPServer", "HTTP サーバーの起動に失敗しました。" },
      { "SACServer.Error.StartTFTPServer", "TFTP サーバーの起動に失敗しました。" },
      { "SACServer.Error.EndSACServer",
            new StringBuilder("サーバーの終了に失敗しました。").append(LS).append("既に終了されている場合がありますので、サーバーの起動状態を確認してください。")
            .toString() },
      { "SACServer.Error.InvalidPort", "ポート番号の設定が誤っています。" },
      { "SACServer.Error.InvalidTimeout", "タイムアウト値の設定が誤っています。" },
      { "SACServer.Error.InvalidRootDir", "ルートディレクトリの設定が誤っています。" }
    };

  /**
   * Supplies the static key/text table to ListResourceBundle; any key absent here resolves from
   * the English parent bundle.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
