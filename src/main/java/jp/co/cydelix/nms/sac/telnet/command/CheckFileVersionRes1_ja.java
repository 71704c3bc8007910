/*
 * Japanese message table with the same keys; ResourceBundle chooses it for Japanese locales and
 * falls back to the default table for any missing key.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.util.ListResourceBundle;

/**
 * <i>CheckFileVersion</i> messages (Japanese)
 */
public class CheckFileVersionRes1_ja extends ListResourceBundle {

    /**
     * Placeholders must match the default table's arguments.
     */
    static final Object[][] contents = new String[][]{
	{"Message.1","ファームウェアのバージョンを取得することができませんでした。"},
	{"Message.2","機器のファームバージョンと転送しようとするファームのバージョンが一致しました。({0})"},
	{"Message.3","機器のファームバージョン({0})と転送しようとするファームのバージョン({1})が一致しませんでした。"},
	{"Message.4","パッチファイルのバージョンを取得することができませんでした。"},
	{"Message.5","機器のパッチバージョンと転送しようとするパッチのバージョンが一致しました。({0})"},
	{"Message.6","機器のパッチバージョン({0})と転送しようとするパッチのバージョン({1})が一致しませんでした。"}
    };

    /**
     * <i>CheckFileVersion</i> message table
     * @return Object[][]
     */
    public Object[][] getContents() {
	return contents;
    }
}
