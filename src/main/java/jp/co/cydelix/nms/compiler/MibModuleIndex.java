package jp.co.cydelix.nms.compiler;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * ワークファイル単位情報を保持するクラス<br>
 */
public class MibModuleIndex  implements Serializable{

    /** ImportList */
	public Hashtable _ImportList;

    /** ファイルとSerファイルのリスト　格納先：fileNameParent*/
	public Hashtable _FileToSer = new Hashtable();

}
