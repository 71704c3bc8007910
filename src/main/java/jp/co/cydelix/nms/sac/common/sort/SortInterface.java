package jp.co.cydelix.nms.sac.common.sort;

/**
 * ソートインターフェース.
 * 
 */
public interface SortInterface {

    /** 昇順 */
    int UP_ORDER    = 1;
    /** 順序指定なし */
    int NO_ORDER    = 0;
    /** 降順 */
    int DOWN_ORDER  = -1;

    /** 数値ソート */
    int NUMBER      = 0;
    /** 文字列ソート */
    int STRING      = 1;
    /** IP ADDRESS（例：xx.xx.xx.xx）形式の文字列ソート */
    int IP_ADDRESS  = 2;
    /** 時刻ソート */
    int TIME        = 3;

    /** 正規表現 */
    String REGEX    = ".";
    
    /** IP address 長さ */
    final int IP_LENGTH_v4 = 4;
}
