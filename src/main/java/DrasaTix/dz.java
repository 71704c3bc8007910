package DrasaTix;

import java.net.InetAddress;
import java.util.Calendar;

/**
 *  This class implements a syslog client/server.
 **/
public class dz extends h {
  private static final String a[] = { "Jan ", "Feb ", "Mar ", "Apr ", "May ", "Jun ", "Jul ", "Aug ", "Sep ", "Oct ", "Nov ", "Dec " };

  private String b[] = { "Kernel", "User-level", "Mail System", "System Daemons",
                         "Security/authorization", "Internal", "Line Printer Subsystem",
                         "Network News Subsystem", "UUCP Subsystem", "Clock Daemon",
                         "Security/Authorization", "FTP", "NTP Subsystem", "Log Audit",
                         "Log Alert", "Clock Daemon", "Local Use 0", "Local Use 1",
                         "Local Use 2", "Local Use 3", "Local Use 4", "Local Use 5",
                         "Local Use 6", "Local Use 7" 
                        };
  private String c[] = { "Emergency: System Is Unusable", "Alert: Action Must Be Taken Immediately", 
                              "Critical Condition", "Error Condition",
                              "Warning Condition", "Notice: Normal But Significant Condition",
                              "Informational Message", "Debug-level Messages"
                            };

  private dy d;


  /**
   *  Construct a new syslog object.
   *  @param eventListener The listener; events are fired to it if it implements <code>dy</code>.
   *  @param packetListener Passed on to the base class.
   **/
  public dz(Object eventListener, Object packetListener) {
    super(eventListener, packetListener);
    if (eventListener instanceof dy) {
      this.d = (dy) eventListener;
    }

    try {
      u(0);
      r(514);
      s(514);
      g("255.255.255.255");
    } catch (d e) {}
  }


  /**
   *  Sends a log entry; its contents are specified using the parameters.
   *  @param facility The facility of the log entry.
   *  @param severity The severity of the log entry.
   *  @param logText The log text of the log entry.
   **/
  public void a(int facility, int severity, String logText) throws d {
    // PRI = facility * 8 + severity, with facility held to 5 bits and severity to 3. For example
    // facility 4 and severity 2 give 34, sent as "<34>".
    int PRI = (facility << 3 & 0xf8) | (severity & 0x07);
    String entry = "";


    /* build the textual time out of the standard calendar */
    Calendar cal = Calendar.getInstance();
    int month = cal.get(Calendar.MONTH);
    int day = cal.get(Calendar.DAY_OF_MONTH);
    // Calendar.HOUR_OF_DAY is the 24-hour field, 0 to 23.
    int hours = cal.get(Calendar.HOUR_OF_DAY);
    int minutes = cal.get(Calendar.MINUTE);
    int seconds = cal.get(Calendar.SECOND);
    // Produces "Mmm dd hh:mm:ss ", with the day padded by a space, e.g. "Mar  5 09:07:03 ". The
    // month strings already end in a space.
    entry = String.valueOf(new StringBuffer(String.valueOf(a[month])).append(day < 10 ? " " : "").append(day).append(" ").append(hours < 10 ? "0" : "").append(hours).append(":").append(minutes < 10 ? "0" : "").append(minutes).append(":").append(seconds < 10 ? "0" : "").append(seconds).append(" "));
    String packetType = "";


    /* get the hostname of the sender */
    String tmp = "";
    java.net.InetAddress addr = null;
    try {
      // If the host name lookup fails, the name is left empty.
      addr = InetAddress.getLocalHost();
      tmp = addr.getHostName();
    } catch (Exception e) { }


    /* build the packet to send */
    entry = String.valueOf(new StringBuffer("<").append(PRI).append(">").append(entry).append(tmp).append(" ").append(logText));


    /* send the packet */
    synchronized (ah_2) {
      /* activate, if needed */
      if (!k()) {
        a(true);
      }


      // getBytes uses the platform default charset.
      b(entry.getBytes());
    }
  }


  /**
   *  Parses the supplied byte array.
   *
   *  @param packet the received bytes.
   *  @param senderIP The IP address of the sender.
   *  @param senderPort The port of the sender.
   **/
  public void a(byte[] packet, String senderIP, int senderPort) {
    // These defaults are reported when the packet has no readable priority.
    int facility = 1;
    int severity = 5;
    String time = "";
    String rhost = "";
    String packetType = "";
    String logText = "";
    boolean wasValid = false;
    int sysLogValues = 0;
    int i = 0;
    int j = 0;
    int k = 0;


    try {
      /* does the packet begin with a "<"? */
      if ((wasValid = (packet[i++] == '<')) == true) {
        /* skip the digits of the priority */
        for (j = i; (j < packet.length) && (j < 5); j++) {
          if (!Character.isDigit((char) packet[j])) break;
        }
      }


      /* find the closing ">" */
      if ((wasValid = (packet[j] == '>')) == true) {
        // For example "<34>" gives facility 4 and severity 2.
        int PRI = Integer.parseInt(new String(packet, i, j - i));
        facility = (PRI >> 3) & 0x1f;
        severity = PRI & 0x07;


        /* get the time */
        ++j;
        k = j;
        int startTime = k;
        // A timestamp "Mmm dd hh:mm:ss" is 15 bytes, so more than 15 must follow the ">".
        if ((wasValid = (k + 15 < packet.length)) == true) {
          /* see if the first four letters are a month */
          String monthName = new String(packet, k, 4);
          int i2 = 0;
          while ((i2 < a.length) && ((wasValid = a[i2++].equalsIgnoreCase(monthName)) == false)) {
          }


          /* now make sure the rest of the time string is valid */
          int timeEnd = k + 4;
          // The other 11 bytes may contain only digits, spaces and colons.
          while ((timeEnd < packet.length) && (timeEnd < (startTime + 15)) && (wasValid == true)) {
            wasValid = Character.isDigit((char) packet[timeEnd]) || (packet[timeEnd] == ' ') || (packet[timeEnd] == ':');
            ++timeEnd;
          }
          // If the time is rejected, k stays at its start, so time is "" and the log text begins
          // right after ">".
          if (wasValid == true) {
            k = timeEnd;
          }
          time = new String(packet, startTime, k - startTime);


          /* skip ahead to the remote host part */
          if (packet[k] == ' ') ++k;
        }


        /* get the remote host */
        if (wasValid == true) {
          int hostnameStart = k;
          while ((k < packet.length) && (packet[k++] != ' ')) {
          }
          if ((wasValid = (k < packet.length)) == true) {
            rhost = new String(packet, hostnameStart, k - hostnameStart - 1);
          }


          // ignore extra space
          if (packet[k] == ' ') {
            ++k;
          }
        }
      }
    }
    catch (Exception e) {}
    // When nothing was recognised, k is 0 and the whole packet becomes the log text.
    logText = new String(packet, k, packet.length - k);


    a(facility, severity, time, rhost, logText, wasValid, packet, senderIP, senderPort);
  }


  /**
   *  Notifies the listener of a received packet.
   *  @param facility The log facility.
   *  @param severity The log severity.
   *  @param time The time the packet was sent.
   *  @param remoteHost The remoteHost of the packet.
   *  @param message The message of the log entry.
   *  @param wasValid True if the packet was conformant.
   *  @param packet The original syslog packet.
   *  @param senderIP The IP address of the sender.
   *  @param senderPort The port of the sender.
   **/
  public void a(int facility, int severity, String time, String remoteHost, String message, 
    boolean wasValid, byte[] packet, String senderIP, int senderPort) {


    if (d != null) {
      String facilityName = null;
      String priorityName = null;
      try {
        // Facilities outside 0 to 23, and severities outside 0 to 7, get placeholder names.
        facilityName = b[facility];
      } catch (Exception e) {
        facilityName = "<unknown facility>";
      }
      try {
        priorityName = c[severity];
      } catch (Exception e) {
        priorityName = "<unknown severity>";
      }
      d.firePacketIn(facility, facilityName, severity, priorityName, time, remoteHost, message, wasValid, packet, senderIP, senderPort);
    }
  }


}
