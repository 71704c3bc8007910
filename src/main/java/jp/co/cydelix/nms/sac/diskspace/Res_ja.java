/*
 * Japanese messages, chosen over Res by ResourceBundle.getBundle when the default locale is
 * Japanese.
 */
package jp.co.cydelix.nms.sac.diskspace;

import java.util.ListResourceBundle;

/**
 * リソースを保持するクラスです。
 */
public class Res_ja extends ListResourceBundle {
    
    /**
     * Same keys and placeholders as Res; a key missing here falls back to Res through the parent
     * bundle chain.
     */
    static final Object[][] contents = {
      {"Window.Title", "{0}"},
      {"Message.DiskWarning", "ディスク容量が警告容量を下回りました。"},
      {"Message.DiskStop", "ディスク容量が停止容量を下回りました。"},
      {"Message.CheckDiskFreeSpaceError", "ディスク容量の確認に失敗しました。"},
      {"Message.SendMailFailed", "メールの送信に失敗しました。"},
      {"Message.SendMailFailed.File", "メールの送信に失敗しました({0})。"},
      {"Message.SendMailFailed.FileNotFound", "指定されたファイルが見つかりませんでした。"},
      {"Message.SendMailFailed.ReadFileError", "指定されたファイルの読み込みに失敗しました。"},
      {"Message.RuntimeError1", "外部コマンドの起動に失敗しました。(警告)"},
      {"Message.RuntimeError2", "外部コマンドの起動に失敗しました。(停止)"}
    };
	
    public Object[][] getContents(){
        return contents;
    }
}
