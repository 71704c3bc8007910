package jp.co.cydelix.nms.snmpapi;

/**
 * <p>タイトル: SnmpConvert</p>
 * <p>説明: MIB変数値変換用インターフェース</p>
 */

public interface SnmpConvert {
  /**
   * 文字列値を変換する
   * @param value_str String 文字列値
   * @return 変換後の文字列
   */
    public String convert(String value_str);
}
