/*
 * Writes sac.ini into the install location with a comment header, the AppID, and numbered pairs of
 * serial number and authentication key taken from wizard variables, and deletes the file on
 * uninstall. Slot 0 holds the base product pair from SACKey1 and SACAuth1; slots 1 to LCount hold
 * the additional license pairs from SACLKey and SACLAuth.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.util.ArrayList;
import java.util.List;

/**
 * sac.ini ファイルを生成する
 */
public class CreateSACIni extends ProductAction {
    private final String SAC_INI = "sac.ini";

    public void install(ProductActionSupport sup) throws ProductException {
        String separator = System.getProperty("file.separator");
        String iniFile = resolveString("$P(sacProduct.installLocation)") +
                         separator + SAC_INI;

		// シリアル番号と認証キーを取得する
		int arrayLength = 1 + Integer.parseInt(resolveString("$J(LCount)"));

		// There is one slot per key pair, so an LCount of 2 gives 3 slots: the base pair plus two
		// additional pairs. A non-numeric LCount makes the parseInt above throw before anything is
		// written.
		String[] serialNumberKey  = new String[arrayLength];
		String[] authenticationKey = new String[arrayLength];

		// Runs once, filling slot 0 with the base product pair.
		for (int i = 0; i < 1; i++) {
			serialNumberKey[i]  = resolveString("$J(" + "SACKey" + Integer.toString(i + 1) + ")");
			authenticationKey[i] = resolveString("$J(" + "SACAuth" + Integer.toString(i + 1) + ")");
		}
		// Slot i+1 reads the (i+1)th additional variables, so with an LCount of 2, slots 1 and 2
		// come from SACLKey1/SACLAuth1 and SACLKey2/SACLAuth2.
		for (int i = 0; i < arrayLength - 1; i++) {
			serialNumberKey[i + 1]  = resolveString("$J(" + "SACLKey" + Integer.toString(i + 1) + ")");
			authenticationKey[i + 1] = resolveString("$J(" + "SACLAuth" + Integer.toString(i + 1) + ")");
		}

        List fileData = new ArrayList();
        fileData.add("#");
        fileData.add("#" + resolveString("$J(SACDate)"));
        fileData.add("AppID=" + resolveString("$J(SACAppId)"));
        // 基本製品認証キーと追加ライセンス認証キーを対で記載.
        for (int i = 0; i < arrayLength; i++) {
            // The test always checks slot 0, so an empty base serial or key skips every pair,
            // while empty additional pairs are still written.
            if (serialNumberKey[0].equals("") || authenticationKey[0].equals("") ) {
                continue;
            } else {
                String index1 = "";
                String index2 = "";
                // With no additional licenses the keys carry no number; otherwise each key gets
                // its slot index, such as SerialNumber0, AuthenticationKey0, SerialNumber1 and so
                // on.
                if (arrayLength == 1) {
                    index1 = "SerialNumber=";
                    index2 = "AuthenticationKey=";
                } else {
                    index1 = "SerialNumber" + Integer.toString(i) + "=";
                    index2 = "AuthenticationKey" + Integer.toString(i) + "=";
                }
                fileData.add(index1 + serialNumberKey[i]);
                fileData.add(index2 + authenticationKey[i]);
            }
        }

        // List to Array
        String[] fileDatas = new String[fileData.size()];

        for (int i = 0; i < fileData.size(); i++) {
            fileDatas[i] = (String)fileData.get(i);
        }

        try {
            FileService fileService = (FileService)getService("fileService");

            fileService.createAsciiFile(iniFile, fileDatas);
        } catch (ServiceException e) {
        }
    }

    public void uninstall(ProductActionSupport sup) throws ProductException {
        String separator = System.getProperty("file.separator");
        String iniFile = resolveString("$P(sacProduct.installLocation)") +
                          separator + SAC_INI;
        try {
            FileService fileService = (FileService)getService("fileService");
            fileService.deleteFile(iniFile);
        } catch (ServiceException e) {
        }
    }

    public void build(ProductBuilderSupport bs) {
        bs.putRequiredService("fileService");
    }
}
