/*
 * Wraps one JDialog that every constructor creates with the application frame as its owner, and
 * forwards most Window, Container and Component calls to it so callers can use the wrapper much
 * like a dialog. At construction the wrapper registers itself as the dialog's WindowListener, so a
 * title-bar close disposes the dialog and the resulting closed event hides it. A result code
 * starts at IDUNKNOWN and is changed by doOK, doCancel or setDoCode. doModal shows a modal dialog,
 * which blocks until it is hidden, and then returns that code. The first show centers the dialog
 * over the window resolved from the constructor's parent argument.
 */
package jp.co.cydelix.common;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/***********************************************************************<br>
 * JDialogラップクラス<br>
 ***********************************************************************/
public class AtkkDialog implements WindowListener
{
	/**
	 * Result codes returned by doModal. IDUNKNOWN is also doCode's starting value, so it is what a
	 * modeless dialog reports, and what a modal one reports if its code was never set.
	 */
	public static final int IDUNKNOWN = -1;
	public static final int IDOK = 0;
	public static final int IDCANCEL = 1;

	/**
	 * Cleared by the first show so that centering over the parent happens once; later shows keep
	 * wherever the dialog was moved.
	 */
	private boolean isFirst = true;
	/**
	 * Assigned only in the constructor; every delegating method below dereferences it.
	 */
	private transient JDialog dialog = null;
	private transient JPanel contentPane = null;
	/**
	 * Used only to choose the window to center over; it may be a Window, an AtkkDialog or anything
	 * else, and it never becomes the JDialog's owner.
	 */
	private transient Object parent = null;

	public AtkkDialog()
	{
		this("", false, null);
	}

	public AtkkDialog(Object parent)
	{
		this("", false, parent);
	}

	public AtkkDialog(boolean modal)
	{
		this("", modal, null);
	}

	public AtkkDialog(boolean modal, Object parent)
	{
		this("", modal, parent);
	}

	public AtkkDialog(String title)
	{
		this(title, false, null);
	}

	public AtkkDialog(String title, Object parent)
	{
		this(title, false, parent);
	}

	public AtkkDialog(String title, boolean modal)
	{
		this(title, modal, null);
	}

	/**
	 * Every other constructor funnels here, defaulting to an empty title, non-modal, and a null
	 * parent. The JDialog is owned by the application frame whatever parent is passed, and the
	 * wrapper listens to its window events so the close handling below applies.
	 */
	public AtkkDialog(String title, boolean modal, Object parent)
	{
		//親ウインドウを指定
		this.parent = parent;
		//ダイアログボックスの作成
		dialog = new JDialog(AtkkApplication.getFrame(),
				title, modal);
		// The cast assumes the freshly created dialog still has its default content pane, a
		// JPanel; any other type would throw ClassCastException here.
		contentPane = (JPanel)dialog.getContentPane();
		//WindowEventの取り込み
		dialog.addWindowListener(this);
	}

	public JDialog getThisDialog()
	{
		return dialog;
	}

	/**
	 * Read by doModal. Neither show nor doModal resets it, so a second doModal returns the last
	 * code set unless a handler sets a new one.
	 */
	private transient int doCode = -1;

	/**
	 * Same values as the java.awt.Component alignment constants, offered on the wrapper because it
	 * does not extend Component.
	 */
	public static final float TOP_ALIGNMENT = 0.0f;
	public static final float CENTER_ALIGNMENT = 0.5f;
	public static final float BOTTOM_ALIGNMENT = 1.0f;
	public static final float LEFT_ALIGNMENT = 0.0f;
	public static final float RIGHT_ALIGNMENT = 1.0f;

	/**
	 * The synchronized methods lock this wrapper, not the dialog or its tree lock; getDoCode reads
	 * without the lock.
	 */
	public synchronized void setDoCode(int code)
	{
		doCode = code;
	}

	public int getDoCode()
	{
		return doCode;
	}

	/*******************************************************************<br>
	 * ＯＫが押された場合にコールされる
	 *******************************************************************/
	public synchronized void doOK()
	{
		doCode = AtkkDialog.IDOK;
	}

	/*******************************************************************<br>
	 * Canselが押された場合にコールされる
	 *******************************************************************/
	public synchronized void doCancel()
	{
		doCode = AtkkDialog.IDCANCEL;
	}

	/*******************************************************************<br>
	 * モーダルダイアログ表示<br>
	 * <DL>
	 * <DT>return</DT>
	 * <DD>AtkkDialog.IDOK:			doOK()された<BR>
	 * AtkkDialog.IDCANCEL:	doCancel()された<BR>
	 * AtkkDialog.IDUNKNOWN:	モードレスダイアログ</DD>
	 * </DL>
	 *******************************************************************/
	public int doModal()
	{
		// For a modal dialog, show blocks until the dialog is hidden or disposed, so the code
		// returned is the one set while it was open. A modeless dialog returns at once with the
		// current code, which is IDUNKNOWN unless something has set it.
		if (isModal())
		{
			show();
		}
		return doCode;
	}

	/**
	 * A Window parent is used directly and an AtkkDialog parent contributes its JDialog. A null
	 * parent, or one of any other type, falls back to the application frame; for example, a JPanel
	 * passed as parent yields the frame, not the panel's window.
	 */
	protected Window getParentWindow()
	{
		Window parent = null;
		if (this.parent != null)
		{
			if (this.parent instanceof Window)
			{
				parent = (Window)this.parent;
			}
			else
				if (this.parent instanceof AtkkDialog)
				{
					parent = ((AtkkDialog)this.parent).getThisDialog();
				}
		}
		if (parent == null)
		{
			parent = AtkkApplication.getFrame();
		}
		return parent;
	}

	public void moveCenter()
	{
		AtkkApplication.moveCenter(dialog, getParentWindow());
	}

	public void show()
	{
		// Centering must come before dialog.show, because for a modal dialog that call does not
		// return until the dialog closes.
		if (isFirst)
		{
			isFirst = false;
			moveCenter();
		}
		// JDialog.show is the older form of setVisible(true) and, on a modal dialog, blocks the
		// caller.
		dialog.show();
	}

	/**
	 * Only hides the dialog; it keeps its native resources and can be shown again.
	 */
	public void hide()
	{
		dialog.setVisible(false);
	}

	public void show(boolean flag)
	{
		if (flag)
		{
			show();
		}
		else
		{
			hide();
		}
	}

	/**
	 * Routes through show(boolean) so setVisible(true) also gets first-time centering.
	 */
	public void setVisible(boolean flag)
	{
		show(flag);
	}

	public JButton getDefaultButton()
	{
		return dialog.getRootPane().getDefaultButton();
	}

	/**
	 * The root pane's default button is activated by Enter while the dialog has focus; passing
	 * null clears it.
	 */
	public void setDefaultButton(JButton button)
	{
		dialog.getRootPane().setDefaultButton(button);
	}

	public void setTextAndMnemonic(AbstractButton button, String text)
	{
		AtkkMnemonic.setTextAndMnemonic(button, text);
	}

	public void windowOpened(WindowEvent e)
	{
	}
	/**
	 * A title-bar close disposes the dialog, whatever close operation is set. Disposal fires
	 * windowClosed, and a blocked doModal then returns whatever doCode holds.
	 */
	public void windowClosing(WindowEvent e)
	{
		dispose();
	}
	/**
	 * Runs once the dialog has been disposed, whether through windowClosing or a direct dispose
	 * call.
	 */
	public void windowClosed(WindowEvent e)
	{
		hide();
	}
	public void windowIconified(WindowEvent e)
	{
	}
	public void windowDeiconified(WindowEvent e)
	{
	}
	public void windowActivated(WindowEvent e)
	{
	}
	public void windowDeactivated(WindowEvent e)
	{
	}

	////////////////////////////////////////////////////////////////
	// setDefaultCloseOperation への opration の受け渡しオプション
	//
	public void setDefaultCloseOperation(int operation)
	{
		// Swing applies this operation in addition to windowClosing, which disposes the dialog in
		// every case.
		dialog.setDefaultCloseOperation(operation);
	}

	public int getDefaultCloseOperation()
	{
		return dialog.getDefaultCloseOperation();
	}

	//////////////////////////////////////////////////////////////
	// JDialog のメソッド
	//////////////////////////////////////////////////////////////

	public void setJMenuBar(JMenuBar m)
	{
		dialog.setJMenuBar(m);
	}

	public JMenuBar getJMenuBar()
	{
		return dialog.getJMenuBar();
	}

	public JRootPane getRootPane()
	{
		return dialog.getRootPane();
	}

	public Container getContentPane()
	{
		return dialog.getContentPane();
	}

	public void setContentPane(Container contentPane)
	{
		// getContentPane, add and setLayout always refer to the dialog's current content pane.
		dialog.setContentPane(contentPane);
	}

	public JLayeredPane getLayeredPane()
	{
		return dialog.getLayeredPane();
	}

	public void setLayeredPane(JLayeredPane layeredPane)
	{
		dialog.setLayeredPane(layeredPane);
	}

	public Component getGlassPane()
	{
		return dialog.getGlassPane();
	}

	public void setGlassPane(Component glassPane)
	{
		dialog.setGlassPane(glassPane);
	}


	public void setLocationRelativeTo(Component c)
	{
		dialog.setLocationRelativeTo(c);
	}

	public AccessibleContext getAccessibleContext()
	{
		return dialog.getAccessibleContext();
	}

	/**
	 * Creates the native peer, making the dialog displayable before it is shown.
	 */
	public void addNotify()
	{
		dialog.addNotify();
	}

	/**
	 * Read live from the JDialog, so calling setModal before doModal decides whether doModal
	 * blocks.
	 */
	public boolean isModal()
	{
		return dialog.isModal();
	}

	public void setModal(boolean modal)
	{
		dialog.setModal(modal);
	}

	public String getTitle()
	{
		return dialog.getTitle();
	}

	public synchronized void setTitle(String title)
	{
		dialog.setTitle(title);
	}

	public boolean isResizable()
	{
		return dialog.isResizable();
	}

	public synchronized void setResizable(boolean resizable)
	{
		dialog.setResizable(resizable);
	}

	//////////////////////////////////////////////////////////////
	// Window のメソッド
	//////////////////////////////////////////////////////////////

	public void pack()
	{
		dialog.pack();
	}

	public void dispose()
	{
		dialog.dispose();
	}

	public void toFront()
	{
		dialog.toFront();
	}

	public void toBack()
	{
		dialog.toBack();
	}

	public Toolkit getToolkit()
	{
		return dialog.getToolkit();
	}

	public final String getWarningString()
	{
		return dialog.getWarningString();
	}

	public Locale getLocale()
	{
		return dialog.getLocale();
	}

	/**
	 * Listeners added here receive events alongside the wrapper itself, which the constructor
	 * registered.
	 */
	public synchronized void addWindowListener(WindowListener l)
	{
		dialog.addWindowListener(l);
	}

	public synchronized void removeWindowListener(WindowListener l)
	{
		dialog.removeWindowListener(l);
	}

	public Component getFocusOwner()
	{
		return dialog.getFocusOwner();
	}

	//////////////////////////////////////////////////////////////
	// Container のメソッド
	//////////////////////////////////////////////////////////////

	public boolean isShowing()
	{
		return dialog.isShowing();
	}

	/**
	 * Counts the JDialog's own children, which in Swing is its root pane, not the components
	 * placed in the content pane through add.
	 */
	public int getComponentCount()
	{
		return dialog.getComponentCount();
	}

	public Component getComponent(int n)
	{
		return dialog.getComponent(n);
	}

	public Component[] getComponents()
	{
		return dialog.getComponents();
	}

	public Insets getInsets()
	{
		return dialog.getInsets();
	}

	/**
	 * All add overloads go to the current content pane, not to the JDialog itself.
	 */
	public Component add(Component comp)
	{
		return getContentPane().add(comp);
	}

	public Component add(String name, Component comp)
	{
		return getContentPane().add(name, comp);
	}

	public Component add(Component comp, int index)
	{
		return getContentPane().add(comp, index);
	}

	public void add(Component comp, Object constraints)
	{
		getContentPane().add(comp, constraints);
	}

	public void add(Component comp, Object constraints, int index)
	{
		getContentPane().add(comp, constraints, index);
	}

	/**
	 * The index counts the JDialog's own children, unlike add(Component, int), whose index counts
	 * the content pane's children.
	 */
	public void remove(int index)
	{
		dialog.remove(index);
	}

	/**
	 * JDialog forwards removal of any component other than its root pane to the content pane, so
	 * this undoes add.
	 */
	public void remove(Component comp)
	{
		dialog.remove(comp);
	}

	public void removeAll()
	{
		getContentPane().removeAll();
	}

	/**
	 * Reads the JDialog's own layout manager, so it does not return the manager passed to
	 * setLayout, which is set on the content pane.
	 */
	public LayoutManager getLayout()
	{
		return dialog.getLayout();
	}

	public void setLayout(LayoutManager mgr)
	{
		getContentPane().setLayout(mgr);
	}

	public void doLayout()
	{
		dialog.doLayout();
	}

	public void invalidate()
	{
		dialog.invalidate();
	}

	public void validate()
	{
		dialog.validate();
	}

	public Dimension getPreferredSize()
	{
		return dialog.getPreferredSize();
	}

	public Dimension getMinimumSize()
	{
		return dialog.getMinimumSize();
	}

	public Dimension getMaximumSize()
	{
		return dialog.getMaximumSize();
	}

	public float getAlignmentX()
	{
		return dialog.getAlignmentX();
	}

	public float getAlignmentY()
	{
		return dialog.getAlignmentY();
	}

	public void paint(Graphics g)
	{
		dialog.paint(g);
	}

	public void print(Graphics g)
	{
		dialog.print(g);
	}

	public void paintComponents(Graphics g)
	{
		dialog.paintComponents(g);
	}

	public void printComponents(Graphics g)
	{
		dialog.printComponents(g);
	}

	public void addContainerListener(ContainerListener l)
	{
		dialog.addContainerListener(l);
	}

	public void removeContainerListener(ContainerListener l)
	{
		dialog.removeContainerListener(l);
	}

	public Component getComponentAt(int x, int y)
	{
		return dialog.getComponentAt(x, y);
	}

	public Component getComponentAt(Point p)
	{
		return dialog.getComponentAt(p);
	}

	//////////////////////////////////////////////////////////////
	// Component のメソッド
	//////////////////////////////////////////////////////////////
	public void removeNotify()
	{
		dialog.removeNotify();
	}

	public boolean isAncestorOf(Component c)
	{
		return dialog.isAncestorOf(c);
	}

	public void list(PrintStream out, int indent)
	{
		dialog.list(out, indent);
	}

	public void list(PrintWriter out, int indent)
	{
		dialog.list(out, indent);
	}

	public String getName()
	{
		return dialog.getName();
	}

	public void setName(String name)
	{
		dialog.setName(name);
	}

	public Container getParent()
	{
		return dialog.getParent();
	}

	public final Object getTreeLock()
	{
		return dialog.getTreeLock();
	}

	public boolean isValid()
	{
		return dialog.isValid();
	}

	public boolean isVisible()
	{
		return dialog.isVisible();
	}

	public boolean isEnabled()
	{
		return dialog.isEnabled();
	}

	public void setEnabled(boolean flag)
	{
		dialog.setEnabled(flag);
	}

	public Color getForeground()
	{
		return dialog.getForeground();
	}

	public void setForeground(Color c)
	{
		dialog.setForeground(c);
	}

	public Color getBackground()
	{
		return dialog.getBackground();
	}

	public void setBackground(Color c)
	{
		dialog.setBackground(c);
	}

	public Font getFont()
	{
		return dialog.getFont();
	}

	public synchronized void setFont(Font f)
	{
		dialog.setFont(f);
	}

	public void setLocale(Locale l)
	{
		dialog.setLocale(l);
	}

	public ColorModel getColorModel()
	{
		return dialog.getColorModel();
	}

	public Point getLocation()
	{
		return dialog.getLocation();
	}

	public Point getLocationOnScreen()
	{
		return dialog.getLocationOnScreen();
	}

	public void setLocation(int x, int y)
	{
		dialog.setLocation(x, y);
	}

	public void setLocation(Point p)
	{
		dialog.setLocation(p);
	}

	public Dimension getSize()
	{
		return dialog.getSize();
	}

	public void setSize(int width, int height)
	{
		dialog.setSize(width, height);
	}

	public void setSize(Dimension d)
	{
		dialog.setSize(d);
	}

	public Rectangle getBounds()
	{
		return dialog.getBounds();
	}

	public void setBounds(int x, int y, int width, int height)
	{
		dialog.setBounds(x, y, width, height);
	}

	public void setBounds(Rectangle r)
	{
		dialog.setBounds(r);
	}

	public Graphics getGraphics()
	{
		return dialog.getGraphics();
	}

	public FontMetrics getFontMetrics(Font font)
	{
		return dialog.getFontMetrics(font);
	}

	public synchronized void setCursor(Cursor cursor)
	{
		dialog.setCursor(cursor);
	}

	public Cursor getCursor()
	{
		return dialog.getCursor();
	}

	public void update(Graphics g)
	{
		dialog.update(g);
	}

	public void paintAll(Graphics g)
	{
		dialog.paintAll(g);
	}

	public void repaint()
	{
		dialog.repaint();
	}

	public void repaint(long tm)
	{
		dialog.repaint(tm);
	}

	public void repaint(int x, int y, int width, int height)
	{
		dialog.repaint(x, y, width, height);
	}

	public void repaint(long tm, int x, int y, int width, int height)
	{
		dialog.repaint(tm, x, y, width, height);
	}

	public void printAll(Graphics g)
	{
		dialog.printAll(g);
	}

	public boolean imageUpdate(
			Image img,
			int infoflags,
			int x,
			int y,
			int w,
			int h)
	{
		return dialog.imageUpdate(img, infoflags, x, y, w, h);
	}

	public Image createImage(ImageProducer producer)
	{
		return dialog.createImage(producer);
	}


	public Image createImage(int width, int height)
	{
		return dialog.createImage(width, height);
	}

	public boolean prepareImage(Image image, ImageObserver observer)
	{
		return dialog.prepareImage(image, observer);
	}

	public boolean prepareImage(
			Image image,
			int width,
			int height,
			ImageObserver observer)
	{
		return dialog.prepareImage(image, width, height, observer);
	}

	public int checkImage(Image image, ImageObserver observer)
	{
		return dialog.checkImage(image, observer);
	}

	public int checkImage(
			Image image,
			int width,
			int height,
			ImageObserver observer)
	{
		return dialog.checkImage(image, width, height, observer);
	}

	public boolean contains(int x, int y)
	{
		return dialog.contains(x, y);
	}

	public boolean contains(Point p)
	{
		return dialog.contains(p);
	}

	/**
	 * Feeds the event straight into the JDialog's event processing, so listeners registered
	 * through the wrapper see it.
	 */
	public final void dispatchEvent(AWTEvent e)
	{
		dialog.dispatchEvent(e);
	}

	public synchronized void addComponentListener(ComponentListener l)
	{
		dialog.addComponentListener(l);
	}

	public synchronized void removeComponentListener(ComponentListener l)
	{
		dialog.removeComponentListener(l);
	}

	public synchronized void addFocusListener(FocusListener l)
	{
		dialog.addFocusListener(l);
	}

	public synchronized void removeFocusListener(FocusListener l)
	{
		dialog.removeFocusListener(l);
	}

	public synchronized void addKeyListener(KeyListener l)
	{
		dialog.addKeyListener(l);
	}

	public synchronized void removeKeyListener(KeyListener l)
	{
		dialog.removeKeyListener(l);
	}

	public synchronized void addMouseListener(MouseListener l)
	{
		dialog.addMouseListener(l);
	}

	public synchronized void removeMouseListener(MouseListener l)
	{
		dialog.removeMouseListener(l);
	}

	public synchronized void addMouseMotionListener(MouseMotionListener l)
	{
		dialog.addMouseMotionListener(l);
	}

	public synchronized void removeMouseMotionListener(MouseMotionListener l)
	{
		dialog.removeMouseMotionListener(l);
	}

	public boolean isFocusable()
	{
		return dialog.isFocusable();
	}

	public void requestFocus()
	{
		dialog.requestFocus();
	}

	public void transferFocus()
	{
		dialog.transferFocus();
	}

	public synchronized void add(PopupMenu popup)
	{
		dialog.add(popup);
	}

	public synchronized void remove(MenuComponent popup)
	{
		dialog.remove(popup);
	}

	//////////////////////////////////////////////////////////////
	// Object のメソッド
	//////////////////////////////////////////////////////////////
	public String toString()
	{
		// Describes the JDialog, not the wrapper.
		return dialog.toString();
	}

	public void list()
	{
		dialog.list();
	}

	public void list(PrintStream out)
	{
		dialog.list(out);
	}

	public void list(PrintWriter out)
	{
		dialog.list(out);
	}
}
