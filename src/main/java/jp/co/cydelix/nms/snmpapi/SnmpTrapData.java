/*
 * Holds one received SNMP trap (enterprise OID, generic and specific codes, timestamp, uptime,
 * name) on top of SnmpBaseRecData, and renders it as localized text from the res bundle.
 * getPrintableTrapContents chooses the format by protocol version. For version 1 it switches on
 * the generic code. For version 2 it reads the first two variable bindings to get sysUpTime, the
 * trap OID and name, and, for TRAP-TYPE style OIDs, the enterprise OID and specific code. That
 * method writes these results back into the fields, so getters called later return the derived
 * values.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.Iterator;

import jp.co.cydelix.common.TimeSpanFormat;

/**
 * TRAPデータを保持するクラスです。
 * @see SnmpBaseRecData
 */
public class SnmpTrapData extends SnmpBaseRecData{
	
	protected String trapName = null;
	protected SnmpObjId enterprise_ = new SnmpObjId();
	protected int genericTrap_ = 0;
	protected int specificTrap_ = 0;
	protected long timeStamp_ = 0L;
	protected long sysUpTime = 0L;
	/**
	 * Set by the version 2 path when the trap OID is in TRAP-TYPE form; it selects the
	 * enterprise-specific format instead of the V2 one.
	 */
	protected boolean bTrapType = false;
	
	public SnmpTrapData(){
		super();
	}
	
	/**
	 * The enterprise OID is cloned and the address is copied through the factory. The bindings are
	 * read through getVars and appended one by one to this object's variables_.
	 */
	public SnmpTrapData(SnmpTrapData td){
		trapName = td.getTrapName();
		enterprise_ = (SnmpObjId)td.enterprise_.clone();
		inetAddress_ = AtkkFactory.copyInetAddress(td.inetAddress_);
		genericTrap_ = td.genericTrap_;
		specificTrap_ = td.specificTrap_;
		timeStamp_ = td.timeStamp_;
		sysUpTime = td.sysUpTime;
		requestID_ = td.getRequestID();
		errorStatus_ = td.getErrorStatus();
		errorIndex_ = td.getErrorIndex();
		if (td.variables_ != null){
			java.util.List list = new java.util.ArrayList();
			td.getVars(list);
			Iterator it = list.iterator();
			while(it.hasNext()){
				variables_.add((SnmpVariable)it.next());
			}
		}
	}
	
	public Object clone(){
		return new SnmpTrapData(this);
	}
	
	public void setTrapName(String name){
		trapName = name;
	}
	
	public void setEnterprise(SnmpObjId oid){
		enterprise_ = oid;
	}
	
	public void setGenericTrap(int trap){
		genericTrap_ = trap;
	}
	
	public void setSpecificTrap(int trap){
		specificTrap_ = trap;
	}
	
	public void setTimeStamp(long timetick){
		timeStamp_ = timetick;
	}
	
	public void setSysUpTime(long sysUpTime){
		this.sysUpTime = sysUpTime;
	}
	
	/**
	 * Copies the elements into a new LinkedList, casting each to SnmpVariable. The List overload
	 * stores the caller's list as it is.
	 */
	public void setVars(java.util.Vector vars){
		java.util.List list = new java.util.LinkedList();
		Iterator it = vars.iterator();
		while(it.hasNext()){
			list.add((SnmpVariable)it.next());
		}
		setVars(list);
	}
	
	public void setVars(java.util.List vars){
		variables_ = vars;
	}

	public String getTrapName(){
		return trapName;
	}
	
	public SnmpObjId getEnterprise(){
		return enterprise_;
	}
	
	/**
	 * Generic Trapタイプを返します。
	 * @return 0=Cold Start Trap, 1=Warm Start Trap, 2=Link Down Trap,
	 *         3=Link Up Trap, 4=Authentication Failure Trap, 
	 *         5=EGP Neighbor Loss Trap, 6=Enterprise Specific Trap
	 */
	public int getGenericTrap(){
		return genericTrap_;
	}
	
	/**
	 * ベンダー（エンタープライズ）独自のTrapタイプを返します。
	 * @return Enterprise Specific Trapの場合のみ有効
	 */
	public int getSpecificTrap(){
		return specificTrap_;
	}
	
	public long getTimeStamp(){
		return timeStamp_;
	}
	
	public long getSysUpTime(){
		return sysUpTime;
	}
	
	/**
	 * Trapの内容を文字列で返します。SNMP V1,V2cのみ使用します。
	 * @return 文字列
	 */
	public String getPrintableTrapContents(SnmpConvert conv){
		// This stays the result for version values other than 1 or 2, and for version 1 generic
		// codes outside 0 to 6.
		String ret = res.getString("unknown TRAP1");
		if (bExceptionData == false){
			if (getVersion() == 1){
				switch(genericTrap_){
					case 0: // coldStart
						ret = res.getString("coldStart TRAP");
						break;
					case 1: // warmStart
						ret = res.getString("warmStart TRAP");
						break;
					case 2: // linkDown
						{
							java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("linkDown TRAP"));
							ret = fmt.format(new Object[]{getVariableBind()});
						}
						break;
					case 3: // linkUP
						{
							java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("linkUp TRAP"));
							ret = fmt.format(new Object[]{getVariableBind()});
						}
						break;
					case 4: // authenticationFailure
						{
							java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("authenticationFailure TRAP"));
							ret = fmt.format(new Object[]{getVariableBind()});
						}
						break;
					case 5: // egpNeighborLoss
						{
							java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("egpNeighborLoss TRAP"));
							ret = fmt.format(new Object[]{getVariableBind()});
						}
						break;
					case 6: // enterpriseSpecific
						{
							java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("enterpriseSpecific TRAP"));
							String entOid = enterprise_.toString();
							// The fallback is stored in the field, so later getTrapName calls also
							// return the "unknown" text.
							if (trapName == null){
								trapName = res.getString("unknown");
							}
							ret = fmt.format(new Object[]{trapName, entOid, new Integer(specificTrap_), getVariableBind()});
						}
						break;
					default:
						break;
						
				}
			}
			else if (getVersion() == 2){
				// Only the first two bindings matter here: index 0 supplies sysUpTime, and index 1
				// holds the trap OID as its value.
				String trapOid = null;
				java.util.List varList = new java.util.ArrayList();
				getVars(varList);
				int i = 0;
				for (Iterator it = varList.iterator(); it.hasNext();){
					SnmpVariable var = (SnmpVariable)it.next();
					long[] values;
					switch(i){
						case 0: // SysUpTime
							sysUpTime = var.getLongValue();
							break;
						case 1: // for Enterprise and Specific Trap No.
							if (tree != null){
								// Example: value 1.3.6.1.4.1.9.0.5 has 0 as its next-to-last
								// element. The enterprise becomes the first length−2 elements,
								// 1.3.6.1.4.1.9, and specificTrap_ becomes the last element, 5.
								bTrapType = isTrapType(var.getOidValue());
								if (bTrapType){
									values = var.getOidValue().getValues();
									if ((values != null)&&(values.length > 2)){
										long[] enterpriseValue = new long[values.length - 2];
										System.arraycopy(values, 0, enterpriseValue, 0, (values.length - 2));
										enterprise_ = new SnmpObjId(enterpriseValue) ;
										String entOid = enterprise_.toString();
										enterprise_.setName(tree.getMibNameStringFromOidArrayString(entOid));
										specificTrap_ = (int)values[(values.length - 1)];
									}
								}
								// trapOid and trapName are set whether or not the OID is
								// TRAP-TYPE. Without a MIB tree, trapOid stays null in the V2
								// output.
								trapOid = var.getOidValue().getStringOid();
								trapName = tree.getNotificationTrapName(var.getOidValue());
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
					i++;
				}
				// The enterprise-specific pattern gets name, enterprise OID, specific code and
				// bindings. The V2 pattern gets name, trap OID string and bindings.
				if (bTrapType == true){
					java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("enterpriseSpecific TRAP"));
					ret = fmt.format(new Object[]{trapName, enterprise_.toString(), new Integer(specificTrap_), getVariableBind()});
				}
				else{
					java.text.MessageFormat fmt = new java.text.MessageFormat(res.getString("V2 TRAP"));
					ret = fmt.format(new Object[]{trapName, trapOid, getVariableBind()});
				}
			}
		}
		else{
			// データ受信時に例外を検出したときの対処
			ret = res.getString("trapErrorStartMsg");
			// The exception's text is appended only when one was recorded.
			if (this.getReceiveException() != null){
				ret += getReceiveException().toString();
			}
		}
		return ret;	
	}

	public void printString(){
		try{
			// Any unset part, such as a missing address or enterprise, raises
			// NullPointerException. That exception is caught below and one notice is printed
			// instead.
			java.net.InetAddress inet = getInetAddress();
			String buf;
			System.out.println("ターゲット = " + inet.getHostName());
			System.out.println("アドレス = " + inet.getHostAddress());

			buf = String.valueOf(getGenericTrap());
			System.out.println("Generic Trap = " + buf);

			buf = String.valueOf(getSpecificTrap());
			System.out.println("Specific Trap = " + buf);

			buf = "";
			// Builds dotted text with a leading dot; for example, {1,3,6} gives ".1.3.6".
			long []oid = getEnterprise().getValues();
			for(int i = 0;i < oid.length;i++){
				buf = buf + "." + String.valueOf(oid[i]);
			}
			System.out.println("enterpriseOID = " + buf);

			buf = getEnterprise().getName();
			System.out.println("enterpriseName = " + buf);

			buf = String.valueOf(getTimeStamp());
			System.out.println("timeTicks = " + buf);
			System.out.println();
		}
		catch(NullPointerException ne){
			System.out.println("値が設定されていない項目があります。");
			System.out.println();
		}
	}

	public String getPrintableSysUpTime(){
		String ret = "";
		TimeSpanFormat tsf = new TimeSpanFormat();
		// For version 2 traps, sysUpTime holds the received value only after setSysUpTime or
		// getPrintableTrapContents has run.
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
				// Expects at least two elements, since it reads the next-to-last one.
				if (oidArray[(oidArray.length - 2)] == 0L){
					ret = true;
				}
			}
		}
		return ret;
	}
}
