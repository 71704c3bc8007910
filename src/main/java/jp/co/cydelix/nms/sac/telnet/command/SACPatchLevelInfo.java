package jp.co.cydelix.nms.sac.telnet.command;

import java.util.ResourceBundle;

public class SACPatchLevelInfo  {
    private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");

    /** Patch level */
    int patchNumber = 0;

    public SACPatchLevelInfo ()
    {

    }

    /**
     * Reads the patch level from a patch file name.
     * @param patchName java.lang.String
     * @return boolean
     */
    public boolean createPatchNumber(String patchName){

        // The number lies between the hyphen and the first dot
        String version = patchName.substring(0, patchName.indexOf(res.getString("string.dot")));
        // Keeps the text after the first hyphen; with no hyphen the whole prefix stays. Example:
        // "p-12.bin" gives "p-12", then "12".
        version = version.substring(version.indexOf(res.getString("string.hyphen")) + 1, version.length());

        // Throws on non-numeric text, so true is the only return value.
        patchNumber = Integer.parseInt(version);

        return true;
    }

    public int getPatchlevel(){
        return patchNumber;
    }

    public void setPatchlevel(int patchNumber){
        this.patchNumber = patchNumber;
    }

}
