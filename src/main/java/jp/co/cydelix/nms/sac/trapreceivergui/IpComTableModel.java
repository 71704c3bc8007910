package jp.co.cydelix.nms.sac.trapreceivergui;

import javax.swing.table.DefaultTableModel;

/**
 * IP アドレス - コミュニティ名ペアのテーブルモデル（列 0: IP アドレス、列 1: コミュニティ名）
 */
@SuppressWarnings("serial")
public class IpComTableModel extends DefaultTableModel {
	public IpComTableModel() {
		super(new Object[] {"IP Address", "Community"}, 0);
	}
}
