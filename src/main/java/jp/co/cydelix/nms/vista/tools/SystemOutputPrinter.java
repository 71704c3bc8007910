package jp.co.cydelix.nms.vista.tools;

/**
 * 標準出力表示クラス.
 *
 */
class SystemOutputPrinter implements ProcessPrinter {

	/**
	 * コンストラクタ
	 */
	public SystemOutputPrinter() {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.cydelix.nms.vista.tools.ProcessPrinter#print(java.lang.String)
	 */
	@Override
	public void print(String str) {
		// Each call writes one line to standard output. close() has nothing to release.
		System.out.println(str);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.cydelix.nms.vista.tools.ProcessPrinter#close()
	 */
	@Override
	public void close() throws Exception {
	}
}
