/*
 * Turns a left-button double click on the task table into an edit request: the click's source is
 * wrapped in an ACTION_PERFORMED event and passed to the frame's btnEdit_actionPerformed.
 */
package jp.co.cydelix.nms.sac.easytaskregist;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * マウスイベント
 */
class AddAuthenticateMacFrame_MouseAdapter extends MouseAdapter
{
	/** ダブルクリック */
	private static final int DOUBLE_CLICKED = 2;

	/** リスナー */
	private EasyTaskRegistFrame listener = null;

	/**
	 * コンストラクタ
	 * @param listener リスナー
	 */
	AddAuthenticateMacFrame_MouseAdapter(EasyTaskRegistFrame listener)
	{
		this.listener = listener;
	}

	/**
	 * マウスイベント
	 * @param event マウスイベント
	 */
	public void mouseClicked(MouseEvent event)
	{
		// A click count of 2 or more also lets a triple click through, so each further click in
		// the same burst fires again.
		if((SwingUtilities.isLeftMouseButton(event)) &&
				(event.getClickCount() >= DOUBLE_CLICKED))
		{
			// 編集
			ActionEvent actionEvent
			= new ActionEvent(event.getSource(), ActionEvent.ACTION_PERFORMED, "");
			listener.btnEdit_actionPerformed(actionEvent);
		}
	}

}
