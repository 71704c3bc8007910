/*
 * Holds an SNMP object identifier in up to three forms: a name, a long name and a numeric array.
 * It renders them as dotted strings. toString prefers the long name, then the name, then the
 * array. The string "0", or a one-element array holding 0, is shown as .0.0, and a string starting
 * with "1." gets a leading dot. Arrays are cloned when stored.
 */
package jp.co.cydelix.nms.snmpapi;

import jp.co.cydelix.nms.atkksnmp.SnmpUniversalOID;

/**
 * SNMPオブジェクト識別子を収容するクラス.
 * 
 */
public class SnmpObjId {
	/**
	 * デフォールトコンストラクタ.
	 * すべての要素はnull.
	 */
	public SnmpObjId() {

	}

	/**
	 * コンストラクタ.
	 * 識別名のみをセット.
	 * @param sName 識別名
	 */
	public SnmpObjId(String sName) {
		name_ = sName;

	}
	/**
	 * コンストラクタ.
	 * OID配列のみをセット.
	 * @param values OID配列
	 */
	public SnmpObjId(long[] values) {
		// Cloned so that later changes to the caller's array do not reach this object.
		values_ = values.clone();
	}
	/**
	 * コピーコンストラクタ.
	 * @param oid コピーするSnmpObjId
	 */
	public SnmpObjId(SnmpObjId oid) {
		name_ = oid.name_;
		longName_ = oid.longName_;
		if (oid.values_ != null)
			values_ = oid.values_.clone();
	}
	/**
	 * クローン生成.
	 * @return オブジェクトのコピー
	 */
	@Override
	public Object clone() {
		return new SnmpObjId(this);
	}
	private final String UNKNOWN_OID = ".0.0";
	/**
	 * オブジェクト文字列の取得
	 * @return オブジェクト文字列
	 */
	@Override
	public String toString() {
		if (longName_ != null) {
			if (longName_.equals("0")) return UNKNOWN_OID;
			// The string must be at least two characters long here, or substring(0,2) throws; for
			// example, "1.3.6" is returned as ".1.3.6".
			if (longName_.substring(0,2).equals("1.")) {
				return "." + longName_;
			}
			return longName_;
		}
		if (name_ != null) {
			if (name_.equals("0")) return UNKNOWN_OID;
			if (name_.substring(0,2).equals("1.")) {
				return "." + name_;
			}
			return name_;
		}
		if (values_ == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		// An array {1,3,6} renders as ".1.3.6".
		if (values_.length == 1 && values_[0] == 0) return UNKNOWN_OID;
		for (int i=0;i<values_.length;i++) {
			sb.append(".");
			sb.append( Long.toString(values_[i]) );
		}
		return sb.toString();
	}
	/**
	 * 識別名の取得
	 * @return 識別名
	 */
	public String getName() {
		// Without a name, falls back to the dotted form of the numeric array.
		if (name_ == null) {
			return getStringOid();
		}
		if (name_.equals("0")) return UNKNOWN_OID;
		if (name_.substring(0,2).equals("1.")) {
			return "." + name_;
		}
		return name_;
	}
	/**
	 * 長形式のオブジェクト文字列の取得
	 * @return 長形式のオブジェクト文字列
	 */
	public String getLongName() {
		if (longName_ != null) {
			if (longName_.equals("0")) return UNKNOWN_OID;
			if (longName_.substring(0,2).equals("1.")) {
				return "." + longName_;
			}
		}
		return longName_;
	}
	/**
	 * OID配列の取得
	 * @return OID配列
	 */
	public long[] getValues() {
		if (values_ != null) {
			// Replaces the stored {0} with {0,0} in the field itself, so every later call returns
			// the two-element array.
			if (values_.length == 1 && values_[0] == 0) {
				values_ = new long[2];
				values_[0] = 0;
				values_[1] = 0;
			}
		}
		return values_;
	}
	/**
	 * オブジェクト識別子文字列の取得
	 * @return オブジェクト識別子文字列
	 */
	public String getStringOid() {
		// {1,3,6} gives ".1.3.6", and a null array gives an empty string.
		String ret = "";
		long[] array = getValues();
		if (array != null) {
			ret = ret + ".";
			for (int i=0; i<array.length; i++) {
				ret = ret+array[i];
				if (i < array.length -1) {
					ret  = ret + ".";
				}
			}
			return ret;
		}
		return ret;
	}
	/**
	 * 全ての要素の消去
	 */
	public void clear() {
		name_ = null;
		longName_ = null;
		values_ = null;
	}
	/**
	 * 識別名がセットされていない場合はtrue
	 * @return 空の場合はtrue
	 */
	public boolean isEmpty() {
		if (name_ == null && longName_ == null && values_ == null) {
			return true;
		}
		return false;
	}
	/**
	 * 識別名のセット
	 * @param name 識別名
	 */
	public void setName(String name) {
		name_ = name;
	}
	/**
	 * 長形式の識別名のセット
	 * @param longName 長形式の識別名
	 */
	public void setLongName(String longName) {
		longName_ =longName;
	}
	/**
	 * OID配列のセット
	 * @param values OID配列
	 */
	public void setValues(long[] values) {
		// Cloned like the constructor argument, so the caller keeps ownership of its array.
		values_ = values.clone();
	}
	private String name_ = null;
	private String longName_ = null;
	private long[] values_ = null;
	private SnmpUniversalOID oidObj = null;	
}
