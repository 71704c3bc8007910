/*
 * Wraps JFileChooser as a modal open or save dialog that starts in the current directory. setMode
 * maps LOAD and SAVE onto the chooser's dialog type. doModal shows the matching dialog over the
 * parent frame and reduces the outcome to IDOK or IDCANCEL. approveSelection applies the optional
 * existence and overwrite checks, whose flags default to off and are read at the moment the user
 * approves, before letting the chooser accept.
 */
package jp.co.cydelix.common;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

/**
 *  汎用FileDialogプログラム。
 *  ファイルのオープン/セーブダイアログ。
 */
public class GeneralFileDialog extends JFileChooser {
	private static ResourceBundle res = Res.getBundle("jp.co.cydelix.common.Res");
    public static final int IDOK = 0;
    public static final int IDCANCEL = 1;
    public static final int LOAD = 0;
    public static final int SAVE = 1;

    private JFrame parent = null;
    
    /**
     *  コンストラクタ
     */
    public GeneralFileDialog(JFrame f) {
        super(".");
    	parent = f;
    }

    /**
     * The no-argument form takes its parent frame from AtkkApplication.getFrame().
     */
    public GeneralFileDialog() {
    	this(AtkkApplication.getFrame());
    }

    /**
     *	モードのセット
     */
    public void setMode(int mode) {
    	if (mode == LOAD) {
    		this.setDialogType(JFileChooser.OPEN_DIALOG);
    	}
    	else {
    		this.setDialogType(JFileChooser.SAVE_DIALOG);
    	}
    }
    
    /**
     *	モードの取得
     */
    public int getMode() {
	    // Any dialog type other than SAVE_DIALOG, including a custom one, is reported as LOAD.
	    int ret = 0;
    	if (getDialogType() == JFileChooser.SAVE_DIALOG) {
    		ret = SAVE;
    	}
    	
    	return ret;
    }
    
    /**
     *	タイトルのセット
     */
    public void setTitle(String str) {
		this.setDialogTitle(str);
    }
    
    /**
     *	タイトルの取得
     */
    public String getTitle() {
	    return this.getDialogTitle();
    }

    /**
     * ファイルフィルターを追加する
     * @param extname  拡張子名
     * @param description  説明
     */
    public void setFileFilter(String extname, String description) {
    	// Each call adds another choosable filter, so repeated calls add up rather than replace
    	// one another.
    	addChoosableFileFilter(new LocalFileFilter(extname, description));
    }

    /**
     *  初期ディレクトリの設定
     */
    public void setDirectory(String str) {
        File file = new File(str);
        // A path that does not exist is ignored, and the previous directory stays.
        if (file.exists()) {
        	this.setCurrentDirectory(file);
        }
    }
    
    /**
     *	モーダル表示
     */
    public int doModal() {
    	int retvalue;
    	
    	// IDCANCEL is the default, so a cancelled dialog, an approval with no selection, or a
    	// dialog type other than open or save all return IDCANCEL.
    	retvalue = IDCANCEL;
    	switch (getDialogType()) {
		case JFileChooser.OPEN_DIALOG:
	    	if (showOpenDialog(parent.getContentPane()) == APPROVE_OPTION) {
	    		// In multi-selection mode the result is IDOK only when at least one file was
	    		// chosen.
	    		if (isMultiSelectionEnabled() == false) {
	    			File f = getSelectedFile();
	    			if (f != null) {
	    				retvalue = IDOK;
	    			}
	    		}
	    		else {
	        		File f[] = getSelectedFiles();
	    			if (f.length > 0) {
	    				retvalue = IDOK;
	    			}
	    		}
	    	}
			break;

		case JFileChooser.SAVE_DIALOG:
	    	if (showSaveDialog(parent.getContentPane()) == APPROVE_OPTION) {
	    		File f = getSelectedFile();
				if (f != null) {
					retvalue = IDOK;
				}
	    	}
			break;

		default:
			break;
    	}

    	return retvalue;
    }
    private boolean fileMustExist = false;
    /**
     *	ファイルの存在するか設定、デフォルトOFF
     */
	public void setFileMustExist(boolean s) {
		fileMustExist = s;
	}
	public boolean isFileMustExist() {
		return fileMustExist;
	}
	
    private boolean overWritePrompt = false;
    /**
     *	上書き確認メッセージ、デフォルトOFF
     */
	public void setOverWritePrompt(boolean s) {
		overWritePrompt = s;
	}
	public boolean isOverWritePrompt() {
		return overWritePrompt;
	}

    /**
     *	選択したファイルの存在チェック、上書き確認
     */
	public void approveSelection() {
		// Returning early without calling super keeps the chooser open, which is how a failed
		// check rejects the selection.
		if (getDialogType() == JFileChooser.OPEN_DIALOG) {
			// With fileMustExist on, a single missing file in the selection keeps the dialog open,
			// and so does an empty selection.
			if (fileMustExist == true) {
				File []f = null;
				
				if (isMultiSelectionEnabled() == false) {
					File g = getSelectedFile();
					if (g != null) {
						f = new File[1];
						f[0] = g;
					}
				}
				else {
					f = getSelectedFiles();
				}
				if (f == null) return;
				
				int i, len;
				len = f.length;
				if (len == 0) return;
				for (i = 0; i < len; i++) {
					if (f[i].exists() == false) {
						return;	// 処理を中断する
					}
				}
			}
		}
		else {	// SAVE_DIALOG
			// With overWritePrompt on, each existing file gets its own yes/no prompt, with its
			// absolute path filled into the Message.FileExist text; any answer other than YES
			// keeps the dialog open.
			if (overWritePrompt == true) {
				File []f = null;
				
				if (isMultiSelectionEnabled() == false) {
					File g = getSelectedFile();
					if (g != null) {
						f = new File[1];
						f[0] = g;
					}
				}
				else {
					f = getSelectedFiles();
				}
				if (f == null) return;
				
				int i, len;
				len = f.length;
				if (len == 0) return;
				for (i = 0; i < len; i++) {
					if (f[i].exists() == true) {
						MessageFormat fmt = new MessageFormat(res.getString("Message.FileExist"));
						YesNoMessage msg = new YesNoMessage();
						msg.setMessage(fmt.format(new Object[] {f[i].getAbsolutePath()}));
						msg.show();
						if (msg.getResult() != AtkkMessage.YES) {
							return;	// 確認してNo、処理を中断する
						}
					}
				}
			}
		}
        // Reached only when the checks pass or are switched off; the superclass then accepts the
        // selection and closes the dialog.
        super.approveSelection(); 
    }

    class LocalFileFilter extends FileFilter {
    	private String extname;
    	private String description;
        
        LocalFileFilter(String extname, String description) {
            // The extension is lowercased once here and compared with each lowercased file name,
            // so "PNG" matches "photo.Png".
            this.extname = extname.toLowerCase();
            this.description = description;
        }
        
        /** 選択可能か否か */
        public boolean accept(File file) {
            // Directories are always accepted so the user can still browse into them.
            if (file.isDirectory())
                return true;
            // 拡張子をチェックする
            return file.getName().toLowerCase().endsWith(extname);
        }
        
        /** 拡張子の説明文字列を返す */
        public String getDescription() {
            return description;
        }
    }

}
