/*
 * Fixed-size bit set packed into 64-bit words. It offers range-checked single-bit access, in-place
 * and/or/xor, equality, hashing, cloning, and a text form that the String constructor reads back.
 * nbits bounds single-bit access, while and, or, xor, equals and hashCode work on the word array,
 * which holds ceil(nbits/64) words. Single-bit operations lock the instance; two-set operations
 * take both locks in identity-hash order, so two threads combining the same pair cannot each hold
 * one lock while waiting for the other.
 */
package jp.co.cydelix.common;

//------------------------------------------------------------------------
// Bitsクラス
// ビットのセット
//------------------------------------------------------------------------
public final class Bits implements Cloneable {

	//---------------------------------------------------------------------
	// 定数
	//---------------------------------------------------------------------
	private static final int MAX_LONGSIZE = 16;

	/**
	 * 2^6 = 64 bits per long word. MASK (63) picks a bit within its word, and subscript shifts
	 * right by 6 to find the word.
	 */
	private static final int BITS_PER_UNIT = 6;		// 1単位(long)のビット数の2を底とする対数
	private static final int MASK = (1 << BITS_PER_UNIT) - 1;

	private static int subscript(int bitIndex) {
		return (bitIndex >> BITS_PER_UNIT);
	}

	//---------------------------------------------------------------------
	// インスタンス変数
	//---------------------------------------------------------------------
	private long[] bits;
	private int nbits;

	//---------------------------------------------------------------------
	// コンストラクタ
	//---------------------------------------------------------------------
	public Bits() {
		this(0);
	}
	public Bits(int nbits) throws NegativeArraySizeException {
		if (nbits < 0) throw new NegativeArraySizeException(Integer.toString(nbits));
		// Clamps a count near Integer.MAX_VALUE so that adding MASK below cannot overflow.
		if (nbits + MASK < 0) nbits = Integer.MAX_VALUE - MASK;  //念のため
		this.nbits = nbits;
		// Rounds up to whole words: 70 bits give (70+63)>>6 = 2 words, 64 bits give 1 word, and 0
		// bits give an empty array.
		bits = new long[subscript(nbits + MASK)];
	}
	// toInternalStringの形式の文字列から生成する
	public Bits(String data) throws NumberFormatException, IllegalArgumentException {
		// Expects "nbits,hex0,hex1,...". A count of 0 ends parsing at once. Otherwise the number
		// of hex fields must equal ceil(nbits/64), so a negative count or a wrong field count
		// throws IllegalArgumentException, and a non-numeric field throws NumberFormatException.
		String[] tmp = AtkkMisc.separate(data, ",", true);
		if (tmp == null || tmp.length <= 0)
			throw new IllegalArgumentException(data);
		int nbits = Integer.parseInt(tmp[0]);
		if (nbits == 0) {
			this.nbits = 0;
			bits = new long[0];
			return;
		}
		if (tmp.length <= 1)
			throw new IllegalArgumentException(data);
		int n = subscript(nbits + MASK);
		if (n != tmp.length - 1)
			throw new IllegalArgumentException(data);
		this.nbits = nbits;
		bits = new long[n];
		for (int i = 0; i < n; i++) {
			String s = tmp[i+1];
			String t;	
			int length = s.length();
			// Long.toHexString writes a word with its top bit set as 16 hex digits, a value that
			// Long.parseLong rejects as too large. Parsing the first 15 digits, shifting left by 4
			// and OR-ing in the last digit rebuilds all 64 bits.
			if (length >=  MAX_LONGSIZE) {
				t = s.substring(0, length - 1);
				bits[i] = Long.parseLong(t, MAX_LONGSIZE);
				bits[i] <<= 4;
				t = s.substring(length - 1);
				bits[i] |= Long.parseLong(t, MAX_LONGSIZE);
			} else
				bits[i] = Long.parseLong(s, MAX_LONGSIZE);
		}
	}

	//---------------------------------------------------------------------
	// set
	//---------------------------------------------------------------------
	public void set(int bit) throws IndexOutOfBoundsException {
		// Bounds are checked against nbits, not the array length, so the unused high bits of the
		// last word stay unreachable.
		if (bit < 0 || bit >= nbits)
			throw new IndexOutOfBoundsException(Integer.toString(bit));
		synchronized (this) {
			bits[subscript(bit)] |= (1L << (bit & MASK));
		}
	}

	//---------------------------------------------------------------------
	// clear
	//---------------------------------------------------------------------
	public void clear(int bit) throws IndexOutOfBoundsException {
		if (bit < 0 || bit >= nbits)
			throw new IndexOutOfBoundsException(Integer.toString(bit));
		synchronized (this) {
			bits[subscript(bit)] &= ~(1L << (bit & MASK));
		}
	}

	//---------------------------------------------------------------------
	// get
	//---------------------------------------------------------------------
	public boolean get(int bit) throws IndexOutOfBoundsException {
		if (bit < 0 || bit >= nbits)
			throw new IndexOutOfBoundsException(Integer.toString(bit));
		boolean ret = false;
		synchronized (this) {
			ret = (bits[subscript(bit)] & (1L << (bit & MASK))) != 0;
		}
		return(ret);
	}

	//---------------------------------------------------------------------
	// and
	//---------------------------------------------------------------------
	public void and(Bits set) {
		// ANDing a set with itself leaves it unchanged, so the method returns early.
		if (this == set)
			return;
		Bits first = this;
		Bits second = set;
		if (System.identityHashCode(first) > System.identityHashCode(second)) {
			first = set;
			second = this;
		}
		synchronized (first) {
			synchronized (second) {
				int bitsLength = bits.length;
				int setLength = set.bits.length;
				// Only the shared words are combined. Words beyond the other set's length are
				// cleared, since the other set has no bits there.
				int n = Math.min(bitsLength, setLength);
				for (int i = n; i-- > 0;)
					bits[i] &= set.bits[i];
				for (int i = n; i < bitsLength; i++)
					bits[i] = 0;
			}
		}
	}

	//---------------------------------------------------------------------
	// or
	//---------------------------------------------------------------------
	public void or(Bits set) {
		if (this == set)
			return;

		Bits first = this;
		Bits second = set;
		if (System.identityHashCode(first) > System.identityHashCode(second)) {
			first = set;
			second = this;
		}
		synchronized (first) {
			synchronized (second) {
				// Words beyond the shorter length are left untouched, so bits of a larger argument
				// past this set's size are ignored.
				int bitsLength = bits.length;
				int setLength = set.bits.length;
				int n = Math.min(bitsLength, setLength);
				for (int i = n; i-- > 0;)
					bits[i] |= set.bits[i];
			}
		}
	}

	//---------------------------------------------------------------------
	// xor
	//---------------------------------------------------------------------
	public void xor(Bits set) {
		// There is no self-check. XOR with itself takes the same lock twice, which Java's
		// reentrant monitors allow, and clears every word.
		Bits first = this;
		Bits second = set;
		if (System.identityHashCode(first) > System.identityHashCode(second)) {
			first = set;
			second = this;
		}
		synchronized (first) {
			synchronized (second) {
				int bitsLength = bits.length;
				int setLength = set.bits.length;
				int n = Math.min(bitsLength, setLength);
				for (int i = n; i-- > 0;)
					bits[i] ^= set.bits[i];
				for (int i = n; i < bitsLength; i++)
					bits[i] ^= 0;
			}
		}
	}

	//---------------------------------------------------------------------
	// hashCode
	//---------------------------------------------------------------------
	@Override
	public int hashCode() {
		// Mixes each word weighted by its position, then folds the high 32 bits into the low. It
		// is built only from the words, matching equals.
		long h = 1234;
		synchronized (this) {
			for (int i = bits.length; --i >= 0;) {
				h ^= bits[i] * (i + 1);
			}
		}
		return((int)((h >> 32) ^ h));
	}

	//---------------------------------------------------------------------
	// size
	//---------------------------------------------------------------------
	public int size() {
		return(nbits);
	}

	//---------------------------------------------------------------------
	// equals
	//---------------------------------------------------------------------
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Bits))
			return(false);
		if (this == obj)
			return(true);

		Bits set = (Bits)obj;
		Bits first = this;
		Bits second = set;
		if (System.identityHashCode(first) > System.identityHashCode(second)) {
			first = set;
			second = this;
		}
		synchronized (first) {
			synchronized (second) {
				// Compares the word arrays only, so sets of 10 and 60 bits holding the same bits
				// are equal, since both use one word.
				int bitsLength = bits.length;
				int setLength = set.bits.length;
				if (bitsLength != setLength)
					return(false);
				for (int i = bitsLength; i -- > 0;)
					if (bits[i] != set.bits[i])
						return(false);
				return(true);
			}
		}
	}

	//---------------------------------------------------------------------
	// clone
	//---------------------------------------------------------------------
	@Override
	public Object clone() throws InternalError {
		// super.clone copies every field, including nbits. The fresh array keeps the clone from
		// sharing storage with this set.
		Bits ret = null;
		synchronized (this) {
			try {
				ret = (Bits)super.clone();
			} catch (CloneNotSupportedException e) {
				throw new InternalError();
			}
			ret.bits = new long[bits.length];
			System.arraycopy(bits, 0, ret.bits, 0, ret.bits.length);
		}
		return(ret);
	}

	//---------------------------------------------------------------------
	// toInternalString
	//---------------------------------------------------------------------
	public String toInternalString() {
		// Example: 70 bits with bits 0 and 65 set give "70,1,2", which the String constructor
		// parses back.
		StringBuffer buffer = new StringBuffer();
		buffer.append(nbits);
		for (int i = 0; i < bits.length; i++) {
			buffer.append(",");
			buffer.append(Long.toHexString(bits[i]));
		}
		return(buffer.toString());
	}

	//---------------------------------------------------------------------
	// toString
	//---------------------------------------------------------------------
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		boolean needSeparator = false;
		buffer.append('{');
		synchronized (this) {
			// Lists the indexes of set bits, for example "{0,65}". Each call to get re-enters the
			// lock already held here.
			for (int i = 0, limit = this.size(); i < limit; i++) {
				if (this.get(i)) {
					if (needSeparator)
						buffer.append(",");
					else
						needSeparator = true;
					buffer.append(i);
				}
			}
		}
		buffer.append('}');
		return(buffer.toString());
	}
}
