/*
 * Turns an FTP transfer result into one localized message line. getErrorMessage maps the result
 * code to a resource key under Message.Ftp, and uses an unknown-error key for any code without its
 * own case. It then inserts that text into the shared Message.Ftp.MessageBase pattern. The
 * resource bundle is loaded once for the class and read on every call. No other state is kept, so
 * calls may come in any order.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.client.swimftpclient.ISwimFtpResult;
import jp.co.cydelix.nms.client.swimftpclient.SwimFtpResult;

/**
 * FTP転送結果からメッセージを作成するクラス
 *
 */
public class CreateFtpMessage implements ISwimFtpResult {

    /**
     * Loaded once when the class initializes and shared by all instances; every key read in
     * getErrorMessage must exist in it, since ResourceBundle.getString throws
     * MissingResourceException for a missing key.
     */
    static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");
    
    
    /**
     * Despite the name, this also builds the text for SUCCESS; each call formats exactly one code
     * and returns the base pattern with that code's text in place.
     */
    public String getErrorMessage(SwimFtpResult result){
        
        String errorMessage = "";
        // Built before the switch, so the pattern is parsed once per call and wraps whichever text
        // the switch picks.
        MessageFormat mf = new MessageFormat(res.getString("Message.Ftp.MessageBase"));
        // Each named code except SUCCESS reads the key Message.Ftp.Error followed by the
        // constant's own name; SUCCESS reads Message.Ftp.SUCCESS.
        switch(result.getResultCode()){
        case SUCCESS:
            errorMessage = res.getString("Message.Ftp.SUCCESS");
            break;
        case NOT_EXIST_PASSWORD:
            errorMessage = res.getString("Message.Ftp.Error.NOT_EXIST_PASSWORD");
            break;
        case CONNECTION_FAILED:
            errorMessage = res.getString("Message.Ftp.Error.CONNECTION_FAILED");
            break;
        case DISCONNECT_SESSION:
            errorMessage = res.getString("Message.Ftp.Error.DISCONNECT_SESSION");
            break;
        case ALREADY_DISCONNECT_SESSION:
            errorMessage = res.getString("Message.Ftp.Error.ALREADY_DISCONNECT_SESSION");
            break;
        case CONNECTION_TIMEOUT:
            errorMessage = res.getString("Message.Ftp.Error.CONNECTION_TIMEOUT");
            break;
        case NOT_OPENED_LOCAL_FILE:
            errorMessage = res.getString("Message.Ftp.Error.NOT_OPENED_LOCAL_FILE");
            break;
        case NOT_FOUND_LOCAL_FILE:
            errorMessage = res.getString("Message.Ftp.Error.NOT_FOUND_LOCAL_FILE");
            break;
        case NOT_FOUND_REMOTE_FILE:
            errorMessage = res.getString("Message.Ftp.Error.NOT_FOUND_REMOTE_FILE");
            break;
        case INVALID_PORT_NUMBER:
            errorMessage = res.getString("Message.Ftp.Error.INVALID_PORT_NUMBER");
            break;
        case INVALID_TIMEOUT_COUNT:
            errorMessage = res.getString("Message.Ftp.Error.INVALID_TIMEOUT_COUNT");
            break;
        case INVALID_TRANSFER_MODE:
            errorMessage = res.getString("Message.Ftp.Error.INVALID_TRANSFER_MODE");
            break;
        case NULL_OBJECT:
            errorMessage = res.getString("Message.Ftp.Error.NULL_OBJECT");
            break;
        case UNKNOWN_HOST:
            errorMessage = res.getString("Message.Ftp.Error.UNKNOWN_HOST");
            break;
        case NOT_IMPLEMENTED_COMMAND:
            errorMessage = res.getString("Message.Ftp.Error.NOT_IMPLEMENTED_COMMAND");
            break;
        case CANNOT_OPEN_DATA_CONNECTION:
            errorMessage = res.getString("Message.Ftp.Error.CANNOT_OPEN_DATA_CONNECTION");
            break;
        case REQUEST_FILE_ACTION_NOT_TAKEN:
            errorMessage = res.getString("Message.Ftp.Error.REQUEST_FILE_ACTION_NOT_TAKEN");
            break;
        case LOCAL_ERROR:
            errorMessage = res.getString("Message.Ftp.Error.LOCAL_ERROR");
            break;
        case REQUESTED_ACTION_NOT_TAKEN:
            errorMessage = res.getString("Message.Ftp.Error.REQUESTED_ACTION_NOT_TAKEN");
            break;
        case UNRECOGNIZED_COMMAND:
            errorMessage = res.getString("Message.Ftp.Error.UNRECOGNIZED_COMMAND");
            break;
        case INVALID_PARAMETER:
            errorMessage = res.getString("Message.Ftp.Error.INVALID_PARAMETER");
            break;
        case BAD_SEQUENCE_OF_COMMAND:
            errorMessage = res.getString("Message.Ftp.Error.BAD_SEQUENCE_OF_COMMAND");
            break;
        case NOT_IMPLEMENTED_PARAMETER:
            errorMessage = res.getString("Message.Ftp.Error.NOT_IMPLEMENTED_PARAMETER");
            break;
        case LOGIN_FAILED:
            errorMessage = res.getString("Message.Ftp.Error.LOGIN_FAILED");
            break;
        case NEED_ACCOUNT_FOR_STORING_FILES:
            errorMessage = res.getString("Message.Ftp.Error.NEED_ACCOUNT_FOR_STORING_FILES");
            break;
        case PAGE_TYPE_UNKNOWN:
            errorMessage = res.getString("Message.Ftp.Error.PAGE_TYPE_UNKNOWN");
            break;
        case REQUEST_ACTION_ABORTED:
            errorMessage = res.getString("Message.Ftp.Error.REQUEST_ACTION_ABORTED");
            break;
        // A code without its own case gets the generic unknown-error text rather than the empty
        // initial value.
        default:
            errorMessage = res.getString("Message.Ftp.Error.UNKNOWN_ERROR");
            break;
            
        }
        // The text is passed as argument 0. For LOGIN_FAILED, the text under
        // Message.Ftp.Error.LOGIN_FAILED replaces {0} in the base pattern, and the inserted text
        // is not parsed for quotes or braces.
        Object[] obj = {errorMessage};
        return mf.format(obj);
    }
}
