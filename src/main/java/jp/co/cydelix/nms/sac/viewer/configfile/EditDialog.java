/*
 * Builds a modal Swing dialog with a supplied table on the left and, on the right, a read-only
 * view of one file's name, size and contents. Every button press, Enter in the filename field and
 * a window-close request is turned into an EditEvent and passed to the one registered
 * EditEventListener. The dialog does no navigation or loading itself; the receiving side drives
 * what is shown through the number, total, filename, size, contents and button-state setters. The
 * filename must be set before the size and contents, because those two setters check the field's
 * current text.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * テーブルの一覧表を表示するとともに、
 * 選択したデータの詳細を表示するダイアログクラス。
 * 
 */
class EditDialog extends JDialog{

	/** リソースバンドル */
	private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.Res");

	/** メッセージフォーマット */
	private MessageFormat fmt = new MessageFormat(res.getString("Menu.Format"));
	
	/** メッセージフォーマット */
	private MessageFormat totalFmt = new MessageFormat(res.getString("Dlg.Edit.TotalFormat"));

	/** メッセージフォーマット */
	private MessageFormat sizeFormat = new MessageFormat(res.getString("Dlg.Edit.Byte"));

	/** 設定テーブル一覧 */
	private EditConfigTable table = null;
	
	/** 先頭へボタン */
	private JButton jButtonTop = null;

	/** 前データボタン */
	private JButton jButtonPrev = null;

	/** データ番号 */
	private JLabel jLabelNumber = new JLabel("  ");

	/** 次データボタン */
	private JButton jButtonNext = null;

	/** 末尾へボタン */
	private JButton jButtonBottom = null;

	/** 総データ件数 */
	private JLabel jLabelTotal = new JLabel();

	/** 選択しているデータの削除ボタン */
	private JButton jButtonRemove = new JButton(res.getString("Dlg.Edit.RemoveFromDB"));

	/** ファイル名テキストフィールド */
	private JTextField jTextField = new JTextField();

	/** ファイル内容表示ボタン */
	private JButton jButtonDisplay = new JButton(res.getString("Dlg.Edit.Display"));

	/** ファイルサイズ表示ラベル */
	private JLabel jLableFileSize = new JLabel(sizeFormat.format(new Object[]{""}));

	/** ファイル内容表示テキストエリア */
	private JTextArea jTextArea = new JTextArea();

	/** テキストファイル出力ボタン */
	private JButton jButtonOutputText = new JButton(res.getString("Dlg.Edit.OutputText"));

	/** スプリッター */
	private JSplitPane split = null;

	/** 選択ボタン */
	private JButton jButtonSelect = new JButton(res.getString("Dlg.Edit.Select"));

	/** クローズボタン */
	private JButton jButtonClose = new JButton(res.getString("Dlg.Close"));

	/** イベントリスナ */
	private EditEventListener listener = null;

	/** ボタンリスナ */
	private ActListener actListener = null;

	/** キーリスナ */
	private TextKeyListener keyListener = null;

	/** ダイアログの種類 */
	private int dialogType = 0;

	/** ファイルサイズ */
	private long fileSize = 0;

	/** ウィンドウのクローズ指定 */
	private boolean bClose = true;

	/** テキストエリアに表示するカーソル位置の初期値 */
	private final int DEFAULT_CARET_POSITION = 0;


	/**
	 * 編集（選択）ダイアログクラスのコンストラクタ。
	 * @param parent 親フレーム
	 * @param dialogType ダイアログの種類
	 * @param table 設定テーブル一覧
	 */
	EditDialog(JFrame parent, int dialogType, EditConfigTable table){

		// Passing true makes the dialog modal, so setVisible(true) blocks the caller until the
		// dialog is hidden.
		super(parent, true);

		this.dialogType = dialogType;
		this.table = table;

		// Only type 0 gets the edit title. Any other value gets the display title and loses the
		// remove and text-output buttons, but only exactly 1 gets the Select button (see
		// getButtonPanel). Type 2, for example, has neither.
		if(dialogType == 0){
			setTitle(res.getString("Dlg.Edit.Title"));
		}
		else{

			setTitle(res.getString("Dlg.Display.Title"));
			// Runs before createGUI; the two buttons are already invisible when added, so they
			// never appear in this mode.
			hideButtons();
		}

		// The title-bar close does nothing on its own; WinListener turns it into a CLOSE event and
		// leaves hiding or disposing to the listener.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WinListener());

		// Both listeners must exist before createGUI, because the panel builders read actListener
		// and keyListener when registering them on the components.
		actListener = new ActListener();
		keyListener = new TextKeyListener();

		createGUI();

		// pack gives the split pane its real size before centring; the proportional divider set
		// afterwards also depends on that size.
		pack();
		setLocationRelativeTo(parent);

		// スプリッターの割合を初期化
		split.setDividerLocation(0.4);
	}


	/**
	 * 表示しているデータの番号を設定します。
	 * 
	 * @param number 番号
	 */
	void setDataNumber(long number){

		// -1 resets the label to the two-space text it starts with; any other value, including
		// other negatives, is shown as is.
		if(number == -1){

			jLabelNumber.setText("  ");
		}
		else{

			jLabelNumber.setText(String.valueOf(number));
		}
	}


	/**
	 * 登録されている設定データの総件数を設定します。
	 * 
	 * @param totalNumber 総件数
	 */
	void setDataTotalNumber(long totalNumber){

		// The total is passed as a String, so MessageFormat inserts the digits without locale
		// grouping: 1234 shows as "1234". setFileSize, by contrast, groups its value.
		jLabelTotal.setText(totalFmt.format(new Object[]{String.valueOf(totalNumber)}));
	}


	/**
	 * テキスト表示フィールドのファイル名を設定します。
	 * 
	 * @param filename ファイル名
	 */
	void setFilename(String filename){

		jTextField.setText(filename);
	}


	/**
	 * テキスト表示フィールドのファイル名を取得します。
	 * 
	 * @return ファイル名
	 */
	String getFilename(){

		return jTextField.getText();
	}


	/**
	 * テキスト表示フィールドのファイルサイズを設定します。
	 * 
	 * @param fileSize ファイルサイズ
	 */
	void setFileSize(long fileSize){

		// With an empty filename the label is blanked whatever the size, but the value is still
		// stored and returned by getFileSize. With a name set, 2048 shows as "2,048" in an English
		// locale.
		String s = getFilename();
		this.fileSize = fileSize;

		if(s == null || s.length() == 0){

			jLableFileSize.setText(sizeFormat.format(new Object[]{""}));
		}
		else{

			NumberFormat nfmt = NumberFormat.getInstance();
			jLableFileSize.setText(sizeFormat.format(new Object[]{nfmt.format(fileSize)}));
		}
	}


	/**
	 * テキスト表示フィールドのファイルサイズを取得します。
	 * 
	 * @return ファイルサイズ
	 */
	long getFileSize(){

		return fileSize;
	}


	/**
	 * テキスト表示エリアにファイルの内容を設定します。
	 * 
	 * @param contents ファイルの内容
	 */
	void setFileContents(String contents){

		// An empty filename clears the area and ignores contents. Otherwise the whole old text is
		// removed with replaceRange and the new text appended, leaving exactly contents.
		String f = getFilename();
		String c = jTextArea.getText();

		if(f == null || f.length() == 0){

			jTextArea.setText("");
		}
		else{

			if(c != null){

				jTextArea.replaceRange("", 0, c.length());
			}

			jTextArea.append(contents);
		}

		// Moving the caret to 0 makes the start of the text visible instead of wherever the caret
		// was left.
		jTextArea.setCaretPosition(DEFAULT_CARET_POSITION);
	}


	/**
	 * テキスト表示エリアに表示しているファイルの内容を取得します。
	 * 
	 * @return ファイルの内容
	 */
	String getFileContents(){

		return jTextArea.getText();
	}


	/**
	 * テキスト表示エリアの文字数(length)を取得します。
	 * 
	 * @return 文字数
	 */
	int getContentsLength(){

		// Returns 0 when the area yields no text.
		int ret = 0;
		String s = jTextArea.getText();

		if(s != null){

			ret = s.length();
		}

		return ret;
	}


	/**
	 * 先頭へボタンの活性化／非活性化を設定します。
	 * 
	 * @param bTop ボタンの使用可否
	 */
	void setTopButtonEnabled(boolean bTop){

		// The flag is inverted: true disables the button and false enables it. The same holds for
		// the Prev, Next and Bottom setters below.
		if(!bTop){

			// jButtonTop is created only in getArrowPanel during construction, so the enable
			// setters work only once the constructor has finished.
			jButtonTop.setEnabled(true);
		}
		else{

			jButtonTop.setEnabled(false);
		}
	}


	/**
	 * 前へボタンの活性化／非活性化を設定します。
	 * 
	 * @param bTop ボタンの使用可否
	 */
	void setPrevButtonEnabled(boolean bTop){

		if(!bTop){

			jButtonPrev.setEnabled(true);
		}
		else{

			jButtonPrev.setEnabled(false);
		}
	}


	/**
	 * 次へボタンの活性化／非活性化を設定します。
	 * 
	 * @param bBottom ボタンの使用可否
	 */
	void setNextButtonEnabled(boolean bBottom){

		if(!bBottom){

			jButtonNext.setEnabled(true);
		}
		else{

			jButtonNext.setEnabled(false);
		}
	}


	/**
	 * 末尾へボタンの活性化／非活性化を設定します。
	 * 
	 * @param bBottom ボタンの使用可否
	 */
	void setBottomButtonEnabled(boolean bBottom){

		if(!bBottom){

			jButtonBottom.setEnabled(true);
		}
		else{

			jButtonBottom.setEnabled(false);
		}
	}


	/**
	 * ウィンドウのクローズ指定を設定します。
	 * 
	 * @param bClose クローズ指定
	 */
	void setCloseFlag(boolean bClose){

		// Gates only the Close button's CLOSE event; the window-close path in WinListener does not
		// read it.
		this.bClose = bClose;
	}


	/**
	 * 設定テーブル一覧を削除します。
	 */
	void removeEditConfigTable(EditConfigTable table){

		// Ignores its argument and only drops this field's reference; the scroll pane built in
		// getTablePanel still holds and shows the table.
		this.table = null;
	}


	/**
	 * イベントリスナを追加します。
	 * 
	 * @param listener リスナ
	 */
	void addEditEventListener(EditEventListener listener){

		// Only one listener is kept; a second call replaces the first rather than adding to it.
		this.listener = listener;
	}


	/**
	 * イベントリスナを削除します。
	 */
	void removeEditEventListener(){

		// After this, button presses and Enter in the filename field are dropped by the null
		// checks in the two listener classes.
		listener = null;
	}


	/**
	 * ボタンのリスナクラス。
	 *
	 */
	private class ActListener implements ActionListener {

		/**
         * 各ボタンが押された時の動作を定義します。
         */
		@Override
        public void actionPerformed(ActionEvent e){

			// With no listener registered, every button press is ignored.
			if(listener != null){

    			Object source = e.getSource();

    			// Dispatch is by identity of the source. The Display button and Enter in the
    			// filename field both yield DISPLAY_DATA, distinguishable only by source.
    			if(source == jButtonTop){

    				listener.actionPerformed(
    						new EditEvent(source, EditEvent.TOP));
    			}
    			else if(source == jButtonPrev){

    				listener.actionPerformed(
    						new EditEvent(source, EditEvent.PREVIOUS));
    			}
    			else if(source == jButtonNext){

    				listener.actionPerformed(
    						new EditEvent(source, EditEvent.NEXT));
    			}
    			else if(source == jButtonBottom){

    				listener.actionPerformed(
    						new EditEvent(source, EditEvent.BOTTOM));
    			}
    			else if(source == jButtonDisplay){

    				listener.actionPerformed(
    						new EditEvent(source, EditEvent.DISPLAY_DATA));
    			}
    			else if(source == jButtonOutputText){

    				listener.actionPerformed(
    						new EditEvent(source, EditEvent.OUTPUT_TO_TEXT));
    			}
    			else if(source == jButtonRemove){

    				listener.actionPerformed(
    						new EditEvent(source, EditEvent.DELETE_DATA));
    			}
    			else if(source == jButtonClose){

    				// クローズ指定時のみ処理を行う
    				if(bClose){

        				listener.actionPerformed(
        						new EditEvent(source, EditEvent.CLOSE));
    				}
    			}
    			else if(source == jButtonSelect){

    				// jButtonSelect is registered only when dialogType is 1, so this branch is
    				// reached only in that mode.
    				listener.actionPerformed(
    						new EditEvent(source, EditEvent.SELECT));
    			}
			}
        }
    }
	
	
	/**
	 * テキストフィールドのキーリスナクラス。
	 *
	 */
	private class TextKeyListener extends KeyAdapter {

	  	/**
	  	 * テキストフィールドでEnterキーが押された時のイベントを定義します。
	  	 */
	  	@Override
		public void keyPressed(KeyEvent e){

	  		// Only Enter is acted on, and only when it comes from jTextField.
	  		if(e.getKeyCode() == KeyEvent.VK_ENTER){

	  			Object source = e.getSource();

	  			if(listener != null){

		  			if(source == jTextField){

		        		listener.actionPerformed(
		        				new EditEvent(source, EditEvent.DISPLAY_DATA));
		  			}
	  			}
	  		}
	  	}
	}
	
	
	/**
	 * 閉じるボタンのリスナクラス。
	 *
	 */
	private class WinListener extends WindowAdapter {

		/**
		 * ウィンドウが閉じられる時のイベントを定義します。
		 */
		@Override
		public void windowClosing(WindowEvent e){

  			// The source here is the dialog itself, which separates this CLOSE from the Close
  			// button's. This path fires regardless of bClose.
  			Object source = e.getSource();

    		listener.actionPerformed(
    				new EditEvent(source, EditEvent.CLOSE));
		}
	}


	/**
	 * ボタンを非表示にします。
	 */
	private void hideButtons(){

		jButtonRemove.setVisible(false);
		jButtonOutputText.setVisible(false);
	}


	/**
	 * GUIを作成します。
	 */
	private void createGUI(){

		// Each builder also registers listeners on the components it places, as a side effect.
		JPanel tablePanel = getTablePanel();
		JPanel textPanel = getTextPanel();
		JPanel buttonPanel = getButtonPanel();

		// Continuous layout is on, so both sides are re-laid out while the divider is dragged.
		split = new JSplitPane(
				JSplitPane.HORIZONTAL_SPLIT, true, tablePanel, textPanel);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}


	/**
	 * 設定テーブル一覧のパネルを返します。
	 * 
	 * @return テーブルパネル
	 */
	private JPanel getTablePanel(){

		// The table passed to the constructor is wrapped here; this scroll pane keeps its own
		// reference to it.
		JScrollPane scroll = new JScrollPane(table);
		jButtonRemove.addActionListener(actListener);

		JPanel ret = new JPanel();
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		GridBagConstraints c1 = new GridBagConstraints();

        // テーブルの表示
		setGridBagLayout(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				10, 12, 0, 12,
				ret, scroll, gbl1, c1);

        // ボタンの表示
		setGridBagLayout(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				8, 12, 0, 12,
				ret, getArrowPanel(), gbl1, c1);

        // ボタンの表示
		setGridBagLayout(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				8, 12, 12, 12,
				ret, jButtonRemove, gbl1, c1);

		return ret;
	}


	/**
	 * ページ遷移ボタンのパネルを返します。
	 * 
	 * @return ボタンパネル
	 */
	private JPanel getArrowPanel(){

		// The number label gets a black line border and right alignment, framing the current index
		// between the arrow buttons.
		Border border = new LineBorder(Color.BLACK);
		jLabelNumber.setBorder(border);
		jLabelNumber.setHorizontalAlignment(JLabel.RIGHT);

		// Class.getResource resolves the bundle's path relative to this class's package unless it
		// starts with "/". If the resource is missing or fails to load, the button has no icon and
		// no text, only its tooltip.
		ImageIcon topImage = getImageIcon(
				getClass().getResource(res.getString("Image.Top")));
		jButtonTop = new JButton(topImage);
		// The empty border and unfilled content area make only the image draw as the button.
		jButtonTop.setBorder(new EmptyBorder(0, 0, 0, 0));
		jButtonTop.setContentAreaFilled(false);
		jButtonTop.setToolTipText(res.getString("Dlg.Edit.Top"));

		ImageIcon prevImage = getImageIcon(
				getClass().getResource(res.getString("Image.Prev")));
		jButtonPrev = new JButton(prevImage);
		jButtonPrev.setBorder(new EmptyBorder(0, 0, 0, 0));
		jButtonPrev.setContentAreaFilled(false);
		jButtonPrev.setToolTipText(res.getString("Dlg.Edit.Prev"));

		ImageIcon nextImage = getImageIcon(
				getClass().getResource(res.getString("Image.Next")));
		jButtonNext = new JButton(nextImage);
		jButtonNext.setBorder(new EmptyBorder(0, 0, 0, 0));
		jButtonNext.setContentAreaFilled(false);
		jButtonNext.setToolTipText(res.getString("Dlg.Edit.Next"));

		ImageIcon bottomImage = getImageIcon(
				getClass().getResource(res.getString("Image.Bottom")));
		jButtonBottom = new JButton(bottomImage);
		jButtonBottom.setBorder(new EmptyBorder(0, 0, 0, 0));
		jButtonBottom.setContentAreaFilled(false);
		jButtonBottom.setToolTipText(res.getString("Dlg.Edit.Bottom"));

		// These four buttons are the only ones created here rather than at field declaration; they
		// stay null until this method runs.
		jButtonTop.addActionListener(actListener);
		jButtonPrev.addActionListener(actListener);
		jButtonNext.addActionListener(actListener);
		jButtonBottom.addActionListener(actListener);

		// The number label and the total label each have weightx 0.5, so they share the spare
		// width equally while the arrow buttons keep their size.
		JPanel ret = new JPanel();
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		GridBagConstraints c1 = new GridBagConstraints();

        // 先頭へボタンの表示
		setGridBagLayout(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				0, 0, 0, 0, ret, jButtonTop, gbl1, c1);

        // 前データボタンの表示
		setGridBagLayout(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				0, 4, 0, 0, ret, jButtonPrev, gbl1, c1);

        // データ番号の表示
		setGridBagLayout(2, 0, 1, 1, 0.5, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				0, 4, 0, 0, ret, jLabelNumber, gbl1, c1);

        // 次データボタンの表示
		setGridBagLayout(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				0, 4, 0, 0, ret, jButtonNext, gbl1, c1);

        // 末尾へボタンの表示
		setGridBagLayout(4, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				0, 4, 0, 0, ret, jButtonBottom, gbl1, c1);

        // データ総件数の表示
		setGridBagLayout(5, 0, 1, 1, 0.5, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				0, 4, 0, 0, ret, jLabelTotal, gbl1, c1);

		return ret;
	}


	/**
	 * 画像アイコンを作成し返します。
	 * 
	 * @param url URL
	 * @return アイコン
	 */
	private ImageIcon getImageIcon(URL url){

		ImageIcon icon = null;

		// A null URL, for example from a missing resource, yields a null icon.
		if(url != null){

			icon = new ImageIcon(url);

			if(icon != null){

				// 読み込みが完了していない場合はアイコンなし
				if(icon.getImageLoadStatus() != MediaTracker.COMPLETE){

					icon = null;
	            }
	        }
		}

		return icon;
	}


	/**
	 * ファイル内容表示テキストエリアのパネルを返します。
	 * 
	 * @return テキストパネル
	 */
	private JPanel getTextPanel(){

		// Read-only, so displayed contents change only through setFileContents.
		jTextArea.setEditable(false);
		JScrollPane scroll = new JScrollPane(jTextArea);
		jButtonOutputText.addActionListener(actListener);

		JPanel ret = new JPanel();
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		GridBagConstraints c1 = new GridBagConstraints();

        // ファイル名テキストフィールドの表示
		setGridBagLayout(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				10, 12, 0, 12,
				ret, getFileNamePanel(), gbl1, c1);

        // ファイルサイズテキストフィールドの表示
		setGridBagLayout(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				8, 12, 0, 12,
				ret, getFileSizePanel(), gbl1, c1);

        // テキストエリアの表示
		setGridBagLayout(0, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				8, 12, 0, 12,
				ret, scroll, gbl1, c1);

        // ボタンの表示
		setGridBagLayout(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				8, 12, 12, 12, 
				ret, jButtonOutputText, gbl1, c1);

		return ret;
	}


	/**
	 * ファイル名表示エリアのパネルを返します。
	 * 
	 * @return パネル
	 */
	private JPanel getFileNamePanel(){

		JLabel jLabelFileName = new JLabel(
				fmt.format(new Object[]{res.getString("Dlg.Edit.FileName")}));
		jButtonDisplay.addActionListener(actListener);
		jTextField.addKeyListener(keyListener);

		// Both the text field and the Display button get weightx 1.0, so spare width is split
		// between their cells. The button keeps its preferred size at the west of its cell.
		JPanel ret = new JPanel();
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		GridBagConstraints c1 = new GridBagConstraints();

        // ラベルの表示
		setGridBagLayout(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				0, 0, 0, 0, ret, jLabelFileName, gbl1, c1);

        // テキストフィールドの表示
		setGridBagLayout(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				0, 4, 0, 0, ret, jTextField, gbl1, c1);

        // ボタンの表示
		setGridBagLayout(2, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				0, 8, 0, 0, ret, jButtonDisplay, gbl1, c1);

		return ret;
	}


	/**
	 * ファイルサイズ表示エリアのパネルを返します。
	 * 
	 * @return パネル
	 */
	private JPanel getFileSizePanel(){

		// This local label is the fixed caption. The field jLableFileSize, placed beside it, is
		// the value label that setFileSize updates.
		JLabel jLabelFileSize = new JLabel(
				fmt.format(new Object[]{res.getString("Dlg.Edit.FileSize")}));

		JPanel ret = new JPanel();
		GridBagLayout gbl1 = new GridBagLayout();
		ret.setLayout(gbl1);
		GridBagConstraints c1 = new GridBagConstraints();

        // ラベルの表示
		setGridBagLayout(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				0, 0, 0, 0, ret, jLabelFileSize, gbl1, c1);

        // ファイルサイズの表示
		setGridBagLayout(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				0, 4, 0, 0, ret, jLableFileSize, gbl1, c1);

		return ret;
	}


	/**
	 * ボタンパネルを返します。
	 * 
	 * @return パネル
	 */
	private JPanel getButtonPanel(){

		jButtonClose.addActionListener(actListener);

		JPanel ret = new JPanel();
		ret.setLayout(new FlowLayout());
		ret.setBorder(new BevelBorder(BevelBorder.RAISED));

		// Only exactly type 1 gets a Select button; type 0 and every other value get just Close.
		if(dialogType == 1){

			jButtonSelect.addActionListener(actListener);
			ret.add(jButtonSelect);
		}

		// Close is added last, so it sits to the right of Select when both are present.
		ret.add(jButtonClose);
		return ret;
	}


	/**
	 * GridBagLayoutの制約を設定します。
	 * 
	 * @param x グリッド X
	 * @param y グリッド ｙ
	 * @param w グリッドの幅
	 * @param h グリッドの高さ
	 * @param weightX 列の幅の重み
	 * @param weightY 行の高さの重み
	 * @param anchor 表示位置
	 * @param fill グリッド内での表示
	 * @param top 上側の空き
	 * @param left 左側の空き
	 * @param bottom 下側の空き
	 * @param right 右側の空き
	 * @param base 追加先のコンテナ
	 * @param parts 追加するコンポーネント
	 * @param gbl レイアウト
	 * @param c 制約
	 */
	private void setGridBagLayout(
			int x, int y, int w, int h, double weightX, double weightY,
			int anchor, int fill,
			int top, int left, int bottom, int right,
			Container base, Component parts,
			GridBagLayout gbl, GridBagConstraints c){

		// Every field the dialog uses is reassigned on each call, so nothing leaks from the
		// previous component's settings into the next.
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = w;
		c.gridheight = h;
		c.weightx = weightX;
		c.weighty = weightY;
		c.anchor = anchor;
		c.fill = fill;
		// 上下左右
		c.insets = new Insets(top, left, bottom, right);

		// GridBagLayout stores a copy of the constraints, which lets one constraints object be
		// reused. Setting them before add ensures the component is laid out with them.
		gbl.setConstraints(parts, c);
		base.add(parts);
	}
}
