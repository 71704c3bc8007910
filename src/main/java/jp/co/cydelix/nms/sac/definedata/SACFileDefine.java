package jp.co.cydelix.nms.sac.definedata;

import java.util.StringTokenizer;

/**
 * Transfer settings for firm, patch, help, config and other files. For firm and config, a flag and
 * its parameter (plus, for config, the synchro flags) are packed into one decimal number by the
 * *Save accessors.
 */
public class SACFileDefine extends SACDefineDataBase {
	/*
	 * Transfer
	 */
	public static final int TRANS_NO_SET_NO = 0;
	public static final int TRANS_YES_SET_NO = 1;
	public static final int TRANS_YES_SET_PREF = 2;
	public static final int TRANS_YES_SET_TEMP = 3;
	public static final int TRANS_YES_SET_PREF_DEL = 4;
	/*
	 * FirmParameter
	 */
	public static final int FIRM_PARAM_ACTIVE_PRIMARY = 0;
	public static final int FIRM_PARAM_ACTIVE_SECONDARY = 1;
	public static final int FIRM_PARAM_ACTIVE_SLOT0 = 2;
	public static final int FIRM_PARAM_ACTIVE_SLOT1 = 3;
	public static final int FIRM_PARAM_STANDBY_PRIMARY = 4;
	public static final int FIRM_PARAM_STANDBY_SECONDARY = 5;
	public static final int FIRM_PARAM_STANDBY_SLOT0 = 6;
	public static final int FIRM_PARAM_STANDBY_SLOT1 = 7;
	/*
	 * CFG
	 */
	public static final int CFG_NOTTRANS = 0;
	public static final int CFG_TRANS_NOTSET = 1;
	public static final int CFG_TRANS_SET_NOTDEL = 2;
	public static final int CFG_TRANS_SET_DEL_SET = 4;
	public static final int CFG_TRANS_SET_DEL_REBOOT = 5;

	/*
	 * ConfigParameter
	 */
	public static final int CONFIG_PARAM_ACTIVE_PRIMARY = 0;
	public static final int CONFIG_PARAM_ACTIVE_SECONDARY = 1;
	public static final int CONFIG_PARAM_ACTIVE_SLOT0 = 2;
	public static final int CONFIG_PARAM_ACTIVE_SLOT1 = 3;
	public static final int CONFIG_PARAM_STANDBY_PRIMARY = 4;
	public static final int CONFIG_PARAM_STANDBY_SECONDARY = 5;
	public static final int CONFIG_PARAM_STANDBY_SLOT0 = 6;
	public static final int CONFIG_PARAM_STANDBY_SLOT1 = 7;

	/*
	 * Type
	 */
	private static final int TYPE_FIRM = 0;
	/**
	 * Selectors for getTransferSave and setTransferSave only. Any other value matches no case, so
	 * nothing is set and the getter reads back 0.
	 */
	private static final int TYPE_CONFIG = 3;

	/**
	 * Lowest decimal digit of getTransferFirmSave(), so it must stay 0-9 to round-trip.
	 */
	private int transferFirm = TRANS_NO_SET_NO;
	private String firmVersion = "";
	private String firmSize = "";
	private String firmFileName = "";
	/**
	 * Packed as one decimal digit above transferFirm, so only 0-9 round-trips. The FIRM_PARAM_*
	 * values 0-7 fit.
	 */
	private int firmParameter = 0;
	/** Transfer patch flag */
	private int transferPatch = TRANS_NO_SET_NO;
	/** Patch version */
	private String patchVersion = "";
	/** Patch module size */
	private String patchSize = "";
	/** Patch module file name */
	private String patchFileName = "";
	private boolean transferHelp = false;
	private String helpSize = "";
	private String helpFileName = "";
	/**
	 * Lowest decimal digit of getTransferConfigSave(), and configParameter is the digit above it.
	 * Both must stay 0-9 to round-trip.
	 */
	private int transferConfig = TRANS_NO_SET_NO;
	private String configFileName = "";
	private String configSize = "";
	/** Parameter of Config file */
	private int configParameter = 0;
	/** Synchro of Config file */
	private boolean configSynchro = false;
	/** Synchro Parameter of ActiveSecondary in Config file */
	private boolean configSynchroActiveSecondary = false;
	/** Synchro Parameter of ActiveSlot0 in Config file */
	private boolean configSynchroActiveSlot0 = false;
	/** Synchro Parameter of ActiveSlot1 in Config file */
	private boolean configSynchroActiveSlot1 = false;
	/** Synchro Parameter of StandbyPrimary in Config file */
	private boolean configSynchroStandbyPrimary = false;
	/** Synchro Parameter of StandbySecondary in Config file */
	private boolean configSynchroStandbySecondary = false;
	/** Synchro Parameter of StandbySlot0 in Config file */
	private boolean configSynchroStandbySlot0 = false;
	/** Synchro Parameter of StandbySlot1 in Config file */
	private boolean configSynchroStandbySlot1 = false;
	private boolean transferOtherFile = false;
	/**
	 * Holds every token after the other-file flag, joined again with commas.
	 */
	private String otherFileList = "";



	/**
	 * constructor.
	 */
	public SACFileDefine() {
	}

	/**
	 * constructor.
	 *
	 * @param defineName
	 *            define name
	 */
	public SACFileDefine(String defineName) {
		super(defineName);
	}

	/**
	 * create from log.
	 *
	 * @param logString
	 *            log
	 */
	public void createDefineFromLog(String logString) {

		// StringTokenizer drops empty fields, so "1,,x" shifts every later field. Each case
		// consumes its own detail tokens, so n counts only the five flag tokens.
		StringTokenizer st = new StringTokenizer(logString, ",");
		int n = 0;
		String oneElement = "";

		while (st.hasMoreTokens()) {
			oneElement = st.nextToken();
			++n;
			switch (n) {
			case 1: // Transfer service module

				try {
					// A value of 10 or more is decoded as packed parameter and synchro digits. A
					// non-numeric token resets the firm flag and parameter to 0.
					setTransferFirmSave(Integer.parseInt(oneElement));
				} catch (NumberFormatException nfe) {
					setTransferFirmSave(0);
				}
				// A non-zero flag requires file name, size and version to follow, in that order.
				// If any is missing, nextToken throws NoSuchElementException.
				if (transferFirm != TRANS_NO_SET_NO) {
					firmFileName = st.nextToken();
					firmSize = st.nextToken();
					firmVersion = st.nextToken();
				}
				break;

			case 2: // Transfer patch module

				// The patch flag is stored without the packed decoding used for firm and config.
				transferPatch = getIntValueOfObject(oneElement);
				if (transferPatch != TRANS_NO_SET_NO) {
					patchFileName = st.nextToken();
					patchSize = st.nextToken();
					patchVersion = st.nextToken();
				}
				break;

			case 3: // Transfer help file

				// Only "true", in any letter case, gives true. Any other token gives false and
				// reads no detail tokens.
				transferHelp = (new Boolean(oneElement)).booleanValue();
				if (transferHelp == true) {
					helpFileName = st.nextToken();
					helpSize = st.nextToken();
				}
				break;

			case 4: // Transfer configuration file

				try {
					setTransferConfigSave(Integer.parseInt(oneElement));
				} catch (NumberFormatException nfe) {
					setTransferConfigSave(0);
				}
				// The config entry carries name and size but no version.
				if (transferConfig != TRANS_NO_SET_NO) {
					configFileName = st.nextToken();
					configSize = st.nextToken();
				}
				break;

			case 5: // Transfer other file

				transferOtherFile = (new Boolean(oneElement)).booleanValue();
				if (transferOtherFile == true) {
					// Consumes all remaining tokens, so no field can follow the list. Tokens are
					// appended to the list already held.
					while (st.hasMoreTokens()) {
						if (this.otherFileList.length() != 0) {
							this.otherFileList += ",";
						}
						this.otherFileList += st.nextToken();
					}
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * getTransferFirm <br>
	 *
	 * @return an transfer firm flag
	 */
	public int getTransferFirm() {
		return transferFirm;
	}

	/**
	 * setTransferFirm <br>
	 *
	 * @param transferFirm
	 *            a transfer firm flag
	 */
	public void setTransferFirm(int transferFirm) {
		this.transferFirm = transferFirm;
	}

	/**
	 * getFirmVersion <br>
	 *
	 * @return an firm version
	 */
	public String getFirmVersion() {
		return firmVersion;
	}

	/**
	 * setFirmVersion <br>
	 *
	 * @param firmVersion
	 */
	public void setFirmVersion(String firmVersion) {
		this.firmVersion = firmVersion;
	}

	/**
	 * getFirmSize <br>
	 *
	 * @return an firm size
	 */
	public String getFirmSize() {
		return firmSize;
	}

	/**
	 * setFirmSize <br>
	 *
	 * @param firmSize
	 */
	public void setFirmSize(String firmSize) {
		this.firmSize = firmSize;
	}

	/**
	 * getFirmFileName <br>
	 *
	 * @return an firm filename
	 */
	public String getFirmFileName() {
		return firmFileName;
	}

	/**
	 * setFirmFileName <br>
	 *
	 * @param firmFileName
	 */
	public void setFirmFileName(String firmFileName) {
		this.firmFileName = firmFileName;
	}

	/**
	 * getTransferPatch <br>.
	 *
	 * @return an transfer patch flag
	 */
	public int getTransferPatch() {
		return this.transferPatch;
	}

	/**
	 * setTransferPatch <br>.
	 *
	 * @param transferPatch
	 *            a transfer patch flag
	 */
	public void setTransferPatch(int transferPatch) {
		this.transferPatch = transferPatch;
	}

	/**
	 * getPatchVersion <br>.
	 *
	 * @return an patch version
	 */
	public String getPatchVersion() {
		return patchVersion;
	}

	/**
	 * setPatchVersion <br>.
	 *
	 * @param patchVersion
	 *            a patch version
	 */
	public void setPatchVersion(String patchVersion) {
		this.patchVersion = patchVersion;
	}

	/**
	 * getPatchSize <br>.
	 *
	 * @return an patch module size
	 */
	public String getPatchSize() {
		return patchSize;
	}

	/**
	 * setPatchSize <br>.
	 *
	 * @param patchSize
	 *            a patch module size
	 */
	public void setPatchSize(String patchSize) {
		this.patchSize = patchSize;
	}

	/**
	 * getPatchFileName <br>.
	 *
	 * @return a patch module file name
	 */
	public String getPatchFileName() {
		return patchFileName;
	}

	/**
	 * setPatchFileName <br>.
	 *
	 * @param patchFileName
	 *            a patch module file name
	 */
	public void setPatchFileName(String patchFileName) {
		this.patchFileName = patchFileName;
	}

	/**
	 * getTransferHelp <br>
	 *
	 * @return an transfer help
	 */
	public boolean getTransferHelp() {
		return transferHelp;
	}

	/**
	 * setTransferHelp <br>
	 *
	 * @param transferHelp
	 */
	public void setTransferHelp(boolean transferHelp) {
		this.transferHelp = transferHelp;
	}

	/**
	 * getHelpSize <br>
	 *
	 * @return an help size
	 */
	public String getHelpSize() {
		return helpSize;
	}

	/**
	 * setHelpSize <br>
	 *
	 * @param helpSize
	 */
	public void setHelpSize(String helpSize) {
		this.helpSize = helpSize;
	}

	/**
	 * getHelpFileName <br>
	 *
	 * @return an help filename
	 */
	public String getHelpFileName() {
		return helpFileName;
	}

	/**
	 * setHelpFileName <br>
	 *
	 * @param helpFileName
	 */
	public void setHelpFileName(String helpFileName) {
		this.helpFileName = helpFileName;
	}

	/**
	 * getTransferConfig <br>
	 *
	 * @return an transfer config file
	 */
	public int getTransferConfig() {
		return transferConfig;
	}

	/**
	 * setTransferConfig <br>
	 *
	 * @param transferConfig
	 */
	public void setTransferConfig(int transferConfig) {
		this.transferConfig = transferConfig;
	}

	/**
	 * getConfigFileName <br>
	 *
	 * @return an config filename
	 */
	public String getConfigFileName() {
		return configFileName;
	}

	/**
	 * setConfigFileName <br>
	 *
	 * @param configFileName
	 */
	public void setConfigFileName(String configFileName) {
		this.configFileName = configFileName;
	}

	/**
	 * getConfigSize <br>
	 *
	 * @return an config size
	 */
	public String getConfigSize() {
		return configSize;
	}

	/**
	 * setConfigSize <br>
	 *
	 * @param configSize
	 */
	public void setConfigSize(String configSize) {
		this.configSize = configSize;
	}

	/**
	 * getTransferOtherFile <br>
	 *
	 * @return an transfer other file
	 */
	public boolean getTransferOtherFile() {
		return transferOtherFile;
	}

	/**
	 * setTransferOtherFile <br>
	 *
	 * @param transferOtherFile
	 */
	public void setTransferOtherFile(boolean transferOtherFile) {
		this.transferOtherFile = transferOtherFile;
	}

	/**
	 * getOtherFileList <br>
	 *
	 * @return an other file list
	 */
	public String getOtherFileList() {
		return otherFileList;
	}

	/**
	 * setOtherFileList <br>
	 *
	 * @param otherFileList
	 *            an other file list
	 */
	public void setOtherFileList(String otherFileList) {
		this.otherFileList = otherFileList;
	}

	/**
	 * firmParameterをセットします。
	 *
	 * @param _firmParameter
	 */
	public void setFirmParameter(int _firmParameter) {
		this.firmParameter = _firmParameter;
	}

	/**
	 * firmParameterを取得します。
	 *
	 * @return firmParameter
	 */
	public int getFirmParameter() {
		return firmParameter;
	}

	/**
	 * configParameterをセットします。
	 *
	 * @param _configParameter
	 */
	public void setConfigParameter(int _configParameter) {
		this.configParameter = _configParameter;
	}

	/**
	 * configParameterを取得します。
	 *
	 * @return configParameter
	 */
	public int getConfigParameter() {
		return configParameter;
	}

	/**
	 * Setter of Config Synchro.
	 *
	 * @param configSynchro
	 *            the configSynchro
	 */
	public void setConfigSynchro(boolean configSynchro) {
		this.configSynchro = configSynchro;
	}

	/**
	 * Getter of Config Synchro.
	 *
	 * @return the configSynchro
	 */
	public boolean isConfigSynchro() {
		return configSynchro;
	}

	public void setConfigSynchroActiveSecondary(boolean configSynchroActiveSecondary) {
		this.configSynchroActiveSecondary = configSynchroActiveSecondary;
	}

	public boolean isConfigSynchroActiveSecondary() {
		return this.configSynchroActiveSecondary;
	}

	public void setConfigSynchroActiveSlot0(boolean configSynchroActiveSlot0) {
		this.configSynchroActiveSlot0 = configSynchroActiveSlot0;
	}

	public boolean isConfigSynchroActiveSlot0() {
		return this.configSynchroActiveSlot0;
	}

	public void setConfigSynchroActiveSlot1(boolean configSynchroActiveSlot1) {
		this.configSynchroActiveSlot1 = configSynchroActiveSlot1;
	}

	public boolean isConfigSynchroActiveSlot1() {
		return this.configSynchroActiveSlot1;
	}

	public void setConfigSynchroStandbyPrimary(boolean configSynchroStandbyPrimary) {
		this.configSynchroStandbyPrimary = configSynchroStandbyPrimary;
	}

	public boolean isConfigSynchroStandbyPrimary() {
		return this.configSynchroStandbyPrimary;
	}

	public void setConfigSynchroStandbySecondary(boolean configSynchroStandbySecondary) {
		this.configSynchroStandbySecondary = configSynchroStandbySecondary;
	}

	public boolean isConfigSynchroStandbySecondary() {
		return this.configSynchroStandbySecondary;
	}

	public void setConfigSynchroStandbySlot0(boolean configSynchroStandbySlot0) {
		this.configSynchroStandbySlot0 = configSynchroStandbySlot0;
	}

	public boolean isConfigSynchroStandbySlot0() {
		return this.configSynchroStandbySlot0;
	}

	public void setConfigSynchroStandbySlot1(boolean configSynchroStandbySlot1) {
		this.configSynchroStandbySlot1 = configSynchroStandbySlot1;
	}

	public boolean isConfigSynchroStandbySlot1() {
		return this.configSynchroStandbySlot1;
	}

	/**
	 * Get Transfer of ActiveFirm.
	 * @return
	 *     ActiveFirm
	 */
	public int getTransferFirmSave() {

		return getTransferSave(TYPE_FIRM);
	}

	/**
	 * Get Transfer of ActiveConfig.
	 * @return
	 *     ActiveConfig
	 */
	public int getTransferConfigSave() {

		return getTransferSave(TYPE_CONFIG);
	}

	/**
	 * Get Transfer.
	 * @param
	 *     transferType TYPE_FIRM/TYPE_CONFIG
	 * @return
	 *     Transfer
	 */
	private int getTransferSave(int transferType) {

		String str = "";

		switch (transferType) {
		case TYPE_FIRM:
			// For example, parameter 3 and flag 2 give "32", which is 32. Parameter 0 gives just
			// the flag, which setTransferSave treats as a plain value.
			str = Integer.toString(getFirmParameter()) + Integer.toString(transferFirm);
			break;

		case TYPE_CONFIG:
			// Five digits: three synchro digits, then parameter, then flag. For example,
			// configSynchro and StandbySlot0 set, parameter 2 and flag 4 give "101"+"2"+"4", which
			// is 10124. All flags clear gives just the flag.
			str = getConfigSynchroParametersString() + Integer.toString(getConfigParameter()) + Integer.toString(transferConfig);
			break;

		default:
			break;
		}

		int ret = 0;
		// Reached only for an unknown type. A parse failure also yields 0.
		if (str.equals("")) {
			ret = 0;
		} else {
			try {
				ret = Integer.parseInt(str);
			} catch (NumberFormatException nfe) {
				ret = 0;
			}
		}

		return ret;
	}

	/**
	 * Create String of configSynchroParameters.
	 * @return
	 *     String of configSynchroParameters
	 */
	private String getConfigSynchroParametersString() {

		// Bit layout, high to low: val2 = 0, StandbySlot1, StandbySlot0; val1 = StandbySecondary,
		// StandbyPrimary, ActiveSlot1; val0 = ActiveSlot0, ActiveSecondary, configSynchro.
		// createConfigSynchroParameter reads the same positions.
		String val2 = "0" + toBinaryFromBoolean(configSynchroStandbySlot1) + toBinaryFromBoolean(configSynchroStandbySlot0); // 3bit

		String val1 = toBinaryFromBoolean(configSynchroStandbySecondary)
				+ toBinaryFromBoolean(configSynchroStandbyPrimary)
				+ toBinaryFromBoolean(configSynchroActiveSlot1); // 3bit

		String val0 = toBinaryFromBoolean(configSynchroActiveSlot0)
				+ toBinaryFromBoolean(configSynchroActiveSecondary)
				+ toBinaryFromBoolean(configSynchro); // 3bit

		// Each group becomes one digit from 0 to 7. The leading 0 bit keeps the first digit at
		// 0-3. For example, "001","000","001" gives "101".
		return Integer.toString(Integer.parseInt(val2, 2)) + Integer.toString(Integer.parseInt(val1, 2)) + Integer.toString(Integer.parseInt(val0, 2));
	}

	/**
	 * setTransferOfActiveFirm.
	 * @param
	 *     transfer Transfer
	 */
	public void setTransferFirmSave(int transfer) {

		setTransferSave(transfer, TYPE_FIRM);
	}

	/**
	 * setTransferOfActiveConfig.
	 * @param
	 *     transfer Transfer
	 */
	public void setTransferConfigSave(int transfer) {

		setTransferSave(transfer, TYPE_CONFIG);
	}

	/**
	 * Set Transfer.
	 * @param
	 *     transferType TYPE_FIRM/TYPE_CONFIG
	 * @param
	 *     transfer Transfer
	 */
	public void setTransferSave(int transfer, int transferType) {
		// Compared with the number of reboot mode to transfer mode
		if (transfer < 10) {
			// Transfer mode
			switch (transferType) {
			// Below 10 there are no parameter or synchro digits, so those fields are cleared along
			// with storing the flag.
			case TYPE_FIRM:
				transferFirm = transfer;
				firmParameter = 0;
				break;

			case TYPE_CONFIG:
				transferConfig = transfer;
				configParameter = 0;
				configSynchro = false;
				configSynchroActiveSecondary = false;
				configSynchroActiveSlot0 = false;
				configSynchroActiveSlot1 = false;
				configSynchroStandbyPrimary = false;
				configSynchroStandbySecondary = false;
				configSynchroStandbySlot0 = false;
				configSynchroStandbySlot1 = false;
				break;

			default:
				break;
			}
		} else {

			// Values of 10 or more are split by decimal position. For example, 32 gives parameter
			// 3 and flag 2.
			createRebootModeInfo(transfer, transferType);
		}
	}

	/**
	 * Create RebootModeInfo.
	 * @param
	 *     transfer Transfer
	 * @param
	 *     transferType TYPE_FIRM/TYPE_CONFIG
	 */
	private void createRebootModeInfo(int transfer, int transferType) {

		String str = Integer.toString(transfer);
		// Left padding keeps every substring index non-negative for short values. For example, 12
		// becomes "00000000012", with flag "2", parameter "1" and synchro "000".
		final String BUFFER = "000000000";
		int len = str.length();

		str = BUFFER + str;
		len = str.length();

		// transfer flag
		createTransfer(str.substring(len - 1, len), transferType);

		// parameter flag
		createParameter(str.substring(len - 2, len - 1), transferType);

		// Firm uses only the two lowest digits, and any higher digits are ignored. Config also
		// reads the three digits above them.
		if (transferType == TYPE_CONFIG) {
			// synchro flag
			createConfigSynchroParameter(str.substring(len - 5, len - 2));
		}

		return;
	}

	/**
	 * Create setTransfer.
	 * @param
	 *     str get
	 * @param
	 *     transferType TYPE_FIRM/TYPE_CONFIG
	 */
	private void createTransfer(String str, int transferType) {

		int ret = 0;

		try {
			ret = Integer.parseInt(str);
		} catch (NumberFormatException nfe) {
			ret = 0;
		}

		switch (transferType) {
		case TYPE_FIRM:
			transferFirm = ret;
			break;

		case TYPE_CONFIG:
			transferConfig = ret;
			break;

		default:
			break;
		}

		return;
	}

	/**
	 * Create Parameter.
	 * @param
	 *     str get
	 * @param
	 *     transferType TYPE_FIRM/TYPE_CONFIG
	 */
	private void createParameter(String str, int transferType) {

		switch (transferType) {
		case TYPE_FIRM:
			createFirmParameter(str);
			break;

		case TYPE_CONFIG:
			createConfigParameter(str);
			break;

		default:
			break;
		}
	}

	/**
	 * Create firmParameter.
	 * @param
	 *     str get
	 */
	private void createFirmParameter(String str) {

			try {
				firmParameter = Integer.parseInt(str);
			} catch (NumberFormatException nfe) {
				firmParameter = 0;
			}

		return;
	}

	/**
	 * Create configParameter.
	 * @param
	 *     str get
	 */
	private void createConfigParameter(String str) {

		try {
			configParameter = Integer.parseInt(str);
		} catch (NumberFormatException nfe) {
			configParameter = 0;
		}

		return;
	}

	/**
	 * create Config Synchro Parameter
	 *
	 * @param str
	 *            get
	 */
	private void createConfigSynchroParameter(String str) {

		int len = str.length();

		// The caller always passes exactly three digits. A shorter string clears every synchro
		// flag.
		if (str.length() >= 3) {
			// Padding keeps len - 8 in range even if a digit converts to fewer than three bits.
			final String BUFFER = "00000000";
			String val = BUFFER + toBinaryFromOctal(str.substring(len - 3, len - 2))
					+ toBinaryFromOctal(str.substring(len - 2, len - 1))
					+ toBinaryFromOctal(str.substring(len - 1, len));

			len = val.length();
			// Bits are taken from the lowest upward and mirror the layout in
			// getConfigSynchroParametersString.
			this.configSynchro = toBooleanFromBinary(val.substring(len - 1, len));
			this.configSynchroActiveSecondary = toBooleanFromBinary(val.substring(len - 2, len - 1));
			this.configSynchroActiveSlot0 = toBooleanFromBinary(val.substring(len - 3, len - 2));
			this.configSynchroActiveSlot1 = toBooleanFromBinary(val.substring(len - 4, len - 3));
			this.configSynchroStandbyPrimary = toBooleanFromBinary(val.substring(len - 5, len - 4));
			this.configSynchroStandbySecondary = toBooleanFromBinary(val.substring(len - 6, len - 5));
			this.configSynchroStandbySlot0 = toBooleanFromBinary(val.substring(len - 7, len - 6));
			this.configSynchroStandbySlot1 = toBooleanFromBinary(val.substring(len - 8, len - 7));
		} else {
			this.configSynchro = false;
			this.configSynchroActiveSecondary = false;
			this.configSynchroActiveSlot0 = false;
			this.configSynchroActiveSlot1 = false;
			this.configSynchroStandbyPrimary = false;
			this.configSynchroStandbySecondary = false;
			this.configSynchroStandbySlot0 = false;
			this.configSynchroStandbySlot1 = false;
		}

		return;
	}
}
