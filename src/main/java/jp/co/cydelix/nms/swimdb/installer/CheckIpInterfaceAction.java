/*
 * Sets the installer variable $IPV6_ENABLE$ to "true" when the network interface that owns the
 * local host's address carries at least one IPv6 address, and to "false" otherwise. install runs
 * an empty read step, then the address scan, then writes the flag. The variable is written on
 * every run, even when the scan fails part way.
 */
package jp.co.cydelix.nms.swimdb.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * IA用カスタムアクションクラス<br>
 * インストールPC(実行PC)のIPアドレスがIPv6か否かを判定する<br>
 * 
 */
public class CheckIpInterfaceAction extends CustomCodeAction {

    // IA変数
    private static final String IA_IPV6_ENABLE = "$IPV6_ENABLE$";

    // IA変数値
    private String ipv6Enable = "false";

    /** {@inheritDoc} */
    public void install(InstallerProxy ip) throws InstallException {

        // IA変数取得
        getIAParam(ip);

        // IPアドレスを確認
        getCheckIpInterface();

        // IA変数設定
        setIAParam(ip);
    }

    /** {@inheritDoc} */
    public String getInstallStatusMessage() {
        return "";
    }

    /** {@inheritDoc} */
    public void uninstall(UninstallerProxy up) throws InstallException {
    }

    /** {@inheritDoc} */
    public String getUninstallStatusMessage() {
        return "";
    }

    /**
     * IA変数取得
     * @param ip IAProxy
     */
    private void getIAParam(IAProxy ip) {
    }

    /**
     * IA変数設定
     * @param ip IAProxy
     */
    private void setIAParam(IAProxy ip) {
        // The flag is published as a string, "true" or "false", not as a boolean.
        ip.setVariable(IA_IPV6_ENABLE, ipv6Enable);
    }

    /**
     * IPv6かを確認する
     * 
     */
    private void getCheckIpInterface(){

        // Any IPv6 address of the interface, in whatever order the platform lists them, gives "true".
        try {
        	// The host name's address decides which interface is examined. Only that one interface
        	// is scanned, not every interface of the machine.
        	InetAddress localAddr = InetAddress.getLocalHost();
        	NetworkInterface ni = NetworkInterface.getByInetAddress(localAddr);
        	Enumeration iaenum = ni.getInetAddresses();
        	while (iaenum.hasMoreElements()) {
            	InetAddress addr = (InetAddress) iaenum.nextElement();
            	if(addr instanceof Inet6Address){
            		//Storager for IPv6 addresses.
            		ipv6Enable = "true";
            		// Stopping here keeps a later IPv4 entry from setting the flag back to
            		// "false".
            		break;
            	}else if(addr instanceof Inet4Address){
            		//Storager for IPv4 addresses.
            		ipv6Enable = "false";
            	}else {
            		ipv6Enable = "false";
            	}
        	}
		}catch (Exception e) {
			// A failure, such as an unresolved host name, only prints the trace. install still
			// goes on and publishes whatever the field held, which is "false" on a fresh action.
			e.printStackTrace();
		}
   	}
}
