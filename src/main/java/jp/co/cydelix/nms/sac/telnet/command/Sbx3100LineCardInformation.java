package jp.co.cydelix.nms.sac.telnet.command;

import java.util.ArrayList;

/**
 * 『＊＊＊Line-Card』のカードののスロット番号を保持するためのクラス
 * Stackの場合はスロットが複数になる
 * show cardの結果が
 *0     CFC200             Active     up        up            1     6.3.11
 *1     CFC200             Inactive   down      up            0     6.3.11
 *3     GE48               Online     up        up            0     4.0.16
 *8     GE24POE            Online     up        up            0     6.3.11
 */
class Sbx3100LineCardInformation {
	
	/**
	 * These must equal the card-type column of "show card" exactly, including case. A type with no
	 * constant here is ignored.
	 */
	public static final String CFC200 = "CFC200";
	public static final String GE24POE = "GE24POE";
	public static final String GE24SFP = "GE24SFP";
	public static final String XE4 = "XE4";
	
	/**
	 * Only this exact word is tested; every other status of a CFC200 row counts as active.
	 */
	public static final String INACTIVE = "Inactive";
	/**
	 * ActiveなCFC200のスロット番号
	 */
	Integer activeCfcCardNumber = null;
	/**
	 * InactiveなCFC200のスロット番号リスト
	 */
	ArrayList<Integer> inactiveCfcCardNumberList = new ArrayList<Integer>();
	/**
	 * GE24POEのスロット番号リスト
	 */
	ArrayList<Integer> gE24POECardNumberList = new ArrayList<Integer>();
	/**
	 * GE24SFPのスロット番号リスト
	 */
	ArrayList<Integer> gE24SFPCardNumberList = new ArrayList<Integer>();
	/**
	 * XE4のスロット番号リスト
	 */
	ArrayList<Integer> xE4CardNumberList = new ArrayList<Integer>();


	public Sbx3100LineCardInformation(){
	
	}
	
	/**
	 * activeなCfcCardのカード番号をセットする
	 * @param cardNumber activeなCfcCard
	 */
	public void setActiveCfcCardNumber(int cardNumber){
		activeCfcCardNumber = new Integer(cardNumber);
	}
	
	/**
	 * activeなCfcCardのカード番号をゲットする
	 * @return Activeなカード番号
	 */
	public Integer getActiveCfcCardNumber(){
		return activeCfcCardNumber;
	}
	
	/**
	 * inactiveなCfcCardのカード番号を追加する
	 * @param cardNumber inactiveなCfcCardのカード番号
	 */
	public void addInactiveCfcCardNumberList(int cardNumber){
		inactiveCfcCardNumberList.add(new Integer(cardNumber));
	}
	
	/**
	 * inactiveなCfcCardのカード番号リストをゲットする
	 * @return inactiveなCfcCardのカード番号
	 */
	public ArrayList<Integer> getInactiveCfcCardNumberList(){
		// The getters return the internal lists themselves, so a change made by a caller changes
		// this object.
		return inactiveCfcCardNumberList;
	}
		
	/**
	 * GE24POEのカード番号を追加する
	 * @param cardNumber GE24POEのカード番号
	 */
	public void addGE24POECardNumberList(int cardNumber){
		gE24POECardNumberList.add(new Integer(cardNumber));
	}
	
	/**
	 * GE24POEのカード番号リストをゲットする
	 * @return GE24POEのカード番号
	 */
	public ArrayList<Integer> getGE24POECardNumberList(){
		return gE24POECardNumberList;
	}
	
	/**
	 * GE24SFPのカード番号を追加する
	 * @param cardNumber GE24SFPのカード番号
	 */
	public void addGE24SFPCardNumberList(int cardNumber){
		gE24SFPCardNumberList.add(new Integer(cardNumber));
	}
	
	/**
	 * gE24SFPCardNumberリストをゲットする
	 * @return gE24SFPCardNumberList
	 */
	public ArrayList<Integer> getGE24SFPCardNumberList(){
		return gE24SFPCardNumberList;
	}
	
	/**
	 * XE4のカード番号を追加する
	 * @param cardNumber XE4のカード番号
	 */
	public void addXE4CardNumberList(int cardNumber){
		xE4CardNumberList.add(new Integer(cardNumber));
	}
	
	/**
	 * xE4CardNumberリストをゲットする
	 * @return xE4CardNumberList
	 */
	public ArrayList<Integer> getXE4CardNumberList(){
		return xE4CardNumberList;
	}	
	
}
