package jp.co.cydelix.nms.sac.installer;

/**
 * Class Name : Res_en.java
 *
 * リソースファイルです。（English）
 */
public class Res_en extends Res {}
