/*
 * Serves TFTP from memory on loopback port 69 for the transfer tests. The socket is bound during
 * construction, so a BindException reaches the caller before the daemon thread starts. The thread
 * reads the opcode and file name of each request, then handles the whole transfer on a new
 * ephemeral socket before reading the next request. Reads are served from files; writes are
 * accepted only for names in writable and stored into files; anything else gets an error packet.
 * Exceptions are swallowed, and the loop ends once the socket is closed.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's TFTP server on 127.0.0.1:69 (the port devices listen on): reads (RRQ) and writes
 * (WRQ) of files kept in memory, one transfer at a time; a file name it doesn't know is an error.
 */
class TftpPeer extends Thread {
  final DatagramSocket socket = new DatagramSocket(69, InetAddress.getLoopbackAddress());
  final Map<String, byte[]> files = new ConcurrentHashMap<>();
  /** Names a WRQ is accepted for (the device's TFTP passwords). */
  final java.util.Set<String> writable = ConcurrentHashMap.newKeySet();

  TftpPeer() throws Exception {
    setDaemon(true);
    start();
  }

  public void run() {
    // 600 bytes is enough for a request packet (opcode, file name, mode). The same buffer is
    // reused for every request.
    byte[] buf = new byte[600];
    while (!socket.isClosed()) {
      try {
        DatagramPacket p = new DatagramPacket(buf, buf.length);
        socket.receive(p);
        // The TFTP opcode is two bytes and the first is zero for these codes, so the second byte
        // alone gives 1 for RRQ and 2 for WRQ.
        int op = buf[1];
        // The request body is name, NUL, mode, NUL, so the text before the first NUL is the file
        // name. ISO-8859-1 maps each byte to one char.
        String name = new String(buf, 2, p.getLength() - 2, StandardCharsets.ISO_8859_1).split("\0")[0];
        // TFTP answers from a new port for each transfer. The 3 s timeout makes a silent client
        // throw, and the loop then goes on.
        try (DatagramSocket t = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
          t.setSoTimeout(3000);
          if (op == 1 && files.containsKey(name)) read(t, p, files.get(name));
          else if (op == 2 && writable.contains(name)) write(t, p, name);
          else error(t, p, "File not found");
        }
      } catch (Exception e) {
      }
    }
  }

  static void read(DatagramSocket t, DatagramPacket client, byte[] content) throws Exception {
    byte[] ack = new byte[4];
    // Each DATA packet is opcode 3, block number, then up to 512 bytes. For 1300 bytes, blocks 1-3
    // carry 512, 512 and 276 bytes, and the short block ends the transfer. A length that is an
    // exact multiple of 512 ends with an empty block.
    for (int block = 1, off = 0; ; block++, off += 512) {
      int n = Math.min(512, content.length - off);
      ByteBuffer b = ByteBuffer.allocate(4 + n).putShort((short) 3).putShort((short) block).put(content, off, n);
      t.send(new DatagramPacket(b.array(), b.limit(), client.getSocketAddress()));
      // The ACK is received only to pace the transfer; its block number is not checked.
      t.receive(new DatagramPacket(ack, 4));
      if (n < 512) return;
    }
  }

  /** Stores the file before the last ACK, so the client's transfer has ended with it stored. */
  void write(DatagramSocket t, DatagramPacket client, String name) throws Exception {
    ByteArrayOutputStream content = new ByteArrayOutputStream();
    byte[] buf = new byte[516];
    // Block-0 ACK accepts the WRQ. Each DATA packet is at most 516 bytes (4 header and 512 data),
    // and a shorter one is the last. For 1300 bytes: 516, 516, then 280 ends it, and block 3 is
    // acknowledged.
    for (int block = 0; ; block++) {
      byte[] ack = ByteBuffer.allocate(4).putShort((short) 4).putShort((short) block).array();
      t.send(new DatagramPacket(ack, 4, client.getSocketAddress()));
      DatagramPacket d = new DatagramPacket(buf, buf.length);
      t.receive(d);
      // Only the payload after the 4-byte header is kept.
      content.write(Arrays.copyOfRange(buf, 4, d.getLength()));
      if (d.getLength() < 516) {
        files.put(name, content.toByteArray());
        ack = ByteBuffer.allocate(4).putShort((short) 4).putShort((short) (block + 1)).array();
        t.send(new DatagramPacket(ack, 4, client.getSocketAddress()));
        return;
      }
    }
  }

  static void error(DatagramSocket t, DatagramPacket client, String message) throws Exception {
    // ERROR packet: opcode 5, error code 1, the message, then a NUL, so 5 bytes plus the message.
    // message.length() matches the byte count because ISO-8859-1 uses one byte per char.
    ByteBuffer b = ByteBuffer.allocate(5 + message.length()).putShort((short) 5).putShort((short) 1)
        .put(message.getBytes(StandardCharsets.ISO_8859_1)).put((byte) 0);
    t.send(new DatagramPacket(b.array(), b.limit(), client.getSocketAddress()));
  }
}
