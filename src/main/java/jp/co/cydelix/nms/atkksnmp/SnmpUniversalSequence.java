/*
 * Holds one variable binding: an OBJECT IDENTIFIER followed by a single typed value, wrapped in a
 * BER SEQUENCE. readData checks the 0x30 tag and the length, lets oid read itself, peeks at the
 * next tag to pick the value class, and then lets that instance read its own data. writeData
 * concatenates the oid and value encodings behind a newly computed tag and length. The
 * two-argument constructor and setDataSize derive dataSize from each child's getDataSize, so the
 * children need their sizes set first.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * BER形式のSequenceクラス
 * OIDと、値の組み合わせをもつ Sequenceを表現する
 *
 */
public class SnmpUniversalSequence extends SnmpBase {

    /**
     * Starts as an empty instance so that readData can fill it directly; setOID may replace it,
     * even with null.
     */
    private SnmpUniversalOID   oid      = new SnmpUniversalOID();
    /**
     * Stays null until setValue or readData supplies it.
     */
    private SnmpBase           value    = null;
    /**
     * Tag byte peeked by the most recent readData, including -1 at end of stream.
     */
    private int dataType = 0;
    private byte[] byteValue  = null;

    /**
     * コンストラクタ
     */
    public SnmpUniversalSequence() {

    }

    /**
     * コンストラクタ
     * @param        aid 付与するオブジェクトIDを指定
     * @param        val 付与するデータ値を指定
     */
    public SnmpUniversalSequence(SnmpUniversalOID aid , SnmpBase val) {
        // setDataSize reads both children, so it has to come after both setters.
        this.setOID(aid);
        this.setValue(val);
        this.setDataSize();
    }

    /**
     * バイナリからデータをセットする データ型（タグ）がSequenceの場合
     * （１）と（２）のパターンがあり、
     * （１）固定長継続のSequence （２）可変長継続のSequence
     * 本モジュールでは可変長を基本としてSequenceを捉えることにする
     *
     * @param        bais バイナリ
     */
    @Override
    public void readData(ByteArrayInputStream bais) throws SnmpException {

        int label;

//         LENGTHは Valueがつづく限りの長さがはいる []

// -- - Sequence
// --   | - OBJID
// --   | - value
// --   | - value

// -- - Sequence
// --   | - OBJID
// --   | - value

        label = bais.read();
        if (label == -1) {
            //データなし
            SnmpException.fire(SnmpException.NO_DATA);
        } else if (label != 0x30) {
            //Sequenceではない
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, label);
        }
        this.typeField = SEQUENCE;

        //LENGTHをセットする
        this.readLength(bais);

        //Valueの残りサイズ(OID+AnyValue表現)は現ポジションからのLengthまでとなる
        //Lengthが０以下、または残りバイト数より大きい場合はエラーとする

        final int remain = bais.available();
        // A length of zero or less is INVALID_DATA; a length longer than the remaining buffer is
        // INVALID_LENGTH_VALUE.
        if (this.length <= 0) {
            SnmpException.fire(SnmpException.INVALID_DATA);
        } else if (this.length > remain) {
            //バイトバッファ不足エラー
            SnmpException.fire(SnmpException.INVALID_LENGTH_VALUE);
        }

        //OBJIDの読み取り
        this.oid.readData(bais);

        //Oidの次が未定義データとなるので判定しながら値を読み取る
        //Value の読み込み定型処理  -->　Valueクラスで読み込むこと
        bais.mark(1); //マーキング 次のタグをみる
        // mark(1) and reset let the tag be peeked without consuming it, so the chosen value class
        // still sees its own tag in readData.
        label = bais.read();
        this.setDataType(label);
        bais.reset(); //リセット

        //データ型を判定し、インスタンス化→値読み込み
        switch (label) {

        // Tag dispatch: 0x02 is an integer; 0x03, 0x04 and 0x45 are strings; 0x05 is NULL; 0x06 is
        // an OID; 0x40 to 0x47 (except 0x45) are application types.
        case 0x02: {

            this.value = new SnmpUniversalInteger();
            break;
        }

        case 0x03: {

            this.value = new SnmpUniversalString();
            break;
        }

        case 0x04: {

            this.value = new SnmpUniversalString();
            break;
        }

        case 0x05: {

            this.value = new SnmpUniversalNull();
            break;

        }

        case 0x06: {

            this.value = new SnmpUniversalOID();
            break;
        }

        case 0x40: {

            this.value = new SnmpApplicationIpAddress();
            break;
        }

        case 0x41: {

            this.value = new SnmpApplicationCounter();
            break;
        }

        case 0x42: {

            this.value = new SnmpApplicationGauge();
            break;
        }

        case 0x43: {

            this.value = new SnmpApplicationTimeTicks();
            break;
        }

        case 0x44: {

            this.value = new SnmpApplicationOpaque();
            break;
        }

        case 0x45: {

            this.value = new SnmpUniversalString();
            break;
        }

        case 0x46: {

            this.value = new SnmpApplicationCounter64();
            break;
        }

        case 0x47: {

            this.value = new SnmpApplicationUInteger32();
            break;
        }

        default: {

            // -1 means the stream ended after the OID. A high-bit tag becomes a NULL carrying that
            // exception code, and any other tag is reported as unknown.
            if (label == -1) {
                //読み込むデータが無い
                SnmpException.fire(SnmpException.NO_VALUE_DATA);
            } else if ((label & 0x80) == 0x80) {
                //エラーを表す　0x80〜も有効な値とする
                this.value = new SnmpUniversalNull(label);
            } else {
                //未定義のタグ
                SnmpException.fire(SnmpException.INVALID_TYPEFIELD ,
                                        label);
            }
        }

        }

        //データ型が決まったら、あとはデータを入れるだけ
        this.value.readData(bais);

    }

    /**
     * バイナリデータにして出力する   データ型（タグ）がSequenceの場合
     *
     * @return       バイナリ
     */
    @Override
    public ByteArrayOutputStream writeData() throws SnmpException {

        try {
            ByteArrayOutputStream sequenceBaos = new ByteArrayOutputStream();
            // The oid is encoded before the value; this order fixes the layout on the wire.
            ByteArrayOutputStream oidBaos = this.oid.writeData();
            if (oidBaos == null) {
                //エンコード異常
                SnmpException.fire(SnmpException.INVALID_DATA);
            }
            ByteArrayOutputStream valueBaos = this.value.writeData();
            if (valueBaos == null) {
                //エンコード異常
                SnmpException.fire(SnmpException.INVALID_DATA);
            }

            // The length covers the complete encodings of the oid and the value together.
            byte[] byteLen = this.lenIntToByteArray(oidBaos.size() + valueBaos.size());
            if (byteLen == null) {
                //エンコード異常
                SnmpException.fire(SnmpException.INVALID_DATA);
            }

            // 開始タグ＋ Lengthバイト
            this.byteValue = new byte[1 + byteLen.length];
            this.byteValue[0] = SEQUENCE;
            System.arraycopy(byteLen, 0, this.byteValue, 1, byteLen.length);

            // Output is the header, then the oid bytes, then the value bytes.
            sequenceBaos.write(this.byteValue, 0, this.byteValue.length);
            oidBaos.writeTo(sequenceBaos);
            valueBaos.writeTo(sequenceBaos);

            return sequenceBaos;

        } catch (IOException ie) {
            //エンコード異常
            SnmpException.fire(ie.toString());
        }

        // Reached only after the IOException branch.
        return null;
    }

    /**
     * 固定長Sequenceの場合はその固定値、可変長の場合入り込むデータ長をセットする
     */
    public void setDataSize() {

        //サイズは ．oid + valueを足し込んだ値を算出
        // これが最上位層のサイズ情報になるため  タグ　＋　Lengthサイズを算出して入れる
        if (this.value != null) {
            // A null oid counts as 0 bytes. For example, an oid of 10 bytes and a value of 3 bytes
            // give a length of 13; if that length encodes in one byte, dataSize = 10 + 3 + 1 + 1 =
            // 15.
            int oidSize = (this.oid != null) ? this.oid.getDataSize() : 0;
            byte[] byteLen = this.lenIntToByteArray(oidSize + this.value.getDataSize());
            this.dataSize = oidSize + this.value.getDataSize() + byteLen.length + 1;
        }

    }

    /**
     * このSequenceデータサイズを返す(長さを含む)
     *
     * @return       データサイズ
     */
    @Override
    public int getDataSize() {
        return this.dataSize;
    }

    /**
     * OBJECT IDをセットする
     *
     * @param        oid 設定するオブジェクトID
     */
    public void setOID(SnmpUniversalOID oid) {
        this.oid = oid;
    }

    /**
     * OBJECT IDを返す
     *
     * @return       取得するオブジェクトID
     */
    public SnmpUniversalOID getOID() {
        return this.oid;
    }

    /**
     * SequenceのValue部をセットする
     *
     * @param        value 設定する値
     */
    public void setValue(SnmpBase value) {
        // dataSize is not recalculated here; call setDataSize afterwards.
        this.value = value;
    }

    /**
     * SequenceのValue部を返す
     *
     * @return       取得するvalue クラス
     */
    public SnmpBase getValue() {
        return this.value;
    }

    /**
     * データタイプをセットする  引数で個別のタイプをセットする
     *
     * @param        type セットするタイプ
     */
    private void setDataType(int type) {
        this.dataType = type;
    }

    /**
     * このSequenceデータタイプを返す
     *
     * @return       データタイプ
     */
    private int getDataType() {
        return this.dataType;
    }

    /**
     * このSequence 文字列を返す
     *
     * @return       String型値
     */
    @Override
    public String toString() {

        String sRet = "";

        // The oid is printed first, then " : " and the value's own text when a value is present.
        if (this.oid != null) {
            sRet = this.oid.toString();
        }
        if (this.value != null) {
            sRet += " : ";
            sRet +=  this.value.toString();
        }

        return sRet;
    }


}
