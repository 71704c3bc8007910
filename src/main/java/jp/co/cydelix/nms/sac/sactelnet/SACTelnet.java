/*
 * Launches an external telnet command for one address. execute rereads the XML settings and splits
 * the configured command line on spaces. Every token exactly equal to "%ip" is replaced with the
 * address, and the tokens are started as a separate process. Failures surface as SACException
 * carrying a message key, never as a false return.
 */
package jp.co.cydelix.nms.sac.sactelnet;

import java.io.IOException;
import java.util.StringTokenizer;

import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * TELNET外部コマンド実行クラス
 */
public class SACTelnet {
    
    String[] com = null;
    Runtime runtime = null;
    SACXMLAccess xmlAccess = null;
    
    static final String IP_STRING = "%ip";
    
    /**
     * コンストラクタ
     */
    public SACTelnet() {
        xmlAccess = new SACXMLAccess();
    }
    
    /**
     * TELNET外部コマンド実行
     * @param ipAddress 接続先IPアドレス
     * @return boolean true:成功（失敗時は例外）
     */
    public boolean execute(String ipAddress) throws SACException {
        String telnetParameters = null;
        xmlAccess.readXML();
        telnetParameters = xmlAccess.getSACTelnetSettingData().getTelnetExternalCommandPath();
        // A null or empty setting is rejected before tokenizing.
        if( telnetParameters == null || telnetParameters.equals("") ) {
            throw new SACException( new SACMsgResEvent( SACMsgResEvent.SACMRE_ERROR, "SACTELNET.Error.PathEmpty", null ) );
        }
        // コマンド発行
        StringTokenizer st = new StringTokenizer( telnetParameters, " " );
        // For example, "telnet %ip 23" becomes three elements with the address in the middle; a
        // token such as "%ip:23" is left unchanged because only exact matches are replaced.
        com = new String[st.countTokens()];
        int paramNum = 0;
        while( st.hasMoreTokens() ) {
            String tokenString = st.nextToken();
            if( tokenString.equals(IP_STRING) ) {
                tokenString = ipAddress;
            }
            com[paramNum] = tokenString;
            paramNum++;
        }
        runtime = Runtime.getRuntime();
        // A setting made only of spaces yields zero tokens and is reported here with the same
        // message key as an empty path.
        if( com == null || com.length <= 0 ) {
            throw new SACException( new SACMsgResEvent( SACMsgResEvent.SACMRE_ERROR, "SACTELNET.Error.PathEmpty", null ) );
        }
        if( runtime == null ) {
            throw new SACException( new SACMsgResEvent( SACMsgResEvent.SACMRE_ERROR, "SACTELNET.Error.Execute", null ) );
        }
        try {
            // The process is started and not waited for, so success here means only that it
            // launched.
            runtime.exec(com);
        }catch(IOException e) {
            throw new SACException( new SACMsgResEvent( SACMsgResEvent.SACMRE_ERROR, "SACTELNET.Error.Execute", null ) );
        }
        return true;
    }
}
