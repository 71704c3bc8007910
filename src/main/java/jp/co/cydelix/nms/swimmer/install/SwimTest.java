/*
 * Command-line driver that passes a Ver.1 serial number and authentication key to
 * SwimInstall.convert. It prints the converted pair when conversion succeeds, then prints the
 * stored error code and a matching message. The messages are chosen by a switch over the
 * SwimInstall error constants.
 */
package jp.co.cydelix.nms.swimmer.install;

/**
 * SWIMインストール最終版テストTCPAuth専用メインクラス。
 *
 */
public class SwimTest {

    public void convert(String serialV1, String authV1) {

        System.out.println("V1: S/N=" + serialV1 + ", A/K=" + authV1);

        // convert fills these buffers only on success, so they stay empty on any error path.
        StringBuffer out_serial = new StringBuffer();
        StringBuffer out_auth = new StringBuffer();

        SwimInstall siconv = new SwimInstall();

        // convert returns good(), so this is true only when the stored code is ERROR_SUCCESS.
        if (siconv.convert(serialV1, authV1, out_serial, out_auth)) {
            System.out.println("V2: S/N=" + out_serial.toString() + ", A/K="
                    + out_auth.toString());
        }

        // Read only after convert, which calls setErrorCode on every path, including format and
        // product failures.
        int errcode = siconv.getErrorCode();

        System.out.print("(" + errcode + ") ");

        switch (errcode) {
            case SwimInstall.ERROR_SUCCESS:
                System.out.println("正常終了");
                break;

            case SwimInstall.ERROR_INVALID_NUMBER:
                System.out.println("S/Nキー認証誤り");
                break;

            case SwimInstall.ERROR_TRIAL_OVER:
                System.out.println("お試し期間が過ぎました。(未使用)");
                break;

            case SwimInstall.ERROR_FORMAT:
                System.out.println("シリアル番号／認証キーのフォーマットが誤っています。");
                break;

            case SwimInstall.ERROR_UNKNOWN:
                System.out.println("不明なエラーです。");
                break;

            case SwimInstall.ERROR_PRODUCT:
            	System.out.println(
            		"指定されたシリアル番号は SwimView 用のシリアル番号ではありません。");
                break;

            case SwimInstall.ERROR_LICENSE:
                System.out.println("指定されたシリアル番号に対応する新ライセンスがありません。");
            	System.out.println("エグザンプル通信(株)担当部署まで、お問い合わせください。");
                break;

            case SwimInstall.ERROR_TRIAL_NUMBER:
            	System.out.println("指定されたシリアル番号はお試し版のシリアル番号です。");
            	break;

            // Reached only by a code that matches none of the SwimInstall constants above.
            default:
                System.out.println("？？？");
                break;
        }
    }

    public static void main(String[] args) {

        // Arguments beyond the second are ignored.
        if (args.length >= 2) {
            SwimTest   st = new SwimTest();
            st.convert(args[0], args[1]);
        }
        else {
            System.out.println("Usage: SwimTest serial auth");
        }
    }
}
