package jp.co.cydelix.nms.sac.viewer;

import javax.swing.DefaultListCellRenderer;

/**
 * 定義テーブルのコンボボックス(定義名の一覧)のセルレンダラ
 */
class ComboBoxCellRenderer extends DefaultListCellRenderer {
}
