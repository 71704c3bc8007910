/*
 * Puts the application's main frame into a busy state while some work runs. The constructor can
 * switch to the wait cursor, disable the frame and open a message panel, and restore undoes each
 * of these. restore also clears the frame and message references, so a second restore does
 * nothing.
 */
package jp.co.cydelix.common;

import java.awt.Cursor;

import javax.swing.JFrame;

/**
 * 待機メッセージ付のカーソルの変更をするクラスです。
 *
 */
public class WaitApplication {
	private JFrame frame = null;
	private Cursor cursor = null;
	private MessagePanel message = null;
	private boolean disableFrame = false;
	private boolean prevEnabled = true;

	public WaitApplication(boolean changeCursor, boolean disableFrame, String dispMessage) {
		frame = AtkkApplication.getFrame();
		if (frame != null) {
			if (changeCursor) {
				cursor = frame.getCursor();
				frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
			if (disableFrame) {
				this.disableFrame = disableFrame;
				// The previous enabled state is saved, so restore returns the frame to that state
				// rather than always enabling it.
				prevEnabled = this.enableControl(false);
			}
		}
		// dispMessage must not be null; an empty string shows no panel.
		if (dispMessage.length() > 0) {
			message = new MessagePanel(dispMessage);
			message.open();
		}
	}
	public WaitApplication(boolean changeCursor, String dispMessage) {
		this(changeCursor, false, dispMessage);
	}

	public WaitApplication(boolean changeCursor) {
		this(changeCursor, false, "");
	}

	public WaitApplication(String dispMessage) {
		this(true, false, dispMessage);
	}

	/**
	 * Disables the frame without changing the cursor or showing a message.
	 */
	public WaitApplication() {
		this(false, true, "");
	}

	private boolean enableControl(boolean enabled) {
		boolean ret = frame.isEnabled();
		frame.setEnabled(enabled);
		return ret;
	}

	public void restore() {
		if (frame != null) {
			// When the cursor was not changed, the frame still gets the default cursor here.
			if (cursor == null) {
				cursor = Cursor.getDefaultCursor();
			}
			frame.setCursor(cursor);
			if (disableFrame) {
				this.enableControl(prevEnabled);
			}
		}
		if (message != null) {
			message.close();
			message = null;
		}
		frame = null;
		cursor = null;
	}

	public void setVisible(boolean b) {
		if (message != null) {
			message.setVisible(b);
		}
	}

	public void toFront() {
		if (message != null) {
			message.toFront();
		}
	}
	
}
