/*
 * Supplies the English text for the TFTP server form, its dialogs and its log messages as
 * key/value pairs. ResourceBundle.getBundle serves them for the base name ending in Res when no
 * more specific locale bundle matches.
 */
package jp.co.cydelix.nms.sac.server.tftp;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {

    /**
     * Platform line separator, spliced into the two-line messages so the dialog text breaks where
     * the host expects.
     */
    private static final String LS = System.getProperty("line.separator"); 

    /**
     * Each row is {key, text}, and the keys must match the getString calls in the manager and
     * panel. In UnknownOS, MessageFormat fills the {0} placeholder with the application name.
     */
    static final Object[][] contents= new String[][] {
        {"SACTFTP.Title", "TFTP Server"},
        {"SACTFTP.TFTP", "TFTP"},
        {"SACTFTP.Label.Port", "Port:"},
        {"SACTFTP.Label.Timeout", "Timeout:"},
        {"SACTFTP.Label.RootDir", "Root Directory:"},
        {"SACTFTP.ButtonLabel.Reference", "Reference..."},
        {"SACTFTP.MakeRootDir", "Create a new directory."},
        {"SACTFTP.CreateNewDir", 
        	"The inputted directory does not exist."
        		+ Res.LS
        		+  "Is a new directory created?"},
        {"SACTFTP.CreateDirDialog", "Creation of a new directory"},
        {"SACTFTP.CreateDirErrorDialogTitle", "TFTP Server"},
        {"SACTFTP.Error.CreateNewDir", "Creation of a directory went wrong."},
        {"SACTFTP.Error.UnknownOS", 
        	"OS which is not supported by {0} was detected."
        		+ Res.LS
        		+"Operation to a TFTP server was not able to be performed."},
        {"SACTFTP.Success.Start", "TFTP server: It was started successfully."},
        {"SACTFTP.Success.Shutdown", "TFTP server: It was ended successfully."},
        {"SACTFTP.Error.Start", "TFTP server: The error occurred at the time of starting."},
        {"SACTFTP.Error.Shutdown", "TFTP server: The error occurred at the time of an end."},
        };

    /**
     * ListResourceBundle builds its key lookup from the array returned here.
     */
    public Object[][] getContents() {
        return contents;
    }

}
