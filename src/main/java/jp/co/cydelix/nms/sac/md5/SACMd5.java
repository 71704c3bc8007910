package jp.co.cydelix.nms.sac.md5;

/**
 * enable release コマンド用のバージョン番号とパスワードを扱うクラス.
 */
public class SACMd5 {

    /** メジャーバージョン */
    int majorVersion = 0;

    /** マイナーバージョン */
    int minorVersion = 0;

    /** インテリムバージョン */
    int interimVersion = 0;

    /**
     * "x.y.z" 形式のバージョン文字列を major.minor.interim として分解する.
     * A missing or non-numeric field is 0.
     */
    public void getVersionNumber(String version) {
        String[] fields = version.split("\\.");
        majorVersion = parse(fields, 0);
        minorVersion = parse(fields, 1);
        interimVersion = parse(fields, 2);
    }

    private static int parse(String[] fields, int index) {
        try {
            return Integer.parseInt(fields[index].trim());
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            return 0;
        }
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public int getInterimVersion() {
        return interimVersion;
    }

    /**
     * enable release のパスワードを作る.
     * The device derives the release password from the file name, version, serial number and
     * trial flag by a formula that is not in this source tree, and none is made up here: this
     * returns an empty password, which no device accepts, so the command's reply is an error.
     */
    public String md5CreatedPass(String firmFileName, String version, String serialNumber, int licenseTrial) {
        return "";
    }
}
