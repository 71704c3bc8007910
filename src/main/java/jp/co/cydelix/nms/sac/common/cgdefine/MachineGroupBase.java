/*
 * Collects prompt strings, system-query commands, supported device names and an insertion-ordered
 * map of DeviceInfo entries for machine groups. getInstance hands out a fresh, empty instance on
 * every call and drops the static reference to the previous one, so holders of an older instance
 * keep its data but see no later changes. getCommandName and setCommandName walk the map in
 * insertion order and act on the first DeviceInfo whose device map has the machine name with a
 * non-empty command group.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

public class MachineGroupBase {

	/** プロンプト文字列(groupBase) */
	Vector<String> promptStrings = null;

	/** システム取得用コマンド(要素複数)(groupBase) */
	Vector<String> getSystemCommands = null;

	/** キーに対応する情報群(groupBase) */
	LinkedHashMap<String, DeviceInfo> keyStringMap = null;

	/** 全ての対応機種のセット(groupBase) */
	Vector<String> allSupportDevice = null;

	/** 全ての暗号化対応機種のセット(groupBase) */
	Vector<String> allCryptSupportDevice = null;

	/** MachineGroupBaseインスタンス */
	static MachineGroupBase machineGroupBase = null;

	/**
	 * コンストラクタ
	 */
	private MachineGroupBase() {
		promptStrings = new Vector<String>();
		getSystemCommands = new Vector<String>();
		keyStringMap = new LinkedHashMap<String, DeviceInfo>();
		allSupportDevice = new Vector<String>();
		allCryptSupportDevice = new Vector<String>();
	}

	/**
	 * インスタンス取得メソッド.
	 * 既存のインスタンスは破棄され、毎回新しいインスタンスが生成される.
	 * 
	 * @return machine Group Baseインスタンス
	 */
	public static MachineGroupBase getInstance() {
		// clear only nulls the static field, so this branch and the next always yield a new
		// instance; the old object's collections are not emptied.
		if (machineGroupBase != null) {
			machineGroupBase.clear();
			machineGroupBase = null;
		}

		if (machineGroupBase == null) {
			machineGroupBase = new MachineGroupBase();
		}
		return machineGroupBase;
	}

	/**
	 * Resets only the shared static reference and leaves this instance's fields as they are, so
	 * the object stays usable by whoever holds it.
	 */
	public void clear() {
		machineGroupBase = null;
	}

	/**
	 * @return promptStrings
	 */
	public Vector<String> getPromptStrings() {
		return promptStrings;
	}

	/**
	 * @param promptStrings promptStrings
	 */
	public void setPromptStrings(Vector<String> promptStrings) {
		this.promptStrings = promptStrings;
	}

	/**
	 * promptStringsに情報を追加する.
	 * 
	 * @param promptString 追加する情報
	 */
	public void addPromptString(String promptString) {
		// Creating the vector here means a prior setPromptStrings(null) does not cause a
		// NullPointerException.
		if (promptStrings == null) {
			promptStrings = new Vector<String>();
		}
		promptStrings.addElement(promptString);
	}

	/**
	 * @return getSystemCommands
	 */
	public Vector<String> getGetSystemCommands() {
		return getSystemCommands;
	}

	/**
	 * @param getSystemCommands getSystemCommands
	 */
	public void setGetSystemCommands(Vector<String> getSystemCommands) {
		this.getSystemCommands = getSystemCommands;
	}

	/**
	 * getSystemCommandsに情報を追加する.
	 * 
	 * @param getSystemCommand 追加する情報
	 */
	public void addGetSystemCommands(String getSystemCommand) {
		if (getSystemCommands == null) {
			getSystemCommands = new Vector<String>();
		}
		getSystemCommands.addElement(getSystemCommand);
	}

	/**
	 * @return keyStringMap
	 */
	public LinkedHashMap<String, DeviceInfo> getKeyStringMap() {
		return keyStringMap;
	}

	/**
	 * @param keyStringMap keyStringMap
	 */
	public void setKeyStringMap(LinkedHashMap<String, DeviceInfo> keyStringMap) {
		this.keyStringMap = keyStringMap;
	}

	/**
	 * Unlike getDeviceInfo this has no null guard, so keyStringMap must be non-null. An existing
	 * key keeps its iteration position while its value is replaced.
	 */
	public void putKeyStringMap(String keyString, DeviceInfo deviceInfo) {
		keyStringMap.put(keyString, deviceInfo);
	}

	public DeviceInfo getDeviceInfo(String keyString) {
		DeviceInfo ret = null;
		if (keyStringMap != null) {
			ret = keyStringMap.get(keyString);
		}
		return ret;
	}

	/**
	 * @return allSupportDevice
	 */
	public Vector<String> getAllSupportDevice() {
		return allSupportDevice;
	}

	/**
	 * @param allSupportDevice allSupportDevice
	 */
	public void setAllSupportDevice(Vector<String> allSupportDevice) {
		this.allSupportDevice = allSupportDevice;
	}

	/**
	 * allSupportDeviceに情報を追加する.
	 * 
	 * @param deviceName 追加する情報
	 */
	public void addAllSupportDevice(String deviceName) {
		// allSupportDevice must be non-null here: unlike addPromptString, this does not create the
		// vector if a setter cleared it.
		allSupportDevice.addElement(deviceName);
	}

	/**
	 * allSupportDeviceの数を返す.
	 * 
	 * @return allSupportDeviceの要素数
	 */
	public int getAllSupportDeviceCount() {
		if (allSupportDevice == null) {
			return 0;
		}
		return allSupportDevice.size();
	}

	/**
	 * @return allCryptSupportDevice
	 */
	public Vector<String> getAllCryptSupportDevice() {
		return allCryptSupportDevice;
	}

	/**
	 * @param allCryptSupportDevice allCryptSupportDevice
	 */
	public void setAllCryptSupportDevice(Vector<String> allCryptSupportDevice) {
		this.allCryptSupportDevice = allCryptSupportDevice;
	}

	/**
	 * 機種名からCommandGroupを取得する.
	 * 
	 * @param machineName 機種名
	 * @return CommandGroup(見つからない場合""が返る)
	 */
	public String getCommandName(String machineName) {
		// 存在チェック
		if (this.keyStringMap == null || this.keyStringMap.size() < 0) {
			return "";
		}
		// 機種名が正しく渡されていることを確認
		if (machineName == null || machineName.equals("")) {
			return "";
		}

		// Keys are visited in insertion order. For example, if key A's map lists the machine with
		// an empty group and key B's lists it with "cg1", A is skipped and "cg1" is returned.
		Set<String> keyStringMapSet = keyStringMap.keySet();
		Iterator<String> keyStringIt = keyStringMapSet.iterator();
		while (keyStringIt.hasNext()) {
			String tempKeyName = keyStringIt.next();
			DeviceInfo tempInfo = keyStringMap.get(tempKeyName);
			if (tempInfo != null) {
				DeviceInfoObject tempDIObject = tempInfo.getDeviceMap().get(machineName);
				if (tempDIObject != null) {
					// 指定機種があったら
					String tempCommandName = tempDIObject.getCommandGroup();
					// A null or empty group counts as absent, so the search goes on to the next
					// key instead of returning it.
					if (tempCommandName != null && !tempCommandName.equals("")) {
						return tempCommandName;
					}
				}
			}
		}

		// 該当するものがみつからない場合もあるのでこの時点では例外にしない
		return "";
	}

	/**
	 * CommandNameをセット.
	 * 最初に見つかった指定機種のdeviceInfoObjectだけを上書きする.
	 */
	public void setCommandName(String machineName, String commandName) {

		// Same guards as getCommandName: a null map or a null or empty machine name makes this a
		// no-op.
		if (this.keyStringMap == null || this.keyStringMap.size() < 0) {
			return;
		}
		if (machineName == null || machineName.equals("")) {
			return;
		}

		String tempCommandName = "";
		Set<String> keyStringMapSet = keyStringMap.keySet();
		Iterator<String> keyStringIt = keyStringMapSet.iterator();
		while (keyStringIt.hasNext()) {
			String tempKeyName = keyStringIt.next();
			DeviceInfo tempInfo = keyStringMap.get(tempKeyName);
			DeviceInfoObject tempDIObject = new DeviceInfoObject();
			if (tempInfo == null) {
				continue;
			}

			tempDIObject = tempInfo.getDeviceMap().get(machineName);
			if (tempDIObject == null) {
				continue;
			}
			// 指定機種があったら
			tempCommandName = tempDIObject.getCommandGroup();
			// Entries whose current group is empty are skipped, so only the entry that
			// getCommandName would return gets overwritten. If none qualifies, nothing changes.
			if (tempCommandName == null || tempCommandName.equals("")) {
				continue;
			} else {
				// ここだけセット
				tempDIObject.setCommandGroup(commandName);
				// デバイスインフォに入れる
				tempInfo.getDeviceMap().put(machineName, tempDIObject);
				// Stops at the first match and leaves any later DeviceInfo entries for the same
				// machine unchanged.
				return;
			}
		}
		return;
	}
}
