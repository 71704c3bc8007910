/*
 * Hashes the values of selected configuration items for one device model. The constructor takes
 * the target device name and the item list from the setting data and rejects empty values. It then
 * finds the device's manager crypt type in the group file information, raising each failure as an
 * EncryptedProcessException with its own error type. Afterwards isEncryptedItem decides per item
 * whether a value needs hashing, and encryptString produces the stored value for that crypt type.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.cydelix.nms.atkkcrypt.MD5Digest;
import jp.co.cydelix.nms.sac.common.cgdefine.DeviceInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.DeviceInfoObject;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.SACEncryptInterface;

/**
 * ファイルのパスワード暗号化を行うクラス
 */
class EncryptConfigManager implements SACEncryptInterface {
    /**
     * Set only by the constructor, which throws rather than leave it null.
     */
    private SAC_ENCRYPT_TYPE cryptType = null;

    private CreateSettingData createSettingData = null;

    private List<String> cryptItemList = null;

    /**
     * 暗号化クラスのコンストラクタ
     * @param createSettingData 設定情報
     * @param machineGruopBase グループファイル情報
     * @throws EncryptedProcessException 暗号化処理時に発生する例外
     */
    EncryptConfigManager(CreateSettingData createSettingData, MachineGroupBase machineGruopBase)
            throws EncryptedProcessException {
        this.createSettingData = createSettingData;
        String machineName = createSettingData.getCryptDevice();
        cryptItemList = createSettingData.getCryptItem();

        // The checks run in this order, so an empty device name is reported before an empty item
        // list or an unknown crypt type.
        if (machineName == null || machineName.length() <= 0) {
            throw new EncryptedProcessException(EncryptedProcessException.ErrorType.EMPTY_MACHINE_NAME);
        }

        if (cryptItemList == null || cryptItemList.isEmpty()) {
            throw new EncryptedProcessException(EncryptedProcessException.ErrorType.EMPTY_CRYPT_ITEM);
        }

        cryptType = getEncryptType(machineGruopBase, machineName);
        if (cryptType == null) {
            throw new EncryptedProcessException(EncryptedProcessException.ErrorType.CRYPT_TYPE_NOT_FOUND);
        }
    }

    /**
     * グループファイル情報から暗号化タイプを取得する
     * @param machineGroupBase グループファイル情報
     * @param machineName 機種名
     * @return 暗号化タイプ
     */
    private SAC_ENCRYPT_TYPE getEncryptType(MachineGroupBase machineGroupBase, String machineName) {
        SAC_ENCRYPT_TYPE cryptTypeObj = null;
        Map<String, DeviceInfo> keyStringMap = machineGroupBase.getKeyStringMap();

        // Without any group entries no crypt type can be found, and the null result makes the
        // constructor throw CRYPT_TYPE_NOT_FOUND.
        if (keyStringMap == null || keyStringMap.isEmpty()) {
            return cryptTypeObj;
        }

        String mgrCryptTypeStr = "";

        // Every device group is searched, and a later group with a usable entry for the same
        // device name replaces the type found in an earlier one.
        Iterator<DeviceInfo> it = keyStringMap.values().iterator();
        while (it.hasNext()) {
            DeviceInfo deviceInfo = it.next();
            if (deviceInfo == null) {
                continue;
            }

            Map<String, DeviceInfoObject> deviceMap = deviceInfo.getDeviceMap();
            if (deviceMap == null || deviceMap.isEmpty()) {
                continue;
            }

            DeviceInfoObject deviceInfoObject = deviceMap.get(machineName);
            // Entries not marked as crypt-supporting are ignored even when the name matches.
            if (deviceInfoObject != null && deviceInfoObject.isCryptSupport()) {
                mgrCryptTypeStr = deviceInfoObject.getCryptTypeManager();
                try {
                    // A manager crypt type string that is null or not an enum constant name is
                    // ignored, leaving whatever earlier match was found.
                    cryptTypeObj = SAC_ENCRYPT_TYPE.valueOf(SAC_ENCRYPT_TYPE.class, mgrCryptTypeStr);
                } catch(IllegalArgumentException | NullPointerException npe) {
                }
            }
        }

        return cryptTypeObj;
    }

    /**
     * 設定ファイルが暗号化対象かどうか判断するメソッド
     * @param itemName 設定項目名
     * @return 対象の場合TRUE
     */
    boolean isEncryptedItem(String itemName) {
        boolean ret = false;

        // Requires both the crypt switch in the setting data and the exact item name being in the
        // list.
        if (createSettingData.isCrypt() && cryptItemList != null && cryptItemList.contains(itemName)) {
            ret = true;
        }

        return ret;
    }

    /**
     * 暗号化処理を行う
     * @param value 暗号化対象のString(設定項目の項目値)
     * @return 暗号化されたString
     * @throws EncryptedProcessException 暗号化処理時に発生する例外
     */
    String encryptString(String value) throws EncryptedProcessException {
        String encryptedStr = value;
        if (cryptType == null) {
            return encryptedStr;
        }
        switch(cryptType) {
        // NONE returns the value unchanged; type1 returns its digest, and type2 returns the digest
        // followed by the literal "ff".
        case NONE:
            break;
        case type1:
            encryptedStr = toMD5String(value);
            break;
        case type2:
            encryptedStr = toMD5String(value);
            encryptedStr += "ff";
            break;
        // Any other constant has no rule here and is reported as CRYPT_TYPE_NOT_FOUND.
        default:
            throw new EncryptedProcessException(EncryptedProcessException.ErrorType.CRYPT_TYPE_NOT_FOUND);
        }

        return encryptedStr;
    }

    /**
     * 暗号化対象の文字列を暗号化する
     * @param value 暗号化対象のString
     * @return 暗号化されたString
     * @throws EncryptedProcessException 暗号化処理時に発生する例外
     */
    private String toMD5String(String value) throws EncryptedProcessException {
        try {
            // A missing digest algorithm is reported with the same error type as an unknown crypt
            // type.
            return MD5Digest.getInstance().getDigest(value);
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptedProcessException(EncryptedProcessException.ErrorType.CRYPT_TYPE_NOT_FOUND);
        }
    }
}
