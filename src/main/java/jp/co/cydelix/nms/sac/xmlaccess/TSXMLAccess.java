/*
 * Reads and writes the task schedule file sac_ts.xml, mapping each task_data element to a
 * ScheduleData and keeping the max_definition count. readScheduleData loads the file with readData
 * and takes max_definition from the top level. It then scans the top-level task_data elements,
 * reading their child tags one at a time through the shared list from getArray, which is cleared
 * after each tag. writeScheduleData stores the count, builds a new root with max_definition and
 * one task_data block per schedule, then calls writeData. getMaxDefinition reports the value from
 * the last read or write, or 100 if neither has set it.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.ScheduleData;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * タスクスケジュール設定ファイルアクセス用クラス (sac_ts.xml)
 */
public class TSXMLAccess extends SACXMLAccessBase {
    static final String ROOT = "sac_ts";

    //共通タグ名
    static final String TASK_DATA               = "task_data";
    static final String TASK_NAME               = "task_name";
    static final String SET_SCHEDULE_MODE       = "set_schedule_mode";
    static final String EVERYDAY                = "everyday";
    static final String EVERYDAY_MINUTES        = "everyday_minutes";
    static final String EVERY_MONTH_DAY         = "every_month_day";
    static final String EVERY_WEEK_DAY          = "every_week_day";
    static final String EVERY_WEEK_DAY_HOUR     = "every_week_day_hour";
    static final String INTERVAL_HOUR           = "interval_hour";
    static final String SPECIFICATION_TIME      = "specification_time";
    static final String MAX_DEFINITION          = "max_definition";
    static final String SCHEDULE_TYPE           = "schedule_type";

    //最大定義数の初期値
    static final int DEF_MAXDEFINITION = 100;
    /**
     * Holds 100 until a read finds max_definition or a write supplies a count.
     */
    int maxDefinition = DEF_MAXDEFINITION;

    //コンストラクタ
    public TSXMLAccess() {
        super.setXMLFilePath(SACCommonInfo.getConfigDirPath() + SACCommonInfo.FILE_SEPARATOR + "sac_ts.xml");
    }

    //XMLファイルを読み込んでVector<ScheduleData>オブジェクトを返す
    public Vector<ScheduleData> readScheduleData() {

        // Only IOException is caught below. In that case the tasks gathered so far are returned,
        // which is an empty Vector if loading failed. NumberFormatException and
        // IndexOutOfBoundsException still reach the caller.
        Vector<ScheduleData> tsData = new Vector<ScheduleData>();
        ArrayList<String> array = super.getArray();
        NodeList nodeList;

        try {
            if(super.readData()) {
                nodeList = super.getNList();

                // 最大定義数の取得
                super.getNodeName(super.getNList(), MAX_DEFINITION);
                if (!array.isEmpty()) {
                    // A non-numeric max_definition throws NumberFormatException, which is not
                    // caught here. A missing one keeps the previous value.
                    maxDefinition = Integer.parseInt(String.valueOf(array.get(0)));
                }
                array.clear();

                // スケジュール設定の取得
                for (int i = 0; i < nodeList.getLength(); i++) {
                    // Only top-level element nodes named task_data are read. Text nodes and other
                    // elements are skipped.
                    Node node = nodeList.item(i);
                    int nType = node.getNodeType();

                    if (nType == Node.ELEMENT_NODE) {
                        if (node.getNodeName().equals(TASK_DATA)) {

                            NodeList ipNodeList = node.getChildNodes();
                            array.clear();

                            //タスク名を取得
                            super.getNodeName(ipNodeList, TASK_NAME);
                            // A task_data without task_name ends the whole read. For example, if
                            // the second of three blocks lacks a name, only the first task is
                            // returned and the third is never read.
                            if (array.isEmpty()) {
                                return tsData;
                            }
                            ScheduleData tsOneData = new ScheduleData(String.valueOf(array.get(0)));
                            array.clear();

                            //スケジュール設定方法(毎日、毎月xx日、毎週xx曜日、xx時間毎)
                            super.getNodeName(ipNodeList, SET_SCHEDULE_MODE);
                            // The seven numeric tags from set_schedule_mode to interval_hour are
                            // required. A missing one makes array.get(0) throw
                            // IndexOutOfBoundsException, and a non-number makes parseInt throw;
                            // neither exception is caught.
                            tsOneData.setSetScheduleMode(Integer.parseInt(String.valueOf(array.get(0))));
                            array.clear();

                            //毎日xx時
                            super.getNodeName(ipNodeList, EVERYDAY);
                            tsOneData.setEveryDayHour(Integer.parseInt(String.valueOf(array.get(0))));
                            array.clear();

                            //毎日xx時xx分
                            super.getNodeName(ipNodeList, EVERYDAY_MINUTES);
                            tsOneData.setEveryDayMinutes(Integer.parseInt(String.valueOf(array.get(0))));
                            array.clear();

                            //毎月xx日
                            super.getNodeName(ipNodeList, EVERY_MONTH_DAY);
                            tsOneData.setEveryMonthDay(Integer.parseInt(String.valueOf(array.get(0))));
                            array.clear();

                            //毎週xx曜日
                            super.getNodeName(ipNodeList, EVERY_WEEK_DAY);
                            tsOneData.seteveryWeekDay(Integer.parseInt(String.valueOf(array.get(0))));
                            array.clear();

                            //毎週xx曜日xx時
                            super.getNodeName(ipNodeList, EVERY_WEEK_DAY_HOUR);
                            tsOneData.setEveryWeekDayHour(Integer.parseInt(String.valueOf(array.get(0))));
                            array.clear();

                            //xx時間毎
                            super.getNodeName(ipNodeList, INTERVAL_HOUR);
                            tsOneData.setIntervalHour(Integer.parseInt(String.valueOf(array.get(0))));
                            array.clear();

                            //指定時間
                            super.getNodeName(ipNodeList, SPECIFICATION_TIME);
                            // specification_time and schedule_type are optional. When absent, the
                            // ScheduleData keeps its own defaults for them.
                            if(array.size() > 0) {
                                tsOneData.setSpecificationTime(String.valueOf(array.get(0)));
                            }
                            array.clear();

                            //スケジュール種別
                            super.getNodeName(ipNodeList, SCHEDULE_TYPE);
                            if(array.size() > 0) {
                                tsOneData.setType(Integer.parseInt(String.valueOf(array.get(0))));
                            }
                            array.clear();

                            //追加
                            tsData.addElement(tsOneData);
                       }
                    }
                }
            }
        } catch (IOException e) {}
        return tsData;
    }


    public int getMaxDefinition() {
        // The result is only meaningful after readScheduleData or writeScheduleData; before
        // either, it is the default of 100.
        return maxDefinition;
    }

    //Vector<ScheduleData>オブジェクトによりXMLファイルに設定情報を書き込む
    public void writeScheduleData(Vector<ScheduleData> tsData, int maxDefinitionCount) {
        // The count is stored before writing, so getMaxDefinition returns it afterwards without a
        // new read.
        maxDefinition = maxDefinitionCount;

        super.createRoot(ROOT);

        // Written at the top level before the task blocks, where the reader's first lookup
        // searches for it.
        super.elementAddition(MAX_DEFINITION, String.valueOf(maxDefinition));

        //ScheduleDataオブジェクトを１つ取り出す
        for (int n = 0; n < tsData.size(); n++) {

            ScheduleData scheduleData = tsData.elementAt(n);

            // Each schedule gets a task_data element whose children are added by the textAddition
            // calls below. Every tag is written, including the two the reader treats as optional.
            super.elementAddition(TASK_DATA);
            super.textAddition(TASK_NAME, scheduleData.getTaskName());
            super.textAddition(SET_SCHEDULE_MODE, String.valueOf(scheduleData.getSetScheduleMode()));
            super.textAddition(EVERYDAY, String.valueOf(scheduleData.getEveryDayHour()));
            super.textAddition(EVERYDAY_MINUTES, String.valueOf(scheduleData.getEveryDayMinutes()));
            super.textAddition(EVERY_MONTH_DAY, String.valueOf(scheduleData.getEveryMonthDay()));
            super.textAddition(EVERY_WEEK_DAY, String.valueOf(scheduleData.getEveryWeekDay()));
            super.textAddition(EVERY_WEEK_DAY_HOUR, String.valueOf(scheduleData.getEveryWeekDayHour()));
            super.textAddition(INTERVAL_HOUR, String.valueOf(scheduleData.getIntervalHour()));
            super.textAddition(SPECIFICATION_TIME, String.valueOf(scheduleData.getSpecificationTime()));
            super.textAddition(SCHEDULE_TYPE, String.valueOf(scheduleData.getType()));
        }
        // The file is written only after all task blocks are in the tree.
        super.writeData();
    }
}
