/*
 * Creates and shows the real-time log window for a set of result rows, centered on the screen, and
 * passes listener registrations and settings through to it. Each constructor builds the frame,
 * validates it and makes it visible at once. After cleanup the frame reference is null. The
 * look-and-feel and flag setters then do nothing, but the add methods call the frame without a
 * check, so they belong before cleanup.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.AtkkMisc;
import jp.co.cydelix.nms.sac.task.taskthread.SACRTLFinishTaskListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACStopTaskListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskRunnable;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskThread;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultData;

public class SACRTLogViewer {

    /**
     * Always false here, so the frame keeps its preset size and is validated instead of packed.
     */
    boolean packFrame = false;

    /**
     * Read only by viewer(); cleanup sets it to null.
     */
    static Vector<SACRTResultData> row;

    static String definePath = "";

    SACRTLogFrame frame = null;

    //Construct the application
    public SACRTLogViewer(Vector<SACRTResultData> row) {
        this(row, null, null);
    }

    //Construct the application
    public SACRTLogViewer(Vector<SACRTResultData> row, String taskName) {
        this(row, taskName, null);
    }

    //Construct the application
    public SACRTLogViewer(Vector<SACRTResultData> row, String taskName, String jobName) {
        // Every constructor ends here; a null task or job name is passed on unchanged.
        frame = new SACRTLogFrame(row, taskName, jobName);

        //Validate frames that have preset sizes
        //Pack frames that have useful preferred size info, e.g. from their layout
        if (packFrame) {
            frame.pack();
        } else {
            frame.validate();
        }

        //Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

        frame.setVisible(true);
    }

    public void updateEnvironmentLookAndFeel() {
    	if (frame != null) {
    		AtkkMisc.updateEnvironmentLookAndFeel(frame);
    	}
    }

    /**
     * Opens a window for the static row data; the new viewer is not kept.
     */
    public static void viewer() {
        new SACRTLogViewer(row);
    }

    public void cleanup() {
        if (frame != null) {
            frame.cleanup();
            frame = null;
        }

        row = null;
    }

    public void setViewerForJobFlag(boolean bRTLogViewerForJob) {
    	if (frame != null) {
    		frame.setViewerForJobFlag(bRTLogViewerForJob);
    	}
    }

    public void addRTEventListener(SACTaskThread thread) {
        frame.addRTEventListener(thread);
    }

	public void addRTEventListener(SACTaskRunnable runnable) {
        frame.addRTEventListener(runnable);
	}

    public void addSACStopTaskListener(SACStopTaskListener listener) {
        frame.addSACStopTaskListener(listener);
    }

    public void addSACRTLFinishTaskListener(SACRTLFinishTaskListener listener) {
        frame.addSACRTLFinishTaskListener(listener);
    }
}
