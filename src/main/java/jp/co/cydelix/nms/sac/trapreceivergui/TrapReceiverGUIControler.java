/*
 * Runs the trap receiver settings dialog. It loads a TrapReceiverConfig through TRXMLAccess and a
 * community-name-to-IP map from DBAccessManager, and shows the config's forwarding rows in an
 * editable JTable. Button events from both the main dialog and the community-name sub dialog go
 * through one DialogActionListener switch. Cell editors report clicks and edit ends, which set the
 * last clicked row and column and an in-edit flag that the OK path reads. OK checks the port and
 * duplicate IPs, pushes the map to the database, copies table rows into the config and writes it
 * back. Cancel and window close cancel the config, and each closing path ends in close().
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.cydelix.nms.sac.common.TransmitIpConfig;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.xmlaccess.TRXMLAccess;

public class TrapReceiverGUIControler implements TrapReceiverGuiConstants {
  
  private TrapReceiverConfig					config				= null;
  private TrapReceiverDialog				dialog				= null;
  private JTable									table					= null;
  private TrapReceiverTableModel		model					= null;
  private TextFieldEditor					editor				= null;
  private IntegerEditor						intEditor			= null;
  /**
   * Row and column of the last clicked cell, set only by CellClickListener; both the OK path and
   * EditFinishListener act on this cell rather than on the cell an event came from.
   */
  private int											row						= 0;
  private int											column				= 0;
  
  /**
   * Community name to IP address; updateCommunityName puts (name, ip), and setIpCommunityNameTable
   * sends each pair to the database on OK.
   */
  private Map											ipComMap			= null;
  private IpCommunityNameDialog		ipComDialog		= null;
  private JTable									ipComTable 		= null;
  private IpComTableModel					ipComModel		= null;
  
  /**
   * One instance serves the main dialog and every community-name sub dialog, so its switch handles
   * the events of both.
   */
  private DialogActionListener		listener			= null;
  private ParentFrameEventListener parentListener = null;
  private DialogListener					dlgListener 	= null;
  private EditFinishListener			editFinishListener			= null;
  private CellClickListener				cellClickListener	= null;
  private IpComDialogListener			ipComDlgListener	= null;
  
  private TRXMLAccess							xmlAccess = null;
  
  private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.trapreceivergui.Res");
  
  /**
   * True from a cell click until that cell's editor stops or cancels, which tells OK that the
   * clicked cell's text may not be in the model yet.
   */
  private boolean bKeepOnEdit = false;
  private final int INVALID_TABLE_ROW	 = -1;
  private final int INVALID_STRING_LENGTH = 0;
  private final int IP_ADDRESS_LENGTH	 = 4;
  
  /**
   * Sub dialog size factors: width grows by 30%, height is kept.
   */
  private final double WIDTH_COMP = 1.3;
  private final double HEIGHT_COMP = 1.0;
  
  /**
   * Order matters: config and the map must be loaded before the model is built from config, and
   * the table with its editors must exist before TrapReceiverDialog receives it.
   */
  public TrapReceiverGUIControler(JFrame parent)	{
    
    readConfigXML();
    
    getIpCommunityNameTable();
    
    model = new TrapReceiverTableModel(config);
    
    table = new JTable(model);
    table.getTableHeader().setReorderingAllowed(false);
    editFinishListener = new EditFinishListener();
    cellClickListener = new CellClickListener();
    editor = new TextFieldEditor(new JTextField());
    editor.addCellEditorListener(editFinishListener);
    editor.addCellClickEventListener(cellClickListener);
    table.getColumnModel().getColumn(0).setCellEditor(editor);
    // The port cells in columns 2 and 4 share one IntegerEditor limited to 0 through 65535.
    intEditor = new IntegerEditor(0,65535);
    intEditor.addCellEditorListener(editFinishListener);
    intEditor.addCellClickEventListener(cellClickListener);
    table.getColumnModel().getColumn(2).setCellEditor(intEditor);
    table.getColumnModel().getColumn(4).setCellEditor(intEditor);
    
    dialog = new TrapReceiverDialog(parent, true, table, config);
    
    // Falls back to the bundle's unknown text when the local address can't be resolved; the
    // failure is only logged, so the dialog still opens.
    String localHost = bundle.getString("Msg.Unknown"); 
    try{
      localHost = InetAddress.getLocalHost().getHostAddress();
    }catch(UnknownHostException uhe){
      SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TRAP Function", bundle.getString("Msg.LocalHostFailed"));
    }catch(Exception e){
      SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TRAP Function", bundle.getString("Msg.TRSystemError"));
    }   
    dialog.setLocalIpAddress(localHost);
    dialog.setDialogTitle(null);
    listener = new DialogActionListener();
    dialog.addDialogActionEventListener(listener);
    dialog.moveCenter(parent);
    dlgListener = new DialogListener();
    dialog.addWindowListener(dlgListener);
    
  }
  
  /**
   * Only one parent listener is kept; a second call replaces the first.
   */
  public void addParentFrameEventListener(ParentFrameEventListener parentListener){
    this.parentListener = parentListener;
  }
  
  /**
   * Clears whatever listener is registered, whichever argument is passed.
   */
  public void removeParentFrameEventListener(ParentFrameEventListener parentListener){
    parentListener = null;
    this.parentListener = null;
  }
  
  /**
   * Does nothing once close() has cleared the dialog.
   */
  public void visible(){
    if(dialog != null){
      dialog.setVisible(true);
    }
  }
    
  /**
   * Drops every reference so the dialog, table and listeners can be collected. It reads dialog and
   * both editors, so it runs once per controller, after the dialog has been closed.
   */
  public void close(){
  	
  	dialog.removeDialogActionEventListener(listener);
  	dialog.removeWindowListener(dlgListener);
  	this.removeParentFrameEventListener(parentListener);
  	config = null;
  	dialog = null;
  	table = null;
  	model = null;
  	
  	editor.removeCellEditorListener(editFinishListener);
    editor.removeCellClickEventListener(cellClickListener);
    intEditor.removeCellEditorListener(editFinishListener);
    intEditor.removeCellClickEventListener(cellClickListener);
    editFinishListener = null;
    cellClickListener = null;
  	editor = null;
  	intEditor = null;
  	
  	ipComMap = null;
  	ipComDialog = null;
  	
  	listener = null;
  	dlgListener = null;
  	parentListener = null;
  }
  
  /**
   * ダイアログ関連
   * リスナークラス
   *
   */
  class DialogActionListener implements DialogEventListener {

    public void actionPerformed(DialogEvent e){
      int event = e.getEventType();
      switch(event){
        case DialogEvent.OK:
          if(!checkIpAddress(row, column)){
            showMessageDialog(bundle.getString("Msg.InvalidIpAddress"), dialog);
            model.setValueAt("", row, column);
            break;
          }
          
          // The port is range-checked before anything is saved; on failure the dialog stays open
          // with all edits kept.
          int port = dialog.getTrapReceivePort();
          if(!checkTrapReceivePort(port)){
              showMessageDialog(bundle.getString("Msg.InvalidPort"), dialog);
            break;
          }
          
          // A cell still in edit has not reached the model, so column 0's editor text is copied
          // in by hand and a port cell's editing is stopped, which keeps an out-of-range port in edit.
          if(bKeepOnEdit){
            Object val = null;
            if(column == IP_COLUMN){
                val = new String(((JTextField)editor.getComponent()).getText());
                model.setValueAt(val, row, column);
            }else if(table.isEditing() && !table.getCellEditor().stopCellEditing()){
                break;
            }
          }
            
          // Duplicate IPs in column 0 stop OK and leave the dialog open with the table as edited.
          if(isSameIpAddress(IP_COLUMN)){
            showMessageDialog(bundle.getString("Msg.SameIpAddress"), dialog);
            break;
          }
          
          // From here on every check has passed, and the order is port, database map, table to
          // config, config.update, then the XML write.
          config.setReceivePort(port);
            
          
          // Sends each community/IP pair to the database; a failed pair shows its message and the
          // remaining pairs are still sent.
          setIpCommunityNameTable();
          tableToConfig();
          
          config.update();
          writeConfigXML();
          
          // Detached before closing because close() then nulls config, which the window listener's
          // cancel path reads.
          dialog.removeWindowListener(dlgListener);
          dialog.close();
          
          fireParentFrameEventListener();
          
          close();
          
          break;
            
        // Cancel writes neither the database nor the XML; only config.cancel runs before the same
        // closing steps.
        case DialogEvent.CANCEL:
            config.cancel();
            
            dialog.removeWindowListener(dlgListener);
            dialog.close();
            
            fireParentFrameEventListener();
            
            close();
          break;
        // Each of the four bulk cases sets one Boolean column in every row; the port columns are
        // left as they are.
        case DialogEvent.TRAP_TRANSMIT_ALL:
            allCheckBox(TRAP_TRANSMIT_COLUMN,true);
          break;
            
        case DialogEvent.NOT_TRAP_TRANSMIT_ALL:
            allCheckBox(TRAP_TRANSMIT_COLUMN,false);
          break;
            
        case DialogEvent.SYSLOG_TRANSMIT_ALL:
            allCheckBox(SYSLOG_TRANSMIT_COLUMN,true);
          break;
            
        case DialogEvent.NOT_SYSLOG_TRANSMIT_ALL:
            allCheckBox(SYSLOG_TRANSMIT_COLUMN,false);
          break;
            
        // These checkbox events go into config through its setters at once, and OK saves them
        // together with the table.
        case DialogEvent.IP_ADDRESS_LIST_UPDATE:
              config.setUpdateIpList(dialog.isUpdateIpList());
          break;
        
        case DialogEvent.BOOT_ON:
            config.setBootOn(dialog.isBootOn());
          break;
            
        // Opens the community-name sub dialog; the SUB_DLG_* cases below are its events, reaching
        // this switch through the same listener.
        case DialogEvent.SUMMARY:
            openIpComDialog();
          break;
                    
            case DialogEvent.WRITE_DB:
                config.setLogRecord(dialog.isDBRecord());
              break;
              
            // Apply changes ipComMap only; the database sees the change on the main OK.
            case DialogEvent.SUB_DLG_APPLY:
                updateCommunityName();
              break;
          
            // OK closes the sub dialog only when the edit passed validation, so an invalid entry
            // stays on screen behind its message.
            case DialogEvent.SUB_DLG_OK:
              boolean ret = updateCommunityName();
              
              if(ret){
                closeIpComDialog();
              }
            
          break;
            
            // Closing the sub dialog does not undo changes an earlier Apply made to ipComMap.
            case DialogEvent.SUB_DLG_CANCEL:
              closeIpComDialog();
            
          break;
            
            case DialogEvent.SUB_DLG_READ:
                readCommunityName();
              break;
                
        // Any other event type closes the dialog the same way as Cancel.
        default:
          config.cancel();
          dialog.removeWindowListener(dlgListener);
          dialog.close();
          fireParentFrameEventListener();
          close();
      }
    }
  }
  
  /**
   * セルクリック検出リスナークラス
   *
   */
  class CellClickListener implements CellClickEventListener {

    /**
     * Records the clicked cell and marks it as in edit, before the editor's stop or cancel event
     * arrives.
     */
    public void clickedCell(CellClickEvent e){
      row = e.getRow();
      column = e.getColumn();
      bKeepOnEdit = true;
    }
  }
  
  /**
   * セル編集完了リスナークラス
   *
   */
  class EditFinishListener implements CellEditorListener {
    
    /**
     * Checks the last clicked cell. A duplicate IP only shows a message, and the value stays in
     * the table for OK to reject.
     */
    public void editingStopped(ChangeEvent e){
      bKeepOnEdit = false;
      
      if(!checkIpAddress(row, column)){
        showMessageDialog(bundle.getString("Msg.InvalidIpAddress"), dialog);
        model.setValueAt("", row, column);
      }
      
      if(isSameIpAddress(column)){
        showMessageDialog(bundle.getString("Msg.SameIpAddress"), dialog);
      }
    }
    
    public void editingCanceled(ChangeEvent e){
      bKeepOnEdit = false;
    }
  }
  
  class ListSelect implements ListSelectionListener{

    /**
     * Copies the community name in column 1 of the selected row into the sub dialog's name field.
     */
    public void valueChanged(ListSelectionEvent e){
      
        int rowIndex = ipComTable.getSelectedRow();
        
        String com = ipComTable.getValueAt(rowIndex, 1).toString();
        
        ipComDialog.setCommunityName(com);
    }
    
  }
  
  class DialogListener extends WindowAdapter {
        
    /**
     * Closing the main window from its frame behaves like Cancel.
     */
    public void windowClosing(WindowEvent e){
        config.cancel();
        dialog.removeWindowListener(dlgListener);
        dialog.close();
        
        fireParentFrameEventListener();
        
        close();
    }
  }
  
  class IpComDialogListener extends WindowAdapter {
	    
	    /**
	     * Closing the sub dialog's window behaves like its Cancel.
	     */
	    public void windowClosing(WindowEvent e){
	      closeIpComDialog();
	    }
	  }
  
  /**
   * A read failure is logged and replaced by a new default config so the dialog still opens;
   * xmlAccess is kept for the later write.
   */
  private void readConfigXML(){
    
    xmlAccess = new TRXMLAccess();
    
    try{
      config = xmlAccess.readTrapReceiverConfig();
    }catch(Exception e){
      SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TRAP Function", bundle.getString("Msg.ReadConfigFailed"));
      config = new TrapReceiverConfig();
    }
  }
  
  /**
   * A write failure is logged and shown; the caller still closes the dialog.
   */
  private void writeConfigXML(){
    
    if(xmlAccess == null){
      xmlAccess = new TRXMLAccess();
    }
    
    try{
      xmlAccess.writeTrapReceiverConfig(config);
    }catch(Exception e){
      SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "TRAP Function", bundle.getString("Msg.WriteConfigFailed"));
      showMessageDialog(bundle.getString("Msg.WriteConfigFailed"), dialog);
    }
    
  }
  
  /**
   * A new sub dialog is built on each call, since closeIpComDialog discards the previous one.
   */
  private void openIpComDialog(){
      ipComDialog = new IpCommunityNameDialog(dialog, bundle.getString("Menu.IpComDialog2"), true);
      
      ipComDialog.addActionListener();
      ipComDialog.addDialogActionEventListener(listener);
      ipComDialog.moveCenter(dialog);
      
      ipComDlgListener = new IpComDialogListener();
      ipComDialog.addWindowListener(ipComDlgListener);
      
      Dimension d = ipComDialog.getSize();
      // Width is scaled and truncated while height is kept, so a 400x300 dialog becomes 520x300.
      d = new Dimension((int)(d.getWidth()*WIDTH_COMP), (int)(d.getHeight()*HEIGHT_COMP));
      ipComDialog.setSize(d);
      
      ipComDialog.setVisible(true);
  }
  
  /**
   * Clearing the references lets the next SUMMARY build a new sub dialog. It reads ipComDialog, so
   * it must only run while a sub dialog is open.
   */
  private void closeIpComDialog(){
      ipComDialog.removeDialogActionEventListener();
      ipComDialog.removeWindowListener(ipComDlgListener);
      ipComDialog.close();
      ipComModel = null;
      ipComTable = null;
      ipComDlgListener = null;
      ipComDialog = null;
  }
  
  private void getIpCommunityNameTable(){
    
    ipComMap = DBAccessManager.getMap();
    
  }
  
  /**
   * Each entry is sent as (IP, community): the map's value first, then its key.
   */
  private void setIpCommunityNameTable() {
    Set set = ipComMap.keySet();
    Iterator it = set.iterator();
    while(it.hasNext()){
      String key = (String)it.next();
      Object obj = ipComMap.get(key);
      try{
        DBAccessManager.getInstance().updateCommunityBasedIpInAllTasks(obj.toString(),key);
      }catch(SACException sace){
        showMessageDialog(sace.toString(), dialog);
      }
    }
    
  }

  private boolean checkIpAddress(int r, int c){
      return true;
    }
  
  /**
   * Only the IP column is checked for repeated values; any other column gives false.
   */
  private boolean isSameIpAddress(int c){
    boolean ret = false;
    if(c == IP_COLUMN){
      String val = null;
      ret = model.isSameValueExist(c);
    }
    return ret;
  }
  
  private void allCheckBox(int columnNum, boolean bool){
    int count = model.getRowCount();
    Boolean b = Boolean.valueOf(bool);
    for(int i=0; i<count; i++){
        model.setValueAt(b, i, columnNum);
    }
  }
   
  /**
   * Bounds are inclusive, so MIN_PORT_NUM and MAX_PORT_NUM themselves pass.
   */
  private boolean checkTrapReceivePort(int port){
      boolean ret = true;
      
      if((port < MIN_PORT_NUM) || (port > MAX_PORT_NUM))
        ret = false;
      
      return ret;
  }
  
  private void tableToConfig(){
    Map list = new LinkedHashMap();
    
    for(int i = 0; i < model.getRowCount(); i++){
      
      TransmitIpConfig tic = new TransmitIpConfig();
      
      String key = null;
      
      for(int j =0; j< model.getColumnCount(); j++){
        
        switch(j){
          case IP_COLUMN:
            
            key = model.getValueAt(i,j).toString();
            tic.setIpAddress(key);
          break;
          
          case TRAP_TRANSMIT_COLUMN:
            tic.setTransmitTrap(((Boolean)model.getValueAt(i,j)).booleanValue());
          break;
          
          case TRAP_TRANSMIT_PORT_COLUMN:
            // A null port skips the setter, so the TransmitIpConfig keeps whatever port it was
            // created with.
            Integer trapPort = (Integer)model.getValueAt(i,j);
            if(trapPort != null){
              tic.setTrapSendPort(trapPort.intValue());
            }
          break;
          
          case SYSLOG_TRANSMIT_COLUMN:
            tic.setTransmitSyslog(((Boolean)model.getValueAt(i,j)).booleanValue());
          break;
          
          case SYSLOG_TRANSMIT_PORT_COLUMN:
            Integer syslogPort = (Integer)model.getValueAt(i,j);
            if(syslogPort != null){
            	tic.setSyslogSendPort(syslogPort.intValue());
            }
          break;
          
          default:
          break;
        }
      }
      if(key != null && key.length() > 0){
          list.put(key,tic);
      }
        
    }
        
    config.setIpList(list);
  }
  
  /**
   * Notifies the parent with this controller as source and id 0; it is a no-op when no listener is
   * registered.
   */
  private void fireParentFrameEventListener(){
    if(parentListener == null){
      return;
    }
    parentListener.eventHappened(new ParentFrameEvent(this, 0));
  }
  
  /**
   * Rejects null, the literal "public", a name made only of spaces (every byte 32 in the platform
   * charset, which also covers the empty string), and a name found in column 1 of any row other
   * than the selected one. For example, "" and "  " fail, while " a" passes unless another row
   * holds it.
   */
  private boolean checkCommunityName(String com){
	  
      boolean ret = true;
      
      if(com != null){
    	  
          if(com.equals("public")){
              ret = false;
          }else{
              byte[] bytes = com.getBytes();
              boolean b = false;
              
              for(int j = 0; j < bytes.length; j++){
                  //半角空白以外の文字があればループ脱出
                  if(bytes[j] != 32){
                      b = true;
                      break;
                  }
              }
              
              if(!b){
                  ret = false;
              }
          }
          
          for(int i = 0; i < ipComModel.getRowCount(); i++){
              if(i != ipComTable.getSelectedRow()){
                  String tmp = ipComModel.getValueAt(i, 1).toString();
                  if(tmp != null){
                      if(tmp.equals(com)){
                          ret = false;
                          break;
                      }
                  }
              }
          }
      }else{
          ret = false;
      }
      return ret;
  }
  
  /**
   * Rebuilds ipComMap from the sub dialog's model: IP_COM_ADDRESS_COLUMN gives the IP, and any
   * other column gives the community name. Two rows with the same name collapse into one entry,
   * and the later row wins.
   */
  private void updateIpCommunityNameList(){
      
    ipComMap.clear();
    
    for(int i = 0; i < ipComModel.getRowCount(); i++){
        String ip = null;
        String com = null;
        for(int j =0; j<ipComModel.getColumnCount(); j++){
            if(j == IP_COM_ADDRESS_COLUMN){
                ip = ipComModel.getValueAt(i, j).toString();
            }else{
                com = ipComModel.getValueAt(i, j).toString();
            }
        }
        ipComMap.put(com, ip);
    }
  }
  
  /**
   * Shows the community mapped to the typed IP, or an empty name when ipCheck finds none, since
   * ipCheck has already shown why.
   */
  private void readCommunityName(){
      String tmp = ipComDialog.getIpAddress();
      
      String ret = ipCheck(tmp);
      
      if(ret != null){
          ipComDialog.setCommunityName(ret);
      }else{
          ipComDialog.setCommunityName("");
      }
      
  }
  
  private boolean updateCommunityName(){
      String c = ipComDialog.getCommunityName();
      
      String ip = ipComDialog.getIpAddress();
      
      String ret = ipCheck(ip);
      
      if(ret == null){
          return false;
      }else{
          
          if(!communityNameCheck(c, ip)){
              return false;
          }else{
              Iterator it = ipComMap.keySet().iterator();
              // Keys are collected first and removed in a second loop, because removing through
              // the map while iterating its key set fails in the standard Map implementations.
              List list = new ArrayList();
              
              while(it.hasNext()){
                  
                  String key = it.next().toString();
                  
                  String value = ipComMap.get(key).toString();
                  
                  if(value.equals(ip)){
                      list.add(key);
                      ipComDialog.setCancelButtonEnabled(false);
                  }
              }
              
              it = list.iterator();
              while(it.hasNext()){
                  
                  String key = it.next().toString();
                  ipComMap.remove(key);
              }
              
              ipComMap.put(c,ip);
          }
      }
      
      return true;
  }
  
  /**
   * IPアドレスに対応するコミュニティ名の参照
   * 
   * @param ip
   * @return String コミュニティ名
   */
  private String ipCheck(String ip){
      // A linear search over the values returns the first key whose value equals ip. Empty input
      // and a missing IP each show a message and return null; a null map returns null without a
      // message.
      String ret = null;
      
      if((ip != null) && ip.length()!= INVALID_STRING_LENGTH){
          if(ipComMap != null){
              Set s = ipComMap.keySet();
              
              Iterator it = s.iterator();
              
              while(it.hasNext()){
                  String key = it.next().toString();
                  String value = (String)ipComMap.get(key);
                  
                  if((value != null) && (value.equals(ip))){
                      ret = key;
                      break;
                  }
              }
              
              if(ret == null){
                  showMessageDialog(bundle.getString("Msg.NotFoundIpAddress"), ipComDialog);
              }
          }
      }else{
          showMessageDialog(bundle.getString("Msg.InputIpAddress"), ipComDialog);
      }
      return ret;
  }
  
  /**
   * コミュニティ名の正当性を検証する
   * 
   * ダイアログ上で入力された値の正当性を検証します。
   * 
   * @param com コミュニティ名
   * @return boolean 検証結果を返します。正当である場合、true
   */
  private boolean communityNameCheck(String com, String ip){
      boolean ret = true;
      
      if((com != null) && com.length() != 0){
          if(ipComMap != null){
              Set s = ipComMap.keySet();
              
              Iterator it = s.iterator();
              
              while(it.hasNext()){
                  if(com.equals(it.next().toString())){
                      String value = ipComMap.get(com).toString();
                      if(!value.equals(ip)){
                          showMessageDialog(bundle.getString("Msg.AlreadyUseCommunityName"), ipComDialog);
                          ret = false;  
                      }
                  }
              }
          }
      }else{
          showMessageDialog(bundle.getString("Msg.InputCommunityName"), ipComDialog);
          ret = false;
      }
      return ret;
  }
  
  /**
   * The message box is owned by the window enclosing parent rather than by parent itself.
   */
  private void showMessageDialog(String msg, JDialog parent){
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parent), msg);
  }
}
