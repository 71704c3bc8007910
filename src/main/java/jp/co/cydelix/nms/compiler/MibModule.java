/*
 * Holds one MIB module as written to and read from a .ser file: its file names, its module name,
 * and the node, OID, trap and TC tables that MibManagerSerializer attaches before writing.
 */
package jp.co.cydelix.nms.compiler;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * ファイル単位の情報を保持するクラス<br>
 * Serialize処理もこのクラスを通じて行う。<br>
 */
public class MibModule implements Serializable
{
    /** ファイル名 */
    public String _filename = "";

    /** Serializeファイル名 */
    public String _serfilename = "";

    /** MIB名 */
    public String _name = "";

    /** 親のOBJECT-IDENTIFIER */
    public String _parent = "";

    /** MIBルートノード */
    public String _rootNode = "";

    /** MACRO情報 */
    public Hashtable _macroList;

    /** ノード名リスト */
    public Hashtable _nodeNameList;

    /** ノード名ベクタ */
    public Vector _nodeNameVector = new Vector(0, 1);

    /** OIDリスト */
    public Hashtable _nodeIDList;

    /** Trap名リスト */
    public Hashtable _trapNameList;

    /** Trap IDリスト */
    public Hashtable _trapIDList;

    /** TCリスト */
    public Hashtable _tcList;

    /**
     * コンストラクタ
     */
    public MibModule(String filename, String serfilename)
    {
        // The tables have no initial value and stay null until assigned.
        _filename = filename;
        _serfilename = serfilename;
    }
}
