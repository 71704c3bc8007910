/*
 * Holds an SNMP Opaque value as raw octets and builds its tag-length-value encoding. Setters put
 * the content in bytes and the tag, length and content in byteValue. writeData and setDataSize
 * read byteValue, so a setter or readData must run first. readData decodes through
 * SnmpBase.readLength, reuses setValue(byte[]) and rejects content over 128 octets.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * <p>Title: Opaque </p>
 */
public class SnmpApplicationOpaque extends SnmpBase {

    // 実際に送られるbyte列
    private byte[] byteValue = null;

    // データの実体
    private byte[] bytes = null;

    /*
     * constructor
     */
    public SnmpApplicationOpaque() {
    }

    /**
     * Declared without throws because setValue(String) applies no size limit.
     */
    public SnmpApplicationOpaque(String value) {
        this.setValue(value);
        this.setDataSize();
    }

    public SnmpApplicationOpaque(byte[] value) throws SnmpException {
        this.setValue(value);
        this.setDataSize();
    }

    /*
     * データの読み込み
     */
    public void readData(ByteArrayInputStream bais) throws SnmpException {
        int tag = bais.read();

        // Opaqueのタグは68(0x44)
        if (tag == -1) {
            SnmpException.fire(SnmpException.NO_DATA);
        } else if (tag != OPAQUE) {
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, tag);
        }

        this.typeField = OPAQUE;

        this.readLength(bais);

        // setValue(byte[]) applies the same 128-octet limit; the string setter does not check it.
        if (length > 128) {
            SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
        }

        bytes = new byte[length];
        // For a zero length the read count is not checked, so an empty Opaque is accepted.
        if (bais.read(bytes, 0, length) != length && length != 0) {
            SnmpException.fire(SnmpException.INVALID_DATA);
        }

        // Rebuilds byteValue and dataSize so a decoded value can be written again unchanged.
        this.setValue(bytes);
        this.setDataSize();

        // After an empty read, getValue returns null and toString an empty string. byteValue still
        // holds the two bytes for the tag and a zero length.
        if (length == 0) {
            bytes = null;
        }

    }

    /*
     * パケットを作成するときに使う
     */
    public ByteArrayOutputStream writeData() throws SnmpException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        baos.write(byteValue, 0, byteValue.length);

        return baos;
    }

    /*
     * PDUのデータサイズに設定するときに使う
     */
    public void setDataSize() {
        dataSize = byteValue.length;
    }

    /*
     * このデータサイズを返す時に使う
     */
    public int getDataSize() {
        return dataSize;
    }

    /*
     * String型の変数valueを設定
     * Octet列のため単にvalueのbyteデータを設定する
     */
    public void setValue(String value) {

        if (value != null) {
            // Uses the platform default charset, so the octets for non-ASCII text depend on the
            // JVM.
            bytes = value.getBytes();

            byte[] lengthValue = lenIntToByteArray(bytes.length);
            byteValue = new byte[1 + lengthValue.length + bytes.length];

            byteValue[0] = OPAQUE;
            System.arraycopy(lengthValue, 0, byteValue, 1,
                             lengthValue.length);
            System.arraycopy(bytes, 0, byteValue, 1 + lengthValue.length,
                             bytes.length);
        }
    }

    /*
     * byte型の配列byteValueを設定
     * Octet列のため単にvalueのbyteデータを設定する
     */
    public void setValue(byte[] value) throws SnmpException {

        /*
         * データが不正な場合は例外に飛ばす
         */
        if (value != null) {
            // A null array skips this block and leaves the previous value in place without an
            // error.
            if (value.length > 128) {
                SnmpException.fire(SnmpException.INVALID_DATASIZE, value.length);
            }

            bytes = new byte[value.length];
            System.arraycopy(value, 0, bytes, 0, value.length);

            byte[] lengthValue = lenIntToByteArray(value.length);
            byteValue = new byte[1 + lengthValue.length + value.length];

            byteValue[0] = OPAQUE;
            System.arraycopy(lengthValue, 0, byteValue, 1,
                             lengthValue.length);
            System.arraycopy(value, 0, byteValue, 1 + lengthValue.length,
                             value.length);

        }
    }

    /*
     * 値を返す
     */
    public byte[] getValue() {
        return bytes;
    }

    /*
     * 先頭16バイトまでを16進文字列にして返す
     */
    public String toString() {
        String sRet = "";
        if (bytes != null) {
            for (int i = 0; i < 16 && i < bytes.length; i++) {
                // Hex digits are not zero-padded, so bytes 0x0a and 0x01 print as "a1"; at most
                // the first 16 octets are shown.
                sRet = sRet + Integer.toHexString(bytes[i] & 0xff);
            }
        }

        return sRet;
    }
}
