/*
 * Japanese resource bundle for the login and user-management screens, served through the standard
 * ListResourceBundle lookup. Keys are grouped by prefix: Menu.* for titles, labels and button
 * captions, Message.* for errors and confirmations, and Image.* for a classpath path to the window
 * icon. Entries containing {0} are MessageFormat-style patterns, and the caller substitutes the
 * value.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {

	/**
	 * 行セパレータ
	 */
	private static String LS = System.getProperty("line.separator");

	/**
	 * LS is declared above this array, so it is already set when the array is built, because
	 * static fields initialize in textual order; placed below, the two-line messages would contain
	 * "null". The two invalid-character messages list the same fifteen characters that
	 * UserManageDialog rejects, so the two must change together.
	 */
	static final Object[][] contents = {
		// Menu関連
		{ "Menu.LoginTitle", "ログイン" },
		{ "Menu.LoginMessage", "{0} にログインします。" },
		{ "Menu.Username", "ユーザ名 : " },
		{ "Menu.Password", "パスワード : " },
		{ "Menu.Login", "ログイン" },
		{ "Menu.OK", "OK" },
		{ "Menu.Update", "更新" },
		{ "Menu.Remove", "削除" },
		{ "Menu.Close", "閉じる" },
		{ "Menu.Cancel", "キャンセル" },
		{ "Menu.UserManageTitle", "ユーザ管理" },
		{ "Menu.UserSummary", "登録ユーザ一覧" },
		{ "Menu.PasswordSetting", "パスワード設定" },
		{ "Menu.ReEnterPass", "パスワードの確認 : " },
		{ "Menu.AddUser", "ユーザの追加" },
		{ "Menu.UpdateUser", "ユーザの更新" },
		{ "Menu.RemoveUser", "ユーザの削除" },
		{ "Menu.ConfirmPassword", "パスワードの確認" },
		
		// Message関連( 文字列置換 )
		{ "Message.UserNotFound", "ユーザが見つかりません。" },
		{ "Message.NotCorrectPassword", "不正なパスワードです。" },
		{ "Message.NotIncludeUsername", "指定されたユーザ名は登録されていません。" },
		// Administratorは削除できない
		{ "Message.NotRemoveAdmin", "Administrator は削除できません。" },
		// ユーザを追加、編集するダイアログ
		{ "Message.InvaildLengthUser", "ユーザ名が入力されていません。" },
		{ "Message.InvaildMaxLengthUser", "ユーザ名が不正です。" },
		{ "Message.InvalidCharUser", "ユーザ名には以下の文字を使用できません。" +
			Res_ja.LS + "/ \\ [ ] \" : ; | < > + = , ? *" },
		{ "Message.InvaildLengthPassword", "パスワードが入力されていません。" },
		{ "Message.InvalidCharPassword", "パスワードには以下の文字を使用できません。" +
			Res_ja.LS + "/ \\ [ ] \" : ; | < > + = , ? *" },
		{ "Message.NotMatchPassword", "パスワードが確認用パスワードと一致しません。" },
		// 追加、更新、削除の確認
		{ "Message.AddUser", "ユーザ : {0} を追加します。よろしいですか ?" },
		{ "Message.UpdateUser", "ユーザ : {0} を更新します。よろしいですか ?" },
		{ "Message.RemoveUser", "ユーザ : {0} を削除します。よろしいですか ?" },

		// ファイル読み書き関連
		{ "Message.FileReadError", "ログイン設定の読み込みに失敗しました。" },
		{ "Message.FileWriteError", "ログイン設定の書き込みに失敗しました。" },
		// パスワードに空文字を設定した場合
		{ "Message.ConfirmBlankPassword", "パスワードが空白に設定されています。" +
			Res_ja.LS + "「はい」を押すと更新を続行しますがよろしいですか？" },
		
		// Image関連
		{ "Image.SACIcon", "/jp/co/cydelix/nms/sac/viewer/login/image/icon24.png" }
	};

	public Res_ja() {
		
	}
	
	@Override
	public Object[][] getContents() {
		// Returns the same static array on every call, not a copy.
		return contents;
	}

}
