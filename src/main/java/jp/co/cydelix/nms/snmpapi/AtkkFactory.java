package jp.co.cydelix.nms.snmpapi;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;

/**
 * AtkkFactory
 * <pre>
 * デバッグモードの管理とリスト操作などの共通処理
 * </pre>
 * 
 */
public class AtkkFactory {

    /**
     * debugモードのフラグ
     */
    private static boolean debugFlag = false;

    /**
     * コンストラクタ.
     */
    public AtkkFactory() {
	;
    }

    /**
     * Debugモードに移行.
     */
    public static void setDebugMode() {

	// The flag is static, so it applies to every caller in the JVM.
	debugFlag = true;
    }

    /**
     * Debug Modeに移行しないように設定する.
     */
    public static void setNoDebugMode() {

	debugFlag = false;
    }

    /**
     * Debugモードか否かを示す.
     * 
     * @return boolean
     */
    public static boolean isDebugMode() {

	return debugFlag;
    }

    /**
     * InetAddressのコピーを行う.
     * 
     * @param ia InetAddress
     * @return InetAddress
     */
    public static InetAddress copyInetAddress(InetAddress ia) {
        try {
            // The copy is rebuilt from the textual address, so it does not carry the original host
            // name. Any failure, including a null ia, returns null.
            return InetAddress.getByName(ia.getHostAddress());
        } catch (Exception e) {
            ;
        }
        return null;
    }

    /**
     * slistをそのまま結合する<br>
     * iterate可能なオブジェクトの追加を行う.
     * 
     * @param s1 List 対象となるリスト1
     * @param s2 List 対象となるリスト2
     * @return List s1とs2を連結したもの
     */
    public static List slistCat(List s1, List s2) {
        // s1 is modified and returned. s2 is left unchanged.
        s1.addAll(s2);
        return s1;
    }

    /**
     * slistリストのマージをおこなう<br>
     * s1に含まれない要素だけを追加する.
     * 
     * @param s1 List 対象となるリスト1
     * @param s2 List 対象となるリスト2
     * @return List s1とs2をマージしたもの
     */
    public static List slistMerge(List s1, List s2) {
        Iterator it = s2.iterator();

        while (it.hasNext()) {
            Object key = it.next();
            // contains uses equals and scans s1 on each check. Because s1 grows as items are
            // added, a value repeated in s2 is added only once.
            if (!s1.contains(key)) {
                s1.add(key);
            }
        }
        return s1;
    }
}
