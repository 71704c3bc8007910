/*
 * Supplies Japanese text for error messages as a ListResourceBundle, so a lookup through
 * ResourceBundle with a Japanese locale can resolve keys of the form "error.N". The keys fall into
 * two numbered groups, 0 to 18 and 100 to 130, and numbers outside them, such as 117 to 127, have
 * no entry. A lookup of an absent key fails with MissingResourceException.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ListResourceBundle;

/**
 * エラーメッセージの日本語リソースクラス
 */
public class ErrorResource_ja extends ListResourceBundle {

	/**
	 * エラーメッセージのテーブル
	 */
	static final Object[][] contents = {
		{"error.0","no error."},
		{"error.1","オブジェクトが大きすぎます。"},
		{"error.2","未サポート"},
		{"error.3","値が誤っています。"},
		{"error.4","読取専用アクセスです。"},
		{"error.5","設定・取得エラーです。"},
		{"error.6","アクセスはできません。"},
		{"error.7","データタイプを判別できません。"},
		{"error.8","データのサイズが誤っています。"},
		{"error.9","不正なエンコードです。"},
		{"error.10","誤った値、またはサポートしていません。"},
		{"error.11","値を生成できません。"},
		{"error.12","一致する値がありません。"},
		{"error.13","データが有効ではありません。"},
		{"error.14","実行できません。"},
		{"error.15","値を取得できませんでした。"},
		{"error.16","authorizationError"},
		{"error.17","書き込みはできません。"},
		{"error.18","一致する変数名がありません。"},
		{"error.100","リモートホストが見つかりません。"},
		{"error.101","指定できるタイムアウト値は 10 以上 32767 以下です。"},
		{"error.102","パラメータの指定に誤りがあります。"},
		{"error.103","MIB ファイルのロードに失敗しました。"},
		{"error.104","セッションのオープンに失敗しました。"},
		{"error.105","オブジェクトＩＤが見つかりません。"},
		{"error.106","タイムアウトが発生しました。"},
		{"error.107","値の設定に失敗しました。"},
		{"error.108","申し訳ありませんが、この機能はまだサポートされていません。"},
		{"error.109","指定されたポートは有効ではありません。"},
		{"error.110","オブジェクトがわかりません。"},
		{"error.111","リトライ回数が指定を超えました。"},
		{"error.112","指定できるリトライ回数は 0 以上 30 以下です。"},
		{"error.113","MIB ファイルのコンパイルに失敗しました。"},
		{"error.114","InformReuestコマンドの1番目のVariable BindingはsysUpTime.0、2つ目はsnmpTrapOID.iを設定してください。"},
		{"error.115","SNMP バージョンエラー."},
		{"error.116","コミュニティ名エラー"},
		{"error.128","未サポート - MIB 変数名"},
		{"error.129","未サポート - MIB インスタンス"},
		{"error.130","オブジェクトIDが見つかりません。"}
	};
	


	/**
	 * エラーメッセージのテーブル
	 * @return エラーメッセージのテーブル
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the same static array on every call without copying it, so each instance of
		// this bundle sees identical rows.
		return contents;
	}
}
