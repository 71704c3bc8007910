/*
 * A JTable whose header cells are ArrowHeaderRenderer panels and whose header clicks drive
 * sorting. init installs one renderer per column and the click listener. A non-right click calls
 * repaintHeader for the column under the pointer, which toggles that column's arrow, clears the
 * others and sends one SortEvent to the single registered listener. The model must be a
 * SortTableModel, since column names and default indexes come from it. init must run before any
 * click or repaintHeader call, because both use header and ahr.
 */
package jp.co.cydelix.nms.atkksorttable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * 矢印付きヘッダーを持つソートテーブルです。ArrowHeaderRenderer
 * をヘッダーに設定し、上昇アロー、降下アローによる
 * ソート表示を実装します。ヘッダーがクリックされると矢印を切り替え、
 * ソートに必要な情報をSortEventとしてSortEventListener経由で呼び出し先に渡します。
 */
public class SortTable extends JTable implements
		SortTableConstants {
	/** カラムヘッダー */
	private JTableHeader header = null;

	/** ヘッダーレンダラーの配列 */
	private ArrowHeaderRenderer[] ahr = null;

	/** ソートイベントリスナ */
	private SortEventListener listener = null;

	/** マウスイベントアダプタ */  
	private MyMouseListener mouseListener = null;

	/**
 	* 各カラムのヘッダーにArrowHeaderRendererを設定し、
 	* ヘッダーにマウスリスナを登録します。
 	*/
	public void init() {

		// The array is rebuilt on every call, so each call resets all arrows to NO_ORDER.
		ahr = new ArrowHeaderRenderer[getColumnCount()];

		header = getTableHeader();



		// The listener is registered only once, so calling init again, as ModelListener does on
		// each model change, adds no duplicate.
		if(mouseListener == null) {

			mouseListener = new MyMouseListener(this);

			header.addMouseListener(mouseListener);

		}



		DefaultTableColumnModel cmodel1 = (DefaultTableColumnModel)getColumnModel();
		for(int i=0;i<getColumnCount();i++) {
			TableColumn column1 = cmodel1.getColumn(i);
			if(column1 != null) {
				Object obj = column1.getHeaderValue();
				// A null header value gives an empty label.
				String name = "";
				if(obj != null) {
					name = obj.toString();
				}
				ahr[i] = new ArrowHeaderRenderer(name, NO_ORDER);
				column1.setHeaderRenderer(ahr[i]);
			}
		}
	}

  /**
   * 各カラムの列幅をかえします。
   * @return カラムの列幅の配列。
   */
   public int[] getColumnWidth() {

        int[] ret = new int[getColumnCount()];

    // Widths follow view order, since the column model holds columns as they are displayed.
    DefaultTableColumnModel cmodel1 = (DefaultTableColumnModel)getColumnModel();

    for(int i=0;i<getColumnCount();i++) {

        TableColumn column1 = cmodel1.getColumn(i);

        ret[i] = column1.getWidth();
        
    }

        return ret;

    }
    
	/**
	 * 指定されたカラムヘッダーの矢印を更新し、他のカラムの矢印を消します。
	 * リスナが登録されていればSortEventを通知します。
	 * @param headerIndex テーブル上のカラムヘッダ番号
	 * @param sortOrder ソートオプション
	 */
	public void repaintHeader(int headerIndex, int sortOrder) {

		header.setVisible(false);
		String columnName = getColumnNameFromIndex(headerIndex);

		for(int i=0;i<getColumnCount();i++) {
			// Only the column whose name was found shows an arrow; every other header drops its
			// arrow but keeps its stored order.
			ArrowHeader ah = ahr[i].getArrowHeader();
			if(columnName == ah.getText()) {
				// updateArrow flips the order, so a requested UP_ORDER is first set to DOWN_ORDER
				// and ends as UP_ORDER. With NO_ORDER, as a click passes, the header's own order
				// flips instead: the first click gives UP_ORDER and the next gives DOWN_ORDER.
				if(sortOrder == UP_ORDER) {
					sortOrder = DOWN_ORDER;
					ah.setSortOrder(sortOrder);
				} else if(sortOrder == DOWN_ORDER) {
					sortOrder = UP_ORDER;
					ah.setSortOrder(sortOrder);
				}
				ah.updateArrow();
				// The event then carries the order actually shown.
				sortOrder = ah.getSortOrder();
			} else {
				ah.deleteArrow();
			}
		}

		if(listener != null) {
			SortTableModel stm = (SortTableModel)getModel();
			SortEvent event = new SortEvent(this,
											headerIndex,
											stm.getDefaultColumnIndex(columnName),
											columnName,
											sortOrder);
			listener.sortFinished(event);
		}

		header.setVisible(true);
	}

    /**
     * ソートイベントのリスナーを設定します。既に設定されているリスナー
     * は引数で渡されるリスナーに置きかえられます。
     * @param listener SortEventListenerのオブジェクト。
     */
	public void addSortEventListener(SortEventListener listener) {
		// Only one listener is held, so a second call replaces the first.
		this.listener = listener;

	}

    /**
     * 設定されているソートイベントのリスナーを削除します。
     * 
     * @param listener 削除するリスナー。
     */
	public void removeSortEventListener(SortEventListener listener) {

		// The listener is cleared whatever argument is passed.
		this.listener = null;

	}

	/**
	  テーブルモデルのヘッダーから、引数で指定されたカラムインデックスのカラム名を取得します。
	  @param index カラムインデックス
	  @return カラム名
	*/
	private String getColumnNameFromIndex(int index)
	{
		String ret = null;
		List headerNameList =
				((SortTableModel)getModel()).getHeader();
		if(headerNameList != null) {
			Iterator it = headerNameList.iterator();
			while(it.hasNext()) {
				Object obj = it.next();
				if(obj != null) {
					// Each model header name is mapped to its current view position, so the name
					// is found even after columns are dragged; the result is null if nothing
					// matches.
					int i = header.getColumnModel().getColumnIndex(obj.toString());
					if(i == index) {
						ret = obj.toString();
					}
				}

			}
		}
		return ret;

	}

	/**
    * テーブルヘッダーに対するマウスのクリックイベントを感知するリスナー
    */
	private class MyMouseListener extends MouseAdapter {

        /** これを呼びだしたSortTable */

        private SortTable parent = null;



          /**

          コンストラクタ

        */

        MyMouseListener(SortTable st) {

            parent = st;

        }



          /**

          テーブルヘッダーエリアをマウスでクリックした時に実行されるフック

        */

          @Override
          public void mouseClicked(MouseEvent e) {

            // Any button but the right one triggers a sort.
            if( !SwingUtilities.isRightMouseButton(e) ) {

                int columnIndex = getTableHeader().columnAtPoint(e.getPoint());



                repaintHeader(columnIndex, NO_ORDER);



            }

        }

    }

	/**
	 * テーブルモデルの変更時にヘッダーを初期化し直すリスナー
	 */
	class ModelListener implements TableModelListener {

		@Override
		public void tableChanged(TableModelEvent e) {

			init();

		}

	}
}
