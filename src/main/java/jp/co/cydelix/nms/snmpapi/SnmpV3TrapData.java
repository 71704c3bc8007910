/*
 * Holds a trap received as raw stack varbind objects, together with the target host, a v3 flag and
 * an auth-failure count, and renders it as localized text. The two-argument
 * getV3PrintableTrapContents converts the varbinds into SnmpVariable entries stored through
 * setVars. It reads sysUpTime from index 0 and the trap OID from index 1, then picks the
 * enterprise-specific or V2 format by the same TRAP-TYPE test as SnmpTrapData. The one-argument
 * form instead reads the list given to setSnmpV3VariableList and uses the "V3 TRAP" pattern.
 * getInstance hands out one shared object, so its callers read and overwrite the same state.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.cydelix.common.TimeSpanFormat;

import uk.co.westhawk.snmp.stack.AsnInteger;
import uk.co.westhawk.snmp.stack.AsnObject;
import uk.co.westhawk.snmp.stack.AsnObjectId;
import uk.co.westhawk.snmp.stack.AsnOctets;
import uk.co.westhawk.snmp.stack.AsnUnsInteger;
import uk.co.westhawk.snmp.stack.AsnUnsInteger64;
import uk.co.westhawk.snmp.stack.varbind;

public class SnmpV3TrapData extends SnmpBaseRecData{
	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static SnmpV3TrapData oSnmpV3TrapData = null;
	private varbind[] oV3bind = null;
	private boolean bV3Trap = false;
	private String otargetHost = "";
	/**
	 * Both indexes are constant values, which is what lets them serve as switch case labels below.
	 */
	private final int iSysUpTimeIndex = 0;
	private final int iVarOidIndex = 1;
	private java.util.List oSnmpV3VariableList = null;
	private int  iAuthFailureTrapCount = 0;
	private long sysUpTime = 0L;
	
	public static SnmpV3TrapData getInstance(){
		if(oSnmpV3TrapData == null){
			oSnmpV3TrapData = new SnmpV3TrapData();
		}
		return oSnmpV3TrapData;
	}
	
	public void setV3TrapTargetHost(String targetHost){
		otargetHost = targetHost;
	}

	public String getV3TrapTargetHost(){
		return otargetHost;
	}
	
	public void setTrapVersion(boolean isV3Trap){
		bV3Trap = isV3Trap;
	}
	
	public boolean isV3Trap(){
		return bV3Trap;
	}
	
	public void setV3Varbind(varbind[] bind){
		oV3bind = bind;
	}
	
	public varbind[] getV3Varbind(){
		return oV3bind;
	}
	
	public void setAuthFailureCount(int authFailure){
		iAuthFailureTrapCount = authFailure;
	}
	
	public void setSnmpV3VariableList(java.util.List snmpVariableList){
		oSnmpV3VariableList = snmpVariableList;
	}
	
	public SnmpVariable getSnmpV3Variable(int index){
		SnmpVariable ret = null;
		try{
			// An index outside the list yields null rather than an exception.
			ret = (SnmpVariable)oSnmpV3VariableList.get(index);
		}
		catch(IndexOutOfBoundsException iobs){
			ret = null;
		}
		return ret;
	}
	
	public long getSysUpTime(){
		return sysUpTime;
	}
	
	/**
	 * Trapの内容を文字列で返します。
	 * @return 文字列
	 */
	public String getV3PrintableTrapContents(MibTree mibTree, SnmpConvert conv){
		String trapContent = "";
		
		// 受信したsnmpV3変数群をSnmpVariable型に変換
		String trapOid = null;
		SnmpObjId enterprise_ = null;
		int specificTrap_ = 0;
		boolean bTrapType = false;
		String trapName = null;
		varbind[] varList = getV3Varbind();
		// Stores every varbind except the first as this record's variables, which getVariableBind
		// formats below.
		this.setVars(this.translateToSnmpVariable(varList));
		if(varList != null){
			for (int i = 0; i < varList.length; i++){
				varbind var = varList[i];
				long[] values;
				AsnObject oAsn = null;
				switch(i){
					case iSysUpTimeIndex: // SysUpTime
						if(var != null){
							oAsn = var.getValue();
							// sysUpTime is taken only when the value is an AsnUnsInteger;
							// otherwise the previous value stays.
							if(oAsn instanceof AsnUnsInteger){
								sysUpTime = ((AsnUnsInteger)oAsn).getValue();
							}
						}
						break;
					case iVarOidIndex: // for Enterprise and Specific Trap No.
						if((mibTree != null)&&(var != null)){
							oAsn = var.getValue();
							// At index 1 the OID is taken from the varbind's value (getValue),
							// and it is parsed from its dotted text.
							String strOid = ((AsnObjectId)oAsn).getValue();
							// The OID text is split into numbers; a non-numeric part makes
							// translateOidToLongArray return null.
							SnmpObjId oOid = new SnmpObjId(this.translateOidToLongArray(strOid));
							// Example: "1.3.6.1.4.1.9.0.5" has 0 as its next-to-last element, so
							// the enterprise becomes 1.3.6.1.4.1.9 and the specific code becomes
							// 5.
							bTrapType = isTrapType(oOid);
							if (bTrapType){
								values = oOid.getValues();
								if ((values != null)&&(values.length > 2)){
									long[] enterpriseValue = new long[values.length - 2];
									System.arraycopy(values, 0, enterpriseValue, 0, (values.length - 2));
									enterprise_ = new SnmpObjId(enterpriseValue) ;
									String entOid = enterprise_.toString();
									enterprise_.setName(mibTree.getMibNameStringFromOidArrayString(entOid));
									specificTrap_ = (int)values[(values.length - 1)];
								}
							}
							trapOid = oOid.getStringOid();
							trapName = mibTree.getNotificationTrapName(oOid);
							if (conv != null){
								trapName = conv.convert(trapName);
							}
						}
						if (trapName == null){
							trapName = res.getString("unknown");
						}
						break;
					default:
						break;
				}
			}
		}
		// enterprise_ here is a local variable, filled only on the TRAP-TYPE path, so this branch
		// depends on that path having run.
		if (bTrapType == true){
			java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("enterpriseSpecific TRAP"));
			trapContent = fmt.format(new Object[]{trapName, enterprise_.toString(), new Integer(specificTrap_), getVariableBind()});
		}
		else{
			java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("V2 TRAP"));
			trapContent = fmt.format(new Object[]{trapName, trapOid, getVariableBind()});
		}
		
		return trapContent;	
	}
	
	/**
	 * Trapの内容を文字列で返します。
	 * @return 文字列
	 */
	public String getV3PrintableTrapContents(MibTree mibTree){
		String trapContent = "";
		// Output stays empty unless the list's second entry exists and its OID ends with the given
		// suffix.
		SnmpVariable var = getSnmpV3Variable(iVarOidIndex);
		if(var != null){
			SnmpObjId oid = var.getOid();
			if (oid != null){
				if((oid.getStringOid()).endsWith("6.3.1.1.4.1.0")){
					java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("V3 TRAP"));
					SnmpObjId valOid = var.getOidValue();
					String sOid = "";
					String trapName = "";
					if ((mibTree != null)&&(valOid != null)){
						sOid = valOid.getStringOid();
						// Without a MIB tree or a value OID, both the name and the OID text stay
						// empty in the output.
						trapName = mibTree.getMibNameStringFromOidArrayString(sOid);
					}
					trapContent = fmt.format(new Object[]{trapName, sOid, getV3TrapVariableBind()});
				}
			}
		}
		return trapContent;
	}
	
	private String getV3TrapVariableBind(){
		String ret = "";
		SnmpVariable var;
		java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("variable.bind.format"));
		String separator = res.getString("variable.bind.separator");
		java.util.List vars = new java.util.LinkedList();
		Iterator it = oSnmpV3VariableList.iterator();
		int i = 0;
		while (it.hasNext()){
			// The first two entries are skipped by position; entry 1 is the one whose value names
			// the trap in the header. For example, with four entries only the third and fourth are
			// printed, joined by the separator.
			if((i == 0)||(i == 1)){
				it.next();
			}
			else{
				SnmpVariable bindVariable = (SnmpVariable)it.next();
				vars.add(bindVariable);
			}
			i++;
		}
		Iterator iter = vars.iterator();
		while(iter.hasNext()){
			var = (SnmpVariable)iter.next();
			if (ret.length() > 0){
				ret += separator;
			}
			ret += fmt.format(new Object[]{var.getOid().getName(), var.printVarValue()});
		}
		return ret;
	}
	
	public String getPrintableVersion(){
		String ret = "";
		// The v3 flag takes precedence over getVersion; a version other than 1 or 2 gives an empty
		// string.
		if (isV3Trap() == true){
			ret = res.getString("SNMPv3");
		}
		else{
			switch (getVersion()){
				case 1:
					ret = res.getString("SNMPv1");
					break;
				case 2:
					ret = res.getString("SNMPv2c");
					break;
			}
		}
		return ret;
	}
	
	public String getPrintableSysUpTime(){
		String ret = "";
		TimeSpanFormat tsf = new TimeSpanFormat();
		ret = tsf.format(sysUpTime);
		return ret;
	}
	
	/**
	 * OIDの最後から2番目の要素が0のとき、TRAP-TYPE形式のOIDとみなしてTrue、そうでない場合はFalseを返す。
	 * @param objId
	 * @return
	 */
	private boolean isTrapType(SnmpObjId objId){
		boolean ret = false;
		if (objId != null){
			long[] oidArray = objId.getValues();
			if (oidArray != null){
				if (oidArray[(oidArray.length - 2)] == 0L){
					ret = true;
				}
			}
		}
		return ret;
	}
	
	/**
	 * OIDが文字列型の場合、long型配列に変換する。
	 * @param sOid
	 * @return
	 */
	private long[] translateOidToLongArray(String sOid){
		long[] ret = null;
		if(sOid != null){
			String regex = "\\.";
			// Splits on a literal dot, so "1.3.6" gives {1,3,6}. A leading dot yields an empty
			// first part, which fails to parse and makes the whole result null.
			String[] s = sOid.split(regex);
			if(s != null){
				ret = new long[s.length];
				for(int i = 0; i < ret.length; i++){
					try{
						ret[i] = Long.parseLong(s[i]);
					}
					catch(NumberFormatException ne){
						ret = null;
						break;
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * SnmpVariable型へ変換する。
	 * @param varList
	 * @return
	 */
	private List translateToSnmpVariable(varbind[] varList){
		List ret = new ArrayList();
		if(varList != null){
			for(int i = 0; i < varList.length; i++){
				// Index 0 is dropped, so list positions are one lower than array positions:
				// [uptime, trapOid, x] becomes [trapOid, x].
				if(i == 0){
					continue;
				}
				else{
					AsnObjectId oOid = varList[i].getOid();
					AsnObject oValue = varList[i].getValue();
					// Entries with no OID are dropped. Values of other ASN types still add a
					// variable, but with only its OID set.
					if(oOid != null){
						SnmpVariable var = new SnmpVariable(oOid.toString());
						if(oValue instanceof AsnInteger){
							var.setInteger(((AsnInteger)oValue).getValue());
						}
						else if(oValue instanceof AsnObjectId){
							var.setObjId(new SnmpObjId(((AsnObjectId)oValue).getValue()));
						}
						else if(oValue instanceof AsnOctets){
							var.setOctetString(((AsnOctets)oValue).getBytes());
						}
						else if(oValue instanceof AsnUnsInteger){
							var.setUnsigned32(((AsnUnsInteger)oValue).getValue());
						}
						else if(oValue instanceof AsnUnsInteger64){
							var.setCounter64(((AsnUnsInteger64)oValue).toString());
						}
						ret.add(var);
					}
				}
			}
		}
		return ret;
	}
}
