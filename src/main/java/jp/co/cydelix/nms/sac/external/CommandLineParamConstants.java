/*
 * Declares the option tokens that AnalyzeParameters compares exactly against each argument. As
 * interface fields they are implicitly public static final, and classes that implement the
 * interface can use them without qualification.
 */
package jp.co.cydelix.nms.sac.external;

/**
 * コマンドラインのパラメータを定義する。入力エラーチェックは行わない。
 */
public interface CommandLineParamConstants {
    final String COMMAND_PARAM_MODE_TRANSFER            = "-t";     // ファイル転送モード
    final String COMMAND_PARAM_MODE_GET_VERSION         = "-v";     // バージョン取得モード
    /**
     * Checked before "-ip", so its value wins when both are given.
     */
    final String COMMAND_PARAM_TARGET_IP                = "-i";     // 対象機器のIPアドレス(使用法の表記)
    final String COMMAND_PARAM_TARGET_IP_ADDRESS        = "-ip";    // 対象機器のIPアドレス
    final String COMMAND_PARAM_TARGET_MACHINE_NAME      = "-m";     // 対象機器の最大のMachineName(機種名)
    final String COMMAND_PARAM_TRANSFER_FILE            = "-f";     // 転送ファイル名
    final String COMMAND_PARAM_SERVER_IP_ADDRESS        = "-si";    // サーバのIPアドレス
    final String COMMAND_PARAM_PROTOCOL                 = "-sm";    // 転送プロトコル名(デフォルトはtftp）
    final String COMMAND_PARAM_SERVER_PORT              = "-sp";    // 転送サーバが使用するポート番号(デフォルトは69)
    final String COMMAND_PARAM_ENABLE_LICENSE           = "-e";     // ライセンス登録の有無
    final String COMMAND_PARAM_SET_INSTALL              = "-s";     // ブートイメージとして設定する
    final String COMMAND_PARAM_EXECUTE_REBOOT           = "-r";     // 再起動を実行する
    /**
     * Its presence sets errorStopFlag to false; its absence sets it to true.
     */
    final String COMMAND_PARAM_ERROR_STOP               = "-n";     // エラーが発生しても処理を継続する
    final String COMMAND_PARAM_DEBUG                    = "-d";     // 経過表示を行う
}
