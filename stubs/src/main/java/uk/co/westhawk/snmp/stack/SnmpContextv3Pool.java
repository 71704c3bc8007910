/*
 * Stand-in for part of the Westhawk SNMP stack, which no registry serves: only the members that
 * snmpapi (SnmpSessionWrapper, SnmpV3TrapData) calls, written from those callers. The protocol
 * work (SNMPv3 USM messages, engine discovery, trap decoding) is handed to SNMP4J.
 */
package uk.co.westhawk.snmp.stack;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.List;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import uk.co.westhawk.snmp.pdu.BlockPdu;

/**
 * An SNMPv3 (USM) context for one agent host and port: the user, its authentication (0 MD5,
 * 1 SHA) and DES privacy, the context name and context engine ID of the requests sent.
 */
public class SnmpContextv3Pool {

	private final String host;
	private final int port;
	private final UdpAddress address;
	private final DefaultUdpTransportMapping transport;
	private final Snmp snmp;
	private final USM usm;
	private byte[] engineId = null;

	private byte[] contextEngineId = null;
	private String contextName = "";
	private String userName = "";
	private boolean useAuthentication = false;
	private String authenticationPassword = "";
	private int authenticationProtocol = 0;
	private boolean usePrivacy = false;
	private String privacyPassword = "";

	/** typeSocket names the socket kind; only UDP ("Standard") is made. */
	public SnmpContextv3Pool(String host, int port, String typeSocket) throws IOException {
		this.host = host;
		this.port = port;
		address = new UdpAddress(InetAddress.getByName(host), port);
		SecurityProtocols protocols = SecurityProtocols.getInstance();
		protocols.addAuthenticationProtocol(new AuthMD5());
		protocols.addAuthenticationProtocol(new AuthSHA());
		protocols.addPrivacyProtocol(new PrivDES());
		usm = new USM(protocols, new OctetString(MPv3.createLocalEngineID()), 0);
		MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv3(usm));
		transport = new DefaultUdpTransportMapping();
		snmp = new Snmp(dispatcher, transport);
		snmp.listen();
	}

	public void setContextEngineId(byte[] id) {
		contextEngineId = id;
	}

	public void setContextName(String name) {
		contextName = name;
	}

	public void setUserName(String name) {
		userName = name;
	}

	public void setUseAuthentication(boolean use) {
		useAuthentication = use;
	}

	public void setUserAuthenticationPassword(String password) {
		authenticationPassword = password;
	}

	public void setAuthenticationProtocol(int protocol) {
		authenticationProtocol = protocol;
	}

	public void setUsePrivacy(boolean use) {
		usePrivacy = use;
	}

	public void setUserPrivacyPassword(String password) {
		privacyPassword = password;
	}

	/** Registers the current user with the USM, replacing what was known of it. */
	private OctetString applyUser() {
		OctetString name = new OctetString(userName);
		usm.removeAllUsers(name);
		OID auth = !useAuthentication ? null : (authenticationProtocol == 1 ? AuthSHA.ID : AuthMD5.ID);
		OID priv = (useAuthentication && usePrivacy) ? PrivDES.ID : null;
		usm.addUser(name, new UsmUser(name, auth, auth == null ? null : new OctetString(authenticationPassword),
				priv, priv == null ? null : new OctetString(privacyPassword)));
		return name;
	}

	/**
	 * Sends one request (0 get, 1 set, 2 getnext, 3 getbulk) and gives the response's bindings.
	 * Each retry interval (ms) is one try; none gives one try of 5 s.
	 */
	public varbind[] request(int pduType, List bindings, int nonRepeaters, int maxRepetitions, int[] retryIntervals)
			throws IOException, PduException {
		OctetString user = applyUser();
		long timeout = retryIntervals.length > 0 ? retryIntervals[0] : 5000;
		if (engineId == null) {
			engineId = snmp.discoverAuthoritativeEngineID(address, timeout);
			if (engineId == null) throw new PduException("Timed out: no engine ID from " + host + ":" + port);
			TimeWindow.getCurrent().setSnmpEngineId(host, port, new OctetString(engineId), usm);
		}
		UserTarget target = new UserTarget(address, user, engineId,
				!useAuthentication ? SecurityLevel.NOAUTH_NOPRIV
						: (usePrivacy ? SecurityLevel.AUTH_PRIV : SecurityLevel.AUTH_NOPRIV));
		target.setVersion(SnmpConstants.version3);
		target.setTimeout(timeout);
		target.setRetries(Math.max(0, retryIntervals.length - 1));

		ScopedPDU pdu = new ScopedPDU();
		int[] types = { PDU.GET, PDU.SET, PDU.GETNEXT, PDU.GETBULK };
		pdu.setType(types[pduType]);
		if (pduType == BlockPdu.GETBULK) {
			pdu.setNonRepeaters(nonRepeaters);
			pdu.setMaxRepetitions(maxRepetitions);
		}
		pdu.setContextName(new OctetString(contextName));
		if (contextEngineId != null && contextEngineId.length > 0) {
			pdu.setContextEngineID(new OctetString(contextEngineId));
		}
		for (int i = 0; i < bindings.size(); i++) {
			varbind vb = (varbind) bindings.get(i);
			pdu.add(new VariableBinding(new OID(vb.getOid().getValue()), vb.getValue().toVariable()));
		}

		ResponseEvent event = snmp.send(pdu, target);
		PDU response = event.getResponse();
		if (response == null) throw new PduException("Timed out waiting for " + host + ":" + port);
		if (response.getType() == PDU.REPORT) {
			throw new PduException("Report " + (response.size() > 0 ? response.get(0).getOid().toDottedString() : ""));
		}
		if (response.getErrorStatus() != PDU.noError) throw new PduException(response.getErrorStatusText());
		return toVarbinds(response);
	}

	/**
	 * Decodes an SNMPv3 message received on the trap port with this context's user and gives the
	 * SNMPv2 trap it carries.
	 */
	public TrapPduv2 processIncomingTrap(byte[] message) throws DecodingException, IOException {
		applyUser();
		PDU[] received = new PDU[1];
		CommandResponder responder = new CommandResponder() {
			public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
				if (event.getPDU() != null && event.getPDU().getType() == PDU.TRAP) {
					received[0] = event.getPDU();
					event.setProcessed(true);
				}
			}
		};
		snmp.addCommandResponder(responder);
		try {
			snmp.getMessageDispatcher().processMessage(transport, address, ByteBuffer.wrap(message), null);
		} finally {
			snmp.removeCommandResponder(responder);
		}
		if (received[0] == null) throw new DecodingException("not an SNMPv3 trap readable by user " + userName);
		return new TrapPduv2(toVarbinds(received[0]));
	}

	/** Closes the context's socket. */
	public void destroy() {
		try {
			snmp.close();
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	private static varbind[] toVarbinds(PDU pdu) {
		varbind[] result = new varbind[pdu.size()];
		for (int i = 0; i < result.length; i++) {
			VariableBinding vb = pdu.get(i);
			result[i] = new varbind(new AsnObjectId(vb.getOid().toDottedString()), AsnObject.of(vb.getVariable()));
		}
		return result;
	}
}
