package jp.co.cydelix.nms.sac.installer;

/**
 * SACLicenseCountCheckCondition と SACServerUseCheckCondition がビルド時にインストーラへ登録するクラス。
 * 両条件は解決済みの値(SuiteSerial, PathFlag)をシステムプロパティから読むため、メンバは持たない。
 */
public class GetResolveString {
}
