/*
 * Renders each log table cell as a label whose look depends on the cell value's type. Integer
 * values become status icons with no text, Long values become timestamps to the second, and other
 * values are shown as text, aligned by model column. Each row's message in model column 4 is then
 * compared with the unsupported-device text to pick an unselected row's background. The table's
 * model must be a SACLogViewerTableModel, since the renderer casts it.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.awt.Component;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.logdata.SACLogObjectInterface;
import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

/**
 * ログデータをビューワに表示する為のレンダラークラスです.
 *
 */
class LogViewerRenderer extends DefaultTableCellRenderer implements
        SACLogObjectInterface,
        SACLogViewerConstants {
    /** 言語Bundle. */
    private static ResourceBundle bundle = ResourceBundle.
    getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.table.Res");
	
	/** メッセージBundle. */
    private static ResourceBundle sacmsg = ResourceBundle.
    getBundle("jp.co.cydelix.nms.sac.msgres.Res");
    /**
     * The Japanese and base message bundles are created directly rather than looked up by locale,
     * so a row's message matches if it equals the unsupported-device text in any of the three
     * bundles, whichever language wrote it.
     */
    private static ResourceBundle sacmsg_ja = new jp.co.cydelix.nms.sac.msgres.Res_ja();
    private static ResourceBundle sacmsg_en = new jp.co.cydelix.nms.sac.msgres.Res();
    
    /** 定数文字列 判定用．*/
    private String noMatchDeviceName = sacmsg.getString("SACCommon.Unsupport.DeviceName");
    private String noMatchDeviceName_ja = sacmsg_ja.getString("SACCommon.Unsupport.DeviceName");
    private String noMatchDeviceName_en = sacmsg_en.getString("SACCommon.Unsupport.DeviceName");

	/**
	 * 指定されたテキストを持つレンダリングされたコンポーネントを返します.
     *
     * @param table テーブルビューワ
     * @param value セルに入れるデータ
     * @param isSelected 選択フラグ
     * @param hasFocus フォーカスフラグ
     * @param row 行
     * @param column 列
     * @return レンダリングされたコンポーネント
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
		// DefaultTableCellRenderer returns itself, so one label is reused for every cell;
		// alignment, icon, text and background are set again on each call, or the previous cell's
		// settings would carry over.
		Component comp = super.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);
		JLabel label = (JLabel)comp;
		
		if (value == null) {
			return null;
		}
		
		// Alignment follows the model column rather than the view column, so dragging columns in
		// the header keeps model columns 0 to 5 left-aligned and the rest centred.
		switch (table.convertColumnIndexToModel(column)) {
		    case 0:
		    case 1:
		    case 2:
		    case 3:
		    case 4:
		    case 5:
		        label.setHorizontalAlignment(JLabel.LEFT);
		        break;
		    default:
		        label.setHorizontalAlignment(JLabel.CENTER);
		        break;
		}
		
		if (value instanceof Integer) {
			int n = ((Integer)value).intValue();
			// Status codes 0, 1, 2 and 4 select the gray, blue, red and yellow images named in
			// this package's Res bundle; 3 and any other code clear the icon.
			switch (n) {
				case 0://灰
				{
					ImageIcon icon = AtkkApplication.getImageIcon(bundle.getString("Image.Gray"));
					label.setIcon(icon);
				}
				break;
				case 1://青
				{
					ImageIcon icon = AtkkApplication.getImageIcon(bundle.getString("Image.Blue"));
					label.setIcon(icon);
				}
				break;
				case 2://赤
				{
					ImageIcon icon = AtkkApplication.getImageIcon(bundle.getString("Image.Red"));
					label.setIcon(icon);
				}
				break;
				case 4://黄
				{
					ImageIcon icon = AtkkApplication.getImageIcon(bundle.getString("Image.Yellow"));
					label.setIcon(icon);
				}
				break;
				default:
					label.setIcon(null);
					break;
			}
			// Integer cells show only the icon; clearing the text hides the number the superclass
			// had set.
			label.setText("");
		} else if (value instanceof Long) {
            // The long is read as epoch milliseconds; Timestamp.toString gives yyyy-mm-dd
            // hh:mm:ss.fffffffff in the default time zone, and cutting at the first dot drops the
            // fraction, so a time of 12:34:56.5 shows as 12:34:56.
            Timestamp t = new Timestamp(((Long)value).longValue());
            String text = t.toString();
            int index = text.indexOf(".");
            if (index != -1) {
                text = text.substring(0, index);
            }
            label.setIcon(null);
            label.setText(text);
		} else {
			label.setIcon(null);
			label.setText((String)value);
		}

        SACLogViewerTableModel logTableModel =
            (SACLogViewerTableModel)table.getModel();

        boolean unsupport = false;
        if (logTableModel != null) {
            // メッセージ列の値で未サポート機種かを判定
            String messageValue =
                (String)logTableModel.getValueAt(
                        table.convertRowIndexToModel(row), 4);
            if (messageValue != null && (messageValue.equals(noMatchDeviceName) || messageValue.equals(noMatchDeviceName_ja) || messageValue.equals(noMatchDeviceName_en)) ) {
                unsupport = true;
            }
        }
        
        // 選択状態の場合
        if ( isSelected ) {
            setBackground(table.getSelectionBackground());
        }
            
        // 選択状態でない場合
        else {
            
            if ( unsupport ) {
                setBackground(SACCommonInfo.DEVICE_UNSUPPORT);
            }
            else {
                setBackground(table.getBackground());
            } 
        }        

		return comp;
	}											  
	  
}
