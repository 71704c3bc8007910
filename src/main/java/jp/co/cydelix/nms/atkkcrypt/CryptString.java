/*
 * Derives an AES key from a passphrase string and uses it to write a UTF-8 string to a file as a
 * random IV followed by its ciphertext, and to read such a file back. encrypt and decrypt share
 * only that key, and decrypt takes its IV from the file itself, so reading a file back needs an
 * instance built from the same string.
 */
package jp.co.cydelix.nms.atkkcrypt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 文字列を暗号化してファイルに書き、ファイルから読んで復号するクラス.<br>
 * AES(CBC)で、鍵はコンストラクタに渡された文字列のSHA-256から作る。
 * ファイルは先頭16バイトがIV、その後に暗号文が続く。
 */
public class CryptString {
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;

	private final SecretKeySpec key;

	/**
	 * コンストラクタ
	 * @param key 暗号鍵の文字列
	 */
	public CryptString(String key) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
			// Only the first 16 of the 32 hash bytes are kept, which gives a 128-bit AES key.
			this.key = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * ファイルを読み込んで復号する
	 * @param fileName ファイル名
	 * @return 復号した文字列
	 * @throws IOException ファイルが無い・読めない・鍵が合わない
	 */
	public String decrypt(String fileName) throws IOException {
		byte[] data = Files.readAllBytes(new File(fileName).toPath());
		// A file of exactly 16 bytes gets past this check and then fails in doFinal because there
		// is no ciphertext.
		if (data.length < IV_LENGTH) {
			throw new IOException("broken file: " + fileName);
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, IV_LENGTH));
			return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			// A wrong key usually shows up here as a padding failure and reaches the caller as an
			// IOException.
			throw new IOException(e);
		}
	}

	/**
	 * 文字列を暗号化してファイルに書き込む
	 * @param text 文字列
	 * @param fileName ファイル名
	 * @throws IOException 書き込みエラー
	 */
	public void encrypt(String text, String fileName) throws IOException {
		byte[] iv = new byte[IV_LENGTH];
		// A fresh random IV on each call makes the same text encrypt to different bytes each time.
		new SecureRandom().nextBytes(iv);
		byte[] encrypted;
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			// The padding rounds up to whole 16-byte blocks, so a 5-byte text gives 16 bytes and a
			// 16-byte text gives 32.
			encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		File file = new File(fileName);
		if (file.getParentFile() != null) {
			// The result of mkdirs is not checked, so a directory that cannot be created surfaces
			// as an IOException from Files.write.
			file.getParentFile().mkdirs();
		}
		// copyOf puts the IV at the start of a buffer sized for both parts, and the ciphertext is
		// then copied in after it.
		byte[] data = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
		System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
		Files.write(file.toPath(), data);
	}
}
