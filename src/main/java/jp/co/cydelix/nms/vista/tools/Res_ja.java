/*
 * Supplies the Japanese texts for the same tool, with the same 28 keys as Res in the same order,
 * so the two tables can be compared row for row. getBundle picks this class when the locale's
 * language is Japanese, as with ServerIpAddressChangerFrame under a Japanese default locale. Each
 * key found here hides the English row, including Btn.Ok, whose text is the same in both tables.
 * The HTML and LS layout follows Res message by message, so a line break added to one table should
 * be mirrored in the other. The source holds non-ASCII characters, so it must be compiled with the
 * encoding it is saved in, or the texts come out garbled.
 */
package jp.co.cydelix.nms.vista.tools;

import java.util.ListResourceBundle;

/**
 * Japanese bundle with the same keys as Res. It extends ListResourceBundle directly, and getBundle
 * chains the base Res as its parent, so a missing key falls back to English.
 */
public class Res_ja extends ListResourceBundle {
    
    /**
     * Uses the same platform separator as Res, so multi-line messages break in the same places in
     * both languages.
     */
    private static final String LS = System.lineSeparator();

    /**
     * Keys must match Res exactly; a misspelled key here silently shows the English text.
     */
    static final Object[][] contents = {
        {
            "SrvIpCh.Title",
            "サーバーIPアドレス変更"
        },
        {
            "SrvIpCh.InfoLabel",
            "<html>AT-Vista Manager EX のサーバーに使用するIPアドレスを選択してください。<br/>※変更を行うと、無線APは AT-AWC プラグイン管理下から一旦離脱し、再管理されます。<br/><br/></html>"
        },
        {
            "SrvIpCh.InfoLabelForVista",
            "<html>AT-Vista Manager EX のサーバーに使用するIPアドレスを選択してください。<br/></html>"
        },
        {
            "SrvIpCh.InfoLabelForSdf",
            "<html>AWC-Sky Defender のURLで使用するIPアドレスを選択してください。<br/>※IPアドレスまたはFQDNの直接入力も可能です。<br/>※デバイス収集モードが有効になっている場合は、変更後にデバイス収集モードを一旦無効にして、再度有効にする必要があります。<br/></html>"
        },
        {
            "SrvIpCh.ManualInput",
            "直接入力"
        },
        {
            "SrvIpCh.Confirm",
            "IPアドレスを変更しますか。"
        },
        {
            "SrvIpCh.Reconfirm",
            "本当にIPアドレスを変更しますか。"
        },
        {
            "SrvIpCh.Fin",
            "IPアドレスを正常に変更しました。" + LS
                + "AWC プラグインがインストールされている場合は、スタートメニューから AT-AWC サーバーを停止・起動してください。"
        },
        {
            "SrvIpCh.FinForVista",
            "IPアドレスを正常に変更しました。" + LS
                + "スタートメニューから AT-Vista Manager EX サーバーを停止・起動してください。"
        },
        {
            "SrvIpCh.FinForSdf",
            "AWC-Sky Defender のURLを正常に変更しました。" + LS + LS
                + "デバイス収集モードが有効になっている場合は、デバイス収集モードを一旦無効にして、再度有効にしてください。"
        },
        {
            "SrvIpCh.FinConnectionErrorForSdf",
            "AWC-Sky Defender のURLを変更しましたが、AWC プラグインとの再連携に失敗しました。" + LS + LS
                + "AWC プラグインが起動している状態で、AWC プラグインとAWC-Sky Defender の再連携を行ってください。" + LS
                + "デバイス収集モードが有効になっている場合は、デバイス収集モードを一旦無効にして、再度有効にしてください。"
        },
        {
            "SrvIpCh.FinProxyErrorForSdf",
            "AWC-Sky Defender のURLを変更しましたが、AWC プラグインとの再連携に失敗しました。" + LS + LS
                + "localhostへはプロキシサーバーを使用しない状態で、AWC プラグインとAWC-Sky Defender の再連携を行ってください。" + LS
                + "デバイス収集モードが有効になっている場合は、デバイス収集モードを一旦無効にして、再度有効にしてください。"
        },
        {
            "SrvIpCh.FinErrorForSdf",
            "AWC-Sky Defender のURLを変更しましたが、AWC プラグインとの再連携に失敗しました。"
        },
        {
            "SrvIpCh.FinErr",
            "IPアドレスを変更することができませんでした。"
        },
        {
            "SrvIpCh.Btn",
            "変更する"
        },
        {
            "SrvIpCh.FailedToGetIp",
            "IPアドレス一覧を取得できませんでした。"
        },
        {
            "SrvIpCh.InvalidIpOrFqdn",
            "IPアドレス(v4)またはFQDNの形式として正しくありません。"
        },
        {
            "SrvIpCh.InvalidFqdnLength",
            "253文字以下で入力してください。"
        },
        {
            "SrvIpCh.EmptyIpOrFqdn",
            "IPアドレスまたはFQDNが空です。"
        },
        {
            "SrvIpCh.DifferentPassword",
            "パスワードが一致しません。"
        },
        {
            "SrvIpCh.HalfWidthAlphanumeric",
            "パスワードは半角英数字で入力してください。"
        },
        {
            "SrvIpCh.ConfirmNoPassword",
            "パスワードが設定されていません。よろしいですか？"
        },
        {
            "SrvIpCh.Over0xffff",
            "コメントは65535文字以内で入力してください。"
        },
        {
            "SrvIpCh.NoSavePath",
            "保存先を指定してください。"
        },

        {
            "Main.Title",
            "サーバーIPアドレス変更"
        },
        {
            "Main.Description",
            ""
        },
        {
            "Btn.Ok",
            "OK"
        },
        {
            "Btn.Close",
            "閉じる"
        }

    };

    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    @Override
    public Object[][] getContents() {
        // The table goes through the same ListResourceBundle lookup as the one in Res, so the same
        // rules apply: a null key or value fails when the lookup is built, and a repeated key
        // keeps its last text. Because Res is this bundle's parent, a getString call searches
        // these rows first and only then the English ones. For example, under a Japanese locale
        // Main.Title comes from the Japanese row here, and Res is never consulted for it.
        return contents;
    }
}
