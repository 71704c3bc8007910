package jp.co.cydelix.nms.sac.viewer;

/**
 * <p>
 * Description: 定義用/Extremeデータクラス
 * </p>
 */
public class ParamExtremeData {

    /**
     * Which parameter the radio buttons pick. PRIMARY is the field default.
     */
    enum PARAM_ELEMENT {
        PRIMARY,         //primaryパラメータ
        SECONDARY        //secondaryパラメータ
    }
    
    String checkBoxDisplayString = "";    //チェックボックスの表示文字列
    boolean checkSet = false;             //チェック状態
    PARAM_ELEMENT targetParam = PARAM_ELEMENT.PRIMARY;    //対象パラメータの種類
    
    /**
     * コンストラクタ
     * 
     * @param _checkBoxDisplayString チェックボックスの表示文字列
     * @param _checkSet チェック状態
     * @param _targetParam 対象パラメータ
     */
    
    public ParamExtremeData(String _checkBoxDisplayString, boolean _checkSet, PARAM_ELEMENT _targetParam) {
        
        // All three defaults are replaced here. The display string has no setter and stays fixed.
        // ParamExtremePanel keeps this instance and updates checkSet and targetParam in place, so
        // its creator sees later changes.
        this.checkBoxDisplayString = _checkBoxDisplayString;
        this.checkSet = _checkSet;
        this.targetParam = _targetParam;
    }
    
    /**
     * チェックボックス表示文字列取得
     * 
     * @return チェックボックス表示文字列
     */
    public String getCheckBoxDisplayString() {
        return checkBoxDisplayString;
    }
    
    /**
     * チェックボックス状態取得
     * 
     * @return チェックボックス状態
     */
    public boolean isCheckSet() {
        return checkSet;
    }
    
    /**
     * チェックボックス状態設定
     * 
     * @param _checkSet チェックボックス状態
     */
    public void setCheckSet(boolean _checkSet) {
        this.checkSet = _checkSet;
    }
    
    /**
     * 対象パラメータ取得
     * 
     * @return 対象パラメータ
     */
    public PARAM_ELEMENT getTargetParam() {
        return targetParam;
    }

    /**
     * 対象パラメータ設定
     * 
     * @param targetParam 対象パラメータ
     */
    public void setTargetParam(PARAM_ELEMENT targetParam) {
        this.targetParam = targetParam;
    }
}
