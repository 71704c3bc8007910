/*
 * Builds my.ini in the $D(os_main) directory with a [mysqld] section naming the MySQL base and
 * data directories under the install location, an optional character set, skip-innodb and a 30
 * second wait timeout, and removes the file on uninstall. Install and uninstall build the path
 * alike, and build registers the file service that both use.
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
import java.util.Locale;

/**
 * my.ini ファイルを生成する
 */
public class CreateMyIni extends ProductAction {

	private final String My_INI = "my.ini";

	public void install(ProductActionSupport sup) throws ProductException {

		String separator = System.getProperty("file.separator");
		String cnfFile = resolveString("$D(os_main)") + separator + My_INI;

	    List fileData = new ArrayList();
        fileData.add("[mysqld]");
        // Backslashes are fixed in, so an install location of C:\SAC gives "basedir=C:\SAC\MySQL"
        // and "datadir=C:\SAC\MySQL\data".
        fileData.add("basedir=" + resolveString("$P(sacProduct.installLocation)") + "\\MySQL");
        fileData.add("datadir=" + resolveString("$P(sacProduct.installLocation)") + "\\MySQL\\data");
        // A Japanese default locale adds "default-character-set=sjis"; other languages get no such
        // line.
        if (getEncoding() != null) {
            fileData.add("default-character-set=" + getEncoding());
        }
        fileData.add("skip-innodb");
        fileData.add("wait_timeout=30");

        // List to Array
        String[] fileDatas = new String[fileData.size()];
        for (int i=0; i<fileData.size(); i++) {
        	fileDatas[i] = (String)fileData.get(i);
        }

        try {
            FileService fileService = (FileService)getService("fileService");
            // A ServiceException is ignored, so the install goes on without the file.
            fileService.createAsciiFile(cnfFile, fileDatas);
        } catch (ServiceException e) {
        }
    }

    public void uninstall(ProductActionSupport sup) throws ProductException {
        String separator = System.getProperty("file.separator");
        String cnfFile = resolveString("$D(os_main)") + separator + My_INI;

        try {
            FileService fileService = (FileService)getService("fileService");
            fileService.deleteFile(cnfFile);

        } catch (ServiceException e) {
        }
    }

    public void build(ProductBuilderSupport bs) {
        bs.putRequiredService("fileService");
    }

    /**
     * Matches the language code "ja" without regard to case; the value differs from the one
     * CreateMyCnf writes, which is "ujis".
     */
    private String getEncoding() {
	    String language = Locale.getDefault().getLanguage();
	    String encoding = null;
	    if (language != null && language.equalsIgnoreCase("ja")) {
	        encoding = "sjis";
	    }
        return encoding;
    }
}
