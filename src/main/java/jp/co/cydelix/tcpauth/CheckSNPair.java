/*
 * Decides whether an authentication key matches a serial. Both strings are parsed into three
 * numbers. A 55-entry table generator is then seeded from the serial's numbers plus a configurable
 * seed. The serial numbers are XORed with generated values and mixed into three expected numbers
 * that the key's groups must equal. The generator state lives in instance fields and is rebuilt on
 * every checkSerial call, while a parse failure sets a format-error flag.
 */
package jp.co.cydelix.tcpauth;

/**
 * シリアルと認証キーのペアをチェックするクラス
 */
public class CheckSNPair {

	static private int MAX_RAND = 8192;

	private int seed = 0;
	/**
	 * Set to true by a parse failure and never cleared, so later calls on the same instance still
	 * report a format error.
	 */
	boolean invalidFormat = false;

	/**
	 * デバッグモード
	 */
	private boolean isDebug(){
		return false;
	}
	/**
	 * コンストラクタ
	 */
	public CheckSNPair(){
	}

	/**
	 * コンストラクタ
	 *
	 * @param seed シード値
	 */
	public CheckSNPair(int seed){
		setSeed(seed);
	}

	/**
	 * シード値を設定
	 *
	 * @param seed シード値
	 */
	public void setSeed(int seed){
		this.seed = seed;
	}

	/**
	 * シード値を取得
	 *
	  * @return シード値
	 */
	public int getSeed(){
		return seed;
	}

	/**
	 * フォーマットエラーか
	 *
	 * @return <code>true</code> フォーマットエラーの場合<br>
	 *         <code>false</code> フォーマットエラーでない場合
	 */
	public boolean isFormatError(){
		return invalidFormat;
	}

	/**
	 * シリアルと認証キーをチェック
	 *
	 * @param serial シリアル
	 * @param auth 認証キー
	 * @return <code>true</code> 正常の場合<br>
	 *         <code>false</code> 異常の場合
	 */
	public boolean checkSerial(String serial,String auth){

		try {

			SerialAuthFormat ss = new SerialAuthFormat(serial);
			SerialAuthFormat as = new SerialAuthFormat(auth);

			int s1 = ss.getItem1();
			int s2 = ss.getItem2();
			int s3 = ss.getItem3();
			int a1 = as.getItem1();
			int a2 = as.getItem2();
			int a3 = as.getItem3();

			// 乱数の初期化
			init_random( (( s1 + s2 + s3 + getSeed() ) & ( getMaxRand() -1 ))   );
			s1 = (s1 ^ random());
			s2 = (s2 ^ random());
			s3 = (s3 ^ random());
			// Each expected number takes the high byte of one mixed value, the middle nibble of
			// the next and the low nibble of the third, then is reduced modulo 10000 so it fits a
			// four-digit group.
			int r1 = ( ((s1 & 0xff00) + (s2 & 0x00f0) + ((s3 & 0x000f)))%10000);
			int r2 = ( ((s2 & 0xff00) + (s3 & 0x00f0) + ((s1 & 0x000f)))%10000);
			int r3 = ( ((s3 & 0xff00) + (s1 & 0x00f0) + ((s2 & 0x000f)))%10000);

			if (isDebug()) {
				System.out.println();
				System.out.println("計算結果");
				System.out.println("s1 = " + s1 + ", s2 = " + s2 + ", s3 " + s3);
				System.out.println("a1 = " + a1 + ", a2 = " + a2 + ", a3 " + a3);
				System.out.println("r1 = " + r1 + ", r2 = " + r2 + ", r3 " + r3);
				System.out.println();
			}

			// All three groups must match exactly; leading zeros in the key do not matter because
			// groups are compared as integers.
			if (a1 != r1 || a2 != r2 || a3 != r3) {
				return false;
			}
			return true;

		} catch (TcpAuthException e) {
			invalidFormat = true;
			return false;
		}
	}

	/**
	 * 乱数を初期化
	 *
	 * @param seed2 シード値
	 */
	protected void init_random(int seed2) {
		// Fills 54 table slots at stride 21 modulo 55, each value being the difference of the
		// previous two wrapped into 0..8191, then stirs the table three times. Setting
		// random_index to 54 makes the first random() call wrap to 0 and stir once more.
		random_index = 54;
		int random_num = 1;

		random_table[random_index] = seed2;
		for (int i = 0; i < 54; i++) {
			int j = (21 * i) % 55;
			random_table[j] = random_num;
			random_num = seed2 - random_num;
			if (random_num < 0) random_num += getMaxRand();
			seed2 = random_table[j];
		}
		for (int i = 0; i < 3; i++) {
			randomize();
		}
	}
	int random_index;
	int[] random_table = new int[55];

	/**
	 * 乱数を設定
	 */
	void randomize() {
		for (int i=0;i<24;i++) {
			// XORs each of the first 24 entries with the entry 31 ahead, then each later entry
			// with the one 24 behind; the split at 24 keeps every index within 0..54.
			random_table[i] = random_table[i] ^ random_table[i+31];
		}
		for (int i=24;i<55;i++) {
			random_table[i] = random_table[i] ^ random_table[i-24];
		}
	}

	/**
	 * 乱数を取得
	 *
	 * @return 乱数
	 */
	protected int random() {
		random_index++;
		if (random_index >= 55) {
			randomize();
			random_index = 0;
		}
		return random_table[random_index];
	}

	/**
	 * 最大乱数
	 * 
	 * @return 最大乱数
	 */
	protected static int getMaxRand() {
		return MAX_RAND;
	}

	/**
	 * シリアルと認証キーをチェック
	 *
	 * @param seed シード値
	 * @param serial シリアル
	 * @param auth 認証キー
	 * @return <code>true</code> 正常の場合<br>
	 *         <code>false</code> 異常の場合
	 */
	public static boolean checkSerial(int seed,String serial,String auth){
		// Uses a fresh instance, so no generator state or format flag carries over between calls.
		CheckSNPair check = new CheckSNPair(seed);
		return check.checkSerial(serial,auth);
	}
}
