/*
 * Shows a list of job or task names, lets the user pick one and passes the choice to registered
 * listeners. The constructor sets the title from the type. It then calls build, which sorts the
 * names, pads the list with null rows to a fixed height, and places the list above an Apply
 * button. valueChanged keeps the blank padding rows unselectable. The Apply button is wired by
 * name to fireApplyTaskName, which sends a TaskNameActionEvent to each listener and then calls
 * closeAction to hide, dispose and drop every listener. Closing the window takes the same close
 * path but sends no event.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.cydelix.nms.sac.common.sort.ListSort;
import jp.co.cydelix.nms.sac.common.sort.SortInterface;

/**
 * <p>
 * Task備アプリ/メイン画面/タスク名一覧ダイアログクラス
 * </p>
 *
 */
class TaskNameDialog extends JDialog implements ListSelectionListener
    , TSInterface
    , SortInterface
{
  
  /** リソースバンドル */
  private static final ResourceBundle res
      = Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");
  
  /** リストデフォルト表示行数 */
  private static final int DEFAULT_VISIBLE_ROW_COUNT = 10;
  
  /** リスナーリスト */
  private EventListenerList configListenerList
      = new EventListenerList();
  
  /** タスク名リスト */
  private JList list = null;
  
  /** 適用ボタン */
  private JButton applyBtn = null;
  
  /** レイアウトコンポーネント */
  private GridBagLayout gb = new GridBagLayout();
  
  /** レイアウト制約 */
  private GridBagConstraints c = new GridBagConstraints();
  
  /** 処理要求フラグ */
  private int type = 0;
  

  /**
   * コンストラクタ
   * @param owner 親Frame画面
   * @param modal モーダル指定(true:有)
   * @param taskNameList タスク名リスト
   * @param type 表示種別(1:ジョブ、それ以外:タスク)
   */
  TaskNameDialog(final JDialog owner, final boolean modal,
      final List<String> taskNameList, final int type) {
    
    super(owner, modal);
    
    // type must be stored before build runs, because build reads it again to choose the border
    // title.
    this.type = type;
    
    // ダイアログタイトル表示(ジョブ/タスク)
    switch (this.type) {
    // Type 1 selects the job-name title; every other value, 0 included, shows the task-name title.
    case 1:
      this.setTitle(TaskNameDialog.res.getString("Title.JobNameList"));
      break;
      
    default:
      this.setTitle(TaskNameDialog.res.getString("Title.TaskNameList"));
      break;
    }
    
    // クローズ操作
    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    
    // クローズボタン押下時のアクションリスナー
    this.addWindowListener(new WindowAdapter() {
      
      /**
       * ウィンドウクローズ処理
       * @param e WindowEvent
       */
      public void windowClosing(final WindowEvent e) {
        // Routing the close box through closeAction also empties the listener list, so closing
        // without Apply sends no event and leaves no listener attached.
        TaskNameDialog.this.closeAction();
      }
    });
    
    // build must come before pack, since pack sizes the dialog from the components build adds; the
    // list's fixed visible row count sets its height.
    this.build(taskNameList);
    this.pack();
    
  }
  
  /**
   * showDialogメソッド
   * ダイアログ表示
   */
  void showDialog() {
    this.setVisible(true);
  }
  
  /**
   * closeActionメソッド
   * クローズ時の動作
   */
  void closeAction() {
    
    this.setVisible(false);
    
    // 画面破棄
    this.dispose();
    
    // リスナーリストの破棄
    Object[] listeners = this.configListenerList.getListenerList();
    // EventListenerList keeps class/listener pairs in one flat array, so the loop steps by two
    // from the last pair. It walks the array fetched before any removal, so each remove leaves
    // that array intact.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TaskNameActionListener.class) {
        TaskNameActionListener l
            = (TaskNameActionListener) listeners[i + 1];
        this.configListenerList.remove(TaskNameActionListener.class, l);
      }
    }
  }
  
  /**
   * ダイアログ構築
   */
  private void build(List<String> taskNameList) {
    
    // タスク名ソート
    if (taskNameList == null) {
      // A null input becomes an empty list, which the padding loop below fills with ten null rows.
      taskNameList = new ArrayList<String>();
    } else {
      // The sorted result replaces the parameter, and padding is appended to it, so null rows
      // always follow the real names.
      taskNameList = ListSort.sort(taskNameList, 1);
    }

    
    // 表示行数の差分、ダミーオブジェクトを追加する。
    // リスト表示の枠が拡大/縮小しないようにする。
    int want = DEFAULT_VISIBLE_ROW_COUNT - taskNameList.size();
    // For example, 3 names give want = 7, so 7 nulls are appended and the list holds 10 entries;
    // 12 names give -2 and nothing is added.
    for (int i = 0; i < want; i++) {
      taskNameList.add(null);
    }
    
    // タスク名リスト構築
    this.list = new JList(taskNameList.toArray());
    this.list.setVisibleRowCount(DEFAULT_VISIBLE_ROW_COUNT);
    this.list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    
    // The listener relies on null rows sitting after all names, so clearing from a null row to the
    // end of the model touches only padding.
    this.list.addListSelectionListener(this);
    
    JScrollPane scroll = new JScrollPane(this.list);
    
    // ボーダー設定(ジョブ/タスク表示対応)
    switch (this.type) {
    case 1:
      scroll.setBorder(new TitledBorder(
          TaskNameDialog.res.getString("Title.JobNameList")));
      break;
      
    default:
      scroll.setBorder(new TitledBorder(
          TaskNameDialog.res.getString("Title.TaskNameList")));
      break;
    }
    
    final Container cont = this.getContentPane();
    cont.setLayout(gb);
    
    this.c.gridx = 0;
    this.c.gridy = 0;
    this.c.gridwidth = 1;
    this.c.gridheight = 1;
    this.c.weightx = 1.0;
    this.c.weighty = 1.0;
    this.c.anchor = GridBagConstraints.CENTER;
    this.c.fill = GridBagConstraints.BOTH;
    this.c.insets = new Insets(8, 12, 0, 12);
    
    // The same constraints object is reused for the button; GridBagLayout.setConstraints stores a
    // copy, so later changes to c do not affect the scroll pane.
    this.gb.setConstraints(scroll, this.c);
    
    cont.add(scroll);
    
    // 適用ボタン設定
    this.applyBtn = new JButton(
        TaskNameDialog.res.getString("Btn.Apply"));
    this.applyBtn.setSelected(false);
    
    final ReflectiveAction action = ReflectiveAction.getInstance();
    this.applyBtn.addActionListener(action);
    // The pair names this dialog and the method as a string, so renaming fireApplyTaskName must be
    // matched here.
    Object[] params = {this, "fireApplyTaskName"};
    action.put(this.applyBtn, params);

    this.c.gridx = 0;
    this.c.gridy = 1;
    this.c.gridwidth = 1;
    this.c.gridheight = 1;
    // Zero weights and no fill keep the button at its preferred size below the list, while the
    // list takes all the extra space.
    this.c.weightx = 0.0;
    this.c.weighty = 0.0;
    this.c.anchor = GridBagConstraints.CENTER;
    this.c.fill = GridBagConstraints.NONE;
    this.c.insets = new Insets(6, 0, 12, 0);
    
    this.gb.setConstraints(this.applyBtn, this.c);
    
    cont.add(this.applyBtn);
    
  }
  
  /**
   * 適用ボタン押下時の処理
   */
  public void fireApplyTaskName() {
    
    // 選択されているタスク名を取得する。
    final String taskName = (String) TaskNameDialog.this.list.getSelectedValue();
    
    // TaskNameActionEventを発行する。
    final TaskNameActionEvent event
        = new TaskNameActionEvent(
            TaskNameDialog.this.applyBtn, taskName);
    
    // Listeners are called last-registered first. With nothing selected, taskName is null and the
    // event is still sent.
    Object[] listeners = TaskNameDialog.this.configListenerList.getListenerList();
    
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TaskNameActionListener.class) {
        ((TaskNameActionListener) listeners[i + 1])
            .applySelectedTaskName(event);
      }
    }
    
    // Closing must come after notification, because closeAction empties the listener list.
    this.closeAction();
    
  }

  /* (非 Javadoc)
   * @see javax.swing.event.ListSelectionListener
   * #valueChanged(javax.swing.event.ListSelectionEvent)
   */
  @Override
  public void valueChanged(final ListSelectionEvent e) {
    
    // 選択状態確認処理
    // タスク名が未設定の場合、未選択にする。
    Object value = this.list.getSelectedValue();
    // A null value means the first selected row is padding; for example, with 3 names, clicking
    // row 5 clears rows 5 through 9.
    if (value == null) {
      
      // 選択行取得処理
      int row = this.list.getSelectedIndex();
      if (row != -1) {
        
        ListModel model = this.list.getModel();
        
        // 未設定(null)行選択時、選択行クリア処理
        this.list.removeSelectionInterval(row, (model.getSize() - 1));
      }
    }
    
  }

  /**
   * アプリオブジェクトにTaskNameActionListenerを追加する。
   * @param listener TaskNameActionListnerオブジェクト
   */
  void addTaskNameActionListener(TaskNameActionListener listener) {
    // Listeners stay registered only until closeAction runs, after Apply or a window close.
    this.configListenerList.add(TaskNameActionListener.class, listener);
  }

  /**
   * アプリオブジェクトからTaskNameActionListnerを削除する。
   * @param listener TaskNameActionListenerオブジェクト
   */
  void removeTaskNameActionListener(TaskNameActionListener listener) {
    this.configListenerList.remove(TaskNameActionListener.class, listener);
  }

}
