/*
 * Holds an unsigned 32-bit value as a long from 0 to 0xffffffff and converts it to and from a
 * tag-length-value form. The setters only check and store value. writeData and setDataSize derive
 * the content bytes from it each time through SnmpBase.intToByteArray, and writeData also caches
 * the full encoding in byteValue. readData reads the tag, then the length through
 * SnmpBase.readLength, then up to five content bytes.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * <p>Title: UInteger32 </p>
 */
public class SnmpApplicationUInteger32 extends SnmpBase {

    // このクラスで扱うデータの最大値
    private final long MAX_UINTEGER32_VALUE = 0xffffffffL;

    // データの実体（数字として）
    private long value = 0;

    // 実際に送られるbyte列
    private byte[] byteValue = null;

    // データの実体（byte列として）
    private byte[] bytes = null;

    /*
     * コンストラクタ
     */
    public SnmpApplicationUInteger32() {
    }

    /**
     * The value is set before setDataSize because the size is computed from it.
     */
    public SnmpApplicationUInteger32(long value) throws SnmpException {
        this.setValue(value);
        this.setDataSize();
    }

    public SnmpApplicationUInteger32(String value) throws SnmpException {
        this.setValue(value);
        this.setDataSize();
    }

    /*
     * データを読み込む（パケットの受信をした時などに使う）
     */
    public void readData(ByteArrayInputStream bais) throws SnmpException {
        int tag = bais.read();
        // UInteger32のタグは71(0x47)
        if (tag == -1) {
            SnmpException.fire(SnmpException.NO_DATA);
        } else if (tag != UINTEGER32) {
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, tag);
        }

        this.typeField = UINTEGER32;

        /* タグの次にきているlengthをread */
        this.readLength(bais);

        // データの長さが5を超えてはいけない（byte列を見ているため）
        if (length > 5) {
            // A value with its top bit set carries a leading zero byte; 0x80000000 arrives as 00
            // 80 00 00 00.
            SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
        }

        // データを実際に読み込む
        bytes = new byte[length];
        if (bais.read(bytes, 0, length) != length) {
            SnmpException.fire(SnmpException.INVALID_DATA);
        }

        // 数字のほうにセットする
        value = 0;
        // Big-endian accumulation: content 00 ff gives 255.
        for (int i = 0; i < length; i++) {
            value <<= 8;
            value = value + (bytes[i] & 0xff);
        }

        // Only the upper bound is tested; five bytes can hold up to 2^40 - 1.
        if (value > MAX_UINTEGER32_VALUE) {
            String temp = String.valueOf(value);

            SnmpException.fire(SnmpException.INVALID_DATA,
                                       temp);
        }
    }

    /*
     * パケットを作成する時に使う
     */
    public ByteArrayOutputStream writeData() throws SnmpException {

        // valueをbytevalueに
        bytes = intToByteArray(value);

        // nullだったらエラー
        if (bytes == null) {
            SnmpException.fire(SnmpException.INVALID_DATA,
                                       "UInteger32");
            return null;
        }

        // 長さはセットする
        byte[] lengthValue = lenIntToByteArray(bytes.length);
        if (lengthValue == null) {
            SnmpException.fire(SnmpException.INVALID_DATA);
            return null;
        }

        // パケット用byte列
        byteValue = new byte[1 + lengthValue.length + bytes.length];

        // 送信時のタグはINTEGER(2)
        byteValue[0] = 2;
        // For value 300 the content is 01 2c, and the packet becomes 02, 02, 01, 2c.
        System.arraycopy(lengthValue, 0, byteValue, 1,
                         lengthValue.length);
        System.arraycopy(bytes, 0, byteValue, 1 + lengthValue.length,
                         bytes.length);

        // これをreturn
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        baos.write(byteValue, 0, byteValue.length);

        return baos;
    }

    /*
     * PDUのデータサイズに設定する時に使う
     * ただしTYPEとLENGTHもデータサイズに加える
     */
    public void setDataSize() {
        // Builds the encoding again only to measure it; 0xffffffff gives five content bytes, so
        // the size is 1 + 1 + 5 = 7.
        bytes = intToByteArray(value);

        byte[] lengthValue = lenIntToByteArray(bytes.length);

        dataSize = bytes.length + lengthValue.length + 1;
    }

    /*
     * データサイズを返すときに使う
     */
    public int getDataSize() {
        return this.dataSize;
    }

    /*
     * 変数を設定する
     */
    public void setValue(long value) throws SnmpException {
        // fire always throws, so a rejected value never reaches the field.
        if (value > MAX_UINTEGER32_VALUE || value < 0) {
            String temp = String.valueOf(value);

            SnmpException.fire(SnmpException.INVALID_DATA,
                                       temp);
        }

        this.value = value;
    }

    /*
     * 変数を設定する(文字列変換の場合）
     */
    public void setValue(String value) throws SnmpException {

        try {
            // A null or non-numeric string raises NumberFormatException and is reported as
            // INVALID_DATA; an in-range result is assigned only after the range test.
            long parsed = Long.parseLong(value);
            if (parsed > MAX_UINTEGER32_VALUE || parsed < 0) {
                SnmpException.fire(SnmpException.INVALID_DATA,
                                           value);
            }
            this.value = parsed;
        } catch (NumberFormatException ne) {
            SnmpException.fire(SnmpException.INVALID_DATA,
                                       value);
        }
    }

    /*
     * 値を返す
     */
    public long getValue() {
        return this.value;
    }

    /*
     * データを文字列にして返す
     */
    public String toString() {
        return String.valueOf(this.value);
    }
}
