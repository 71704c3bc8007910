/*
 * A header cell panel that shows the column name in the centre and at most one arrow button on the
 * east side, chosen by sort_order. createGUI builds the label and both buttons once. After that,
 * init, updateArrow and deleteArrow only swap which children are added. updateArrow flips between
 * the up and down arrows and records the new order, while deleteArrow leaves only the label and
 * keeps sort_order as it was.
 */
package jp.co.cydelix.nms.atkksorttable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
   ソート時に表示されるダウンアロー、アップアローをGUI化
   したものです。動作時には、引数つきのコンストラクタでカラム名とソートの
   優先順位を指定するとともに、GUIオブジェクトを生成し、ソート動作ごにはそのオブ
   ジェクトをソート順にそった矢印に入れ替えます。GUIの生成はコンストラクタ内で行い、
   ソートステイタスの設定取得、現在の優先順位情報の設定・取得などを行います。<p>
   アップダウンついているアローレイヤーです。
*/
public class ArrowHeader extends JPanel implements SortTableConstants{
    /** 表カラムヘッダーの名前を表示するラベル */
    private JLabel label = new JLabel();
    /** ↑を表す画像ファイル */
    private ImageIcon upIcon = null;
    /** ↓を表す画像ファイル */
    private ImageIcon downIcon = null;
    /** 昇順にソートする際に使用するボタン */
    private JButton upbutton = null;
    /** 降順にソートする際に使用するボタン */
    private JButton downbutton = null;
    /** 優先順位 0<-矢印なし 1<-UpArrow -1<-DownArrow*/
    private int sort_order = UP_ORDER;

	/**
	 * The image paths are looked up under this base name, so Res or Res_ja is picked according to
	 * the default locale.
	 */
	private static ResourceBundle res =
               ResourceBundle.getBundle(
            "jp.co.cydelix.nms.atkksorttable.Res");

    /**
       引数付きのコンストラクタです。ここで表カラムヘッダーの名前をつけます。
       @param s カラムヘッダーの名前。
       @param initOrder 優先順位
     */
    public ArrowHeader(String s, int initOrder) {
	createGUI(s, initOrder);
    }

    /**
       ラベルのテキストをセットするメソッドです。
       @param s セットするテキスト文字列
     */
    public void setText(String s) {
	label.setText(s);
    }
	
    /**
       ラベルのテキストを取得メソッドです。
       @return ラベルに保持されている文字列
     */
    public String getText() {
	return label.getText();		
    }

    /**
       GUIを更新するメソッドです。ソートステイタスとあわせた矢印の情報を
       更新します。ソートモードは内部で自分自身で管理し、ヘッダインデックスは
       呼び出しもとから管理します。
     */
    public void updateArrow() {
	// Any order other than UP_ORDER, NO_ORDER included, shows the up arrow and becomes UP_ORDER;
	// repeated calls starting from NO_ORDER therefore go up, down, up.
	if (sort_order == UP_ORDER) {
	    removeAll();
	    add(label, BorderLayout.CENTER);
	    add(downbutton, BorderLayout.EAST);
	    setSortOrder(DOWN_ORDER);
	}
	else {
	    removeAll();
	    add(label, BorderLayout.CENTER);
	    add(upbutton, BorderLayout.EAST);
	    setSortOrder(UP_ORDER);
	}
    }

    /**
       ソートされていないカラムにあるヘッダーの
       状態を表現する際に用いるメソッドです。
       ソートされていないカラムはラベルのみになります。
     */
    public void deleteArrow() {

	// Hiding and then showing the panel makes Swing revalidate and repaint it after its children
	// change. sort_order is kept, so a later updateArrow continues from it.
	setVisible(false);

	removeAll();
	add(label, BorderLayout.CENTER);

	setVisible(true);
    }

    /**
       ヘッダーのソートオーダーの設定に用いられるメソッドです。
       @param i ソートオーダー
     */
	public synchronized void setSortOrder(int i) {
	sort_order = i;		
    }

   /**
       ヘッダーのソートオーダーを返します。
       @return ヘッダーのソートオーダー
     */
    public int getSortOrder() {
	return sort_order;
    }

	/**
	 * ヘッダーを初期化します。
	 * @param initOrder ソートの際の優先順位
	 */
    public void init(int initOrder) {

	removeAll();

	add(label, BorderLayout.CENTER);

	// Orders other than UP_ORDER and DOWN_ORDER show only the label, but they are still stored.
	if (initOrder == UP_ORDER) {
	    add(upbutton, BorderLayout.EAST);
	}
	else if (initOrder == DOWN_ORDER) {
	    add(downbutton, BorderLayout.EAST);
	}

	setSortOrder(initOrder);

    }

    /**
       GUIの生成メソッド。
       @param s カラムヘッダーの名前
       @param initOrder 優先順位
     */
    private void createGUI(String s, int initOrder) {

	setLayout(new BorderLayout());

	label.setText(s);
	label.setHorizontalAlignment(SwingConstants.CENTER);
	add(label, BorderLayout.CENTER);

	// The bundle value is an absolute classpath path resolved through this class, and getImageIcon
	// turns it into an icon.
	ImageIcon upimg =
	    getImageIcon(getClass().getResource(res.getString("Image.Ascend")));

		int width = upimg.getIconWidth();
		int height = upimg.getIconHeight();

		upbutton = new JButton(upimg);
		upbutton.setSize(new Dimension(width, height));
		// An empty border and no content fill leave only the arrow image visible on the button.
		upbutton.setBorder(new EmptyBorder(0, 0, 0, 0));
		upbutton.setContentAreaFilled(false);

		ImageIcon downimg =
	    getImageIcon(getClass().getResource(res.getString("Image.Descend")));

		int downWidth = downimg.getIconWidth();
		int downHeight = downimg.getIconHeight();

		downbutton = new JButton(downimg);
		downbutton.setSize(new Dimension(downWidth, downHeight));
		downbutton.setBorder(new EmptyBorder(0, 0, 0, 0));
		downbutton.setContentAreaFilled(false);

		// sort_order is set directly here; with NO_ORDER neither button is added, so the header
		// starts as a plain label.
		sort_order = initOrder;

		if (initOrder == UP_ORDER) {

			add(upbutton, BorderLayout.EAST);

		}
		else if(initOrder == DOWN_ORDER) {
			
			add(downbutton, BorderLayout.EAST);
			
		}

    }

    /**
       L&F変更に対応したUIの更新を行います。
     */
    @Override
    public void updateUI() {

		super.updateUI();

		// テーブルヘッダー用と同じUIを使うように設定
		LookAndFeel.installColorsAndFont(this,
			"TableHeader.background",
			"TableHeader.foreground",
			"TableHeader.font");
		LookAndFeel.installBorder(this,
			"TableHeader.cellBorder");
    }

    /**
       画像ファイル呼び出し用メソッド
       @param url 画像ファイルのURL。
       @return 読み込まれた画像ファイル。
     */
    private static ImageIcon getImageIcon(URL url) {
	ImageIcon icon = null;

	if(url != null) {
		icon = new ImageIcon(url);

		// ImageIcon waits for loading through a MediaTracker, so any status other than COMPLETE
		// means the image failed and null is returned, as it is for a null URL.
		if(icon != null && icon.getImageLoadStatus() !=
                   MediaTracker.COMPLETE) {
			icon = null;
		}
	}
	return icon;
    }
}
