package jp.co.cydelix.nms.parser;

import java.io.IOException;
import java.util.List;

public interface ATKKParser {

	/**
	 * In the implementations here, the result is a list of rows and each row is a List of field
	 * Strings.
	 */
	public List parse(String line);
	
	/**
	 * ファイルの生成
	 * @param fileName	        ファイル名
	 * @throws IOException		ファイルのオープンに失敗した場合
	 * @throws NullPointerException		ListにnullのListを検出した場合
	 * @throws ClassCastException		スキップ
	 */
	public void create(List list, String fileName) throws IOException, NullPointerException, ClassCastException;
}
