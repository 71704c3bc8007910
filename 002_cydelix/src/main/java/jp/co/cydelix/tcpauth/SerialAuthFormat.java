/*
 * Splits a string of three four-digit groups separated by hyphens into three integers, throwing
 * TcpAuthException on any deviation; the getters hand out the groups only once parsing has
 * finished.
 */
package jp.co.cydelix.tcpauth;

import java.util.StringTokenizer;

/**
 * クラス名    : SerialAuthFormat
 * 概要        : シリアル番号と認証番号の数字フォーマット
 */
public class SerialAuthFormat
{
    /**
     * フォーマットのコンストラクタ
     * @param line 文字列（数字4桁 ＋ '-' ＋ 数字4桁 ＋ '-' ＋ 数字4桁）
     * @exception TcpAuthException フォーマットのエラー
     */
    public SerialAuthFormat(String line) throws TcpAuthException
    {
        if(line == null) {
            throw new TcpAuthException(1);
        }

        //文字数のチェック
        int len = line.length();

        // Twelve digits plus two hyphens make exactly 14 characters.
        if(len != 14) {
            throw new TcpAuthException(1);
        }

        //ハイフンの位置のチェック
        if (line.charAt(4) != '-' && line.charAt(9) != '-') {
            throw new TcpAuthException(1);
        }

        //3つの数値の取り出しチェック
        StringTokenizer st;
        // StringTokenizer skips empty tokens, so adjacent hyphens lower the count instead of
        // producing an empty group.
        st = new StringTokenizer(line, "-");

        if(st.countTokens() != 3) {
            throw new TcpAuthException(1);
        }

        try {
            for(int i = 0; i < 3; i++) {
                if(st.hasMoreTokens()) {
                    String s = st.nextToken();
                    // With 14 characters and three tokens, requiring each token to be four long
                    // forces the 4-4-4 split.
                    if(s.length() != 4) {
                        throw new TcpAuthException(1);
                    }
                    items[i] = new Integer(s);
                }
            }
            bOk = true;
        }
        catch(NumberFormatException ex) {
            // Non-numeric groups surface as NumberFormatException and are reported as the same
            // format error.
            throw new TcpAuthException(1);
        }

    }

    Integer[] items = new Integer[3];
    boolean bOk = false;

    public boolean isOK()
    {
        return bOk;
    }

    public int getItem1() throws TcpAuthException
    {
        if(isOK()) {
            return items[0].intValue();
        }
        throw new TcpAuthException(1);
    }

    public int getItem2() throws TcpAuthException
    {
        if(isOK()) {
            return items[1].intValue();
        }
        throw new TcpAuthException(1);
    }

    public int getItem3() throws TcpAuthException
    {
        if(isOK()) {
            return items[2].intValue();
        }
        throw new TcpAuthException(1);
    }
}
