package jp.co.cydelix.nms.snmpapi;

/**
 * 数値と文字列の組を保持するクラス
 */
public class LabelPair {
	/**
	 * 対応づける数字を保持
	 */
	private int value;
	/**
	 * 文字列を保持
	 */
	private String label;
	
	/**
	 * 2つの値を指定
	 * @param value 数値
	 * @param label 文字列
	 */
	public LabelPair(int value, String label){
		this.value = value;
		this.label = label;
	}
	
	/**
	 * クラスのコピーを作成する
	 * @param label LabelPair型のコピー元
	 */
	public LabelPair(LabelPair label){
		// Both fields are immutable values, so copying them gives an independent pair.
		this(label.value(),label.label()) ;
	}
	
	
	/**
	 * 数値を返却する
	 * 
	 * @return 数値
	 */
	public int first() {
		return this.value ;
	}

	/**
	 * 数値を返却する
	 * 
	 * @return 数値
	 */
	public int value() {
		return first() ;
	}
	
	/**
	 * 文字列を返却する
	 * 
	 * @return 文字列
	 */
	public String second() {
		return this.label ;
	}

	/**
	 * 文字列を返却する
	 * 
	 * @return 文字列
	 */
	public String label() {
		return second() ;
	}
	
	/**
	 * 同じデータかチェックする
	 * @param pair 1つ対応付けで構成されるデータ
	 * @return 同じデータかどうか
	 */
	public boolean equals(LabelPair pair) {
		if(this.value() == pair.value()
				&& this.label().equals(pair.label())	){
			return true ;
		}else{
			return false ;
		}
	}
	
	/**
	 * 同じデータかチェックする
	 * @param value 数字
	 * @param label 文字列
	 * @return 同じデータかどうか
	 */
	public boolean equals(int value, String label) {
		if(this.value() == value
				&& this.label().equals(label)	){
			return true ;
		}else{
			return false ;
		}
	}

	/**
	 * 自分のクラスのコピーを作成する
	 * @return 自分のクラスのコピー
	 */
	@Override
	public Object clone() {
		// Builds a new pair through the copy constructor instead of super.clone(), so the class
		// needs no Cloneable.
		return new LabelPair(this) ;
	}

	/**
	 * 自分のクラスを文字列化する
	 */
	@Override
	public String toString() {
		// Output looks like "LabelPair: value = 1  label = up", with two spaces between the parts.
		StringBuilder ret = new StringBuilder() ;
		ret.append("LabelPair: ") ;
		ret.append("value = ") ;
		ret.append(value()) ;
		ret.append("  ") ;
		ret.append("label = ") ;
		ret.append(label()) ;
		return ret.toString() ;
	}
}
