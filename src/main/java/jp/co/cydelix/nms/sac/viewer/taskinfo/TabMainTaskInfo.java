/*
 * Builds the task-information panel, which nests an inner panel that holds one CSV-generation tab.
 * Every public method forwards to that tab: loading data for a task name, saving it, comparing it
 * with saved data, and passing on the parent frame. The tab is created in jbInit during
 * construction. If that creation throws, the exception is only printed and the tab reference stays
 * null; the change check and the data getter guard against that case.
 */
package jp.co.cydelix.nms.sac.viewer.taskinfo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class TabMainTaskInfo extends JPanel 
                        implements TabConstants {
    
    JPanel pnlTaskInfo = new JPanel();

    /**
     * Set only in jbInit, so it is null if constructing TabCSV threw.
     */
    TabCSV pnlCSV = null;
    GridBagLayout gridBagLayout = new GridBagLayout();
    
    public TabMainTaskInfo() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        pnlCSV = new TabCSV();
        this.setLayout(gridBagLayout);
        pnlTaskInfo.setLayout(gridBagLayout);
        // Weights of 1.0 with BOTH fill let the inner panel take all spare space, anchored
        // top-left.
        this.add(pnlTaskInfo,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                    GridBagConstraints.NORTHWEST,  // 配置位置
                    GridBagConstraints.BOTH,      // 表示方法
                    new Insets( 0, 0, 0, 0 ),
                    0, 0));
        // The 10-pixel top and left insets offset the CSV tab from the inner panel's edge.
        pnlTaskInfo.add(pnlCSV,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                        GridBagConstraints.NORTHWEST,  // 配置位置
                        GridBagConstraints.BOTH,    // 表示方法
                        new Insets( 10, 10, 0, 0 ),
                        0, 0));
    }

    public void initialize() throws SACException{
        pnlCSV.initialize();
    }

    public void setParentFrame(JFrame frame){
        pnlCSV.setParentFrame(frame);
    }

    public void saveTaskInfo() throws SACException{
        pnlCSV.saveCreateCSVInformationData();

    }
    
    public void setCreateCSVInformationData(String taskName) throws SACException {
        this.pnlCSV.setData(taskName);
    }
    
    /**
     * True means the data now shown differs from the saved data, as judged by TabCSV.isSameData.
     * The null guard answers false, meaning "nothing to save", when the tab was never created.
     */
    public boolean checkSaveTaskInfo() throws SACException{
        boolean ret = false;
        if(pnlCSV == null){
            ret = false;
        }else{
            ret =!this.pnlCSV.isSameData(this.pnlCSV.getData());
        }
        return ret;
    }
    
    /**
     * Gives null when the tab was never created, so callers must check before use.
     */
    public CreateCSVInformationData getCSVInformationData(){
        CreateCSVInformationData csvData = null;
        if (this.pnlCSV != null){
            csvData = this.pnlCSV.getData();
        }
        return csvData;
    }
}
