/*
 * Table header that, on a double left click at a column border, sets that column's preferred width
 * to its widest rendered cell. While the resize cursor is showing, it swallows single clicks at
 * the border instead of passing them on. processMouseEvent detects the border case and hands the
 * column index to sizeWidthToFitData, which asks each row's renderer for its preferred size.
 */
package jp.co.cydelix.nms.sac.common;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * エクスプローラ風のテーブルヘッダ<br>
 */
public class ExplorerLikeTableHeader
  extends JTableHeader {

  /**
   * @param columnModel 列モデル
   */
  public ExplorerLikeTableHeader(
      TableColumnModel columnModel) {
    super(columnModel);
  }

  @Override
  protected void processMouseEvent(MouseEvent e) {
    if (e.getID() == MouseEvent.MOUSE_CLICKED
        && SwingUtilities.isLeftMouseButton(e)) {
      Cursor cursor = super.getCursor();
      if (cursor.getType() == Cursor.E_RESIZE_CURSOR) {
        // Click counts of 2, 4 and so on count as double clicks. An odd count skips this block and
        // reaches the bare return below.
        if (e.getClickCount() % 2 != 1) {
          // ダブルクリックされたときはカラム幅を内容幅に合わせる
          Point point = new Point(e.getX() - 3, e.getY());
          // Moving x 3 pixels left means a click just right of a border still picks the column to
          // the left of it.
          int column = super.columnAtPoint(point);
          // columnAtPoint gives -1 when the point is off every column, and then the click is
          // dropped by the return below.
          if (column >= 0) {
            sizeWidthToFitData(column);
            e.consume();
            return;
          }
        }
        // カーソルがカラムの境界にあるときは既定のクリック処理を行わない
        return;
      }
    }
    super.processMouseEvent(e);
  }

  /**
   * カラム幅を内容幅に合わせる<br>
   * @param column カラム
   */
  private void sizeWidthToFitData(int column) {
    JTable table = super.getTable();
    TableColumn tableColumn
      = table.getColumnModel().getColumn(column);
    int maxWidth = 0;
    // Every row is rendered unselected and unfocused with its own renderer. An empty table leaves
    // maxWidth at 0, so the column gets width 1.
    for (int i = 0; i < table.getRowCount(); i ++) {
      TableCellRenderer cellRenderer =
        table.getCellRenderer(i, column);
      Object value = table.getValueAt(i, column);
      Component component = cellRenderer.getTableCellRendererComponent(
          table, value, false, false, i, column);
      int width = component.getPreferredSize().width;
      maxWidth = Math.max(width, maxWidth);
    }
    // One pixel is added to the widest cell, so cells 40 and 57 pixels wide give 58.
    tableColumn.setPreferredWidth(maxWidth + 1);
  }
}
