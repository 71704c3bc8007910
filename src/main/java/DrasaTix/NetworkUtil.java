/*
 * Provides socket and file helpers for the platform through SocketProvider. The socket factories
 * bind an unbound socket with the requested address-reuse setting. If any step throws, they fall
 * back to a plain constructor that ignores that setting.
 */
package DrasaTix;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketAddress;
import java.net.URLEncoder;

public class NetworkUtil extends ClientState implements SocketProvider
{
  /**
   * Any failure to query the option counts as not shared.
   */
  public boolean isSocketShared(DatagramSocket socket)
  {
    try {
      return socket.getReuseAddress();
    } catch (Throwable e) {}
    return false;
  }
  
  public DatagramSocket createDatagramSocket(InetAddress address, int port, boolean reuseAddress)
    throws IOException
  {
    DatagramSocket socket = null;
    try
    {
      socket = new DatagramSocket(null);
      socket.setReuseAddress(reuseAddress);
      SocketAddress bindAddress = new InetSocketAddress(address, port);
      socket.bind(bindAddress);
      return socket;
    }
    catch (Throwable e) {
      // Closes the partly set up socket before falling back.
      if (socket != null) socket.close();
    }
    return new DatagramSocket(port, address);
  }
  
  public MulticastSocket createMulticastSocket(InetAddress address, int port, boolean reuseAddress)
    throws IOException
  {
    MulticastSocket socket = null;
    try
    {
      socket = new MulticastSocket(null);
      socket.setReuseAddress(reuseAddress);
      SocketAddress bindAddress = new InetSocketAddress(address, port);
      socket.bind(bindAddress);
      return socket;
    }
    catch (Throwable e) {
      if (socket != null) socket.close();
    }
    // The multicast fallback binds the port only, dropping the requested address.
    return new MulticastSocket(port);
  }
  
  public String urlEncode(String text)
    throws IOException
  {
    // Spaces become + and other unsafe characters become UTF-8 percent escapes.
    return URLEncoder.encode(text, "UTF8");
  }
  
  public String replaceAll(String text, String regex, String replacement)
  {
    return text.replaceAll(regex, replacement);
  }
  
  public File[] getRootFiles()
  {
    return File.listRoots();
  }
  
  public RandomAccessFile openFileAt(String path, long length)
    throws IOException
  {
    // Opens the file read-write, creating it if absent, then truncates or extends it to exactly
    // length; the file pointer ends at length.
    RandomAccessFile file = new RandomAccessFile(path, "rw");
    file.seek(length);
    file.setLength(length);
    return file;
  }
}
