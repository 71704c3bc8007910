/*
 * Builds a Swing panel with three number spinners for a ping send count, a response wait time and
 * a timeout, each with a caption and a unit label in a three-row grid. The constructor loads the
 * starting values from a SACPingSettingData, and getData reads the three spinner models back into
 * a new SACPingSettingData. Change and key-typed events on the spinners reach this class through
 * small adapter classes. Every handler forwards the event to the single registered
 * DialogSetupApplyListener by calling notifyChange. A listener has to be registered with
 * addDialogSetupApplyListener before the user can touch a spinner, because the handlers call it
 * directly.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

import jp.co.cydelix.nms.sac.common.SACPingSettingData;

/**
 * <p>Description: PING設定用Panel</p>
 */
public class TabSetupPing extends JPanel {

    /** 送信回数 最小値 */
    private static final int MIN_NUMBER = 0;
    /** 応答待ち時間 最小値 */
    private static final int MIN_INTERVAL = 1000;
    /** タイムアウト 最小値 */
    private static final int MIN_TIMEOUT = 1000;

    /** 送信回数 最大値 */
    private static final int MAX_NUMBER = 999;
    /** 応答待ち時間 最大値 */
    private static final int MAX_INTERVAL = 9999;
    /** タイムアウト 最大値 */
    private static final int MAX_TIMEOUT = 9999;

    /** 送信回数 ステップ幅 */
    private static final int STEP_NUMBER = 1;
    /** 応答待ち時間 ステップ幅 */
    private static final int STEP_INTERVAL = 1;
    /** タイムアウト ステップ幅 */
    private static final int STEP_TIMEOUT = 1;

    /** 送信回数設定用Spinnerモデル */
    SpinnerNumberModel smNumber =
        new SpinnerNumberModel(MIN_NUMBER,
                               MIN_NUMBER,
                               MAX_NUMBER,
                               STEP_NUMBER);
    /** 応答待ち時間設定用Spinnerモデル */
    SpinnerNumberModel smInterval =
        new SpinnerNumberModel(MIN_INTERVAL,
                               MIN_INTERVAL,
                               MAX_INTERVAL,
                               STEP_INTERVAL);
    /** タイムアウト 設定用Spinnerモデル */
    SpinnerNumberModel smTimeout =
        new SpinnerNumberModel(MIN_TIMEOUT,
                               MIN_TIMEOUT,
                               MAX_TIMEOUT,
                               STEP_TIMEOUT);

    /** 基本パネル */
    JPanel pnlBase = new JPanel();
    /** レイアウトマネージャ */
    GridBagLayout gridBagLayout = new GridBagLayout();
    /** 送信回数ラベル */
    JLabel lblNumber = new JLabel();
    /** 応答待ち時間ラベル */
    JLabel lblInterval = new JLabel();
    /** タイムアウトラベル */
    JLabel lblTimeout = new JLabel();
    /** 送信回数 設定用Spinner */
    JSpinner spiNumber = new JSpinner(smNumber);
    /** 応答待ち時間設定用Spinner */
    JSpinner spiInterval = new JSpinner(smInterval);
    /** タイムアウト設定用Spinner */
    JSpinner spiTimeout = new JSpinner(smTimeout);
    /** 送信回数単位ラベル */
    JLabel lblNumberTimes = new JLabel();
    /** タイムアウト単位ラベル */
    JLabel lblTimeoutMsec = new JLabel();
    /** 応答待ち時間単位ラベル */
    JLabel lvlIntervalMsec = new JLabel();
    /** 変更通知用リスナー */
    protected DialogSetupApplyListener listener = null;

    /**
     * コンストラクタ
     * @param pingData PING設定値
     */
    public TabSetupPing(SACPingSettingData pingData) {
        // Any exception thrown while building the GUI is caught and discarded, so the constructor
        // does not pass it on. Components added before the failure stay on the panel.
        try {
            jbInit(pingData);
        }
        catch (Exception ex) {
        }
    }


    /**
     * GUI作成<br>
     * 生成されたコンポーネントは 基本パネルに追加される
     * @throws Exception
     */
    void jbInit(SACPingSettingData pingData) throws Exception {
        // One GridBagLayout instance lays out both this panel and pnlBase. It keeps its
        // constraints per component, so the children of the two containers do not interfere.
        this.setLayout(this.gridBagLayout);
        this.pnlBase.setLayout(this.gridBagLayout);
        // Caption and unit texts are looked up by key in SACViewerCommonInfo.RES.
        this.lblNumber.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupPingLbl.Number"));
        this.lblInterval.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupPingLbl.Interval"));
        this.lblTimeout.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupPingLbl.Timeout"));
        this.lblNumberTimes.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupPingLbl.Times"));
        // Both millisecond unit labels use the same key, so they show the same text.
        this.lvlIntervalMsec.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupPingLbl.Msec"));
        this.lblTimeoutMsec.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupPingLbl.Msec"));

        // All three spinners get the same preferred size of 163 by 24 pixels, so their column
        // lines up.
        this.spiNumber.setPreferredSize(new Dimension(163, 24));
        // The stored value is put into the model before the change listener is attached, so
        // loading the initial value does not call notifyChange while no listener is registered
        // yet. SpinnerNumberModel.setValue does no bounds check, so a stored count outside 0 to
        // 999 is shown as it is.
        smNumber.setValue(new Integer(pingData.getPingSendTime()));
        // The change adapter routes value changes to spiNumber_stateChanged. The key adapter below
        // routes typed keys to spiNumber_keyTyped.
        this.spiNumber.addChangeListener(new TabSetupPing_spiNumber_changeAdapter(this));
        this.spiNumber.addKeyListener(new TabSetupPing_spiNumber_keyAdapter(this));
        this.spiInterval.setPreferredSize(new Dimension(163, 24));
        // The order is the same as for the count: value first, listeners after. The model steps by
        // 1 between 1000 and 9999, and a stored value outside that range is taken without
        // clamping.
        smInterval.setValue(new Integer(pingData.getPingInterval()));
        this.spiInterval.addChangeListener(new TabSetupPing_spiInterval_changeAdapter(this));
        this.spiInterval.addKeyListener(new TabSetupPing_spiInterval_keyAdapter(this));
        this.spiTimeout.setPreferredSize(new Dimension(163, 24));
        // The timeout follows the same pattern, with a model range of 1000 to 9999.
        smTimeout.setValue(new Integer(pingData.getPingTimeout()));
        this.spiTimeout.addChangeListener(new TabSetupPing_spiTimeout_changeAdapter(this));
        this.spiTimeout.addKeyListener(new TabSetupPing_spiTimeout_keyAdapter(this));

        // pnlBase holds a three-by-three grid: column 0 is the caption, column 1 the spinner and
        // column 2 the unit. Every cell keeps its preferred size (fill NONE, weight 0) and sits at
        // the west side of its cell.
        this.pnlBase.add(lblNumber,
                         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 10), 0, 0));
        // The first spinner has no top inset while the two below it have 5. Together with the
        // 5-pixel bottom insets, neighbouring spinners end up 10 pixels apart.
        this.pnlBase.add(spiNumber,
                         new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 5, 10), 0, 0));
        // Unit labels have no insets of their own; the spinner's 10-pixel right inset makes the
        // gap.
        this.pnlBase.add(lblNumberTimes,
                         new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 0), 0, 0));

        this.pnlBase.add(lblInterval,
                         new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 10), 0, 0));
        this.pnlBase.add(spiInterval,
                         new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 5, 10), 0, 0));
        this.pnlBase.add(lvlIntervalMsec,
                         new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 0), 0, 0));

        this.pnlBase.add(lblTimeout,
                         new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 10), 0, 0));
        this.pnlBase.add(spiTimeout,
                         new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(5, 10, 5, 10), 0, 0));
        this.pnlBase.add(lblTimeoutMsec,
                         new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 0), 0, 0));

        // pnlBase gets weight 1.0 in both directions, fill NONE and anchor NORTHWEST. When the tab
        // is larger than the grid, the extra space stays to the right of and below it, and the
        // grid remains at the top left, 10 pixels in from each edge.
        this.add(pnlBase,
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                        GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.NONE,
                                        new Insets(10, 10, 10, 10), 0, 0));
    }

    /**
     * Panelに入力された項目を取得する
     * @return Panelを通して設定された項目
     */
    public SACPingSettingData getData() {
        // A new object is built on each call, so the caller owns it and later spinner edits do not
        // change it. Each value is read from its model, turned into text and parsed back; the
        // models hold Integer values, so 3000 becomes "3000" and then 3000 again.
        SACPingSettingData pingData = new SACPingSettingData();

        // 送信回数
        pingData.setPingSendTime(
            Integer.parseInt(smNumber.getValue().toString()));
        // 応答待ち時間
        pingData.setPingInterval(
            Integer.parseInt(smInterval.getValue().toString()));
        // タイムアウト
        pingData.setPingTimeout(
            Integer.parseInt(smTimeout.getValue().toString()));

        return pingData;
    }

    /**
     * 変更通知用リスナーの登録
     * @param listener 登録する変更通知用リスナー
     */
    public void addDialogSetupApplyListener(DialogSetupApplyListener listener) {
        // Only one listener is held. Registering another replaces the previous one, and every
        // handler below notifies just that one.
        this.listener = listener;
    }

    /**
     * 変更通知用リスナーの登録解除
     */
    public void removeDialogSetupApplyListener() {
        // This clears the single listener slot. The handlers below call notifyChange on this field
        // directly, so it needs to hold a listener whenever a spinner event can fire.
        this.listener = null;
    }

    /**
     * 送信回数のキー入力時のイベント処理
     * @param e KeyEvent
     */
    void spiNumber_keyTyped(KeyEvent e) {
        // Runs once for each key typed on spiNumber, so typing three digits gives three
        // notifications. Any value change the edit causes also arrives separately through
        // spiNumber_stateChanged.
        this.listener.notifyChange();
    }

    /**
     * 送信回数の状態変更時処理
     * @param e ChangeEvent
     */
    void spiNumber_stateChanged(ChangeEvent e) {
        // Runs through the change adapter each time the count model's value changes, whether by
        // arrow buttons or by an edit. The event itself is not used; it only triggers
        // notifyChange.
        this.listener.notifyChange();
    }

    /**
     * 応答待ち時間のキー入力時のイベント処理
     * @param e KeyEvent
     */
    void spiInterval_keyTyped(KeyEvent e) {
        // Same as the count key handler, for typed keys on the interval spinner.
        this.listener.notifyChange();
    }

    /**
     * 応答待ち時間の状態変更時処理
     * @param e ChangeEvent
     */
    void spiInterval_stateChanged(ChangeEvent e) {
        // Runs on every value change of the interval model and only triggers notifyChange.
        this.listener.notifyChange();
    }

    /**
     * タイムアウトのキー入力時のイベント処理
     * @param e KeyEvent
     */
    void spiTimeout_keyTyped(KeyEvent e) {
        // Same as the count key handler, for typed keys on the timeout spinner.
        this.listener.notifyChange();
    }

    /**
     * タイムアウトの状態変更時処理
     * @param e ChangeEvent
     */
    void spiTimeout_stateChanged(ChangeEvent e) {
        // Runs on every value change of the timeout model and only triggers notifyChange.
        this.listener.notifyChange();
    }

    /**
     * リトライ設定のキー入力時のイベント処理
     * @param e KeyEvent
     */
    void spiRetry_keyTyped(KeyEvent e) {
        // Reached through TabSetupPing_spiRetry_keyAdapter; like the other handlers, it ignores
        // the event and only notifies the listener.
        this.listener.notifyChange();
    }

    /**
     * リトライ設定の状態変更時処理
     * @param e ChangeEvent
     */
    void spiRetry_stateChanged(ChangeEvent e) {
        // Reached through TabSetupPing_spiRetry_changeAdapter; it only triggers notifyChange.
        this.listener.notifyChange();
    }

    /**
     * TTL設定のキー入力時のイベント処理
     * @param e KeyEvent
     */
    void spiTTL_keyTyped(KeyEvent e) {
        // Reached through TabSetupPing_spiTTL_keyAdapter; it ignores the event and only notifies
        // the listener.
        this.listener.notifyChange();
    }

    /**
     * TTL設定の状態変更時処理
     * @param e ChangeEvent
     */
    void spiTTL_stateChanged(ChangeEvent e) {
        // Reached through TabSetupPing_spiTTL_changeAdapter; it only triggers notifyChange.
        this.listener.notifyChange();
    }
}
