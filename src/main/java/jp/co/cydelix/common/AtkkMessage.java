/*
 * Shows a text message with a chosen button set. When modal, the default, it uses a blocking
 * JOptionPane confirm dialog; otherwise it makes its MessageDialog window visible. Every message
 * passes through buildMessage, which splits text wider than half the screen into lines using the
 * MessageDialog's font metrics. After a modal show, the pressed option is mapped to this class's
 * constants and kept in result, while a modeless caller reads the choice from the MessageDialog.
 * The constructor must set scrn and fm before setMessage, because buildMessage reads both.
 */
package jp.co.cydelix.common;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**<br>
 * メッセージダイアログクラス<br>
 */
class AtkkMessage
{
	/**
	 * One numbering serves both purposes: OK, YES, NO and CANCEL are results, the combined names
	 * select buttons, and NONE is the result before any modal choice.
	 */
	public static final int NONE = -1;
	public static final int OK = 0;
	public static final int YES = 1;
	public static final int NO = 2;
	public static final int CANCEL = 3;
	public static final int OK_CANCEL = 4;
	public static final int YES_NO = 5;
	public static final int YES_NO_CANCEL = 6;
	public static final int ERROR = 7;

	private MessageDialog dialog = null;

	/*
	 * メッセージの定義
	 */
	private FontMetrics fm = null;
	private Dimension scrn = null;

	public AtkkMessage(String title, String msg)
	{
		// 引数処理
		this.title = title;
		// 必要な情報の獲得
		scrn = Toolkit.getDefaultToolkit().getScreenSize();
		// 初期情報でダイアログボックスを設定
		dialog = new MessageDialog(title);
		// Line wrapping is measured with the MessageDialog's font even when the message ends up in
		// a JOptionPane.
		fm = dialog.getFontMetrics(dialog.getFont());
		// 引数をフォーマットに従って整理
		setMessage(msg);

		// ダイアログボックスのサイズを設定
		int check = scrn.width / 2;
		// Width is half the screen, the same limit buildMessage wraps to; on a 1920-pixel screen
		// that is 960.
		dialog.setSize(check, 80);
	}

	public AtkkMessage(String msg)
	{
		this(AtkkApplication.getTitle(), msg);
	}

	public AtkkMessage()
	{
		this("");
	}

	/**<br>
	 * モーダル属性<br>
	 */
	private boolean modal = true;
	/**
	 * Switching to modal while the modeless window is showing hides it and reshows the message as
	 * a blocking option pane.
	 */
	public void setModal(boolean modal)
	{
		this.modal = modal;
		if (modal)
		{
			if (dialog.isVisible())
			{
				dialog.setVisible(false);
				show();
			}
		}
	}

	/**<br>
	 * モーダル属性<br>
	 */
	public boolean isModal()
	{
		return modal;
	}

	public void dispose()
	{
	    if (dialog != null)
	    {
	    	dialog.dispose();
	    }
	}

	private String title;
	/**<br>
	 * タイトル属性<br>
	 */
	public void setTitle(String title)
	{
		this.title = title;
		dialog.setTitle(title);
	}

	private String msg;
	/**<br>
	 * メッセージ属性<br>
	 */
	public void setMessage(String msg)
	{
		this.msg = msg;
		dialog.setMessage(buildMessage(msg));
	}

	private int buttonSet = OK;
	protected void setButtonSet(int addMode)
	{
		buttonSet = addMode;
		dialog.setButtonSet(buttonSet);

	}

	public void show()
	{
		if (modal)
		{
			int ret = 0;
			JPanel contentPane = (JPanel)AtkkApplication.getFrame().getContentPane();

			switch (buttonSet)
			{
				case OK:
					ret = JOptionPane.showConfirmDialog(contentPane, buildMessage(msg), title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
					// DEFAULT_OPTION gives a single OK button that returns 0, the value of
					// YES_OPTION. Closing the pane returns CLOSED_OPTION, which no branch matches,
					// so result keeps its earlier value.
					if (ret == JOptionPane.YES_OPTION)
					{
					    result = OK;
					}
					break;
				case OK_CANCEL:
					ret = JOptionPane.showConfirmDialog(contentPane, buildMessage(msg), title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (ret == JOptionPane.OK_OPTION)
					{
					    result = OK;
					}
					else if (ret == JOptionPane.CANCEL_OPTION)
					{
					    result = CANCEL;
					}
					break;
				case YES_NO:
					ret = JOptionPane.showConfirmDialog(contentPane, buildMessage(msg), title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (ret == JOptionPane.YES_OPTION)
					{
					    result = YES;
					}
					else if (ret == JOptionPane.NO_OPTION)
					{
					    result = NO;
					}
					break;
				case YES_NO_CANCEL:
					ret = JOptionPane.showConfirmDialog(contentPane, buildMessage(msg), title, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (ret == JOptionPane.YES_OPTION)
					{
					    result = YES;
					}
					else if (ret == JOptionPane.NO_OPTION)
					{
					    result = NO;
					}
					else if (ret == JOptionPane.CANCEL_OPTION)
					{
					    result = CANCEL;
					} break;
				case ERROR:
					ret = JOptionPane.showConfirmDialog(contentPane, buildMessage(msg), title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
					if (ret == JOptionPane.YES_OPTION)
					{
					    result = OK;
					}
					break;
			}
		}
		else
		{
			// The stored location is applied after the window becomes visible and then cleared, so
			// it takes effect only once.
			dialog.setVisible(true);

			if (point != null)
			{
				dialog.setLocation(point);
				point = null;
			}
		}
	}

	private int result = NONE;

	public int getResult()
	{
		// Modal choices come from result; modeless ones come from the MessageDialog.
		return modal ? result : dialog.getResult();
	}

	public JDialog getThisDialog()
	{
		return dialog.getThisDialog();
	}

	public Dimension getSize()
	{
		return dialog.getSize();
	}

	// サイズの変更は受け付けない
	public void setSize(Dimension d)
	{
	}

	private Point point = null;

	public Point getLocation()
	{
		return dialog.getLocation();
	}

	public void setLocation(Point p)
	{
		dialog.setLocation(p);
		point = p;
	}

	/*
	 * 引数処理部
	 */

	/**<br>
	 * 渡されたメッセージから整形したメッセージの獲得<br>
	 * <br>
	 * @param msg メッセージテキスト<br>
	 * @param fm フォントメトリック<br>
	 * @param check 一行分の幅<br>
	 * @return 分割した行のリスト<br>
	 */
	private List separateMessage(String msg, FontMetrics fm, int check)
	{
		String buf;
		List list = new ArrayList();
		int start;
		int end;

		if (msg.length() > 0)
		{
			BreakIterator bi = BreakIterator.getCharacterInstance();
			bi.setText(msg);
			start = bi.first();
			end = bi.next();
			// Grows the candidate line one character boundary at a time, measuring its pixel
			// width; on overflow the line ends one boundary earlier.
			while (end != BreakIterator.DONE)
			{
				buf = msg.substring(start, end);
				if (fm.stringWidth(buf) > check)
				{
					end = bi.previous();
					buf = msg.substring(start, end);
					list.add(buf);
					start = end;
					end = bi.next();
				}
				end = bi.next();
			}
			// Whatever text remains after the last break becomes the final line.
			end = bi.last();
			if (end != start)
			{
				buf = msg.substring(start, end);
				list.add(buf);
			}
			return list;
		}
		return list;
	}

	/**<br>
	 * メッセージの整形<br>
	 * <br>
	 * @param msg 生のメッセージ<br>
	 * @return 整形済みのメッセージ<br>
	 */
	private Object[] buildMessage(String msg)
	{
		String[] ret = null;
		// 画面幅の半分を一行の上限とする
		int check = scrn.width / 2;
		// メッセージ幅との比較
		int width = fm.stringWidth(msg) + 20;
		// For example, with a check of 960, a 950-pixel message measures 970 and is split, while a
		// 900-pixel message measures 920 and stays one element.
		if (width >= check)
		{
			// 正規化（改行文字で区切る）
			String buf;
			ArrayList src = new ArrayList();
			ArrayList dst = new ArrayList();
			// Explicit newlines split the text first; each piece is then wrapped by width.
			AtkkMisc.separate(msg, "\n", src, true);
			// 正規化したメッセージで回る
			Iterator it = src.iterator();
			while (it.hasNext())
			{
				buf = (String)it.next();
				dst.addAll(separateMessage(buf, fm, check));
			}
			ret = new String[dst.size()];
			dst.toArray(ret);
			return ret;
		}
		else
		{
			ret = new String[1];
			ret[0] = msg;
		}
		return ret;
	}
}
