package jp.co.cydelix.nms.compiler;

/**
 * create parser, cup generated.
 */
public class sym
{
	/** NL keyword token */
	static public final int NL = 2;
	/** SMI keyword token */
	static public final int	SMI = 23;
	/** SEQUENCE keyword token */
	static public final int	SEQUENCE = 16;
	/** SEQUENCEOF keyword token */
	static public final int	SEQUENCEOF = 17;
	/** SYNTAX keyword token */
	static public final int	SYNTAX = 20;
	/** ACCESS keyword token */
	static public final int	ACCESS = 3;
	/** BEGIN keyword token */
	static public final int	BEGIN = 4;
	/** COMMA keyword token */
	static public final int	COMMA = 84;
	/** SEMI_COLON keyword token */
	static public final int	SEMI_COLON = 85;
	/** EQUAL keyword token */
	static public final int	SEMI_SEMI_EQUAL = 83;
	/** LEFT_KAKKO keyword token */
	static public final int	LEFT_KAKKO = 86;
	/** RIGHT_KAKKO keyword token */
	static public final int	RIGHT_KAKKO = 87;
	/** LEFT_CYUU_KAKKO keyword token */
	static public final int	LEFT_CYUU_KAKKO = 88;
	/** RIGHT_CYUU_KAKKO keyword token */
	static public final int	RIGHT_CYUU_KAKKO = 89;
	/** BAR keyword token */
	static public final int	BAR = 90;
	/** MIB_String keyword token */
	static public final int	MIB_String = 91;
	/** DOUBLE_QUOTES keyword token */
	static public final int	DOUBLE_QUOTES = 92;
	/** EXPLAIN keyword token */
	static public final int	EXPLAIN = 93;
	/** STATUS keyword token */
	static public final int STATUS = 19;
	/** UNITS keyword token */
	static public final int UNITS = 50;
	/** WRITESYNTAX keyword token */
	static public final int WRITESYNTAX = 52;
	/** VARIATION keyword token */
	static public final int VARIATION = 51;
	/** TRAPTYPE keyword token */
	static public final int TRAPTYPE = 21;
	/** VARIABLES keyword token */
	static public final int VARIABLES = 22;
	/** REFERENCE keyword token */
	static public final int REFERENCE = 15;
	/** DESCRIPTION keyword token */
	static public final int DESCRIPTION = 7;
	/** DEFVAL keyword token */
	static public final int DEFVAL = 6;
	/** END keyword token */
	static public final int END = 8;
	/** ENTERPRISE keyword token */
	static public final int ENTERPRISE = 9;
	/** FROM keyword token */
	static public final int FROM = 10;
	/** IMPORTS keyword token */
	static public final int IMPORTS = 11;
	/** INDEX keyword token */
	static public final int INDEX = 12;
	/** error token */
	static public final int error = 1;
	/** EOF keyword token */
	static public final int EOF = 0;
	/** DEFINITIONS keyword token */
	static public final int DEFINITIONS = 5;
	/** OBJECT keyword token */
	static public final int OBJECT = 13;
	/** OBJECTTYPE keyword token */
	static public final int OBJECTTYPE = 14;

	/**
	 * Ids 24 to 52 are the SMIv2 clause and macro keywords. Across this class, ids 0 to 93 are
	 * each used exactly once with no gap. 0 and 1 are the EOF and error ids CUP reserves, so a new
	 * token should take 94 to stay distinct.
	 */
	static public final int CREATIONREQUIRES = 27;
	static public final int LASTUPDATED = 32;
	static public final int INCLUDES = 30;
	static public final int MANDATORYGROUPS = 38;
	static public final int MAXACCESS = 34;
	static public final int MINACCESS = 33;
	static public final int NOTIFICATIONS = 40;
	static public final int REVISION = 47;
	static public final int SUPPORTS = 48;
	static public final int SIZE = 18;
	static public final int AGENTCAPABILITIES = 24;
	static public final int PRODUCTRELEASE = 46;
	static public final int AUGMENTS = 25;
	static public final int CONTACTINFO = 26;
	static public final int DISPLAYHINT = 28;
	static public final int GROUP = 29;
	static public final int IMPLIED = 31;
	static public final int MODULECOMPLIANCE = 36;
	static public final int MODULEIDENTITY = 35;
	static public final int MODULE = 37;
	static public final int NOTIFICATIONGROUP = 39;
	static public final int NOTIFICATIONTYPE = 41;
	static public final int OBJECTS = 45;
	static public final int OBJECTIDENTITY = 43;
	static public final int OBJECTGROUP = 44;
	static public final int ORGANIZATION = 42;
	static public final int TEXTUALCONVENTION = 49;
	
	/**
	 * Ids 53 to 82 are type names, each with its own token, including textual conventions such as
	 * RowStatus and DateAndTime.
	 */
	static public final int INTEGER = 53;
	
	/**
	 * TDomain and TAddress take 81 and 82, after the block 68 to 80, so the type ids stay
	 * contiguous up to the punctuation that starts at 83.
	 */
	static public final int TAddress = 82;
	static public final int TDomain = 81;

	/**
	 * SMIv1 Counter and Gauge have ids distinct from their 32-bit forms, so each spelling is a
	 * separate token.
	 */
	static public final int Counter = 56;
	static public final int Counter32 = 57;
	static public final int Counter64 = 58;
	static public final int Gauge = 59;
	static public final int Gauge32 = 60;
	static public final int TimeTicks = 61;
	static public final int Integer32 = 54;
	static public final int Unsigned32 = 55;

	static public final int OCTETSTRING = 62;
	static public final int OBJECTIDENTIFIER = 63;
	static public final int IpAddress = 64;
	
	/**
	 * NetworkAddress, Opaque and BITS at 65 to 67 are the last base types before the textual
	 * conventions at 68.
	 */
	static public final int NetworkAddress = 65;
	static public final int Opaque = 66;
	static public final int BITS = 67;
	static public final int DisplayString = 68;//DisplayString
	static public final int PhysAddress = 69;//PhysAddress

	static public final int MacAddress = 70;//MacAddress
	static public final int TruthValue = 71;//TruthValue
	static public final int TestAndIncr = 72;//TestAndIncr
	static public final int AutonomusType = 73;//AutonomousType
	static public final int VariablePointer = 74;//VariablePointer
	static public final int RowPointer = 75;//RowPointer
	static public final int RowStatus = 76;//RowStatus
	static public final int TimeStamp = 77;//TimeStamp
	static public final int TimeInterval = 78;//TimeInterval
	static public final int DateAndTime = 79;//DateAndTime
	static public final int StrageType = 80;//StrageType
}
