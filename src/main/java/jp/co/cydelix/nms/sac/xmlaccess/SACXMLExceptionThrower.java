/*
 * Turns XML failures into a SACException carrying an error-level SACMsgResEvent. The message key
 * tells a general, read or write failure apart, and the file name is the single message argument.
 * Each method always throws and never returns normally.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * XML処理中の例外をXML専用の例外に変換するクラスです。
 */
class SACXMLExceptionThrower {

	/** コンストラクタ（隠蔽） */
	private SACXMLExceptionThrower(){}

	/**
	 * SACExceptionをスローする
	 */
	static void throwSACException(String fileName) throws SACException {

		// The one-element array is the message argument list, and the file name is its only entry.
		Object[] objArray = new Object[1];
		objArray[0] = fileName;

		//XMLエラー
		throw new SACException(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,
													"XML.Error",
													objArray));
	}

	/**
	 * SACExceptionを読み込み時の例外を元にスローする
	 */
	static void throwSACExceptionRead(String fileName, Exception e) throws SACException {

		String errorReason = e.toString();

		Object[] objArray = new Object[1];
		objArray[0] = fileName;

		//読み込みエラー
		throw new SACException(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,
													"XML.Error.Read",
													objArray));
	}

	/**
	 * SACExceptionを書き込み時の例外を元にスローする
	 */
	static void throwSACExceptionWrite(String fileName, Exception e) throws SACException {


		String errorReason = e.toString();



		Object[] objArray = new Object[1];
		objArray[0] = fileName;

		//書き込みエラー
		throw new SACException(new SACMsgResEvent(SACMsgResEvent.SACMRE_ERROR,
													"XML.Error.Write",
													objArray));

	}

}
