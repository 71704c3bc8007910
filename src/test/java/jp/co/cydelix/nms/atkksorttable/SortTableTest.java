/*
 * Drives a SortTable through simulated header clicks and checks both the SortEvent it raises and
 * the resulting row order. NameModel implements sort() by comparing the string in the current sort
 * column. The listener registered in the test copies the event's model column index and order into
 * the model before calling sort(), so the event is the only link between header and model.
 * Everything runs on the event dispatch thread through invokeAndWait, because the table and its
 * header are Swing components.
 */
package jp.co.cydelix.nms.atkksorttable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.Test;

class SortTableTest {

	/** A model as a caller of the library writes it: sort() orders the rows by the chosen column. */
	static class NameModel extends SortTableModel {
		NameModel() {
			super(new ArrayList(Arrays.asList("IP", "Name")));
			tblData.add(new ArrayList(Arrays.asList("10.0.0.2", "beta")));
			tblData.add(new ArrayList(Arrays.asList("10.0.0.3", "alpha")));
			tblData.add(new ArrayList(Arrays.asList("10.0.0.1", "gamma")));
		}

		@Override
		protected void sort() {
			// The column index is read anew for each comparison, so it must be set before sort()
			// is called. Every cell is cast to String, so a non-string cell would throw
			// ClassCastException.
			Comparator<List> byColumn = Comparator.comparing(row -> (String) row.get(getSortHeaderIndex()));
			// DOWN_ORDER reverses the ascending comparator; any other order value sorts ascending.
			tblData.sort(getSortOrder() == DOWN_ORDER ? byColumn.reversed() : byColumn);
			fireTableDataChanged();
		}

		List column(int index) {
			List ret = new ArrayList();
			for (Object row : tblData) {
				ret.add(((List) row).get(index));
			}
			return ret;
		}
	}

	private static void click(JTableHeader header, int x) {
		// Dispatches one left-button click at (x, 5) straight to the header rather than posting it
		// to the event queue, so the sort listener has run by the time this returns.
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0L, 0, x, 5, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void headerClickSortsAndTogglesOrder() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			NameModel model = new NameModel();
			SortTable table = new SortTable();
			table.setModel(model);
			// The user has dragged "Name" in front of "IP": view column 0 is model column 1.
			table.moveColumn(1, 0);
			table.init();
			// The table is never shown, so its size and layout are set by hand: doLayout spreads
			// the 200 pixels over the two columns, putting x = 10 in view column 0 and x = 150 in
			// view column 1.
			table.setSize(200, 100);
			table.doLayout();
			JTableHeader header = table.getTableHeader();
			header.setSize(200, 20);
			List<SortEvent> events = new ArrayList<SortEvent>();
			table.addSortEventListener(e -> {
				events.add(e);
				// getSortHeaderDefaultIndex is the model column, which differs from the view
				// column here because of the moveColumn call above.
				model.setSortHeaderIndex(e.getSortHeaderDefaultIndex());
				model.setSortOrder(e.getSortOrder());
				model.sort();
			});

			// x = 10 hits view column 0, which holds model column 1 ("Name"), so the event reports
			// view index 0 and model index 1.
			click(header, 10);
			SortEvent first = events.get(0);
			assertEquals(0, first.getSortHeaderIndex());
			assertEquals(1, first.getSortHeaderDefaultIndex());
			assertEquals("Name", first.getSortHeaderName());
			assertEquals(SortTableConstants.UP_ORDER, first.getSortOrder());
			assertEquals(Arrays.asList("alpha", "beta", "gamma"), model.column(1));

			// A second click on the same column flips the order from UP_ORDER to DOWN_ORDER.
			click(header, 10);
			assertEquals(SortTableConstants.DOWN_ORDER, events.get(1).getSortOrder());
			assertEquals(Arrays.asList("gamma", "beta", "alpha"), model.column(1));

			// A click on another column starts again at UP_ORDER. The addresses differ only in one
			// final digit, so lexical string order matches numeric order here.
			click(header, 150);
			assertEquals("IP", events.get(2).getSortHeaderName());
			assertEquals(SortTableConstants.UP_ORDER, events.get(2).getSortOrder());
			assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2", "10.0.0.3"), model.column(0));
		});
	}
}
