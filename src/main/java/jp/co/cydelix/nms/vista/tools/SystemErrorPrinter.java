package jp.co.cydelix.nms.vista.tools;

/**
 * 標準エラー表示クラス.
 *
 */
class SystemErrorPrinter implements ProcessPrinter {

	/**
	 * 標準エラー表示クラス.
	 */
	public SystemErrorPrinter() {
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see jp.co.cydelix.nms.vista.tools.ProcessPrinter#print(java.lang.String)
	 */
	@Override
	public void print(String str) {
		// Each call writes one line to standard error. close() has nothing to release.
		System.err.println(str);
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
