package jp.co.cydelix.nms.vista.tools;

import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Example frame that opens the server IP address change panel, which is a control for a host
 * program. The component folders come from the system properties VISTA_HOME, AWC_HOME, SNMP_HOME,
 * SDF_HOME and CWM_DIR, as the panel reads them.
 */
public class ServerIpAddressChangerFrame {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            ResourceBundle res = Res.getBundle(Res.class.getName());
            JFrame frame = new JFrame(res.getString("Main.Title"));
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new ServerIpAddressChangerPanel());
            frame.pack();
            frame.setVisible(true);
        });
    }
}
