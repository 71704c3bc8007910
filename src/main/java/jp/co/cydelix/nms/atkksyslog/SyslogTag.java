/*
 * Holds the TAG part of a syslog message. A stored tag always ends with one terminator byte: a
 * space, a colon or '['. selectLastChara chooses the terminator, readData picks it from the byte
 * that ended the tag, and setTag applies it by replacing or appending the last byte. writeData
 * emits the stored tag with its terminator.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SyslogTag  implements SyslogBase{

	private String tag = null;
	/**
	 * The terminator text and its type code below are kept in step by selectLastChara;
	 * changeLastChara reads only the type.
	 */
	private String lastChara = SPACE;

	private static final String SPACE = " ";
	private static final int SPACE_CODE = 0x20;
	private static final String COLON = ":";
	private static final int COLON_CODE = 0x3a;
	private static final String LEFT_PARENTHESIS = "[";
	private static final int LEFT_PARENTHESIS_CODE = 0x5b;
	/**
	 * Byte limit for the tag including its terminator, measured in the platform default encoding.
	 */
	private static final int TAG_MAX_LENGTH = 32;
	private static final int TAG_MIN_LENGTH = 1;

	private int lastCharaType = 1;
	public static final int SPACE_TYPE = 1;
	public static final int COLON_TYPE = 2;
	public static final int LEFT_PARENTHESIS_TYPE = 3;

	/**
	 * 文字列の終端文字を設定
	 * 2 = COLON ':'
	 * 3 = LEFT_PARENTHESIS '['
	 * その他 = SPACE ' '
	 * @param lastCharaNum
	 */
	public void selectLastChara(int lastCharaNum){
		// Any value other than 2 or 3 selects a space.
		if( lastCharaNum == 2 ){
			this.lastChara = new String(COLON);
			this.lastCharaType = 2;
		} else if( lastCharaNum == 3 ){
			this.lastChara = new String(LEFT_PARENTHESIS);
			this.lastCharaType = 3;
		} else {
			this.lastChara = new String(SPACE);
			this.lastCharaType = 1;
		}
	}

	/**
	 * タグを設定します。
	 * 設定できる文字数は（終端文字を含め）32までです。
	 * @param tag
	 * @throws SyslogException
	 */
	public void setTag(String tag) throws SyslogException{

		if( tag == null ){
			throw new SyslogException(SyslogException.INVALID_TAG);
		}

		byte[] bytes = tag.getBytes();

		if( bytes.length > TAG_MAX_LENGTH ){
			throw new SyslogException(SyslogException.INVALID_TAG);
		}

		if( bytes.length < TAG_MIN_LENGTH ){
			throw new SyslogException(SyslogException.INVALID_TAG);
		}

		// A full 32-byte tag has no room to append to, so its last byte is overwritten: 32 'a's
		// become 31 'a's plus the terminator.
		if( bytes.length == TAG_MAX_LENGTH ){
			//終端文字の変更のみ
			bytes = changeLastChara(bytes,bytes.length - 1);
		} else {
			// Shorter tags get the terminator appended, or swapped in if they already end in one:
			// with a colon terminator, "sshd" and "sshd " both become "sshd:".
			bytes = addLastChara(bytes,bytes.length - 1);
		}

		this.tag = new String(bytes);

		return;
	}

	/**
	 * タグを返します。
	 * @return
	 */
	public String getTag(){
		return this.tag;
	}

	/**
	 * パケットから読み込みます。
	 * @param bais
	 * @throws SyslogException
	 */
	public void readData(ByteArrayInputStream bais) throws SyslogException{

		if( bais == null ){
			throw new SyslogException(SyslogException.INVALID_TAG);
		}

		bais.mark(TAG_MAX_LENGTH);

		List byteArray = new ArrayList();

		int b;
		// Reads up to and including the first space, colon or '['; the terminator is consumed from
		// the stream but not added to the tag bytes.
		for(b = bais.read(); true; b = bais.read() ){

			if( b == SPACE_CODE || b == COLON_CODE || b == LEFT_PARENTHESIS_CODE ){
				break;
			} else if( b == -1 ){
				bais.reset();
				throw new SyslogException(SyslogException.INVALID_TAG);
			}

			byteArray.add(new Byte((byte)b));
		}

		// The terminator type is set from the stopping byte before the size checks, so it changes
		// even when the tag is then rejected.
		switch(b){
			case COLON_CODE:
				selectLastChara(2);
				break;
			case LEFT_PARENTHESIS_CODE:
				selectLastChara(3);
				break;
			default :
				selectLastChara(1);
				break;
		}

		if( byteArray.size() == 0 ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TAG);
		}

		// A 32-byte name passes here, and setTag then replaces its last byte with the terminator.
		if( byteArray.size() > TAG_MAX_LENGTH ){
			bais.reset();
			throw new SyslogException(SyslogException.INVALID_TAG);
		}

		// For input "sshd[123]: x" the bytes "sshd" are kept, '[' selects type 3 and setTag stores
		// "sshd["; the stream is left just after '['.
		byte[] bytes = new byte[byteArray.size()];

		for( int i = 0; i < byteArray.size(); i++ ){
			bytes[i] = ((Byte)byteArray.get(i)).byteValue();
		}

		try{
			setTag(new String(bytes));
		} catch (SyslogException se){
			bais.reset();
			throw se;
		}

		return;
	}

	public ByteArrayOutputStream writeData(){

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// With no tag set, the result is an empty stream rather than an error.
		if( tag == null || tag.length() == 0 ){
			return baos;
		}

		byte[] bytes = tag.getBytes();

		baos.write(bytes,0,bytes.length);

		return baos;
	}

	public String debugString(){

		final String LS = System.getProperty("line.separator");
		StringBuffer ret = new StringBuffer();

		ret.append("lastChara = ");
		ret.append(this.lastChara);
		ret.append(LS);
		ret.append("tag = ");
		if( this.tag == null ){
			ret.append("null");
		} else {
			ret.append(this.tag);
		}

		return ret.toString();
	}

	/**
	 * Overwrites the byte at num in place with the current terminator and returns the same array.
	 */
	private byte[] changeLastChara(byte[] bytes,int num){

		switch(this.lastCharaType){
			case COLON_TYPE:
				bytes[num] = COLON_CODE;
				break;
			case LEFT_PARENTHESIS_TYPE:
				bytes[num] = LEFT_PARENTHESIS_CODE;
				break;
			default :
				bytes[num] = SPACE_CODE;
				break;
		}

		return bytes;
	}

	/**
	 * num is the last index; setTag's length checks ensure the array is non-empty.
	 */
	private byte[] addLastChara(byte[] bytes,int num){

		if( bytes[num] == SPACE_CODE || bytes[num] == COLON_CODE
			|| bytes[num] == LEFT_PARENTHESIS_CODE ){

			//末尾が既に終端文字なので置き換えのみ
			return changeLastChara(bytes,num);
		}

		//終端語が文字列に含まれていないので終端語を付加する
		byte[] ret = new byte[bytes.length + 1];

		// Copies the tag into an array one byte longer, leaving the final slot for changeLastChara
		// to fill.
		for( int i = 0; i < bytes.length; i++ ){
			ret[i] = bytes[i];
		}

		return changeLastChara(ret,ret.length - 1);
	}
}
