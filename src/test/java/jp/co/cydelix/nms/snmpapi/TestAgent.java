/*
 * Builds an SNMP4J agent on a loopback UDP port chosen by the OS, answering v1, v2c and v3. Its
 * USM holds one MD5-authenticated user. The MO server holds a scalar at BASE.1.0 and a
 * three-column, two-row table at BASE.2.1, and a CommandProcessor answers requests from that
 * server. The VACM allows every access and the coexistence provider accepts any community, so
 * access checks never refuse a request. The constructor starts listening and then reads the bound
 * port; close stops the agent.
 */
package jp.co.cydelix.nms.snmpapi;

import java.io.IOException;

import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.Snmp;
import org.snmp4j.agent.CommandProcessor;
import org.snmp4j.agent.DefaultMOServer;
import org.snmp4j.agent.mo.DefaultMOFactory;
import org.snmp4j.agent.mo.DefaultMOMutableRow2PC;
import org.snmp4j.agent.mo.DefaultMOMutableTableModel;
import org.snmp4j.agent.mo.DefaultMOTable;
import org.snmp4j.agent.mo.MOAccessImpl;
import org.snmp4j.agent.mo.MOColumn;
import org.snmp4j.agent.mo.MOFactory;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.agent.mo.MOTableIndex;
import org.snmp4j.agent.mo.MOTableSubIndex;
import org.snmp4j.agent.mo.snmp.CoexistenceInfo;
import org.snmp4j.agent.mo.snmp.CoexistenceInfoProvider;
import org.snmp4j.agent.security.VACM;
import org.snmp4j.smi.Address;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * An SNMP agent on 127.0.0.1 (SNMP4J-Agent) serving TEST-MIB: testName.0 and a testPortTable of
 * two ports. It answers v1/v2c community "public" and the v3 user "tester" (MD5, "testpass1").
 */
class TestAgent {

	/**
	 * Subtree under which both the scalar and the table are registered; SnmpApiTest builds request
	 * and trap OIDs from it too.
	 */
	static final String BASE = "1.3.6.1.4.1.99999.1";
	final Snmp snmp;
	/**
	 * The actual UDP port, known only after listen because the agent binds port 0.
	 */
	final int port;

	TestAgent() throws Exception {
		// MD5 has to be present in the global SecurityProtocols before a user with AuthMD5.ID is
		// added.
		SecurityProtocols.getInstance().addAuthenticationProtocol(new AuthMD5());
		// The engine ID is derived from fixed text and used by the USM, the CommandProcessor and
		// every coexistence entry, so v3 discovery and request contexts agree.
		OctetString engineId = new OctetString(MPv3.createLocalEngineID(new OctetString("test-agent")));
		USM usm = new USM(SecurityProtocols.getInstance(), engineId, 0);
		usm.addUser(new UsmUser(new OctetString("tester"), AuthMD5.ID, new OctetString("testpass1"), null, null));
		MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv1());
		dispatcher.addMessageProcessingModel(new MPv2c());
		dispatcher.addMessageProcessingModel(new MPv3(usm));
		// Port 0 lets the OS choose a free port; the real one is read once the agent listens.
		DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
		snmp = new Snmp(dispatcher, transport);

		DefaultMOServer server = new DefaultMOServer();
		// testName.0 with the value "box-1", which the get, getnext and polling tests expect.
		server.register(new MOScalar<>(new OID(BASE + ".1.0"), MOAccessImpl.ACCESS_READ_WRITE, new OctetString("box-1")), null);
		MOFactory f = DefaultMOFactory.getInstance();
		// One INTEGER sub-index that is not implied, so a row index is a single integer such as 1
		// or 2.
		MOTableIndex index = f.createIndex(new MOTableSubIndex[] { f.createSubIndex(null, SMIConstants.SYNTAX_INTEGER) }, false);
		MOColumn[] columns = {
			f.createColumn(1, SMIConstants.SYNTAX_INTEGER, MOAccessImpl.ACCESS_READ_ONLY),
			f.createColumn(2, SMIConstants.SYNTAX_INTEGER, MOAccessImpl.ACCESS_READ_ONLY),
			f.createColumn(3, SMIConstants.SYNTAX_COUNTER32, MOAccessImpl.ACCESS_READ_ONLY) };
		DefaultMOTable table = new DefaultMOTable(new OID(BASE + ".2.1"), index, columns);
		DefaultMOMutableTableModel model = new DefaultMOMutableTableModel();
		table.setModel(model);
		// Rows 1 and 2. Column 2 holds the status (1 and 2) and column 3 holds the counter (1000
		// and 2000); row 2's values are the ones assertPortTable looks for.
		model.addRow(new DefaultMOMutableRow2PC(new OID("1"), new Variable[] { new Integer32(1), new Integer32(1), new Counter32(1000) }));
		model.addRow(new DefaultMOMutableRow2PC(new OID("2"), new Variable[] { new Integer32(2), new Integer32(2), new Counter32(2000) }));
		server.register(table, null);

		CommandProcessor processor = new CommandProcessor(engineId);
		processor.addMOServer(server);
		// Every access check returns VACM_OK, and every request maps to the view "all".
		processor.setVacm(new VACM() {
			public int isAccessAllowed(OctetString c, OctetString n, int m, int l, int t, OID o) {
				return VACM_OK;
			}

			public int isAccessAllowed(OctetString view, OID oid) {
				return VACM_OK;
			}

			public OctetString getViewName(OctetString c, OctetString n, int m, int l, int t) {
				return new OctetString("all");
			}
		});
		// Any community maps to this engine with an empty context, the community name is returned
		// unchanged, and no source address is filtered.
		processor.setCoexistenceProvider(new CoexistenceInfoProvider() {
			public CoexistenceInfo[] getCoexistenceInfo(OctetString community) {
				return new CoexistenceInfo[] { new CoexistenceInfo(community, engineId, new OctetString()) };
			}

			public OctetString getCommunity(OctetString name, OctetString engine, OctetString context) {
				return name;
			}

			public boolean passesFilter(Address address, CoexistenceInfo info) {
				return true;
			}
		});
		snmp.addCommandResponder(processor);
		snmp.listen();
		// Read from the transport after listen, so it is the port actually bound.
		port = ((UdpAddress) transport.getListenAddress()).getPort();
	}

	void close() throws IOException {
		snmp.close();
	}
}
