/*
 * Measures free disk space by running an operating-system command and parsing the last line of its
 * output. getFreeDiscSpace picks the command from the os.name property. On Windows it runs dir
 * through cmd.exe and reads the byte count as printed. On Solaris or SunOS it runs pwd, then df -k
 * on that directory, and converts the available kilobytes to bytes. The execute methods keep their
 * stream readers in instance fields, and getFreeDiscSpace closes them and nulls runtime in a
 * finally block, so calls on one instance share that state. Every failure is logged and rethrown
 * as an Exception with the bundle's failure message.
 */
package jp.co.cydelix.nms.sac.diskspace;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * 空きディスクスペース容量を取得するクラス
 * 
 */
public class DiscSpaceCheck {
	
	/** ランタイム */
	private Runtime runtime = null;
	/** 標準入力 */
	private InputStream is = null;
	/** エラー入力 */
	private InputStream errorIs = null;
	/** DataInputStream */
	private DataInputStream dis = null;
	/** InputStreamReader */
	private InputStreamReader isr = null;
	/** BufferedReader */
	private BufferedReader br = null;
	/** Process エラー用BufferedInputStream */
	private BufferedInputStream bis = null;
	
	/** 半角空白文字列 */
	private final String SPACE = " ";
	/** カンマ */
	private final String COMMA = ",";
	
	/** 空きバイト数が格納されているインデックスの文字列改行コードからの引き算用 */
	private final int BYTES_INDEX_FROM_END = 2;
	
	/** 1メガ */
	private final long ONE_MEGA = 1000 * 1000;
	
	/** エラー処理用バッファ */
	private final int ERROR_BUFFER_SIZE = 1024;
	
	/** ResourceBundle */
	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.diskspace.Res");
	/** MessageFormat */
	private MessageFormat fmt = null;
	
	/**
	 * コンストラクタ
	 */
	public DiscSpaceCheck() {
		// ランタイム取得
		runtime = Runtime.getRuntime();
	}
	
	/**
	 * 空きディスク容量を取得するメソッド<br>
	 * (Solarisで1メガバイトに満たない場合には0を返却するようにする)
	 * 
	 * @return 空きディスク容量（バイト単位）
	 * @throws Exception 空きディスク容量取得エラー
	 */
	public long getFreeDiscSpace() throws Exception {
		
		// OS区分取得
		String sOS = getOS();
		
		// 再度ランタイム取得
		runtime = Runtime.getRuntime();
		
		// 戻り値用
		long ret = 0;
		
		// OS区分で分岐
		if (sOS == "") {
			
			// OS 解析エラー
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"DiskSpace Checker",
					"ディスク容量解析エラー (OS 判別不可)");
			
			// ディスク容量解析エラー
			throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
			
		} else {
			
			// 実行用コマンド
			String[] com = (String[]) null;
			
			// Windowsか
			if (sOS.toLowerCase().indexOf("windows") != -1) {
				// コマンドセット
				com = new String[3];
				// dir is given no path, so it lists the current directory; executeWinDiscSpace
				// expects the last output line to end with the free byte count followed by one
				// more word.
				com[0] = "cmd.exe";
				com[1] = "/C";
				com[2] = "dir";
				try {
					// 空きディスクスペース容量取得処理実行
					ret = executeWinDiscSpace(com);
				} catch (Exception e) {
					throw e;
				} finally {
					// Runs whether parsing succeeded or threw. Because runtime is nulled here,
					// getFreeDiscSpace fetches it again at its start; without that, a second call
					// would fail in runtime.exec.
					runtime = null;
					if (is != null) {
						is.close();
					}
					if (errorIs != null) {
						errorIs.close();
					}
					if (dis != null) {
						dis.close();
					}
					dis = null;
					if (isr != null) {
						isr.close();
					}
					isr = null;
					if (br != null) {
						br.close();
					}
					br = null;
				}
				
			} else if (sOS.toLowerCase().indexOf("solaris") != -1 ||
					   sOS.toLowerCase().indexOf("sunos") != -1) {
				// コマンドセット(カレントディレクトリ取得コマンドセット)
				com = new String[1];
				// The working directory from pwd is passed to df, so the figure is for the file
				// system holding that directory.
				com[0] = "pwd";
				// カレントディレクトリ取得コマンド実行
				String pwd = excecutePwd(com);
				// 空きディスクスペース容量取得コマンドセット
				com = new String[3];
				// df -k prints sizes in kilobyte units; executeSolarisDiscSpace turns the
				// available figure into bytes.
				com[0] = "df";
				com[1] = "-k";
				com[2] = pwd;
				try {
					// 空きディスクスペース容量取得処理実行
					ret = executeSolarisDiscSpace(com);
				} catch (Exception e) {
					throw e;
				} finally {
					// Same cleanup as the Windows branch, here for the streams of the df run.
					runtime = null;
					if (is != null) {
						is.close();
					}
					if (errorIs != null) {
						errorIs.close();
					}
					if (dis != null) {
						dis.close();
					}
					dis = null;
					if (isr != null) {
						isr.close();
					}
					isr = null;
					if (br != null) {
						br.close();
					}
					br = null;
				}
			} else {
				// OS 解析エラー
				SACTextLogWriter.getInstance().writeLog(
						SACTextLogWriter.LEVEL_ERROR,
						"DiskSpace Checker",
						"ディスク容量解析エラー (OS 判別不可)");
				// Reached for any os.name that contains neither windows, solaris nor sunos, for
				// example Linux.
				throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
			}
		}
		// Only Windows and Solaris/SunOS reach this point; any other OS throws above.
		return ret;
	}
	
	/**
	 * Returns the os.name property, or an empty string when a security manager refuses access;
	 * getFreeDiscSpace treats that empty string as an undetectable OS.
	 */
	private String getOS() {
		try {
			return System.getProperty("os.name");
		} catch (SecurityException e) {
			return "";
		}
	}
	
	/**
	 * Runs the command, collects every stdout line, logs stderr, and waits for exit. It then
	 * parses the free bytes from the last line, with no unit conversion and no minimum threshold.
	 */
	private long executeWinDiscSpace(String[] com) throws Exception {
		
		long ret 			= 0;
		String l 			= null;
		List list 			= new ArrayList();
		Process process 	= null;
		
		try {
			// コマンド実行
			process = runtime.exec(com);
			
			is = process.getInputStream();
			// The reader chain is held in instance fields so that getFreeDiscSpace's finally block
			// can close it.
			dis = new DataInputStream(is);
			isr = new InputStreamReader(dis);
			br = new BufferedReader(isr);
			// Stdout is read to end of stream before stderr is touched.
			while ((l = br.readLine()) != null) {
				list.add(l);
			}
			
			// エラー処理
			try {
				errorIs = process.getErrorStream();
				bis = new BufferedInputStream(errorIs);
				byte[] bytes = new byte[ERROR_BUFFER_SIZE];
				int len = -1;
				// Each chunk of up to 1024 bytes becomes its own error log entry, decoded with the
				// platform default charset.
				while ((len = bis.read(bytes)) != -1) {
					SACTextLogWriter.getInstance().writeLog(
							SACTextLogWriter.LEVEL_ERROR,
							"DiskSpace Checker",
							"Process Error : " + new String(bytes, 0, len));
				}
			} catch (IOException ioe) {
				SACTextLogWriter.getInstance().writeLog(
						SACTextLogWriter.LEVEL_ERROR,
						"DiskSpace Checker",
						"Process Error : Error Stream 読み込み失敗");
			}
			
			// waitFor blocks until the command exits; an InterruptedException lands in the catch
			// and becomes the generic failure message.
			try {
				process.waitFor();
				process.destroy();
			} catch (Exception e) {
				// ディスク容量解析エラー
				SACTextLogWriter.getInstance().writeLog(
						SACTextLogWriter.LEVEL_ERROR,
						"DiskSpace Checker",
						"ディスク容量解析エラー (1) : " + e.toString());
				throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
			} finally {
				// Destroys the process on every exit from the block above, including when waitFor
				// threw.
				if (process != null) {
					try {
						process.destroy();
						process = null;
					} catch (Exception e) {
						// ディスク容量解析エラー
						SACTextLogWriter.getInstance().writeLog(
								SACTextLogWriter.LEVEL_ERROR,
								"DiskSpace Checker",
								"ディスク容量解析エラー (12) : " + e.toString());
						throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
					}
				}
			}
			
		} catch (IOException e) {
			// ディスク容量解析エラー
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"DiskSpace Checker",
					"ディスク容量解析エラー (2) : " + e.toString());
			// Covers failures from exec and from reading stdout. Each failure path logs its own
			// number, so the log shows where the check stopped.
			throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
		}
		
		//「XX byte の空き」の文字列が格納されているはずなのでこの文字列をふるい分ける
		String str = (String) list.get(list.size() - 1);
		// An empty output list makes the get above throw IndexOutOfBoundsException before this
		// check; it is not caught in this method.
		if (str != null) {
			
			// 半角空白文字列でふるい分け
			String[] s = str.split(SPACE);
			// Example: a last line ending in "12,345,678 バイトの空き" splits on single spaces, and the
			// token two from the end is "12,345,678". Runs of spaces yield empty tokens that still
			// count toward the length.
			if (s != null && s.length > BYTES_INDEX_FROM_END) {
				// バイト文字のインデックスからバイト数を数値でもっているインデックスを計算
				// カンマ（","）でふるい分け
				String[] s2 = s[s.length - BYTES_INDEX_FROM_END].split(COMMA);
				if (s2 != null) {
					// 取得したカンマでふるい分けされた配列数値をすべて結合
					StringBuffer sb = new StringBuffer();
					// Joining the comma-separated pieces drops the thousands separators: "12",
					// "345", "678" become "12345678", parsed as 12,345,678 bytes.
					for (int i = 0; i < s2.length; i++) {
						sb.append(s2[i]);
					}
					// Any non-digit left after removing commas, such as a period separator, makes
					// parseLong fail; the failure is logged as (3) with the raw line.
					try {
						// 取得した配列数値の数値文字列を空きバイトに変換
						ret = Long.parseLong(sb.toString());
					} catch (NumberFormatException ne) {
						// ディスク容量解析エラー
						SACTextLogWriter.getInstance().writeLog(
								SACTextLogWriter.LEVEL_ERROR,
								"DiskSpace Checker",
								"ディスク容量解析エラー (3) : " + ne.toString());
						SACTextLogWriter.getInstance().writeLog(
								SACTextLogWriter.LEVEL_ERROR,
								"DiskSpace Checker",
								"取得文字列 : " + str);
						throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
					}
				} else {
					// ディスク容量解析エラー
					SACTextLogWriter.getInstance().writeLog(
							SACTextLogWriter.LEVEL_ERROR,
							"DiskSpace Checker",
							"ディスク容量解析エラー (4)");
					SACTextLogWriter.getInstance().writeLog(
							SACTextLogWriter.LEVEL_ERROR,
							"DiskSpace Checker",
							"取得文字列 : " + str);
					throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
				}
			} else {
				// ディスク容量解析エラー
				SACTextLogWriter.getInstance().writeLog(
						SACTextLogWriter.LEVEL_ERROR,
						"DiskSpace Checker",
						"ディスク容量解析エラー (5)");
				SACTextLogWriter.getInstance().writeLog(
						SACTextLogWriter.LEVEL_ERROR,
						"DiskSpace Checker",
						"取得文字列 : " + str);
				throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
			}
		} else {
			// ディスク容量解析エラー
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"DiskSpace Checker",
					"ディスク容量解析エラー (6)");
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"DiskSpace Checker",
					"取得文字列 : " + str);
			throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
		}
		return ret;
	}
	
	/**
	 * Runs df -k for the given directory and returns the available space in bytes. The value is
	 * the third number of the last output line times 1000, forced to 0 when it is below ONE_MEGA.
	 */
	private long executeSolarisDiscSpace(String[] com) throws Exception {
		
		long ret 			= 0;
		String l 			= null;
		List list 			= new ArrayList();
		
		try {
			Process process = runtime.exec(com);
			
			is = process.getInputStream();
			dis = new DataInputStream(is);
			isr = new InputStreamReader(dis);
			br = new BufferedReader(isr);
			while ((l = br.readLine()) != null) {
				list.add(l);
			}
			
			// エラー処理
			try {
				errorIs = process.getErrorStream();
				bis = new BufferedInputStream(errorIs);
				byte[] bytes = new byte[ERROR_BUFFER_SIZE];
				int len = -1;
				while ((len = bis.read(bytes)) != -1) {
					SACTextLogWriter.getInstance().writeLog(
							SACTextLogWriter.LEVEL_ERROR,
							"DiskSpace Checker",
							"Process Error : " + new String(bytes, 0, len));
				}
			} catch (IOException ioe) {
				SACTextLogWriter.getInstance().writeLog(
						SACTextLogWriter.LEVEL_ERROR,
						"DiskSpace Checker",
						"Process Error : Error Stream 読み込み失敗");
			}
			
			try {
				process.waitFor();
				process.destroy();
			} catch (Exception e) {
				// ディスク容量解析エラー
				SACTextLogWriter.getInstance().writeLog(
						SACTextLogWriter.LEVEL_ERROR,
						"DiskSpace Checker",
						"ディスク容量解析エラー (7) : " + e.toString());
				throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
			}
		} catch (IOException e) {
			// ディスク容量解析エラー
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"DiskSpace Checker",
					"ディスク容量解析エラー (8) : " + e.toString());
			throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
		}
		
		//最後の行から、空白で区切られた3番目の数値(空き容量)を取り出す
		String str = (String) list.get(list.size()-1);
		
		//空白フラグ1
		boolean bFirstSpace = false;
		//数値フラグ1
		boolean bFirstNum = false;
		//空白フラグ2
		boolean bSecondSpace = false;
		//数値フラグ2
		boolean bSecondNum = false;
		//空白フラグ3
		boolean bThirdSpace = false;
		//数値フラグ3
		boolean bThirdNum = false;
		//数値格納用バッファ
		StringBuffer sbf = new StringBuffer();
		
		// Works as a small state machine. Characters before the first space are skipped, then the
		// first, second and third numbers after it are located, and only the digits of the third
		// are buffered. Example: "/dev/dsk/c0t0d0s0 8256952 3284910 4889473 41% /" buffers
		// 4889473; the digits inside the device name are ignored.
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			
			// Only an ASCII space counts as a separator; a tab falls to the else branch as a
			// non-digit and is skipped.
			if (Character.toString(c).equals(SPACE)) {
				if (!bFirstSpace) {
					bFirstSpace = true;
				} else if (bFirstSpace && bFirstNum && !bSecondSpace) {
					bSecondSpace = true;
				} else if (bFirstSpace && bFirstNum && bSecondSpace &&
						   bSecondNum && !bThirdSpace) {
					bThirdSpace = true;
				} else if (bFirstSpace && bFirstNum && bSecondSpace &&
						   bSecondNum && bThirdSpace && bThirdNum) {
					// Stopping at the space after the third number keeps the digits of later
					// columns, such as the percentage, out of the buffer.
					break;
				}
			} else {
				if (Character.isDigit(c)) {
					if (bFirstSpace && !bFirstNum) {
						bFirstNum = true;
					} else if (bFirstSpace && bFirstNum && bSecondSpace &&
							   !bSecondNum) {
						bSecondNum = true;
					} else if (bFirstSpace && bFirstNum && bSecondSpace &&
							   bSecondNum && bThirdSpace) {
						bThirdNum = true;
						sbf.append(c);
					}
				}
			}
		}
		
		//取得した数値 * Bytes数
		try {
			// When the line has fewer than three numbers after its first space, the buffer is
			// empty, parseLong throws, and the failure is logged as (9).
			ret = Long.parseLong(sbf.toString());
			// Kilobytes to bytes with a factor of 1000: 4889473 becomes 4,889,473,000.
			ret = ret * 1000;
		} catch (NumberFormatException ne) {
			// ディスク容量解析エラー
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"DiskSpace Checker",
					"ディスク容量解析エラー (9) : " + ne.toString());
			throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
		}
		
		//1メガ未満の場合には0とし空き領域がないという状態にする
		if (ret < ONE_MEGA) {
			// Example: 999 KB gives 999,000 and is reported as 0; 1000 KB gives exactly 1,000,000
			// and is kept.
			ret = 0;
		}
		
		return ret;
	}
	
	/**
	 * Runs pwd and returns its last stdout line without reading stderr. It is called before
	 * getFreeDiscSpace's try block, so its exceptions propagate directly, including
	 * IndexOutOfBoundsException on empty output.
	 */
	private String excecutePwd(String[] com) throws Exception {
		
		String ret 	= "";
		String l 	= null;
		List list 	= new ArrayList();
		
		try {
			Process process = runtime.exec(com);
			
			dis = new DataInputStream(process.getInputStream());
			isr = new InputStreamReader(dis);
			br = new BufferedReader(isr);
			
			while ((l = br.readLine()) != null) {
				list.add(l);
			}
			
			try {
				process.waitFor();
				process.destroy();
			} catch (Exception e) {
				// ディスク容量解析エラー
				SACTextLogWriter.getInstance().writeLog(
						SACTextLogWriter.LEVEL_ERROR,
						"DiskSpace Checker",
						"ディスク容量解析エラー (10) : " + e.toString());
				throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
			}
		} catch (IOException e) {
			// ディスク容量解析エラー
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"DiskSpace Checker",
					"ディスク容量解析エラー (11) : " + e.toString());
			throw new Exception(bundle.getString("Message.CheckFaieldDiscFreeSpace"));
		}
		
		ret = (String) list.get(list.size()-1);
		
		return ret;
	}
	
}
