/*
 * Default English messages, used when no locale-specific bundle such as Res_ja matches. Its keys
 * must match those in Res_ja, since DiskSpace and SACSendMail look them up by name.
 */
package jp.co.cydelix.nms.sac.diskspace;

import java.util.ListResourceBundle;

/**
 * リソースを保持するクラスです。
 */
public class Res extends ListResourceBundle {

    /**
     * The {0} placeholders are filled by MessageFormat: the title with the application name, and
     * SendMailFailed.File with one of the two file-error texts.
     */
    static final Object[][] contents = {
    	  {"Window.Title", "{0}"},
    	  {"Message.DiskWarning", "Disk capacity was less than warning capacity."},
    	  {"Message.DiskStop", "Disk capacity was less than stop capacity."},
    	  {"Message.CheckDiskFreeSpaceError", "The check of disk capacity went wrong."},
    	  {"Message.SendMailFailed", "Transmission of mail went wrong."},
    	  {"Message.SendMailFailed.File", "Transmission of mail went wrong.({0})."},
    	  {"Message.SendMailFailed.FileNotFound", "The specified file was not found."},
    	  {"Message.SendMailFailed.ReadFileError", "Reading of the specified file went wrong."},
        {"Message.RuntimeError1", "Starting of an external command went wrong. (Warning)"},
        {"Message.RuntimeError2", "Starting of an external command went wrong. (Stop)"}
    };
   
    public Object[][] getContents(){
        return contents;
    }
}
