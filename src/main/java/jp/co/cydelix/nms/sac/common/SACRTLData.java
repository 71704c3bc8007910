package jp.co.cydelix.nms.sac.common;

/**
 * Display settings stored as separate red, green and blue ints for the default and error states.
 * Defaults are a black background with 192,192,192 text, and a black background with 255,0,0 text
 * on error.
 */
public class SACRTLData {
	
	/**
	 * Colour components are never range-checked. Values outside 0 to 255 are stored as given and
	 * only fail wherever a colour is built from them.
	 */
	int dbr = 0;
	
	int dbg = 0;
	
	int dbb = 0;
	
	int dfr = 192;
	
	int dfg = 192;
	
	int dfb = 192;
	
	int ebr = 0;
	
	int ebg = 0;
	
	int ebb = 0;
	
	int efr = 255;
	
	int efg = 0;
	
	int efb = 0;
	
	/**
	 * "Monospaced" is a Java logical font name, so it resolves on every platform without naming an
	 * installed font.
	 */
	String fontName = "Monospaced";
	
	/**
	 * 0 is the value of java.awt.Font.PLAIN. BOLD is 1 and ITALIC is 2, and the two may be
	 * combined with a bitwise or.
	 */
	int fontStyle = 0;
	
	int fontSize = 12;
	
	/**
	 * The number of log lines to display. The setter accepts zero or negative values unchecked.
	 */
	int logLine = 500;
	
	boolean autoClose = false;

	/**
	 * デフォルト時バックグランドカラーの赤の値をセットします。
	 * @param dbr デフォルト時バックグランドカラーの赤の値
	 */
	public void setDefaultBackgroundR(int dbr){
		this.dbr = dbr;
	}
	
	/**
	 * デフォルト時バックグランドカラーの赤の値を取得します。
	 * @return デフォルト時バックグランドカラーの赤の値
	 */
	public int getDefaultBackgroundR(){
		return this.dbr;
	}	
	
	/**
	 * デフォルト時バックグランドカラーの緑の値をセットします。
	 * @param dbg デフォルト時バックグランドカラーの緑の値
	 */
	public void setDefaultBackgroundG(int dbg){
		this.dbg = dbg;
	}
	
	/**
	 * デフォルト時バックグランドカラーの緑の値を取得します。
	 * @return デフォルト時バックグランドカラーの緑の値
	 */
	public int getDefaultBackgroundG(){
		return this.dbg;
	}	
	
	/**
	 * デフォルト時バックグランドカラーの青の値をセットします。
	 * @param dbb デフォルト時バックグランドカラーの青の値
	 */
	public void setDefaultBackgroundB(int dbb){
		this.dbb = dbb;		
	}
	
	/**
	 * デフォルト時バックグランドカラーの青の値を取得します。
	 * @return デフォルト時バックグランドカラーの青の値
	 */
	public int getDefaultBackgroundB(){
		return this.dbb;
	}

	/**
	 * デフォルト時バックグランドカラーをセットします。
	 */
	public void setDefaultBackground(int dbr, int dbg, int dbb){
		// Same effect as calling the three single-component setters. The arguments are R, G, B in
		// that order.
		this.dbr = dbr;
		this.dbg = dbg;
		this.dbb = dbb;
	}	
	
	/**
	 * デフォルト時フォアグランドカラーの赤の値をセットします。
	 * @param dfr デフォルト時フォアグランドカラーの赤の値
	 */
	public void setDefaultForegroundR(int dfr){
		this.dfr = dfr;
	}
	
	/**
	 * デフォルト時フォアグランドカラーの赤の値を取得します。
	 * @return デフォルト時フォアグランドカラーの赤の値
	 */
	public int getDefaultForegroundR(){
		return this.dfr;
	}
	
	/**
	 * デフォルト時フォアグランドカラーの緑の値をセットします。
	 * @param dfg デフォルト時フォアグランドカラーの緑の値
	 */
	public void setDefaultForegroundG(int dfg){
		this.dfg = dfg;
	}

	/**
	 * デフォルト時フォアグランドカラーの緑の値を取得します。
	 * @return デフォルト時フォアグランドカラーの緑の値
	 */
	public int getDefaultForegroundG(){
		return this.dfg;
	}
	
	/**
	 * デフォルト時フォアグランドカラーの青の値をセットします。
	 * @param dfb デフォルト時フォアグランドカラーの青の値
	 */
	public void setDefaultForegroundB(int dfb){
		this.dfb = dfb;
	}
	
	/**
	 * デフォルト時フォアグランドカラーの青の値を取得します。
	 * @return デフォルト時フォアグランドカラーの青の値
	 */
	public int getDefaultForegroundB(){
		return this.dfb;
	}
	
	/**
	 * デフォルト時フォアグランドカラーをセットします。
	 */
	public void setDefaultForeground(int dfr, int dfg, int dfb){
		this.dfr = dfr;
		this.dfg = dfg;
		this.dfb = dfb;
	}
	
	/**
	 * エラー時バックグランドカラーの赤の値をセットします。
	 * @param ebr エラー時バックグランドカラーの赤の値
	 */
	public void setErrorBackgroundR(int ebr){
		this.ebr = ebr;
	}
	
	/**
	 * エラー時バックグランドカラーの赤の値を取得します。
	 * @return エラー時バックグランドカラーの赤の値
	 */
	public int getErrorBackgroundR(){
		return this.ebr;
	}	
	
	/**
	 * エラー時バックグランドカラーの緑の値をセットします。
	 * @param ebg エラー時バックグランドカラーの緑の値
	 */
	public void setErrorBackgroundG(int ebg){
		this.ebg = ebg;
	}
	
	/**
	 * エラー時バックグランドカラーの緑の値を取得します。
	 * @return エラー時バックグランドカラーの緑の値
	 */
	public int getErrorBackgroundG(){
		return this.ebg;
	}	
	
	/**
	 * エラー時バックグランドカラーの青の値をセットします。
	 * @param ebb エラー時バックグランドカラーの青の値
	 */
	public void setErrorBackgroundB(int ebb){
		this.ebb = ebb;		
	}
	
	/**
	 * エラー時バックグランドカラーの青の値を取得します。
	 * @return エラー時バックグランドカラーの青の値
	 */
	public int getErrorBackgroundB(){
		return this.ebb;
	}	
	
	/**
	 * Sets the error background colour. The arguments are R, G, B in that order, with no range
	 * check.
	 */
	public void setErrorBackground(int ebr, int ebg, int ebb){
		this.ebr = ebr;
		this.ebg = ebg;
		this.ebb = ebb;
	} 
	
	/**
	 * エラー時フォアグランドカラーの赤の値をセットします。
	 * @param efr エラー時フォアグランドカラーの赤の値
	 */
	public void setErrorForegroundR(int efr){
		this.efr = efr;
	}
	
	/**
	 * エラー時フォアグランドカラーの赤の値を取得します。
	 * @return エラー時フォアグランドカラーの赤の値
	 */
	public int getErrorForegroundR(){
		return this.efr;
	}
	
	/**
	 * エラー時フォアグランドカラーの緑の値をセットします。
	 * @param efg エラー時フォアグランドカラーの緑の値
	 */
	public void setErrorForegroundG(int efg){
		this.efg = efg;
	}

	/**
	 * エラー時フォアグランドカラーの緑の値を取得します。
	 * @return エラー時フォアグランドカラーの緑の値
	 */
	public int getErrorForegroundG(){
		return this.efg;
	}
	
	/**
	 * エラー時フォアグランドカラーの青の値をセットします。
	 * @param efb エラー時フォアグランドカラーの青の値
	 */
	public void setErrorForegroundB(int efb){
		this.efb = efb;
	}
	
	/**
	 * エラー時フォアグランドカラーの青の値を取得します。
	 * @return エラー時フォアグランドカラーの青の値
	 */
	public int getErrorForegroundB(){
		return this.efb;
	}
	
	/**
	 * Sets the error foreground colour. The arguments are R, G, B in that order, with no range
	 * check.
	 */
	public void setErrorForeground(int efr, int efg, int efb){
		this.efr = efr;
		this.efg = efg;
		this.efb = efb;
	}
	
	/**
	 * フォント名をセットします。
	 * @param fontName フォント名
	 */
	public void setFontName(String fontName){
		this.fontName = fontName;
	}
	
	/**
	 * フォント名を取得します。
	 * @return フォント名
	 */
	public String getFontName(){
		return this.fontName;
	}
	
	/**
	 * フォントスタイルをセットします。
	 * @param fontStyle フォントスタイル
	 */
	public void setFontStyle(int fontStyle){
		this.fontStyle = fontStyle;
	}
	
	/**
	 * フォントスタイルを取得します。
	 * @return フォントスタイル
	 */
	public int getFontStyle(){
		return this.fontStyle;
	}
	
	/**
	 * フォントサイズをセットします。
	 * @param fontSize フォントサイズ
	 */
	public void setFontSize(int fontSize){
		this.fontSize = fontSize;
	}
	
	/**
	 * フォントサイズを取得します。
	 * @return フォントサイズ
	 */
	public int getFontSize(){
		return this.fontSize;
	}
	
	/**
	 * ログの表示設定数をセットします。
	 * @param logLine ログの表示設定数
	 */
	public void setLogLine(int logLine){
		this.logLine = logLine;
	}
	
	/**
	 * ログの表示設定数を取得します。
	 * @return ログの表示設定数
	 */
	public int getLogLine(){
		return this.logLine;
	}
	
	/**
	 * 自動クローズのオプションを取得します。
	 * @return true : 設定済み
	 *         false : 未設定
	 */
	public boolean getAutoClose(){
		return this.autoClose;
	}
	
	/**
	 * 自動クローズのオプションをセットします。
	 * @param autoClose true : 設定済み
	 *         false : 未設定
	 */
	public void setAutoClose(boolean autoClose){
		this.autoClose = autoClose;
	}
}
