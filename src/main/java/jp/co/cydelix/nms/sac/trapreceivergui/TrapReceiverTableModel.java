/*
 * A Swing table model for editing trap receiver destinations, built from a TrapReceiverConfig. The
 * constructor runs makeHeader and then makeDefaultData, which sizes the table to the config's list
 * limit and fills one row per IP map entry. Rows left over after the map runs out get default
 * cells. Each row is a five-cell list of address, trap flag, trap port, syslog flag and syslog
 * port. getValueAt and setValueAt read and write those lists in place, setValueAt notifies
 * listeners, and isSameValueExist checks one column for repeated non-blank text.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import jp.co.cydelix.nms.sac.common.TransmitIpConfig;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;

/**
 * TrapReceiver設定編集画面テーブル用Model
 * テーブルのデータ、ヘッダの保持を行う
 */
class TrapReceiverTableModel extends AbstractTableModel implements TrapReceiverGuiConstants {
	
	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.trapreceivergui.Res");
	// テーブルの列数
	private static final int COLUMN_NUM = 5;
	// デフォルトtrapポート
	private static final int TRAP_TRANSMIT_PORT = 162;
	// デフォルトsyslogポート
	private static final int SYSLOG_TRANSMIT_PORT = 514;
	
	// ヘッダ保持
	private List<String> header = null;
	// テーブルデータ保持
	private List<List<Object>> tblData = null;
	
	// テーブルの行数
	private int rowNum = 10;
	
	// 送信先リスト保持
	private Map<String, TransmitIpConfig> ipList = new LinkedHashMap<String, TransmitIpConfig>();
	
	// JTableで使用するデフォルトデータ
	private String ip = "";
	/**
	 * Boolean and Integer are immutable, so every default row can share these instances;
	 * setValueAt replaces a cell's object rather than changing it.
	 */
	private final Boolean bool = new Boolean(false);
	private final Integer trapPort = new Integer(TRAP_TRANSMIT_PORT);
	private final Integer syslogPort = new Integer(SYSLOG_TRANSMIT_PORT);
	
	
	/**
	 * カラム名を表すリスト
	 */
	private String[] columnNames = new String[] {
		bundle.getString("Menu.Header1"),
		bundle.getString("Menu.Header2"),
		bundle.getString("Menu.Header3"),
		bundle.getString("Menu.Header4"),
		bundle.getString("Menu.Header5")
	};

	/**
	 * デバッグ用boolean
	 * trueにするとコマンドプロンプトに出力されます
	 */
	private boolean DEBUG = false;
	
	/**
	 * コンストラクタ
	 * ヘッダ、および初期データを登録する
	 */
	TrapReceiverTableModel(TrapReceiverConfig trapReceiverConfig) {
		
		// 各種データ準備
		this.makeHeader();
		// makeDefaultData overwrites rowNum with the config's list limit, so the table always has
		// that many rows after construction.
		this.makeDefaultData(trapReceiverConfig);
	}
	
	/**
	 * 処理なし
	 * @param trapReceiverConfig
	 */
	public void setTrapReceiverConfig(TrapReceiverConfig trapReceiverConfig) {
	}
	
	/**
	 * テーブルの行数の設定を行う
	 * @param rowNum
	 */
	public void setRowNum(int rowNum) {
		// Only printDebugData reads rowNum, and a later makeDefaultData call replaces this value
		// with the config's list limit.
		this.rowNum = rowNum;
	}
	
	/**
	 * テーブルの列数
	 */
	public int getColumnCount() {
		return columnNames.length;
	}
	
	/**
	 * テーブルの行数
	 */
	public int getRowCount() {
		// tblData is null until makeDefaultData has run, so this needs the constructor to have
		// finished.
		return tblData.size();
	}
	
	/**
	 * カラム名を返す
	 */
	public String getColumnName(int col) {
		return columnNames[col];
	}
	
	/**
	 * テーブルからデータを取得する
	 */
	public Object getValueAt(int row, int col) {
		// JTableから指定された行／列のデータを返す
		List<Object> tmp = tblData.get(row);
		return tmp.get(col);
	}
	
	/**
	 * データのClassを取得する
	 */
	public Class<? extends Object> getColumnClass(int columnIndex) {
		// The first row's cell decides the class (String for the address column, Boolean or
		// Integer otherwise), which JTable uses to pick renderers and editors such as checkboxes;
		// this requires at least one row.
		return getValueAt(0, columnIndex).getClass();
	}
	
	/**
	 * テーブルのセルの編集可能／否を判定
	 */
	public boolean isCellEditable(int row, int col) {
		return true;
	}
	
	/**
	 * テーブルデータのセット
	 */
	public void setValueAt(Object value, int row, int col) {
		
		if (DEBUG) {
			System.out.println("Setting value at " + row + ","
					+ col + " to " + value
					+ " (an instance of "
					+ value.getClass() + ")");
		
		}
		
		List<Object> tmp = tblData.get(row);
		// The value is stored as passed, with no conversion to the column's type.
		tmp.set(col, value);
		// アップデートを行う
		fireTableCellUpdated(row, col);
		
		if (DEBUG) {
			System.out.println("New value of data:");
			printDebugData();
		}
	}
	
	/**
	 * 指定された列にデータの重複があるかどうかを判定する
	 * @param col 重複判定をする列
	 * @return true:重複あり false:重複なし
	 */
	public boolean isSameValueExist(int col) {
		
		// 返却変数
		boolean ret = false;
		
		// Each row from the last down to row 1 is compared with every earlier row, and trimmed
		// blank cells are ignored; for column values "a", "", "a " row 2 skips row 1 and then
		// matches row 0, returning true.
		int rowCount = this.getRowCount();
		
		// 取り出すデータ 
		String val = null;
		// 取り出したデータと比較し、同じものがあるかどうかをチェックするためのデータ
		String tmp = null;
		
		// 最後の行から一行ずつチェックしていく
		for (int i = rowCount - 1 ; i > 0; i--) {
			// 行を取得
			val = getValueAt(i, col).toString().trim();
			// 指定された行より一つ小さい行から０になるまで比較
			for (int j = i; j > 0; j--) {
				// 行を取得
				tmp = getValueAt(j - 1, col).toString().trim();
				// データがあるかどうかをチェック
				if (tmp != null && val != null && tmp.length() != 0 && val.length() != 0) {
					// データがあるのであれば、文字列比較による重複判定
					if (tmp.equals(val)) {
						// 重複判定、このデータは同じものがある
						ret = true;
						break;
					}
				}
			}
			// Stops the outer scan as soon as one duplicate is found.
			if (ret) break;
		}
		
		// 返却
		return ret;
	}
	
	
	/**
	 * テーブルに含まれている全てのデータをデバッグコマンドに出力する
	 */
	private void printDebugData() {
		// Bounds come from rowNum and COLUMN_NUM rather than tblData's size, so both must still
		// match the built table.
		for (int i = 0; i < rowNum; i++) {
			System.out.print("    row " + i + ":");
			List<Object> tmp = tblData.get(i);
			for (int j = 0; j < COLUMN_NUM; j++) {
				Object obj = tmp.get(j);
				System.out.print("  " + obj.toString());
			}
			System.out.println();
		}
		System.out.println("--------------------------");
	}

	/**
	 * ヘッダ作成
	 */
	public void makeHeader() {
		// ヘッダ追加
		header = new ArrayList<String>();
		// getColumnName reads columnNames directly, not this header list.
		for(int i = 0; i < COLUMN_NUM; i++) {
			header.add(columnNames[i]);
		}
	}
	
	/**
	 * デフォルトデータの作成を行う
	 * @param trapReceiverConfig
	 */
	public void makeDefaultData(TrapReceiverConfig trapReceiverConfig) {
		
		// Configからデータ取得
		rowNum = trapReceiverConfig.getListLimit();
		// 送信先リスト
		ipList = trapReceiverConfig.getIpList();
		// IPリストのKEYセット取得
		Set<String> set = ipList.keySet();
		// Rows take keys in the map's iteration order, and entries beyond rowNum are not put into
		// the table.
		Iterator<String> it = set.iterator();
		
		// テーブルデータ作成
		tblData = new ArrayList<List<Object>>();
		
		// 取得したデータを一行ずつセットする
		for (int i = 0; i < rowNum; i++) {
			// 行、列の位置に値を設定
			List<Object> row = new ArrayList<Object>();
			// リストがある場合セット
			if (it.hasNext()) {
				String key = it.next();
				if (ipList.containsKey(key)) {
					// IPオブジェクト取得
					TransmitIpConfig tic = ipList.get(key);
					// Cell order must match addDefaultData so that columns line up with the five
					// headers.
					row.add(tic.getIpAddress());
					row.add(new Boolean(tic.isTransmitTrap()));
					row.add(new Integer(tic.getTrapSendPort()));
					row.add(new Boolean(tic.isTransmitSyslog()));
					row.add(new Integer(tic.getSyslogSendPort()));
				} else {
					// デフォルトデータ追加
					addDefaultData(row);
				}
				
			} else {
				// デフォルトデータ追加
				addDefaultData(row);
			}
			
			// データを追加
			tblData.add(row);
		}
		
	}
	
	/**
	 * 行にデフォルトデータを追加する
	 * @param row
	 */
	private void addDefaultData(List<Object> row) {
		// Default row: empty address, both flags off, and ports 162 and 514.
		row.add(ip);
		row.add(bool);
		row.add(trapPort);
		row.add(bool);
		row.add(syslogPort);
	}
}
