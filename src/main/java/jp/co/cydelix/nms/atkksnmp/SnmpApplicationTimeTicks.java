/*
 * Holds an SNMP TimeTicks count as a long from 0 to 0xffffffff and converts it to and from its
 * tag-length-value form. The setters only check and store value. writeData and setDataSize rebuild
 * the content bytes from it each time through SnmpBase.intToByteArray. readData fills value from
 * the packet after reading the tag and the length through SnmpBase.readLength.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * <p>Title: TimeTicks </p>
 */
public class SnmpApplicationTimeTicks extends SnmpBase {

    // このクラスで扱うデータの最大値
    private final long MAX_TIMETICKS_VALUE = 0xffffffffL;

    // データの実体（数字として）
    private long value = 0;

    // 実際に送られるbyte列
    private byte[] byteValue = null;

    // データの実体（byte列として）
    private byte[] bytes = null;

    /*
     * コンストラクタ
     */
    public SnmpApplicationTimeTicks() {
    }

    public SnmpApplicationTimeTicks(long value) throws SnmpException {
        this.setValue(value);
        this.setDataSize();
    }

    public SnmpApplicationTimeTicks(String value) throws SnmpException {
        this.setValue(value);
        this.setDataSize();
    }

    /*
     * データを読み込む（パケットの受信をした時などに使う）
     */

    public void readData(ByteArrayInputStream bais) throws SnmpException {
        int tag = bais.read();

        // TimeTicksのタグは67(0x43)
        if (tag == -1) {
            SnmpException.fire(SnmpException.NO_DATA);
        } else if (tag != TIMETICKS) {
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, tag);
        }

        this.typeField = TIMETICKS;

        // データ長をsetする
        this.readLength(bais);

        // データ長が5を超えてはいけない
        if (length > 5) {
            // Five bytes are allowed because a value with its top bit set needs a leading zero
            // byte in the signed content encoding; 0xffffffff is sent as 00 ff ff ff ff.
            SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
        }

        // 実際のデータをbyte列で読み込む
        bytes = new byte[length];
        if (bais.read(bytes, 0, length) != length) {
            SnmpException.fire(SnmpException.INVALID_DATA);
        }

        // valueにセットする
        value = 0;
        // Big-endian accumulation: content 01 2c gives 0x012c = 300.
        for (int i = 0; i < length; i++) {
            value <<= 8;
            value = value + (bytes[i] & 0xff);
        }

        // Five bytes can hold up to 2^40 - 1, so values that pass the length check but exceed
        // 0xffffffff are rejected here.
        if (value > MAX_TIMETICKS_VALUE || value < 0) {
            String temp = String.valueOf(value);

            SnmpException.fire(SnmpException.INVALID_DATA,
                                       temp);
        }
    }

    /*
     * パケットを作成する時に使う
     */

    public ByteArrayOutputStream writeData() throws SnmpException {
        // BigInteger gives the shortest two's-complement bytes: 200 becomes 00 c8, so the packet
        // is tag, 02, 00, c8.
        bytes = intToByteArray(value);

        if (bytes == null) {
            SnmpException.fire(SnmpException.INVALID_DATA,
                                       "TimeTicks");
            return null;
        }

        byte[] lengthValue = lenIntToByteArray(bytes.length);

        if (lengthValue == null) {
            SnmpException.fire(SnmpException.INVALID_DATA);
            return null;
        }
        byteValue = new byte[1 + lengthValue.length + bytes.length];
        byteValue[0] = TIMETICKS;
        System.arraycopy(lengthValue, 0, byteValue, 1,
                         lengthValue.length);
        System.arraycopy(bytes, 0, byteValue, 1 + lengthValue.length,
                         bytes.length);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        baos.write(byteValue, 0, byteValue.length);

        return baos;
    }

    /*
     * PDUのデータサイズに設定する時に使う
     * ただし、TYPEとLENGTHもデータサイズに加える
     */
    public void setDataSize() {
        // Builds the encoding again only to measure it; value 0 gives content 00 and a size of 1 +
        // 1 + 1 = 3.
        bytes = intToByteArray(value);

        byte[] lengthValue = lenIntToByteArray(bytes.length);

        dataSize = bytes.length + lengthValue.length + 1;
    }

    /*
     * このデータの長さを返す時に使う
     */
    public int getDataSize() {
        return this.dataSize;
    }

    /*
     * 変数を設定
     */
    public void setValue(long value) throws SnmpException {
        // SnmpException.fire always throws, so an out-of-range value never reaches the field.
        if (value > MAX_TIMETICKS_VALUE || value < 0) {
            String temp = String.valueOf(value);

            SnmpException.fire(SnmpException.INVALID_DATA,
                                       temp);
        }

        this.value = value;
    }

    /*
     * 変数を設定（文字列）
     */

    public void setValue(String value) throws SnmpException {
        try {
            // A null or non-numeric string raises NumberFormatException and is reported as
            // INVALID_DATA with the original text.
            long parsed = Long.parseLong(value);
            if (parsed > MAX_TIMETICKS_VALUE || parsed < 0) {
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
     * 変数を返す
     */

    public long getValue() {
        return this.value;
    }

    /*
     * データを文字にしてかえして表示する時に使う
     */

    public String toString() {
        return String.valueOf(this.value);
    }

}
