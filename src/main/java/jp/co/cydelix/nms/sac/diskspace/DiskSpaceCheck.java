/*
 * Reports free bytes on the partition that holds the home directory, logs each reading, and turns
 * any failure into a plain Exception for DiskSpaceTimerTask.
 */
package jp.co.cydelix.nms.sac.diskspace;

import java.io.File;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * ＜クラス名 ＞ ディスクスペースクラス
 * ＜機能概要 ＞ このクラスから、現在の空きディスクスペースを取得します。
 */
public class DiskSpaceCheck {
  /**
   * ＜メソッド名 ＞ 空きディスクスペースを返します。
   * ＜機能概要 ＞ 空きディスクスペースを返します。
   * ＜処理概要 ＞ SACホームディレクトリのあるディスクの空き容量を
   * File.getFreeSpace()で取得します。
   * ＜戻 り 値＞ long空きディスクスペース
   * @return 空きディスクスペース(バイト)
   * @exception Exception ホームディレクトリまたは空き容量が取得できない場合
   *
   */
	public long getFreeDiskSpace() throws Exception {

            String sacHomePath = SACCommonInfo.getHomeDirPath();

            long freeSize = 0;
            // A null or empty home path is logged and thrown, so the tick reports an error instead
            // of measuring the current directory.
            if (sacHomePath == null || sacHomePath.length() <= 0) {
                SACTextLogWriter.getInstance().
                      writeLog(SACTextLogWriter.LEVEL_ERROR,
                      "DiskSpace Checker",
                      "Get disk space error. (Get SAC Home Path)");
                throw new Exception("Get disk space error. (Get SAC Home Path)");
            }
            
            File installDirFile = new File(sacHomePath);
            try
            {
                // File.getFreeSpace returns 0 when the path names no partition, so a missing
                // directory reads as zero free space rather than an error.
                freeSize = installDirFile.getFreeSpace();
                
                SACTextLogWriter.getInstance().
                      writeLog(SACTextLogWriter.LEVEL_INFORMATION,
                      "DiskSpace Checker",
                      "free size : " + freeSize);
            }
            catch(Exception e)
            {
                SACTextLogWriter.getInstance().
                      writeLog(SACTextLogWriter.LEVEL_ERROR,
                      "DiskSpace Checker",
                      "Get disk space error. (Java Version)");
                // The cause is dropped; only the fixed text reaches the caller.
                throw new Exception("Get disk space error. (Java Version)");
            }
            
            return freeSize;
	}

}
