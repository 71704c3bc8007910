/*
 * Encodes and decodes a BER INTEGER. readData checks the INTEGER tag, reads the length through the
 * inherited readLength, enforces the byte-width limit and sign-extends the content octets into
 * value. writeData rebuilds tag, length and content from value using intToByteArray and
 * lenIntToByteArray. The int and String constructors set value and then call setDataSize; readData
 * never updates dataSize. Every call overwrites the shared fields value, bytes and byteValue.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * BER形式のINTEGERクラス
 * BERのINTEGERを扱う クラスです
 *
 */
public class SnmpUniversalInteger extends SnmpBase {

    /**
     * Signed 32-bit number; readData rebuilds it from the content octets and writeData encodes it.
     */
    private int value       = 0;
    /**
     * Complete tag, length and content encoding produced by the most recent writeData.
     */
    private byte[] byteValue  = null;
    /**
     * Content octets only, from readData or from the latest intToByteArray call.
     */
    private byte[] bytes = null;
    /**
     * Maximum content length in bytes that readData accepts; the default 4 matches the width of an
     * int, and 0 turns the check off.
     */
    private int limit     = 4;

    /**
     * コンストラクタ
     */
    public SnmpUniversalInteger() {

    }

    /**
     * コンストラクタ（iとしてセットし、必要なパラメータを設定する）
     * @param        i INTEGERの値を指定
     */
    public SnmpUniversalInteger(int i) {
        // value must be set before setDataSize, because setDataSize encodes the current value to
        // measure it.
        this.setValue(i);
        this.setDataSize();
    }

    /**
     * コンストラクタ（str内容をセットし、必要なパラメータを設定する）
     * @param        str INTEGERの値を文字列で指定
     */
    public SnmpUniversalInteger(String str) throws SnmpException {
        this.setValue(str);
        this.setDataSize();
    }

    /**
     * バイナリからデータをセットする   データ型（タグ）がINTEGERの場合
     *
     * @param        bais バイナリ
     */
    @Override
    public void readData(ByteArrayInputStream bais) throws SnmpException {

        int type = 0;

        //ここで流し込むstreamは現在のポインタより正しい位置に入っている。
        //タグがINTEGER以外はエラー


        type = bais.read();
        // read() returns -1 at end of stream, which is reported as NO_DATA rather than as a bad
        // tag.
        if (type == -1) {
            //データなし
            SnmpException.fire(SnmpException.NO_DATA);
        } else if (type != INTEGER) {
            //INTEGER以外
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, type);
        }
        this.typeField = INTEGER;

        //LENGTHをセットする
        this.readLength(bais);

        // value部を読み込み、byte配列に格納する
        //Lengthが負、または残りバイト数より大きい場合はエラーとする
        if ((this.length < 0) || (this.length > bais.available())) {
            //バイナリデータ異常
            SnmpException.fire(SnmpException.INVALID_DATA);
        }
        // The buffer is sized exactly by the checked length; a length of 0 gives an empty array,
        // and value then stays 0.
        bytes = new byte[this.length];
        if (bais.read(bytes, 0, length) != length) {
            //バイナリデータ異常
            SnmpException.fire(SnmpException.INVALID_DATA);
        }

        //      INTEGERは境界値制限がある
        if (limit != 0) {
            // With the default limit of 4, a five-byte content such as 00 FF FF FF FF is rejected
            // as INVALID_DATASIZE.
            if (limit < length) {
                SnmpException.fire(SnmpException.INVALID_DATASIZE, this.length);
            }
        }

        //VALUE を読み込む
        //byte で格納されているので   intにする

        this.value = 0;
        // Big-endian accumulation: only the first octet is sign-extended when its top bit is set,
        // and later octets are masked to 0..255. For FF 38, value becomes -1, then -256 + 0x38 =
        // -200; for 00 C8 it becomes 0, then 200.
        for (int i = 0; i < this.length; i++) {
            this.value = this.value << 8;

            if ((i == 0) && ((this.bytes[i] & 0x80) == 0x80)) {
                this.value += this.bytes[i];
            } else {
                this.value += (this.bytes[i] & 0x000000FF);
            }
        }
    }

    /**
     * バイナリデータにして出力する   データ型（タグ）がINTEGERの場合
     *
     * @return       バイナリ
     */
    @Override
    public ByteArrayOutputStream writeData() throws SnmpException {

        // VALUE を byteの配列にセットする
        this.bytes = this.intToByteArray(this.value);
        // A null result from intToByteArray counts as an encoding failure.
        if (this.bytes == null) {
            //エンコード失敗
            SnmpException.fire(SnmpException.INVALID_DATA, "INTEGER");
            return null;
        }

        // Lengthをバイト配列に
        byte[] byteLen = this.lenIntToByteArray(this.bytes.length);
        if (byteLen == null) {
            //エンコード異常
            SnmpException.fire(SnmpException.INVALID_DATA);
            return null;
        }

        // 一つの byte配列にして返す
        // 開始タグ＋ Lengthバイト
        this.byteValue = new byte[1 + byteLen.length + this.bytes.length];
        // Layout is tag, then length octets, then content octets.
        this.byteValue[0] = INTEGER;
        System.arraycopy(byteLen, 0, this.byteValue, 1, byteLen.length);
        System.arraycopy(this.bytes, 0, this.byteValue, (1 + byteLen.length), this.bytes.length);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(this.byteValue, 0, this.byteValue.length);

        return baos;
    }

    /**
     * データ長を自動的に計算してセットする。
     */
    public void setDataSize() {
        // データサイズはタグとLengthのバイト数を含めたサイズとする

        //Integer値を一度bytearrayに変換してバイト数を取得
        this.bytes = this.intToByteArray(this.value);
        //Lengthのバイト数を取得
        byte[] byteLen = this.lenIntToByteArray(this.bytes.length);
        //Integer値とタグとLengthのバイト数をセットする
        this.dataSize = this.bytes.length + byteLen.length + 1;

    }

    /**
     * このINTEGERデータサイズを返す(長さを含む)
     *
     * @return       データサイズ
     */
    @Override
    public int getDataSize() {
        return this.dataSize;
    }

    /**
     * 値を設定する
     *
     * @param        i INTEGERの値を指定
     */
    public void setValue(int i) {
        this.value = i;
    }

    /**
     * 値を設定する
     *
     * @param        str INTEGERの値を文字列で指定
     */
    public void setValue(String str) throws SnmpException {
        try {
            // parseInt takes an optional sign and decimal digits; non-numeric or out-of-int-range
            // text is reported with the input string, and value keeps its previous content.
            this.value = Integer.parseInt(str);
        } catch (NumberFormatException ne) {
            //エンコード異常
            SnmpException.fire(SnmpException.INVALID_DATA, str);
        }
    }

    /**
     * valueを得る
     *
     * @return       int型の値
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Integerとしての取り扱い幅を指定する
     * （０を指定すればチェック解除となる）
     *
     * @param input  INTEGERのデータ幅
     */
    @Override
    public void setLimit(int input) {
        // The new limit applies only to later readData calls.
        this.limit = input;
    }


    /**
     * valueをStringで得る
     *
     * @return       String型の値
     */
    @Override
    public String toString() {

        return String.valueOf(this.value);
    }

}
