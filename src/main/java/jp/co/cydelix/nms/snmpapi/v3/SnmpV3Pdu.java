package jp.co.cydelix.nms.snmpapi.v3;

import java.util.Vector;

public class SnmpV3Pdu 
{
	private static int m_nRequestNumber = 0;
	
	private int			m_nErrorStatus = 0;
	private	int			m_nErrorIndex = 0;
	private int			m_nNonRepeaters = 0;
	private int			m_nMaxRepetitions = 0;
	private byte		m_nPduType = (byte) 0xA0;//GET
	private int			m_nRequestID = 0;
	
	private Vector		m_oVarbindList = null;
	
	
	public SnmpV3Pdu()
	{
		m_oVarbindList = new Vector();		
	}
	
	public SnmpV3Pdu( byte nPduType )
	{
		m_oVarbindList = new Vector();	
		m_nPduType = nPduType;
	}
	
	
	public void setPduType( byte nPduType)
	{
		m_nPduType = nPduType;
	}
		
	public void add2VarbindList( String strOID, Object oVal, byte nValType  )
	{
		Object[] oPduBulkValue = new Object[3];
		oPduBulkValue[0] = strOID;
		oPduBulkValue[1] = oVal;
		oPduBulkValue[2] = "" + nValType;		

		m_oVarbindList.add(oPduBulkValue);
	}
	
	public void setErrorStatus( int nErrStat )
	{
		m_nErrorStatus = nErrStat;
	}
	
	public void setErrorIndex( int  nErrIndx)
	{
		m_nErrorIndex = nErrIndx;
	}
	
	public void setNonRepeaters( int nNonRepeaters  )
	{
		m_nNonRepeaters = nNonRepeaters;
	}
	
	public void setMaxRepetitions( int nMaxRepetitions )
	{
		m_nMaxRepetitions = nMaxRepetitions;
	}
	
	/**
	 * Creates the PDU from the request ID, error/bulk fields and the varbind list
	 * and assigns the next request ID.
	 * @return the PDU as an ASN1 block of this PDU's type
	 */
	public ASN1 getPdu()
	{
		m_nRequestID = m_nRequestNumber;
		m_nRequestNumber++;
		
		ASN1 aRequestID = new ASN1(m_nRequestID, (byte)0x02);
		
		ASN1 aErrStatOrNonRpt = null;
		ASN1 aErrIndxOrMaxRpt = null;
		
		// GetBulk uses non-repeaters / max-repetitions instead of error status / index
		if( m_nPduType != (byte) 0xA5 )
		{
			aErrStatOrNonRpt = new ASN1(m_nErrorStatus, (byte)0x02 );
			aErrIndxOrMaxRpt = new ASN1(m_nErrorIndex, (byte)0x02 );
		}
		else {
			aErrStatOrNonRpt = new ASN1(m_nNonRepeaters, (byte)0x02 );
			aErrIndxOrMaxRpt = new ASN1(m_nMaxRepetitions, (byte)0x02 );		
		}
		
		// Now code the OID block
		ASN1 aOIDBlock = new ASN1();
		

        for (int nCounter = 0; nCounter < m_oVarbindList.size(); nCounter++)
        {
    		Object[] oaVarbind = (Object[])m_oVarbindList.elementAt(nCounter);
            ASN1 aVarbind = new ASN1((String)oaVarbind[0],
            						oaVarbind[1],
            						(byte)Integer.parseInt((String)oaVarbind[2]));
            aOIDBlock = aOIDBlock.addBlock(aVarbind);
        }
        
        // Remove the first element of the OID block
        aOIDBlock.removeNext();
        
		// Now encode it all into SNMPv3 Format
		ASN1 aPDU = aRequestID.add(aErrStatOrNonRpt).add(aErrIndxOrMaxRpt).addBlock(aOIDBlock);
		
        // Finally, choose the PDU type and return all
		aPDU.changeBlockType(m_nPduType);
		
        return aPDU;	
	}
	
	//Get the list of OIDs
    public Vector getVarbindList()
    {
        return m_oVarbindList;
    }
	
    /**
     * 
     * @return request ID of this PDU.
     */
    public int getRequestID()
    {
    	return m_nRequestID;
    }
	
	
}
