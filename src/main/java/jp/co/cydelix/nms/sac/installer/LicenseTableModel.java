/*
 * Table model for license rows that keeps DefaultTableModel's storage but reports every cell as
 * not editable, so a JTable using it cannot change entries in place.
 */
package jp.co.cydelix.nms.sac.installer;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Class Name : LicenseTableModel.java
 *
 */
class LicenseTableModel extends DefaultTableModel {
    public LicenseTableModel(Vector v, int i) {
        super(v, i);
    }

    /**
     * JTable セルデータの変更可否を決定するメソッドです。
     */
    public boolean  isCellEditable(int row, int column) {
        return (false);
    }
}
