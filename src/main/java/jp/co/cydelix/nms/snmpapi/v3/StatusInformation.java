/*
 * Holds the result of a v3 message-processing step as a success flag plus optional details. The
 * boolean constructor records an outcome directly, while the OID constructors wrap the OID and a
 * value in an ASN1 and mark the result as failed. toString summarises the flag, the send handle
 * and the OID.
 */
package jp.co.cydelix.nms.snmpapi.v3;

public class StatusInformation 
{

	/**
	 * Defaults to true, so the no-argument constructor reports success.
	 */
	private boolean			m_bIsSuccess = true;
	private String			m_strOID = null;
	private ASN1			m_oASN1Value = null;
	/**
	 * Stays -1 until setSecurityLevel is called.
	 */
	private int				m_nSecurityLevel = -1;
	private String			m_strContextEngineID = null;
	private String			m_strContextName = null;
	private int				m_nSendPduHandle = 0;

	public StatusInformation() 
	{
	}

	public StatusInformation(boolean bIsSuccess)
	{
		m_bIsSuccess = bIsSuccess;
	}

	public StatusInformation(String strOID, Object oValue, byte nType) 
	{
		m_strOID = strOID;
		m_oASN1Value = new ASN1(strOID, oValue, nType);
		m_bIsSuccess = false;
	}

	public StatusInformation(String strOID, int oValue, byte nType) 
	{
		m_strOID = strOID;
		m_oASN1Value = new ASN1(strOID, oValue, nType);
		m_bIsSuccess = false;
	}

	public StatusInformation(String strOID, long oValue, byte nType) 
	{
		m_strOID = strOID;
		m_oASN1Value = new ASN1(strOID, oValue, nType);
		m_bIsSuccess = false;
	}
	
	/**
	 * Keeps the success default of true and only records the handle.
	 */
	public StatusInformation(int nSendPduHandle)
	{
		m_nSendPduHandle = nSendPduHandle;
	}

	public boolean isSuccess()
	{
		return m_bIsSuccess;
	}

	public boolean isError() 
	{
        return !m_bIsSuccess;
	}

	public boolean isValue() 
	{
		if (m_oASN1Value != null) 
		{
			return true;
		}

		return false;
	}

	/**
	 *	m_oASN1Value をそのまま返却
	 */
	public ASN1 toAsn()
	{
		return m_oASN1Value;
	}

	/**
	 * Throws NullPointerException when no value was stored, so check isValue first.
	 */
	public byte[] toASN1() 
	{
		return m_oASN1Value.toASN1();
	}

	public int getSecurityLevel()
	{
		return m_nSecurityLevel;
	}

	public void setSecurityLevel(int nSecurityLevel)
	{
		m_nSecurityLevel = nSecurityLevel;
	}

	public String getContextEngineID()
	{
		return m_strContextEngineID;
	}
	
	public String getContextName() 
	{
		return m_strContextName;
	}

	public int getSendPduHandle() 
	{
		return m_nSendPduHandle;
	}

	@Override
	public String toString() 
	{
		String strReturn = null;

		if (m_bIsSuccess) 
		{
			strReturn = "Success";
		}
		else 
		{
			strReturn = "Failure";
		}

		// A handle of 0 counts as unset and is left out, so new StatusInformation(false) prints
		// "Failure.".
		if (m_nSendPduHandle != 0)
		{
			strReturn += ",PduHandle:" + m_nSendPduHandle;
		}

		if (m_strOID != null)
		{
			strReturn += ",OID:" + m_strOID;
		}

		strReturn += ".";
		
		return strReturn;
	}
}
