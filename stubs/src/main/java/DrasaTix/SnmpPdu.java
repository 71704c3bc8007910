package DrasaTix;

/**
 * Stand-in for the kit's SNMP PDU record, which this tree does not hold: the fields TrapHandler
 * hands to its listener. The stand-in engine builds none.
 */
public class SnmpPdu {
  public int requestId, securityLevel, sourcePort, errorIndex, errorStatus, nonRepeaters, maxRepetitions;
  public String contextName = "", user = "", password = "", sourceAddress = "";
  public byte[] packet, engineId;
  public long engineBootsAndTime;
  public Exception error;
  private int objectCount;

  public int getObjectCount() {
    return objectCount;
  }
}
