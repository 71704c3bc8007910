package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.util.EventListener;

/**
 * TestExceuteEvent用のリスナー
 *
 */
interface TestExceuteEventListener
    extends EventListener
{
    /**
     * ボタンを押した時やダイアログを閉じる時に処理を行う
     *
     * @param e TestExceuteEvent
     */
    public void actionPerformed(TestExceuteEvent e);
}
