/*
 * After installation, when the current user is an administrator, sets owner and group to "nobody"
 * and applies one fixed attribute value. These changes go to the install directory and to a fixed
 * set of entries directly under it. The install location comes from the sacProduct.installLocation
 * property, and each entry is joined to it with the platform file separator. The file service is
 * looked up once; a failure on one entry is printed, and the remaining entries are still
 * processed. build declares that file service as required.
 */
package jp.co.cydelix.nms.sac.installer;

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
 * SetAttributeAction.java
 *
 * インストールしたファイル、ディレクトリの属性を変更する。
 *
 */
public class SetAttributeAction extends WizardAction {

   // スラッシュ
   private String FS = System.getProperty("file.separator");

   // 対象に設定する属性
   private static final int FILE_ATTRIBUTE = 365;


	/**
	 * インストールしたファイル、ディレクトリを実行するアクション
	 *
	 * @param event 取得イベント
	 */
	public void execute(WizardBeanEvent event) {

		// Starts true, so if the security service lookup throws ServiceException the attribute
		// changes still run.
		boolean IsAdmin = true;


		// 管理者権限を持っているかを確認
		try {
			IsAdmin = ((SecurityService)getServices()
					.getService("securityService")).isCurrentUserAdmin();

		} catch (ServiceException e) {
		}

		// 管理者権限の場合のみ属性をかえる
		if (IsAdmin) {
			// インストールディレクトリを取得
			String installLocation = resolveString("$P(sacProduct.installLocation)");

			// Holds the install directory itself followed by ten fixed names under it, processed
			// in insertion order.
			List target = new LinkedList();

			// リストへ登録
			target.add(installLocation);
			target.add(installLocation + FS + "_uninst");
			target.add(installLocation + FS + "bin");
			target.add(installLocation + FS + "classes");
			target.add(installLocation + FS + "config");
			target.add(installLocation + FS + "docs");
			target.add(installLocation + FS + "jre");
			target.add(installLocation + FS + "MySQL");
			target.add(installLocation + FS + "log");
			target.add(installLocation + FS + "server");
			target.add(installLocation + FS + "sac.ini");

			Iterator iterator = target.iterator();
			// One FileAttributes object, built from FILE_ATTRIBUTE, is shared by every entry.
			FileAttributes attributes = new FileAttributes();
			attributes.setAttributes(FILE_ATTRIBUTE);

			// A ServiceException on one entry is reported and the loop goes on with the next.
			try {
				// If the file service itself cannot be obtained, the outer catch ends the action
				// silently and no entry is changed.
				FileService fileService = (FileService)getService("fileService");
					while (iterator.hasNext()) {
						String filename = (String) iterator.next();
						try {
							fileService.setFileOwner(filename, "nobody");
							fileService.setFileOwnerGroup(filename, "nobody");

							// ファイル名の取得
							String strName = getFileName(filename);
							fileService.setFileAttributes(filename, attributes);
						} catch (ServiceException e) {
							System.err.println("Failed to set attributes: " + filename);
							e.printStackTrace();
						}
					}

			} catch (ServiceException e) {
			}
		}
	}

	/**
	 * 渡された絶対パスからファイル名だけを取得する。
	 *
	 * @param filePath 絶対パス名
	 *
	 * @return String ファイル名
	 */
	private String getFileName(String filePath)
	{
		String fileName = null;

		// ファイル名取得
		int separatorIndex = filePath.lastIndexOf(FS);
		if (separatorIndex != -1) {
			fileName = filePath.substring(separatorIndex + 1);
		} else {
			fileName = filePath;
		}

		return fileName;
	}

	/**
	 * FileServiceがある事を確認する
	 *
	 * @param support サービス
	 */
	public void build(WizardBuilderSupport support) {
		// Marks fileService, the service that execute looks up, as required at build time.
		support.putRequiredService("fileService");
	}
}
