/*
 * Converts between sac_connect_def.csv and SACConnectionDefine objects. Each row has exactly six
 * columns, in the order of the INDEX constants. Reading goes through the base class's readData and
 * getList, and writing goes through setList and writeData. Both directions use the same column
 * order, so a written file reads back into equal fields.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;

public class SACConnectionDefineCSVAccess extends SACCSVAccessBase {
	/** 配列インデックス[定義名] */
	private static final int INDEX_DEFINE_NAME		= 0;
	/** 配列インデックス[Telnetタイムアウト(秒)] */
	private static final int INDEX_TELNET_TIMEOUT	= 1;
	/** 配列インデックス[Telnetポート番号] */
	private static final int INDEX_TELNET_PORT		= 2;
	/** 配列インデックス[同時実行(分割不可)] */
	private static final int INDEX_SECUREDELAY		= 3;
	/** 配列インデックス[同時実行回数] */
	private static final int INDEX_SECUREDELAY_INTERVAL		= 4;
	/** 配列インデックス[同時実行スリープ時間(ミリ秒)] */
	private static final int INDEX_SECUREDELAY_VALUE		= 5;


	/** 要素数 */
	private static final int ELEMENT_SIZE			= 6;

	/**
	 * コンストラクタ
	 */
	public SACConnectionDefineCSVAccess() {

		// setCSVFileName also sets the file path to the bare name; a later setCSVDirPath call is
		// needed to place the file in a directory.
		super.setCSVFileName("sac_connect_def.csv");
	}

//////////////////////////////////////////////////////////////////////////////
//形式　 : Vector<SACConnectionDefine> readSACConnectionDefine()
//機能　 : ＣＳＶファイルに保存されているコネクション情報を読み込みます。
//引数　 : なし
//戻り値 : コネクション情報リスト
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルに保存されているコネクション情報を読み込みます。
	 * 	 
	 * @return コネクション情報リスト
	 */
	public Vector<SACConnectionDefine> readSACConnectionDefine() {

		// The vector is only returned when readData succeeds; a failed read returns null instead,
		// so callers can tell "file unreadable" apart from "no valid rows" (an empty vector).
		Vector<SACConnectionDefine> connectionDefines = new Vector<SACConnectionDefine>();
		if(readData())
		{
			List<List<String>> list = super.getList();
			if(list != null)
			{
				// リスト内のデータを取得
				Iterator<List<String>> it = list.iterator();
				while(it.hasNext())
				{
					List<String> row = it.next();
					// Rows with any column count other than six are skipped without notice, so one
					// extra or missing column drops the whole definition.
					if(row != null && row.size() == ELEMENT_SIZE)
					{
						SACConnectionDefine	connectionDefine = new SACConnectionDefine();
						connectionDefine.setDefineName(	String.valueOf( row.get( INDEX_DEFINE_NAME )));
						// Integer.parseInt throws NumberFormatException on a non-numeric cell;
						// nothing here catches it, so one bad row aborts the whole read.
						connectionDefine.setTelnetTimeout(Integer.parseInt( String.valueOf( row.get( INDEX_TELNET_TIMEOUT ))));
						connectionDefine.setTelnetPort(	Integer.parseInt( String.valueOf( row.get( INDEX_TELNET_PORT ))));
						// Boolean.valueOf gives true only for "true" in any letter case; any other
						// text, including "1", becomes false.
						connectionDefine.setSecuredelay(Boolean.valueOf( String.valueOf( row.get( INDEX_SECUREDELAY ))));
						connectionDefine.setSecuredelayInterval( Integer.parseInt( String.valueOf( row.get( INDEX_SECUREDELAY_INTERVAL ))));
						connectionDefine.setSecuredelayValueSave( String.valueOf( row.get( INDEX_SECUREDELAY_VALUE )));

						connectionDefines.addElement(connectionDefine);
					}
					if(row != null)
					{
						// Each row is emptied after it is used, including skipped rows, so the
						// list held by the base class contains only empty rows after a read.
						row.clear();
					}
				}
			}
		}
		else
		{
			// データ無しの場合
			return null;
		}
		return connectionDefines;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : void writeSACConnectionDefine(Vector<SACConnectionDefine>)
//機能　 : ＣＳＶファイルにコネクション情報を書き込みます。
//引数　 : コネクション情報リスト
//戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルにコネクション情報を書き込みます。
	 * 
	 * @param connectionDefines：コネクション情報リスト
	 */
	public void writeSACConnectionDefine( Vector<SACConnectionDefine> connectionDefines )
	{
		List<List<String>> list = new ArrayList<List<String>>();
		// The columns are added in INDEX order so that readSACConnectionDefine can map them back;
		// a change to one side must be matched on the other.
		for ( int n = 0; n < connectionDefines.size(); n++ )
		{
			List<String>	row				 = new ArrayList<String>();
			SACConnectionDefine	connectionDefine = connectionDefines.elementAt( n );

			row.add( connectionDefine.getDefineName());
			row.add( String.valueOf( connectionDefine.getTelnetTimeout() ));
			row.add( String.valueOf( connectionDefine.getTelnetPort() ));
			row.add( String.valueOf( connectionDefine.getSecuredelay() ));
			row.add( String.valueOf( connectionDefine.getSecuredelayInterval() ));
			row.add( String.valueOf( connectionDefine.getSecuredelayValueSave() ));
			list.add(row);
		}

		super.setList(list);
		// The boolean from writeData is discarded, so a failed write is not reported to the
		// caller.
		writeData();

	}

}
