/*
 * Holds one TEXTUAL-CONVENTION: its description, display hint, label, reference, status and
 * syntax.
 */
package jp.co.cydelix.nms.compiler;

import java.io.Serializable;

/**
 * TEXTUAL-CONVENTION単位の情報を保持するクラス
 */
public class MibTC implements Serializable{

	public MibTC(){
	}

	/** 説明 */
	public String _description = "";

	public String _displayHint = "";

	public String _label = "";

	public String _reference = "";

	public String _status = "";

	/**
	 * Stays null when the no-argument constructor is used, while the other fields start as empty
	 * strings.
	 */
	public MibLeafSyntax _syntax;

	/* コンストラクタ */
	public MibTC( String description, String displayHint, String label, String reference, String status, MibLeafSyntax Leaf_syntax){
		_description = description;
		_displayHint = displayHint;
		_label = label;
		_reference = reference;
		_status = status;
		_syntax = Leaf_syntax;
	}

}
