/*
 * Panel that shows the time span of the displayed logs as "from" and "to" labels, each followed by
 * a timestamp with its fraction removed, laid out in one GridBag row. update fills both
 * timestamps, or clears them when both arguments are -1.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * @descri TimeLabelクラス<br>
 * ログの開始日時と終了日時を表示する領域を持つクラス
 */
class TimeLabel extends JPanel {
    /** Viewerパッケージ用ResourceBundle */
    private ResourceBundle res 
        = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.table.Res");
    /** 
     * 開始ラベル
     */
    private JLabel label1 = null;
    /**
     * ログの開始日時を表すラベル
     */
    private JLabel label2 = null;
    /** 
     * 終了ラベル
     */
    private JLabel label3 = null;
    /** 
     * ログの終了日時を表すラベル
     */
    private JLabel label4 = null;
    
    /** 開始日時 */
    private String start = "";
    /** 終了日時 */
    private String end = "";
    
    /** 無効な時間を表す。 */ 
    private final int INVALID_TIME = -1;
    
    /**
     * @descri コンストラクタ
     */
    TimeLabel() {
        createGUI();
    }
    
    /**
     * @descri フィールドラベルを更新する
     * @param startTime 開始日時
     * @param endTime 終了日時
     */
    void update(long startTime, long endTime) {
        // Only when both values are -1 are the labels cleared. Any other pair, even one with a
        // single -1, is formatted as timestamps.
        if (startTime == INVALID_TIME && endTime == INVALID_TIME) {
            // データがない場合は空白
            label2.setText("");
            label4.setText("");
        } else {
            Timestamp st = new Timestamp(startTime);
            Timestamp et = new Timestamp(endTime);
            start = st.toString();
            end = et.toString();
            // メイン画面上では小数点以下の時間は非表示とする。
            int index = start.indexOf(".");
            if (index != -1) {
                start = start.substring(0, index);
            }
            index = end.indexOf(".");
            if (index != -1) {
                end = end.substring(0, index);
            }
            label2.setText(start);
            label4.setText(end);
        }
    }
    
    /**
     * ログの開始日時から終了日時までを表す
     * フィールドラベルのコンポーネント配置を行う。
     */
    private void createGUI() {
        // 枠組みを作成
        setBorder(new TitledBorder(""));
        
        // ラベルのインスタンス化
        label1 = new JLabel(res.getString("Menu.From"));
        // start and end are still empty here, so both timestamp labels begin blank until update is
        // called.
        label2 = new JLabel(start);
        label3 = new JLabel(res.getString("Menu.To"));
        label4 = new JLabel(end);

        // パネルの配置
        GridBagLayout gbl1 = new GridBagLayout();
        setLayout(gbl1);
        // One constraints object is reused for all four labels. The two caption labels get weightx
        // 0, and the two timestamp labels get 0.5 each with 12-pixel side insets, so extra width
        // is split evenly between the timestamps.
        GridBagConstraints c1 = new GridBagConstraints();
        // 開始ラベル
        setGridBagLayout(0, 0, 1, 1, 0.0, 1.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            0, 0, 0, 0, this, label1, gbl1, c1);
        // 開始日時
        setGridBagLayout(1, 0, 1, 1, 0.5, 1.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            0, 12, 0, 12, this, label2, gbl1, c1);
        // 終了ラベル
        setGridBagLayout(2, 0, 1, 1, 0.0, 1.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            0, 0, 0, 0, this, label3, gbl1, c1);
        // 終了日時
        setGridBagLayout(3, 0, 1, 1, 0.5, 1.0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            0, 12, 0, 12, this, label4, gbl1, c1);
    }
    
    /**
     * @descri GridBagLayout設定
     * @param x
     * @param y
     * @param w
     * @param h
     * @param weightX
     * @param weightY
     * @param anchor
     * @param fill
     * @param top
     * @param left
     * @param bottom
     * @param right
     * @param base
     * @param parts
     * @param gbl
     * @param c
     */
    private void setGridBagLayout(int x, int y, int w, int h, 
         double weightX, double weightY, 
         int anchor, int fill, 
         int top, int left, int bottom, int right,
         Container base, Component parts, GridBagLayout gbl, 
         GridBagConstraints c) {

        // Every constraint field is overwritten on each call, so nothing carries over between
        // components. GridBagLayout.setConstraints stores a copy, which allows the same object to
        // be reused.
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.gridheight = h;
        c.weightx = weightX;
        c.weighty = weightY;
        c.anchor = anchor;
        c.fill = fill;
        c.insets = new Insets (top, left, bottom, right);
        gbl.setConstraints(parts, c);
        base.add(parts);
    }
   
}
