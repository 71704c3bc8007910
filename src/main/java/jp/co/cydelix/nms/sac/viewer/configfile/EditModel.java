package jp.co.cydelix.nms.sac.viewer.configfile;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * EditModel
 *
 */
class EditModel {

	/**
	 * 表示中のコンフィグ内容をファイルに出力する（既存ファイルは上書き）
	 * @param filename 出力ファイルのフルパス
	 * @param contents 内容
	 * @throws IOException
	 */
	void outputContentsToFile(String filename, String contents) throws IOException {
		Writer writer = new FileWriter(filename);
		try {
			writer.write(contents);
		} finally {
			writer.close();
		}
	}
}
