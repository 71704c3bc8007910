/*
 * Keeps one process-wide instance, created by the first getInstance call, that maps command group
 * names to their CommandGroupBase.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.HashMap;

/**
 * コマンドグループを束ねるクラス
 */
public class CommandGroupManager {
	
	HashMap<String, CommandGroupBase> commandMap = null;
	static CommandGroupManager cgManager = null;
	
	private CommandGroupManager() {
		commandMap = new HashMap<String, CommandGroupBase>();
	}
	
	/**
	 * インスタンス取得
	 * @return クラスインスタンス
	 */
	public static CommandGroupManager getInstance() {
		// The instance is created on first use; after clear() the next call builds a new instance
		// with an empty map.
		if (cgManager == null) {
			cgManager = new CommandGroupManager();
		}
		return cgManager;
	}
	/** 取り込んだコマンドグループ群 **/
	public HashMap<String, CommandGroupBase> getCommandMap() {
		return commandMap;
	}
	/** 取り込んだコマンドグループ群 **/
	public void setCommandMap(HashMap<String, CommandGroupBase> commandMap) {
		this.commandMap = commandMap;
	}
	
	/**
	 * コマンドグループ追加
	 * @param commandName コマンドグループ名
	 * @param cgBase 挿入オブジェクト
	 */
	public void addCommandMap(String commandName, CommandGroupBase cgBase) {
		// HashMap put replaces any group already stored under the same name.
		this.commandMap.put(commandName, cgBase);
	}
	
	/**
	 * クリア
	 */
	public void clear() {
		if (this.commandMap != null) {
			this.commandMap.clear();
		}
		// After this the old instance's map is null, so a reference kept from before clear() would
		// throw NullPointerException in addCommandMap; callers must call getInstance again.
		this.commandMap = null;
		cgManager = null;
	}
}
