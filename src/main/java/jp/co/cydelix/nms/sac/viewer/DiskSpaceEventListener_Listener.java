/*
 * Passes each emergencyDiskSpace event, unchanged, to the main frame's handler of matching name,
 * so the frame is the one that reacts to disk-space emergencies.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.diskspace.DiskSpaceEvent;
import jp.co.cydelix.nms.sac.diskspace.DiskSpaceEventListener;

class DiskSpaceEventListener_Listener implements DiskSpaceEventListener {
    SACMainFrame adaptee;

    DiskSpaceEventListener_Listener(SACMainFrame adaptee) {
        this.adaptee = adaptee;
    }


    public void emergencyDiskSpace(DiskSpaceEvent e) {
        adaptee.DiskSpaceEventListener_Listener_emergencyDiskSpace(e);
    }
}
