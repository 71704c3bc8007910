package jp.co.cydelix.nms.server.swimtftpserver;

/**
 * Constants used by the read-only Trivial File Transfer Protocol server.
 */

public interface UDPFileTransfer
{

/** TFTP opcodes */
int RRQ     = 1;
/**
 * Opcode 2, the write request, has no constant because only reads are served.
 */
int DATA    = 3;
int ACK     = 4;
int ERROR   = 5;

/** Error codes used in this application */
int FileNotFound        = 1;
/**
 * An error code goes in bytes 2 and 3 of an ERROR packet, after the opcode.
 */
int AccessViolation     = 2;
int IllegalOperation    = 4;
int UnknownPort         = 5;

/** The length of the opcode */
int opcodeSize = 2;

/** The number of bytes used to store a block number */
int blockNumberSize = 2;

/** The length of the actual data payload in a full packet */
int MaxDataPacket = 512;

/** The length of the header of a DATA packet */
int dataHeaderLength = 4;

/** The length of an entire data packet */
int fullDataPacket = MaxDataPacket + dataHeaderLength;

} // End interface UDPFileTransfer
