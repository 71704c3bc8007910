/*
 * Exercises the snmpapi client classes against TestAgent, an SNMP4J agent started once for the
 * class after MibCompiler compiles three MIB files into a shared temporary folder. Every test gets
 * its SnmpSession from session(version), so MIB loading, host, port, timeouts and the v3 user are
 * set in one place. The tests cover get, getnext and table walks in v1, v2c and v3, a large v2c
 * get split into several requests, and v3 messages flagged as authenticated but unsigned. They
 * also cover polling through a chain of parents and trap reception in v2c and v3 from SNMP4J
 * senders. Several tests change static state in SnmpAccess, V3Dispatcher, SnmpV3TrapData and the
 * SNMP4J singletons, and some of them reset it afterwards.
 */
package jp.co.cydelix.nms.snmpapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.TransportStateReference;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.transport.TransportListener;

import jp.co.cydelix.nms.compiler.MibCompiler;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.v3.ASN1;
import jp.co.cydelix.nms.snmpapi.v3.MsgProcessingModel;
import jp.co.cydelix.nms.snmpapi.v3.SnmpV3Pdu;
import jp.co.cydelix.nms.snmpapi.v3.V3Dispatcher;

/** snmpapi against an SNMP agent on 127.0.0.1, with TEST-MIB compiled by MibCompiler. */
class SnmpApiTest {

	/**
	 * OID sent as snmpTrapOID in the traps; the v2c trap test expects the compiled MIB to turn it
	 * into the name testPortDown.
	 */
	static final String PORT_DOWN = "1.3.6.1.4.1.99999.2.1";

	/**
	 * Static, so the MIBs compiled once in compileMibsAndStartAgent are shared by every test.
	 */
	@TempDir
	static Path dir;
	static TestAgent agent;

	@BeforeAll
	static void compileMibsAndStartAgent() throws Exception {
		// Each MIB is copied into the shared folder and compiled there, with the two base MIBs
		// before TEST-MIB. The folder is passed with a trailing slash.
		for (String mib : new String[] { "rfc1155.mib", "SNMPv2-SMI.mib", "TEST-MIB.mib" }) {
			Files.copy(Paths.get("src/test/resources/mibs", mib), dir.resolve(mib));
			MibCompiler.main(new String[] { dir + "/", mib });
		}
		agent = new TestAgent();
	}

	@AfterAll
	static void stopAgent() throws Exception {
		agent.close();
	}

	/**
	 * A 2-unit timeout and one retry keep failing tests short. For v3 it uses the user, password
	 * and MD5 that TestAgent registers and sets no privacy, which matches the AUTH_NOPRIV level
	 * the agent user supports.
	 */
	static SnmpSession session(int version) {
		SnmpApi api = new SnmpApi();
		api.setIndexPath(dir + "/");
		api.addMibFile("TEST-MIB.mib");
		api.init();
		SnmpSession s = new SnmpSession(api);
		s.setTargetHost("127.0.0.1");
		s.setTargetPort(agent.port);
		s.setSnmpVersion(version);
		s.setTimeoutValue(2);
		s.setRetryCount(1);
		if (version == SnmpSession.V3) {
			s.setUserName("tester");
			s.setUseAuthentication(true);
			s.setAuthenticationPassword("testpass1");
			s.setAuthenticationProtocol(SnmpSession.MD5);
		}
		return s;
	}

	/** Walks testPortTable by name and gives the merged table as text. */
	static String walk(SnmpSession s) throws NoSuchMibException {
		// Also stores the session in SnmpAccess, so walk covers the case where a host session is
		// set; v2cTableWalkWithoutHostSession covers the case where it is null.
		SnmpAccess.setSnmpSession(s);
		SnmpGet get = new SnmpGet(s);
		get.addVariable("testPortTable");
		return get.go().getVarInstInstance().printString();
	}

	/**
	 * Row 2 of the agent's table has status 2 and counter 2000. The status must appear as the MIB
	 * name "down", not the number. On failure, each assertion prints the whole table.
	 */
	static void assertPortTable(String table) {
		assertTrue(table.contains("testPortStatus.2"), table);
		assertTrue(table.contains("値: down"), table);
		assertTrue(table.contains("値: 2000"), table);
	}

	@Test
	void v1GetAndTableWalkByGetNext() throws Exception {
		SnmpSession s = session(SnmpSession.V1);
		s.open();
		assertEquals("box-1", s.get(new SnmpVariable("testName.0")).printVarValue());
		assertPortTable(walk(s));
		s.close();
	}

	@Test
	void v2cGetNextAndTableWalkByGetBulk() throws Exception {
		SnmpSession s = session(SnmpSession.V2);
		s.open();
		SnmpVariable next = s.getnext(new SnmpVariable("testName"));
		assertEquals("testName.0", next.getOid().getName());
		assertEquals("box-1", next.printVarValue());
		assertPortTable(walk(s));
		s.close();
	}

	@Test
	void v3UsmGetAndTableWalk() throws Exception {
		SnmpSession s = session(SnmpSession.V3);
		s.open();
		assertEquals("box-1", s.get(new SnmpVariable("testName.0")).printVarValue());
		assertPortTable(walk(s));
		s.close();
	}

	@Test
	void v2cGetOfManyVariablesIsSplitInto508ByteRequests() throws Exception {
		// A thread-safe list, because the agent's transport thread adds to it while the test
		// thread reads it.
		List<Integer> sizes = new CopyOnWriteArrayList<>();
		TransportListener listener = new TransportListener() {
			public <A extends Address> void processMessage(TransportMapping<? super A> t, A from, ByteBuffer msg,
					TransportStateReference ref) {
				sizes.add(msg.limit());
			}
		};
		// The agent has a single transport, so the first mapping is the one the session's requests
		// arrive on.
		TransportMapping<?> transport = agent.snmp.getMessageDispatcher().getTransportMappings().iterator().next();
		transport.addTransportListener(listener);
		SnmpSession s = session(SnmpSession.V2);
		s.open();
		List<SnmpVariable> vars = new ArrayList<>();
		// Forty copies of testName.0 are more than fit in one 508-byte request. The test checks
		// that all 40 results come back, that more than one datagram arrived, and that none was
		// larger than 508 bytes.
		for (int i = 0; i < 40; i++) {
			vars.add(new SnmpVariable("testName.0"));
		}
		List results = s.get(vars);
		s.close();
		// The listener is removed from the shared agent so later tests do not keep adding to this
		// list.
		transport.removeTransportListener(listener);
		assertEquals(40, results.size());
		assertEquals("box-1", ((SnmpVariable) results.get(39)).printVarValue());
		assertTrue(sizes.size() > 1 && Collections.max(sizes) <= 508, sizes.toString());
	}

	@Test
	void v3MessagesClaimingAuthenticationFailWithoutADigest() {
		// send and receive below need an authoritative engine ID. It is reset in finally because
		// V3Dispatcher is a shared instance that the session-based v3 tests also use.
		V3Dispatcher.getInstance().setAuthoritativeEngineID("engine");
		try {
			SnmpV3Pdu pdu = new SnmpV3Pdu();
			pdu.add2VarbindList(TestAgent.BASE + ".1.0", null, ASN1.NULL_TYPE);
			// One-element arrays serve as output parameters: send leaves the encoded message in
			// out[0] and its length in len[0]. The many holders passed to receive are not checked.
			byte[][] out = new byte[1][0];
			int[] len = new int[1];
			MsgProcessingModel mp = new MsgProcessingModel();
			// As the test name says, a v3 message marked as authenticated but without a digest
			// must be refused. Building one with empty keys must not succeed, and parsing whatever
			// send produced must fail as well.
			assertFalse(mp.send(3, "tester", 1, "", "", 3, pdu.getPdu().toASN1(), out, len).isSuccess());
			assertFalse(mp.receive(out[0], len[0], new int[1], new int[1], new String[1], new int[1], new String[1],
					new String[1], new int[1], new byte[1][0], new byte[1], new int[1]).isSuccess());
		} finally {
			V3Dispatcher.getInstance().setAuthoritativeEngineID(null);
		}
	}

	@Test
	void v2cTableWalkWithoutHostSession() throws Exception {
		SnmpSession s = session(SnmpSession.V2);
		s.open();
		// Clears the host session so SnmpGet has to walk the table with only the session it was
		// given.
		SnmpAccess.setSnmpSession(null);
		SnmpGet get = new SnmpGet(s);
		get.addVariable("testPortTable");
		assertPortTable(get.go().getVarInstInstance().printString());
		s.close();
	}

	@Test
	void pollingRunsForTheVariablesOfAChild() throws Exception {
		SnmpSession s = session(SnmpSession.V2);
		s.open();
		// The root Polling has the session as its parent and the child has the root as its parent.
		// Only the child has a variable, so starting the root must poll testName.0 and fire the
		// child's listener.
		Polling root = new Polling();
		root.setParent(s);
		Polling child = new Polling();
		child.setParent(root);
		child.addVariable("testName.0");
		BlockingQueue<PollingEvent> queue = new ArrayBlockingQueue<>(4);
		child.addPollingEventListener(new PollingEventAdapter() {
			public void pollingInterval(PollingEvent e) {
				// offer on the bounded queue drops extra events instead of blocking the polling
				// thread; poll then waits up to 10 seconds for the first event.
				queue.offer(e);
			}
		});
		root.start();
		PollingEvent e = queue.poll(10, TimeUnit.SECONDS);
		root.stop();
		s.close();
		assertNotNull(e);
		assertTrue(e.getVarInstObject().printString().contains("box-1"));
	}

	static int freePort() throws Exception {
		// Binding port 0 asks the OS for an unused UDP port, which is returned after the socket
		// closes.
		try (DatagramSocket socket = new DatagramSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Starts SnmpTrap on a free local port; received traps go to the queue. */
	static SnmpTrap receiver(SnmpSession s, BlockingQueue<SnmpTrapData> queue) throws Exception {
		s.setLocalPort(freePort());
		// AUTO is used so that the same receiver setup serves both the v2c and the v3 trap tests.
		s.setTrapVersion(SnmpSession.AUTO);
		SnmpTrap trap = new SnmpTrap(s);
		trap.addTrapEventListener(e -> queue.add(e.getTrapData()));
		trap.start();
		// Checked here so a later failure cannot come from a receiver that never started.
		assertTrue(trap.isRunning());
		return trap;
	}

	/**
	 * Builds a notification in the usual order: sysUpTime, then snmpTrapOID, then one varbind.
	 * BASE.2.1.2.2 is column 2, row 2 of the agent's table, which assertPortTable shows as status
	 * "down", and its value is 2.
	 */
	static PDU portDown(PDU pdu) {
		pdu.setType(PDU.TRAP);
		pdu.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(4200)));
		pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID(PORT_DOWN)));
		pdu.add(new VariableBinding(new OID(TestAgent.BASE + ".2.1.2.2"), new Integer32(2)));
		return pdu;
	}

	@Test
	void v2cTrapReachesTheListener() throws Exception {
		BlockingQueue<SnmpTrapData> queue = new ArrayBlockingQueue<>(4);
		SnmpSession s = session(SnmpSession.V2);
		SnmpTrap trap = receiver(s, queue);
		Snmp sender = new Snmp(new DefaultUdpTransportMapping());
		CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + s.getLocalPort()), new OctetString("public"));
		target.setVersion(SnmpConstants.version2c);
		sender.send(portDown(new PDU()), target);

		SnmpTrapData td = queue.poll(10, TimeUnit.SECONDS);
		trap.stop();
		trap.close();
		sender.close();
		assertNotNull(td);
		// The three varbinds come back in order: index 1 is the trap OID translated to its MIB
		// name, and index 2 is the status column named with its row.
		assertEquals(2, td.getVersion());
		assertEquals(3, td.getVars().size());
		assertEquals("testPortDown", ((SnmpVariable) td.getVars().get(1)).printVarValue());
		assertEquals("testPortStatus.2", ((SnmpVariable) td.getVars().get(2)).getOid().getName());
	}

	@Test
	void closeStopsTheTrapReceiver() throws Exception {
		// The receiver is started through receiver(), which asserts it is running, so isRunning
		// being false afterwards shows that close alone stopped it.
		SnmpTrap trap = receiver(session(SnmpSession.V2), new ArrayBlockingQueue<>(4));
		trap.close();
		assertFalse(trap.isRunning());
	}

	@Test
	void v3TrapIsDecodedWithTheSessionUser() throws Exception {
		BlockingQueue<SnmpTrapData> queue = new ArrayBlockingQueue<>(4);
		SnmpSession s = session(SnmpSession.V3);
		// Set on the shared SnmpV3TrapData instance before the receiver starts.
		SnmpV3TrapData.getInstance().setV3TrapTargetHost("127.0.0.1");
		SnmpTrap trap = receiver(s, queue);

		SecurityProtocols.getInstance().addAuthenticationProtocol(new AuthMD5());
		// The sender has its own engine ID and a USM holding the same user, MD5 key and password
		// as the session. That lets the receiver decode the trap with the session's user.
		byte[] engineId = MPv3.createLocalEngineID(new OctetString("trap-sender"));
		USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(engineId), 0);
		usm.addUser(new UsmUser(new OctetString("tester"), AuthMD5.ID, new OctetString("testpass1"), null, null));
		SecurityModels.getInstance().addSecurityModel(usm);
		Snmp sender = new Snmp(new DefaultUdpTransportMapping());
		((MPv3) sender.getMessageProcessingModel(MPv3.ID)).setLocalEngineID(engineId);
		sender.setLocalEngine(engineId, 0, 0);
		UserTarget target = new UserTarget(new UdpAddress("127.0.0.1/" + s.getLocalPort()), new OctetString("tester"), engineId,
				SecurityLevel.AUTH_NOPRIV);
		target.setVersion(SnmpConstants.version3);
		sender.send(portDown(new ScopedPDU()), target);

		// Only the arrival of a trap is checked here; the decoded v3 varbinds are read from
		// SnmpV3TrapData after the receiver stops.
		assertNotNull(queue.poll(10, TimeUnit.SECONDS));
		trap.stop();
		trap.close();
		sender.close();
		SnmpV3TrapData v3 = SnmpV3TrapData.getInstance();
		assertTrue(v3.isV3Trap());
		// Varbind 2 is the status column, and its value 2 is printed as the MIB name "down".
		assertEquals("down", v3.getSnmpV3Variable(2).printVarValue());
	}
}
