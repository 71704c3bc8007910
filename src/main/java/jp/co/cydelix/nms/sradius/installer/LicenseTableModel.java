package jp.co.cydelix.nms.sradius.installer;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * 編集不能セルでテーブルを構成するためのテーブルモデル。
 * コンテンツは暗黙にコンストラクタで渡す。
 */
class LicenseTableModel extends DefaultTableModel
{
    public LicenseTableModel(Vector columnNames, int rowCount)
    {
        super(columnNames, rowCount);
    }

    /**
     * 編集可能セルか否かを判定します。
     * @param row 行
     * @param column 列
     * @return 常にfalse
     */
    public boolean isCellEditable(int row, int column)
    {
        // Always false, so table cells change only through model methods, never by user editing.
        return false;
    }
}
