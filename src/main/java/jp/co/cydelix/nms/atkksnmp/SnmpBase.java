/*
 * Shared base for the SNMP value types. It keeps the decoded type and length, reads BER length
 * fields from a packet, and turns numbers into length bytes and signed content bytes. Subclasses
 * call readLength right after consuming their tag and use the length field it sets as their
 * content size. When writing, they put their tag byte before the output of lenIntToByteArray and
 * intToByteArray.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

/**
 * 基本クラス.<br>長さの読み込み・データの読み込み・パケットの作成が基本
 * 中身は抽象クラス
 */
public abstract class SnmpBase implements SnmpTypeField, SnmpLimit {
    // Type
    protected int typeField = 0;

    // Length
    protected int length = 0;

    // Typeは１ｂｙｔｅ決まった長さのデータ
    protected final int typeFieldLength = 1;

    // Lengthのbyte列
    protected byte[] lengthValue = null;

    // Dataの長さ
    protected int dataSize = 0;

    /**
     * Set by readLength and read by subclasses as the content size of the item being decoded.
     */
    public SnmpBase() {
    }

    /*
     * データからlengthを読み取るメソッド
     * ここで得られたlengthはこれ以降データ長として使われることが多い
     */
    protected int readLength(ByteArrayInputStream bais) throws SnmpException {

        // byteValueを読み取る
        int temp = bais.read();

        if (temp == -1) {
            // 何も入ってなければエラー
            SnmpException.fire(SnmpException.INVALID_DATA, temp);
        }

        // Short form holds lengths 0 to 127 in one byte; long form gives the count of following
        // length bytes in the low seven bits.
        if ((temp & 0x80) == 0) {
            // 最上位ビットが0の場合は下位７ビットにlengthがある
            length = (temp & 0x7f);
        } else {
            // 最上位ビットが1の場合は下位７ビットのバイト数だけ続くデータをlengthとする。
            int tagLen = (temp & 0x7f);
            length = 0;
            // Only one or two length bytes are accepted, so the largest length is 65535: 81 c8
            // gives 200 and 82 01 00 gives 256. 0x80 (count 0) fails with INVALID_TAGLENGTH, and
            // three or more bytes fail with OVER_MAX_TAGLENGTH.
            if (tagLen > 0 && tagLen <= 2) {
                byte[] tagData = new byte[tagLen];
                // A short read means the packet ended inside the length field.
                if (tagLen != bais.read(tagData, 0, tagLen)) {
                    SnmpException.fire(SnmpException.INVALID_DATASIZE,
                                       tagLen);
                }
                for (int i = 0; i < tagLen; i++) {
                    length <<= 8;
                    length += (tagData[i] & 0xff);
                }
                if (length < 0) {
                    SnmpException.fire(SnmpException.INVALID_DATA, length);
                }
            } else if (tagLen <= 0) {
                SnmpException.fire(SnmpException.INVALID_TAGLENGTH, tagLen);
            } else {
                SnmpException.fire(SnmpException.OVER_MAX_TAGLENGTH,
                                   tagLen);
            }
        }

        return length;
    }

    /*
     * 引数で指定した数をLength表記のbyte列にする
     */
    protected byte[] lenIntToByteArray(int num) {
        return lenIntToByteArray((long) num);
    }

    /**
     * Builds a BER length: up to 127 as one byte, otherwise 0x80 plus the number of following
     * bytes, then those bytes most significant first. 300 becomes 82 01 2c.
     */
    protected byte[] lenIntToByteArray(long num) {
        // 最終的なbyte配列
        byte[] byteArray = null;
        // 処理用byteリスト
        List list = new LinkedList();

        boolean bUnder127 = false;

        // 127bまで
        if (num > 0x7f) {
            // 処理用byteリスト
            List ls = new LinkedList();

            long x;
            int count = 1;
            // 商が0になるまで処理をつづける
            do {
                // 一時的に使う変数temp
                byte temp;

                // 自身を256で割った余り
                x = num % (0x100);
                // 商
                num = num / (0x100);

                // 余りを１ｂｙｔｅごとに変数tempに保存(Byteにキヤスト)
                Byte bnum = null;
                // Division by 256 yields the least significant byte first, so the list is reversed
                // below.
                bnum = new Byte((byte) x); // 余り
                temp = (bnum.byteValue());

                // 今回分をリストに保存
                ls.add(new Byte(temp));
                count++;
            } while ((num != 0));
            // 最後にリストからリストへ逆順に移す
            for (int k = ls.size() - 1; k >= 0; k--) {
                list.add((Byte) ls.get(k));
            }
        } else {
            // number 127以下
            Byte byteNum = new Byte((byte) num);
            list.add(byteNum);
            bUnder127 = true;
        }

        // null is returned only when more than 127 length bytes would be needed.
        if (list.size() > 0x7f) {
            // 127以上になっていたらセットできないので返してもらう
            return null;
        } else if ((list.size() == 1) && bUnder127) {
            // 127以下の場合
            byteArray = new byte[list.size()];
            byteArray[0] = ((Byte) list.get(0)).byteValue();
            return byteArray;
        }

        // Byteへのキャストが終わった
        byteArray = new byte[list.size() + 1];
        /*
         * 先頭にlist.size+0x80(1bit目を立てるためにx80)を入れ、
         * ２個目からはlistに入れた順（つまり数値の大きい部分から）で入れる
         */
        for (int i = 0; i < byteArray.length; i++) {
            if (i == 0) {
                // Leading byte: high bit set plus the byte count, e.g. 0x81 for one byte.
                byteArray[i] = (byte) (0x80 + list.size());
            } else {
                byteArray[i] = ((Byte) list.get(i - 1)).byteValue();
            }
        }

        return byteArray;
    }

    protected byte[] intToByteArray(int num) {
        return intToByteArray((long) num);
    }

    /**
     * BigInteger.toByteArray gives the minimal big-endian two's-complement form: 128 becomes 00
     * 80, and the leading zero keeps it from reading as negative; -1 becomes ff.
     */
    protected byte[] intToByteArray(long num) {
        String longStr = Long.toString(num);
        BigInteger bi = new BigInteger(longStr);
        return bi.toByteArray();
    }

    /*
     * データの長さを返す
     */
    public int getDataSize() {
        return this.dataSize;
    }

    /*
     * データの長さの最大値を設定
     */
    public void setLimit(int limit) {
    }

    /*
     * パケットからデータを読み取る時に使う
     */
    public abstract void readData(ByteArrayInputStream bais) throws
            SnmpException;

    /*
     * パケットを作るときに使う
     */
    public abstract ByteArrayOutputStream writeData() throws SnmpException;

    /*
     * 文字列にして返す
     */
    public String toString() {
        // Returns an empty string unless a subclass overrides it.
        String str = "";

        return str;
    }

}
