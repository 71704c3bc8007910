package jp.co.cydelix.nms.snmpapi;

import java.util.StringTokenizer;

/**
 * OIDからIndexValueを作成するクラス
 */
class IndexHelper {
	
	/**
	 * MibIndexの文字列を保持
	 */
	private String indexMibName = null;
	
	/**
	 * indexOID[]の解析位置
	 */
	private int pointer = 0;
	
	/**
	 * IPv4アドレスの長さ
	 */
	private final int IPV4_ADDRESS_LENGTH = 4;

	/**
	 * IpAddressをatNetAddressかそれ以外のIpAddressか判定するフラグ
	 */
	private boolean bAtNetAddress= false;
	
	/**
	 * atNetAddress
	 */
	private final String AT_NET_ADDRESS = "atNetAddress";
	
	/**
	 *  SnmpVariableの作成
	 *  @param instanceVar Get 対象の MIB インスタンス
	 *  @param syntax SNMPデータ型・Textual Conventionクラス
	 *  @param bIMPLIED implied指定の有無
	 *  @param indexName キーとなるMIBのインデックス名
	 *  
	 *  @return SnmpVariableクラス
	 */
	SnmpVariable createIndexVariable(SnmpVariable instanceVar,Syntax syntax,boolean bIMPLIED,String indexName){
		// Calls on one helper share pointer, which is never reset, so each call decodes the next
		// index component of the suffix; call once per component, in index order.
		SnmpVariable ret=null;
		int instIndex;
		if(instanceVar != null){
			String str = instanceVar.getOid().getName();
			// The suffix is everything after the first dot: name x.3.10 gives instStr 3.10 and
			// indexMibName indexName.3.10.
			instIndex = str.indexOf("."); 
			String instStr=str.substring(instIndex + 1);
			this.indexMibName = indexName+"."+instStr;
			
			if(indexName!= null && indexName.equals(AT_NET_ADDRESS)){
				this.bAtNetAddress = true;
			}else{
				this.bAtNetAddress = false;
			}
			SnmpObjId objId=new SnmpObjId(this.indexMibName);
			ret = new SnmpVariable(objId);
			if(syntax != null){
				int type=syntax.getValType();
				switch(type)
				{
				//整数として扱うケース
				case 1:
				case 3:
				case 4:
				case 7:
				case 9:
				case 10:
				case 12:
				case 13:
				case 17:
				{
					setIntegerValue(ret , instStr);
					break;
				}
				case 2: //文字列（バイト配列）
				{
					// min equal to max means a fixed-size string of max bytes with no length
					// prefix.
					if (syntax.getMin() == syntax.getMax()){
						//固定長
						setFixedLengthStringValue(ret,instStr,syntax.getMax());
						
						//固定長 ... 固定長の string のときの indexOID数は string の size 指定
						//固定長 ... OctetString は size を書かない。としても string 値に設定される。
					}
					//description string の場合などのケース(min <= max)
					//min=0 max=255 で出てくる。
					//IMPLIEDが含まれている場合...indexOIDはその文字列の size ぶん
					//IMPLIEDが含まれていない場合...indexOID1個の数値がサイズ、そのサイズぶんの値がstring
					else {
						if(bIMPLIED){
							setImpliedWideRangeStringValue(ret,instStr);
							
						}else{
							//IMPLIED が含まれていないときは、min,max に関わらず
							//まず最初にsize値が入っている。
							setNotImpliedWideRangeStringValue(ret,instStr);
						}
					}
					break;
				}
				case 6: //IPアドレス
				case 16:
				case 18:
				{
					setIpAddressValue(ret,instStr);
					break;
				}
				case 8: //OBJECT IDENTIFIER
				{
					setOIDValue(ret,instStr);
					break;
				}
				default:
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * 設定された indexName の値を返却するメソッド
	 * @return indexName の値
	 */
	String getIndexMibName(){
		// Null until createIndexVariable has been called with a non-null variable.
		return this.indexMibName;
	}

	/**
	 * indexOID により数値型文字列に変換された
	 * instance より数値型として SnmpVariable へ設定する
	 * @param variable SnmpVariable
	 * @param instStr 登録するインスタンス
	 */
	private void setIntegerValue(SnmpVariable variable,String instStr){
		long[] values=getOidArray(instStr);
		try {
			variable.setInteger(values[this.pointer]);
		} catch (Exception e) {
		}
		// Advances by one even when setInteger failed.
		this.pointer++;
		return;
	}
	
	/**
	 * SnmpVariableへIP アドレス型の値を設定する
	 * 必要に応じてatNetAddressの場合、先頭の Interface Index を削る。
	 * このとき、indexOIDの数は 1つ分 多くなっている。 
	 * @param variable SnmpVariable
	 * @param instStr 登録するインスタンス
	 */
	private void setIpAddressValue(SnmpVariable variable,String instStr){
		long[] values=getOidArray(instStr);
		StringBuffer sb = new StringBuffer();

		//NetworkAddress値は、Interface Index が前に付く場合がある
		//その場合、直前のIpAddressはatNetAddress MIBが前に付随するが、
		//atNetAddress MIBIndexOID は先頭の Interface Index を削る。
		//削る1となる値があって かつ、atNetAddress の場合のみ
		//Interface Index 分の pointerを加算する。
		if(this.bAtNetAddress && values!=null && (values.length - this.pointer == 5)){
			this.pointer++;
		}
		try {
			for(int i=0; i< IPV4_ADDRESS_LENGTH; i++){
				sb.append(String.valueOf(values[this.pointer]));
				if( i != IPV4_ADDRESS_LENGTH-1){
					sb.append(".");
				}
				this.pointer++;
			}
			variable.setIpAddress(sb.toString());
		} catch (Exception e) {
		}
		return;
	}
	
	/**
	 * SnmpVariableに　OIDオブジェクトIDの値を設定する
	 * OIDのインデックス値指定時は、Textual Conventionのフォーマットにのっとった動作とします。
	 * OID: Size (min(0) max(255))
	 * indexOIDのルールは pib内のMIBに記載のrangeとは厳密に異なります。
	 * @param variable SnmpVariable
	 * @param instStr 登録するインスタンス
	 */
	private void setOIDValue(SnmpVariable variable,String instStr){
		long[] values=getOidArray(instStr);
		try {
			int length=(int)values[this.pointer];
			//指定された長さぶん正しく取れているかチェックする
			if(length > values.length){
				length = values.length;
			}else{
				this.pointer++;
			}
			long [] dest=new long[length];
			System.arraycopy(values, this.pointer, dest, 0, length);
			this.pointer =this.pointer + length;
			SnmpObjId oid =new SnmpObjId(dest);
			variable.setObjId(oid);
		} catch (Exception e) {
		}
		return;
	}
	
	/**
	 * SnmpVariable へ 固定長文字列型の値を設定する
	 * @param variable SnmpVariable
	 * @param instStr 登録するインスタンス
	 * @param length 文字列の長さ
	 */
	private void setFixedLengthStringValue(SnmpVariable variable,String instStr,long length){
		byte[] values = getOidByteArray(instStr);
		try {
			//length=0または有効な値ではない場合は、残りの配列すべてを設定する。
			//これは、OCTET STRINGではSize指定が無い可能性があるため。
			if(length==0){
				// Zero length means take everything left: 5 values with pointer at 2 copies 3
				// bytes.
				length= values.length - this.pointer;
			}
			if(length > values.length){
				length = values.length;
			}else if(length < 0){ //一応、負の値で設定されている場合も考慮しておく事とする。
				length = values.length;
			}
			byte [] dest=new byte[(int)length];
			System.arraycopy(values, this.pointer, dest, 0, (int)length);
			this.pointer =(int)(this.pointer + length);
			variable.setOctetString(dest);
		} catch (Exception e) {
		}
	}
	
	/**
	 * SnmpVariable へ OCTET STRINGの可変長文字列がIMPLIED指定されている場合の値を設定
	 * @param variable SnmpVariable
	 * @param instStr 登録するインスタンス
	 */
	private void setImpliedWideRangeStringValue(SnmpVariable variable,String instStr){
		byte[] values = getOidByteArray(instStr);
		try {
			// Uses the sub-identifiers from pointer to the end of the suffix, and leaves
			// pointer unchanged.
			variable.setString(new String(values, this.pointer, values.length - this.pointer));
		} catch (Exception e) {
		}
	}
	
	/**
	 * SnmpVariable へ OCTET STRING可変長文字列型の値を設定する
	 * @param variable SnmpVariable
	 * @param instStr 登録するインスタンス
	 */
	private void setNotImpliedWideRangeStringValue(SnmpVariable variable,String instStr){

		byte[] values = getOidByteArray(instStr);
		try {
			// Same length-prefix rule as OIDs: 2.65.66 yields the two bytes 65 and 66.
			int length=values[this.pointer];
			if(length > values.length){
				length = values.length;
			}else{
				this.pointer++;
			}
			byte [] dest=new byte[length];
			System.arraycopy(values, this.pointer, dest, 0, length);
			this.pointer =this.pointer + length;
			variable.setString(new String(dest));
		} catch (Exception e) {
		}
	}
	 
 	/** 
	 * OIDのインデックス値指定をLong配列として返却する
	 * @param instStr OIDのインデックス値 
	 */
	private long[] getOidArray(String instStr) {
		StringTokenizer st = new StringTokenizer(instStr,".");
		// Returns null if any token is not a decimal long; the setters then leave the variable
		// without a value.
		long[] ret = new long[st.countTokens()];
		int i = 0;
		try {
			while(st.hasMoreTokens()){
				ret[i] = Long.parseLong(st.nextToken());
				i++;
			}
		} catch(java.lang.NumberFormatException ne){
			ret = null;
		}
		return ret;
	}
	
	/**
	 * OIDのインデックス値指定をByte配列として返却する
	 * @param instStr OIDのインデックス値 
	 */
	private byte[] getOidByteArray(String instStr) {
		StringTokenizer st = new StringTokenizer(instStr,".");
		byte[] ret = new byte[st.countTokens()];
		int i = 0;
		try {
			while(st.hasMoreTokens()){
				// Only the low 8 bits are kept, so 200 becomes -56.
				ret[i] = new Long(st.nextToken()).byteValue();
				i++;
			}
		} catch(java.lang.NumberFormatException ne){
			ret = null;
		}
		return ret;
	}

}
