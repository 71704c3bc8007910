/*
 * Runs device operations over HTTP. Each public operation takes a request template from the
 * command group definition and fills in login, timeout and port from the login and connection
 * definitions. It then puts the device address into the URL, sends the request through
 * HttpOperation and hands the response bytes to the HTML parser chosen at construction. The parser
 * is picked once in the constructor from the parse type in the definition's HttpInfo; for the
 * Ar260sv2 parser an error request template is prepared the same way. The two upload operations
 * also check the file name, put the file path into the MIME parts and, after a successful parse,
 * wait for a configured time inside a synchronized method. Every operation turns an HttpException
 * into a FAILURE result carrying its message and code, and any other exception into a bare
 * FAILURE.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.HttpHeaderData;
import jp.co.cydelix.nms.sac.common.cgdefine.HttpInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.MimeData;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.TransferFileCheck;

/**
 * HTTPコマンドを組合せ、一連のタスクを行う処理
 */
public class HttpClientTaskOperation extends TaskOperation {

    /** HOST置換用文字列 */
    private final static String REGEX_HOST = "\\$HOST";

    /** ファイルパス置換用文字列 */
    private final static String FILEPATH = "$FILEPATH";
    
    /** メッセージリソース */
    private static ResourceBundle msgres = jp.co.cydelix.nms.sac.msgres.Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res_ja");
    
    /** コマンド情報定義 */
    CommandGroupBase cgBase;
    
    /** エラー判定用HTMLパーサ */
    IHtmlParser htmlParser;

    /** IPアドレス */
    String ipAddress;

    /** コネクションパラメータ定義情報 */
    SACConnectionDefine connectionDefine;

    /** 機器のログイン情報 */
    SACLoginDefine loginDefine;
    
    /**
     * コンストラクタ
     * @param ipAddress IPアドレス
     * @param cgBase コマンド情報定義
     * @param connectionDefine コネクションパラメータ定義情報
     * @param loginDefine 機器のログイン情報
     */
    public HttpClientTaskOperation(String ipAddress, CommandGroupBase cgBase, SACConnectionDefine connectionDefine, SACLoginDefine loginDefine) {
        // The fields must be assigned before setHtmlParse runs, because preparing the error
        // request reads loginDefine and connectionDefine through setMandatoryConfiguration, and
        // ipAddress through ReplaceHost.
        this.ipAddress = ipAddress;
        this.cgBase = cgBase;
        this.connectionDefine = connectionDefine;
        this.loginDefine = loginDefine;
        // htmlParser is chosen here once, and every operation below hands its response bytes to
        // it.
        setHtmlParse(cgBase.getHttpInfo());
    }

    @Override
    public CommunicationResult getBeforeAfterLog() {
        try {
            // Steps run on the object returned by clone() of the before/after log template.
            // setMandatoryConfiguration must run before ReplaceHost, since ReplaceHost reads the
            // port that setMandatoryConfiguration writes into the header.
            HttpHeaderData httpHeader = (HttpHeaderData)cgBase.getCGOperationInfo().getBeforeLogInfo().getHttpHeaderData().clone();
            setMandatoryConfiguration(httpHeader);
            ReplaceHost(httpHeader);
            HttpOperation bean = new HttpOperation(httpHeader);
            byte[] htmlSrc = bean.execute();
            return htmlParser.beforeAfterLogParse(htmlSrc);
        }
        catch (HttpException e) {
            // An HttpException from HttpOperation.execute carries a message chosen from the HTTP
            // message resource and an error code, which is 0 when the cause was not a TelteTix
            // exception; both go into the result, the code as text.
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, e.getMessage(), String.valueOf(e.getCode()));
        }
        catch (Exception e) {
        	// Any other exception, including one thrown inside the parser, yields a FAILURE result
        	// with no message or code.
        	return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
        }
    }

    @Override
    public CommunicationResult getFirmwareVersion() {
        try {
            HttpHeaderData httpHeader = (HttpHeaderData)cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo().getHttpHeaderData().clone();
            setMandatoryConfiguration(httpHeader);
            ReplaceHost(httpHeader);
            HttpOperation bean = new HttpOperation(httpHeader);
            byte[] htmlSrc = bean.execute();
            // Same request path as getBeforeAfterLog, using the file version command template;
            // judging the response is left to checkVersionParse.
            return htmlParser.checkVersionParse(htmlSrc);
        }
        catch (HttpException e) {
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, e.getMessage(), String.valueOf(e.getCode()));
        }
        catch (Exception e) {
        	return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
        }
    }

    @Override
    public CommunicationResult getConfig() {
        try {
            HttpHeaderData httpHeader = (HttpHeaderData)cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getHttpHeaderData().clone();
            setMandatoryConfiguration(httpHeader);
            ReplaceHost(httpHeader);
            HttpOperation bean = new HttpOperation(httpHeader);
            byte[] configData = bean.execute();
            // The knowledge string from the backup command definition is passed with the raw
            // configuration bytes to backupConfigParse, which decides the result.
            String knowledgeString = cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getKnowledgeConfigString();
            return htmlParser.backupConfigParse(configData, knowledgeString);
        }
        catch (HttpException e) {
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, e.getMessage(), String.valueOf(e.getCode()));
        }
        catch (Exception e) {
        	return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
        }
    }

    @Override
    public synchronized CommunicationResult uploadFirmwareFile(String filePath) {
        try {
            
            // 名称チェック
            File file = new File(filePath);
            // Only the last path element is checked, for example "/work/fw.bin" gives "fw.bin". A
            // rejected name returns FAILURE with the Engine.CannotTranferFile message formatted
            // with that name, before any request is built.
            String fileName = file.getName();
            TransferFileCheck transferCheck = new TransferFileCheck();
            if(!transferCheck.canTransferFileName(fileName)) {
                MessageFormat fmt = new MessageFormat(msgres.getString("Engine.CannotTranferFile"));
                Object[] obj = {fileName};
                return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, fmt.format(obj));
            }
            
            HttpHeaderData httpHeader = (HttpHeaderData)cgBase.getCGOperationInfo().getTransferFilesInfo().getFirmHttpHeaderData().clone();
            setMandatoryConfiguration(httpHeader);
            ReplaceHost(httpHeader);
            // Each MIME value that contains $FILEPATH is replaced by filePath, so the upload part
            // names the file given by the caller.
            ReplaceMime(httpHeader.getMimeDataList(), filePath);
            HttpOperation bean = new HttpOperation(httpHeader);
            byte[] htmlSrc = bean.execute();
            CommunicationResult ret = htmlParser.uploadFirmwareFileParse(htmlSrc);
            // The pause follows only a successful parse; any other judgement is returned at once.
            if (ret.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                try {
                    // Object.wait counts in milliseconds; a wait time of 0 would block until
                    // notify is called on this instance.
                    wait(cgBase.getCGOperationInfo().getTransferFilesInfo().getFirmWaittime());
                }
                catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see it; the parsed
                    // result is returned unchanged.
                    Thread.currentThread().interrupt();
                }
            }
            return ret;
        }
        catch (HttpException e) {
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, e.getMessage(), String.valueOf(e.getCode()));
        }
        catch (Exception e) {
        	return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
        }
    }

    @Override
    public synchronized CommunicationResult uploadConfigFile(String filePath) {
        try {
            // 名称チェック
            File file = new File(filePath);
            String fileName = file.getName();
            TransferFileCheck transferCheck = new TransferFileCheck();
            if(!transferCheck.canTransferFileName(fileName)) {
                MessageFormat fmt = new MessageFormat(msgres.getString("Engine.CannotTranferFile"));
                Object[] obj = {fileName};
                return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, fmt.format(obj));
            }
            
            // Mirrors uploadFirmwareFile, with the configuration template, uploadConfigFileParse
            // and the configuration wait time in its place.
            HttpHeaderData httpHeader = (HttpHeaderData)cgBase.getCGOperationInfo().getTransferFilesInfo().getConfigHttpHeaderData().clone();
            setMandatoryConfiguration(httpHeader);
            ReplaceHost(httpHeader);
            ReplaceMime(httpHeader.getMimeDataList(), filePath);
            HttpOperation bean = new HttpOperation(httpHeader);
            byte[] htmlSrc = bean.execute();
            CommunicationResult ret = htmlParser.uploadConfigFileParse(htmlSrc);
            if (ret.getResult() == CommunicationResult.JUDGMENT.SUCCESS) {
                try {
                    wait(cgBase.getCGOperationInfo().getTransferFilesInfo().getConfigWaittime());
                }
                catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return ret;
        }
        catch (HttpException e) {
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, e.getMessage(), String.valueOf(e.getCode()));
        }
        catch (Exception e) {
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
        }
    }

    @Override
    public CommunicationResult reboot() {
        try {
            // Reboot sends its own template and leaves the judgement to rebootParse; unlike the
            // uploads, no wait follows.
            HttpHeaderData httpHeader = (HttpHeaderData)cgBase.getCGOperationInfo().getRebootInfo().getHttpHeaderData().clone();
            setMandatoryConfiguration(httpHeader);
            ReplaceHost(httpHeader);
            HttpOperation bean = new HttpOperation(httpHeader);
            byte[] htmlSrc = bean.execute();
            return htmlParser.rebootParse(htmlSrc);
        }
        catch (HttpException e) {
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, e.getMessage(), String.valueOf(e.getCode()));
        }
        catch (Exception e) {
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
        }
    }

    @Override
    public CommunicationResult getSysName() {
        try {
            // Same single-request path, using the system name template and getSysNameParse.
            HttpHeaderData httpHeader = (HttpHeaderData)cgBase.getCGOperationInfo().getSysNameInfo().getHttpHeaderData().clone();
            setMandatoryConfiguration(httpHeader);
            ReplaceHost(httpHeader);
            HttpOperation bean = new HttpOperation(httpHeader);
            byte[] htmlSrc = bean.execute();
            return htmlParser.getSysNameParse(htmlSrc);
        }
        catch (HttpException e) {
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, e.getMessage(), String.valueOf(e.getCode()));
        }
        catch (Exception e) {
            return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
        }
    }
    

    /**
     * HttpHeaderDataに必須設定パラメータを設定する
     * @param httpHeader HTTPのヘッダ情報
     */
    private void setMandatoryConfiguration(HttpHeaderData httpHeader) {
        // Copies the HTTP user name and password from the login definition, and the timeout and
        // port from the connection definition, overwriting what the template held; ReplaceHost
        // later depends on the port set here.
        String userName = loginDefine.getHttpLoginUserName();
        String password = loginDefine.getHttpLoginPassword();
        int timeout = connectionDefine.getHttpTimeout();
        int port = connectionDefine.getHttpPort();
        
        httpHeader.setUserName(userName);
        httpHeader.setPassword(password);
        httpHeader.setTimeout(timeout);
        httpHeader.setPort(port);
    }
    
    /**
     * HTML解析種別に応じたHTMLパーサを設定する
     * @param httpInfo HTTP情報
     */
    private void setHtmlParse(HttpInfo httpInfo) {
        // Type ATTQ24XX gets a parser built without arguments. AR260SV2 and every other value,
        // including null, get the Ar260sv2 parser with a prepared error request.
        HttpInfo.HTML_PARSE_TYPE type = httpInfo.getHtmlParseType();
        try {
	        if(type == HttpInfo.HTML_PARSE_TYPE.AR260SV2) {
	            HttpHeaderData errorHttpHeader;
	            // The error request template is cloned and given credentials, port and host
	            // exactly as an operation request is, before the parser receives it.
	            errorHttpHeader = (HttpHeaderData)httpInfo.getErrorHttpHeader().clone();
	            setMandatoryConfiguration(errorHttpHeader);
	            ReplaceHost(errorHttpHeader);
	            htmlParser = new Ar260sv2HtmlParser(errorHttpHeader);
	        }
	        else if(type == HttpInfo.HTML_PARSE_TYPE.ATTQ24XX) {
	            htmlParser = new AtTq24xxHtmlParser();
	        }
	        else {
		        HttpHeaderData errorHttpHeader;
		        errorHttpHeader = (HttpHeaderData)httpInfo.getErrorHttpHeader().clone();
	            setMandatoryConfiguration(errorHttpHeader);
		        ReplaceHost(errorHttpHeader);
		        htmlParser = new Ar260sv2HtmlParser(errorHttpHeader);
	        }
        }
        catch(Exception e) {
        	// 例外は無視する
        }
    }
    
    /**
     * URL内のHOST部文字列を置換する 
     */
    private void ReplaceHost(HttpHeaderData httpHeader) {
        // A null URL is left as it is.
        String baseStr = httpHeader.getUrl();
        if(baseStr != null) {
            String host = ipAddress;
            if(httpHeader.getPort() != 80) {
                host = host + ":" + String.valueOf(httpHeader.getPort());
            }
            // Every occurrence of $HOST is replaced; REGEX_HOST escapes the dollar, which
            // replaceAll would otherwise read as an end anchor.
            String replacedString = baseStr.replaceAll(REGEX_HOST, host);
            httpHeader.setUrl(replacedString);
        }
    }

    /**
     * MIMEデータ内のファイルパス部をファイルパスに置換する 
     */
    private void ReplaceMime(List<MimeData> mimeList, String filePath) {
        // A null MIME list leaves nothing to replace.
        if(mimeList != null) {
            Iterator<MimeData> it = mimeList.iterator();
            while(it.hasNext()) {
                MimeData mime = it.next();
                String baseStr = mime.getValue();
                if(baseStr != null) {
                    // The whole value is replaced, not just the token: both "$FILEPATH" and
                    // "x$FILEPATHy" become filePath. FILEPATH is matched with indexOf, so it needs
                    // no regex escaping.
                    if (baseStr.indexOf(FILEPATH) != -1) {
                        mime.setValue(filePath);
                    }
                }
            }
        }
    }
}
