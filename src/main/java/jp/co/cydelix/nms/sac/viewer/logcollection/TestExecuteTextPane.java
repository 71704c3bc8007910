/*
 * Log text pane for the test dialog that adds no behavior to SACRTTelnetLogTextPane; it passes the
 * SACRTLData read by the dialog to the superclass.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import jp.co.cydelix.nms.sac.common.SACRTLData;
import jp.co.cydelix.nms.sac.viewer.rtlog.SACRTTelnetLogTextPane;

/**
 * LogCollectionDialogのテスト実行ダイアログで実行ログを表示させるためのテキストペイン
 *
 */
@SuppressWarnings("serial")
public class TestExecuteTextPane
    extends SACRTTelnetLogTextPane
{
    /**
     * コンストラクタ
     *
     * @param lData SACRTLDataクラス
     */
    public TestExecuteTextPane(SACRTLData lData)
    {
        super(lData);
    }
}
