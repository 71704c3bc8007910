/*
 * Builds a File for a transfer file under the root directory that the server settings give for the
 * chosen protocol, and reports that file's size. The constructor resolves the path once, through
 * one of the getPath methods. Each of those methods reads the server settings afresh through a new
 * SACTransferServerXMLAccess. For HTTP and TFTP, getCopyPath adds the ROOT subdirectory when the
 * settings enable the SAC server; FTP always uses the configured directory as it is. getFileSize
 * returns -1 for an unknown protocol or a missing file.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.io.File;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;

public class GetFileData implements GetFileDataInterface
{
	/**
	 * Stays null when the constructor receives a protocol other than the three constants, which
	 * makes getFileSize return -1.
	 */
	private File file = null ;

	public GetFileData( int protocol, String filename )
	{
		// If the path lookup fails it returns "", so the file path becomes just the separator
		// followed by the filename.
		switch(protocol)
		{
			case PROTOCOL_HTTP:
				//HTTP
				file = new File( getPathHTTP() + SACCommonInfo.FILE_SEPARATOR + filename );
				break;
			case PROTOCOL_TFTP:
				//TFTP
				file = new File( getPathTFTP() + SACCommonInfo.FILE_SEPARATOR + filename );
				break;
			case PROTOCOL_FTP:
				//FTP
				file = new File( getPathFTP() + SACCommonInfo.FILE_SEPARATOR + filename );
				break;
			default:
				file = null ;
		}
	}


	/**
	 * 送信ファイルのサイズをFileオブジェクトから取得します(byte) 
	 * @return Fileオブジェクトから取得した送信ファイルのサイズ
	 */
	public long getFileSize()
	{
		// -1 is the result for both "no file object" and "file does not exist"; callers cannot
		// tell a missing file from an unknown protocol.
		long size = -1 ;
		if( null != file && existsFile() )
		{
			size = file.length();
		}
		return size;
	}

//-----------//
// internal. //
//-----------//

	/**
	 * ファイルが存在するかチェックします 
	 * @return true：存在する false：存在しない
	 */
	private boolean existsFile()
	{
		boolean ret = false ;
		if( null != file )

		{
			ret = file.exists() ;
		}
		return ret ;
	}


	/**
	 * サーバ設定情報より、HTTPファイル送信時のディレクトリパスを取得します。 
	 * @return ファイル取得パス(サーバ設定で設定されているディレクトリパス+"ROOT" SACServer使用の場合）
	 *         ファイル取得パス(サーバ設定で設定されているディレクトリパス     SACServer未使用の場合）
	 *         "" (取得失敗）
	 */
	public String getPathHTTP()
	{
		SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess() ;
		xml.readXML();
		// Missing server data yields "" instead of a path, so getCopyPath is only reached when
		// readServerData is non-null.
		if( null == xml.readServerData() )
		{
			return "" ;
		}
		return getCopyPath( xml, xml.readServerData().getHttpRootDirPath() );
	}


	/**
	 * サーバ設定情報より、TFTPファイル送信時のディレクトリパスを取得します。 
	 * @return ファイル取得パス(サーバ設定で設定されているディレクトリパス+"ROOT" SACServer使用の場合）
	 *         ファイル取得パス(サーバ設定で設定されているディレクトリパス     SACServer未使用の場合）
	 *         "" (取得失敗）
	 */
	public String getPathTFTP()
	{
		SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess() ;
		xml.readXML();
		if( null == xml.readServerData() )
		{
			return "" ;
		}
		return getCopyPath( xml, xml.readServerData().getTftpRootDirPath() );
	}


	/**
	 * サーバ設定情報より、FTPファイル送信時のディレクトリパスを取得します。 
	 * @return ftpのディレクトリパス
	 *         "" (取得失敗）
	 */
	public String getPathFTP()
	{
		SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess() ;
		xml.readXML() ;
		if( null == xml.readServerData() )
		{
			return "" ;
		}
		// FTP skips getCopyPath, so no ROOT subdirectory is added even when the SAC server is in
		// use.
		return xml.readServerData().getFtpRootDirPath();
	}

	/**
	 * ファイルのコピー先パスを作成します。
	 * @param xml: SACTransferServerXMLAccessクラス
	 * @param path: ファイルコピー先パス格納領域
	 * @return コピー先パス名
	 */
	private String getCopyPath( SACTransferServerXMLAccess xml, String path )
	{
		String copyPath = "" ;
		// Example: with a configured path of "/srv/http" and the SAC server enabled, the result is
		// "/srv/http", then the separator, then "ROOT"; with it disabled the result is
		// "/srv/http".
		if( xml.readServerData().getUseSACServer() )
		{
			copyPath = path + SACCommonInfo.FILE_SEPARATOR + ROOT ;
		}
		else
		{
			copyPath = path ;
		}
		return copyPath ;
	}
}
