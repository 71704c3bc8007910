/*
 * Orders the text forms of IP addresses by their numeric bytes and is used to sort the table's
 * address column. compare turns each non-null string into bytes through getIpAddressBytes: dotted
 * IPv4 text goes through textToNumericFormatV4, and colon forms go through InetAddress. Null
 * strings sort first, then text that cannot be parsed, which compares as plain strings. Parsed
 * addresses compare byte by byte, with shorter arrays first. The class has no fields, so every
 * instance is equal to every other.
 */
package jp.co.cydelix.nms.sac.easytaskregist;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Comparator;

public class IpAddressComparator implements Comparator<String>
{
	@Override
	public int compare(String ipAddr1, String ipAddr2)
	{
        int result = 0;

        // IPアドレスのバイト配列を取得する。
        if (ipAddr1 == null) {
            if (ipAddr2 != null) {
                result = -1;
            }
        }
        else if (ipAddr2 == null) {
            result = 1;
        }
        else {
            byte[] addr1 = getIpAddressBytes(ipAddr1);
            byte[] addr2 = getIpAddressBytes(ipAddr2);
            if (addr1 == null) {
                if (addr2 != null) {
                    result = -1;
                }
                else {
                    // Two texts that cannot be parsed fall back to character order through
                    // String.compareTo.
                    result = ipAddr1.compareTo(ipAddr2);
                }
            }
            else if (addr2 == null) {
                result = 1;
            }
            else {
                int len = addr1.length;
                // Arrays of different lengths compare by length, so a 4-byte array sorts before a
                // 16-byte one (4 - 16 = -12).
                if (len == addr2.length) {
                    // 全バイト値を符号なしで比較して差分を返す。
                    for (int i = 0; i < addr1.length; i++) {
                        // Masking with 0xff reads each byte as unsigned, so a field of 200 is
                        // stored as -56 but compares as 200; last fields of 2 and 10 give 2 - 10 =
                        // -8, putting 2 first where string order would put "10" first.
                        result = (addr1[i] & 0xff) - (addr2[i] & 0xff);
                        if (result != 0) {
                            return result;
                        }
                    }
                }
                else {
                    // バイト配列長の差分を返す。
                    result = len - addr2.length;
                }
            }
        }

        return result;
	}

	@Override
	public boolean equals(Object obj)
	{
        if (obj != null && obj instanceof IpAddressComparator) {
            return true;
        }
        else {
            return false;
        }
	}

	@Override
	public int hashCode()
	{
        // Returns the same value for every instance, which matches equals.
        return IpAddressComparator.class.hashCode();
	}

	private static byte[] getIpAddressBytes(String ipAddressStr)
	{
        byte[] ipAddressBytes = (byte[]) null;
        // Null and empty text give null, which compare sorts before any parsable address.
        if (ipAddressStr != null && ipAddressStr.length() != 0) {
            // A bracketed text is unwrapped before parsing, while an opening bracket with no
            // closing one, or "[]" alone, gives null.
            if (ipAddressStr.charAt(0) == '[') {
                int len = ipAddressStr.length();
                if (len > 2 && ipAddressStr.charAt(len - 1) == ']') {
                    ipAddressStr = ipAddressStr.substring(1, len - 1);
                }
                else {
                    return ipAddressBytes;
                }
            }

            // Only text starting with a hex digit or a colon is parsed, so names starting with the
            // letters g to z give null at once.
            if (Character.digit(ipAddressStr.charAt(0), 16) != -1 || ipAddressStr.charAt(0) == ':') {
                ipAddressBytes = textToNumericFormatV4(ipAddressStr);
                // A text with a colon is only ever parsed as an IPv6 literal, never looked up.
                if (ipAddressBytes == null && ipAddressStr.indexOf(':') != -1) {
                    try {
                        ipAddressBytes = InetAddress.getByName(ipAddressStr).getAddress();
                    } catch (UnknownHostException e) {
                    }
                }
            }
        }
        return ipAddressBytes;
	}

	/**
	 * Four dotted decimal fields of 0 to 255, e.g. "192.168.0.1", give four bytes; anything else
	 * gives null.
	 */
	private static byte[] textToNumericFormatV4(String ipAddressStr)
	{
        // The limit of -1 keeps trailing empty fields, so "1.2.3." splits into four fields whose
        // last one is empty and fails the digit check; five fields give null.
        String[] fields = ipAddressStr.split("\\.", -1);
        if (fields.length != 4) {
            return null;
        }
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Each field must have one to three digits and be at most 255, so "256" and "1a" fail
            // while "007" passes as 7.
            if (!fields[i].matches("[0-9]{1,3}") || Integer.parseInt(fields[i]) > 255) {
                return null;
            }
            // The cast keeps the low 8 bits, so 255 is stored as -1, and compare masks it back
            // with 0xff.
            bytes[i] = (byte) Integer.parseInt(fields[i]);
        }
        return bytes;
	}
}
