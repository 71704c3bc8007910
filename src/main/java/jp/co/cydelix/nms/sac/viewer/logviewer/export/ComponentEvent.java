/*
 * Carries an integer code naming which export control fired, along with the usual event source.
 * ExportDialog and FileChooserModel create these, and Export's listener switches on the code to
 * update its config or its chooser.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.export;

import java.util.EventObject;

public class ComponentEvent extends EventObject {
	// +---------+
	// | Define. |
	// +---------+
	public final static int SAVE_FORMAT = 0;
	/**
	 * Codes 0 to 4 come from the dialog's controls and its window close; FILE_CHOOSER_OK comes
	 * only from FileChooserModel after a file is approved.
	 */
	public final static int DETAIL_LOG = 1;
	public final static int BROWSE = 2;
	public final static int OK = 3;
	public final static int CANCEL = 4;
	public final static int FILE_CHOOSER_OK = 5;

	// +---------+
	// | Members |
	// +---------+
	private final int UNKNOWN = -1;

	private int eventType = UNKNOWN;

	// +--------------+
	// | Constructors |
	// +--------------+
	/**
	 * @param source
	 * @param eventType
	 */
	public ComponentEvent(Object source, int eventType) {
		super(source);

		this.eventType = eventType;
	}

	// +---------+
	// | Methods |
	// +---------+
	public int getEventType(){
		return eventType;
	}
}
