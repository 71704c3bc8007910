/*
 * Japanese error-message bundle with the same ten keys as ErrorRes. It extends ListResourceBundle
 * directly rather than ErrorRes, so Japanese lookups take their text from this table, while a key
 * missing here would fall back to the base bundle through the ResourceBundle parent chain.
 */
package jp.co.cydelix.nms.sradius.installer;

import java.util.ListResourceBundle;

public class ErrorRes_ja extends ListResourceBundle
{
  static final Object[][] contents =
  {
    {"inputRigthNum","正しいシリアル番号・認証キーを入力してください。"},
    {"invalidFormat","シリアル番号または認証キーの入力形式が間違っています。"},
    {"trialOver","入力されたキーによるお試し期間は終了しました。"},
    {"invalidNumber","シリアル番号または認証キーが間違っています。"},
    {"unknownError","シリアル番号・認証キーの認識に失敗しました。"},
    {"productError","指定されたシリアル番号は SwimAdminCentral 用のシリアル番号ではありません。"},
    {"trialError","指定されたシリアル番号または認証キーはお試し版用です。"},
    {"duplicatedError","入力されたキーは既に登録されています。"},
    {"notBasic","入力されたシリアル番号は基本ライセンス用ではありません。"},
    {"notAdditional","入力されたシリアル番号は追加ライセンス用ではありません。"}
  };
  public Object[][] getContents()
  {
    return contents;
  }
}
