/*
 * Declares the license kinds as a nested enum and holds no behaviour.
 */
package jp.co.cydelix.nms.sac.common.sacauth;

/**
 * ライセンスコード種別IF
 */
public interface ILicenseType {

    /**
     * ライセンス種別
     */
    public enum SAC_LICENSE_TYPE {
        /**
         * Ordinals follow declaration order, so inserting a constant shifts the ordinal() of those
         * after it.
         */
        UNKNOWN,
        BASIC_DEVICE_20,
        BASIC_DEVICE_50,
        BASIC_DEVICE_100,
        BASIC_DEVICE_UNLIMIT,
        ADDITIONAL_DEVICE_100,
        ADDITIONAL_DEVICE_500,
        ADDITIONAL_DEVICE_1000,
        TRIAL_DEVICE_20,
        TRIAL_DEVICE_50,
        TRIAL_DEVICE_100,
        AWPLUS_LICENSE,
        SITE_LICENSE,
    }

}
