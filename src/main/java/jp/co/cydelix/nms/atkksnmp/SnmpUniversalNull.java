/*
 * Represents a BER NULL and the SNMP exception values 128, 129 and 130, which share its
 * zero-length layout. writeData emits the two-byte byteValue, and errorKind selects the text
 * returned by toString. readData accepts tag 0x05 or any tag with the high bit set, and it records
 * the tag only when it is one of the three exception codes. It insists on a length of 0.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class SnmpUniversalNull extends SnmpBase {

    /**
     * Default encoding: tag 0x05 followed by a zero length byte.
     */
    private byte[] byteValue  = { 0x05 , 0x00 };
    /**
     * Fixed at 2, because every encoding here is one tag byte plus one zero length byte.
     */
    private int dataSize  = 2;
    /**
     * 5 means a plain NULL; 128, 129 and 130 are the exception kinds.
     */
    private int errorKind = 5;

    public SnmpUniversalNull() {

    }

    public SnmpUniversalNull(int ev) {
        // Any other ev leaves the defaults. For 5, setByteValue changes nothing, so the encoding
        // stays 05 00.
        if ((ev == 5) || (ev == 128) || (ev == 129) || (ev == 130)) {
            this.errorKind = ev;
            setByteValue(ev);
        }
    }

    @Override
    public void readData(ByteArrayInputStream bais) throws SnmpException {

        int label;

        //ここで流し込むstreamは現在のポインタより正しい位置に入っている。
        //タグがNULL以外はエラー

        label = bais.read();
        if (label == -1) {
            //データなし
            SnmpException.fire(SnmpException.NO_DATA);
        } else if ((label != 0x05)) {
            // A non-0x05 tag is accepted only with its high bit set: 0x81 passes, 0x04 is
            // rejected.
            if (((label & 0x80) != 0x80)) {
                //エラーを表す　0x80〜も有効な値とする
                SnmpException.fire(SnmpException.INVALID_TYPEFIELD, label);
            }
        }
        this.typeField = label;
        // For 0x05, or for high-bit tags other than 128 to 130, errorKind keeps its previous
        // value.
        setErrorKind(label);

        //LENGTHをセットする
        this.readLength(bais);
        //NULLの場合のLENGTHは０に決まっている・・・はずだが、
        //０以外の値を持っていたらエラーとする。
        if (this.length != 0) {
            // A NULL or exception value carries no content, so any nonzero length is reported
            // together with that length.
            SnmpException.fire(SnmpException.INVALID_DATA, this.length);
        }
    }


    @Override
    public ByteArrayOutputStream writeData() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(byteValue, 0, byteValue.length);
        return baos;
    }

    @Override
    public int getDataSize() {
        return this.dataSize;
    }

    public void setErrorKind(int ev) {
        if ((ev == 128) || (ev == 129) || (ev == 130)) {
            this.errorKind = ev;
            setByteValue(ev);
        }
    }

    public int getErrorKind() {
        return this.errorKind;
    }

    public void setByteValue(int ev) {
        // The code itself becomes the tag byte, so 128 encodes as 0x80 0x00.
        if ((ev == 128) || (ev == 129) || (ev == 130)) {
            this.byteValue = new byte[2];
            byteValue[0] = (byte) ev;
            byteValue[1] = 0x00;
        }
    }

    @Override
    public String toString() {

        final String sRet;

        // Each exception code maps to fixed text; anything else, including 5, prints as "(null)".
        if (errorKind == 128) {
            sRet = "No such object.";
        } else if (errorKind == 129) {
            sRet = "No such instance";
        } else if (errorKind == 130) {
            sRet = "End of MIB view";
        } else {
            sRet = "(null)";
        }
        return sRet;
    }

}
