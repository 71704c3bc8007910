package jp.co.cydelix.nms.sac.viewer;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.common.SACJobObjectList;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.csvaccess.SACConnectionDefineCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SACCreateCSVCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SACFileDefineCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SACJobCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SACLogDefineCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SACLoginDefineCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SACOperationDefineCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SACRebootDefineCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SACServerDefineCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SACTaskCSVAccess;
import jp.co.cydelix.nms.sac.csvaccess.SupplyFileSize;
import jp.co.cydelix.nms.sac.csvaccess.SupplyFileSizeData;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.xmlaccess.SACConnectionDefineXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACCreateCSVXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACFileDefineXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACJobXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACLogDefineXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACLoginDefineXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACOperationDefineXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACRebootDefineXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACServerDefineXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACTaskXMLAccess;

/**
 * Reader class.
 * <p>
 * Methods to read file and reflect it to DB,<br>
 * and methods to read DB and reflect it to file are in this class.
 *
 */
public class DBAccessFromFile {

  /** CSV extention. */
  private static final int FILE_EXT_CSV = 0;
  /** XML extention. */
  private static final int FILE_EXT_XML = 1;

  /** Frame. */
  private JFrame parentFrame = null;
  /** File extension (CSV or XML). */
  private int fileExt = FILE_EXT_CSV;
  /** Supply file size data. */
  private SupplyFileSizeData sfsData = null;

  /** Constructor.
   * <p>
   * Receiving argument as input of frame.
   *
   * @param parentFrame this window
   * @param fileExt csv or xml
   *
   */
  public DBAccessFromFile(JFrame parentFrame, int fileExt) {
    // The frame is used only as the owner of the IP-overflow dialog. fileExt picks XML for
    // FILE_EXT_XML and CSV for any other value, for both import and export.
    this.parentFrame = parentFrame;
    this.fileExt = fileExt;
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file from directory path, <br>
   * and reflect it to database.
   *
   * @param dirpath path of directory which contains xml or csv file.
   * @return true : successful<br>
   *         false : failure
   *
   */
  public boolean writeDBreadFile (String dirpath) throws SACException {
    // Only the empty string is rejected here. Each file below is imported only if it exists, so a
    // directory holding just some of the files imports just those.
    if (dirpath.equals("")) {
      return false;
    }
    // Reads the task file once here only to count devices. It may show a Yes/No dialog, and
    // declining cancels the whole import before any DB change.
    if (!checkAddIPSize(dirpath)) {
      return false;
    }
    
      // Any fileExt other than FILE_EXT_XML takes the CSV branch.
      switch(fileExt){
          case FILE_EXT_XML:
            if (checkFileExist(getOperationXMLFilepath(dirpath))) {
              writeDBOperation(dirpath);
            }
            if (checkFileExist(getFileXMLFilepath(dirpath))) {
              writeDBFile(dirpath);
            }
            if (checkFileExist(getLogXMLFilepath(dirpath))) {
              writeDBLog(dirpath);
            }
            if (checkFileExist(getServerXMLFilepath(dirpath))) {
              // sac_server_def.xml is preferred. The older sac_server.xml is used only when the
              // newer one is absent, and writeDBServer repeats the same choice.
              writeDBServer(dirpath);
            } else if (checkFileExist(getServerV11XMLFilepath(dirpath))) {
              writeDBServer(dirpath);
            }
            if (checkFileExist(getConnectionXMLFilepath(dirpath))) {
              writeDBConnection(dirpath);
            }
            if (checkFileExist(getLoginXMLFilepath(dirpath))) {
              writeDBLogin(dirpath);
            }
            if (checkFileExist(getRebootXMLFilepath(dirpath))) {
              writeDBReboot(dirpath);
            }
            if (checkFileExist(getTaskXMLFilepath(dirpath))) {
              writeDBTask(dirpath);
            }
            if (checkFileExist(getJobXMLFilepath(dirpath))) {
              writeDBJob(dirpath);
            }
            if (checkFileExist(getCreCSVInfoXMLFilepath(dirpath))) {
              writeDBCreCSV(dirpath);
            }
          break;
          default:
            // A fresh size record is started per CSV import. The task, file and server readers
            // each take it and hand back the updated one, and it is applied to the DB once all
            // files are loaded. The XML branch never touches it.
            this.sfsData = new SupplyFileSizeData();
            if (checkFileExist(getOperationCSVFilepath(dirpath))) {
              writeDBOperation(dirpath);
            }
            if (checkFileExist(getFileCSVFilepath(dirpath))) {
              writeDBFile(dirpath);
            }
            if (checkFileExist(getLogCSVFilepath(dirpath))) {
              writeDBLog(dirpath);
            }
            // CSV import has no older-name fallback; only sac_server_def.csv is looked for.
            if (checkFileExist(getServerCSVFilepath(dirpath))) {
              writeDBServer(dirpath);
            }
            if (checkFileExist(getConnectionCSVFilepath(dirpath))) {
              writeDBConnection(dirpath);
            }
            if (checkFileExist(getLoginCSVFilepath(dirpath))) {
              writeDBLogin(dirpath);
            }
            if (checkFileExist(getRebootCSVFilepath(dirpath))) {
              writeDBReboot(dirpath);
            }
            if (checkFileExist(getTaskCSVFilepath(dirpath))) {
              writeDBTask(dirpath);
            }
            if (checkFileExist(getJobCSVFilepath(dirpath))) {
              writeDBJob(dirpath);
            }
            // create_csv is imported after tasks because writeDBTask adds default rows for new
            // tasks. Rows from this file then update those defaults instead of being replaced by
            // them.
            if (checkFileExist(getCreCSVInfoCSVFilepath(dirpath))) {
              writeDBCreCSV(dirpath);
            }
            // Runs after every CSV file has been read so that all sizes gathered along the way are
            // written together.
            SupplyFileSize sfs = new SupplyFileSize(sfsData);
            sfs.supplyFileSizeForDB();
          break;  
      }

    return true;
  }

  /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file to directory path, <br>
   * whose data get from database.
   *
   * @param dirpath path of directory which contains xml or csv file.
   * @return true : successful<br>
   *         false : failure
   *
   */
  public boolean readDBwriteFile (String dirpath) throws SACException {
    // Every category is exported in turn with no check between steps. An exception from one stops
    // all later ones, and files already written stay.
    if (dirpath.equals("")) {
      return false;
    }
    writeFileOperation(dirpath);
    writeFileFile(dirpath);
    writeFileLog(dirpath);
    writeFileServer(dirpath);
    writeFileConnection(dirpath);
    writeFileLogin(dirpath);
    writeFileReboot(dirpath);
    writeFileTask(dirpath);
    writeFileJob(dirpath);
    writeFileCreCSV(dirpath);
    return true;
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.
   * File is separated to "sac_task" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeDBTask (String dirpath) throws SACException {
    Vector<SACTaskObjectList> elements = null;
    Vector<String> compare = null;
    int elementsSize = 0;
    String taskName = "";
    SACTaskObject taskObj = null;
    int addSize = 0;
    Vector<SACTaskObject> newTOList = null;
    boolean addTask = false;
    CheckValidName checkName = null;

    try {
      // If the name list cannot be read, every task in the file is handled as new and counted
      // against the allowance.
      compare = DBAccessManager.getInstance().getTaskNameList();
    } catch (SACException exSAC) {
      compare = new Vector<String>();
    }
    
      switch(fileExt){
          case FILE_EXT_XML:
            SACTaskXMLAccess taskXML = new SACTaskXMLAccess();            
            taskXML.setXMLDirPath(dirpath);

            elements = taskXML.readSACTaskObjects();
          break;
          default://CSV
            // The CSV reader is given the shared size record and returns the updated one, which
            // must be stored back before the next reader uses it.
            SACTaskCSVAccess taskCSV = new SACTaskCSVAccess(sfsData);            
            taskCSV.setCSVDirPath(dirpath);

            elements = taskCSV.readSACTaskObjects();            
            this.sfsData = taskCSV.getSupplyFileSizeData();
          break;
          
      }


    if (elements == null) {
      return;
    }
    elementsSize = elements.size();

    SACTaskObjectList sacTOList = null;
    for (int i = 0; i < elementsSize; i++) {
      sacTOList = elements.get(i); 
      if (sacTOList != null) {
        taskName = sacTOList.getTaskName();        
        addTask = true;        
        checkName = new CheckValidName();
        if (!checkName.isBlankName(taskName)
                && !checkName.isNameIncludeSpace(taskName)){
            // A task whose name already exists is dropped and rebuilt from the file. It replaces
            // data rather than adding to it, so it is not counted against the remaining IP
            // allowance.
            if (checkName.existNameInList(taskName, compare)) {
              addTask = false;
              DBAccessManager.getInstance().dropTaskTable(taskName);
            }
            if (addTask) {
              addSize += sacTOList.getTaskObjectList().size();
              // The running total counts only tasks new to the DB, including devices that have no
              // IP address. The first new task that pushes it past the remaining allowance ends
              // the import here. Tasks already written stay, and the community refresh at the end
              // of this method is not reached.
              if (addSize > LicenseManager.getInstance().getRemaindIP()) {
                return;
              }
            }
            try {
              DBAccessManager.getInstance().createTaskTable(taskName);
              // Recording the name right after creation means a second task of the same name in
              // the file is treated as existing. It drops and rebuilds the table, so the later
              // entry wins and is not counted twice.
              compare.addElement(taskName);

              newTOList = new Vector<SACTaskObject>();
              /* 機器IPアドレス不正ならInsertしない */
              Iterator<SACTaskObject> it = sacTOList.getTaskObjectList().iterator();
              while(it.hasNext()){
                taskObj = it.next();
                // Devices with a null or empty IP address are dropped before insert. They were
                // still counted in the allowance total above.
                if ((taskObj.getIPAddress() != null) && taskObj.getIPAddress().length() > 0) {
                    newTOList.add(taskObj);
                }
              }
              //タスク情報の再生成              
              sacTOList.setTaskObjectList(newTOList);
              
              // The NoRefresh variant lets many tasks load without a refresh each time. The single
              // refresh after the loop brings the community data up to date.
              DBAccessManager.getInstance().addAllTaskDataNoRefresh(sacTOList);
              // Adds a default create_csv row only when none exists, so the later create_csv
              // import updates this row rather than adding a second one.
              addDefaultTaskInfoData(taskName);
            } catch (SACException exSAC) {
              // A DB error on one task is passed to the caller and stops the remaining tasks.
              throw exSAC;
            }
        }
              
      }
    }

    DBAccessManager.getInstance().refleshAllCommunityDataFromDB();
  }

  /** Add data which is default value of task to CSV table and DB.
   * <p>
   *
   * @param taskName task name
   *
   */  
  private void addDefaultTaskInfoData(String taskName) throws SACException{
    CreateCSVInformationData data = new CreateCSVInformationData(taskName);

    if (!DBAccessManager.getInstance().existTaskNameInCSVTable(taskName)) {
        DBAccessManager.getInstance().addCSVData(data);
    }
  }

  /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "sac_task" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeFileTask (String dirpath) throws SACException {
    Vector<String> nameList = null;
    Vector<SACTaskObjectList> elements = new Vector<SACTaskObjectList>();

    nameList = DBAccessManager.getInstance().getTaskNameList();
    // With no tasks in the DB, no task file write is attempted.
    if ((nameList == null) || (nameList.size() <= 0)) {
        return;
    }

    String taskName = "";
    SACTaskObjectList sacTOList = null;
    Vector<SACTaskObject> toList = null;
    for (int i = 0; i < nameList.size(); i++) {
      taskName = nameList.get(i);
      sacTOList = new SACTaskObjectList(taskName);
      toList = new Vector<SACTaskObject>();
      // Each task's device list is fetched separately, one DB call per task name.
      toList = DBAccessManager.getInstance().getTaskDataList(taskName);
      sacTOList.setTaskObjectList(toList);
      elements.addElement(sacTOList);
    }
      
      switch(fileExt){
          case FILE_EXT_XML:
            SACTaskXMLAccess taskXML = new SACTaskXMLAccess();
            taskXML.setXMLDirPath(dirpath);
            taskXML.writeSACTaskObjects(elements);            
          break;
          default:
            SACTaskCSVAccess taskCSV = new SACTaskCSVAccess();
            taskCSV.setCSVDirPath(dirpath);
            taskCSV.writeSACTaskObjects(elements);            
          break;
      }
    
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.<br>
   * File is separated to "操作設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeDBOperation (String dirpath) throws SACException {
    Vector<SACOperationDefine> elements = null;
    Vector<String> compare = null;
    String defineName = "";
    SACOperationDefine define = null;
    CheckValidName checkName = null;
    Vector<SACOperationDefine> addDefineList = new Vector<SACOperationDefine>();
    Vector<SACOperationDefine> updateDefineList = new Vector<SACOperationDefine>();
    
      switch(fileExt){
          case FILE_EXT_XML:
            SACOperationDefineXMLAccess operationXML = new SACOperationDefineXMLAccess();
            operationXML.setXMLDirPath(dirpath);          
            elements = operationXML.readSACOperationDefine();
          break;
          default:
            SACOperationDefineCSVAccess operationCSV = new SACOperationDefineCSVAccess();
            operationCSV.setCSVDirPath(dirpath);
            elements = operationCSV.readSACOperationDefine();
          break;
      }
    
    int elementsSize = (elements == null) ? 0 : elements.size();
    if ((elements == null) || (elementsSize == 0)) {
        return;
    }
    
    compare = DBAccessManager.getInstance().getOperationDefineNameList();

    for (int i = 0; i < elementsSize; i++) {
      define = elements.get(i);
      defineName = define.getDefineName();
      // The entry named exactly "Default" (case-sensitive) is never imported, so the DB copy is
      // left as it is.
      if (defineName.equals("Default")){
          continue;
      }
      checkName = new CheckValidName();
      // Blank names and names with spaces are skipped silently. Other names are updated when
      // already in the DB and added otherwise.
      if (!checkName.isBlankName(defineName) && !checkName.isNameIncludeSpace(defineName)){
          // compare is not extended inside the loop, so a name repeated in the file lands twice in
          // the add list.
          if (checkName.existNameInList(defineName, compare)) {
            updateDefineList.addElement(define);
          } else {
            addDefineList.addElement(define);
          }
      }
      
    }

    // Adds run before updates. If the add throws, the update is skipped and the error is passed
    // to the caller.
    try {
      DBAccessManager.getInstance().addAllOperationDefine(addDefineList);
      DBAccessManager.getInstance().updateAllOperationDefine(updateDefineList);
    } catch (SACException exSAC) {
      throw exSAC;
    }
  }

  /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "操作設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeFileOperation (String dirpath) throws SACException {
    Vector<String> nameList = null;
    Vector<SACOperationDefine> elements = new Vector<SACOperationDefine>();

    nameList = DBAccessManager.getInstance().getOperationDefineNameList();
    // Only a null list returns early. An empty list still reaches the writer as an empty element
    // list, unlike the task and job exports.
    if (nameList == null) {
        return;
    }
    
    // Elements keep the order of the DB name list.
    for (int i = 0; i < nameList.size(); i++) {
      elements.addElement(DBAccessManager.getInstance().getOperationDefine(nameList.get(i)));
    }
      switch(fileExt){
          case FILE_EXT_XML:
            SACOperationDefineXMLAccess operationXML = new SACOperationDefineXMLAccess();
            operationXML.setXMLDirPath(dirpath);
            operationXML.writeSACOperationDefine(elements);            
          break;
          default:
            SACOperationDefineCSVAccess operationCSV = new SACOperationDefineCSVAccess();
            operationCSV.setCSVDirPath(dirpath);
            operationCSV.writeSACOperationDefine(elements);            
          break;
      }
    
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.<br>
   * File is separated to "転送ファイル設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeDBFile (String dirpath) throws SACException {
    Vector<SACFileDefine> elements = null;
    Vector<String> compare = null;
    
    String defineName = "";
    SACFileDefine define = null;
    CheckValidName checkName = null;
    Vector<SACFileDefine> addDefineList = new Vector<SACFileDefine>();
    Vector<SACFileDefine> updateDefineList = new Vector<SACFileDefine>();
    
      switch(fileExt){
          case FILE_EXT_XML:
            SACFileDefineXMLAccess fileXML = new SACFileDefineXMLAccess();
            fileXML.setXMLDirPath(dirpath);
            
            elements = fileXML.readSACFileDefine();
          break;
          default:
            SACFileDefineCSVAccess fileCSV = new SACFileDefineCSVAccess(sfsData);
            fileCSV.setCSVDirPath(dirpath);

            elements = fileCSV.readSACFileDefine();
            // Stores the updated size record so the server and task readers that follow see the
            // sizes gathered so far.
            this.sfsData = fileCSV.getSupplyFileSizeData();
          break;
      }
    
    int elementsSize = (elements == null) ? 0 : elements.size();
    if ((elements == null) || (elementsSize == 0)) {
        return;
    }
    
    compare = DBAccessManager.getInstance().getFileDefineNameList();

    for (int i = 0; i < elements.size(); i++) {
      define = elements.get(i);
      defineName = define.getDefineName();
      if(defineName.equals("Default")){
        continue;
      }
      checkName = new CheckValidName();
      // Same rule as the other definition imports: "Default" is skipped, blank or spaced names are
      // ignored, and known names are updated rather than added.
      if (!checkName.isBlankName(defineName) && !checkName.isNameIncludeSpace(defineName)){
          if (checkName.existNameInList(defineName, compare)) {
            updateDefineList.addElement(define);
          } else {
            addDefineList.addElement(define);
          }
      }
      
    }

    // Adds run before updates. If the add throws, the update is skipped and the error is passed
    // to the caller.
    try {
      DBAccessManager.getInstance().addAllFileDefine(addDefineList);
      DBAccessManager.getInstance().updateAllFileDefine(updateDefineList);
    } catch (SACException exSAC) {
      throw exSAC;
    }
  }

  /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "転送ファイル設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeFileFile (String dirpath) throws SACException {
    Vector<String> nameList = null;
    Vector<SACFileDefine> elements = new Vector<SACFileDefine>();

    nameList = DBAccessManager.getInstance().getFileDefineNameList();
    if (nameList == null) {
        return;
    }
    for (int i = 0; i < nameList.size(); i++) {
      elements.addElement(DBAccessManager.getInstance().getFileDefine(nameList.get(i)));
    }
      
      switch(fileExt){
          case FILE_EXT_XML:
            SACFileDefineXMLAccess fileXML = new SACFileDefineXMLAccess();
            fileXML.setXMLDirPath(dirpath);
            fileXML.writeSACFileDefine(elements);
          break;
          default:
            SACFileDefineCSVAccess fileCSV = new SACFileDefineCSVAccess();
            fileCSV.setCSVDirPath(dirpath);
            fileCSV.writeSACFileDefine(elements);
          break;
          
      }    
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.<br>
   * File is separated to "ログ設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeDBLog (String dirpath) throws SACException {
    Vector<SACLogDefine> elements = null;
    Vector<String> compare = null;
    
    String defineName = "";
    SACLogDefine define = null;
    CheckValidName checkName = null;
    Vector<SACLogDefine> addDefineList = new Vector<SACLogDefine>();
    Vector<SACLogDefine> updateDefineList = new Vector<SACLogDefine>();

      switch(fileExt){
          case FILE_EXT_XML:     
            SACLogDefineXMLAccess logXML = new SACLogDefineXMLAccess();        
            logXML.setXMLDirPath(dirpath);
            elements = logXML.readSACLogDefine();
          break;
          default:
            SACLogDefineCSVAccess logCSV = new SACLogDefineCSVAccess();        
            logCSV.setCSVDirPath(dirpath);
            elements = logCSV.readSACLogDefine();
          break;
          
      }  
    
    int elementsSize = (elements == null) ? 0 : elements.size();
    if ((elements == null) || (elementsSize == 0)) {
        return;
    }
    
    compare = DBAccessManager.getInstance().getLogDefineNameList();

    for (int i = 0; i < elements.size(); i++) {
      define = elements.get(i);
      defineName = define.getDefineName();
      if (defineName.equals("Default")){
          continue;
      }
      checkName = new CheckValidName();
      // Known names go to update and new names to add; "Default" and invalid names are ignored.
      if (!checkName.isBlankName(defineName) && !checkName.isNameIncludeSpace(defineName)){
          if (checkName.existNameInList(defineName, compare)) {
            updateDefineList.addElement(define);
          } else {
            addDefineList.addElement(define);
          }
      }
    }

    // Adds run before updates. If the add throws, the update is skipped and the error is passed
    // to the caller.
    try {
      DBAccessManager.getInstance().addAllLogDefine(addDefineList);
      DBAccessManager.getInstance().updateAllLogDefine(updateDefineList);
    } catch (SACException exSAC) {
      throw exSAC;
    }
  }

  /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "ログ設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeFileLog (String dirpath) throws SACException {
    Vector<String> nameList = null;
    Vector<SACLogDefine> elements = new Vector<SACLogDefine>();
    nameList = DBAccessManager.getInstance().getLogDefineNameList();
    if (nameList == null) {
        return;
    }
    
    for (int i = 0; i < nameList.size(); i++) {
      elements.addElement(DBAccessManager.getInstance().getLogDefine(nameList.get(i)));
    }
      switch(fileExt){
          case FILE_EXT_XML:
            SACLogDefineXMLAccess logXML = new SACLogDefineXMLAccess();
            logXML.setXMLDirPath(dirpath);
            logXML.writeSACLogDefine(elements);
          break;
          default:
            SACLogDefineCSVAccess logCSV = new SACLogDefineCSVAccess();
            logCSV.setCSVDirPath(dirpath);
            logCSV.writeSACLogDefine(elements);
          break;
      }
    
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.<br>
   * File is separated to "サーバ通知設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeDBServer (String dirpath) throws SACException {
    Vector<SACServerDefine> elements = null;
    Vector<String> compare = null;
    String defineName = "";
    SACServerDefine define = null;
    Vector<SACServerDefine> addDefineList = new Vector<SACServerDefine>();
    Vector<SACServerDefine> updateDefineList = new Vector<SACServerDefine>();
    CheckValidName checkName = null;
    
      switch(fileExt){
          case FILE_EXT_XML:
            SACServerDefineXMLAccess serverXML = null;
            // The argument selects the file layout: 1 for sac_server_def.xml, 0 for the older
            // sac_server.xml. Both are present in a directory only as the newer one, since it is
            // checked first.
            if (checkFileExist(dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_server_def.xml")) {
              serverXML = new SACServerDefineXMLAccess(1);
            } else if (checkFileExist(dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_server.xml")) {
              serverXML = new SACServerDefineXMLAccess(0);
            } else {
              return;
            }
            serverXML.setXMLDirPath(dirpath);
            elements = serverXML.readSACServerDefine();
          break;
          default:
            SACServerDefineCSVAccess serverCSV = new SACServerDefineCSVAccess(sfsData);
            serverCSV.setCSVDirPath(dirpath);
            
            elements = serverCSV.readSACServerDefine();
            // Stores the updated size record for the task reader that follows.
            this.sfsData = serverCSV.getSupplyFileSizeData();
          break;
          
      } 
    
    int elementsSize = (elements == null) ? 0 : elements.size();
    if ((elements == null) || (elementsSize == 0)) {
        return;
    }
    
    compare = DBAccessManager.getInstance().getServerDefineNameList();

    for (int i = 0; i < elements.size(); i++) {
      define = elements.get(i);
      defineName = define.getDefineName();
      if (defineName.equals("Default")){
          continue;
      }
      checkName = new CheckValidName();
      // Known names are updated and new names added; "Default" and invalid names are left out.
      if (!checkName.isBlankName(defineName) && !checkName.isNameIncludeSpace(defineName)){
          if (checkName.existNameInList(defineName, compare)) {
            updateDefineList.addElement(define);
          } else {
            addDefineList.addElement(define);
          }
      }
      
    }

    // Adds run before updates. If the add throws, the update is skipped and the error is passed
    // to the caller.
    try {
      DBAccessManager.getInstance().addAllServerDefine(addDefineList);
      DBAccessManager.getInstance().updateAllServerDefine(updateDefineList);
    } catch (SACException exSAC) {
      throw exSAC;
    }
  }

  /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "サーバ通知設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeFileServer (String dirpath) throws SACException {
    Vector<String> nameList = null;
    Vector<SACServerDefine> elements = new Vector<SACServerDefine>();
    nameList = DBAccessManager.getInstance().getServerDefineNameList();
    if (nameList == null) {
        return;
    }
    
    for (int i = 0; i < nameList.size(); i++) {
      elements.addElement(DBAccessManager.getInstance().getServerDefine(nameList.get(i)));
    }
      switch(fileExt){
          case FILE_EXT_XML:
            // Export always uses the layout argument 1, the same one used when reading
            // sac_server_def.xml.
            SACServerDefineXMLAccess serverXML = new SACServerDefineXMLAccess(1);        
            serverXML.setXMLDirPath(dirpath);
            serverXML.writeSACServerDefine(elements);
          break;
          default:
            SACServerDefineCSVAccess serverCSV = new SACServerDefineCSVAccess();
            serverCSV.setCSVDirPath(dirpath); 
            serverCSV.writeSACServerDefine(elements);
          break;          
      }
    
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.<br>
   * File is separated to "コネクション設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeDBConnection (String dirpath) throws SACException {
    Vector<SACConnectionDefine> elements = null;
    Vector<String> compare = null;
    String defineName = "";
    SACConnectionDefine define = null;
    CheckValidName checkName = null;
    Vector<SACConnectionDefine> addDefineList = new Vector<SACConnectionDefine>();
    Vector<SACConnectionDefine> updateDefineList = new Vector<SACConnectionDefine>();

      switch(fileExt){
          case FILE_EXT_XML:
            SACConnectionDefineXMLAccess connectionXML = new SACConnectionDefineXMLAccess();        
            connectionXML.setXMLDirPath(dirpath);
            elements = connectionXML.readSACConnectionDefine();
          break;
          default:
            SACConnectionDefineCSVAccess connectionCSV = new SACConnectionDefineCSVAccess();        
            connectionCSV.setCSVDirPath(dirpath);
            elements = connectionCSV.readSACConnectionDefine();
          break;          
      }   
    
    int elementsSize = (elements == null) ? 0 : elements.size();
    if ((elements == null) || (elementsSize == 0)) {
        return;
    }
    
    compare = DBAccessManager.getInstance().getConnectionDefineNameList();

    for (int i = 0; i < elements.size(); i++) {
      define = elements.get(i);
      defineName = define.getDefineName();
      if (defineName.equals("Default")){
          continue;
      }
      checkName = new CheckValidName();
      // Known names are updated and new names added; "Default" and invalid names are left out.
      if (!checkName.isBlankName(defineName) && !checkName.isNameIncludeSpace(defineName)){
          if (checkName.existNameInList(defineName, compare)) {
            updateDefineList.addElement(define);
          } else {
            addDefineList.addElement(define);
          }
      }
      
    }

    // Adds run before updates. If the add throws, the update is skipped and the error is passed
    // to the caller.
    try {
      DBAccessManager.getInstance().addAllConnectionDefine(addDefineList);
      DBAccessManager.getInstance().updateAllConnectionDefine(updateDefineList);
    } catch (SACException exSAC) {
      throw exSAC;
    }
  }

 /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "コネクション設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeFileConnection (String dirpath) throws SACException {
    Vector<String> nameList = null;
    Vector<SACConnectionDefine> elements = new Vector<SACConnectionDefine>();
    nameList = DBAccessManager.getInstance().getConnectionDefineNameList();
    if (nameList == null) {
      return;
    }
    
    for (int i = 0; i < nameList.size(); i++) {
      elements.addElement(DBAccessManager.getInstance().getConnectionDefine(nameList.get(i)));
    }
      
      switch(fileExt){
          case FILE_EXT_XML:
            SACConnectionDefineXMLAccess ConnectionXML = new SACConnectionDefineXMLAccess();        
            ConnectionXML.setXMLDirPath(dirpath);
            ConnectionXML.writeSACConnectionDefine(elements);
          break;
          default:
            SACConnectionDefineCSVAccess connectionCSV = new SACConnectionDefineCSVAccess();        
            connectionCSV.setCSVDirPath(dirpath);        
            connectionCSV.writeSACConnectionDefine(elements);
          break;          
      }    
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.<br>
   * File is separated to "ログイン設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeDBLogin (String dirpath) throws SACException {
    Vector<SACLoginDefine> elements = null;
    Vector<String> compare = null;
    String defineName = "";
    SACLoginDefine define = null;
    CheckValidName checkName = null;
    Vector<SACLoginDefine> addDefineList = new Vector<SACLoginDefine>();
    Vector<SACLoginDefine> updateDefineList = new Vector<SACLoginDefine>();

      switch(fileExt){
          case FILE_EXT_XML:
            SACLoginDefineXMLAccess LoginXML = new SACLoginDefineXMLAccess();        
            LoginXML.setXMLDirPath(dirpath);
            elements = LoginXML.readSACLoginDefine();
          break;
          default:
            SACLoginDefineCSVAccess LoginCSV = new SACLoginDefineCSVAccess();        
            LoginCSV.setCSVDirPath(dirpath);        
            elements = LoginCSV.readSACLoginDefine();
          break;          
      }      
    
    int elementsSize = (elements == null) ? 0 : elements.size();
    if ((elements == null) || (elementsSize == 0)) {
        return;
    }
    
    compare = DBAccessManager.getInstance().getLoginDefineNameList();
    for (int i = 0; i < elements.size(); i++) {
      define = elements.get(i);
      defineName = define.getDefineName();
      if (defineName.equals("Default")){
          continue;
      }
      checkName = new CheckValidName();
      // Known names are updated and new names added; "Default" and invalid names are left out.
      if (!checkName.isBlankName(defineName) && !checkName.isNameIncludeSpace(defineName)){
          if (checkName.existNameInList(defineName, compare)) {
            updateDefineList.addElement(define);
          } else {
            addDefineList.addElement(define);
          }
      }
      
    }

    // Adds run before updates. If the add throws, the update is skipped and the error is passed
    // to the caller.
    try {
      DBAccessManager.getInstance().addAllLoginDefine(addDefineList);
      DBAccessManager.getInstance().updateAllLoginDefine(updateDefineList);
    } catch (SACException exSAC) {
      throw exSAC;
    }
  }

 /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "ログイン設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeFileLogin (String dirpath) throws SACException {
    Vector<String> nameList = null;
    Vector<SACLoginDefine> elements = new Vector<SACLoginDefine>();
    nameList = DBAccessManager.getInstance().getLoginDefineNameList();
    if (nameList == null) {
      return;
    }
    
    for (int i = 0; i < nameList.size(); i++) {
      elements.addElement(DBAccessManager.getInstance().getLoginDefine(nameList.get(i)));
    }
      switch(fileExt){
          case FILE_EXT_XML:
            SACLoginDefineXMLAccess loginXML = new SACLoginDefineXMLAccess();        
            loginXML.setXMLDirPath(dirpath);
            loginXML.writeSACLoginDefine(elements);
          break;
          default:
            SACLoginDefineCSVAccess loginCSV = new SACLoginDefineCSVAccess();        
            loginCSV.setCSVDirPath(dirpath);        
            loginCSV.writeSACLoginDefine(elements);
          break;          
      }      
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.<br>
   * File is separated to "装置リブート設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeDBReboot (String dirpath) throws SACException {
    Vector<SACRebootDefine> elements = null;
    Vector<String> compare = null;
    String defineName = "";
    SACRebootDefine define = null;
    CheckValidName checkName = null;
    Vector<SACRebootDefine> addDefineList = new Vector<SACRebootDefine>();
    Vector<SACRebootDefine> updateDefineList = new Vector<SACRebootDefine>();

      switch(fileExt){
          case FILE_EXT_XML:
            SACRebootDefineXMLAccess rebootXML = new SACRebootDefineXMLAccess();        
            rebootXML.setXMLDirPath(dirpath);        
            elements = rebootXML.readSACRebootDefine();
          break;
          default:
            SACRebootDefineCSVAccess rebootCSV = new SACRebootDefineCSVAccess();        
            rebootCSV.setCSVDirPath(dirpath);        
            elements = rebootCSV.readSACRebootDefine();
          break;          
      }     
    
    int elementsSize = (elements == null) ? 0 : elements.size();
    if ((elements == null) || (elementsSize == 0)) {
        return;
    }
    
    compare = DBAccessManager.getInstance().getRebootDefineNameList();
   
    for (int i = 0; i < elements.size(); i++) {
      define = elements.get(i);
      defineName = define.getDefineName();
      if (defineName.equals("Default")){
          continue;
      }
      checkName = new CheckValidName();
      // Known names are updated and new names added; "Default" and invalid names are left out.
      if (!checkName.isBlankName(defineName) && !checkName.isNameIncludeSpace(defineName)){
          if (checkName.existNameInList(defineName, compare)) {
            updateDefineList.addElement(define);
          } else {
            addDefineList.addElement(define);
          }
      }
      
    }

    // Adds run before updates. If the add throws, the update is skipped and the error is passed
    // to the caller.
    try {
      DBAccessManager.getInstance().addAllRebootDefine(addDefineList);
      DBAccessManager.getInstance().updateAllRebootDefine(updateDefineList);
    } catch (SACException exSAC) {
      throw exSAC;
    }
  }

  /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "装置リブート設定" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeFileReboot (String dirpath) throws SACException {
    Vector<String> nameList = null;
    Vector<SACRebootDefine> elements = new Vector<SACRebootDefine>();
    nameList = DBAccessManager.getInstance().getRebootDefineNameList();
    if (nameList == null) {
      return;
    }
    
    for (int i = 0; i < nameList.size(); i++) {
      elements.addElement(DBAccessManager.getInstance().getRebootDefine(nameList.get(i)));
    }
      
      switch(fileExt){
          case FILE_EXT_XML:
            SACRebootDefineXMLAccess rebootXML = new SACRebootDefineXMLAccess();        
            rebootXML.setXMLDirPath(dirpath);        
            rebootXML.writeSACRebootDefine(elements);
          break;
          default:
            SACRebootDefineCSVAccess rebootCSV = new SACRebootDefineCSVAccess();        
            rebootCSV.setCSVDirPath(dirpath); 
            rebootCSV.writeSACRebootDefine(elements);
          break;          
      }     
    
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.<br>
   * File is separated to "sacjob" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */
  private void writeDBJob (String dirpath) throws SACException {
    Vector<SACJobObjectList> elements = null;
    Vector<String> compare = null;
    int elementsSize = 0;
    String jobName = "";
    SACJobObjectList sacJOList = null;
    CheckValidName checkName = null;

    try {
      compare = DBAccessManager.getInstance().getJobNameList();
    } catch (SACException exSAC) {
      compare = new Vector<String>();
    }
    
      switch(fileExt){
          case FILE_EXT_XML:
            SACJobXMLAccess jobXML = new SACJobXMLAccess();        
            jobXML.setXMLDirPath(dirpath);
            elements = jobXML.readSACJobObjects();
          break;
          default:
            SACJobCSVAccess jobCSV = new SACJobCSVAccess();        
            jobCSV.setCSVDirPath(dirpath);
            elements = jobCSV.readSACJobObjects();
          break;          
      }    
    

    if (elements == null) {
      return;
    }
    elementsSize = elements.size();

    
    for (int i = 0; i < elementsSize; i++) {
      sacJOList = elements.get(i); 
      if (sacJOList != null) {
        jobName = sacJOList.getJobName();
        checkName = new CheckValidName();
        if (!checkName.isBlankName(jobName) && !checkName.isNameIncludeSpace(jobName)){
            // Jobs are not counted against any allowance. An existing job is dropped and rebuilt
            // from the file, and a name repeated in the file is rebuilt again, so the last copy
            // wins.
            if (checkName.existNameInList(jobName, compare)) {
              DBAccessManager.getInstance().dropJobTable(jobName);
            }
            // A DB error on one job is passed to the caller and stops the remaining jobs.
            try{
                DBAccessManager.getInstance().createJobTable(jobName);
                compare.addElement(jobName);
                // A job written without tasks comes back as one row with an empty task name; that
                // row is not inserted, so the job stays empty.
                Vector<SACJobObject> newJOList = new Vector<SACJobObject>();
                for (SACJobObject jobObj : sacJOList.getJobObjectList()) {
                  if ((jobObj.getTaskName() != null) && jobObj.getTaskName().length() > 0) {
                    newJOList.add(jobObj);
                  }
                }
                sacJOList.setJobObjectList(newJOList);
                DBAccessManager.getInstance().addAllJobData(sacJOList);
            }catch(SACException ex){
                throw ex;
            }
        }
               
      }
    }
  }

  /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "sacjob" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */  
  private void writeFileJob (String dirpath) throws SACException {
    Vector<String> nameList = null;
    Vector<SACJobObjectList> elements = new Vector<SACJobObjectList>();

    nameList = DBAccessManager.getInstance().getJobNameList();
    // With no jobs in the DB, no job file write is attempted.
    if ((nameList == null) || (nameList.size() <= 0)) {
      return;
    }

    String jobName = "";
    SACJobObjectList sacJOList = null;
    Vector<SACJobObject> joList = null;
    for (int i = 0; i < nameList.size(); i++) {
      jobName = nameList.get(i);
      sacJOList = new SACJobObjectList(jobName);
      joList = new Vector<SACJobObject>();
      // One DB call per job name; each list is wrapped under its job name for the writer.
      joList = DBAccessManager.getInstance().getJobDataList(jobName);
      sacJOList.setJobObjectList(joList);
      elements.addElement(sacJOList);
    }
      
        switch(fileExt){
          case FILE_EXT_XML:
            SACJobXMLAccess jobXML = new SACJobXMLAccess();        
            jobXML.setXMLDirPath(dirpath);        
            jobXML.writeSACJobObjects(elements);
          break;
          default:
            SACJobCSVAccess jobCSV = new SACJobCSVAccess();        
            jobCSV.setCSVDirPath(dirpath);      
            jobCSV.writeSACJobObjects(elements);
          break;          
      }       
    
  }

  /** Read file and reflect it to DB.
   * <p>
   * Read xml or csv file, and reflect it to database.<br>
   * File is separated to "create_csv" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */  
  private void writeDBCreCSV (String dirpath) throws SACException {
    Vector<CreateCSVInformationData> elements = null;
    int len = 0;
    String taskName = "";
    CreateCSVInformationData csvData = null;
    CheckValidName checkName = null;

      switch(fileExt){
          case FILE_EXT_XML:
            SACCreateCSVXMLAccess accessXML = new SACCreateCSVXMLAccess();
            accessXML.setXMLDirPath(dirpath);
            elements = accessXML.readSACCreCSVObjects();
          break;
          default:
            SACCreateCSVCSVAccess accessCSV = new SACCreateCSVCSVAccess();
            accessCSV.setCSVDirPath(dirpath);
            elements = accessCSV.readSACCreCSVObjects();
          break;          
      }    
    
    len = (elements == null) ? 0 : elements.size();
    for (int i = 0; i < len; i++){
      csvData = elements.get(i);
      
      // Blank names and names with spaces are skipped, matching the checks used when tasks are
      // imported.
      taskName = csvData.getTaskName();
      checkName = new CheckValidName();
      if (!checkName.isBlankName(taskName) && !checkName.isNameIncludeSpace(taskName)){            
          // Rows are matched by task name: an existing row is updated, otherwise one is added. DB
          // errors here propagate to the caller and stop this file.
          if (DBAccessManager.getInstance().existTaskNameInCSVTable(taskName)) {
            DBAccessManager.getInstance().updateCSVData(csvData);
          } else {
            DBAccessManager.getInstance().addCSVData(csvData);
          }
      }
      
        
    }
  }

  /** Get data from DB and write it to file.
   * <p>
   * Write xml or csv file, whose data get from database to directory path.<br>
   * File is separated to "create_csv" file
   *
   * @param dirpath path of directory which contains xml or csv file.
   *
   */  
  private void writeFileCreCSV (String dirpath) throws SACException {
    List<String> nameList = null;
    Vector<CreateCSVInformationData> elements = new Vector<CreateCSVInformationData>();
    CreateCSVInformationData data = null;
    int len = 0;

    // create_csv rows are exported per task name, so a row whose task no longer exists in the DB
    // is not exported.
    nameList = DBAccessManager.getInstance().getTaskNameList();
    if (nameList == null) {
      return;
    }
    
    len = nameList.size();
    for (int i = 0; i < len; i++) {
      data = DBAccessManager.getInstance().getCSVData(nameList.get(i));
      // Tasks without a create_csv row are skipped rather than written as empty entries.
      if (data != null) {
          elements.addElement(data);
      }
    }

      
      switch(fileExt){
          case FILE_EXT_XML:
            SACCreateCSVXMLAccess accessXML = new SACCreateCSVXMLAccess();        
            accessXML.setXMLDirPath(dirpath);
            accessXML.writeSACCreCSVObjects(elements);
          break;
          default:
            SACCreateCSVCSVAccess accessCSV = new SACCreateCSVCSVAccess();        
            accessCSV.setCSVDirPath(dirpath);      
            accessCSV.writeSACCreCSVObjects(elements);
          break;          
      }   
  }

  /* インポートした場合の機器数チェック */
  private boolean checkAddIPSize(String dirpath) {
    Vector<SACTaskObjectList> elements = null;
    switch(fileExt){
          case FILE_EXT_XML:
            SACTaskXMLAccess taskXML = new SACTaskXMLAccess();   
            taskXML.setXMLDirPath(dirpath);
            elements = taskXML.readSACTaskObjects();
          break;
          default:
            SACTaskCSVAccess taskCSV = new SACTaskCSVAccess();   
            taskCSV.setCSVDirPath(dirpath);
            elements = taskCSV.readSACTaskObjects();
          break;          
      }    
    
    // A missing, unreadable or empty task file returns false, and writeDBreadFile then imports
    // none of the other files either.
    if (elements == null) {
      return false;
    }
    int elementsSize = elements.size();
    if (elementsSize == 0) {
      return false;
    }

    SACTaskObjectList sacTOList = null;
    Vector<SACTaskObject> toList = null;
    int addSize = 0;
    int ans = 0;

    for (int i = 0; i < elementsSize; i++) {      
      sacTOList = elements.get(i);
      if (sacTOList != null) {
        toList = sacTOList.getTaskObjectList();
        if ((toList != null) && (toList.size() != 0)) {
          addSize += toList.size();
        }
      }
    }
    
    // Counts every device in the task file, new or existing, even those without an IP address.
    // Confirming lets the import go on, and writeDBTask then enforces the limit per new task.
    if (addSize > LicenseManager.getInstance().getRemaindIP()) {
      ans = JOptionPane.showConfirmDialog(parentFrame, SACViewerCommonInfo.
        RES_MESSAGE.getString("Viewer.ImportTask.IPOverflow"),
        MessageFormat.format(SACViewerCommonInfo.RES.getString(
        "WindowTitle.SACYESNODialog"),
        new Object[]{AtkkApplication.getApplicationName()}),
        JOptionPane.YES_NO_OPTION);
      // Closing the dialog also counts as a refusal, since only YES_OPTION continues.
      if (ans != JOptionPane.YES_OPTION) {
        return false;
      }
    }
    return true;
  }

  /* ファイル存在チェック */
  private boolean checkFileExist(String filepath) {
    // File.exists() is also true for a directory of that name, so such a directory counts as
    // present.
    File checkFile = new File(filepath);
    if (checkFile.exists()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * These names must match the file names used by the XML and CSV accessors, since import only
   * calls a reader when this exact path exists.
   */
  private String getTaskXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_task.xml");
  }

  private String getOperationXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_operation_def.xml");
  }

  private String getFileXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_file_def.xml");
  }

  private String getLogXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_log_def.xml");
  }

  private String getServerXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_server_def.xml");
  }

  private String getServerV11XMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_server.xml");
  }

  private String getConnectionXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_connect_def.xml");
  }

  private String getLoginXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_login_def.xml");
  }

  private String getRebootXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_reboot_def.xml");
  }

  private String getJobXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_job.xml");
  }

  private String getCreCSVInfoXMLFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_create_csv.xml");
  }

  /**
   * CSV file names mirror the XML ones with a .csv extension; server has no older-name variant
   * here.
   */
  private String getTaskCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_task.csv");
  }

  private String getOperationCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_operation_def.csv");
  }

  private String getFileCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_file_def.csv");
  }

  private String getLogCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_log_def.csv");
  }

  private String getServerCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_server_def.csv");
  }

  private String getConnectionCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_connect_def.csv");
  }

  private String getLoginCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_login_def.csv");
  }

  private String getRebootCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_reboot_def.csv");
  }

  private String getJobCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_job.csv");
  }

  private String getCreCSVInfoCSVFilepath(String dirpath) {
    return (dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_create_csv.csv");
  }

}
