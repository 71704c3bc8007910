package jp.co.cydelix.nms.client.swimftpclient;

/**
 * FTPクライアントの定数
 */
public interface ISwimFtp {

    /** 転送モード */
    enum TRANSFER_MODE { ASCII, BIN }
}
