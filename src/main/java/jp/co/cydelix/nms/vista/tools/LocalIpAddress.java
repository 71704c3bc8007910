/*
 * Lists the textual addresses of this machine's network interfaces. It walks every interface and
 * each of its addresses, drops any string found in the ignore list, and keeps an IPv4 or IPv6
 * address only when the matching flag is set.
 */
package jp.co.cydelix.nms.vista.tools;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

public class LocalIpAddress {

    private List<String> ignore = null;

    public LocalIpAddress() {
        this(Arrays.asList(""));
    }

    public LocalIpAddress(List<String> ignore) {
        this.ignore = ignore;
    }

    /**
     * Builds a new list on each call, in interface enumeration order. It returns an empty list
     * when the platform reports no interfaces, or when both flags are false.
     */
    public List<String> getIpAddressList(boolean includeIpv4, boolean includeIpv6) throws SocketException {

        List<String> list = new ArrayList<>();

        Enumeration<NetworkInterface> ifcEnum = NetworkInterface.getNetworkInterfaces();
        if (ifcEnum == null) {
            return list;
        }

        while (ifcEnum.hasMoreElements()) {

            NetworkInterface ifc = ifcEnum.nextElement();
            Enumeration<InetAddress> ipEnum = ifc.getInetAddresses();
            if (!ipEnum.hasMoreElements()) {
                continue;
            }
            while (ipEnum.hasMoreElements()) {
                InetAddress address = ipEnum.nextElement();
                String ipAddr = address.getHostAddress();
                // Matching is exact string equality against the getHostAddress text, and a null
                // ignore list skips filtering altogether.
                if (ignore != null && ignore.contains(ipAddr)) {
                    continue;
                }
                if (address instanceof Inet4Address && includeIpv4) {
                    list.add(ipAddr);
                } else if (address instanceof Inet6Address && includeIpv6) {
                    list.add(ipAddr);
                }
            }
        }

        return list;
    }
}
