package jp.co.cydelix.nms.sac.logdata;

//English Resource Bundle [English / Japanese]
public class Res_en_JP extends Res {
}
