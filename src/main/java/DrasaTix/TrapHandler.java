package DrasaTix;

/**
 * Adapts the packet-handling base class to trap listening and forwards events to an optional
 * SnmpEventListener. Each relay method copies fields from an SnmpPdu into a listener call. Values
 * the listener may change are wrapped in one-element arrays, and after the call they are written
 * back into the PDU so later processing sees the listener's answer. handleOption serves four Trap
 * options itself and passes all other names to the base class.
 */
public class TrapHandler extends PacketHandler {

	private SnmpEventListener listener;

	public TrapHandler(
		Object listener,
		Object options) {
		super(null, options);

		// Any object that is not a listener, including null, leaves listener null, which turns
		// every relay method into a no-op.
		if (listener instanceof SnmpEventListener) {
			this.listener = (SnmpEventListener) listener;
		}

		// Assigned after the base constructor runs, so these values override whatever it set.
		mode = 2;

		active = false;
	}

	// sets the trap option when a value is given, otherwise returns it
	public String handleOption(Options o)
		throws ProtocolException {

		// Each Trap option follows the same pattern: a set stores the value and returns an empty
		// string, while a get returns the current value as text.
		if (o.matches("TrapPort")) {
			if (!o.isGet) {
				port =
					o.intValue();

				return "";
			}

			return String.valueOf(port);
		}

		if (o.matches("TrapAgentAddress")) {
			if (!o.isGet) {
				setAgentAddress(o.value);

				return "";
			}

			return String.valueOf(agentAddress);
		}

		if (o.matches("TrapCommunity")) {
			if (!o.isGet) {
				setCommunity(o.value);

				return "";
			}

			return String.valueOf(community);
		}

		if (o.matches("TrapEnterprise")) {
			if (!o.isGet) {
				setEnterprise(o.value);

				return "";
			}

			return String.valueOf(enterprise);
		}

		// Options not named here are handled by the base class.
		return super.handleOption(o);
	}

	public void relayPacketTrace(
		byte[] bytes,
		int num,
		String receivedFrom,
		int port) {
		if (listener != null) {
			listener.firePacketTrace(
				bytes, 
				num, 
				receivedFrom, 
				port);
		}
	}

	public void relayUserPassword(SnmpPdu pdu) {
		if (listener != null) {
			// The listener sees the password after TextCodec.transform, and whatever it leaves in
			// the array is transformed again before being stored back in the PDU.
			String[] p = {TextCodec.transform(pdu.password)};
			listener.fireGetUserPassword(1, pdu.user, p);
			pdu.password = TextCodec.transform(p[0]);
		}
	}

	public void relayGetBulk(SnmpPdu pdu) {
		if (listener != null) {
			// Error index and status are passed by array so the listener can set them, and the
			// description is computed from the status before the call.
			int[] arg9 = {pdu.errorIndex};
			int[] arg10 = {pdu.errorStatus};
			String arg13 = PacketHandler.errorDescription(pdu.errorStatus);

			listener.fireGetBulkRequest(
				pdu.requestId,
				pdu.getObjectCount(),
				pdu.contextName,
				pdu.user,
				pdu.securityLevel,
				pdu.sourceAddress,
				pdu.sourcePort,
				pdu.nonRepeaters,
				pdu.maxRepetitions,
				arg9,
				arg10,
				arg13);

			// Copied back even when the listener left them unchanged.
			pdu.errorIndex = arg9[0];
			pdu.errorStatus = arg10[0];
		}
	}

	public void relayGet(SnmpPdu pdu) {
		if (listener != null) {
			int[] arg7 = {pdu.errorIndex};
			int[] arg8 = {pdu.errorStatus};
			String arg11;
			arg11 = PacketHandler.errorDescription(pdu.errorStatus);

			listener.fireGetRequest(
				pdu.requestId,
				pdu.getObjectCount(),
				pdu.contextName,
				pdu.user,
				pdu.securityLevel,
				pdu.sourceAddress,
				pdu.sourcePort,
				arg7,
				arg8,
				arg11);

			// Same write-back as in relayGetBulk, so a listener's chosen status reaches the PDU.
			pdu.errorIndex = arg7[0];
			pdu.errorStatus = arg8[0];
		}
	}

	public void relayGetNext(SnmpPdu pdu) {
		if (listener != null) {
			int[] arg7 = {pdu.errorIndex};
			int[] arg8 = {pdu.errorStatus};
			String arg10;
			arg10 = PacketHandler.errorDescription(pdu.errorStatus);

			listener.fireGetNextRequest(
				pdu.requestId,
				pdu.getObjectCount(),
				pdu.contextName,
				pdu.user,
				pdu.securityLevel,
				pdu.sourceAddress,
				pdu.sourcePort,
				arg7,
				arg8,
				arg10);

			pdu.errorIndex = arg7[0];
			pdu.errorStatus = arg8[0];
		}
	}

	public void relaySet(SnmpPdu pdu) {
		if (listener != null) {
			int[] arg7 = {pdu.errorIndex};
			int[] arg8 = {pdu.errorStatus};
			String arg10;
			arg10 = PacketHandler.errorDescription(pdu.errorStatus);

			listener.fireSetRequest(
				pdu.requestId,
				pdu.getObjectCount(),
				pdu.contextName,
				pdu.user,
				pdu.securityLevel,
				pdu.sourceAddress,
				pdu.sourcePort,
				arg7,
				arg8,
				arg10);

			pdu.errorIndex = arg7[0];
			pdu.errorStatus = arg8[0];
		}
	}

	public void relayError(int errorCode, String message) {
		if (listener != null) {
			listener.fireError(
				errorCode,
				message);
		}
	}

	public void relayBadPacket(SnmpPdu arg0, boolean[] arg1) {
		if (listener != null) {
			// The cast requires pdu.error to be a ProtocolException; any other type throws
			// ClassCastException here.
			listener.fireBadPacket(
				arg0.packet,
				arg0.sourceAddress,
				arg0.sourcePort,
				((ProtocolException) arg0.error).code,
				arg0.error.getMessage(),
				arg1);
		}
	}

	// the long value is passed on as its high and low 32 bits
	public void relayDiscovery(SnmpPdu arg0, boolean[] arg1) {
		// For example, a value of 0x0000000500000064 is passed as 5 and 100.
		if (listener != null) {
			listener.fireDiscoveryRequest(
				arg0.engineId,
				(int) (arg0.engineBootsAndTime >> 32),
				(int) (arg0.engineBootsAndTime & 0xFFFFFFFF),
				arg0.user,
				arg0.securityLevel,
				arg0.sourceAddress,
				arg0.sourcePort,
				arg1);
		}
	}

	/**
	 * Sends exactly the same arguments as relayDiscovery, so a listener cannot tell which of the
	 * two made the call.
	 */
	public void relayDiscoveryAlt(SnmpPdu arg0, boolean[] arg1) {
		if (listener != null) {
			listener.fireDiscoveryRequest(
				arg0.engineId,
				(int) (arg0.engineBootsAndTime >> 32),
				(int) (arg0.engineBootsAndTime & 0xFFFFFFFF),
				arg0.user,
				arg0.securityLevel,
				arg0.sourceAddress,
				arg0.sourcePort,
				arg1);
		}
	}

}
