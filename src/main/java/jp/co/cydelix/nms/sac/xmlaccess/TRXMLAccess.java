/*
 * Reads and writes the trap receiver settings file sac_trap.xml in the configuration directory,
 * mapping it to a TrapReceiverConfig that holds one TransmitIpConfig per ip element. Reading goes
 * through the base class: readData loads the file, then each getNodeName call looks up one tag,
 * and the code takes the first entry of the shared list from getArray. That list must be cleared
 * between lookups, or a later read would pick up the previous tag's value. Writing builds a fresh
 * root, adds elements in a fixed order and calls writeData last.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.TransmitIpConfig;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * TrapReceiverSetting 設定XMLファイルアクセス用クラス (sac_trap.xml)
 *
 */
public class TRXMLAccess extends SACXMLAccessBase {
    static final String ROOT = "sac_trap";

    static final String BOOTON              = "boot_on";
    static final String RECEIVE_PORT        = "receive_port";
    static final String LIST_LIMIT          = "list_limit";
    static final String IP                  = "ip";
    static final String ADDRESS             = "address";
    static final String TRAP                = "trap";
    static final String TRAP_SEND_PORT      = "trap_send_port";
    static final String SYSLOG              = "syslog";
    static final String SYSLOG_SEND_PORT    = "syslog_send_port";
    static final String UPDATE_IP_LIST      = "update_ip_list";
    static final String LOG_RECORD          = "log_record";
    static final String ERROR_INTERVAL      = "error_interval";


    /**
     * Replaced by a new object at the start of each read, so a config returned earlier is not
     * changed by later reads.
     */
    TrapReceiverConfig trConfig = null;


    public TRXMLAccess() {
        // The path is the configuration directory, the platform file separator and the fixed file
        // name.
        super.setXMLFilePath(SACCommonInfo.getConfigDirPath()+SACCommonInfo.FILE_SEPARATOR+"sac_trap.xml");
    }

    //XMLファイルを読み込んでTrapReceiverConfigオブジェクトを返す
    public TrapReceiverConfig readTrapReceiverConfig() throws Exception {
        // If readData returns false, this default-valued object is returned unchanged.
        trConfig = new TrapReceiverConfig();

        // This keeps a reference to the same list that getNodeName is relied on to fill, so the
        // values below are read from it after each lookup.
        ArrayList<String> array = super.getArray();

        if(super.readData()) {

            //condition( ボート時に自動的にrunするか)
            super.getNodeName(super.getNList(), BOOTON);
            // Top-level tags are optional, and a missing one leaves the TrapReceiverConfig
            // default. Boolean.valueOf yields false for any text other than "true" in any letter
            // case.
            if(!array.isEmpty()) {
                trConfig.setBootOn(Boolean.valueOf(String.valueOf(array.get(0))));
            }
            array.clear();

            //receive_port
            super.getNodeName(super.getNList(), RECEIVE_PORT);
            if(!array.isEmpty()) {
                // A non-numeric value makes Integer.parseInt throw NumberFormatException, which
                // leaves the method through its throws clause.
                trConfig.setReceivePort(Integer.parseInt(String.valueOf(array.get(0))));
            }
            array.clear();

            //list_limit
            super.getNodeName(super.getNList(), LIST_LIMIT);
            if(!array.isEmpty()) {
                trConfig.setListLimit(Integer.parseInt(String.valueOf(array.get(0))));
            }
            array.clear();

            //update_ip_list
            super.getNodeName(super.getNList(), UPDATE_IP_LIST);
            if(!array.isEmpty()) {
                trConfig.setUpdateIpList(Boolean.valueOf(String.valueOf(array.get(0))));
            }
            array.clear();

            //log_record
            super.getNodeName(super.getNList(), LOG_RECORD);
            if(!array.isEmpty()) {
                trConfig.setLogRecord(Boolean.valueOf(String.valueOf(array.get(0))));
            }
            array.clear();

            //error_interval
            super.getNodeName(super.getNList(), ERROR_INTERVAL);
            if(!array.isEmpty()) {
                trConfig.setErrorInterval(Integer.parseInt(String.valueOf(array.get(0))));
            }
            array.clear();

            // IPコンフィグの取得
            NodeList nodeList = super.getNList();

            // Scans only the top-level nodes, skipping text and other non-element nodes. Each
            // element named ip becomes one TransmitIpConfig.
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                int nType = node.getNodeType();
                if (nType == Node.ELEMENT_NODE) {
                    if (node.getNodeName().equals(IP)) {
                        NodeList ipNodeList = node.getChildNodes();

                        TransmitIpConfig transmitIPConfig = new TransmitIpConfig();
                        // The list is cleared before the per-ip lookups so no top-level value
                        // leaks into this entry.
                        array.clear();

                        //ip_address
                        super.getNodeName(ipNodeList, ADDRESS);
                        // Each lookup here searches only this ip element's children, so entries do
                        // not mix. All five tags are required: if one is absent, array.get(0)
                        // throws IndexOutOfBoundsException and aborts the whole read.
                        transmitIPConfig.setIpAddress(String.valueOf(array.get(0)));
                        array.clear();

                        //trap
                        super.getNodeName(ipNodeList, TRAP);
                        transmitIPConfig.setTransmitTrap(Boolean.valueOf(String.valueOf(array.get(0))));
                        array.clear();

                        //trap_send_port
                        super.getNodeName(ipNodeList, TRAP_SEND_PORT);
                        transmitIPConfig.setTrapSendPort(Integer.parseInt(String.valueOf(array.get(0))));
                        array.clear();

                        //syslog
                        super.getNodeName(ipNodeList, SYSLOG);
                        transmitIPConfig.setTransmitSyslog(Boolean.valueOf(String.valueOf(array.get(0))));
                        array.clear();

                        //syslog_send_port
                        super.getNodeName(ipNodeList, SYSLOG_SEND_PORT);
                        transmitIPConfig.setSyslogSendPort(Integer.parseInt(String.valueOf(array.get(0))));
                        array.clear();

                        trConfig.addIpConfig(transmitIPConfig);
                    }
                }
            }
        }
        return trConfig;
    }

    //TrapReceiverConfigオブジェクトによりXMLファイルに設定情報を書き込む
    public void writeTrapReceiverConfig(TrapReceiverConfig trConfigData) {

        super.createRoot(ROOT);

        // The writer emits boot_on, receive_port, list_limit, the ip blocks, update_ip_list,
        // log_record and error_interval in that order. The reader looks each tag up by name.
        super.elementAddition(BOOTON, String.valueOf(trConfigData.isBootOn()));

        super.elementAddition(RECEIVE_PORT, String.valueOf(trConfigData.getReceivePort()));

        super.elementAddition(LIST_LIMIT, String.valueOf(trConfigData.getListLimit()));

        Map<String, TransmitIpConfig> map = trConfigData.getIpList();
        // The keys are copied out first, and then each value is fetched by key. The ip blocks
        // therefore follow the map's key iteration order.
        Vector<String> ipKeyList = new Vector<String>();

        Iterator<String> ite = map.keySet().iterator();
        while (ite.hasNext()) {
            ipKeyList.addElement(ite.next());
        }

        for (int n = 0; n < ipKeyList.size(); n++) {
            // The following textAddition calls supply the five child tags that the reader requires
            // in every ip element.
            super.elementAddition(IP);
            TransmitIpConfig trIpConfig = map.get(String.valueOf(ipKeyList.elementAt(n)));
            super.textAddition(ADDRESS, trIpConfig.getIpAddress());
            super.textAddition(TRAP, String.valueOf(trIpConfig.isTransmitTrap()));
            super.textAddition(TRAP_SEND_PORT, String.valueOf(trIpConfig.getTrapSendPort()));
            super.textAddition(SYSLOG, String.valueOf(trIpConfig.isTransmitSyslog()));
            super.textAddition(SYSLOG_SEND_PORT, String.valueOf(trIpConfig.getSyslogSendPort()));
        }

        super.elementAddition(UPDATE_IP_LIST, String.valueOf(trConfigData.isUpdateIpList()));

        super.elementAddition(LOG_RECORD, String.valueOf(trConfigData.isLogRecord()));

        super.elementAddition(ERROR_INTERVAL, String.valueOf(trConfigData.getErrorInterval()));

        // Called only after the whole tree is built, so the file is written in one pass.
        super.writeData();
    }

}
