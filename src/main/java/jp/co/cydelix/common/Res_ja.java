/*
 * Japanese-locale bundle that ResourceBundle picks when the default locale is Japanese. It extends
 * ListResourceBundle directly, not Res, so it carries its own text for every key, written as
 * Unicode escapes. Placeholders such as {0} sit in the same keys as in Res, so callers fill them
 * the same way.
 */
package jp.co.cydelix.common;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle
{

    /**
     * Holds the same 19 keys as Res. Its TimeSpanFormat pattern uses single m and s, so minutes
     * and seconds are not zero-padded, unlike mm:ss in Res. The Yes and No captions end in a
     * parenthesised ampersand letter.
     */
    static final Object[][] contents = {
      {"Message.WriteFailed",
       "\u30D5\u30A1\u30A4\u30EB\u300C{0}\u300D\u3078\u306E\u66F8\u304D\u8FBC\u307F\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"},
      {"Message.FileExist",
       "\u30D5\u30A1\u30A4\u30EB\u300C{0}\u300D\u306F\u3001\u65E2\u306B\u5B58\u5728\u3057\u307E\u3059\u3002\u4E0A\u66F8\u304D\u3057\u3066\u3082\u3088\u308D\u3057\u3044\u3067\u3059\u304B\uFF1F"},
      {"TimeSpanFormat.DefaultPattern",
       "d '\u65E5' H '\u6642\u9593' m '\u5206' s '\u79D2' SSS"},
      {"MenuItemFormat.DefaultPattern",
       "{0} {1}"},
      {"AboutBox.VersionInfo",
       "{0} \u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u60C5\u5831"},
      {"AboutBoxBeanInfo.ImageName.ShortDescription",
       "\u30A4\u30E1\u30FC\u30B8\u540D"},
      {"AboutBoxBeanInfo.ImageName.DisplayName",
       "\u8868\u793A\u3057\u305F\u3044\u30A4\u30E1\u30FC\u30B8\u30D5\u30A1\u30A4\u30EB\u306E\u6307\u5B9A"},
      {"AboutBoxBeanInfo.Description.ShortDescription",
       "\u8AAC\u660E"},
      {"AboutBoxBeanInfo.Description.DisplayName",
       "\u8868\u793A\u3057\u305F\u3044\u8AAC\u660E\u306E\u6307\u5B9A"},
      {"AboutBoxBeanInfo.ApplicationName.ShortDescription",
       "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u540D"},
      {"AboutBoxBeanInfo.ApplicationName.DisplayName",
       "\u8868\u793A\u3057\u305F\u3044\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u540D\u306E\u6307\u5B9A"},
      {"AboutBoxBeanInfo.VersionNumber.ShortDescription",
       "\u30D0\u30FC\u30B8\u30E7\u30F3\u756A\u53F7"},
      {"AboutBoxBeanInfo.VersionNumber.DisplayName",
       "\u8868\u793A\u3057\u305F\u3044\u30D0\u30FC\u30B8\u30E7\u30F3\u756A\u53F7\u306E\u6307\u5B9A"},
      {"AboutBoxBeanInfo.CopyrightYear.ShortDescription",
       "\u30B3\u30D4\u30FC\u30E9\u30A4\u30C8\u5E74"},
      {"AboutBoxBeanInfo.CopyrightYear.DisplayName",
       "\u8868\u793A\u3057\u305F\u3044\u30B3\u30D4\u30FC\u30E9\u30A4\u30C8\u5E74\u306E\u6307\u5B9A"},
      {"AtkkMessage.Button.OK",
       "OK"},
      {"AtkkMessage.Button.Yes",
       "\u306F\u3044(&Y)"},
      {"AtkkMessage.Button.No",
       "\u3044\u3044\u3048(&N)"},
      {"AtkkMessage.Button.Cancel",
       "\u30AD\u30E3\u30F3\u30BB\u30EB"}
    };

    /**
     * Returns the shared array, which ListResourceBundle reads to answer key lookups for this
     * locale.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
