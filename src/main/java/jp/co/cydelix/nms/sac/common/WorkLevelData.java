/*
 * Wraps a SAC_WORK_LEVEL value parsed from text. The string constructor accepts standard or debug
 * in any letter case; any other, empty or null input gives standard, as does the no-argument
 * constructor.
 */
package jp.co.cydelix.nms.sac.common;

/**
 * クラス概要:
 *  アプリケーション内部で利用するワークレベルの例
 *
 *<BR><BR>
 *補　足:
 *<BR><BR>
 */
public class WorkLevelData implements WorkLevelInterface
{
	// 作業レベル
	WorkLevelInterface.SAC_WORK_LEVEL enumWorkLevel = SAC_WORK_LEVEL.standard;

	/**
	 * デフォルトコンストラクタ
	 */
	public WorkLevelData()
	{
		enumWorkLevel = SAC_WORK_LEVEL.standard;
	}

	/**
	 * コンストラクタ
	 */
	public WorkLevelData(String workLevelString)
	{
		if (workLevelString != null && workLevelString.length() > 0)
		{
			// Compares against the enum constant names, so "DEBUG" and "Debug" both select debug,
			// while " debug" with a leading space falls back to standard.
			if(workLevelString.equalsIgnoreCase(SAC_WORK_LEVEL.standard.toString())){
				enumWorkLevel = SAC_WORK_LEVEL.standard;
			}
			else if(workLevelString.equalsIgnoreCase(SAC_WORK_LEVEL.debug.toString())){
				enumWorkLevel = SAC_WORK_LEVEL.debug;
			}
			else {
				// defaultはstandard
				enumWorkLevel = SAC_WORK_LEVEL.standard;
			}
		}
		else
		{
			enumWorkLevel = SAC_WORK_LEVEL.standard;
		}
	}

	/**
	 * @return enumWorkLevel ワークレベルをEnum型で受け取ります。
	 */
	public WorkLevelInterface.SAC_WORK_LEVEL getEnumWorkLevel(){
		return enumWorkLevel;
	}

	public String getWorkLevelStringData(){
		return enumWorkLevel.toString();
	}

}
