/*
 * Shows one row per target device and one column per step of a run, and fills the status cells
 * with icons as results arrive. initTable must run first: it installs the shared renderer and
 * loads the rows. It also turns each enabled step into the gray pending icon and leaves disabled
 * steps as Boolean false. resultLog_notifyResultLog, reached through
 * SACRTResultLogTable_receiveLog_eventAdapter, then swaps a pending icon for a success, error or
 * warning icon, or marks a row whose machine name did not match, and scrolls toward that row.
 * setFrame must be called before the first result, since scrolling reads the frame's result scroll
 * pane.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jp.co.cydelix.nms.sac.common.ExplorerLikeTableHeader;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultData;

public class SACRTLogTable extends JTable {

    /**
     * Model column indexes. A result log's command number is used directly as one of these, and
     * the renderer compares them against model columns.
     */
    static final int COLUMN_IPADDRESS = 0;

    static final int COLUMN_MACHINENAME = 1;

    static final int COLUMN_PINGREPLY = 2;

    static final int COLUMN_GETPRIORLOG = 3;

    static final int COLUMN_VERSIONCHECK = 4;

    static final int COLUMN_FILEDELETE = 5;

    static final int COLUMN_COMPACTION = 6;

    static final int COLUMN_CONFIGBACKUP = 7;

    static final int COLUMN_TRANSFER = 8;

    static final int COLUMN_SIZECHECK = 9;

    static final int COLUMN_GIVELICENSE = 10;

    static final int COLUMN_REBOOT = 11;

    static final int COLUMN_GETPOSTLOG = 12;

    static final int COLUMN_COMPARELOG = 13;

    /**
     * Minimum width in pixels that initTable gives the IP address column.
     */
    static final int IPADDRESS_WIDTH = 100;

    /**
     * The table's own model, cached by initTable; it must be set before any result arrives.
     */
    DefaultTableModel tm;

    SACRTLogFrame frame;

    /**
     * Single shared icon instances. The renderer recognizes a cell by identity (==), so the model
     * must hold these exact objects.
     */
    ImageIcon execImage = new ImageIcon(SACRTLogFrame.class.getResource("status_glay.png"));
    ImageIcon successImage = new ImageIcon(SACRTLogFrame.class.getResource("status_success.png"));
    ImageIcon errorImage = new ImageIcon(SACRTLogFrame.class.getResource("status_error.png"));
    ImageIcon warningImage = new ImageIcon(SACRTLogFrame.class.getResource("status_warning.png"));

    /**
     * Row index of the last result, so the table scrolls only when results move to another row.
     */
    int scrollCount = 0;

    /**
     * Model row indexes whose machine name did not match. The renderer paints these rows in the
     * unsupported-device color unless they are selected.
     */
    ArrayList<Integer> eRows = new ArrayList<Integer>();

    public void setFrame(SACRTLogFrame frame) {
        this.frame = frame;
    }

    /**
     * Installs the fixed-column model; rows are added later by initTable.
     */
    public SACRTLogTable() {
        setModel(new RTLogTableModel());
    }

    /**
     * JTable calls this during setup to get the header component.
     */
    protected JTableHeader createDefaultTableHeader() {
		return new ExplorerLikeTableHeader(columnModel);
	}

    /**
     * Fourteen fixed, read-only columns whose titles come from the Res bundle.
     */
    class RTLogTableModel extends DefaultTableModel {
        private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.rtlog.Res");
        final String[] columnNames = {res.getString("Table.IPAddress"),
                res.getString("Table.machineName"),
                res.getString("Table.pingReply"),
                res.getString("Table.getPriorLog"),
                res.getString("Table.versionCheck"),
                res.getString("Table.fileDelete"),
                res.getString("Table.compaction"),
                res.getString("Table.configBackup"),
                res.getString("Table.transfer"),
                res.getString("Table.sizeCheck"),
                res.getString("Table.giveLicense"),
                res.getString("Table.reboot"),
                res.getString("Table.getPostLog"),
                res.getString("Table.compareLog")};

        /**
         * Column classes decide which default renderer JTable picks. Status columns are declared
         * ImageIcon, so both their Boolean and their icon values go through the renderer
         * registered for ImageIcon. This array must keep the same length and order as columnNames.
         */
        Class<? extends Object>[] columnTypes = new Class[] {
			String.class, String.class, ImageIcon.class, ImageIcon.class,
			ImageIcon.class, ImageIcon.class, ImageIcon.class,
			ImageIcon.class, ImageIcon.class, ImageIcon.class,
			ImageIcon.class, ImageIcon.class, ImageIcon.class,
			ImageIcon.class
		};

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int column) {
            return columnNames[column];
        }

        public Class<? extends Object> getColumnClass(int column) {
            return columnTypes[column];
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }
    }

    /**
     * One label is reused for every cell: each call reconfigures it and returns it for painting.
     */
    class RTCellRenderer extends JLabel implements TableCellRenderer {

        public Component getTableCellRendererComponent(JTable table, Object data, boolean isSelected, boolean hasFocus, int row, int column) {

            // Converted to model indexes because eRows and the COLUMN_ constants refer to the
            // model.
            row    = table.convertRowIndexToModel(row);
            column = table.convertColumnIndexToModel(column);

            if (column != COLUMN_IPADDRESS && column != COLUMN_MACHINENAME) {
                this.setHorizontalAlignment(JLabel.CENTER);
            } else {
                this.setHorizontalAlignment(JLabel.LEFT);
            }
            this.setVerticalAlignment(JLabel.CENTER);

            // A JLabel is not opaque by default and would not paint the background set below.
            this.setOpaque(true);

            //セルにアイコンを設定
            if (data == execImage) {
                this.setText(null);
                this.setIcon(execImage);
            } else if (data == successImage) {
                this.setText(null);
                this.setIcon(successImage);
            } else if (data == errorImage) {
                this.setText(null);
                this.setIcon(errorImage);
            } else if (data == warningImage) {
                this.setText(null);
                this.setIcon(warningImage);
            } else if (data.toString().equals("false")){
                this.setText(null);
                this.setIcon(null);
            }
            // Text columns always show their value as text, overriding any icon set above.
            if (column == COLUMN_IPADDRESS || column == COLUMN_MACHINENAME) {
                this.setIcon(null);
                this.setText(data.toString());
            }
            if (isSelected) {
                this.setBackground(table.getSelectionBackground());
            } else {
                if (eRows.contains(row)) {
                    this.setBackground(SACCommonInfo.DEVICE_UNSUPPORT);
                } else {
                    this.setBackground(table.getBackground());
                }
            }
            return this;
        }
    }

    /**
     * Each call appends resultData.size() rows to the model. Example: a device whose ping status
     * is 3 and whose compaction flag is true gets execImage in columns 2 and 6, and false in the
     * others that are off.
     */
    public void initTable(Vector<SACRTResultData> resultData) {

        tm = (DefaultTableModel)this.getModel();
        RTCellRenderer renderer = new RTCellRenderer();

        this.setDefaultRenderer(String   .class, renderer);
        this.setDefaultRenderer(ImageIcon.class, renderer);

        // データを登録
        for (int i=0; i<resultData.size(); i++) {
            Vector<Object> row = new Vector<Object>();
            SACRTResultData tableData = resultData.get(i);

            row.addElement(tableData.getIPAddress());
            row.addElement(tableData.getMachineName());
            row.addElement(new Boolean(isExecuteEchoRequest(tableData.getPingReply())));
            row.addElement(new Boolean(tableData.getBeforeLog()));
            row.addElement(new Boolean(tableData.getCheckVersion()));
            row.addElement(new Boolean(tableData.getDelFlashFile()));
            row.addElement(new Boolean(tableData.getExecCompaction()));
            row.addElement(new Boolean(tableData.getExecBackupConfig()));
            row.addElement(new Boolean(tableData.getTransferFiles()));
            row.addElement(new Boolean(tableData.getCheckFileSizeAfterDownload()));
            row.addElement(new Boolean(tableData.getEnableRel()));
            row.addElement(new Boolean(tableData.getRebootAfterDownload()));
            row.addElement(new Boolean(tableData.getAfterLog()));
            row.addElement(new Boolean(tableData.getCompareLog()));

            tm.addRow(row);
        }

        // Replaces every true flag with the pending icon; String cells never equal Boolean true.
        // This loop uses view indexes, so it assumes they equal model indexes.
        for (int i=0; i<this.getRowCount(); i++) {
            for (int j=0; j<this.getColumnCount(); j++) {
                if (this.getValueAt(i, j).equals(new Boolean(true))) {
                    this.setValueAt(execImage, i, j);
                }
            }
        }

        // Column 0 is the IP address column.
        TableColumn column = this.getColumn(this.getColumnName(0));
        column.setMinWidth(IPADDRESS_WIDTH);

        //一切の列の移動を不許可にする
        getTableHeader().setReorderingAllowed(false);

    }

    /**
     * Applies one result, where i is the model row taken from the execute number and the command
     * number is the column. The update happens only when the row's IP address matches and the cell
     * is not Boolean false, so results for disabled steps or mismatched rows are dropped. Example:
     * a success for execute number 3, command 5 puts successImage in row 3, column 5. i must be a
     * valid row index.
     */
    void resultLog_notifyResultLog(SACRTResultLogObject resultLog) {

        // JTable method that installs the header into the enclosing scroll pane, if there is one.
        configureEnclosingScrollPane();
        int i = resultLog.getExecuteNumber();

        // The IP check reads the model while the enabled check reads the view, so the two index
        // spaces must agree.
        if (resultLog.getIPAddress().equals((String)tm.getValueAt(i, 0)) &&
                        !getValueAt(i, resultLog.getCommandNumber()).equals(new Boolean(false))) {
            if (resultLog.getResultCode() == SACRTResultLogObject.RESULT_SUCCESS) {
                tm.setValueAt(successImage, i, resultLog.getCommandNumber());
            } else if (resultLog.getResultCode() == SACRTResultLogObject.RESULT_ERROR) {
                tm.setValueAt(errorImage, i, resultLog.getCommandNumber());
            } else if (resultLog.getResultCode() == SACRTResultLogObject.RESULT_WARNING) {
                tm.setValueAt(warningImage, i, resultLog.getCommandNumber());
            } else if (resultLog.getResultCode() == SACRTResultLogObject.RESULT_UNMATCH_MACHINE_NAME) {
                // Writing the same machine name back fires a cell update, so that cell repaints in
                // the eRows color.
                eRows.add(i);
                tm.setValueAt(tm.getValueAt(i, 1), i, 1);
            }
            // Repeated results for the same row leave the scroll position alone.
            if (scrollCount != i) {
                scrollTable(i);
            }

            scrollCount = i;
        }
    }

    /**
     * Builds a rectangle (lineCount+2) row heights tall, starting at y. When rows 0 to lineCount+1
     * fit in the scroll pane, y is one row above the top; otherwise y is the overflow beyond the
     * pane's height. Example with row height 16 and a 200 pixel pane: lineCount 20 gives 352 >
     * 200, so y = 152; lineCount 5 gives 112 <= 200, so y = -16.
     */
    void scrollTable(int lineCount) {

        int y = 0;
        Rectangle rectToVisible = new Rectangle();

        // Reads frame.resultScrollPane, so setFrame must have been called.
        if ((lineCount + 2) * this.getRowHeight() <= frame.resultScrollPane.getHeight()) {
            y = 0 - this.rowHeight;
        } else {
            y = (lineCount + 2) * this.getRowHeight() - frame.resultScrollPane.getHeight();
        }

        rectToVisible.setBounds(0, y, this.getColumnModel().getTotalColumnWidth(), (lineCount + 2) * this.rowHeight);
        ((JTable)this).scrollRectToVisible(rectToVisible);
    }

    /**
     * True only for statuses 1 and 3; any other value leaves the ping column disabled.
     */
    private boolean isExecuteEchoRequest(int echoRequestStatus) {
    	boolean ret = false;
    	switch (echoRequestStatus) {
    	case 1:
    	case 3:
    		ret = true;
    		break;
    	default:
    		break;
    	}
    	return ret;
    }
}
