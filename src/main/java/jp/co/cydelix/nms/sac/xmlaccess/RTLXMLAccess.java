/*
 * Keeps display settings in sac_rtl.xml: RGB components for the normal and error background and
 * foreground colors, font name, style and size, the maximum log line count and an auto-close flag.
 * readRTLData creates a new SACRTLData on each call and fills each field whose element is found,
 * using the base class's getNodeName and the shared list from getArray(). writeRTLData builds a
 * new root with createRoot, adds one element per field with elementAddition in a fixed order, and
 * saves with writeData.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACRTLData;

public class RTLXMLAccess extends SACXMLAccessBase {

	/** RTLファイルルートタグ */
	static final String ROOT				= "sac_rtl";

	/** 背景色（通常）R */
	static final String DBR					= "dbr";
	/** 背景色（通常）G */
	static final String DBG					= "dbg";
	/** 背景色（通常）B */
	static final String DBB					= "dbb";
	/** 前面色（通常）R */
	static final String DFR					= "dfr";
	/** 前面色（通常）G */
	static final String DFG					= "dfg";
	/** 前面色（通常）B */
	static final String DFB					= "dfb";
	/** 背景色（エラー）R */
	static final String EBR					= "ebr";
	/** 背景色（エラー）G */
	static final String EBG					= "ebg";
	/** 背景色（エラー）B */
	static final String EBB					= "ebb";
	/** 前面色（エラー）R */
	static final String EFR					= "efr";
	/** 前面色（エラー）G */
	static final String EFG					= "efg";
	/** 前面色（エラー）B */
	static final String EFB					= "efb";
	/** フォント名 */
	static final String FONTNAME			= "fontName";
	/** フォントスタイル */
	static final String FONTSTYLE			= "fontStyle";
	/** フォントサイズ */
	static final String FONTSIZE			= "fontSize";
	/** 最大ログライン数 */
	static final String MAXLOGLINE			= "maxLogLine";
	/** 自動クローズ */
	static final String AUTOCLOSE			= "autoClose";

	// 対象RTLのSACRTLData
	SACRTLData	rtlData				= null;
	
	/**
	 * コンストラクタ。
	 */
	public RTLXMLAccess() {
		// 親クラスに情報を渡す
		super.setXMLFilePath(SACCommonInfo.getConfigDirPath() + SACCommonInfo.FILE_SEPARATOR + "sac_rtl.xml");
	}

	/**
	 * A field whose element is missing keeps the value SACRTLData was constructed with.
	 */
	public SACRTLData readRTLData(){
		rtlData = new SACRTLData();
		ArrayList<String>array = super.getArray();
		try{
			// データを読み込む
			if (readData()){

				// 背景色（通常）R
				getNodeName(super.getNList(), DBR);
				if (!array.isEmpty()){
					// Only IOException is caught, so a non-numeric value such as "12x" throws
					// NumberFormatException out of this method.
					rtlData.setDefaultBackgroundR(Integer.parseInt(String.valueOf(array.get(0))));
				}
				// The list is shared across all lookups, so it must be emptied before the next tag
				// is read.
				array.clear();
				// 背景色（通常）G
				getNodeName(super.getNList(), DBG);
				if (!array.isEmpty()){
					rtlData.setDefaultBackgroundG(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 背景色（通常）B
				getNodeName(super.getNList(), DBB);
				if (!array.isEmpty()){
					rtlData.setDefaultBackgroundB(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 前面色（通常）R
				getNodeName(super.getNList(), DFR);
				if (!array.isEmpty()){
					rtlData.setDefaultForegroundR(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 前面色（通常）G
				getNodeName(super.getNList(), DFG);
				if (!array.isEmpty()){
					rtlData.setDefaultForegroundG(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 前面色（通常）B
				getNodeName(super.getNList(), DFB);
				if (!array.isEmpty()){
					rtlData.setDefaultForegroundB(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 背景色（エラー）R
				getNodeName(super.getNList(), EBR);
				if (!array.isEmpty()){
					rtlData.setErrorBackgroundR(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 背景色（エラー）G
				getNodeName(super.getNList(), EBG);
				if (!array.isEmpty()){
					rtlData.setErrorBackgroundG(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 背景色（エラー）B
				getNodeName(super.getNList(), EBB);
				if (!array.isEmpty()){
					rtlData.setErrorBackgroundB(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 前面色（エラー）R
				getNodeName(super.getNList(), EFR);
				if (!array.isEmpty()){
					rtlData.setErrorForegroundR(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 前面色（エラー）G
				getNodeName(super.getNList(), EFG);
				if (!array.isEmpty()){
					rtlData.setErrorForegroundG(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 前面色（エラー）B
				getNodeName(super.getNList(), EFB);
				if (!array.isEmpty()){
					rtlData.setErrorForegroundB(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// フォント名
				getNodeName(super.getNList(), FONTNAME);
				if (!array.isEmpty()){
					// The font name is stored as text, with no number conversion.
					rtlData.setFontName(String.valueOf(array.get(0)));
				}
				array.clear();
				// フォントスタイル
				getNodeName(super.getNList(), FONTSTYLE);
				if (!array.isEmpty()){
					rtlData.setFontStyle(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// フォントサイズ
				getNodeName(super.getNList(), FONTSIZE);
				if (!array.isEmpty()){
					rtlData.setFontSize(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 最大ログライン数
				getNodeName(super.getNList(), MAXLOGLINE);
				if (!array.isEmpty()){
					rtlData.setLogLine(Integer.parseInt(String.valueOf(array.get(0))));
				}
				array.clear();
				// 自動クローズ
				getNodeName(super.getNList(), AUTOCLOSE);
				if (!array.isEmpty()){
					// True only for "true" in any letter case; any other text gives false.
					rtlData.setAutoClose(Boolean.valueOf(array.get(0).toString()));
				}
				array.clear();
			}
		}
		catch(IOException ioe){
		}
		// If reading fails with IOException, the object is returned with only the fields read
		// before the failure.
		return rtlData;		
	}
	
	/**
	 * ＸＭＬファイルを書き込む為の処理。<BR>
	 * 
	 * @see SACRTLData
	 * 
	 * @param rtlSettingData
	 */
	public void writeRTLData(SACRTLData rtlSettingData){
		// ルートエレメントを生成
		createRoot(ROOT);

		// Integers are written in decimal, which is the form readRTLData parses back.
		elementAddition(DBR, String.valueOf(rtlSettingData.getDefaultBackgroundR()));
		
		elementAddition(DBG, String.valueOf(rtlSettingData.getDefaultBackgroundG()));
		
		elementAddition(DBB, String.valueOf(rtlSettingData.getDefaultBackgroundB()));
		
		elementAddition(DFR, String.valueOf(rtlSettingData.getDefaultForegroundR()));
		
		elementAddition(DFG, String.valueOf(rtlSettingData.getDefaultForegroundG()));
		
		elementAddition(DFB, String.valueOf(rtlSettingData.getDefaultForegroundB()));
		
		elementAddition(EBR, String.valueOf(rtlSettingData.getErrorBackgroundR()));
		
		elementAddition(EBG, String.valueOf(rtlSettingData.getErrorBackgroundG()));
		
		elementAddition(EBB, String.valueOf(rtlSettingData.getErrorBackgroundB()));

		elementAddition(EFR, String.valueOf(rtlSettingData.getErrorForegroundR()));
		
		elementAddition(EFG, String.valueOf(rtlSettingData.getErrorForegroundG()));
		
		elementAddition(EFB, String.valueOf(rtlSettingData.getErrorForegroundB()));

		// Written as text, matching the reader, which stores the font name without conversion.
		elementAddition(FONTNAME, rtlSettingData.getFontName());
		
		elementAddition(FONTSTYLE, String.valueOf(rtlSettingData.getFontStyle()));
		
		elementAddition(FONTSIZE, String.valueOf(rtlSettingData.getFontSize()));

		elementAddition(MAXLOGLINE, String.valueOf(rtlSettingData.getLogLine()));
		
		// Written as "true" or "false", which readRTLData reads back to the same flag.
		elementAddition(AUTOCLOSE, String.valueOf(rtlSettingData.getAutoClose()));

		// ファイルを書き込む
		writeData();

	}	
}
