/*
 * Checked exception that carries a preformatted message for a MIB entry that does not exist; fire
 * builds and throws it in one call.
 */
package jp.co.cydelix.nms.snmpapi;

/**
 * 存在しない(相当)例外クラスです
 * 
 * たとえばノードオブジェクトを生成するさいにノードが存在すれば生成しますがノードが存在しない場合は生成しません。
 * ですが伍長してtrueを返すメソッドでは存在しない場合はこのクラスを使用します
 */
public class NoSuchMibException extends Exception {

	/**
	 * @param format 整形された文字列です。つまり後に続く引数(存在する場合)が文字列に埋め込まれています。
	 */
	public NoSuchMibException( String format ){
		super( format );
	}

	public final static void fire( String s )
	throws NoSuchMibException{
		throw new NoSuchMibException( s );
	}
}
