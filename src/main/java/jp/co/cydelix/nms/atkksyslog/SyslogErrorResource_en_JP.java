package jp.co.cydelix.nms.atkksyslog;

/**
 * エラーメッセージクラス
 */
public class SyslogErrorResource_en_JP extends SyslogErrorResource {

}
