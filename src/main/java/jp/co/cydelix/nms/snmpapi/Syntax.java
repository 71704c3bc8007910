/*
 * Wraps a compiled MibLeafSyntax and answers questions about it: its name, equivalent base name,
 * description, numeric type code, enumeration pairs and value range. Several getters return empty
 * strings, false or 0 when no leaf is set, while isTextualConventionType, getEquivName,
 * getPureEquivName and getValType expect one to be set. The enumeration list is parsed lazily from
 * comma-separated strings on the first call to beginEnumList and cached afterwards. Size and
 * min/max are held locally behind availability flags that their setters raise, though getMin and
 * getMax reread the wrapped leaf whenever one is present.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import jp.co.cydelix.nms.compiler.MibLeafSyntax;

/**
 * オブジェクト識別情報をラップするクラス
 * SNMPデータ構造の「type」に対応する
 */
public class Syntax implements Serializable {
	// **************************************
	// public fields, methods
	// **************************************
	Syntax() {
	}

	/**
	 * Compiled leaf whose _Leaf_* fields supply almost every answer here; the no-arg constructor
	 * leaves it null.
	 */
	private MibLeafSyntax syntaxObj = null;

	public Syntax(MibLeafSyntax leof) {
		syntaxObj = leof;
	}
	
	public void setMibLeafSyntax(MibLeafSyntax syn){
		syntaxObj = syn;
	}
	
	/**
	 * Returns the wrapped leaf; it takes no argument and sets nothing.
	 */
	public MibLeafSyntax setMibLeafSyntax(){
		return syntaxObj;
	}
	
	/**
	 * True when a leaf is set and its _Leaf_equivName is not the empty string; a null equivName
	 * also gives true, since "".equals(null) is false.
	 */
	public boolean isAvailableEquivName() {
		if(syntaxObj!=null){
			if(!"".equals(syntaxObj._Leaf_equivName))
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	/**
	 * A type counts as a textual convention when both names are non-empty, the equivalent name is
	 * not Unknown, and the two names differ ignoring case. For example, DisplayString with OCTET
	 * STRING gives true, while INTEGER with integer gives false.
	 */
	public boolean isTextualConventionType(){
		String name = syntaxObj._Leaf_name;
		String equivName = syntaxObj._Leaf_equivName;
		
		if (name.equalsIgnoreCase("") || equivName.equalsIgnoreCase("") || equivName.equalsIgnoreCase("Unknown"))
			return false;
		
		if(name.equalsIgnoreCase(equivName))
			return false;
		else
			return true;
	}
	
	public String getEquivName() {
		// A textual convention reports its own name here; getPureEquivName always returns the raw
		// equivalent name.
		if(isTextualConventionType())
			return getName();
		else
			return syntaxObj._Leaf_equivName;
	}
	
	public String getPureEquivName(){
		return syntaxObj._Leaf_equivName;
	}
	
	/**
	 * Case-insensitive membership test against a fixed set of base and common textual-convention
	 * type names; any other name gives false.
	 */
	private boolean checkDataType(String str){
		if (str.equalsIgnoreCase("INTEGER"))
			return true;
		if (str.equalsIgnoreCase("OCTET STRING"))
			return true;
		if (str.equalsIgnoreCase("Gauge"))
			return true;
		if (str.equalsIgnoreCase("TimeTicks"))
			return true;
		if (str.equalsIgnoreCase("Opaque"))
			return true;
		if (str.equalsIgnoreCase("IpAddress"))
			return true;
		if (str.equalsIgnoreCase("Counter"))
			return true;
		if (str.equalsIgnoreCase("Counter64"))
			return true;
		if (str.equalsIgnoreCase("OBJID"))
			return true;
		if (str.equalsIgnoreCase("Integer32"))
			return true;
		if (str.equalsIgnoreCase("Counter32"))
			return true;
		if (str.equalsIgnoreCase("Counter64"))
			return true;
		if (str.equalsIgnoreCase("Gauge32"))
			return true;
		if (str.equalsIgnoreCase("Unsigned32"))
			return true;
		if (str.equalsIgnoreCase("BITS"))
			return true;
		if (str.equalsIgnoreCase("BITSTRING"))
			return true;
		if (str.equalsIgnoreCase("NSAPADDRESS"))
			return true;
		if (str.equalsIgnoreCase("UInteger32"))
			return true;
		if (str.equalsIgnoreCase("NetworkAddress"))
			return true;
		if (str.equalsIgnoreCase("DisplayString"))
			return true;
		if (str.equalsIgnoreCase("PhysAddress"))
			return true;
		if (str.equalsIgnoreCase("MacAddress"))
			return true;
		if (str.equalsIgnoreCase("TruthValue"))
			return true;
		if (str.equalsIgnoreCase("TestAndIncr"))
			return true;
		if (str.equalsIgnoreCase("AutonomousType"))
			return true;
		if (str.equalsIgnoreCase("VariablePointer"))
			return true;
		if (str.equalsIgnoreCase("RowPointer"))
			return true;
		
		return false;
	}
	
	public boolean isAvailableName() {
		if(syntaxObj!=null){
			// Expects _Leaf_name to be non-null whenever a leaf is set.
			if(syntaxObj._Leaf_name.length()>0)
				return true;
			else
				return false;
		}
		else
			return false;
	}
	
	public String getName() {
		String ret = "";
		if (syntaxObj != null)
			ret = syntaxObj._Leaf_name;
		
		return ret;
	}

	public boolean isAvailableDescription() {
		// Goes through getDescription, so a missing leaf counts as no description.
		if (getDescription().length() > 0)
			return true;
		else
			return false;
	}
	
	public String getDescription() {
		String ret = "";
		if (syntaxObj != null)
			ret = syntaxObj._Leaf_description;
		return ret;
	}
	
	public boolean isAvailableType() {
		boolean bRet = false;
		
		if(syntaxObj!=null)
			bRet = (syntaxObj._Leaf_type.length()>0);

		return bRet;
	}
	
	/**
	 * Maps the equivalent name, ignoring case, to the integer code that getValTypeString passes to
	 * SnmpVariable.getTypeString; for example, counter32 gives 10. Any unlisted name, such as a
	 * textual-convention name, gives 0.
	 */
	private int translateStringType() {
		int ret = 0;
		String type = syntaxObj._Leaf_equivName;
		
		if(type.equalsIgnoreCase("INTEGER")) {
			ret = 1;
		}
		else if(type.equalsIgnoreCase("Integer32")) {
			ret = 9;
		}
		else if(type.equalsIgnoreCase("Unsigned32")) {
			ret = 13;
		}
		else if(type.equalsIgnoreCase("Gauge")) {
			ret = 3;
		}
		else if(type.equalsIgnoreCase("Gauge32")) {
			ret = 12;
		}
		else if(type.equalsIgnoreCase("Counter")) {
			ret = 7;
		}
		else if(type.equalsIgnoreCase("Counter32")) {
			ret = 10;
		}
		else if(type.equalsIgnoreCase("Counter64")) {
			ret = 11;
		}
		else if(type.equalsIgnoreCase("TimeTicks")) {
			ret = 4;
		}
		else if(type.equalsIgnoreCase("OCTET STRING")) {
			ret = 2;
		}
		else if(type.equalsIgnoreCase("OBJECT IDENTIFIER")) {
			ret = 8;
		}
		else if(type.equalsIgnoreCase("IpAddress")) {
			ret = 6;
		}
		else if(type.equalsIgnoreCase("Opaque")) {
			ret = 5;
		}
		else if(type.equalsIgnoreCase("BITS")) {
			ret = 14;
		}
		else if(type.equalsIgnoreCase("UInteger32")) {
			ret = 17;
		}
		else if(type.equalsIgnoreCase("NetworkAddress")) {
			ret = 18;
		}
		else if(type.equalsIgnoreCase("BitString")) {
			ret = 15;
		}
		
		return ret;
	}
	public int getValType() {
		return translateStringType();
	}
	public String getValTypeString() {
		return SnmpVariable.getTypeString(getValType());
	}
	
	/**
	 * Null until beginEnumList first runs, then cached, so a leaf set later through
	 * setMibLeafSyntax does not refresh it.
	 */
	private List enumList = null;
	
	public boolean isAvailableEnumList() {
		Iterator it = beginEnumList();
		return (it.hasNext());
	}
	
	/**
	 * Pairs the i-th token of _Leaf_enumInt with the i-th token of _Leaf_enumLabel, so "1,2" and
	 * "up,down" give (1,up) and (2,down). Mismatched token counts leave the list empty. Tokens are
	 * not trimmed, so "1, 2" fails on " 2", and any non-numeric value clears every pair already
	 * added.
	 */
	private void addEnumList(){
		enumList.clear();
		
		int val;
		String label;
			
		if(syntaxObj!=null){
			StringTokenizer st1 = new StringTokenizer(syntaxObj._Leaf_enumInt, ",");
			StringTokenizer st2 = new StringTokenizer(syntaxObj._Leaf_enumLabel, ",");
			
			if(st1.countTokens() != st2.countTokens())
				return;
			
			int count = st1.countTokens();
			
			try {
				for (int i = 0; i < count; i++) {
					String strval = st1.nextToken();
					String strlabel = st2.nextToken();
					val = Integer.parseInt(strval);
					label = strlabel;
					enumList.add(new LabelPair(val, label));
				}
			}
			catch(NumberFormatException ne) {
				enumList.clear();
			}
		}
	}
	
	public int translateEnumIntoValue(String label) {
		Iterator it = beginEnumList();
		// The first pair whose label matches exactly, case included, wins; -1 is returned when
		// none does.
		while(it.hasNext()) {
			LabelPair pair = (LabelPair)it.next();
			if (pair.label().equals(label))
				return pair.value();
		}
		return -1;
	}
	
	public String translateEnumIntoLabel(int value) {
		Iterator it = beginEnumList();
		while(it.hasNext()) {
			LabelPair pair = (LabelPair)it.next();
			if (pair.value() == value)
				return pair.label();
		}
		// An unknown value is rendered as ???(n); for example, 7 gives ???(7).
		return "???(" + String.valueOf(value) + ")";
	}
	
	public Iterator beginEnumList(){
		// The first call creates and fills the list; later calls reuse it.
		if(enumList==null){
			enumList = new LinkedList();
			addEnumList();
		}
		return enumList.iterator();
	}

	private int size = 0;
	private boolean availableSize = false;
	
	/**
	 * setSize raises this flag; clearing it hides the size from print without resetting the value.
	 */
	public void setAvailableSize(boolean bAvailable) {
			availableSize = bAvailable;
	}
	public boolean isAvailableSize() {
		return availableSize;
	}
	public void setSize(int nsize) {
		setAvailableSize(true);
		size = nsize;
	}
	public int getSize() {
		return size;
	}
	
	/**
	 * Cached values, but getMin and getMax overwrite them from the leaf whenever one is set.
	 */
	private long min = 0;
	private long max = 0;
	private boolean availableMinMax = false;
	
	public void setAvailableMinMax(boolean bAvailable){
		availableMinMax = bAvailable;
	}
	public boolean isAvailableMinMax(){
		return availableMinMax;
	}
	public void setMin(long nmin){
		setAvailableMinMax(true);
		min = nmin;
	}
	public void setMax(long nmax){
		setAvailableMinMax(true);

		max = nmax;
	}
	public void setMinMax(long nmin, long nmax){
		setAvailableMinMax(true);
		min = nmin;
		max = nmax;
	}

	public long getMin(){
		
		// With a leaf set, the parsed _Leaf_MIN replaces any value from setMin or setMinMax, and
		// an unparsable string gives 0; without a leaf, the stored value is returned.
		if(syntaxObj!=null){
			try {
				min = Long.parseLong(syntaxObj._Leaf_MIN);
			}
			catch(NumberFormatException ne) {
				min = 0;
			}
		}
		return min;
	}
	
	public long getMax(){
		// Same rule as getMin, applied to _Leaf_MAX.
		if(syntaxObj!=null){
			try {
				max = Long.parseLong(syntaxObj._Leaf_MAX);
			}
			catch(NumberFormatException ne) {
				max = 0;
			}
		}
		return max;
	}
	
	/**
	 * Writes one line per available section and omits the others; the min/max line appears only
	 * after a setter has raised its flag, even when the leaf carries a range.
	 */
	public String print() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("---------- Syntax -----------");
		sb.append(System.getProperty("line.separator"));
		
		if(isAvailableName()){
			sb.append("名前: " + getName());
			sb.append(System.getProperty("line.separator"));
		}
		if(isAvailableEquivName()){
			sb.append("同等の名前: " + getEquivName());
			sb.append(System.getProperty("line.separator"));	
		}
		
		if(isAvailableDescription()){
			sb.append("ディスクリプション: " + getDescription());
			sb.append(System.getProperty("line.separator"));	
		}
		
		if(isAvailableType()){
			sb.append("タイプ: " + getValTypeString() + " 値 " + getValType());
			sb.append(System.getProperty("line.separator"));
		}
		
		if(isAvailableEnumList()){
			sb.append("enumration: ");
			Iterator it = beginEnumList();
			while(it.hasNext()){
				LabelPair pair = (LabelPair)it.next();
				sb.append(pair.label() + "(" + pair.value() +"),");
			}
			sb.append(System.getProperty("line.separator"));
		}
		if(isAvailableSize()) {
			sb.append("サイズ: " + getSize());
			sb.append(System.getProperty("line.separator"));
		}
		if(isAvailableMinMax()) {
			sb.append("最大・最小値: min (" + getMin() + ") max (" + getMax() + ")");
			sb.append(System.getProperty("line.separator"));
		}
		return sb.toString();
	}
	
	public String toString() {
		// Falls back to Object's identity string when there is no name.
		if(isAvailableName())
			return getName();
		else
			return super.toString();
	}

}
