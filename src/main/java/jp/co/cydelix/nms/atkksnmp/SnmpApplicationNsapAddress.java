/*
 * Holds an SNMP NsapAddress of at most 20 octets and converts it between three inputs (a dotted
 * decimal string, a raw byte array, an InetAddress) and its tag-length-value encoding. Every
 * setter stores the raw octets in bytes and rebuilds the full encoding in byteValue. writeData and
 * setDataSize only read byteValue, so a setter or readData must run before them. readData parses
 * the tag and the length through SnmpBase.readLength, then goes through setValue(byte[]), so
 * decoded and built objects end up in the same state. getValue turns bytes back into dotted
 * decimal.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>Title: NSapAddress </p>
 */
public class SnmpApplicationNsapAddress extends SnmpBase {

    /*
     * 長さの最大値
     */
    private final int MAX_NSAPADDRESS_LENGTH = 20;

    // 実際に送られるのbyte列
    private byte[] byteValue = null;

    // データの実体
    private byte[] bytes = null;

    /*
     * constructor
     */
    public SnmpApplicationNsapAddress() {
    }

    /**
     * Each constructor sets the value first because setDataSize reads byteValue, which only a
     * setter fills.
     */
    public SnmpApplicationNsapAddress(String value) throws SnmpException {
        this.setValue(value);
        this.setDataSize();
    }

    public SnmpApplicationNsapAddress(byte[] value) throws SnmpException {
        this.setValue(value);
        this.setDataSize();
    }

    public SnmpApplicationNsapAddress(InetAddress value) throws SnmpException {
        this.setValue(value);
        this.setDataSize();
    }

    /*
     * データの読み込み(パケットの解析をする時に使用)
     */
    public void readData(ByteArrayInputStream bais) throws SnmpException {

        int tag = bais.read();

        // NsapAddressのタグは69(0x45)
        if (tag == -1) {
            SnmpException.fire(SnmpException.NO_DATA);
        } else if (tag != NSAPADDRESS) {
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, tag);
        }

        this.typeField = NSAPADDRESS;

        // Sets the inherited length field, which the following steps use as the octet count.
        this.readLength(bais);

        bytes = new byte[length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = 0;
        }
        if (length > MAX_NSAPADDRESS_LENGTH) {
            SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
        }
        if (bais.read(bytes, 0, length) != length) {
            SnmpException.fire(SnmpException.INVALID_DATA);
        }
        // Copies the octets again and rebuilds byteValue, so writeData can re-emit exactly what
        // was read.
        this.setValue(bytes);

    }

    /*
     * パケットを作成する時に使う
     */
    public ByteArrayOutputStream writeData() throws SnmpException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // byteValue is built by setValue, which readData also calls.
        baos.write(byteValue, 0, byteValue.length);

        return baos;
    }

    /*
     * PDUにこのNsapAddressのデータサイズを設定する時に使う
     */
    public void setDataSize() {
        // Counts tag, length bytes and octets; four octets with a one-byte length give 1 + 1 + 4 =
        // 6.
        dataSize = byteValue.length;
    }

    /*
     * このNsapAddressのデータサイズを返す時に使う
     */
    public int getDataSize() {
        return dataSize;
    }

    /*
     * 値を設定
     */
    public void setValue(String value) throws SnmpException {
        /*
         * データを一時的に格納するリスト
         */
        List list = new LinkedList();

        // Parses one character at a time: digits accumulate into temp, each '.' closes a segment,
        // and temp == -1 marks a segment with no digits yet. For "10.0.1" the list becomes 10, 0,
        // 1.
        if (value != null) {
            // valueの長さ
            int sLen = value.length();
            // 1字ごとのデータを10進数に変換したもの
            int temp = 0;
            // ".".のカウント
            int count = 0;

            // 初期化
            temp = -1;

            for (int i = 0; i < sLen; i++) {
                // ここで1字取り出す
                char ch0 = value.charAt(i);

                if (Character.isDigit(ch0)) {
                    // 数字ならここに来る

                    // 取り出す前にtempを初期化
                    if (temp == -1) {
                        temp = 0;
                    }

                    // byteは255までなので、10倍とかしていく
                    temp *= 10;
                    // Decimal accumulation; "010" gives 10, so leading zeros are accepted.
                    temp += Character.digit(ch0, 10);
                } else if (ch0 == '.') {
                    // 数字でなければ".".か確認、違えば例外に飛ばす

                    if (count >= MAX_NSAPADDRESS_LENGTH) {
                        SnmpException.fire(SnmpException.INVALID_DATASIZE,
                                           count);
                    } else if (temp == -1 || temp > 255) {
                        SnmpException.fire(SnmpException.INVALID_DATA, value);
                    }

                    // Values 128 to 255 become negative Java bytes; getValue masks them back with
                    // 0xff.
                    list.add(new Byte((byte) temp));
                    count++;
                    temp = -1;

                } else {
                    // 何かおかしい。dataが不正
                    SnmpException.fire(SnmpException.INVALID_DATA, value);
                }

            } // forここまで

            /*
             * forの最後のループでの値とcountの値を確認
             * countは"."の数
             */
            if ((count >= MAX_NSAPADDRESS_LENGTH) || (temp == -1) || (temp > 255)) {
                SnmpException.fire(SnmpException.INVALID_DATA, value);
            } else {
                list.add(new Byte((byte) temp));
            }

            /*
             * データが格納されたリストから配列bytesにデータを移す。
             */
            bytes = new byte[list.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = ((Byte) list.get(i)).byteValue();
            }

            /*
             * byteValueにデータを設定
             */
            byte[] lengthValue = lenIntToByteArray(bytes.length);
            byteValue = new byte[1 + lengthValue.length +
                    bytes.length];

            byteValue[0] = NSAPADDRESS;
            System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);
            System.arraycopy(bytes, 0, byteValue, 1 + lengthValue.length,
                             bytes.length);

        } else {
            // valueがnullのとき
            SnmpException.fire(SnmpException.INVALID_DATA, value);
        }

    }

    public void setValue(byte[] value) throws SnmpException {
        /*
         * データ構成が不正な場合は例外に飛ばす
         */
        if (value == null) {
            SnmpException.fire(SnmpException.INVALID_DATA, "NSapAddress");
        } else if (value.length > MAX_NSAPADDRESS_LENGTH) {
            // Raw input has the same 20-octet upper bound.
            SnmpException.fire(SnmpException.INVALID_DATASIZE, value.length);
        }

        bytes = new byte[value.length];
        // Copies the caller's array, so later changes to it do not reach this object.
        System.arraycopy(value, 0, bytes, 0, value.length);

        byte[] lengthValue = lenIntToByteArray(value.length);
        byteValue = new byte[1 + lengthValue.length + value.length];

        byteValue[0] = NSAPADDRESS;
        System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);
        System.arraycopy(value, 0, byteValue, 1 + lengthValue.length,
                         value.length);

    }

    public void setValue(InetAddress value) throws SnmpException {
        /*
         * データ構成が不正な場合は例外に飛ばす
         */
        if (value == null) {
            SnmpException.fire(SnmpException.INVALID_DATA, "NSapAddress");
        }

        // An IPv4 address gives 4 octets and an IPv6 address 16, both within the limit.
        setValue(value.getAddress());

    }

    public String getValue() {
        String sRet = "";

        // byteValue is null only before any setter or readData has run; an empty string is
        // returned then.
        if (byteValue != null) {
            /*
             * データをStringの形にして表示させる
             */
            for (int i = 0; i < bytes.length; i++) {

                // Masking prints the octet unsigned, so byte -1 shows as 255.
                sRet = sRet + String.valueOf(bytes[i] & 0xff);

                if (i != (bytes.length - 1)) {
                    sRet = sRet + ".";
                }
            }

            return sRet;
        } else {
            return sRet;
        }

    }

    public String toString() {
        return this.getValue();
    }

}
