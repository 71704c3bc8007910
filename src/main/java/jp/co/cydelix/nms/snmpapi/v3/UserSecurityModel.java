package jp.co.cydelix.nms.snmpapi.v3;

/**
 * The UserSecurityModel class provides the implementation 
 * for the User-based Security Model (USM).<BR>
 * This release supports only one USM (UserSecurityModel).
 */
public class UserSecurityModel
{
    /**
     * Builds the whole outgoing message containing the security parameters
     * from the global data and the scoped PDU.
     * @param baGlobalData byte[] Global header information held in a byte array
     * @param nMaxMessageSize int MaxMessageSize of the remote agent
     * @param nSecurityModel int Type of security model used
     * @param strSecurityEngineID String ID of the security engine
     * @param strSecurityName String Name of the security 
     * @param nSecurityLevel int Level of security 
     * @param baScopedPDU byte[] ScopedPDU object
     * @param baSecurityParameters byte[][] Security parameters to be returned
     * @param baWholeMsg byte[][] Whole message for the outgoing packet
     * @param naWholeMsgLength int[] Length of the message (this will have length of 1)
     * @return a failed status when the security level asks for authentication or privacy,
     *         which this class cannot give (no keys reach it), otherwise success
     */
	public StatusInformation send(byte[] baGlobalData, int nMaxMessageSize, 
								int nSecurityModel, String strSecurityEngineID,
								String strSecurityName, int nSecurityLevel,
								byte[] baScopedPDU, byte[][] baSecurityParameters, 
								byte[][] baWholeMsg, int[] naWholeMsgLength)
	{
		String 	strAuthOID = "";
		String 	strPrivOID = "";
		byte[] 	baAuthPass = null;
		byte[] 	baPrivPass = null;
		
		ASN1 aScopedPDU = new ASN1(baScopedPDU);

        ASN1 aPrivacyParameters = new ASN1("", (byte)0x04);

        // Security Engine ID and associated data
        ASN1 aAuthoritativeEngineID = new ASN1(strSecurityEngineID, (byte)0x04);
        ASN1 aAuthoritativeEngineBoots = new ASN1(0, (byte)0x02);
        ASN1 aAuthoritativeEngineTime = new ASN1(0, (byte)0x02);

        // The user name
        ASN1 aUserName = new ASN1(strSecurityName, (byte)0x04);

        // Authentication parameters
        ASN1 aAuthenticationParameters = new ASN1("", (byte)0x04);

        // With the auth bit set, use 12 zero bytes as authentication parameters
        byte[] baAuthZeros = null;
        if ((nSecurityLevel & 1) == 1)
        {
            baAuthZeros = new byte[12];
            aAuthenticationParameters = new ASN1(new String(baAuthZeros, 0), (byte)0x04);
        }

        //Now encode the security parameter block
        // This needs to be an ASN.1 string (4) in msg
        ASN1 aSnmpVersion = new ASN1(3,(byte)0x02);
        ASN1 aGlobalData = new ASN1(baGlobalData);

        ASN1 aSecurityParam = aAuthoritativeEngineID.add(aAuthoritativeEngineBoots);
		aSecurityParam = aSecurityParam.add(aAuthoritativeEngineTime);
		aSecurityParam = aSecurityParam.add(aUserName);
		aSecurityParam = aSecurityParam.add(aAuthenticationParameters);
		aSecurityParam = aSecurityParam.add(aPrivacyParameters);

        // The encoded security parameters are wrapped in an octet string
        ASN1 ASecurityParamStr = new ASN1(new String(aSecurityParam.toASN1(), 0), (byte)0x04);

        //assemble the whole message
        ASN1 Packet = aSnmpVersion.addBlock(aGlobalData);
		Packet = Packet.add(ASecurityParamStr);

		if ((nSecurityLevel & 3) == 3)
		// If priv bit is set then add the scopedpdu as an element
		{
            Packet = Packet.add(aScopedPDU);
		}
		else
		{
	        // add scopedpdu as a block
            Packet = Packet.addBlock(aScopedPDU);
		}

        // Change to byte format
        baWholeMsg[0] = Packet.toASN1();
        baSecurityParameters[0] = aSecurityParam.toASN1();
        naWholeMsgLength[0] = baWholeMsg[0].length;
        return new StatusInformation((nSecurityLevel & 3) == 0);
	}

    /**
     * This method is called to process the incoming message from the remote agent.
     * It type-checks the security parameters and returns the scopedPDU.
     * @param nMaxMessageSize maxMessageSize of the remote agent
     * @param baSecurityParameters Security parameters
     * @param nSecurityModel Type of security model used
     * @param nSecurityLevel Level of security 
     * @param baWholeMsg Whole message for the incoming packet
     * @param nWholeMsgLength Length of the message
     * @param straSecurityEngineID String ID of the security engine
     * @param straSecurityName String Name of the security 
     * @param baScopedPDU ScopedPDU object
     * @param naMaxSizeResponseScopedPDU maxSizeResponseScopedPDU of the remote agent

     * @return a failed status on a protocol error, an empty engine ID or a security level with
     *         authentication or privacy (neither digest nor encryption can be checked here),
     *         otherwise success
     */
	public StatusInformation receive(int nMaxMessageSize, byte[] baSecurityParameters, 
								int nSecurityModel, int nSecurityLevel, 
                                byte[] baWholeMsg, int nWholeMsgLength, 
                                String[] straSecurityEngineID, String[] straSecurityName, 
                                byte[][] baScopedPDU, int[] naMaxSizeResponseScopedPDU)
	{
        // ASN.1 decode entire message into a sequence
        ASN1 aPacket = new ASN1(baWholeMsg);
        ASN1 aVersion = aPacket.removeNext();
        ASN1 aGlobalData = aPacket.removeNext(); //Message Header
        ASN1 aSecurityParamStr = aPacket.removeNext();// USM Elements as an octet string
        ASN1 aScopedPdu = aPacket.removeNext();

		ASN1 aSecurityParam = new ASN1(strToByte(aSecurityParamStr.toString()));

        ASN1 aAuthoritativeEngineID = aSecurityParam.removeNext(); //USM Elements
        ASN1 aAuthoritativeEngineBoots = aSecurityParam.removeNext(); //USM Elements
        ASN1 aAuthoritativeEngineTime = aSecurityParam.removeNext(); //USM Elements
        ASN1 aUserName = aSecurityParam.removeNext(); //USM Elements
        ASN1 aAuthenticationParameters = aSecurityParam.removeNext(); //USM Elements
        
        ASN1 aPrivacyParameters = aSecurityParam.removeNext(); //USM Elements
        // Protocol error check 
        boolean tc = true;
        tc &= aVersion.isType((byte)0x02);
        tc &= aGlobalData.isBlock();
		tc &= aScopedPdu.isBlock() || aScopedPdu.isType((byte) 0x04);//Plaintext or Ciphertext
        tc &= aAuthoritativeEngineID.isType((byte)0x04);
        tc &= aAuthoritativeEngineBoots.isType((byte)0x02);
        tc &= aAuthoritativeEngineTime.isType((byte)0x02);
        tc &= aUserName.isType((byte)0x04);
        tc &= aAuthenticationParameters.isType((byte)0x04);
        tc &= aPrivacyParameters.isType((byte)0x04)
        		|| aPrivacyParameters.isType((byte)0x05);

        if (tc == false)
        {
            return new StatusInformation(false);
        }

        // Security state: [userName, engineID, security level]
        Object[] oaaSecurityState=new Object[3];
        oaaSecurityState[0] = aUserName.toString();
        oaaSecurityState[1] = aAuthoritativeEngineID.toString();
        oaaSecurityState[2] = new Integer(nSecurityLevel);

        // Get back the engine ID and the user name
        straSecurityEngineID[0] = aAuthoritativeEngineID.toString();
        aAuthoritativeEngineID.toString().getBytes();
        straSecurityName[0] = aUserName.toString();

        naMaxSizeResponseScopedPDU[0] = 7000;

		baScopedPDU[0] = new ASN1().toASN1();

        // An empty engine ID is reported as an error with user "initial"
        if (straSecurityEngineID[0].compareTo("") == 0)
        {
            straSecurityName[0] = "initial";

            return new StatusInformation(false);

        }
        else
        {
            if (straSecurityName[0].compareTo("initial") == 0)
            {

            }
            else
            {

			}
        }

        baScopedPDU[0] = aScopedPdu.toASN1();
        return new StatusInformation((nSecurityLevel & 3) == 0);
	}

	private static byte[] strToByte(String s) 
	{
		byte[] chars = new byte[s.length()];
		s.getBytes(0, s.length(), chars, 0); 
		return chars;
	}

}
