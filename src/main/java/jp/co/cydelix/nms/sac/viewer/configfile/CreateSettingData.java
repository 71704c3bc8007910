/*
 * Holds the settings for one output run as plain mutable fields, each read and written through a
 * package-private accessor pair, so only code in this package can fill or read it. No setter
 * checks or converts its argument, and nothing ties one field to another; each getter returns
 * whatever was last set, or the declared default.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.List;

/**
 * 出力処理の設定データを保持するクラスです
 */
public class CreateSettingData {

    /**
     * Starts at 0 and stays 0 until setCreateType is called; no range of values is checked here.
     */
    private int     createType       = 0;
    private String  specificFilename = null;
    private String  csvFilename      = null;
    private String  formatFilename   = null;
    private boolean bTextOutput      = false;
    private String  textOutputDir    = null;
    private boolean bCrypt           = false;
    private List<String> cryptItem   = null;
    private String  cryptDevice      = null;

    void setCreateType(int type) {
        this.createType = type;
    }

    int getCreateType() {
        return this.createType;
    }

    void setSpecificFilename(String file) {
        this.specificFilename = file;
    }

    String getSpecificFilename() {
        return this.specificFilename;
    }

    void setCsvFilename(String file) {
        this.csvFilename = file;
    }

    String getCsvFilename() {
        return this.csvFilename;
    }

    void setFormatFilename(String file) {
        this.formatFilename = file;
    }

    String getFormatFilename() {
        return this.formatFilename;
    }

    void setTextOutput(boolean output) {
        this.bTextOutput = output;
    }

    boolean isTextOutput() {
        return this.bTextOutput;
    }

    void setTextOutputDir(String dir) {
        this.textOutputDir = dir;
    }

    String getTextOutputDir() {
        return this.textOutputDir;
    }

    void setCrypt(boolean crypt) {
        this.bCrypt = crypt;
    }

    boolean isCrypt() {
        return this.bCrypt;
    }

    /**
     * Keeps the caller's own list reference, so later changes the caller makes to that list are
     * visible through getCryptItem.
     */
    void setCryptItem(List<String> item) {
        this.cryptItem = item;
    }

    List<String> getCryptItem() {
        return this.cryptItem;
    }

    void setCryptDevice(String dev) {
        this.cryptDevice = dev;
    }

    String getCryptDevice() {
        return this.cryptDevice;
    }
}
