/*
 * Implements the p interface with plain Java platform calls: socket buffer sizes, datagram and
 * multicast sockets, AWT event dispatch, temporary files, URL encoding, substring replacement and
 * file opening. Each method wraps one or two standard library calls, and the only state kept is
 * the shared event object a.
 */
package DrasaTix;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLEncoder;

/**
 * Platform-specific functionality.
 */
public class e0 implements p {



  public boolean a(DatagramSocket socket) {


    // Returns false regardless of the socket given.
    return false;
  }


  public void a(Socket socket, int size) throws SocketException {


    // Sizes of 2048 or less are ignored, which leaves the current buffer size; every buffer setter
    // here uses the same threshold.
    if (size > 2048) {


      socket.setReceiveBufferSize(size);
    }
  }


  public int a(Socket socket) throws SocketException {


    return socket.getReceiveBufferSize();
  }


  public void b(Socket socket, int size) throws SocketException {


    if (size > 2048) {


      socket.setSendBufferSize(size);
    }
  }


  public int b(Socket socket) throws SocketException {


    return socket.getSendBufferSize();
  }


  public DatagramSocket a(InetAddress localAddr, int localPort, boolean reuseAddr) throws IOException {


    // reuseAddr is not used; a null localAddr binds the wildcard address, as DatagramSocket does.
    return new DatagramSocket(localPort, localAddr);
  }


  public void a(DatagramSocket datagramSocket, InetAddress address, int port) throws SecurityException, IllegalArgumentException {


    datagramSocket.connect(address, port);
  }


  public void a(DatagramSocket datagramSocket, int size) throws SocketException {


    if (size > 2048) {


      datagramSocket.setReceiveBufferSize(size);
    }
  }


  public int b(DatagramSocket datagramSocket) throws SocketException {


    return datagramSocket.getReceiveBufferSize();
  }


  public void b(DatagramSocket datagramSocket, int size) throws SocketException {


    if (size > 2048) {


      datagramSocket.setSendBufferSize(size);
    }
  }


  public int c(DatagramSocket datagramSocket) throws SocketException {


    return datagramSocket.getSendBufferSize();
  }


  public MulticastSocket b(InetAddress localAddr, int localPort, boolean reuseAddr) throws IOException {


    // Only localPort is used; localAddr and reuseAddr are ignored.
    return new MulticastSocket(localPort);
  }


  public void a(MulticastSocket multicastSocket, int timeToLive) throws IOException {


    multicastSocket.setTimeToLive(timeToLive);
  }


  public int a(MulticastSocket multicastSocket) throws IOException {


    return multicastSocket.getTimeToLive();
  }


  public void a(DatagramPacket packet, byte[] data, int off, int len) {


    packet.setData(data, off, len);
  }


  /**
   * A single shared event that a(Object) returns for every source.
   */
  private static final AWTEvent a = new e3();


  public void a(AWTEvent e) {


    Object source = e.getSource();


    // ActiveEvent is checked first, so an active event whose source is a Component dispatches
    // itself and never reaches the component.
    if (e instanceof ActiveEvent) {


      ActiveEvent evtObj = (ActiveEvent)e;


      evtObj.dispatch();
    }
    else if (source instanceof Component) {


      Component comp = (Component)source;


      comp.dispatchEvent(e);
    }
    else if (source instanceof MenuComponent) {


      MenuComponent mc = (MenuComponent)source;


      mc.dispatchEvent(e);
    }
    else {


      // Events that fit none of the three cases are only reported on standard error.
      System.err.println("unable to dispatch event: ".concat(String.valueOf(e)));
    }


    // Other event classes are not supported
  }


  public AWTEvent a(Object source) {


    return a;
  }


  public boolean a() {


    return EventQueue.isDispatchThread();
  }


  public void a(EventQueue eventQueue, EventQueue nestedQueue) {


    eventQueue.push(nestedQueue);
  }


  public File b() throws d {


    return a(((String)null));
  }


  public File a(String tempDir) throws d {


    try {


      File dir = null;


      // A null, empty or nonexistent directory leaves dir null, which makes createTempFile use the
      // system temporary directory; the null suffix yields ".tmp".
      if (tempDir != null && tempDir.length() > 0) {
        dir = new File(tempDir);
        if (!dir.exists())
          dir = null;
      }


      return File.createTempFile("ipw", null, dir);
    }
    catch (IOException ex) {


      // Any IOException is replaced by d(285), and its own message is not kept.
      throw new d(285);
    }
  }


  public String b(String data) throws IOException {


    return URLEncoder.encode(data);
  }


  public String a(String s, String target, String replacement) {


    int targetLength = target.length();
    StringBuffer newString = new StringBuffer();


    // Scans left to right and never rescans replaced text: s "a--b--", target "--" and replacement
    // "+" give "a+b+".
    int start = 0;
    while (start < s.length()) {


      int match = s.indexOf(target, start);


      if (match == -1) {
        newString.append(s.substring(start));
        break;
      }


      newString.append(s.substring(start, match));
      newString.append(replacement);


      start = match + targetLength;
    }


    return newString.toString();
  }


  public File[] c() {


    return File.listRoots();
  }


  public RandomAccessFile a(String name, long position) throws IOException {


    // Opens for reading and writing, creating the file if it is absent, then cuts or extends it to
    // position with the pointer there; a 250-byte file opened at 100 becomes 100 bytes long.
    RandomAccessFile raf = new RandomAccessFile(name, "rw");
    raf.seek(position);
    raf.setLength(position);


    return raf;
  }


}
