package DrasaTix;

/**
 *  This listener interface receives the events fired from dz.
 **/
public interface dy {
  /**
   *  Fired when a packet is received.
   *  @param facility An integer value indicating the facility.
   *  @param facilityDescription The textual description of the facility.
   *  @param severity An integer value indicating the severity.
   *  @param severityDescription The textual description of the severity.
   *  @param time The time the packet was sent.
   *  @param remoteHost The name of the sender of the packet.
   *  @param logText The log text of the packet.
   *  @param wasValid Whether the packet was in syslog format or not.
   *  @param packet All the bytes of the packet.
   *  @param senderIP The IP address of the sender.
   *  @param senderPort The port of the sender.
   **/
  public void firePacketIn(int facility, String facilityDescription, int severity, String severityDescription, 
    String time, String remoteHost, String logText, boolean wasValid, byte[] packet, String senderIP, int senderPort);


  /**
   *  Fired when an error is received.
   *  @param errorCode The numeric error code of the error.
   *  @param errorDescription The textual representation of the error.
   **/
  public void fireError(int errorCode, String errorDescription);


}
