/*
 * Japanese-locale bundle for the same base name. ResourceBundle.getBundle picks it over Res when
 * the default locale is Japanese, and a key missing here falls back to Res, its parent. It defines
 * the same keys as Res, with values written as Unicode escapes so that the source stays ASCII.
 * Dlg.Format and Dlg.OK are identical to the English entries, so captions are built the same way
 * in both locales.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.util.ListResourceBundle;

public class Res_ja
    extends ListResourceBundle
{
    static final Object[][] contents =
    {
        {"Dlg.Title",                 "\u30ed\u30b0\u53ce\u96c6\u9805\u76ee"},
        {"Dlg.TestTitle",             "\u30c6\u30b9\u30c8\u5b9f\u884c\u7d50\u679c"},
        {"Dlg.Format",                "{0} : "},
        {"Dlg.DeviceName",            "\u6a5f\u7a2e\u540d"},
        {"Dlg.TestCondition",         "\u30c6\u30b9\u30c8\u5b9f\u884c\u60c5\u5831"},
        {"Dlg.IpAddress",             "IP \u30a2\u30c9\u30ec\u30b9"},
        {"Dlg.TelnetPort",            "TELNET \u30dd\u30fc\u30c8\u756a\u53f7"},
        {"Dlg.TelnetTimeout",         "TELNET \u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u5024"},
        {"Dlg.Second",                "\u79d2"},
        {"Dlg.LoginUser",             "\u30ed\u30b0\u30a4\u30f3\u30e6\u30fc\u30b6\u540d"},
        {"Dlg.LoginPassword",         "\u30ed\u30b0\u30a4\u30f3\u30d1\u30b9\u30ef\u30fc\u30c9"},
        {"Dlg.Command",               "\u30b3\u30de\u30f3\u30c9\u4e00\u89a7"},
        {"Dlg.OK",                    "OK"},
        {"Dlg.Cancel",                "\u30ad\u30e3\u30f3\u30bb\u30eb"},
        {"Dlg.Test",                  "\u30c6\u30b9\u30c8\u5b9f\u884c"},
        {"Dlg.Close",                 "\u9589\u3058\u308b"},
        {"Dlg.Stop",                  "\u4e2d\u65ad"},
        {"Message.LogCollection",     "\u30ed\u30b0\u53d6\u5f97"},
        {"Message.StartTest",         "\u30ed\u30b0\u53d6\u5f97\u30c6\u30b9\u30c8\u3092\u958b\u59cb\u3057\u307e\u3059 ..."},
        {"Message.FinishTest",        "\u30ed\u30b0\u53d6\u5f97\u30c6\u30b9\u30c8\u3092\u7d42\u4e86\u3057\u307e\u3059\u3002"},
        {"Message.StopTest",          "\u30ed\u30b0\u53d6\u5f97\u30c6\u30b9\u30c8\u304c\u4e2d\u65ad\u3055\u308c\u307e\u3057\u305f\u3002"},
    };

    @Override
    public Object[][] getContents()
    {
        // Returns the static table itself, so every caller shares one array.
        return contents;
    }
}
