package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/*******************************************************************************
**  SyslogBase.java - データの入出力I/F
**
**　Syslogの情報を一つにまとめたデータ単位で扱うためのインターフェース。
**  SyslogPacket、SyslogHeader等のクラスは、このインターフェースを実装する。
*******************************************************************************/
public interface SyslogBase {

	/******************************************************************************
	**  readData - ByteArrayInputStreamからデータを読み込む。
	**
	**　Syslog情報を一つにまとめたデータをbaisから読み込む。　<DD>
	**
	**　@param bais読み込むByteArrayInputStream<DD>
	**
	**　@exception SyslogException Syslog用の不正なデータであった場合<DD>
	******************************************************************************/
	public void readData(ByteArrayInputStream bais) throws SyslogException;

	/******************************************************************************
	**  writeData - baosにデータを書き込む。
	**
	**　Syslog情報を一つにまとめたデータをByteArrayOutputStreamに書き込む。　<DD>
	**
	**　@return baosに対して読み込んだデータを書き込み、それを返す。<DD>
	**
	**  @exception SyslogException Syslog用の不正なデータであった場合
	******************************************************************************/
	public ByteArrayOutputStream writeData() throws SyslogException;

}
