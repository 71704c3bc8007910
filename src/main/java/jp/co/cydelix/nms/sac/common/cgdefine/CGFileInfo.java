package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * <p>CGファイル情報クラス</p>
 *
 */
public class CGFileInfo {

    /** firmファイル */
    boolean useFirm = true;

    /** patchファイル */
    boolean usePatch = true;

    /** helpファイル */
    boolean useHelp = true;

    /** configファイル */
    boolean useConfig = true;

    /** othersファイル */
    boolean useOthers = true;

    /**
     * <p>コンストラクタ</p>
     */
    public CGFileInfo() {
    }

    /**
     * <p>コピーコンストラクタ</p>
     *
     * @param obj コピー元オブジェクト
     */
    public CGFileInfo(CGFileInfo obj) {

        // With a null source every flag keeps its default of true, so the copy matches a freshly
        // constructed instance with all file types in use.
        if (obj != null) {
            // All five flags are plain booleans, so this field-by-field copy fully separates the
            // copy from the source. A flag added to the class but not here would be reset to true
            // in every copy.
            this.useFirm = obj.getUseFirm();
            this.usePatch = obj.getUsePatch();
            this.useHelp = obj.getUseHelp();
            this.useConfig = obj.getUseConfig();
            this.useOthers = obj.getUseOthers();
        }
    }

    /**
     * <p>getter</p>
     * <p>firmファイル使用有無を取得する</p>
     *
     * @return firmファイル使用有無
     */
    public boolean getUseFirm() {
        return useFirm;
    }

    /**
     * <p>setter</p>
     * <p>firmファイル使用有無を設定する</p>
     *
     * @param useFirm firmファイル使用有無
     */
    public void setUseFirm(boolean useFirm) {
        this.useFirm = useFirm;
    }

    /**
     * <p>getter</p>
     * <p>patchファイル使用有無を取得する</p>
     *
     * @return patchファイル使用有無
     */
    public boolean getUsePatch() {
        return usePatch;
    }

    /**
     * <p>setter</p>
     * <p>patchファイル使用有無を設定する</p>
     *
     * @param usePatch patchファイル使用有無
     */
    public void setUsePatch(boolean usePatch) {
        this.usePatch = usePatch;
    }

    /**
     * <p>getter</p>
     * <p>helpファイル使用有無を取得する</p>
     *
     * @return helpファイル使用有無
     */
    public boolean getUseHelp() {
        return useHelp;
    }

    /**
     * <p>setter</p>
     * <p>helpファイル使用有無を設定する</p>
     *
     * @param useHelp helpファイル使用有無
     */
    public void setUseHelp(boolean useHelp) {
        this.useHelp = useHelp;
    }

    /**
     * <p>getter</p>
     * <p>configファイル使用有無を取得する</p>
     *
     * @return configファイル使用有無
     */
    public boolean getUseConfig() {
        return useConfig;
    }

    /**
     * <p>setter</p>
     * <p>configファイル使用有無を設定する</p>
     *
     * @param useConfig configファイル使用有無
     */
    public void setUseConfig(boolean useConfig) {
        this.useConfig = useConfig;
    }

    /**
     * <p>getter</p>
     * <p>othersファイル使用有無を取得する</p>
     *
     * @return othersファイル使用有無
     */
    public boolean getUseOthers() {
        return useOthers;
    }

    /**
     * <p>setter</p>
     * <p>othersファイル使用有無を設定する</p>
     *
     * @param useOthers othersファイル使用有無
     */
    public void setUseOthers(boolean useOthers) {
        this.useOthers = useOthers;
    }
}
