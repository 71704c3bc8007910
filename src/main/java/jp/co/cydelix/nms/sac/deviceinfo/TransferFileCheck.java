/*
 * Decides whether a file name may be transferred by loading exclusion regex patterns from the XML
 * settings on each call and rejecting any name that one of them matches.
 */
package jp.co.cydelix.nms.sac.deviceinfo;

import java.util.ArrayList;

import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * 転送ファイルチェッククラス
 */
public class TransferFileCheck {

    /**
     * 転送対象ファイル名判定
     * @param transferFileName 転送ファイル名
     * @return トランスファーOK:true/NG:false
     */
    public boolean canTransferFileName(String transferFileName) {
        // An empty pattern list leaves this true, so every name is allowed.
        boolean canTransfer = true;
        try {
            SACXMLAccess sacXML = new SACXMLAccess();
            sacXML.readXML();
            ArrayList<String> regexList = sacXML.getExclusionFileRegEx();
            for ( int i = 0; i < regexList.size(); i++ ) {
                // String.matches needs the whole name to fit the pattern: ".*\.tmp" rejects
                // "a.tmp", but "tmp" does not.
                if (transferFileName.matches(regexList.get(i))) {
                    canTransfer = false;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a read error, a bad regex or a null name, denies the transfer.
            canTransfer = false;
        }

        return canTransfer;
    }
}
