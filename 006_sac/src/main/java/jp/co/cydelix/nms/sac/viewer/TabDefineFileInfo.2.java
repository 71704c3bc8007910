package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class TabDefineFileInfo extends TabDefineBase{
	/**
	 * One GridBagLayout instance serves this tab and every sub-panel below. GridBagLayout keeps
	 * constraints per component, so sharing works only while each component sits in one container.
	 * A component added twice keeps the constraints of its last add.
	 */
	GridBagLayout  gridBagLayout            = new GridBagLayout();
	JPanel         jPanel1                  = new JPanel();
	JPanel         pnlBase                  = new JPanel();
	JPanel         pnlFirm                  = new JPanel();
	JPanel         pnlPatch                 = new JPanel();
	JPanel         pnlHelp                  = new JPanel();
	JPanel         pnlConfig                = new JPanel();
	JPanel         pnlOther                 = new JPanel();
	JPanel         pnlOth                   = new JPanel();
	JPanel         pnlSetFirm               = new JPanel();
	JPanel         pnlSetPatch              = new JPanel();
	JPanel         pnlSetConfig             = new JPanel();
	JPanel         pnlSetFirmBase           = new JPanel();
	JPanel         pnlSetPatchBase          = new JPanel();
	JPanel         pnlSetConfigBase         = new JPanel();
	JPanel         pnlDeleteFirm            = new JPanel();
	JPanel         pnlDeletePatch           = new JPanel();
	JPanel         pnlDeleteConfig          = new JPanel();
	JPanel         pnlDeleteConfigTiming    = new JPanel();
	
	JScrollPane    jScrollPane1             = new JScrollPane();
	JScrollPane    spnBase                  = new JScrollPane();

	JCheckBox      chbFirm                  = new JCheckBox();
	JCheckBox      chbPatch                 = new JCheckBox();
	JCheckBox      chbHelp                  = new JCheckBox();
	JCheckBox      chbConfig                = new JCheckBox();
	JCheckBox      chbOther                 = new JCheckBox();
	JCheckBox      chbSetFirm               = new JCheckBox();
	JCheckBox      chbSetPatch              = new JCheckBox();
	JCheckBox      chbSetConfig             = new JCheckBox();
	JCheckBox      chbDeleteFirm            = new JCheckBox();
	JCheckBox      chbDeletePatch           = new JCheckBox();
	JCheckBox      chbDeleteConfig          = new JCheckBox();

	JButton        btnImport                = new JButton();
	JButton        btnFirmRef               = new JButton();
	JButton        btnPatchRef              = new JButton();
	JButton        btnHelpRef               = new JButton();
	JButton        btnConfigRef             = new JButton();
	JButton        btnOtherAdd              = new JButton();
	JButton        btnOtherDel              = new JButton();
	
	JLabel         lblFirmFile              = new JLabel();
	JLabel         lblFirmSize              = new JLabel();
	JLabel         lblFirmVer               = new JLabel();
	JLabel         lblPatchFile             = new JLabel();
	JLabel         lblPatchSize             = new JLabel();
	JLabel         lblPatchVer              = new JLabel();
	JLabel         lblHelpFile              = new JLabel();
	JLabel         lblHelpSize              = new JLabel();
	JLabel         lblConfigFile            = new JLabel();
	JLabel         lblConfigSize            = new JLabel();
	
	JTextField     txtFirmFile              = new JTextField();
	JTextField     txtFirmSize              = new JTextField();
	JTextField     txtFirmVer               = new JTextField();
	JTextField     txtPatchSize             = new JTextField();
	JTextField     txtPatchFile             = new JTextField();
	JTextField     txtPatchVer              = new JTextField();
	JTextField     txtHelpFile              = new JTextField();
	JTextField     txtHelpSize              = new JTextField();
	JTextField     txtConfigFile            = new JTextField();
	JTextField     txtConfigSize            = new JTextField();
	
	TableOtherFileList tblOtherFile         = new TableOtherFileList();
	/**
	 * Set in jbInit from the table's own model. It stays null until jbInit runs.
	 */
	DefaultTableModel  tModelOtherFile      = null;
	
	TitledBorder   ttlFirm                  = null;
	TitledBorder   ttlPatch                 = null;
	TitledBorder   ttlHelp                  = null;
	TitledBorder   ttlConfig                = null;
	TitledBorder   ttlOther                 = null;
	TitledBorder   ttlSetFirm               = null;
	TitledBorder   ttlSetPatch              = null;
	TitledBorder   ttlSetConfig             = null;
	TitledBorder   ttlDelConfigTiming       = null;
	JButton        btnAllCheck              = new JButton();
	JButton        btnAllClear              = new JButton();

	JRadioButton   rbtnConfigDB             = new JRadioButton();
	JRadioButton   rbtnConfigFile           = new JRadioButton();
	JRadioButton   rbtnFirmPref             = new JRadioButton();
	JRadioButton   rbtnFirmTemp             = new JRadioButton();
	JRadioButton   rbtnPatchPref            = new JRadioButton();
	JRadioButton   rbtnPatchTemp            = new JRadioButton();
	JRadioButton   rbtnConfigDelSet         = new JRadioButton();
	JRadioButton   rbtnConfigDelReboot      = new JRadioButton();
	ButtonGroup    btngConfig               = new ButtonGroup();
	ButtonGroup    btngFirmSet              = new ButtonGroup();
	ButtonGroup    btngPatchSet             = new ButtonGroup();
	ButtonGroup    btngConfigDel            = new ButtonGroup();
	ButtonGroup    btngSetFirm              = new ButtonGroup();
	ButtonGroup    btngSetConfig            = new ButtonGroup();
	/**
	 * These private config buttons are declared null here and are not created in this method.
	 */
	private JRadioButton rbtnConfigActivePrimary
		= null;
	private JRadioButton rbtnConfigActiveSecondary
		= null;
	private JRadioButton rbtnConfigActiveSlot0
		= null;
	private JRadioButton rbtnConfigActiveSlot1
		= null;
	private JRadioButton rbtnConfigStandbyPrimary
	= null;
	
	// ==========================================================
	/**
	 * Initializes the UI components of this tab.<BR>
	 * @throws Exception 						<BR>
	 */
	// ==========================================================
	void jbInit()
	throws Exception{
	    // Every visible text comes from SACViewerCommonInfo.RES. Keys follow the pattern
	    // "TabDefineFileInfo" plus Ttl, Chb, Btn, Lbl or Rbtn, then "." and the item name, for
	    // example TabDefineFileInfoChb.Firm. A new item needs a matching key.
	    ttlFirm       
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Firm"));
	    ttlPatch      
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Patch"));
	    ttlHelp       
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Help"));
	    ttlConfig     
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Config"));
	    ttlOther      
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Other"));
	    ttlSetFirm    
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetFirm"));
	    ttlSetPatch   
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetPatch"));
	    ttlSetConfig  
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetConfig"));
	    ttlDelConfigTiming  
            =new TitledBorder(
                SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.DelConfigTiming"));
	    chbFirm
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Firm"));
	    chbPatch
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Patch"));
	    chbHelp
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Help"));
	    chbConfig
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Config"));
	    chbOther
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Other"));
	    chbSetFirm
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.SetFirm"));
	    chbSetPatch
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.SetPatch"));
	    chbSetConfig
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.SetConfig"));
	    chbDeleteFirm
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.DeleteFirm"));
		chbDeletePatch
			.setText(
				SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.DeletePatch"));
		chbDeleteConfig
			.setText(
				SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.DeleteConfig"));
	    btnImport
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.Import"));
	    btnFirmRef
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.FirmRef"));
	    btnPatchRef
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.PatchRef"));
	    btnHelpRef
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.HelpRef"));
	    btnConfigRef
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.ConfigRef"));
	    btnOtherAdd
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.OtherAdd"));
	    // Del, All Check and All Clear start disabled while the other-file table is empty. Nothing
	    // in this method enables them.
	    btnOtherDel
	        .setEnabled(false);
	    btnOtherDel
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.OtherDel"));
	    btnAllCheck
	        .setEnabled(false);
	    btnAllCheck
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.OtherAllCheck"));
	    btnAllClear
	        .setEnabled(false);
	    btnAllClear
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.OtherAllClear"));
	    lblFirmFile
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.FirmFile"));
	    lblFirmSize
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.FirmSize"));
	    lblFirmVer
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.FirmVer"));
	    lblPatchSize
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.PatchSize"));
        lblPatchFile
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.PatchFile"));
        lblPatchVer
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.PatchVer"));
        lblHelpFile
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.HelpFile"));
        lblHelpSize
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.HelpSize"));
        lblConfigFile
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.ConfigFile"));
        lblConfigSize
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.ConfigSize"));
        // Each default is selected before its button is added to a ButtonGroup, and
        // ButtonGroup.add adopts an already-selected button as the group's selection. If a second
        // selected button joined the same group, it would be deselected.
        rbtnConfigFile
        	.setSelected(true);
	    rbtnConfigFile
	    	.setText(
	    		SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigFile"));
	    rbtnConfigDB
	    	.setText(
	    		SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigDB"));
    	rbtnFirmPref
    		.setSelected(true);
	    rbtnFirmPref
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmPref"));
		rbtnFirmTemp
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmTemp"));
		rbtnPatchPref
			.setSelected(true);
	    rbtnPatchPref
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.PatchPref"));
		rbtnPatchTemp
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.PatchTemp"));
		rbtnConfigDelSet
			.setSelected(true);
		rbtnConfigDelSet
			.setText(
				SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigDelSet"));
		rbtnConfigDelReboot
			.setText(
				SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigDelReboot"));
		// Each group holds exactly two buttons, so exactly one of each pair stays selected. The
		// defaults are Pref, Pref, File and DelSet.
		btngFirmSet.add(rbtnFirmPref);
		btngFirmSet.add(rbtnFirmTemp);
		btngPatchSet.add(rbtnPatchPref);
		btngPatchSet.add(rbtnPatchTemp);
	    btngConfig.add(rbtnConfigDB);
	    btngConfig.add(rbtnConfigFile);
	    btngConfigDel.add(rbtnConfigDelSet);
	    btngConfigDel.add(rbtnConfigDelReboot);
	    
		this    .setLayout      ( gridBagLayout );
		
		jPanel1 .setLayout      ( gridBagLayout );
		pnlBase .setLayout      ( gridBagLayout );
		pnlFirm .setLayout      ( gridBagLayout );      
		pnlFirm .setBorder      ( ttlFirm );  
		pnlSetFirm.setLayout    ( gridBagLayout );
		pnlSetFirm.setBorder    ( ttlSetFirm );  
		pnlSetFirmBase.setLayout( gridBagLayout );
		pnlDeleteFirm.setLayout ( gridBagLayout );      
		
		pnlPatch.setBorder      ( ttlPatch );
		pnlPatch.setLayout      ( gridBagLayout );      
		pnlSetPatch.setLayout   ( gridBagLayout );      
		pnlSetPatch.setBorder   ( ttlSetPatch );        
		pnlSetPatchBase.setLayout(gridBagLayout );
		pnlDeletePatch.setLayout( gridBagLayout );      
		
		pnlHelp .setBorder      ( ttlHelp );            
		pnlHelp .setLayout      ( gridBagLayout );      
        
        pnlConfig.setBorder     ( ttlConfig );  
        pnlConfig.setLayout     ( gridBagLayout );
        pnlSetConfig.setLayout  ( gridBagLayout );
        pnlSetConfig.setBorder  ( ttlSetConfig );
        pnlSetConfigBase.setLayout( gridBagLayout );
        pnlDeleteConfig.setLayout( gridBagLayout );
        pnlDeleteConfigTiming.setBorder(ttlDelConfigTiming);    
        pnlDeleteConfigTiming.setLayout( gridBagLayout );      
                
        pnlOth  .setLayout      ( gridBagLayout );
        pnlOther.setBorder      ( ttlOther );  
        pnlOther.setLayout      ( gridBagLayout );
        // With no border, the scroll area shows no outline of its own, and only the titled borders
        // of the sections are drawn.
        spnBase .setBorder      ( null );
        
        // pnlBase rows: 0 common panel and import button, 1-2 Firm, 3-4 Patch, 5-6 Help, 7-8
        // Config, 10 other files.
        pnlBase .add( pnlCommonDefine, 
                        new GridBagConstraints(0,  0, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,0,0,0),        0, 0));
        // btnImport sits in column 1 next to pnlCommonDefine's row-0 cell. It is anchored
        // SOUTHEAST with a 20-pixel right inset.
        pnlBase .add( btnImport, 
                        new GridBagConstraints(1,  0, 1, 1,  0.0, 0, 
                        GridBagConstraints.SOUTHEAST,GridBagConstraints.NONE,      
                        new Insets(0,10,5,20),       0, 0));  
        // Each section follows the same pattern: a checkbox row, then its titled panel in the next
        // row. The checkboxes use a left inset of 10 and the panels 15, so each panel is indented
        // 5 pixels under its checkbox. Both span the two columns of pnlBase.
        pnlBase .add( chbFirm, 
                        new GridBagConstraints(0,  1, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlBase .add( pnlFirm, 
                        new GridBagConstraints(0,  2, 2, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,15,5,10),        0, 0));
        pnlBase .add( chbPatch, 
                        new GridBagConstraints(0,  3, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlBase .add( pnlPatch, 
                        new GridBagConstraints(0,  4, 2, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,15,5,10),        0, 0));  
        pnlBase .add( chbHelp, 
                        new GridBagConstraints(0,  5, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlBase .add( pnlHelp, 
                        new GridBagConstraints(0,  6, 2, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,15,5,10),        0, 0));  
        pnlBase .add( chbConfig, 
                        new GridBagConstraints(0,  7, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));
        pnlBase .add( pnlConfig,
                        new GridBagConstraints(0,  8, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,15,5,10),        0, 0));  
        // gridy jumps from 8 to 10. GridBagLayout gives empty rows no height, so there is no gap.
        // pnlOth is the only cell with weighty 1. All spare vertical height goes to this last row,
        // which keeps the sections above packed at the top.
        pnlBase .add( pnlOth, 
                        new GridBagConstraints(0, 10, 2, 1,  1.0, 1, 
                        GridBagConstraints.NORTHWEST,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,0,0,0),        0, 0));         
                       
        // pnlFirm uses three columns. Column 0 holds the labels (weightx 0). Column 1 holds the
        // text fields (weightx 1, horizontal fill), so only the fields widen. Column 2 holds
        // btnFirmRef on the file row only. Row 0 spans all three columns for the set block.
        pnlFirm.add(pnlSetFirmBase, 
                        new GridBagConstraints(0,  0, 3, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),        0, 0));
        pnlFirm.add( lblFirmFile, 
                        new GridBagConstraints(0,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));    
        pnlFirm.add( lblFirmSize, 
                        new GridBagConstraints(0,  2, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlFirm.add( lblFirmVer, 
                        new GridBagConstraints(0,  3, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlFirm.add( txtFirmFile, 
                        new GridBagConstraints(1,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        // The extra 2-pixel bottom inset separates the size field from the version field below it.
        // The patch panel repeats this.
        pnlFirm.add( txtFirmSize, 
                        new GridBagConstraints(1,  2, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,2,10),        0, 0));  
        pnlFirm.add( txtFirmVer, 
                        new GridBagConstraints(1,  3, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));

        pnlFirm.add( btnFirmRef, 
                        new GridBagConstraints(2,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.NONE,      
                        new Insets(0,2,0,2),          0, 0));  
        pnlSetFirmBase.add( chbSetFirm, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));  
		// The fields set after construction repeat the constructor's values, leaving the cell at
		// column 0, row 1, WEST, insets 0,15,5,0.
		GridBagConstraints constraintsSetFirm = 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,15,5,0),         0, 0);
		constraintsSetFirm.anchor  = GridBagConstraints.WEST;
		constraintsSetFirm.gridx   = 0;
		constraintsSetFirm.gridy   = 1;
		constraintsSetFirm.insets  = new Insets(0,15,5,0);
        pnlSetFirmBase.add( pnlSetFirm, constraintsSetFirm);  
        // The pref and parameter panels stack in rows 0 and 1 of pnlSetFirm, both with weightx and
        // weighty 1 and BOTH fill. When pnlSetFirm gets extra height, they share it equally.
        GridBagConstraints constraintsFirmPref = 
		    						new GridBagConstraints();
		constraintsFirmPref.anchor  = GridBagConstraints.NORTHWEST ;
		constraintsFirmPref.fill    = GridBagConstraints.BOTH;
		constraintsFirmPref.gridx   = 0;
		constraintsFirmPref.gridy   = 0;
		constraintsFirmPref.weightx = 1.0;
		constraintsFirmPref.weighty = 1.0;          
        GridBagConstraints constraintsFirmParameter = 
            				new GridBagConstraints();
        constraintsFirmParameter.fill    = GridBagConstraints.BOTH;
        constraintsFirmParameter.gridx   = 0;
        constraintsFirmParameter.gridy   = 1;
        constraintsFirmParameter.weightx = 1.0;
        constraintsFirmParameter.weighty = 1.0;    
		pnlSetFirm.add(getPnlSetFirmPref(), constraintsFirmPref);
        pnlSetFirm.add(getPnlSetFirmParameter(), constraintsFirmParameter);  
		// pnlDeleteFirm sits in row 2 below the two stacked panels and spans two columns.
		pnlSetFirm.add(pnlDeleteFirm, 
                        new GridBagConstraints(0, 2, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));  
        
        // pnlPatch mirrors pnlFirm: set block in row 0 across three columns, then file, size and
        // version in rows 1-3, with the reference button on the file row.
        pnlPatch.add(pnlSetPatchBase, 
                        new GridBagConstraints(0,  0, 3, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));
        pnlPatch.add( lblPatchFile, 
                        new GridBagConstraints(0,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));    
        pnlPatch.add( lblPatchSize, 
                        new GridBagConstraints(0,  2, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlPatch.add( lblPatchVer, 
                        new GridBagConstraints(0,  3, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlPatch.add( txtPatchFile, 
                        new GridBagConstraints(1,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlPatch.add( txtPatchSize, 
                        new GridBagConstraints(1,  2, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,2,10),        0, 0));  
        pnlPatch.add( txtPatchVer, 
                        new GridBagConstraints(1,  3, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlPatch.add( btnPatchRef, 
                        new GridBagConstraints(2,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.NONE,      
                        new Insets(0,2,0,2),          0, 0));  
                
        pnlSetPatchBase.add( chbSetPatch, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));  
        pnlSetPatchBase.add( pnlSetPatch, 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,15,5,0),         0, 0));  
        // The two patch radio buttons sit side by side in columns 0 and 1. pnlDeletePatch below
        // spans both with gridwidth 2.
        pnlSetPatch.add( rbtnPatchPref, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10), 	      0, 0));  
        pnlSetPatch.add( rbtnPatchTemp, 
                        new GridBagConstraints(1,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));  
        pnlSetPatch.add( pnlDeletePatch, 
                        new GridBagConstraints(0,  1, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));  
                         
        // Help has no set block, so its file and size rows start at row 0, with btnHelpRef on the
        // file row.
        pnlHelp.add( lblHelpFile, 
                        new GridBagConstraints(0,  0, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));
        pnlHelp.add( lblHelpSize, 
                        new GridBagConstraints(0,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlHelp.add( txtHelpFile, 
                        new GridBagConstraints(1,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlHelp.add( txtHelpSize, 
                        new GridBagConstraints(1,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  

        pnlHelp.add( btnHelpRef, 
                        new GridBagConstraints(2,  0, 1, 1,  0.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.NONE,      
                        new Insets(0,2,0,2),          0, 0));  
        
        // Config rows: 0 set block, 1-2 the DB and File radio buttons spanning all three columns,
        // 3-4 file and size, with btnConfigRef on the file row.
        pnlConfig.add(pnlSetConfigBase,
                         new GridBagConstraints(0,  0, 3, 1,  1.0, 0, 
                         GridBagConstraints.WEST,     GridBagConstraints.BOTH,      
                         new Insets(0,0,0,0),         0, 0));
        pnlConfig.add(rbtnConfigDB, 
                        new GridBagConstraints(0,  1, 3, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,0),          0, 0));
        // The bottom inset of 5 leaves space between the source choice and the file fields below
        // it.
        pnlConfig.add(rbtnConfigFile, 
                        new GridBagConstraints(0,  2, 3, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,5,0),          0, 0));
        pnlConfig.add(lblConfigFile, 
                         new GridBagConstraints(0,  3, 1, 1,  0.0, 0, 
                         GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                         new Insets(0,10,0,10),        0, 0));    
        pnlConfig.add( lblConfigSize, 
                        new GridBagConstraints(0,  4, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));            
        pnlConfig.add(txtConfigFile, 
                        new GridBagConstraints(1,  3, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));            
        pnlConfig.add(txtConfigSize, 
                        new GridBagConstraints(1,  4, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlConfig.add( btnConfigRef, 
                        new GridBagConstraints(2,  3, 1, 1,  0.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.NONE,      
                        new Insets(0,2,0,2),          0, 0));  
        
                
        
        pnlSetConfigBase.add(chbSetConfig, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10), 	      0, 0));  
		GridBagConstraints constraintsSetConfig = 
                            new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                            GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                            new Insets(0,15,5,0), 	      0, 0);      
        pnlSetConfigBase.add(pnlSetConfig, constraintsSetConfig);
        // Parameter in row 0, synchro in row 1 and delete in row 2, all in one column of
        // pnlSetConfig.
        GridBagConstraints constraintsConfigParameter = 
            						new GridBagConstraints();
        constraintsConfigParameter.anchor  = GridBagConstraints.NORTHWEST ;
        constraintsConfigParameter.fill    = GridBagConstraints.BOTH;
        constraintsConfigParameter.gridx   = 0;
        constraintsConfigParameter.gridy   = 0;
        constraintsConfigParameter.weightx = 1.0;
        constraintsConfigParameter.weighty = 1.0;
        pnlSetConfig.add( getPnlSetConfigParameter(), 
                constraintsConfigParameter);
        GridBagConstraints constraintsConfigSynchro = 
                new GridBagConstraints();
        constraintsConfigSynchro.anchor  = GridBagConstraints.NORTHWEST ;
        constraintsConfigSynchro.fill    = GridBagConstraints.BOTH;
        constraintsConfigSynchro.gridx   = 0;
        constraintsConfigSynchro.gridy   = 1;
        constraintsConfigSynchro.weightx = 1.0;
        constraintsConfigSynchro.weighty = 1.0;
        pnlSetConfig.add( getPnlSetConfigSynchro(), 
                constraintsConfigSynchro);
		pnlSetConfig.add( pnlDeleteConfig, 
                        new GridBagConstraints(0,  2, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));  
        
		pnlDeleteConfig.add( chbDeleteConfig, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10), 	      0, 0));
        // The timing panel is indented 15 pixels under chbDeleteConfig, the same way pnlSetConfig
        // is indented under chbSetConfig.
        pnlDeleteConfig.add( pnlDeleteConfigTiming, 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,15,5,0), 	      0, 0));
		// DelSet and DelReboot sit side by side in one row of the titled timing panel.
		pnlDeleteConfigTiming.add( rbtnConfigDelSet, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));
		pnlDeleteConfigTiming.add( rbtnConfigDelReboot, 
                        new GridBagConstraints(1,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));
                        
        pnlOth.add( chbOther, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));
        // HORIZONTAL fill with weighty 0 lets pnlOther widen but keeps its own preferred height.
        // The spare height of pnlOth's row stays unused below it.
        pnlOth.add( pnlOther, 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,      
                        new Insets(0,15,5,10),        0, 0));                        
		// The table's scroll pane spans five rows, while the four buttons use rows 0-3 of column
		// 1. The buttons therefore stack beside the table, each with a 5-pixel top gap.
		pnlOther.add( jScrollPane1,   
                            new GridBagConstraints(0, 0, 1, 5, 1.0, 0.0
                            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH
                            ,new Insets(    0,10,0,10), 0, 0  ) );
		// Column 1 has weightx 0 and HORIZONTAL fill, so the four buttons all take the width of
		// the widest one.
		pnlOther.add( btnOtherAdd, 
                            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                            ,new Insets(    5, 2, 0, 2), 0, 0  ) );  
		pnlOther.add( btnOtherDel, 
                            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                            ,new Insets(    5, 2, 0, 2), 0, 0  ) ); 
		pnlOther.add( btnAllCheck, 
                            new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                            ,new Insets(    5, 2, 0, 2), 0, 0  ) ); 
		pnlOther.add( btnAllClear, 
                            new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                            ,new Insets(    5, 2, 0, 2), 0, 0  ) );
                                               
          jScrollPane1.getViewport().add( tblOtherFile, null );
          // The cast requires tblOtherFile's model to be a DefaultTableModel. Any other model type
          // makes jbInit throw ClassCastException. Take the reference only after the table exists,
          // so it points at the model the table actually uses.
          tModelOtherFile     = 
            (DefaultTableModel)tblOtherFile.getModel();

        spnBase .getViewport().add(pnlBase, null);
        // spnBase goes in row 1 with weighty 1 and BOTH fill, so only the sections scroll. Row 0,
        // holding pnlCommonDefine, stays visible while scrolling.
        jPanel1 .add(spnBase, 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 1, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));
        
        // A component has only one parent, so this add takes pnlCommonDefine out of pnlBase, where
        // it was placed at row 0. It also replaces the constraints stored for it in the shared
        // layout. Keep this add after the pnlBase one if the common panel is to stay above the
        // scroll pane.
        jPanel1 .add( pnlCommonDefine, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,0,0,0),        0, 0));  

        // The 5-pixel inset on every side is the only margin between the tab edge and its content.
        this    .add( jPanel1, new GridBagConstraints(
                                    0, 0
                                ,1, 1
                                ,1.0, 1.0
                                ,GridBagConstraints.NORTHWEST
                                ,GridBagConstraints.BOTH
                                ,new Insets(    5, 5, 5, 5 )
                                ,0, 0));
        
		// Column widths of the other-file table
		DefaultTableColumnModel 
			cModelOtherFile = (DefaultTableColumnModel)tblOtherFile.getColumnModel();
		// getColumn(0) and getColumn(1) require the column model to already hold at least two
		// columns. With fewer, jbInit fails here.
		TableColumn tCol_0 = 
			cModelOtherFile.getColumn(0);
		// Preferred widths are 40 and 200 pixels. The widths actually shown still depend on the
		// table's auto-resize mode and the viewport width.
		tCol_0.setPreferredWidth(40);
		TableColumn tCol_1 = 
			cModelOtherFile.getColumn(1);
		tCol_1.setPreferredWidth(200);

		// Grouping makes the eight firm buttons mutually exclusive. It runs after
		// getPnlSetFirmPref() and getPnlSetFirmParameter() have been called in the layout above.
		btngSetFirm.add(rbtnFirmActivePrimary);
		btngSetFirm.add(rbtnFirmActiveSecondary);
		btngSetFirm.add(rbtnFirmActiveSlot0);
		btngSetFirm.add(rbtnFirmActiveSlot1);
		btngSetFirm.add(rbtnFirmStandbyPrimary);
		btngSetFirm.add(rbtnFirmStandbySecondary);
		btngSetFirm.add(rbtnFirmStandbySlot0);
		btngSetFirm.add(rbtnFirmStandbySlot1);
		// The eight config buttons start as null fields. Grouping runs after
		// getPnlSetConfigParameter() and getPnlSetConfigSynchro() have been called above.
		btngSetConfig.add(rbtnConfigActivePrimary);
		btngSetConfig.add(rbtnConfigActiveSecondary);
		btngSetConfig.add(rbtnConfigActiveSlot0);
		btngSetConfig.add(rbtnConfigActiveSlot1);
		btngSetConfig.add(rbtnConfigStandbyPrimary);
		btngSetConfig.add(rbtnConfigStandbySecondary);
		btngSetConfig.add(rbtnConfigStandbySlot0);
		btngSetConfig.add(rbtnConfigStandbySlot1);

		// The adapters are installed only after every component has been created, placed and
		// grouped.
		setActAdapter();
		setKeyAdapter();
		setTableModelEvent();
		// Replace the common panel's listener with this tab's adapter
		pnlCommonDefine.removeDefineEventListener();
		pnlCommonDefine.addDefineEventListener( new TabDefineBase_pnlCommon_PanelCommonEventAdapter(this));
	}
}
