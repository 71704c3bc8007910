/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte result as lowercase hex, through
 * one shared instance.
 */
package jp.co.cydelix.nms.atkkcrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文字列のMD5ダイジェストを16進文字列(小文字)で返すクラス
 */
public class MD5Digest {
	private static final MD5Digest instance = new MD5Digest();

	private MD5Digest() {
	}

	public static MD5Digest getInstance() {
		return instance;
	}

	/**
	 * MD5ダイジェストを求める
	 * @param value 対象の文字列
	 * @return 32桁の16進文字列
	 * @throws NoSuchAlgorithmException MD5が使えない
	 */
	public String getDigest(String value) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			// The mask b & 0xff turns a negative byte such as -1 into 255, which prints as ff, so
			// each byte gives two digits.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
