/*
 * Japanese versions of the authentication error messages, using the same eleven keys as ErrorRes.
 * Under the ResourceBundle lookup chain, a key missing here is looked up in its parent bundle,
 * ErrorRes.
 */
package jp.co.cydelix.nms.sac.installer;

import java.util.ListResourceBundle;

/**
 * 認証に失敗した時に表示するメッセージのリソース
 */
public class ErrorRes_ja extends ListResourceBundle {
    final static Object[][] contents = {
        {"inputRigthNum", "正しいシリアル番号・認証キーを入力してください。"},
        {"invalidFormat", "シリアル番号または認証キーの入力形式が間違っています。"},
        {"trialOver", "入力されたキーによるお試し期間は終了しました。"},
        {"invalidNumber", "シリアル番号または認証キーが間違っています。"},
        {"unknownError", "シリアル番号・認証キーの認識に失敗しました。"},
        {"productError", "指定されたシリアル番号は SwimAdminCentral 用のシリアル番号ではありません。"},
        {"trialError", "指定されたシリアル番号または認証キーはお試し版用です。"},
        {"duplicatedError", "入力されたキーは既に登録されています。"},
        {"notBasic", "入力されたシリアル番号は基本ライセンス用ではありません。"},
        {"notAdditional", "入力されたシリアル番号は追加ライセンス用ではありません。"},
        {"unlimitedUsers", "無制限ライセンスの場合は追加ライセンスを付与することはできません。"}
    };

    public Object[][] getContents() {
        return contents;
    }
}
