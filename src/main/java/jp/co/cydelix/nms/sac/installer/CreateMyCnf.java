/*
 * Writes my.cnf into the etc directory with the MySQL base and data directories under the product
 * install location, an optional character set and a 30 second wait timeout, and deletes the same
 * file on uninstall. Install and uninstall build the path the same way, so the two must stay in
 * step; build registers the file service that both use.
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
 * Linux環境下に my.cnf ファイルを生成する
 */
public class CreateMyCnf extends ProductAction {

	private final String My_CNF = "my.cnf";

	public void install(ProductActionSupport sup) throws ProductException {

		String separator = System.getProperty("file.separator");
		String encode = System.getProperty("file.encode");
		String cnfFile = resolveString("/etc") + separator + My_CNF;

        List fileData = new ArrayList();

        fileData.add("[mysql]");
        fileData.add("[mysqld]");
        // For an install location of /opt/sac this gives "basedir=/opt/sac/MySQL", and the next
        // line gives "datadir=/opt/sac/MySQL/data", with forward slashes fixed in.
        fileData.add("basedir=" + resolveString("$P(sacProduct.installLocation)") + "/MySQL" );
        fileData.add("datadir=" + resolveString("$P(sacProduct.installLocation)") + "/MySQL/data");
        // The character set follows the default locale's language (see getEncoding); with none
        // the line is left out, so MySQL keeps its own default.
        if (getEncoding() != null) {
            fileData.add("default-character-set=" + getEncoding());
        }
        fileData.add("wait_timeout=30");

        // List to Array
        String[] fileDatas = new String[fileData.size()];

        // createAsciiFile takes an array, so the list is copied in order, one file line per entry.
        for (int i=0; i<fileData.size(); i++) {
        	fileDatas[i] = (String)fileData.get(i);
        }

        try {
            FileService fileService = (FileService)getService("fileService");

            // A ServiceException here is swallowed, so a failed write does not stop the install.
            fileService.createAsciiFile(cnfFile, fileDatas);
        } catch (ServiceException e) {
        }
    }

    public void uninstall(ProductActionSupport sup) throws ProductException {
        String separator = System.getProperty("file.separator");
        String cnfFile = resolveString("/etc") + separator + My_CNF;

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
     * Returns "ujis" only when the default locale's language is "ja", compared without regard to
     * case; any other language gives null.
     */
    private String getEncoding() {
	    String language = Locale.getDefault().getLanguage();
	    String encoding = null;
	    if (language != null && language.equalsIgnoreCase("ja")) {
	        encoding = "ujis";
	    }
        return encoding;
    }
}
