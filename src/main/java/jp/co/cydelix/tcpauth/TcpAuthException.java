package jp.co.cydelix.tcpauth;

class TcpAuthException extends Exception {

	/**
	 * 成功
	 */
	public static final int NO_ERROR = 0,
	/**
	 * フォーマットエラー
	 */
    FORMAT_ERROR = 1;

	int code = 0;
	public TcpAuthException(int code){
	}

	/**
	 * 例外のエラーコードを設定
	 *
	 * @param code エラーコード
	 */
	public void setCode(int code){
		this.code = code;
	}

	/**
	 * 例外のエラーコードを取得
	 *
	 * @return エラーコード
	 */
	public int getCode(){
		return code;
	}

}
