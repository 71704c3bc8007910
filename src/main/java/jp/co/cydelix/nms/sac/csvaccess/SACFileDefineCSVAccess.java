/*
 * Converts between sac_file_def.csv and SACFileDefine transfer definitions. A row needs at least
 * seventeen columns. Every column from index 16 onward is joined with commas into one list of
 * other files. While reading, the definitions that enable a transfer but leave its size empty are
 * collected by name. That list of names, or null when there are none, is handed to the
 * SupplyFileSizeData object after every successful read. That object must therefore be supplied
 * before readSACFileDefine is called. Writing emits seventeen columns, with the other-file list as
 * a single field.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.definedata.SACFileDefine;

/**
 * Extends the base class only with the column layout and the link to SupplyFileSizeData; file I/O
 * stays in readData and writeData.
 */
public class SACFileDefineCSVAccess extends SACCSVAccessBase {
	/** 配列インデックス[定義名] */
	private static final int INDEX_DEFINE_NAME		= 0;
	/** 配列インデックス[ファームウェア取得有無] */
	private static final int INDEX_TRANS_FIRM		= 1;
	/** 配列インデックス[ファームウェアバージョン] */
	private static final int INDEX_FIRM_VERSION		= 2;
	/** 配列インデックス[ファームウェアファイルサイズ] */
	private static final int INDEX_FIRM_SIZE		= 3;
	/** 配列インデックス[ファームウェアファイル名] */
	private static final int INDEX_FIRM_FILE		= 4;
	/** 配列インデックス[パッチファイル取得有無] */
	private static final int INDEX_TRANS_PATCH		= 5;
	/** 配列インデックス[パッチファイルバージョン] */
	private static final int INDEX_PATCH_VERSION	= 6;
	/** 配列インデックス[パッチファイルサイズ] */
	private static final int INDEX_PATCH_SIZE		= 7;
	/** 配列インデックス[パッチファイル名] */
	private static final int INDEX_PATCH_FILE		= 8;
	/** 配列インデックス[ヘルプファイル取得有無] */
	private static final int INDEX_TRANS_HELP		= 9;
	/** 配列インデックス[ヘルプファイルサイズ] */
	private static final int INDEX_HELP_SIZE		= 10;
	/** 配列インデックス[ヘルプファイル名] */
	private static final int INDEX_HELP_FILE		= 11;

	/** 配列インデックス[コンフィグファイル取得有無] */
	private static final int INDEX_TRANS_CONFIG		= 12;
	/** 配列インデックス[コンフィグファイルサイズ] */
	private static final int INDEX_CONFIG_SIZE		= 13;
	/** 配列インデックス[コンフィグファイル名] */
	private static final int INDEX_CONFIG_FILE		= 14;
	/** 配列インデックス[その他ファイル取得有無] */
	private static final int INDEX_TRANS_OTHER		= 15;
	/** 配列インデックス[その他ファイル群] */
	private static final int INDEX_OTHER_FILES		= 16;




	/** 要素数 */
	private static final int ELEMENT_SIZE			= 17;
	/** ファイルサイズ取得クラス */
	private SupplyFileSizeData sfsData				= null;

	/**
	 * コンストラクタ
	 */
	public SACFileDefineCSVAccess()
	{
		// Leaves sfsData null; setSupplyFileSizeData must be called before a successful read,
		// because readSACFileDefine calls a method on it.
		super.setCSVFileName("sac_file_def.csv");
	}

	/**
	 * コンストラクタ
	 */
	public SACFileDefineCSVAccess(  SupplyFileSizeData	data )
	{
		super.setCSVFileName("sac_file_def.csv");
		// Stores the object that receives the names of incomplete definitions after each read.
		sfsData = data;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : void setSupplyFileSizeData(SupplyFileSizeData)
//機能　 : ファイルのサイズ情報を提供するクラスを設定します。
//引数　 : SupplyFileSizeDataオブジェクト
//戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ファイルのサイズ情報を提供するクラスを設定します。
	 * 
	 * @param sfsData：ファイルのサイズ情報を提供するクラス
	 */
	public void setSupplyFileSizeData(SupplyFileSizeData sfsData)
	{
		this.sfsData = sfsData;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : SupplyFileSizeData getSupplyFileSizeData()
//機能　 : ファイルのサイズ情報を提供するクラスを取得します。
//引数　 : なし
//戻り値 : SupplyFileSizeDataオブジェクト
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ファイルのサイズ情報を提供するクラスを取得します。
	 * 
	 * @return SupplyFileSizeDataオブジェクト
	 */
	public SupplyFileSizeData getSupplyFileSizeData()
	{
		return sfsData;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : Vector<SACFileDefine> readSACFileDefine()
//機能　 : ＣＳＶファイルから転送定義情報を読み込みます。
//引数　 : なし
//戻り値 : 転送定義情報リスト
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルから転送定義情報を読み込みます。
	 * 
	 * @return 転送定義情報リスト
	 */
	public Vector<SACFileDefine> readSACFileDefine()
	{
		// Holds the define names that isImperfectFileDefine flags during this read.
		ArrayList<String> imperfectFileDefines = new ArrayList<String>();
		Vector<SACFileDefine> fileDefines = new Vector<SACFileDefine>();
		// A failed read returns null and leaves sfsData untouched; only a successful read updates
		// it.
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
					// At least seventeen columns are required. Extra columns are kept, because the
					// loop below folds everything from index 16 onward into the other-file list.
					if( row != null && row.size() >= ELEMENT_SIZE)
					{
						SACFileDefine fileDefine = new SACFileDefine();
						fileDefine.setDefineName(       String.valueOf( row.get( INDEX_DEFINE_NAME ) ) );
						// Integer.parseInt throws NumberFormatException on a non-numeric cell and
						// is not caught, so one bad row aborts the read.
						fileDefine.setTransferFirmSave( Integer.parseInt( String.valueOf( row.get( INDEX_TRANS_FIRM ) ) ) );
						fileDefine.setFirmVersion(      String.valueOf( row.get( INDEX_FIRM_VERSION ) ) );
						fileDefine.setFirmSize(         String.valueOf( row.get( INDEX_FIRM_SIZE ) ) );
						fileDefine.setFirmFileName(     String.valueOf( row.get( INDEX_FIRM_FILE ) ) );
						fileDefine.setTransferPatch(    Integer.parseInt( String.valueOf( row.get( INDEX_TRANS_PATCH ) ) ) );
						fileDefine.setPatchVersion(     String.valueOf( row.get( INDEX_PATCH_VERSION ) ) );
						fileDefine.setPatchSize(        String.valueOf( row.get( INDEX_PATCH_SIZE ) ) );
						fileDefine.setPatchFileName(    String.valueOf( row.get( INDEX_PATCH_FILE ) ) );
						// Boolean.valueOf is true only for "true" in any letter case; any other
						// text disables the help transfer.
						fileDefine.setTransferHelp(     Boolean.valueOf( String.valueOf( row.get( INDEX_TRANS_HELP ) ) ) );
						fileDefine.setHelpSize(         String.valueOf( row.get( INDEX_HELP_SIZE ) ) );
						fileDefine.setHelpFileName(     String.valueOf( row.get( INDEX_HELP_FILE ) ) );

						fileDefine.setTransferConfigSave( Integer.parseInt( String.valueOf( row.get( INDEX_TRANS_CONFIG ) ) ) );
						fileDefine.setConfigSize(         String.valueOf( row.get( INDEX_CONFIG_SIZE ) ) );
						fileDefine.setConfigFileName(     String.valueOf( row.get( INDEX_CONFIG_FILE ) ) );
						fileDefine.setTransferOtherFile(  Boolean.valueOf( String.valueOf( row.get( INDEX_TRANS_OTHER ) ) )  );
						String otherFileList				= "";
						// Example: a nineteen-column row with "a.txt", "b.txt" and "c.txt" at
						// indexes 16 to 18 builds "a.txt,b.txt,c.txt," before the trim below.
						for( int i = INDEX_OTHER_FILES; i < row.size() ; i++ )
						{
							otherFileList	= otherFileList + String.valueOf(row.get(i));
							otherFileList	= otherFileList + ",";
						}


						int otherFileListLength = otherFileList.length();

						if( otherFileListLength > 0 )
						{
							// Removes the trailing comma left by the loop, so "a.txt,b.txt,c.txt,"
							// becomes "a.txt,b.txt,c.txt".
							otherFileList	= otherFileList.substring( 0, otherFileListLength - 1 );
						}

						fileDefine.setOtherFileList(otherFileList);
	                    fileDefines.addElement(fileDefine);

	                    // ファイルサイズが未設定の場合
	                    if( isImperfectFileDefine( fileDefine ) )
	                    {
							// 未設定定義情報名を保持
	                    	imperfectFileDefines.add( fileDefine.getDefineName() );
	                    }
					}
					if(row != null)
					{
						// Clears each row after use, including rows that were too short, so the
						// base class's list holds only empty rows afterwards.
						row.clear();
					}
				}
			}

			// An empty list is replaced by null, so sfsData receives null rather than an empty
			// list when every definition has its sizes.
			if( imperfectFileDefines.size() == 0 )
			{
				imperfectFileDefines = null;
			}

			// 自動設定対象定義名を設定
			sfsData.setImperfectFileDefines( imperfectFileDefines );

		}
		else
		{
			// データ無しの場合
			return null;
		}
		// The vector contains every row of seventeen or more columns, complete or not.
		return fileDefines;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : boolean isImperfectFileDefine( SACFileDefine )
//機能　 : 不完全な定義データの判断し、真偽を返信します。
//引数　 : fileDefine：SACFileDefineオブジェクト
//戻り値 : true : 取得対象ファイルサイズ未設定あり
//戻り値 : false : 取得対象ファイルサイズ未設定なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * 不完全な定義データの判断し、真偽を返信します。
	 * 
	 * @param fileDefine：SACFileDefineオブジェクト
	 * @return true : 取得対象ファイルサイズ未設定あり
	 * @return false : 取得対象ファイルサイズ未設定なし
	 */
	private boolean isImperfectFileDefine( SACFileDefine fileDefine )
	{
		// Becomes true if any one of the four checks matches. Example: a firmware transfer flag of
		// 1 with a firmware size of "" returns true, even when the patch, help and config entries
		// are complete.
		boolean bStatus = false;

		// ファームウェア取得対象 かつ ファームウェアサイズ未設定
		if( fileDefine.getTransferFirm() != 0
			&& fileDefine.getFirmSize().equals( "" ) )
		{
			bStatus = true;
		}

		// パッチ取得対象 かつ パッチサイズ未設定
		if( fileDefine.getTransferPatch() != 0
			&& fileDefine.getPatchSize().equals( "" ) )
		{
			bStatus = true;
		}

		// ヘルプ取得対象 かつ ヘルプサイズ未設定
		if( fileDefine.getTransferHelp()
			&& fileDefine.getHelpSize().equals( "" ) )
		{
			bStatus = true;
		}

		// コンフィグ取得対象 かつ コンフィグサイズ未設定
		if( fileDefine.getTransferConfig() != 0
			&& fileDefine.getConfigSize().equals( "" ) )
		{
			bStatus = true;
		}

		return bStatus;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : void writeSACFileDefine( Vector<SACFileDefine> )
//機能　 : ＣＳＶファイルに転送定義情報を書き込みます。
//引数　 : 転送定義情報リスト
//戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルに転送定義情報を書き込みます。
	 * 	 
	 * @param fileDefines：転送定義情報リスト
	 */
	public void writeSACFileDefine( Vector<SACFileDefine> fileDefines )
	{
		// Builds one row per definition, in the same column order that readSACFileDefine parses.
		List<List<String>> list = new ArrayList<List<String>>();
		for ( int n = 0; n < fileDefines.size(); n++ )
		{
			List<String> row = new ArrayList<String>();
			SACFileDefine fileDefine = fileDefines.elementAt(n);
			row.add(        fileDefine.getDefineName() );
			row.add( String.valueOf( fileDefine.getTransferFirmSave() ) );
			row.add(        fileDefine.getFirmVersion() );
			row.add(        fileDefine.getFirmSize() );
			row.add(        fileDefine.getFirmFileName() );
			row.add( String.valueOf( fileDefine.getTransferPatch() ) );
			row.add(        fileDefine.getPatchVersion() );
			row.add(        fileDefine.getPatchSize() );
			row.add(        fileDefine.getPatchFileName() );
			row.add( String.valueOf( fileDefine.getTransferHelp() ) );
			row.add(        fileDefine.getHelpSize() );
			row.add(        fileDefine.getHelpFileName() );

			row.add( String.valueOf( fileDefine.getTransferConfigSave() ) );
			row.add(        fileDefine.getConfigSize() );
			row.add(        fileDefine.getConfigFileName() );
			row.add( String.valueOf( fileDefine.getTransferOtherFile() ) );
			// The other-file list is written as one field, even though it may contain commas; on
			// reading, all columns from index 16 onward are joined back together with commas.
			row.add(        fileDefine.getOtherFileList() );

			list.add(row);
		}
		// Replaces the base class's list; the writeData result that follows is discarded, so
		// failures are not reported.
		super.setList( list );

		// ＣＳＶファイルに出力
		writeData();

	}
}
