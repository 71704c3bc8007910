package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * BER形式のSequence Ofクラス  自動的に複数のSequenceを組み立てたり読み込んだりするモジュール
 *  Sequenceクラス / SequenceOfクラス ⇒ Manager送出メッセージの1メッセージの全データを表現する
 * @see          SnmpUniversalSequence
 *
 */
public class SnmpUniversalSequenceOf extends SnmpBase {

    /**
     * Varbinds are kept in received order here; the map holds the same objects keyed by OID text,
     * for lookups by OID.
     */
    private List value    = new LinkedList();
    private Map  map      = new HashMap();
    private SnmpUniversalSequence  sequenceArray[] = null;
    private byte[] byteValue  = null;

    // 　データ振り分け処理　Seqの中身に混在してるパターン（Size 0 〜 X サイズの）の場合

    //       SEQUENCE:   message
    // --   SEQUENCE:   varbinding
    // --       SEQUENCE: OID + Value
    // --       SEQUENCE: OID + Value
    // --       SEQUENCE: OID + Value
    // --       SEQUENCE: OID + Value
    // --       SEQUENCE: OID + Value
    // --       SEQUENCE: OID + Value
    // --       SEQUENCE: OID + Value

    // 　データ振り分け処理　Seqの中身が各VBind単位に完全一致サイズのパターンの場合


    //       SEQUENCE:   message
    // --   SEQUENCE:   vbind1
    // --       SEQUENCE: OID + Value1
    // --       SEQUENCE: OID + Value2
    // --       SEQUENCE: OID + Value3


    // --   SEQUENCE:   vbind2
    // --       SEQUENCE: OID + Value1
    // --       SEQUENCE: OID + Value2
    // --       SEQUENCE: OID + Value3

    /**
     * コンストラクタ
     */
    public SnmpUniversalSequenceOf() {

    }

    /**
     * バイナリからデータをセットする  データ型（タグ）がSequenceOfの場合
     *
     * @param        bais バイナリ
     */
    @Override
    public void readData(ByteArrayInputStream bais) throws SnmpException {

        int label = 0;

        //ここで流し込むstreamは現在のポインタより正しい位置に入っている。


// --   SEQUENCE:   message
// --   SEQUENCE:   varbind
// --       SEQUENCE: OID + Value
// --       SEQUENCE: OID + Value
// --       SEQUENCE: OID + Value
// --       SEQUENCE: OID + Value
// --       SEQUENCE: OID + Value

        label = bais.read();
        if (label == -1) {
            //データなし
            SnmpException.fire(SnmpException.NO_DATA);
        } else if (label != 0x30) {
            //Sequenceではない
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, label);

        }
        this.typeField = SEQUENCE_OF;

        //LENGTHをセットする
        this.readLength(bais);

        //Valueの残りサイズ(OID+AnyValue表現)は現ポジションからのLengthまでとなる
        // Lengthバイト数と現時点のバイトまでのバイト数とが一致するかをチェックする
        if (this.length > 0) {
            //varbingingチェック
            final int remain = bais.available();
            // Unlike a single Sequence, the length must equal every remaining byte, so this
            // element has to end the stream.
            if (this.length != remain) {
                //バイトバッファが違うのでエラー
                SnmpException.fire(SnmpException.INVALID_LENGTH_VALUE);
            }

            // 続くデータがもう無いタイミングであるならば無限ループは避けられる
            while (true) {
                // 値の読み込み定型処理  -->　Sequenceクラス自身のインスタンスで読み込むこと

                final SnmpUniversalSequence sequence = new SnmpUniversalSequence();
                sequence.readData(bais);

                // ポインターで持つ
                this.value.add(sequence);
                // When an OID repeats, the map keeps only the later sequence while the list keeps
                // both.
                this.map.put(sequence.getOID().toString() , sequence);

                //次のブロックのチェック 開始タグのチェックのみ行う
                bais.mark(1);
                label = bais.read();
                bais.reset();

                // The loop ends only at end of stream; any other next tag than 0x30 raises 2000.
                if (label == -1) { //終端なので終了する
                    break;
                } else if (label != 0x30) {
                    SnmpException.fire(SnmpException.INVALID_DATA);
                }
            }
        }
    }

    /**
     * バイナリデータにして出力する  データ型（タグ）がSequenceOfの場合
     *
     * @return       バイナリ
     */
    @Override
    public ByteArrayOutputStream writeData() throws SnmpException {

        // Varbind全体のbyte配列

        ByteArrayOutputStream baosSequenceOf = null;
        ByteArrayOutputStream sequenceOfBaos = null;

        try {
            baosSequenceOf = new ByteArrayOutputStream();
            // An empty list encodes to null rather than an empty SEQUENCE, so callers must handle
            // null.
            if (this.value.size() == 0) {
                return null; //0データだった場合はnullを返す
            }
            // OIDポインタループ
            for (int i = 0; i < this.value.size(); i++) {
                //シーケンス数だけ繰り返してデータを得る
                ByteArrayOutputStream sequenceBaos = ((SnmpUniversalSequence) this.value.get(i)).writeData();
                if (sequenceBaos == null) {
                    //エンコード異常
                    SnmpException.fire(SnmpException.INVALID_DATA);
                }
                sequenceBaos.writeTo(baosSequenceOf);
            }
            // To SEQUENCE
            byte[] byteLen = this.lenIntToByteArray(baosSequenceOf.size());
            if (byteLen == null) {
                //エンコード異常
                SnmpException.fire(SnmpException.INVALID_DATA);
            }

            // 一つのbyte配列にして返す
            // 開始タグ＋ Lengthバイト
            this.byteValue = new byte[1 + byteLen.length];
            this.byteValue[0] = SEQUENCE_OF;
            System.arraycopy(byteLen, 0, this.byteValue, 1, byteLen.length);

            sequenceOfBaos = new ByteArrayOutputStream();
            sequenceOfBaos.write(this.byteValue, 0, this.byteValue.length);
            if (baosSequenceOf == null) {
                //エンコード異常
                SnmpException.fire(SnmpException.INVALID_DATA);
            }
            baosSequenceOf.writeTo(sequenceOfBaos);

        } catch (IOException ie) {
            //エンコード異常
            SnmpException.fire(ie.toString());
        }

        return sequenceOfBaos;

    }

    /**
     * 固定長のSequenceOfの場合はその固定値、可変長の場合入り込むデータ長をセットする
     *
     * @param        size データサイズ (全長)
     */
    public void setDataSize(int size) {
        //Lengthのバイト数を取得
        byte[] byteLen = this.lenIntToByteArray(size);
        //データとタグとLengthのバイト数をセットする
        this.dataSize = size + byteLen.length + 1 ;
    }

    /**
     * このSequenceOfデータサイズを返す(長さを含む)
     *
     * @return       データサイズ
     */
    @Override
    public int getDataSize() {

        return this.dataSize;
    }

    /**
     * Listをセットする
     *
     * @param        list セットするList
     */
    public void setValue(List list) {
        // A null list is ignored and the previous list is kept; the map is not rebuilt from the
        // new list.
        if (list != null) {
            this.value = list;
        }
    }

    /**
     * Listを得る
     *
     * @return       値が格納されたList
     */
    public List getValue() {
        return this.value;
    }

    /**
     * Mapをセットする
     *
     * @param        map セットするMap
     */
    public void setMap(Map map) {
        this.map = map;
    }

    /**
     * Mapを得る
     *
     * @return       値が格納されたMAP
     */
    public Map getMap() {
        return this.map;
    }

    /**
     * VBIND数の比較     引数で渡したVBINDSと比較
     *
     * @param        seqof Variable Bind Listセット
     * @return       (戻り値)  成功 : true   失敗: false
     */
    public boolean compareNum(SnmpUniversalSequenceOf seqof) {

        boolean bRet = true;

        if (seqof == null) {
            return false;
        }

        // VBind数が比較してサイズが異なる場合は失敗とする
        if (this.value.size()  !=  seqof.value.size()) {
            bRet = false;
        }

        return bRet;
    }

    /**
     * OID処理比較
     *  seqof2のOIDのうちseqof1に存在するものを、seqof1での位置に追加する
     *
     * @param        seqof1 現在のVariable Bind Listセット
     * @param        seqof2 引数の２個目のVariable Bind Listセット
     */
    // 指定したposの前に Addする
    public void compareAddOID(SnmpUniversalSequenceOf seqof1 , SnmpUniversalSequenceOf seqof2) {

        // 引数のVBINDLISTに対し追加するOIDがある場合、その位置に追加する
        for (int i = 0; i < seqof2.getValue().size(); i++) {
            final String key = ((SnmpUniversalSequence) seqof2.getValue().get(i)).getOID().toString();

            final boolean bOID = seqof1.getMap().containsKey(key);
            //取り込み元にOIDがあれば、その位置に追加する
            if (bOID) {
                //OIDのindexを求めてからその位置にいれる
                final int index = seqof1.getValue().indexOf(seqof1.getMap().get(key));
                this.value.add(index  ,  (SnmpUniversalSequence) seqof2.getValue().get(i));
            }
        }
    }

    /**
     * OID処理比較
     *   引数のリストにあり自身に無いOIDを抽出する処理
     *
     * @param        seqof 引数のVariable Bind Listセット
     * @return   nothingOID (戻り値) エラーOIDを返す
     */
    //NothingOIDを抽出
    public List compareReturnNothingOID(SnmpUniversalSequenceOf seqof) {

        final List nothingList = new LinkedList();

        for (int i = 0; i < seqof.value.size(); i++) {
            final String key = ((SnmpUniversalSequence) seqof.getValue().get(i)).getOID().toString();

            final boolean bOID = this.map.containsKey(key);
            if (bOID == false) {
                // Entries are returned in the argument's order.
                nothingList.add((SnmpUniversalSequence) seqof.getValue().get(i));
            }
        }

        return nothingList;
    }

    /**
     * エラー処理比較
     *  自身に無いOIDの場所に エラー1995 を配置する
     *
     * @param        seqof　引数のVariable Bind Listセット
     */
    public void compareAndAddError(SnmpUniversalSequenceOf seqof) {
        // 引数のVBINDLISTに対し自身に存在しないOIDがある場合、その位置に追加する
        for (int i = 0; i < seqof.value.size(); i++) {
            final String key = ((SnmpUniversalSequence) seqof.getValue().get(i)).getOID().toString();

            final boolean bOID = this.map.containsKey(key);
            if (bOID == false) {
                // Inserting at i shifts later entries, so each error entry lands at the same
                // position as the missing OID in the argument; the map is not updated.
                this.value.add(i ,
                                    new SnmpUniversalSequence(null ,
                                                                   new SnmpUniversalString(
                                                                           SnmpException.mkErrMsg(1995))));
            }
        }

    }

    /**
     * エラーObjectのADD
     *
     * @param        seqof　引数のVariable Bind Listセット
     */
    public void addErrorObj(SnmpUniversalSequenceOf seqof) {
        //自身のSnmpUniversalSequenceの長さが　受信バッファのシーケンスの長さより小さい場合、その分をエラー情報として追加
        if (seqof == null) {
            return;
        }

        //差分の数だけ１９９５エラーを追加する
        final int diff = seqof.value.size() - this.value.size();
        // When this list is not shorter, diff is zero or negative and nothing is added.
        for (int i = 0; i < diff; i++) {
            this.value.add(new SnmpUniversalSequence(null ,
                                                          new SnmpUniversalString(
                                                                  SnmpException.mkErrMsg(1995))));
        }

    }

    /**
     * SequenceOf自身の情報（List）を文字列で返す
     *
     * @return       String型値
     */
    @Override
    public String toString() {

        String sRet = "";
        String sTemp = "";

        if (this.value != null) {
            // Listは順番に入っているので最初から最後まで順番に配列上からGET
            sTemp = "size = " + this.value.size() + "\n";
            sRet += sTemp;

            SnmpUniversalSequence sequence = null;
            for (Iterator it = this.value.iterator(); it.hasNext(); ) {
                sequence = (SnmpUniversalSequence) it.next();
                sRet += sequence.toString();
                sRet += "\n";
            }
        }

        return sRet;
    }

}
