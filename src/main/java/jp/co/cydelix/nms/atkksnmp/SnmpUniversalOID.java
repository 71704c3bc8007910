/*
 * Converts SNMP object identifiers between dotted text and BER OBJECT IDENTIFIER octets. setValue
 * parses the text into arcs, base-128 encodes each arc, folds the first two arcs into one octet,
 * and builds both byteValue (tag, length, content) and bytes (content only). readData fills the
 * same two fields from a stream instead. writeData emits byteValue unchanged, getValue decodes
 * bytes back into dotted text, and setDataSize copies the length of byteValue, so it has to run
 * after setValue or readData.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * BER形式のOBJECT ID
 *
 */
public class SnmpUniversalOID extends SnmpBase {


    /**
     * Complete tag, length and content encoding, emitted as is by writeData.
     */
    private byte[] byteValue  = null;
    /**
     * Content octets without tag or length; getValue decodes from here.
     */
    private byte[] bytes = null;
    /**
     * Upper bound for any single arc, checked while parsing text.
     */
    private final long MAX_OID_VALUE = 4294967295L;// 2の32乗-1

    /**
     * コンストラクタ
     */
    public SnmpUniversalOID()  {

    }

    /**
     * コンストラクタ
     * 文字列で指定したoidを格納し、必要なデータをセットする
     * @param        str OBJECT ID の文字列概念の値を指定　”1.2.340.32”とか
     */
    public SnmpUniversalOID(String str) throws SnmpException {

        // setDataSize reads byteValue, so it must follow setValue.
        this.setValue(str);
        this.setDataSize();
    }

    /**
     * バイナリからデータをセットする   データ型（タグ）がOBJECT IDの場合
     *
     * @param        bais バイナリ
     */
    @Override
    public void readData(ByteArrayInputStream bais) throws SnmpException {

        int label;

        //ここで流し込むstreamは現在のポインタより正しい位置に入っている。
        //タグがOBJECT ID以外はエラー

        label = bais.read();
        if (label == -1) {
            //データなし
            SnmpException.fire(SnmpException.NO_DATA);
        } else if (label != 0x06) {
            //OBJIDではない
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, label);
        }
        this.typeField = OBJECT_IDENTIFIER;

        //LENGTHをセットする
        this.readLength(bais);

        // value部を読み込み、byte配列に格納する
        //Lengthが負、または残りバイト数より大きい場合はエラーとする
        if ((this.length < 0) || (this.length > bais.available())) {
            //バイナリデータ異常
            SnmpException.fire(SnmpException.INVALID_DATA);
        }
        this.bytes = new byte[this.length];
        if (bais.read(bytes, 0, this.length) != this.length) {
            //バイナリデータ異常
            SnmpException.fire(SnmpException.INVALID_DATA);
        }

        // The header is re-encoded with lenIntToByteArray so that writeData can emit a received
        // OID without going through text.
        final byte[] byteLen = this.lenIntToByteArray(this.length);
        if (byteLen == null) {
            //エンコード異常
            SnmpException.fire(SnmpException.INVALID_DATA);
        }
        this.byteValue = new byte[1 + byteLen.length + this.length];
        this.byteValue[0] = OBJECT_IDENTIFIER;
        System.arraycopy(byteLen, 0, this.byteValue, 1, byteLen.length);
        System.arraycopy(this.bytes, 0, this.byteValue, 1 + byteLen.length, this.length);

    }

    /**
     * バイナリデータにして出力する   データ型（タグ）がOBJECT IDの場合
     *
     * @return       バイナリ
     */
    @Override
    public ByteArrayOutputStream writeData() throws SnmpException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Neither setValue nor readData has filled byteValue yet, so there is nothing to write.
        if (this.byteValue == null) {
            //エンコード失敗
            SnmpException.fire(SnmpException.INVALID_DATA, "OBJID");
        }

        baos.write(this.byteValue, 0, this.byteValue.length);

        return baos;
    }

    /**
     * データ長を自動的に計算してセットする。
     */
    public void setDataSize() {
        // setValue and readData both build byteValue; dataSize is taken from it here.
        if (this.byteValue != null) {
            // When byteValue is still null, dataSize keeps its previous value.
            this.dataSize = this.byteValue.length;
        }
    }

    /**
     * このOID文字列のデータサイズを返す(長さを含む)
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
     * @param       oid OID文字列の値を指定　”1.3.6.1.2.1.1.1.0”とか
     */
    public void setValue(String oid) throws SnmpException {

        // Only one leading dot is dropped: ".1.3.6" becomes "1.3.6".
        if (oid.indexOf(".") == 0) {
            oid = oid.substring(1); // 同じ文字列で置き換える。
        }

        // Empty input leaves every field unchanged.
        if ((oid == null) || (oid.equals(""))) {
            return;
        }

        char[] temp = oid.toCharArray();

        // 先頭か末尾に  .  がある とか
        // .. のように 連続して定義されている というのはエラーとする

        if ((temp[0] == '.') || (temp[temp.length - 1] == '.')) {
            // Catches a trailing dot, or a second leading dot as in "..1.3".
            SnmpException.fire(SnmpException.INVALID_DATA , oid);
        }

        // Collects one Byte per encoded octet, not one per arc.
        List list = new LinkedList();

        for (int i = 0; i < temp.length; i++) {

            if (temp[i] == '.') {
                if ((i != 0)) {
                    // Two dots in a row, as in "1..3", are rejected.
                    if (temp[i - 1] == '.') {
                        SnmpException.fire(SnmpException.INVALID_DATA , oid);
                    }
                }

            } else {
                long num = 0;

                // Digits are accumulated one character at a time: "340" gives 3, then 34, then
                // 340; any non-digit character is rejected.
                while ((i < temp.length) && (temp[i] != '.')) {
                    String str = "";
                    str = str + temp[i];
                    num *= 10;

                    try {
                        num += Integer.parseInt(str);
                    } catch (NumberFormatException ne) {
                        //エラー対象の文字列を渡す
                        SnmpException.fire(SnmpException.INVALID_DATA , oid);
                    }

                    i++;
                }

                if (num > MAX_OID_VALUE) {
                    SnmpException.fire(SnmpException.INVALID_DATA , oid);
                }

                // Arcs above 127 use base-128 groups, lowest first. The first group has no high
                // bit, later groups get 0x80, and the list is then reversed. For 840: 840 % 128 =
                // 72 gives 0x48, then 6 + 128 gives 0x86, reversed to 0x86 0x48.
                if (num > 0x7F) {
                    List ls = new LinkedList();

                    int count = 1;
                    while (true) {
                        final long x = num / 0x80;
                        Byte bnum = null;

                        if (count != 1) {
                            bnum = new Byte((byte) ((num %= 0x80) + 0x80));
                        } else {
                            bnum = new Byte((byte) (num %= 0x80));
                        }

                        num = x;
                        ls.add(bnum);

                        count++;
                        if (x == 0) {
                            break;
                        }
                    }

                    for (int k = ls.size() - 1; k >= 0; k--) {
                        list.add(ls.get(k));
                    }

                } else {
                    // An arc from 0 to 127 fits in a single octet as is.
                    Byte byteNum = new Byte((byte) num);
                    list.add(byteNum);
                }

            }
        }

        // OID配列のサイズが０の場合、＋ 一桁のみの場合はエラーとする

        if ((list.size() == 0) || (list.size() == 1)) {
            // The first two arcs share one octet, so fewer than two collected octets cannot form
            // an OID.
            SnmpException.fire(SnmpException.INVALID_DATA , oid);
        }

        // OIDの長さのバイト数を取得する
        byte[] byteLen = this.lenIntToByteArray(list.size() - 1);
        // The length excludes one octet, because the first two list entries merge into one.
        if (byteLen == null) {
            //エンコード異常
            SnmpException.fire(SnmpException.INVALID_DATA);
        }

        // 一つのbyte配列にして返す
        // 開始タグ＋ Lengthバイト
        this.byteValue = new byte[1 + byteLen.length + list.size() - 1];
        this.byteValue[0] = OBJECT_IDENTIFIER;
        System.arraycopy(byteLen, 0, this.byteValue, 1, byteLen.length);

        int cnt = 0;
        for (int j = 0; j < list.size(); j++) {
            if (j == 0) {
                // The first two list octets combine as X*40 + Y; for "1.3" that gives 43, which is
                // 0x2B.
                final int firstByte = ( ((Byte) list.get(j)).byteValue() * 40) + (((Byte) list.get(j + 1)).byteValue());

                // A combined value outside 0 to 255 does not fit in one octet; for example "7.0"
                // gives 280.
                if ((firstByte > 0xFF) || (firstByte < 0)) {
                    SnmpException.fire(SnmpException.INVALID_DATA , oid);
                }

                this.byteValue[1 + byteLen.length + cnt] = (byte)  firstByte;
                // Skips the second octet, which has already been folded into the first.
                j++;
            } else {
                this.byteValue[1 + byteLen.length + cnt] = ((Byte) list.get(j)).byteValue();
            }

            cnt++;
        }

        // bytesには先頭のタグとLengthを取り除いた部分を格納する
        this.bytes = new byte[this.byteValue.length - (1 + byteLen.length)];
        // bytes keeps only the content, which getValue decodes.
        System.arraycopy(this.byteValue, 1 + byteLen.length, this.bytes, 0, this.byteValue.length - (1 + byteLen.length));

    }

    /**
     * OID文字列値を取り出す
     *
     * @return       String型のOID値
     */
    public String getValue() {

        String sRet = "";
        long result    = 0;

        // Nothing set or read yet, so an empty string is returned.
        if (this.bytes == null) {
            return sRet;
        }

        // Counts consecutive continuation octets of the arc currently being decoded.
        int overCount = 0;

        for (int i = 0; i < bytes.length; i++) {
            final int temp = (bytes[i] & 0x7F);

            // A single first byte is split into two arcs, e.g. 0x2B = 43 becomes "1.3" and 0x00
            // becomes "0.0".
            if ((i == 0) && ((temp >= 40) || ((bytes[i] & 0x80) == 0))) {
                //先頭が40より大きい場合は先頭1バイト目は1.x となる
                sRet = String.valueOf((bytes[i] & 0x00FF) / 40);
                sRet += ".";
                sRet += String.valueOf(temp % 40);
                continue;
            }

            // Base-128 accumulation: 0x86 then 0x48 gives 6 * 128 + 72 = 840.
            result *= 0x80;
            result += temp;

            if ((bytes[i] & 0x80) == 0x80) {
                //上位MSBが1の時は次のバイトデータも同じOBJIDとする。

                //何文字まで受け付けるか  = 値 0〜MAX_OID_VALUE 以内での最大文字列長が対象
                if (++overCount > 4) {
                    new SnmpException();
                    // More than four continuation octets in a row return the error text for code
                    // 2000 instead of the OID.
                    return SnmpException.mkErrMsg(2000);
                }
                continue;
            }

            // The arc is complete, so the continuation count for the next arc starts again at 0.
            overCount = 0;

            // Puts a dot between arcs, but not before the first arc.
            if (sRet.length() != 0) {
                sRet += ".";
            }

            //全ビットでマスクする（値は変わらない）
            result = result & ~0L;
            sRet += String.valueOf(result);
            result = 0;
        }

        return sRet;
    }

    @Override
    public String toString() {
        return this.getValue() ;

    }

}
