/*
 * Default bundle holding the English texts that the package looks up by key. These cover file
 * messages, the TimeSpanFormat default pattern, menu item and about box formats, about box bean
 * property texts and the message dialog button captions. Locale bundles such as Res_ja supply the
 * same keys, and ResourceBundle falls back to these entries when a locale bundle lacks a key.
 */
package jp.co.cydelix.common;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
    /**
     * Yes and No carry an ampersand and reach buttons through setTextAndMnemonic in MessageDialog,
     * while OK and Cancel are set as plain text.
     */
    static final Object[][] contents = {
        // Error Messages
        {"Message.WriteFailed",                         "Write failed to file {0}."},
        {"Message.FileExist",                           "File {0} already exists. Overwrite it ?"},

        // TimeSpanFormat
        {"TimeSpanFormat.DefaultPattern",               "d 'days' H:mm:ss SSS"},

        // MenuItemFormat
        {"MenuItemFormat.DefaultPattern",               "{0} {1}"},

        // About Box
          {"AboutBox.VersionInfo",                        "About {0}"},
          // AboutBoxBeanInfo
          {"AboutBoxBeanInfo.ImageName.ShortDescription",           "ImageName"},
          {"AboutBoxBeanInfo.ImageName.DisplayName",                "Designation of the image file that wants to display"},
          {"AboutBoxBeanInfo.Description.ShortDescription",         "Description"},
          {"AboutBoxBeanInfo.Description.DisplayName",              "Designation of the explanation that wants to display"},
          {"AboutBoxBeanInfo.ApplicationName.ShortDescription",     "ApplicationName"},
          {"AboutBoxBeanInfo.ApplicationName.DisplayName",          "Designation of the application name that wants to display"},
          {"AboutBoxBeanInfo.VersionNumber.ShortDescription",       "VersionNumber"},
          {"AboutBoxBeanInfo.VersionNumber.DisplayName",            "Designation of the version number that wants to display"},
          {"AboutBoxBeanInfo.CopyrightYear.ShortDescription",       "CopyrightYear"},
          {"AboutBoxBeanInfo.CopyrightYear.DisplayName",            "Designation in the copylight year that wants to display"},

        // Message Dialog
        {"AtkkMessage.Button.OK",                       "OK"},
        {"AtkkMessage.Button.Yes",                      "&Yes"},
        {"AtkkMessage.Button.No",                       "&No"},
        {"AtkkMessage.Button.Cancel",                   "Cancel"},
    };

    /**
     * Returns the shared array, which ListResourceBundle reads to build its key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }
}
