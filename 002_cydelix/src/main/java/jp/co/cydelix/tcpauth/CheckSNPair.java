/*
 * Checks whether two strings of the form DDDD-DDDD-DDDD belong together. The serial's three
 * groups, plus the instance seed, seed a lagged XOR random generator. Its next three outputs
 * scramble those groups, and the authorization's groups must equal values mixed from the scrambled
 * bits. init_random must run before random(), and checkSerial calls them in that order on instance
 * state.
 */
package jp.co.cydelix.tcpauth;

/**
 * クラス名    : CheckSNPair
 * 概要        : シリアル番号と認証キーのペアの共通成分のチェッククラス
 */
public class CheckSNPair
{
    /**
     * A power of two, so masking with MAX_RAND - 1 equals taking the value modulo 8192; e.g. a
     * group sum of 15924 becomes 7732.
     */
    static private int MAX_RAND = 8192;

    protected static int getMaxRand()
    {
        return MAX_RAND;
    }

    private boolean isDebug()
    {
        return false;
    }

    // 固有オブジェクトのシードタイプ
    private int seed = 0;

    /** コンストラクタ */
    public CheckSNPair()
    {
    }

    public CheckSNPair(int seed)
    {
        setSeed(seed);
    }

    /** シードの設定 */
    public void setSeed(int seed)
    {
        this.seed = seed;
    }

    /**
     * シードの読み出し
     * @return シードの値
     */
    public int getSeed()
    {
        return seed;
    }

    // フォーマットエラーフラグ
    boolean invalidFormat = false;

    // フォーマットエラーチェック関数
    public boolean isFormatError()
    {
        return invalidFormat;
    }

    /**
     * シリアル番号とユーザ登録番号のチェック
     * @param sSerial シリアル番号
     * @param sAuth ユーザ登録番号
     * @return チェック結果, true:OK, false:認証不能
     */
    public boolean checkSerial(String sSerial, String sAuth)
    {
        try {
            //1.シリアル番号とユーザ登録番号の数字部を抽出
            SerialAuthFormat serial = new SerialAuthFormat(sSerial);
            SerialAuthFormat auth = new SerialAuthFormat(sAuth);

            int s1, s2, s3, a1, a2, a3;
            s1 = serial.getItem1();
            s2 = serial.getItem2();
            s3 = serial.getItem3();

            a1 = auth.getItem1();
            a2 = auth.getItem2();
            a3 = auth.getItem3();

            //2.暗号化のためのrandom()の初期化
            init_random((s1 + s2 + s3 +
                         getSeed()) & (getMaxRand() - 1));
            //3.s1, s2, s3の暗号化
            s1 ^= random();
            s2 ^= random();
            s3 ^= random();
            //4.暗号化後の値からユーザ登録番号に含まれるべき値を計算
            int r1, r2, r3;
            // Each result takes the high byte of one scrambled group and the low nibbles of the
            // other two; e.g. s1 = 0x1234, s2 = 0x00A7, s3 = 0x0003 give 4608 + 160 + 3 = 4771 for
            // r1. The sum can exceed 9999, so % 10000 brings it into the four-digit range a parsed
            // group can hold.
            r1 = (((s1 & 0xff00) + (s2 & 0xf0) + (s3 & 0xf)) % 10000);
            r2 = (((s2 & 0xff00) + (s3 & 0xf0) + (s1 & 0xf)) % 10000);
            r3 = (((s3 & 0xff00) + (s1 & 0xf0) + (s2 & 0xf)) % 10000);

            //デバッグトレース
            if(isDebug()) {
                System.out.println();
                System.out.println("計算結果");
                System.out.println("s1 = " + s1 + ", s2 = " + s2 + ", s3 "  + s3);
                System.out.println("a1 = " + a1 + ", a2 = " + a2 + ", a3 "  + a3);
                System.out.println("r1 = " + r1 + ", r2 = " + r2 + ", r3 "  + r3);
                System.out.println();
            }

            //5.ユーザ登録番号の内容と比較（すべて一致するか）
            if (a1 == r1 && a2 == r2 && a3 == r3) {
                return true;
            }
            return false;
        }
        catch(TcpAuthException ex) {
            // Only this line sets the flag, so isFormatError lets callers tell unparsable input
            // apart from a mismatched pair.
            invalidFormat = true;
            return false;
        }
    }

    // 乱数テーブル
    int[] random_table = new int[55];
    int random_index;

    /**
     * 乱数を初期化する
     * @param initialSeed 乱数発生器のseed
     */
    protected void init_random(int initialSeed)
    {
        int seed = initialSeed;
        random_table[54] = seed;

        // Each step stores k, then replaces it with the previously stored value minus k, adding
        // MAX_RAND when the difference is negative.
        int k = 1;
        for (int i = 0; i < 54; ++i) {
            // Since 21 and 55 share no factor, i from 0 to 53 lands on 54 distinct slots.
            int j = (21 * i) % 55;
            random_table[j] = k;
            k = seed - k;
            if(k < 0){
                k += getMaxRand();
            }
            seed = random_table[j];
        }

        randomize();
        randomize();
        randomize();

        // 乱数のテーブルのインデックスを準備して 54 を入れておく。
        random_index = 54;
    }

    /**
     * 乱数テーブルをシャッフルする
     */
    void randomize()
    {
        int i;
        // The second loop reads slots that this pass has already changed, so the order of the two
        // loops shapes the output.
        for (i=0; i<24; i++) {
          random_table[i] ^= random_table[i+31];
        }
        for (i=24; i<55; i++) {
          random_table[i] ^=  random_table[i-24];
        }
    }

    /**
     * 乱数を発生させる
     * @return 発生させた乱数
     */
    protected int random()
    {
        // With the index left at 54 by init_random, the first call reaches 55, reshuffles and
        // returns slot 0; after that every 55 calls trigger another reshuffle.
        random_index++;
        if (random_index >= 55) {
            randomize();
            random_index = 0;
        }
        return random_table[random_index];
    }

    /**
     * シリアル番号とユーザ登録番号のチェック
     * @param seed シード値
     * @param sSerial シリアル番号
     * @param sAuth ユーザ登録番号
     * @return チェック結果, true:OK, false:認証不能
     */
    public static boolean checkSerial(int seed, String sSerial, String sAuth)
    {
        CheckSNPair auth = new CheckSNPair(seed);
        return auth.checkSerial(sSerial, sAuth);
    }
}
