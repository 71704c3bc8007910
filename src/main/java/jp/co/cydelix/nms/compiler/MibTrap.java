/*
 * Holds one trap definition with its module, name, enterprise, variables, text and value.
 * MibManagerSerializer loads each trap into its name table by _name and into its ID table by
 * _value.
 */
package jp.co.cydelix.nms.compiler;

import java.io.Serializable;

/**
 * TRAP単位の情報を保持するクラス
 */
public class MibTrap implements Serializable{

	/**
	 * With this constructor every field starts as an empty string.
	 */
	public MibTrap(){
	}
	/** モジュール名 */
	public String _moduleName = "";

	/** TRAP名称 */
	public String _name = "";

	/** エンタープライズ */
	public String _enterprise = "";

	/** 変数 */
	public String _variables = "";

	/** 説明 */
	public String _description = "";

	/** 参考文献 */
	public String _reference = "";

	/** 値 */
	public String _value = "";

	/* コンストラクタ */
	public MibTrap( String moduleName, String name, String enterprise, String variables, String description, String reference, String value ){
		_moduleName = moduleName;
		_name = name;
		_enterprise = enterprise;
		_variables = variables;
		_description = description;
		_reference = reference;
		_value = value;
	}
}
