package jp.co.cydelix.nms.sac.taskscheduler;

/**
 * 
 * レイアウト共通定数クラス
 * 
 */
public interface TSInterface {
	/** 内部マージン：上（タスクスケジューラ、タスクスケジューラ内部コンポーネント） */
	public static final int WU = 8;
	/** 内部マージン：右（タスクスケジューラ、タスクスケジューラ内部コンポーネント） */
	public static final int WR = 12;
	/** 内部マージン：下（タスクスケジューラ、タスクスケジューラ内部コンポーネント） */
	public static final int WD = 12;
	/** 内部マージン：左（タスクスケジューラ、タスクスケジューラ内部コンポーネント） */
	public static final int WL = 12;

	/** 内部マージン：上（設定パネル） */
	public static final int GU = 0;
	/** 内部マージン：右（設定パネル） */
	public static final int GR = 12;
	/** 内部マージン：下（設定パネル） */
	public static final int GD = 10;
	/** 内部マージン：左（設定パネル） */
	public static final int GL = 12;

	/** 要素間のスペース：縦（設定パネル、設定パネル内部コンポーネント） */
	public static final int CH = 8;
	/** 要素間のスペース：横（設定パネル、設定パネル内部コンポーネント） */
	public static final int CW = 12;

	/** 要素間のスペース：横（設定パネル内部コンポーネント） */
	public static final int CL = 2;

	/** 要素間のスペース：縦（ボタン内部コンポーネント） */
	public static final int PB = 6;

}
