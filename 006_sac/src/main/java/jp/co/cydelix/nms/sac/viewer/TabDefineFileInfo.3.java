package jp.co.cydelix.nms.sac.viewer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * Viewer tab for file definitions. Loads a definition into the panels, builds a
 * definition from the panels, validates it and compares it with the stored copy.
 */
@SuppressWarnings("serial")
public class TabDefineFileInfo extends TabDefineBase {

	private boolean transferFirm = false;
	private int setModeFirm = 0;
	private int firmParameter = 0;
	private String firmVersion = "";
	private String firmSize = "";
	private String firmFileName = "";
	private boolean transferPatch = false;
	private int setModePatch = 0;
	private String patchVersion = "";
	private String patchSize = "";
	private String patchFileName = "";
	private boolean transferHelp = false;
	private String helpSize = "";
	private String helpFileName = "";
	private boolean transferConfig = false;
	private int setModeConfig = 0;
	private int configParameter = 0;
	private boolean configSynchro = false;
	private boolean configSynchroActiveSecondary = false;
	private boolean configSynchroActiveSlot0 = false;
	private boolean configSynchroActiveSlot1 = false;
	private boolean configSynchroStandbyPrimary = false;
	private boolean configSynchroStandbySecondary = false;
	private boolean configSynchroStandbySlot0 = false;
	private boolean configSynchroStandbySlot1 = false;
	private String configSize = "";
	private String configFileName = "";
	private boolean transferOtherFile = false;
	private String otherFileList = "";

	JPanel jPanel1 = new JPanel();

	JPanel pnlFirm = new JPanel();
	JPanel pnlPatch = new JPanel();
	JPanel pnlHelp = new JPanel();
	JPanel pnlConfig = new JPanel();
	JPanel pnlOther = new JPanel();

	JPanel pnlSetFirm = new JPanel();
	JPanel pnlSetPatch = new JPanel();
	JPanel pnlSetConfig = new JPanel();

	JPanel pnlDeleteFirm = new JPanel();
	JPanel pnlDeletePatch = new JPanel();
	JPanel pnlDeleteConfig = new JPanel();
	JPanel pnlDeleteConfigTiming = new JPanel();

	JCheckBox chbFirm = new JCheckBox();
	JCheckBox chbPatch = new JCheckBox();
	JCheckBox chbHelp = new JCheckBox();
	JCheckBox chbConfig = new JCheckBox();
	JCheckBox chbOther = new JCheckBox();

	JCheckBox chbSetFirm = new JCheckBox();
	JCheckBox chbSetPatch = new JCheckBox();
	JCheckBox chbSetConfig = new JCheckBox();

	JCheckBox chbDeleteConfig = new JCheckBox();

	JTextField txtFirmFile = new JTextField();
	JTextField txtFirmSize = new JTextField();
	JTextField txtFirmVer = new JTextField();
	JTextField txtPatchSize = new JTextField();
	JTextField txtPatchFile = new JTextField();
	JTextField txtPatchVer = new JTextField();
	JTextField txtHelpFile = new JTextField();
	JTextField txtHelpSize = new JTextField();
	JTextField txtConfigFile = new JTextField();
	JTextField txtConfigSize = new JTextField();

	DefaultTableModel tModelOtherFile = null;

	JRadioButton rbtnFirmPref = new JRadioButton();
	JRadioButton rbtnPatchPref = new JRadioButton();

	// Config synchronization settings
	private JPanel pnlSetConfigSynchroParameter = null;
	private JCheckBox chbSetConfigSynchro = null;
	private JCheckBox chbConfigSynchroActiveSecondary = null;
	private JCheckBox chbConfigSynchroActiveSlot0 = null;
	private JCheckBox chbConfigSynchroActiveSlot1 = null;
	private JCheckBox chbConfigSynchroStandbyPrimary = null;
	private JCheckBox chbConfigSynchroStandbySecondary = null;
	private JCheckBox chbConfigSynchroStandbySlot0 = null;
	private JCheckBox chbConfigSynchroStandbySlot1 = null;
	private JRadioButton rbtnConfigActivePrimary = null;

	/**
	 * Offers to save the current definition, then creates a new one.
	 */
	@Override
	public void pnlCommon_notifyNewDefine() throws SACException{
		// The save prompt appears only when the shown definition differs from its stored copy.
		if(!isSameCurrentDefine()){
			if(confirmSave()){
				save(getCurrentDefine());
			}
		}
		
		String newDefineName = getNewDefineName();
		
		// An empty name from getNewDefineName creates nothing.
		if(!newDefineName.equals("")){
			// The new blank definition is added without validation. It is shown only if adding it
			// succeeded.
			if(addDefine(new SACFileDefine(newDefineName), false)) {
				setDefine(newDefineName);
			}
		}
	}

	/**
	 * Removes a definition from the name list and the database and shows another one.
	 */
	@Override
	public void pnlCommon_notifyDeleteDefine(String delDefineName, String updateDefineName) throws SACException{
        // The name list is rebuilt from the common panel before the deleted name is removed.
        // Vector.remove leaves the list unchanged if the name is absent.
        Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
        defineNameList.removeAllElements();
        for(int i=0; i < tempDefineNameList.size(); i++){
            defineNameList.addElement(tempDefineNameList.get(i));
        }
        defineNameList.remove(delDefineName);
        defineList.setFileDefineNameList(defineNameList);
		pnlCommonDefine.setDefineNames(defineNameList);
		
		// Another definition is shown before the stored one is deleted.
		setDefine(updateDefineName);
		DBAccessManager dbaMgr = DBAccessManager.getInstance();
		dbaMgr.deleteFileDefine(delDefineName, delDefineName);
		
		changeSaveBtnState(false);
	}

	/**
	 * Loads the named definition from the database into the panels.
	 */
	@Override
	public void setDefine(String defineName) throws SACException {
		// An empty name hides the panel and returns before initialize. The fields keep their
		// previous values and the database is not read.
		if (defineName.equals("")) {
			taskObject.setMachineName("Unknown");
			setInvisible(jPanel1);
			return;
		}

		initialize();

		SACFileDefine define = DBAccessManager.getInstance().getFileDefine(defineName);

		setDefineName(defineName);

		setModeFirm = define.getTransferFirm();
		// Firm modes 1 to 4 mean the firm is transferred. Mode 0, or any other value, means it is
		// not. The mode itself is kept in setModeFirm.
		switch (setModeFirm) {
		case 0:
			transferFirm = false;
			break;
		case 1:
			transferFirm = true;
			break;
		case 2:
			transferFirm = true;
			break;
		case 3:
			transferFirm = true;
			break;
		case 4:
			transferFirm = true;
			break;
		default:
			transferFirm = false;
			break;
		}
		firmParameter = define.getFirmParameter();
		firmVersion = define.getFirmVersion();
		firmSize = define.getFirmSize();
		firmFileName = define.getFirmFileName();
		setModePatch = define.getTransferPatch();
		switch (setModePatch) {
		case 0:
			transferPatch = false;
			break;
		case 1:
			transferPatch = true;
			break;
		case 2:
			transferPatch = true;
			break;
		case 3:
			transferPatch = true;
			break;
		case 4:
			transferPatch = true;
			break;
		default:
			transferPatch = false;
			break;
		}
		patchVersion = define.getPatchVersion();
		patchSize = define.getPatchSize();
		patchFileName = define.getPatchFileName();
		transferHelp = define.getTransferHelp();
		helpSize = define.getHelpSize();
		helpFileName = define.getHelpFileName();

		setModeConfig = define.getTransferConfig();
		// Config uses a different set of modes than firm and patch. Modes 1, 2, 4 and 5 transfer,
		// while 0, 3 and any other value do not.
		switch (setModeConfig) {
		case 0:
			transferConfig = false;
			break;
		case 1:
			transferConfig = true;
			break;
		case 2:
			transferConfig = true;
			break;
		case 4:
			transferConfig = true;
			break;
		case 5:
			transferConfig = true;
			break;
		default:
			transferConfig = false;
			break;
		}
		configParameter = define.getConfigParameter();
		configSynchro = define.isConfigSynchro();
        configSynchroActiveSecondary = define.isConfigSynchroActiveSecondary();
        configSynchroActiveSlot0 = define.isConfigSynchroActiveSlot0();
        configSynchroActiveSlot1 = define.isConfigSynchroActiveSlot1();
        configSynchroStandbyPrimary = define.isConfigSynchroStandbyPrimary();
        configSynchroStandbySecondary = define.isConfigSynchroStandbySecondary();
        configSynchroStandbySlot0 = define.isConfigSynchroStandbySlot0();
        configSynchroStandbySlot1 = define.isConfigSynchroStandbySlot1();

		configSize = define.getConfigSize();
		configFileName = define.getConfigFileName();
		transferOtherFile = define.getTransferOtherFile();
		otherFileList = define.getOtherFileList();
		pnlCommonDefine.setDefineName(defineName);

		setFirm();
		setPatch();
		setHelp();
		setConfig();
		setOther();

		// Each panel is enabled from the current selection of its check box or radio button. These
		// calls must therefore stay after setFirm through setOther.
		setPanel(pnlDeleteFirm, rbtnFirmPref.isSelected());
		setPanel(pnlSetFirm, chbSetFirm.isSelected());
		setPanel(pnlFirm, chbFirm.isSelected());
		setPanel(pnlDeletePatch, rbtnPatchPref.isSelected());
		setPanel(pnlSetPatch, chbSetPatch.isSelected());
		setPanel(pnlPatch, chbPatch.isSelected());
		setPanel(pnlHelp, chbHelp.isSelected());
		setPanel(pnlSetConfigSynchroParameter, chbSetConfigSynchro.isSelected());
		setAllCheckButtonEnable(chbSetConfigSynchro.isSelected());

		setPanel(pnlDeleteConfigTiming, chbDeleteConfig.isSelected());
		setPanel(pnlDeleteConfig, chbSetConfig.isSelected());
		setPanel(pnlSetConfig, chbSetConfig.isSelected());
		setPanel(pnlConfig, chbConfig.isSelected());

		setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());

		setPanel(pnlOther, chbOther.isSelected());

		// A freshly loaded definition has nothing to save.
		changeSaveBtnState(false);
		setInvisible(jPanel1);
	}

	/**
	 * Builds a definition from the current panel contents.
	 */
	@Override
	public SACDefineDataBase getCurrentDefine() {
		// When panelInvisible is false, the result is a blank definition named "Default". The
		// fields below are filled only when it is true.
		SACFileDefine define = new SACFileDefine("Default");
		if (panelInvisible) {
			String defineName = pnlCommonDefine.getDefineName();

			// Reading the panels also overwrites this tab's own fields.
			transferFirm = chbFirm.isSelected();
			firmParameter = getSetParameterFirm();
			firmVersion = txtFirmVer.getText();
			firmSize = txtFirmSize.getText();
			firmFileName = txtFirmFile.getText();
			setModeFirm = getSetModeFirm();
			transferPatch = chbPatch.isSelected();
			patchVersion = txtPatchVer.getText();
			patchSize = txtPatchSize.getText();
			patchFileName = txtPatchFile.getText();
			setModePatch = getSetModePatch();
			transferHelp = chbHelp.isSelected();
			helpSize = txtHelpSize.getText();
			helpFileName = txtHelpFile.getText();
			transferConfig = chbConfig.isSelected();
			configParameter = getSetParameterConfig();
			configSynchro = chbSetConfigSynchro.isSelected();
			configSynchroActiveSecondary = chbConfigSynchroActiveSecondary.isSelected();
			configSynchroActiveSlot0 = chbConfigSynchroActiveSlot0.isSelected();
			configSynchroActiveSlot1 = chbConfigSynchroActiveSlot1.isSelected();
			configSynchroStandbyPrimary = chbConfigSynchroStandbyPrimary.isSelected();
			configSynchroStandbySecondary = chbConfigSynchroStandbySecondary.isSelected();
			configSynchroStandbySlot0 = chbConfigSynchroStandbySlot0.isSelected();
			configSynchroStandbySlot1 = chbConfigSynchroStandbySlot1.isSelected();
			configSize = txtConfigSize.getText();
			configFileName = txtConfigFile.getText();
			setModeConfig = getSetModeConfig();

			transferOtherFile = chbOther.isSelected();
			if(tModelOtherFile == null || tModelOtherFile.getRowCount() == 0){
				otherFileList = "";
			}
			else{
				// rowCount is the index of the last row, not the number of rows. For example, rows
				// ("a","10") and ("b","20") give "a,10,b,20".
				int rowCount = tModelOtherFile.getRowCount() - 1;
				// Rows are joined as "name,size" pairs separated by commas
				otherFileList = "";
				for(int i = 0; i < rowCount; i++){
					otherFileList += tModelOtherFile.getValueAt(i, 0) + ","
					+ tModelOtherFile.getValueAt(i, 1) + ",";
				}
				// The last row gets no trailing comma
				otherFileList += tModelOtherFile.getValueAt(rowCount, 0) + ","
				+ tModelOtherFile.getValueAt(rowCount, 1);
			}

			// Only the mode values reach the definition for firm, patch and config. The
			// transferFirm, transferPatch and transferConfig flags read from the check boxes above
			// are not stored.
			define.setDefineName(defineName);
			define.setTransferFirm(setModeFirm);
			define.setFirmParameter(firmParameter);
			define.setFirmFileName(firmFileName);
			define.setFirmSize(firmSize);
			define.setFirmVersion(firmVersion);
			define.setTransferPatch(setModePatch);
			define.setPatchFileName(patchFileName);
			define.setPatchSize(patchSize);
			define.setPatchVersion(patchVersion);
			define.setTransferHelp(transferHelp);
			define.setHelpFileName(helpFileName);
			define.setHelpSize(helpSize);
			define.setTransferConfig(setModeConfig);
			define.setConfigParameter(configParameter);
			define.setConfigSynchro(configSynchro);
	        define.setConfigSynchroActiveSecondary(configSynchroActiveSecondary);
	        define.setConfigSynchroActiveSlot0(configSynchroActiveSlot0);
	        define.setConfigSynchroActiveSlot1(configSynchroActiveSlot1);
	        define.setConfigSynchroStandbyPrimary(configSynchroStandbyPrimary);
	        define.setConfigSynchroStandbySecondary(configSynchroStandbySecondary);
	        define.setConfigSynchroStandbySlot0(configSynchroStandbySlot0);
	        define.setConfigSynchroStandbySlot1(configSynchroStandbySlot1);
			define.setConfigFileName(configFileName);
			define.setConfigSize(configSize);
			define.setTransferOtherFile(transferOtherFile);
			define.setOtherFileList(otherFileList);
		}
		return define;
	}

	/**
	 * Validates a definition and shows an error dialog on the first problem found.
	 */
	private boolean checkError(SACFileDefine define) {

		// Checks run in order and stop at the first failure, so one dialog is shown per attempt.
		if (!canTransferFileName(define)) {
			// The application name is passed as the message argument.
			Object[] msgValue = new Object[1];
			msgValue[0] = AtkkApplication.getApplicationName();
			SACViewerDialog.showErrorDlg(new SACMsgResEvent(-1,
					"Viewer.DefineFile.CannotSelectFirmFile", msgValue));
			return false;
		}

		// Any nonzero firm mode needs a file name, a size and a version. An empty string in any of
		// them fails.
		if ((define.getTransferFirm() != 0)
				&& ((define.getFirmFileName().equals(""))
						|| (define.getFirmSize().equals("")) || (define
						.getFirmVersion().equals("")))) {
			SACMsgResEvent mre = new SACMsgResEvent(-1,
					"Viewer.DefineFile.NotInputFirm", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		if ((define.getTransferPatch() != 0)
				&& ((define.getPatchFileName().equals(""))
						|| (define.getPatchSize().equals("")) || (define
						.getPatchVersion().equals("")))) {
			SACMsgResEvent mre = new SACMsgResEvent(-1,
					"Viewer.DefineFile.NotInputPatch", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		if ((define.getTransferHelp())
				&& ((define.getHelpFileName().equals("")) || (define
						.getHelpSize().equals("")))) {
			SACMsgResEvent mre = new SACMsgResEvent(-1,
					"Viewer.DefineFile.NotInputHelp", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		int transConf = define.getTransferConfig();
		if (transConf != 0) {
			if (define.getConfigFileName().equals("")
					|| define.getConfigSize().equals("")) {
				SACMsgResEvent mre = new SACMsgResEvent(-1,
						"Viewer.DefineFile.NotInputConfig", null);
				SACViewerDialog.showErrorDlg(mre);
				return false;
			}

			// Synchronization enabled requires at least one target to be selected
			if(transConf != 1){
				// Config mode 1 skips this check. The check also applies only while the synchro
				// check box is enabled on screen, not merely set in the definition.
				if(define.isConfigSynchro()
						&& chbSetConfigSynchro.isEnabled()
						&& !define.isConfigSynchroActiveSecondary()
						&& !define.isConfigSynchroActiveSlot0()
						&& !define.isConfigSynchroActiveSlot1()
						&& !define.isConfigSynchroStandbyPrimary()
						&& !define.isConfigSynchroStandbySecondary()
						&& !define.isConfigSynchroStandbySlot0()
						&& !define.isConfigSynchroStandbySlot1()) {
					SACMsgResEvent mre = new SACMsgResEvent(-1,
							"Viewer.DefineFile.NotSelectSynchronize", null);
					SACViewerDialog.showErrorDlg(mre);
					return false;
				}
			}
		}

		// A definition that transfers other files must list at least one.
		if((define.getTransferOtherFile()) && (define.getOtherFileList().equals(""))){
			SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineFile.NotInputOther", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		return true;
	}

	/**
	 * Reads the named definition from the database.
	 */
	public SACDefineDataBase getDefineFromDB(String defineName) throws SACException{
		SACFileDefine dbDefine = null;
		dbDefine = DBAccessManager.getInstance().getFileDefine(defineName);
		return dbDefine;
	}
	/**
	 * Sets the task object and shows its file definition.
	 */
	@Override
	public void setTaskObject(SACTaskObject taskObject) throws SACException{
		// The task object is stored first, because setDefine writes the machine name onto it when
		// the definition name is empty.
		this.taskObject = taskObject;

		setDefine(taskObject.getFileDefineName());
	}
	
	/**
	 * Adds a definition to the database and the name list.
	 */
	@Override
	public boolean addDefine(SACDefineDataBase define, boolean flagCheckError) {

		SACFileDefine addDefine = null;
		
		// Null, or any other subclass of SACDefineDataBase, is refused.
		if(define instanceof SACFileDefine){
			addDefine = (SACFileDefine) define;
		}
		if(addDefine == null){
			return false;
		}
		if(flagCheckError && !checkError(addDefine)){
			return false;
		}
		
		try{
			// On a database failure the error is shown and the name lists stay unchanged, since
			// they are updated only after this call.
			DBAccessManager.getInstance().addFileDefine(addDefine);
		}
		catch(SACException exSAC){
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}

        Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
        defineNameList.removeAllElements();
        for(int i=0; i < tempDefineNameList.size(); i++){
            defineNameList.addElement(tempDefineNameList.get(i));
        }
        String addDefineName = addDefine.getDefineName();
        // The name is appended as it is; this method does no duplicate check.
        defineNameList.addElement(addDefineName);
        defineList.setFileDefineNameList(defineNameList);
		pnlCommonDefine.setDefineNames(defineNameList);
		pnlCommonDefine.setDefineName(addDefineName);

		changeSaveBtnState(false);
		return true;
	} 

	/**
	 * Updates a definition in the database.
	 */
	@Override
	public boolean updateDefine(SACDefineDataBase define){

		SACFileDefine updateDefine = null;
		
		if(define instanceof SACFileDefine){
			updateDefine = (SACFileDefine) define;
		}
		if(updateDefine == null){
			return false;
		}
		// Updates are always validated, unlike addDefine, where validation is optional.
		if(!checkError(updateDefine)){
			return false;
		}
		
		try{
			DBAccessManager.getInstance().updateFileDefine(updateDefine);
		}
		catch(SACException exSAC){
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}

		// The save button is disabled only after a successful update.
		changeSaveBtnState(false);
		
		return true;
	}
	
	/**
	 * Compares a definition with the stored one; only settings that are in use are compared.
	 */
	@Override
	public boolean isSameDefine(SACDefineDataBase define, String dbDefineName) throws SACException{

		// True means no difference to save. An empty name, a hidden panel, a non-file definition,
		// an empty stored name, a missing stored copy or a name mismatch all count as the same.
		if(define.getDefineName().equals("")){
			return true;
		}

		if(!jPanel1.isVisible()){
			return true;
		}
		
		SACFileDefine currentDefine = null;
		SACFileDefine dbDefine = null;
		
		if(define instanceof SACFileDefine){
			currentDefine = (SACFileDefine) define;
		}
		else{
			return true;
		}
				
		if (dbDefineName.equals("")) {
			return true;
		}

		SACDefineDataBase data = getDefineFromDB(dbDefineName);
		if(data instanceof SACFileDefine){
			dbDefine = (SACFileDefine)data;
		}

		if(currentDefine == null || dbDefine == null){
			return true;
		}
		
		if(!currentDefine.getDefineName().equals(dbDefineName)){
			return true;
		}
		
		// Modes are compared first. The details of a setting are compared only when its mode is in
		// use. For example, two definitions with firm mode 0 but different firm file names compare
		// as the same.
		int transFirm = currentDefine.getTransferFirm();
		if(transFirm != dbDefine.getTransferFirm()){
			return false;
		}
		if(currentDefine.getTransferPatch() != dbDefine.getTransferPatch()){
			return false;
		}
		if(currentDefine.getTransferHelp() != dbDefine.getTransferHelp()){
			return false;
		}
		int transConf = currentDefine.getTransferConfig();
		if(transConf != dbDefine.getTransferConfig()){
			return false;
		}
		if(currentDefine.getTransferOtherFile() != dbDefine.getTransferOtherFile()){
			return false;
		}

		if(transFirm != 0){
			if(!currentDefine.getFirmFileName().equals(dbDefine.getFirmFileName())){
				return false;
			}
			if(!currentDefine.getFirmSize().equals(dbDefine.getFirmSize())){
				return false;
			}
			if(!currentDefine.getFirmVersion().equals(dbDefine.getFirmVersion())){
				return false;
			}
			// Firm mode 1 ignores the firm parameter.
			if(transFirm != 1){
				if(currentDefine.getFirmParameter() != dbDefine.getFirmParameter()){
					return false;
				}
			}
		}
		if(currentDefine.getTransferPatch()!= 0){
			if(!currentDefine.getPatchFileName().equals(dbDefine.getPatchFileName())){
				return false;
			}
			if(!currentDefine.getPatchSize().equals(dbDefine.getPatchSize())){
				return false;
			}
			if(!currentDefine.getPatchVersion().equals(dbDefine.getPatchVersion())){
				return false;
			}
		}

		if(currentDefine.getTransferHelp()){
			if(!currentDefine.getHelpFileName().equals(dbDefine.getHelpFileName())){
				return false;
			}
			if(!currentDefine.getHelpSize().equals(dbDefine.getHelpSize())){
				return false;
			}
		}
		
		if(transConf != 0){
			if(!currentDefine.getConfigFileName().equals(dbDefine.getConfigFileName())){
				return false;
			}
			if(!currentDefine.getConfigSize().equals(dbDefine.getConfigSize())){
				return false;
			}
			
			// Config mode 1 ignores the parameter and all synchronization settings.
			if(transConf != 1){
				if(currentDefine.getConfigParameter() != dbDefine.getConfigParameter()){
					return false;
				}

				boolean isSynchro = currentDefine.isConfigSynchro(); 
				if(isSynchro != dbDefine.isConfigSynchro()){
					return false;
				}
		        // The synchronization targets matter only while synchronization is on.
		        if (isSynchro) {
			        if(currentDefine.isConfigSynchroActiveSecondary() 
			                != dbDefine.isConfigSynchroActiveSecondary()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroActiveSlot0()
			                != dbDefine.isConfigSynchroActiveSlot0()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroActiveSlot1()
			                != dbDefine.isConfigSynchroActiveSlot1()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroStandbyPrimary() 
			                != dbDefine.isConfigSynchroStandbyPrimary()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroStandbySecondary()
			                != dbDefine.isConfigSynchroStandbySecondary()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroStandbySlot0() 
			                != dbDefine.isConfigSynchroStandbySlot0()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroStandbySlot1()
			                != dbDefine.isConfigSynchroStandbySlot1()){
			            return false;
			        }
		        }
			}
		}
		
		if(currentDefine.getTransferOtherFile()){
			if(!currentDefine.getOtherFileList().equals(dbDefine.getOtherFileList())){
				return false;
			}
		}
		
		return true;
	}

}
