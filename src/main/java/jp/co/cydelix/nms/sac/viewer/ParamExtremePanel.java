/*
 * Shows a checkbox that toggles a titled group of primary and secondary radio buttons, and mirrors
 * the controls into a ParamExtremeData object. The constructor keeps the given data object and
 * builds the controls lazily through their getters. A click on any of the three controls writes
 * the checkbox and radio state back into that same object in place, then passes it to the one
 * registered listener. The caller therefore sees the current choice through its own data reference
 * as well.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * <p>
 * Description: パラメータパネル
 * </p>
 */

public class ParamExtremePanel extends JPanel {

    /** シリアルバージョン */
    static final long serialVersionUID = 8505396790106480454L;

    /**
     * Created on first call of getChbSet, and every later access goes through that getter.
     */
    private JCheckBox chbSet = null;   //チェック状態表示用チェックボックス
    private JPanel pnlExtreme = null;  //Extreme用パネル
    private JRadioButton rbnPrimary = null;
    private JRadioButton rbnSecondary = null;
    private TitledBorder ttlSetParameter = null;           //Extremeボーダー
    private ButtonGroup btnGroup = new ButtonGroup();      //ボタングループ
    
    /**
     * The caller's object, updated in place by reCreateParamExtremeData rather than replaced.
     */
    private ParamExtremeData paramExtremeData = null;      //パラメータ/Extremeデータ
    
    //イベントリスナ
    private IParamExtremeEventListener listener = null;
    
    /**
     * コンストラクタ 
     * 
     * @param _paramExtremeData パラメータ/Extremeデータ
     */
    public ParamExtremePanel(ParamExtremeData _paramExtremeData) {
        super();

        this.paramExtremeData = _paramExtremeData;
        
        // Building the controls here ensures that chbSet and both radio buttons exist before any
        // click handler reads them.
        initialize();
    }
    
    /**
     * パラメータ/Extreme パネルの内部データを初期化する。 
     */
    private void initialize() {
        
        //チェックボックスのレイアウト設定
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Places the checkbox in row 0, left-aligned, with a horizontal weight so that it takes
        // any extra width.
        gridBagConstraints.insets = new Insets(0,5,0,5);
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.weightx = 1;
        
        //パネルのレイアウト設定
        GridBagConstraints panelConstaraiant = new GridBagConstraints();
        // Places the radio panel in row 1 under the checkbox, indented by a left inset of 12.
        panelConstaraiant.insets = new Insets(0,12,5,0);
        panelConstaraiant.gridy = 1;
        panelConstaraiant.gridx = 0;
        panelConstaraiant.anchor = GridBagConstraints.NORTHWEST;

        this.setLayout(new GridBagLayout());
        this.add(getChbSet(), gridBagConstraints);
        this.add(getPnlExtreme(), panelConstaraiant);
    }
    

    /**
     * チェック状態表示用チェックボックスを取得する。 
     * @return チェックボックス
     */
    private JCheckBox getChbSet() {
        
        if (chbSet == null) {
            
            chbSet = new JCheckBox();
            // Only the label is taken from the data. The box starts unselected, and the radio
            // panel starts visible until the first click.
            chbSet.setText(paramExtremeData.getCheckBoxDisplayString());
            chbSet.addActionListener(new ActionListener() {
                
                /* （非 Javadoc）
                 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
                 */
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Shows the radio group only while the box is checked, then pushes the new
                    // state to the listener.
                    getPnlExtreme().setVisible(chbSet.isSelected());
                    
                    //リスナに通知
                    reCreateParamExtremeData();
                    notifyParamExtremeData();
                }
            });
        }
        return chbSet;
    }
    
    /**
     * Extreme パネルを取得する。
     * @return Extreme パネル
     */
    private JPanel getPnlExtreme() {
        
        if (pnlExtreme == null) {
            
            //primaryラジオボタンレイアウト設定
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.gridy = 0;
            
            //secondaryラジオボタンレイアウト設定
            GridBagConstraints gridBagConsraints2 = new GridBagConstraints();
            gridBagConsraints2.gridx = 1;
            gridBagConsraints2.anchor = GridBagConstraints.WEST;
            gridBagConsraints2.gridy = 0;
    
            //フレームボーダを作成
            ttlSetParameter = 
                new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineRebootTtl.FirmParameter"));
            //パネルにラジオボタンを追加し、ボタングループに登録
            pnlExtreme = new JPanel();
            pnlExtreme.setLayout(new GridBagLayout());
            pnlExtreme.setBorder(ttlSetParameter);
            // The lazy getters return the same instance on each call, so the buttons placed in the
            // panel are the ones grouped below.
            pnlExtreme.add(getRbnPrimary(), gridBagConstraints1);
            pnlExtreme.add(getRbnSecondary(), gridBagConsraints2);
            // The group keeps at most one of the two buttons selected.
            btnGroup.add(getRbnPrimary());
            btnGroup.add(getRbnSecondary());
        }

        return pnlExtreme;
    }

    /**  
     * primaryラジオボタンを取得する
     * @return primaryラジオボタン
     */
    private JRadioButton getRbnPrimary() {
        
        if (rbnPrimary == null) {

            rbnPrimary = new JRadioButton();
            rbnPrimary.setText("primary");
            rbnPrimary.addActionListener(new ActionListener() {

                /* (非 Javadoc)
                 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
                 */
                @Override
                public void actionPerformed(ActionEvent e) {
                    
                    //リスナに通知
                    reCreateParamExtremeData();
                    notifyParamExtremeData();
                }
            });
        }
        return  rbnPrimary;
    }

    /**  
     * secondaryラジオボタンを取得する
     * @return secondaryラジオボタン
     */
    private JRadioButton getRbnSecondary() {
        
        if (rbnSecondary == null) {
        
            rbnSecondary = new JRadioButton();
            rbnSecondary.setText("secondary");
            rbnSecondary.addActionListener(new ActionListener() {

                /* (非 Javadoc)
                 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
                 */
                @Override
                public void actionPerformed(ActionEvent e) {
                    
                    //リスナに通知
                    reCreateParamExtremeData();
                    notifyParamExtremeData();
                }
            }) ;
        }
        return  rbnSecondary;
    }
    
    /** パラメータ/Extremeデータを画面の状態で更新する
     *  ※フィールドのparamExtremeDataを再作成するのではない
     */
    private void reCreateParamExtremeData() {
        //フィールドのパラメータ/Extremeデータを更新
        paramExtremeData.setCheckSet(chbSet.isSelected());
        // If neither button is selected yet, the target parameter keeps its previous value, which
        // is PRIMARY unless set otherwise.
        if (rbnPrimary.isSelected()) {
            paramExtremeData.setTargetParam(ParamExtremeData.PARAM_ELEMENT.PRIMARY);
        } else if (rbnSecondary.isSelected()) {
            paramExtremeData.setTargetParam(ParamExtremeData.PARAM_ELEMENT.SECONDARY);
        }
    }
    
    /**
     * 登録されたリスナへ通知を行う 
     */
    private void notifyParamExtremeData() {
        // Nothing is notified until a listener is registered.
        if (this.listener != null) {
            this.listener.notifyParamExtremeData(paramExtremeData);
        }
    }
    
    /**
     * 当クラスのパネルを取得する
     * @return 当クラスのパネル
     */
    public JPanel getPanel() {
        return this;
    }

    /**
     * パラメータ/Extremeイベントリスナ を登録する
     * @param _listener パラメータ/Extremeイベントリスナ
     */
    public void addParamExtremeEventListener(IParamExtremeEventListener _listener){
        // Replaces any earlier listener, so only the last one registered is notified.
        this.listener = _listener;
    }
}
