/*
 * Holds the working data of one MD5 computation: state words, count words and a 64-byte input
 * buffer. MD5init must run first. The array getters return the live arrays, so callers change this
 * state directly.
 */
package jp.co.cydelix.nms.sac.md5;

/**
 * MD5計算の状態を保持するクラス.
 */
class MD5_CTX {

    /** 状態値 */
    long[] state = new long[16];

    /** ビット数カウント */
    long[] count = new long[16];

    /** 入力バッファ */
    byte[] buffer = new byte[64];

    /**
     * カウントと状態値を初期化する.
     */
    public void MD5init() {

        count[0] = 0L;
        count[1] = 0L;
        // 残りのカウントを初期化
        for ( int i = 2; i < 16; i++ ) {
            count[i] = 0;
        }

        // The four standard MD5 initial values; the other twelve state entries are zeroed.
        state[0] = 0x67452301L;
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = 0x10325476L;
        // 残りの状態値を初期化
        for ( int i = 4; i < 16; i++ ) {
            state[i] = 0;
        }
    }

    public long getCount(int number) {
        return count[number];
    }

    public long[] getCounts() {
        return count;
    }

    public void setCount(int number, long value) {
        count[number] = value;
    }

    public long[] getStates() {
        return state;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public byte getBuffer(int index) {
        return buffer[index];
    }

    public void setBuffer(int index, byte buffer) {
        this.buffer[index] = buffer;
    }
}
