package jp.co.cydelix.nms.snmpapi.v3;

import java.io.ByteArrayInputStream;

/**
 * The MsgProcessingModel class provides the implementation 
 * for the Message Processing Model (MP).<BR>
 * This release supports only one MP (SnmpV3MessageProcessingModel).
 */
public class MsgProcessingModel 
{
	private UserSecurityModel m_oUSM = null;
	
    public MsgProcessingModel() 
    {
		m_oUSM = new UserSecurityModel();
    }

    /**
     * Number of PDUs passed to send().
     */
    public static int m_nSendPDUHandleCounter = 0;
    
    /**
     * Builds an outgoing SNMPv3 message.
     * 
     * @param nSecurityModel int Type of security model used(SnmpVersion:V3)
     * @param strSecurityName String Name of the security 
     * @param nSecurityLevel int Level of security 
     * @param strContextEngineID String Context engine ID (agent ID)
     * @param strContextName String Context name
     * @param nVersion int  Version of SNMP
     * @param baPDU byte[] ScopedPDU object
     * @param baOutgoingMessage byte[][] Whole message for the outgoing packet, as an array of bytes
     * @param naOutgoingMsgLen int[] Length of the message: WholeMsg will have length of 1
     * @return the status returned by the security model on failure, otherwise success
     */
    public StatusInformation send(int nSecurityModel, String strSecurityName, 
    		int nSecurityLevel, String strContextEngineID, 
    		String strContextName, int nVersion, byte[] baPDU, 
    		byte[][] baOutgoingMessage, int[] naOutgoingMsgLen)
    {

    	String securityEngineID = "";

    	byte[] baFlags = new byte[1];
    	baFlags[0] = (byte) (0x04 + (0x03 & (byte) nSecurityLevel));

    	// Should extract maximum size of response scoped PDU from request which
    	// is being replied to
    	int nMaxSizeResponseScopedPDU = 8000;
    	int nMaxMessageSize = 7000;

        // Send SNMPv3 Request Message
        // First encapsulate ScopedPDU in a plaintext message
    	securityEngineID = V3Dispatcher.getInstance().getAuthoritativeEngineID();
    	
    	ASN1 aMessageID = new ASN1(0x01, (byte)0x02);
        
    	m_nSendPDUHandleCounter++;
    		
    	ASN1 amaxSize = new ASN1(nMaxSizeResponseScopedPDU, (byte)0x02);
    	ASN1 aFlags = new ASN1(new String(baFlags, 0), (byte)0x04);
    	ASN1 aSecurityModel = new ASN1(nSecurityModel, (byte)0x02);

    	//Global data block
    	ASN1 aGlobalData = aMessageID.add(amaxSize);   
    	aGlobalData = aGlobalData.add(aFlags);     
    	aGlobalData = aGlobalData.add(aSecurityModel);  

    	// ContextEngineID (authoritativeEngineID)
    	ASN1 aContextID = new ASN1(securityEngineID, (byte)0x04);
        ASN1 aContextName = new ASN1(strContextName, (byte)0x04);
        ASN1 aPdu = new ASN1(new ByteArrayInputStream(baPDU));
        ASN1 aScopedPDU = aContextID.add(aContextName).addBlock(aPdu);

        // Code scoped PDU
        byte[][] baSecurityParameters = new byte[1][0];
        StatusInformation oStatus = m_oUSM.send(
        		aGlobalData.toASN1(),
        		nMaxMessageSize,
        		nSecurityModel,
        		securityEngineID,
        		strSecurityName,
        		nSecurityLevel,
        		aScopedPDU.toASN1(),
        		baSecurityParameters,
        		baOutgoingMessage,
        		naOutgoingMsgLen);

        if (oStatus.isError() == true)
        {
            return oStatus;
        }

        return new StatusInformation(true);
    }

    public StatusInformation receive(byte[] baWholeMsg, int nWholeMsgLength, 
    					int[] naMsgProcessingModel, int[] naSecurityModel, 
    					String[] straSecurityName, int[] naSecurityLevel, 
    					String[] straContextEngineID, String[] straContextName, 
    					int[] naPduVersion, byte[][] baPDU , byte[] naPduType, 
    					int[] naMaxSizeResponseScopedPDU)
    {
        String[] straSecurityEngineID = new String[1];
        byte[][] baScopedPDU = new byte[1][0];

        // ASN.1 decode entire message into a string
        ASN1 aPacket = new ASN1(new ByteArrayInputStream(baWholeMsg));

        // Pick stuff out of header
        ASN1 aVersion = aPacket.removeNext();
        ASN1 aGlobal = aPacket.removeNext();// globaldata data block
        
        ASN1 aMsgID 		= aGlobal.removeNext();// globaldata data block
        ASN1 aMaxSize 		= aGlobal.removeNext();// globaldata data block
        ASN1 aFlags 		= aGlobal.removeNext();// globaldata data block
        ASN1 aSecurityModel = aGlobal.removeNext();// globaldata data block
        
        ASN1 aSecurityParam = aPacket.removeNext();

        seEngineIDtoByteArray(baWholeMsg);

        // Type check header
        boolean bTypeCheck = true;
        bTypeCheck &= aVersion.isType((byte)0x02);
        bTypeCheck &= aMsgID.isType((byte)0x02);
        bTypeCheck &= aMaxSize.isType((byte)0x02);
        bTypeCheck &= aFlags.isType((byte)0x04);
        bTypeCheck &= aSecurityModel.isType((byte)0x02);
        bTypeCheck &= aSecurityParam.isType((byte)0x04);

        if (bTypeCheck == false)
        {
            return new StatusInformation(false);
        }

        // The following relate to the global data:
        naSecurityLevel[0] = ((int)aFlags.toString().charAt(0)) & 0x03;
        naSecurityModel[0] = aSecurityModel.toInt();

        int nMaxMessageSize = aMaxSize.toInt();

        byte[] baSecurityParameters = aSecurityParam.toByteArray();

        // Now process the ScopedPDU
        StatusInformation oStatus = m_oUSM.receive(
        		nMaxMessageSize,
        		baSecurityParameters,
        		naSecurityModel[0],
        		naSecurityLevel[0],
        		baWholeMsg,
        		nWholeMsgLength,
        		straSecurityEngineID,
        		straSecurityName,
        		baPDU,
                naMaxSizeResponseScopedPDU);

        if (oStatus.isError() == true)
        {
            return new StatusInformation(false);
        }
        V3Dispatcher.getInstance().setAuthoritativeEngineID(straSecurityEngineID[0]);
       
        ASN1 aScopedPDU = new ASN1();                        // scopedPDU data block
        ASN1 aContextID = new ASN1();                        // contextEngineID data block
        ASN1 aContextName = new ASN1(); 			         // context Name data block
        ASN1 aPDU = new ASN1(); 					         // PDU data block               

        aScopedPDU = new ASN1(new ByteArrayInputStream(baPDU[0]));
        aContextID = aScopedPDU.removeNext();							//  assuming it is not encrypted	
        aContextName = aScopedPDU.removeNext();
        aPDU = aScopedPDU.removeNext();

        bTypeCheck = true;
        bTypeCheck &= aSecurityParam.isType((byte)0x04);
        bTypeCheck &= aContextID.isType((byte)0x04);
        bTypeCheck &= aContextName.isType((byte)0x04);

        if (bTypeCheck == false)
        {
            return new StatusInformation(false);
        }

        naMsgProcessingModel[0] = 3; // This is for version 3
        naSecurityModel[0] = aSecurityModel.toInt();

        straContextEngineID[0] = aContextID.toString();
        straContextName[0] = aContextName.toString();

        // We only get here if the ASN.1 type-checks properly
        naPduVersion[0] = 3;
        baPDU[0] = aPDU.toASN1();
        naPduType[0] = aPDU.getType(); 

        naMaxSizeResponseScopedPDU[0] = aMaxSize.toInt();
        
        return new StatusInformation(true);
    }


	private void seEngineIDtoByteArray(byte[] baWholeMsg) 
	{
		int LENGTH_BEFORE_MSGBLOCK = 6;
		final int HEX_RADIX = 16;
		int iGlobalHdrLength = 0;
		
		if (baWholeMsg == null || baWholeMsg.length <= LENGTH_BEFORE_MSGBLOCK)
		{
			return;
		}
		
		try
		{
			iGlobalHdrLength = Integer.parseInt(Integer.toHexString(baWholeMsg[LENGTH_BEFORE_MSGBLOCK]), HEX_RADIX) ;
		}
		catch (NumberFormatException e)
		{
			// Negative byte: the length field is further on
			LENGTH_BEFORE_MSGBLOCK += 2;
			if (baWholeMsg.length <= LENGTH_BEFORE_MSGBLOCK || baWholeMsg[LENGTH_BEFORE_MSGBLOCK] < 0)
			{
				return;
			}
			iGlobalHdrLength = Integer.parseInt(Integer.toHexString(baWholeMsg[LENGTH_BEFORE_MSGBLOCK]), HEX_RADIX) ;
		}
		
		iGlobalHdrLength += LENGTH_BEFORE_MSGBLOCK + LENGTH_BEFORE_MSGBLOCK ;
		//+6はVERSION-FLAG-メッセージID-最大メッセージサイズの識別情報のレングス分

		if (iGlobalHdrLength >= baWholeMsg.length || baWholeMsg[iGlobalHdrLength] < 0)
		{
			return;
		}

		String tmpMessage = Integer.toHexString(baWholeMsg[iGlobalHdrLength]);
		int iEngineIDLength = Integer.parseInt(tmpMessage, HEX_RADIX) ;
		
		if (iEngineIDLength > baWholeMsg.length - iGlobalHdrLength - 1)
		{
			return;
		}
		
		String strEngineID = "";
		byte[] abEngineID = new byte[Math.max(iGlobalHdrLength, iEngineIDLength)];//iGlobalHdrLengthちょうどでもいいね
		
		for (int i = 0; i < iEngineIDLength; i++)
		{
			abEngineID[i] = baWholeMsg[i + iGlobalHdrLength + 1];
			strEngineID += Integer.toHexString(abEngineID[i]) + " ";
		}
		boolean containsUnsupportedChar = false;

		V3Dispatcher.getInstance().setEngineID(abEngineID, iEngineIDLength);
		V3Dispatcher.getInstance().setIfWrongEngineID(true);
	}
}
