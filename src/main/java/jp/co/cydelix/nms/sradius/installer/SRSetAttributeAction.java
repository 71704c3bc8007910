/*
 * When the current user is an administrator, this wizard action sets the owner and group of the
 * installed product's top directory and a fixed list of entries under it to "nobody", then applies
 * mode 0555 to each. The install location comes from the srProduct.installLocation property, and
 * each target path is joined with the platform separator. A ServiceException on one target is
 * printed and that target skipped, so the remaining targets are still processed. build declares
 * the file service as a requirement.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.util.FileAttributes;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.security.SecurityService;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * インストールしたファイルのパーミッション変更
 */
public class SRSetAttributeAction extends WizardAction {
    /**
     * Octal 0555 gives read and execute to owner, group and others, with no write bit for anyone.
     */
    private static final int FILE_ATTRIBUTE = 0555;

    private String FS = System.getProperty("file.separator"); // デリミタ

    /**
     * パーミッション変更実行
     *
     *  @param evt イベント情報
     */
    public void execute(WizardBeanEvent evt) {
        // Because this starts true, the action still proceeds as if the user were an administrator
        // when the security service cannot be obtained.
        boolean userAdmin = true;
        try {
            userAdmin = ((SecurityService) getServices().getService("securityService")).isCurrentUserAdmin();
        } catch (ServiceException e) {
            // no action
        }
        if( userAdmin ) {

            // インストールディレクトリ
            String baseDir = resolveString("$P(srProduct.installLocation)");
            // 対象ファイル・ディレクトリ
            List targetList = new LinkedList();
            // The base directory is handled first, then each named entry under it, and each path
            // is tried inside its own try block.
            targetList.add(baseDir);
            targetList.add( baseDir + FS + "_uninst" );
            targetList.add( baseDir + FS + "bin" );
            targetList.add( baseDir + FS + "classes" );
            targetList.add( baseDir + FS + "config" );
            targetList.add( baseDir + FS + "docs" );
            targetList.add( baseDir + FS + "jre" );
            targetList.add( baseDir + FS + "MySQL" );
            targetList.add( baseDir + FS + "log" );
            targetList.add( baseDir + FS + "server" );
            targetList.add( baseDir + FS + "sr.ini" );
           	targetList.add( baseDir + FS + "oss" );
           	targetList.add( baseDir + FS + "pki" );
            
            Iterator i = targetList.iterator();

            // パーミッション変更用ファイル属性
            FileAttributes attrs = new FileAttributes();
            attrs.setAttributes(FILE_ATTRIBUTE);

            // If the file service itself cannot be obtained, the whole loop is skipped without any
            // message.
            try {
                FileService fileService = (FileService)getService("fileService");

                // パーミッション変更
                while( i.hasNext() ) {
                    String target = (String)i.next();
                    try {
                        fileService.setFileOwner(target,"nobody");
                        fileService.setFileOwnerGroup(target,"nobody");
                        String fileName = getFileName(target);
                        fileService.setFileAttributes( target,attrs );
                    } catch (ServiceException e) {
                        System.err.println("Failed to set attributes: " + target);
                        e.printStackTrace();
                    }
                }
            } catch (ServiceException e) {
                // no action
            }
        }
    }

	/**
	 * ファイル名（フルパスからファイル名のみ抜き出す）
	 *
	 * @param path フルパス
	 * @return ファイル名のみ
	 */
	private String getFileName(String path) {
		// Cuts at the last separator, so "/opt/app/bin" gives "bin"; a path with no separator is
		// returned unchanged.
		int idx = path.lastIndexOf(FS);
		if (idx != -1) {
			path = path.substring(idx + 1);
		}

		return path;
	}

    // 必要なサービスを登録
    public void build(WizardBuilderSupport support) {
        // Only the file service is declared here; the security service is looked up at run time
        // without being declared.
        support.putRequiredService("fileService");
    }
}
