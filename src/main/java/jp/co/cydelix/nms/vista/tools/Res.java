/*
 * Supplies the English text for the server IP address change tool as a fixed key-to-text table
 * that ResourceBundle lookups read, and ServerIpAddressChangerFrame loads it by class name to get
 * its window title. Keys share a prefix per area: SrvIpCh for the change panel's labels, prompts,
 * results and validation messages, Main for the frame, and Btn for common buttons. Texts that
 * start with <html> render as HTML when shown in a Swing label or button, so their breaks are
 * <br/> tags, while the plain result texts break with LS and a doubled LS leaves one blank line.
 * Limits such as 65535 are literal parts of the text, so changing a limit means editing the text
 * here and in Res_ja.
 */
package jp.co.cydelix.nms.vista.tools;

import java.util.ListResourceBundle;

/**
 * Default English bundle. getBundle falls back to it when no locale-specific class matches a
 * requested key or locale.
 */
public class Res extends ListResourceBundle {
    
    /**
     * Multi-line messages are joined with the platform separator, "\r\n" on Windows and "\n"
     * elsewhere.
     */
    private static final String LS = System.lineSeparator();
    
    /**
     * Each entry is a {key, text} pair. Res_ja must carry the same keys, and a key missing there
     * shows this English text instead. The 253-character figure in InvalidFqdnLength matches the
     * maximum text length of a DNS name.
     */
    static final Object[][] contents = {
        {
            "SrvIpCh.Title",
            "Server IP address change"
        },
        {
            "SrvIpCh.InfoLabel",
            "<html>Select from the following IP address for AT-Vista Manager EX server.<br/>* After this operation, wireless APs will leave from AT-AWC Plug-in and will be managed again.<br/><br/></html>"
        },
        {
            "SrvIpCh.InfoLabelForVista",
            "<html>Select from the following IP address for AT-Vista Manager EX server.<br/></html>"
        },
        {
            "SrvIpCh.InfoLabelForSdf",
            "<html>Select from the following IP address for AWC-Sky Defender URL.<br/>* IP address or FQDN can be set manually.<br/>* Please disable and enable Device Collection Mode if Device Collection Mode is enabled.<br/></html>"
        },
        {
            "SrvIpCh.ManualInput",
            "Manual Input"
        },
        {
            "SrvIpCh.Confirm",
            "Are you sure you want to change IP address?"
        },
        {
            "SrvIpCh.Reconfirm",
            "Are you sure you really want to change IP address?"
        },
        {
            "SrvIpCh.Fin",
            "IP address change completed." + LS
                + "Please stop and restart AWC Plug-in server from the Start menu if AWC Plug-in is installed."
        },
        {
            "SrvIpCh.FinForVista",
            "IP address change completed." + LS
                + "Please stop and restart AT-Vista Manager EX server from the Start menu."
        },
        {
            "SrvIpCh.FinForSdf",
            "Changing URL of AWC-Sky Defender is completed." + LS + LS
                + "Please disable and enable Device Collection Mode if Device Collection Mode is enabled."
        },
        {
            "SrvIpCh.FinConnectionErrorForSdf",
            "Changing URL of AWC-Sky Defender is completed. Re-registration to AWC Plug-in is failed." + LS + LS
                + "Please re-register AWC-Sky Defender to AWC Plug-in when AWC Plug-in is running." + LS
                + "Please disable and enable Device Collection Mode if Device Collection Mode is enabled."
        },
        {
            "SrvIpCh.FinProxyErrorForSdf",
            "Changing URL of AWC-Sky Defender is completed. Re-registration to AWC Plug-in is failed." + LS + LS
                + "Please re-register AWC-Sky Defender to AWC Plug-in when the proxy server is not used for localhost." + LS
                + "Please disable and enable Device Collection Mode if Device Collection Mode is enabled."
        },
        {
            "SrvIpCh.FinErrorForSdf",
            "Changing URL of AWC-Sky Defender is completed. Re-registration to AWC Plug-in is failed."
        },
        {
            "SrvIpCh.FinErr",
            "Could not change IP address."
        },
        {
            "SrvIpCh.Btn",
            "Change"
        },
        {
            "SrvIpCh.FailedToGetIp",
            "Could not retrieve IP address list."
        },
        {
            "SrvIpCh.InvalidIpOrFqdn",
            "Invalid format as IP address(v4) or FQDN."
        },
        {
            "SrvIpCh.InvalidFqdnLength",
            "Please input 253 characters or less."
        },
        {
            "SrvIpCh.EmptyIpOrFqdn",
            "Empty IP address or FQDN."
        },
        {
            "SrvIpCh.DifferentPassword",
            "The passwords do not match."
        },
        {
            "SrvIpCh.HalfWidthAlphanumeric",
            "Please input the password in half-width alphanumeric characters."
        },
        {
            "SrvIpCh.ConfirmNoPassword",
            "No password is set. Are you sure?"
        },
        {
            "SrvIpCh.Over0xffff",
            "Please input the comment in 65535 characters or less."
        },
        {
            "SrvIpCh.NoSavePath",
            "Please specify the save destination."
        },

        {
            "Main.Title",
            "Server IP address change"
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
            "Close"
        }

    };

    /**
     * Returns the shared static array itself, not a copy, so changing an element would change the
     * text for every later lookup.
     */
    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this when it first needs a value and builds its key lookup from
        // the rows, taking element 0 as the key and element 1 as the value. A row with a null key
        // or value makes that build throw NullPointerException, and when two rows share a key, the
        // later row's text is the one found. A getString call for a key that is absent from every
        // bundle in the chain throws MissingResourceException, so a misspelled key fails loudly
        // instead of giving empty text.
        return contents;
    }
}
