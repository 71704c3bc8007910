/*
 * Holds the reboot settings of one definition, read from a comma-separated log line and readable
 * back as a single packed integer. createDefineFromLog passes the first token to
 * setRebootModeSave, which either takes it as a bare mode or, from 10 up, splits it digit by digit
 * through createRebootModeInfo and the create helpers into the mode, set-param flags, firm and
 * config parameters and eight config-synchro flags. getRebootModeSave rebuilds that number from
 * the same fields, so the two must keep the same digit layout. The other fields are plain values
 * read and written through accessors.
 */
package jp.co.cydelix.nms.sac.definedata;

import java.util.StringTokenizer;

public class SACRebootDefine extends SACDefineDataBase {

	/*	Reboot mode	*/
	public static final int REBOOT_PREF								= 1;
	public static final int REBOOT_TEMP								= 2;
	public static final int REBOOT_TRIGGER							= 3;
	public static final int REBOOT_CONFIG							= 4;
	public static final int REBOOT_ONLY								= 5;
	public static final int REBOOT_TRIGGER_IGNORE_ERROR				= 6;
	public static final int REBOOT_SET_PARAMETER					= 7;

	/*	Reboot parameter(Firmware Active)	*/
	public static final int FIRM_PARAM_ACTIVE_PRIMARY				= 0;
	public static final int FIRM_PARAM_ACTIVE_SECONDARY				= 1;
	public static final int FIRM_PARAM_ACTIVE_SLOT0					= 2;
	public static final int FIRM_PARAM_ACTIVE_SLOT1					= 3;
	public static final int FIRM_PARAM_STANDBY_PRIMARY				= 4;
	public static final int FIRM_PARAM_STANDBY_SECONDARY			= 5;
	public static final int FIRM_PARAM_STANDBY_SLOT0				= 6;
	public static final int FIRM_PARAM_STANDBY_SLOT1				= 7;

	/*	Reboot parameter(Config Active)	*/
	public static final int CONFIG_PARAM_ACTIVE_PRIMARY				= 0;
	public static final int CONFIG_PARAM_ACTIVE_SECONDARY			= 1;
	public static final int CONFIG_PARAM_ACTIVE_SLOT0				= 2;
	public static final int CONFIG_PARAM_ACTIVE_SLOT1				= 3;
	public static final int CONFIG_PARAM_STANDBY_PRIMARY			= 4;
	public static final int CONFIG_PARAM_STANDBY_SECONDARY			= 5;
	public static final int CONFIG_PARAM_STANDBY_SLOT0				= 6;
	public static final int CONFIG_PARAM_STANDBY_SLOT1				= 7;

	/*	Check Reboot Use Ping	*/
	public static final int PING_INTERVAL_DEFAULT					= 7000;
	public static final int PING_TIMEOUT_DEFAULT					= 10000;
	public static final int PING_RETRY_DEFAULT						= 20;
	
	/*	Field	*/
	private int			rebootMode 				= REBOOT_PREF;
	private String		triggerFileName			= "";
	private boolean		checkRebootUsePing		= true;
	private int			pingInterval				= PING_INTERVAL_DEFAULT;
	private int			pingTimeout				= PING_TIMEOUT_DEFAULT;
	private int			pingRetryCount			= PING_RETRY_DEFAULT;
	/**
	 * The set-param flags, the two parameters and the synchro flags only survive a round trip
	 * through the packed mode; setRebootModeSave with a value below 10 resets all of them.
	 */
	private boolean		setParamFirm			= false;
	private boolean		setParamConfig			= false;
	private int			firmParameter			= CONFIG_PARAM_ACTIVE_PRIMARY;
	private int			configParameter			= CONFIG_PARAM_ACTIVE_PRIMARY;
	/**
	 * The eight synchro flags are packed as bits 0 (configSynchro) to 7 (StandbySlot1) into three
	 * octal digits, the top digit holding only two bits.
	 */
	private boolean		configSynchro			= false;
	private boolean		configSynchroActiveSecondary	= false;
	private boolean		configSynchroActiveSlot0		= false;
	private boolean		configSynchroActiveSlot1		= false;
	private boolean		configSynchroStandbyPrimary		= false;
	private boolean		configSynchroStandbySecondary	= false;
	private boolean		configSynchroStandbySlot0		= false;
	private boolean		configSynchroStandbySlot1		= false;

	/*	Function	*/
	public SACRebootDefine(){}

	public SACRebootDefine( String defineName ){
		super( defineName );
	}

	@Override
	public void createDefineFromLog( String logString  ){
		StringTokenizer st = new StringTokenizer( logString, "," );
		
		int n = 0;
		while( st.hasMoreTokens() ){
			String oneElement = st.nextToken();
			switch( ++n ){
			case 1:
				this.setRebootModeSave( Integer.parseInt( oneElement ) );
				// The mode is tested after unpacking, so a packed value whose last digit is 3,
				// such as 213, also expects a trigger file name as the next token.
				if( this.rebootMode == REBOOT_TRIGGER ){
					this.triggerFileName = st.nextToken();
				}
				break;
			case 2:
				// Boolean.valueOf is true only for "true" in any letter case; any other text turns
				// ping checking off and skips the three values.
				this.checkRebootUsePing = Boolean.valueOf(oneElement);
				if( this.checkRebootUsePing == true ){
					this.pingInterval = Integer.parseInt( st.nextToken() );
					this.pingTimeout = Integer.parseInt( st.nextToken() );
					this.pingRetryCount = Integer.parseInt( st.nextToken() );
				}
				break;
			default:
				break;
			}
		}
	}

	public int getRebootMode(){
		return this.rebootMode;
	}
	public void setRebootMode( int rebootMode ){
		this.rebootMode = rebootMode;
	}
	public String getTriggerFileName(){
		return this.triggerFileName;
	}
	public void setTriggerFileName( String triggerFileName ){
		this.triggerFileName = triggerFileName;
	}
	public boolean getCheckRebootUsePing(){
		return this.checkRebootUsePing;
	}
	public void setCheckRebootUsePing( boolean checkRebootUsePing ){
		this.checkRebootUsePing = checkRebootUsePing;
	}
	public int getPingInterval(){
		return this.pingInterval;
	}
	public void setPingInterval( int pingInterval ){
		this.pingInterval = pingInterval;
	}
	public int getPingTimeout(){
		return this.pingTimeout;
	}
	public void setPingTimeout( int pingTimeout ){
		this.pingTimeout = pingTimeout;
	}
	public int getPingRetryCount(){
		return this.pingRetryCount;
	}
	public void setPingRetryCount( int pingRetryCount ){
		this.pingRetryCount = pingRetryCount;
	}

	public void setSetParamFirm( boolean _setParamFirm ){
		this.setParamFirm = _setParamFirm;
	}
	public boolean isSetParamFirm(){
		return this.setParamFirm;
	}

	public void setSetParamConfig( boolean _setParamConfig ){
		this.setParamConfig = _setParamConfig;
	}
	public boolean isSetParamConfig(){
		return this.setParamConfig;
	}
	public void setFirmParameter( int _firmParameter ){
		this.firmParameter = _firmParameter;
	}
	public int getFirmParameter(){
		return this.firmParameter;
	}
	public void setConfigParameter( int _configParameter ){
		this.configParameter = _configParameter;
	}
	public int getConfigParameter(){
		return this.configParameter;
	}
	public void setConfigSynchro( boolean _configSynchro ){
		this.configSynchro = _configSynchro;
	}
	public boolean isConfigSynchro(){
		return this.configSynchro;
	}
	public void setConfigSynchroActiveSecondary( boolean _configSynchroActiveSecondary ){
		this.configSynchroActiveSecondary = _configSynchroActiveSecondary;
	}
	public boolean isConfigSynchroActiveSecondary(){
		return this.configSynchroActiveSecondary;
	}
	public void setConfigSynchroActiveSlot0( boolean _configSynchroActiveSlot0 ){
		this.configSynchroActiveSlot0 = _configSynchroActiveSlot0;
	}
	public boolean isConfigSynchroActiveSlot0(){
		return this.configSynchroActiveSlot0;
	}
	public void setConfigSynchroActiveSlot1( boolean _configSynchroActiveSlot1 ){
		this.configSynchroActiveSlot1 = _configSynchroActiveSlot1;
	}
	public boolean isConfigSynchroActiveSlot1(){
		return this.configSynchroActiveSlot1;
	}
	public void setConfigSynchroStandbyPrimary( boolean _configSynchroStandbyPrimary ){
		this.configSynchroStandbyPrimary = _configSynchroStandbyPrimary;
	}
	public boolean isConfigSynchroStandbyPrimary(){
		return this.configSynchroStandbyPrimary;
	}
	public void setConfigSynchroStandbySecondary( boolean _configSynchroStandbySecondary ){
		this.configSynchroStandbySecondary = _configSynchroStandbySecondary;
	}
	public boolean isConfigSynchroStandbySecondary(){
		return this.configSynchroStandbySecondary;
	}
	public void setConfigSynchroStandbySlot0( boolean _configSynchroStandbySlot0 ){
		this.configSynchroStandbySlot0 = _configSynchroStandbySlot0;
	}
	public boolean isConfigSynchroStandbySlot0(){
		return this.configSynchroStandbySlot0;
	}
	public void setConfigSynchroStandbySlot1( boolean _configSynchroStandbySlot1 ){
		this.configSynchroStandbySlot1 = _configSynchroStandbySlot1;
	}
	public boolean isConfigSynchroStandbySlot1(){
		return this.configSynchroStandbySlot1;
	}

	/*	Packs the settings into one number; digits from the right: reboot mode, set-param flags,
		firm parameter, config parameter, then three octal digits of config synchro flags	*/
	public int getRebootModeSave(){
		String text = "";
		int ret = REBOOT_PREF;

		// Example: mode 7, only setParamFirm set, firm parameter 2, config parameter 0 and only
		// configSynchro set give "001" + "0" + "2" + "1" + "7" = "0010217".
		text = SACRebootDefine.this.getConfigSynchroParametersString() + 
				Integer.toString( this.getConfigParameter() ) +
				Integer.toString( this.getFirmParameter() ) +
				SACRebootDefine.this.getSetParamString() +
				Integer.toString( this.getRebootMode() );
				
		// parseInt drops the leading zeros, so "0010217" becomes 10217, and with every extra field
		// at its default the result is the bare mode, e.g. 5, which setRebootModeSave reads back
		// as a plain mode. The text has at most seven digits, which fits an int.
		try {
			ret = Integer.parseInt( text );
		} catch ( ClassCastException cce ){
			ret = REBOOT_PREF;
		}
		
		return ret;
	}

	/**
	 * Builds three digits from the eight flags, each a three-bit group read in base 2: the low
	 * digit is ActiveSlot0, ActiveSecondary, configSynchro (high to low), the middle
	 * StandbySecondary, StandbyPrimary, ActiveSlot1, and the high a fixed 0 bit with StandbySlot1
	 * and StandbySlot0, so it ranges 0-3. All three digits are written even when zero.
	 */
	private String getConfigSynchroParametersString(){
		String binary2 = "0" + 
				this.toBinaryFromBoolean( this.configSynchroStandbySlot1 ) +
				this.toBinaryFromBoolean( this.configSynchroStandbySlot0 );
		String binary1 = this.toBinaryFromBoolean( this.configSynchroStandbySecondary ) +
				this.toBinaryFromBoolean( this.configSynchroStandbyPrimary ) +
				this.toBinaryFromBoolean( this.configSynchroActiveSlot1 );
		String binary0 = this.toBinaryFromBoolean( this.configSynchroActiveSlot0 ) +
				this.toBinaryFromBoolean( this.configSynchroActiveSecondary ) +
				this.toBinaryFromBoolean( this.configSynchro );

		return Integer.toString( Integer.parseInt( binary2, 2 ) ) +
				Integer.toString( Integer.parseInt( binary1, 2 ) ) +
				Integer.toString( Integer.parseInt( binary0, 2 ) );
	}

	/**
	 * One digit 0-3 with setParamConfig as bit 1 and setParamFirm as bit 0; e.g. only config set
	 * gives "10", which is 2.
	 */
	private String getSetParamString(){
		String binary = this.toBinaryFromBoolean( this.isSetParamConfig() ) +
				this.toBinaryFromBoolean( this.isSetParamFirm() );
		
		return Integer.toString( Integer.parseInt( binary, 2 ) );
	}

	/**
	 * Values below 10, negatives included, are taken as the bare mode and reset every packed extra
	 * to its default; anything else is decoded digit by digit.
	 */
	public void setRebootModeSave( int mode ){
		if( mode < 10 ){
			this.rebootMode = mode;
			this.setParamFirm = false;
			this.setParamConfig = false;
			this.firmParameter = CONFIG_PARAM_ACTIVE_PRIMARY;
			this.configParameter = CONFIG_PARAM_ACTIVE_PRIMARY;
			this.configSynchro = false;
			this.configSynchroActiveSecondary = false;
			this.configSynchroActiveSlot0 = false;
			this.configSynchroActiveSlot1 = false;
			this.configSynchroStandbyPrimary = false;
			this.configSynchroStandbySecondary = false;
			this.configSynchroStandbySlot0 = false;
			this.configSynchroStandbySlot1 = false;
		} else {
			createRebootModeInfo( mode );
		}
	}

	/*	Splits a packed mode (see getRebootModeSave) back into its fields	*/
	private void createRebootModeInfo( int mode ){
		// Example: 10217 is padded to "00000000010217"; from the right this gives mode 7,
		// set-param digit 1, firm 2, config 0 and synchro digits "001".
		String text = Integer.toString( mode );
		int len = text.length();

		// Nine leading zeros give at least the seven characters the substrings below index, so a
		// short packed value such as 12 yields zeros for its missing digits.
		text = "000000000" + text;
		len = text.length();
		createRebootMode( text.substring( len - 1, len ) );
		createSetParameter( text.substring( len - 2, len - 1 ) );
		createFirmParameter( text.substring( len - 3, len - 2 ) );
		createConfigParameter( text.substring( len - 4, len - 3 ) );
		createConfigSynchroParameter( text.substring( len - 7, len - 4 ) );
	}
	
	private void createRebootMode( String text ){
		try {
			this.rebootMode = Integer.parseInt( text );
		} catch ( ClassCastException cce ){
			this.rebootMode = REBOOT_PREF;
		}
	}

	/**
	 * Reverses getSetParamString: the digit is expanded with toBinaryFromOctal, its last bit goes
	 * to setParamFirm and the one before to setParamConfig. The "00" prefix keeps the second
	 * substring in range if the expansion is one character.
	 */
	private void createSetParameter( String text ){
		int len = text.length();

		if( text.length() >= 1 ){
			String binaryString = "00" + this.toBinaryFromOctal( text.substring( len - 1, len ) );
			len = binaryString.length();
			this.setParamFirm = this.toBooleanFromBinary( binaryString.substring( len - 1, len ) );
			this.setParamConfig = this.toBooleanFromBinary( binaryString.substring( len - 2, len - 1 ) );
		} else {
			this.setParamFirm = false;
			this.setParamConfig = false;
		}
	}

	private void createFirmParameter( String text ){
			try {
				this.firmParameter = Integer.parseInt( text );
			} catch ( ClassCastException cce ){
				this.firmParameter = CONFIG_PARAM_ACTIVE_PRIMARY;
			}
	}

	private void createConfigParameter( String text ){
		try {
			this.configParameter = Integer.parseInt( text );
		} catch ( ClassCastException cce ){
			this.configParameter = CONFIG_PARAM_ACTIVE_PRIMARY;
		}
	}

	/**
	 * Reverses getConfigSynchroParametersString: the three digits are expanded with
	 * toBinaryFromOctal and joined high to low, then the eight rightmost bits go back into the
	 * flags in the order they were packed. With fewer than three characters every flag is cleared.
	 */
	private void createConfigSynchroParameter( String text ){
		int len = text.length();
		if( text.length() >= 3 ){
			String binaryString = "00000000" + 
					this.toBinaryFromOctal( text.substring( len - 3, len - 2 ) ) +
					this.toBinaryFromOctal( text.substring( len - 2, len - 1 ) ) +
					this.toBinaryFromOctal( text.substring( len - 1, len ) );
			len = binaryString.length();
			this.configSynchro					= this.toBooleanFromBinary( binaryString.substring( len - 1, len ) );
			this.configSynchroActiveSecondary	= this.toBooleanFromBinary( binaryString.substring( len - 2, len - 1 ) );
			this.configSynchroActiveSlot0		= this.toBooleanFromBinary( binaryString.substring( len - 3, len - 2 ) );
			this.configSynchroActiveSlot1		= this.toBooleanFromBinary( binaryString.substring( len - 4, len - 3 ) );
			this.configSynchroStandbyPrimary	= this.toBooleanFromBinary( binaryString.substring( len - 5, len - 4 ) );
			this.configSynchroStandbySecondary	= this.toBooleanFromBinary( binaryString.substring( len - 6, len - 5 ) );
			this.configSynchroStandbySlot0		= this.toBooleanFromBinary( binaryString.substring( len - 7, len - 6 ) );
			this.configSynchroStandbySlot1		= this.toBooleanFromBinary( binaryString.substring( len - 8, len - 7 ) );
		} else {
			this.configSynchro					= false;
			this.configSynchroActiveSecondary	= false;
			this.configSynchroActiveSlot0		= false;
			this.configSynchroActiveSlot1		= false;
			this.configSynchroStandbyPrimary	= false;
			this.configSynchroStandbySecondary	= false;
			this.configSynchroStandbySlot0		= false;
			this.configSynchroStandbySlot1 	    = false;
		}
	}

}
