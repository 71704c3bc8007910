/*
 * Executes one HTTP request described by an HttpHeaderData and returns the response body as bytes.
 * execute uses the TelteTix Webupload component for a POST with MIME parts and the Http component
 * otherwise. It configures that component from the header data, registers a listener and starts
 * the request. The listener's transfer callback appends each received chunk to the content field,
 * and the GET, POST and upload paths return its bytes once the library call returns. Failures are
 * rethrown as HttpException with a code and a message picked from the message resource by matching
 * the library's error text.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

import teltetix.Http;
import teltetix.HttpConnectedEvent;
import teltetix.HttpConnectionStatusEvent;
import teltetix.HttpDisconnectedEvent;
import teltetix.HttpEndTransferEvent;
import teltetix.HttpErrorEvent;
import teltetix.HttpEventListener;
import teltetix.HttpHeaderEvent;
import teltetix.HttpRedirectEvent;
import teltetix.HttpSetCookieEvent;
import teltetix.HttpStartTransferEvent;
import teltetix.HttpStatusEvent;
import teltetix.HttpTransferEvent;
import teltetix.TelteTixException;
import teltetix.Webupload;
import teltetix.WebuploadConnectedEvent;
import teltetix.WebuploadConnectionStatusEvent;
import teltetix.WebuploadDisconnectedEvent;
import teltetix.WebuploadEndTransferEvent;
import teltetix.WebuploadErrorEvent;
import teltetix.WebuploadEventListener;
import teltetix.WebuploadHeaderEvent;
import teltetix.WebuploadRedirectEvent;
import teltetix.WebuploadSetCookieEvent;
import teltetix.WebuploadStartTransferEvent;
import teltetix.WebuploadStatusEvent;
import teltetix.WebuploadTransferEvent;
import teltetix.WebuploadUploadProgressEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import jp.co.cydelix.nms.sac.common.cgdefine.CookieData;
import jp.co.cydelix.nms.sac.common.cgdefine.HttpHeaderData;
import jp.co.cydelix.nms.sac.common.cgdefine.MimeData;

/**
 * HTTPコマンドの実行を行う
 */
public class HttpOperation {

    /** HTTP設定パラメータ */
    HttpHeaderData httpHeader;

    /** 通信結果 */
    ByteArrayOutputStream content = new ByteArrayOutputStream();

    /** HTTP用メッセージリソース */
    static ResourceBundle res = jp.co.cydelix.nms.sac.engine.http.Res.getBundle(HttpUtility.ERROR_RESOURCE);

    /**
     * コンストラクタ
     * @param httpHeaderData HTTP設定パラメータ
     */
    public HttpOperation(HttpHeaderData httpHeaderData) {
        // The header data is used as given; in this document HttpClientTaskOperation fills in
        // credentials, port and host before passing it here.
        this.httpHeader = httpHeaderData;
    }
    
    /**
     * HTTP通信処理を実行する
     * @return 処理結果（処理成功時のみ返す）
     * @throws HttpException エラーが発生した場合の処理
     */
    public byte[] execute() throws HttpException {
        Http bean = null;
        try {
            
            byte[] ret;
            // The upload path needs both a non-empty MIME list and POST. A GET with MIME parts, or
            // a POST with an empty or null list, goes through the plain Http component, and no
            // MIME parts are sent.
            if(httpHeader.getMimeDataList() != null && httpHeader.getMimeDataList().size() > 0 && httpHeader.getMethod().equals(HttpHeaderData.REQUEST_METHOD.POST)) {
                // ファイルUPL処理
                ret = postFile();
            }
            else {
                // Settings are applied in order: user, password, timeout, URL and port first, then
                // optional headers and cookies, then the request itself.
                bean = new Http();
                
                // 必須パラメータの設定
                setMandatoryConfiguration(bean);
                
                // 任意パラメータの設定
                setOptionalConfiguration(bean);
                
                // POST・GETの実行
                if(httpHeader.getMethod().equals(HttpHeaderData.REQUEST_METHOD.GET)) {
                    ret = get(bean);
                }
                else {
                    // GET is used only for REQUEST_METHOD.GET; any other method value is sent as a
                    // POST.
                    ret = post(bean);
                }
            }
            return ret;
        }
        catch (TelteTixException e) {
            if (bean != null) {
                bean = null;
            }
            // The library's own error code is kept, while its message is replaced by a resource
            // text chosen in getErrorMessage.
            int errCode = e.getCode();
            String errMsg = getErrorMessage(e.getMessage());
            throw new HttpException(errCode, errMsg);
        }
        catch (Exception ee) {
            if (bean != null) {
                bean = null;
            }
            // Exceptions not from the library, such as TooManyListenersException from listener
            // registration, get code 0.
            int errCode = 0;
            String errMsg = getErrorMessage(ee.getMessage());
            throw new HttpException(errCode, errMsg);
        }
    }
    
    /**
     * HTTPのGETを実行する
     * @param bean HTTP実行オブジェクト
     * @return 実行結果をバイト配列で返す。
     * @throws TelteTixException HTTPのエラーよる例外
     * @throws TooManyListenersException イベントリスナーの複数登録エラーの例外
     */
    private byte[] get(Http bean) throws TelteTixException, TooManyListenersException {
        
        // イベントリスナーの登録
        SetHttpEventListener(bean);

        // GETの実行
        bean.get(httpHeader.getUrl());
        // Returns whatever the transfer listener has written into content by the time bean.get
        // returns.
        return content.toByteArray();
    }
    
    /**
     * HTTPのPOSTを実行する
     * @param bean HTTP実行オブジェクト
     * @return 実行結果をバイト配列で返す。
     * @throws TelteTixException HTTPのエラーよる例外
     * @throws TooManyListenersException イベントリスナーの複数登録エラーの例外
     */
    private byte[] post(Http bean) throws TelteTixException, TooManyListenersException {

        // An empty postData sends the POST without setting a body. Otherwise the text is converted
        // with String.getBytes, that is, in the platform default charset.
        if(!httpHeader.getPostData().equals("")) {
            // POSTデータの配置
            byte [] postData = httpHeader.getPostData().getBytes();
            bean.setPostData(postData);
        }
        
        // イベントリスナーの登録
        SetHttpEventListener(bean);
        
        // POSTの実行
        bean.post(httpHeader.getUrl());
        return content.toByteArray();
    }

    /**
     * ファイルのPOSTを実行する
     * @return 実行結果をバイト配列で返す。
     * @throws TelteTixException HTTPのエラーよる例外
     * @throws TooManyListenersException イベントリスナーの複数登録エラーの例外
     */
    private byte[] postFile() throws TelteTixException, TooManyListenersException {
        // Uploads use a fresh Webupload, on which interrupt and reset are called before any
        // setting is applied.
        Webupload bean = new Webupload();
        bean.interrupt();
        bean.reset();
        bean.setUser(httpHeader.getUserName());
        bean.setPassword(httpHeader.getPassword());
        bean.setTimeout(httpHeader.getTimeout());
        // No separate port is set for uploads; HttpClientTaskOperation.ReplaceHost writes any port
        // other than 80 into the URL instead.
        bean.setURL(httpHeader.getUrl());
        
        // 任意パラメータの設定
        setOptionalConfiguration(bean);
        
        // イベントリスナーの登録
        SetWebuploadEventListener(bean);

        // POSTの実行
        bean.upload();
        return content.toByteArray();
    }
    
    /**
     * 実行に必須のコマンド実行パラメータを設定する
     * @param bean HTTP実行オブジェクト
     * @throws TelteTixException HTTPのエラーよる例外
     */
    private void setMandatoryConfiguration(Http bean) throws TelteTixException {
        
        bean.setUser(httpHeader.getUserName());
        bean.setPassword(httpHeader.getPassword());
        bean.setTimeout(httpHeader.getTimeout());
        bean.setURL(httpHeader.getUrl());
        // The port is set here as well as appearing in the URL when ReplaceHost added it.
        bean.setURLPort(httpHeader.getPort());
    }
    
    /**
     * 実行に任意設定の実行パラメータを設定する
     * @param bean HTTP実行オブジェクト
     * @throws TelteTixException HTTPのエラーよる例外
     */
    private void setOptionalConfiguration(Http bean) throws TelteTixException {
        
        // Accept
        if(!httpHeader.getAccept().equals("")) {
            // An empty string means the header is not sent; Accept and Content-Type have their own
            // setters, while the remaining headers are collected into one block.
            bean.setAccept(httpHeader.getAccept());
        }
        
        // Content-Type
        if(!httpHeader.getContentType().equals("")) {
            bean.setContentType(httpHeader.getContentType());
        }
        
        // OtherHeader
        StringBuilder otherHeader = new StringBuilder();
        
        if(!httpHeader.getAcceptLanguage().equals("")) {
            // Each header becomes one line, for example "Accept-Language: ja" plus CRLF.
            // The free-form OtherHeader is appended after these lines unchanged.
            otherHeader.append(getHeaderFormatString(HttpUtility.ACCEPT_LANGUAGE, httpHeader.getAcceptLanguage()));
        }
        if(!httpHeader.getAcceptEncoding().equals("")) {
            otherHeader.append(getHeaderFormatString(HttpUtility.ACCEPT_ENCODING, httpHeader.getAcceptEncoding()));
        }
        if(!httpHeader.getConnection().equals("")) {
            otherHeader.append(getHeaderFormatString(HttpUtility.CONNECTION, httpHeader.getConnection()));
        }
        if(!httpHeader.getOtherHeader().equals("")) {
            otherHeader.append(httpHeader.getOtherHeader());
        }
        if(otherHeader.length() > 0) {
            // setOtherHeaders is called only when at least one line was collected. For example,
            // Accept-Language "ja" and Connection "close" give "Accept-Language: ja" and
            // "Connection: close", each ending in CRLF.
            bean.setOtherHeaders(otherHeader.toString());
        }
        
        // Cookie
        List<CookieData> cookieDataList = httpHeader.getCookieDataList();
        // Each cookie is added by name and value in list order; an empty list adds none.
        int cookieSize = cookieDataList.size();
        if(cookieSize > 0) {
            for(int i = 0; i < cookieSize; i++) {
                CookieData cookie = cookieDataList.get(i);
                bean.addCookie(cookie.getName(), cookie.getValue());
            }
        }
    }

    /**
     * 実行に任意設定の実行パラメータを設定する
     * @param bean HTTP実行オブジェクト
     * @throws TelteTixException HTTPのエラーよる例外
     */
    private void setOptionalConfiguration(Webupload bean) throws TelteTixException {
        
        // OtherHeader
        StringBuilder otherHeader = new StringBuilder();
        
        // Accept
        if(!httpHeader.getAccept().equals("")) {
            // The upload path sends Accept, Accept-Language, Accept-Encoding and cookies, but not
            // Content-Type, Connection or the free-form OtherHeader.
            bean.setAccept(httpHeader.getAccept());
        }
        
        if(!httpHeader.getAcceptLanguage().equals("")) {
            otherHeader.append(getHeaderFormatString(HttpUtility.ACCEPT_LANGUAGE, httpHeader.getAcceptLanguage()));
        }
        if(!httpHeader.getAcceptEncoding().equals("")) {
            otherHeader.append(getHeaderFormatString(HttpUtility.ACCEPT_ENCODING, httpHeader.getAcceptEncoding()));
        }
        if(otherHeader.length() > 0) {
            bean.setOtherHeaders(otherHeader.toString());
        }
        
        // ファイルアップ系
        setMimeData(bean);
        
        // Cookie
        List<CookieData> cookieDataList = httpHeader.getCookieDataList();
        // Cookies are added by name and value in list order, after the MIME parts have been
        // registered.
        int cookieSize = cookieDataList.size();
        if(cookieSize > 0) {
            for(int i = 0; i < cookieSize; i++) {
                CookieData cookie = cookieDataList.get(i);
                bean.addCookie(cookie.getName(), cookie.getValue());
            }
        }
        
    }

    /**
     * ヘッダ文字列のフォーマット処理（名称 + 値 + 改行で構成される文字列を作成する）
     * @param name 名称（"Accept-Language: "など）
     * @param value 値
     */
    private String getHeaderFormatString(String name, String value) {
        // Produces one header line: name "Accept-Encoding: " and value "gzip" give
        // "Accept-Encoding: gzip". The name constants already carry the colon and space.
        StringBuilder ret = new StringBuilder();
        ret.append(name);
        ret.append(value);
        // Each header ends with CRLF on every platform.
        ret.append("\r\n");
        return ret.toString();
    }
    
    
    /**
     * MimeDataからMIMEConfigationへの変換処理
     * @param bean HTTP実行オブジェクト
     * @throws TelteTixException HTTPのエラーよる例外
     */
    private void setMimeData(Webupload bean) throws TelteTixException {
        
        // Parts are added in list order. FORM parts become form variables, and every other type
        // becomes a file variable whose value is the path ReplaceMime placed there.
        Iterator<MimeData> it = httpHeader.getMimeDataList().iterator();
        int formCount = 1;
        int fileCount = 1;
        while(it.hasNext()) {
            MimeData mime = it.next();
            if(mime.getType() == MimeData.MIME_DATA_TYPE.FORM) {
                bean.addFormVar(mime.getName(), mime.getValue());
                formCount++;
            }
            else {
                bean.addFileVar(mime.getName(), mime.getValue());
                fileCount++;
            }
        }
    }

    /**
     * エラーメッセージの変換処理
     * @param errMsg エラーメッセージ
     * @return 変換後のエラーメッセージ
     */
    private String getErrorMessage(String errMsg) {
        String ret = "";
        // Checks run in order and the first substring match wins; both a null message and
        // unmatched text map to Message.Error.HTTPUnknown.
        if(errMsg == null) {
            ret = res.getString("Message.Error.HTTPUnknown");
        }
        else if(errMsg.indexOf(HttpUtility.ERROR_UNAUTHORIZED) != -1) {
            ret = res.getString("Message.Error.HTTPLogin");
        }
        else if(errMsg.indexOf(HttpUtility.ERROR_HTTP_TIMEOUT) != -1) {
            // The timeout message is formatted with the configured timeout; for example, a timeout
            // of 30 fills argument {0} with "30".
            MessageFormat mft = new MessageFormat(res.getString("Message.Error.HTTPTimeout"));
            Object[] obj = {String.valueOf(httpHeader.getTimeout())};
            ret = mft.format(obj);
        }
        else if(errMsg.indexOf(HttpUtility.ERROR_CONNECTION_TIMEOUT) != -1) {
            // "Connection timed out: connect" does not contain "Timeout." (the case differs), so
            // the HTTP timeout branch above never takes this text.
            ret = res.getString("Message.Error.HTTPConnect");
        }
        else {
            ret = res.getString("Message.Error.HTTPUnknown");
        }
        return ret;
    }

    /**
     * TelteTix Httpのイベントリスナー登録
     * @param bean HTTP実行オブジェクト
     * @throws TelteTixException HTTPのエラーよる例外
     * @throws TooManyListenersException イベントリスナーの複数登録エラーの例外
     */
    private void SetHttpEventListener(Http bean) throws TelteTixException, TooManyListenersException {
        
        bean.setFollowRedirects(1);
        // addHttpEventListener declares TooManyListenersException, which execute reports with code
        // 0; of the callbacks, only transfer does any work.
        bean.addHttpEventListener(new HttpEventListener() {
            public void connected(HttpConnectedEvent e) {
            }

            public void connectionStatus(HttpConnectionStatusEvent e) {
            }

            public void disconnected(HttpDisconnectedEvent e) {
            }

            public void endTransfer(HttpEndTransferEvent e) {
            }

            public void error(HttpErrorEvent e) {
            }

            public void header(HttpHeaderEvent e) {
            }

            public void redirect(HttpRedirectEvent e) {
            }

            public void setCookie(HttpSetCookieEvent e) {
            }

            public void startTransfer(HttpStartTransferEvent e) {
            }

            public void status(HttpStatusEvent e) {
            }

            public void transfer(HttpTransferEvent e) {
                try {
                    // Each chunk's text is appended to content, so the returned body is all
                    // transfer events joined in arrival order; an IOException from the write is
                    // dropped.
                    content.write(e.text);
                }
                catch (IOException ee) {
                    
                }
            }
        });
    }
    
    /**
     * TelteTix Http Uploadのイベントリスナー登録
     * @param bean HTTP Upload実行オブジェクト
     * @throws TelteTixException HTTPのエラーよる例外
     * @throws TooManyListenersException イベントリスナーの複数登録エラーの例外
     */
    private void SetWebuploadEventListener(Webupload bean) throws TelteTixException, TooManyListenersException {
        
        bean.setFollowRedirects(1);
        // Same collection scheme as the Http listener: uploadProgress and the other callbacks do
        // nothing, so the returned bytes come only from transfer events.
        bean.addWebuploadEventListener(new WebuploadEventListener() {
            public void connected(WebuploadConnectedEvent e) {
            }

            public void connectionStatus(WebuploadConnectionStatusEvent e) {
            }

            public void disconnected(WebuploadDisconnectedEvent e) {
            }

            public void endTransfer(WebuploadEndTransferEvent e) {
            }

            public void error(WebuploadErrorEvent e) {
            }

            public void header(WebuploadHeaderEvent e) {
            }

            public void redirect(WebuploadRedirectEvent e) {
            }

            public void setCookie(WebuploadSetCookieEvent e) {
            }

            public void startTransfer(WebuploadStartTransferEvent e) {
            }

            public void status(WebuploadStatusEvent e) {
            }

            public void transfer(WebuploadTransferEvent e) {
                try {
                    // Writes into the same content buffer that postFile returns from.
                    content.write(e.text);
                }
                catch (IOException ee) {
                    
                }
            }

            public void uploadProgress(WebuploadUploadProgressEvent e) {
            }
            
        });
    }
}
