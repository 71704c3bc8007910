/*
 * Holds one BER string value twice: as its content octets and as a ready-made tag-length-value
 * encoding. It reads and writes that value through the SnmpBase stream methods. setValue builds
 * both arrays together and setDataSize records the encoded size. readData decodes a stream by
 * checking the tag, reading the length and copying the content, then hands the content to
 * setValue, so decoding and direct construction end in the same state. An optional limit caps the
 * content length that readData accepts, while getValue and toString read only the content octets.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * このクラスはBERにおける'UniversalString型' オブジェクトの格納、
 * 検査を行います。UniversalString型についての詳細は<br>
 * ITU-T No.690 BERを参照してください。<p>
 *
 *
 * SnmpUniversalStringクラスは格納するオクテットに関して設定値に基づいて
 * 制限をかける以外の機能は提供しません。<p>
 *
 * このクラスのデータの取り扱いは文字列を使用する場合も必ずオクテット列を取り扱
 * うようにしてください。<p>
 */
public class SnmpUniversalString extends SnmpBase implements SnmpLimit{

    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////
    /////                    private 変数
    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////

    private byte[] byteValue = null;

    /**
     * bytes keeps only the content octets, while byteValue keeps the whole encoding (tag, length
     * octets, content) that writeData emits.
     */
    private byte[] bytes =null;

    /** ASN.1制限値 */
    private int limit = 0;

    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////
    /////                    コンストラクタ
    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////

    /**
     * SnmpUniversalStringオブジェクトを作成します。
     * 引数で指定された数値でUniversalString型構成要素の
     * データ部に制限をつけます。
     *
     *
     * @param limit UniversalString構成要素の表現上の大きさの制限値。
     *     値が0以下の場合は制限を行いません。
     */
    public SnmpUniversalString(int limit){
        // A zero or negative argument leaves limit at 0, which readData treats as no limit; the
        // String and byte[] constructors also leave it at 0.
        if (limit > 0){
            this.limit = limit;
        }
    }

    /**
     * SnmpUniversalStringオブジェクトを作成します。
     * 指定された文字列をデータ部とするオブジェクトを作成
     * します。
     *
     *
     * @param value 指定された文字列をUniversalString構成要素
     *     のデータ値とします。
     */
    public SnmpUniversalString(String value){
        setValue(value);
        setDataSize();
    }

    public SnmpUniversalString(byte[] value){
        setValue(value);
        setDataSize();
    }

    /**
     * SnmpUniversalStringオブジェクトを作成します。
     * このコンストラクタではデータ部に大きさの制限を
     * つけません。
     */
    public SnmpUniversalString(){

    }

    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////
    /////      SnmpBaseのabstractメソッドの実装
    /////
    /////      readData() / writeData()
    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////

    /**
     * 引数によって指定された入力ストリームからデータを読み込み、
     * インスタンスの値を設定します。
     *
     * @param bais 読み込むデータを含むByteArrayInputStream。
     * @throws SnmpException データが不正な場合
     */
    @Override
    public void readData(ByteArrayInputStream bais) throws SnmpException{

        // The tag octet must be 4, the universal OCTET STRING tag; end of stream and any other tag
        // are reported as separate errors, the latter with the tag that was read.
        int res = bais.read();

        if (res == -1){
            SnmpException.fire(SnmpException.NO_DATA);
        }else if (res != 4) {
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, res);
        }

        typeField = OCTET_STRING;

        // readLength, from SnmpBase, fills length, which is rejected if negative or longer than
        // the bytes left, e.g. a length of 10 with 6 bytes remaining.
        readLength(bais);

        if (length < 0 || length > bais.available()){
            SnmpException.fire(SnmpException.INVALID_DATA);
        }

        bytes = new byte[length];

        // A zero-length value at the very end of the buffer can read as -1 instead of 0, so an
        // empty read is accepted whatever it returns.
        if (bais.read(bytes, 0, length) != length && length != 0){
            SnmpException.fire(SnmpException.INVALID_DATA);
        }

        // The content is re-encoded by setValue, so byteValue gets a freshly built tag and length
        // rather than the input octets.
        setValue(bytes);
        setDataSize();

        // An empty value leaves bytes null, so getValue and toString give empty strings.
        if (length == 0){
            bytes = null;
        }

        // The limit compares content octets only and is checked after the value is stored; e.g.
        // limit 4 with length 6 gives INVALID_DATASIZE.
        if (limit != 0 && limit < length){
            SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
        }

    }


    /**
     * オブジェクトのバイトデータ列表現をByteArrayOutputStream
     * で返します。ByteArrayOutputStreamの取り扱いは呼び出し先で
     * 行ってください。<p>
     *
     * このメソッドはSnmpBaseクラスでabstract定義されるメソッ
     * ドです。タグ、長さ、データ部をオクテット列にして返します。<p>
     *
     * @return クラスが保持するデータのバイトストリーム
     */
    @Override
    public ByteArrayOutputStream writeData() throws SnmpException{

        // With no value set the stream is empty; otherwise it carries the full encoding, tag and
        // length included.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        if (byteValue != null) {
            baos.write(byteValue, 0, byteValue.length);
        }

        return baos;
    }

    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////
    /////                   public メソッド
    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////

    public void setDataSize() {

        // dataSize counts the whole encoding: 3 content octets with a one-octet length give 1 + 1
        // + 3 = 5. A null byteValue leaves dataSize unchanged.
        if (byteValue != null) {
            dataSize = byteValue.length;
        }

    }

    @Override
    public int getDataSize() {

        return dataSize;

    }

    public void setValue(String value) {

        if (value != null) {

            // getBytes uses the platform default charset, so the content length can differ from
            // the character count; a null argument keeps the previous value.
            bytes = value.getBytes();

            byte[] lengthValue = lenIntToByteArray(bytes.length);

            byteValue = new byte[1 + lengthValue.length +
                    bytes.length];

            byteValue[0] = OCTET_STRING;

            System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);

            System.arraycopy(bytes, 0,
                    byteValue, 1+lengthValue.length,
                    bytes.length);

        }

    }

    public void setValue(byte[] value) {

        if (value != null) {

            // The argument is copied, so later changes to the caller's array do not reach the
            // stored content.
            bytes = new byte[value.length];

            System.arraycopy(value, 0, bytes, 0, value.length);

            byte[] lengthValue = lenIntToByteArray(value.length);

            byteValue = new byte[1 + lengthValue.length + value.length];

            byteValue[0] = OCTET_STRING;

            System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);

            System.arraycopy(value, 0,
                    byteValue, 1+lengthValue.length,
                    value.length);

        }

    }

    public String getValue() {

        int i = 0;

        if (bytes != null) {

            // Each byte is masked to 0 to 255 before the control test, so 0x00 to 0x1F and 0x7F to
            // 0x9F end the string; e.g. 'a', 'b', 0x00, 'c' returns "ab".
            for (i = 0; i < bytes.length; i++){

                if (Character.isISOControl(
                        (char)((int)bytes[i]&0x000000FF)) ) {

                    break;

                }

            }

            // ターミネータがあった場合
            // それまでの文字列で返す
            return (new String(bytes, 0, i));

        } else {

            return "";

        }

    }

    // 16進数表記で文字列を返す
    private String getHexValue() {

        String sRet = "";

        if (bytes != null) {

            // Each octet becomes unpadded lowercase hex plus a space: 0x0A, 0xFF gives "a ff ".
            for (int i = 0; i < bytes.length; i++) {

                sRet += Integer.toHexString((0x000000FF & (int)bytes[i]));

                sRet += " ";

            }

            return sRet;

        } else {

            return sRet;

        }
    }

    // オブジェクトの内容を返す
    @Override
    public String toString(){

        return getHexValue();

    }

}
