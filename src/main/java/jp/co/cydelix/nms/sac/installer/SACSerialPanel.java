/*
 * Holds the serial key and serial authentication key entered for each license slot, and validates
 * them when the wizard tries to leave the panel. The Swing view fills the two arrays through
 * setSerial and setAuth, and each setter fires a property name such as "Serial1" so the view can
 * reload its field. queryExit runs four checks in order (some entry present, format, combined
 * key/auth check, fourth key character), stops at the first failure with a message and returns
 * false, and on success calls outputValue to publish the values as system properties. outputValue
 * reads the application ID from the SACInstall that queryExit creates, so it must run after
 * queryExit.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.archive.AllArchiveFilter;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardPanel;

import java.io.IOException;
import java.util.Calendar;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.install.SACInstall;

/**
 * SAC シリアルパネルクラス
 *
 */
public class SACSerialPanel extends WizardPanel {

    /** ライセンスの数 */
    final static int NUMBER_OF_LICENSE = 1;

    /** リソース */
    ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");
    /**
     * Resolves the message keys returned by getErrMsg, plus "notBasic", into the text shown in the
     * error dialog.
     */
    ResourceBundle errorbundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.ErrorRes");

    /** インストーラーの動作 */
    SACInstall sacInst;

    /**
     * シリアルキーの宣言(1 - NUMBER_OF_LICENSE 個存在)
     */
    private String sKey[] = new String[ NUMBER_OF_LICENSE ];
    /**
     * シリアル認証キーの宣言(1 - NUMBER_OF_LICENSE 個存在)
     */
    private String sAuth[] = new String[ NUMBER_OF_LICENSE ];

    /**
     * シリアルキーを保存する
     *
     * @param number    保存する番号
     * @param serial    シリアルキー
     */
    public void setSerial( int number, String serial ) {
        // number is zero-based and must be below NUMBER_OF_LICENSE, otherwise the array store
        // throws; each slot starts null and queryExit calls equals on it, so every slot must be
        // set before queryExit runs.
        sKey[number] = serial;
        // The property name is one-based: index 0 fires "Serial1", which is the exact name the
        // Swing view's propertyChanged matches to reload the key field.
        propertyChanged( "Serial" + String.valueOf( number + 1 ) );
    }

    /**
     * シリアルキーを返す
     *
     * @param  number 取得したい番号
     * @return シリアルキー
     */
    public String getSerial( int number ) {
        return sKey[number];
    }

    /**
     * シリアル認証キーを保存する
     *
     * @param number    保存する番号
     * @param auth      シリアル認証キー
     */
    public void setAuth( int number, String auth ) {
        sAuth[number] = auth;
        // Index 0 fires "Auth1", matched by the Swing view's propertyChanged in the same way as
        // "Serial1".
        propertyChanged( "Auth" + String.valueOf( number+1 ) );
    }

    /**
     * シリアル認証キーを返す
     *
     * @param   number  取得したい番号
     * @return  シリアル認証キー
     */
    public String getAuth( int number ) {
        return sAuth[number];
    }

    /**
     * パネルを移動する時に呼び出される
     *
     * @see com.installshield.wizard.WizardPanel#queryExit
     */
    public boolean queryExit( WizardBeanEvent evt ) {

        // A fresh SACInstall per attempt, so the error code and application ID read later come
        // only from this attempt's checks.
        sacInst = new SACInstall();

        // エントリカウンタを宣言
        int cntEntry = 0;

        // 移動しなかった時にフォーカスをあてる対象
        String selectField = "";

        // 入力されたエントリーの数をカウント
        for( int i = 0; i < NUMBER_OF_LICENSE; ++ i ) {
            // The loop stops at the first pair with any text, so cntEntry ends as 0 or 1 and acts
            // as a presence flag; selectField becomes "Serial" when the key is filled, otherwise
            // "Auth".
            if ( sKey[i].equals( "" ) && sAuth[i].equals( "" ) ) {
                ;
            } else {
                if ( !sKey[i].equals( "" ) ) {
                    selectField = "Serial";
                } else if( !sAuth[i].equals( "" ) ) {
                    selectField = "Auth";
                }
                cntEntry++;
                break;
            }
        }

        // エントリーが存在しない場合、エラーメッセージを出力
        if ( cntEntry == 0 ) {
            // Code 3 maps to "invalidFormat", so an empty form shows the same message as a badly
            // formed key; selectField is still "" here, and that empty name is what
            // selectImplField receives.
            String errMsg = getErrMsg( 3 );
            getWizard().getUI().displayUserMessage( bundle.getString("sacInst.title"), errorbundle.getString( errMsg ), 1 );
            // フォーカスを選択したコンポーネントへ
            selectImplField( selectField );
            return false;
        }

        // 入力されたデータが正しい形式かチェック
        boolean checkFormat = true;
        // Pairs with both fields empty are skipped; the key is checked before the auth key, so
        // when both are malformed focus goes to "Serial".
        for ( int i = 0; i < NUMBER_OF_LICENSE; i++ ) {
            if ( sKey[i].equals( "" ) && sAuth[i].equals( "" ) ) {
                continue;
            } else {
                // シリアルキーとシリアル認証キーの形式チェック
                if ( !sacInst.checkForm( sKey[i] ) ) {
                    checkFormat = false;
                    selectField = "Serial";
                    break;
                } else if ( !sacInst.checkForm( sAuth[i] ) ) {
                    checkFormat = false;
                    selectField = "Auth";
                    break;
                }
            }
        }

        // 不正のがあった場合、エラーメッセージを出力
        if ( !checkFormat ) {
            String errMsg = getErrMsg( 3 );
            getWizard().getUI().displayUserMessage( bundle.getString( "sacInst.title" ), errorbundle.getString( errMsg ), 1 );
            // フォーカスを選択したコンポーネントに
            selectImplField( selectField );
            return false;
        }

        // シリアルキーとシリアル認証キーの複合チェック
        boolean resultBool = true;
        // Only pairs with both fields filled are checked together; a pair with one empty field is
        // not passed to check.
        for ( int i = 0; i < NUMBER_OF_LICENSE; i++ ) {
            if ( !sKey[i].equals( "" ) && !sAuth[i].equals( "" )) {
                if ( !sacInst.check( sKey[i], sAuth[i] ) ) {
                    resultBool = false;
                    selectField = "Serial";
                    break;
                }
            }
        }

        // 複合チェックしてエラーがあった場合は、エラーメッセージを出力
        if ( !resultBool && sacInst.getErrorCode() != 0 ) {
            // For example, error code 2 yields "trialOver" and code 7 yields "trialError".
            String errMsg = getErrMsg( sacInst.getErrorCode() );
            getWizard().getUI().displayUserMessage( bundle.getString( "sacInst.title" ), errorbundle.getString( errMsg ), 1 );
            // フォーカスを選択したコンポーネントに
            selectImplField( selectField );
            return false;
        }

        // Basicのチェック
        boolean ableBasic = true;
        for ( int i = 0; i < NUMBER_OF_LICENSE; i++ ) {
            // Requires at least four characters in the key; the character at index 3 must be "3",
            // so "ABC3..." passes and "ABC4..." fails, focusing the field named "lSerial".
            if ( !sKey[i].substring( 3,4 ).equals( "3" ) ) {
                ableBasic = false;
                selectField = "lSerial";
                break;
            }
        }
        if ( !ableBasic ) {
            String errMsg = "notBasic";
            getWizard().getUI().displayUserMessage( bundle.getString( "sacInst.title" ), errorbundle.getString( errMsg ), 1 );
            // フォーカスを選択したコンポーネントに
            selectImplField( selectField );
            return false;
        }

        // 変数に値を保存
        outputValue();

        // Returning true lets the wizard move on; the system properties have already been written
        // by outputValue.
        return true;
    }

    /**
     * シリアル情報をプロパティに保存
     */
    private void outputValue() {

        String currentName;
        String sacKeyTag;
        String authKeyTag;
        // unlimited stays true once any license sets it, while suite is reassigned on every pass.
        boolean unlimited = false;
        boolean suite = false;

        // With NUMBER_OF_LICENSE at 1 this writes "SACKey1" and "SACAuth1".
        for( int i = 0; i < NUMBER_OF_LICENSE; ++ i ) {

            // 現時点のシリアル番号を取得
            currentName = String.valueOf( i + 1 );

            // プロパティに入れるキーの名前を作成
            sacKeyTag = "SACKey" + currentName;
            authKeyTag = "SACAuth" + currentName;

            // インストールパラメータに入れる
            System.setProperty( sacKeyTag, sKey[i] );
            System.setProperty( authKeyTag, sAuth[i] );

            // 確認用
            String dp = "";

            // スイート版のシリアルか判断
            String serialId = sKey[i].substring( 7,8 );
            if ( serialId.equals( "2" ) ) {
                suite = true;
            } else {
                suite = false;
            }
            // Rewritten on every pass, so with several licenses only the last key decides
            // "SuiteSerial".
            System.setProperty( "SuiteSerial", String.valueOf( suite ) );

            // ユーザー数無制限のシリアルか判断
            if ( sKey[i].substring( 0,4 ).equals( "4993" ) && sKey[i].substring( 7,8 ).equals( "7" )  ) {
                unlimited = true;
            }
        }

        System.setProperty( "UnlimitedUsersSerial", String.valueOf( unlimited ) );
        // Date.toString of the current time in the default time zone.
        System.setProperty( "SACDate", Calendar.getInstance().getTime().toString() );
        // Depends on sacInst having been created by queryExit; calling outputValue without it
        // would hit a null reference.
        System.setProperty( "SACAppId", Long.toString( sacInst.getAppID() ) );
    }

    /**
     * エラーコードから対応するエラーキーを取得する
     *
     * @param code エラーコード
     * @return 対応するエラーキー
     */
    private String getErrMsg( int code ) {

        // Codes 4, 6 and anything outside 0 to 7 all map to "unknownError"; code 0 gives the empty
        // string, which callers must not use as a bundle key.
        if ( code == 0 ) {
            return "";
        } else if ( code == 1 ) {
            return "invalidNumber";
        } else if ( code == 2 ){
            return "trialOver";
        } else if ( code == 3 ) {
            return "invalidFormat";
        } else if ( code == 4 ) {
            return "unknownError";
        } else if ( code == 5 ) {
            return "productError";
        } else if ( code == 6 ) {
            return "unknownError";
        } else if ( code == 7 ) {
            return "trialError";
        } else {
            return "unknownError";
        }
    }

    /**
     * パネルを構築する。
     * 必要なクラスとアーカイブをインストーラビルダに登録する
     *
     * @param support WizardBuilderSupport
     * @see com.installshield.wizard.WizardPanel#build
     */
    public void build( WizardBuilderSupport support ) {
        // Registers the Swing view, the instslr.jar archive and SACInstall with the builder so
        // they are packaged into the installer; an IOException is discarded, so any entries after
        // the failing one are not registered.
        try {
            support.putClass( "jp.co.cydelix.nms.sac.installer.SACSerialPanelSwingImpl" );
            support.putArchive( "instslr.jar", new AllArchiveFilter() );
            support.putClass( "jp.co.cydelix.nms.sac.install.SACInstall" );
        } catch ( IOException ignore ) {
        }
    }
}
