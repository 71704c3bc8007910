package jp.co.cydelix.nms.sac.engine;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper: a device's web pages on 127.0.0.1. Each request is recorded and answered by its path
 * (with query) from pages: a full response, HANG_UP (reads the request, closes without answering)
 * or SILENT (never answers); an unknown path gets 404.
 */
public class DevicePeer extends Thread implements AutoCloseable {

	public static final String HANG_UP = "<hang up>";
	public static final String SILENT = "<silent>";

	public final ServerSocket server;
	public final List<String> requests = new CopyOnWriteArrayList<>();
	public final Map<String, String> pages = new ConcurrentHashMap<>();

	public DevicePeer(int port) throws Exception {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		setDaemon(true);
		start();
	}

	public int port() {
		return server.getLocalPort();
	}

	public static String ok(String body) {
		return "HTTP/1.1 200 OK\r\nContent-Type: text/html\r\nContent-Length: "
				+ body.getBytes(StandardCharsets.UTF_8).length + "\r\n\r\n" + body;
	}

	public void run() {
		try {
			while (true) {
				Socket s = server.accept();
				Thread t = new Thread(() -> serve(s));
				t.setDaemon(true);
				t.start();
			}
		} catch (Exception e) {
			// closed
		}
	}

	private void serve(Socket s) {
		try {
			InputStream in = s.getInputStream();
			ByteArrayOutputStream req = new ByteArrayOutputStream();
			while (!req.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
				req.write(in.read());
			}
			int len = 0;
			for (String line : req.toString(StandardCharsets.ISO_8859_1).split("\r\n")) {
				if (line.toLowerCase().startsWith("content-length:")) {
					len = Integer.parseInt(line.substring(15).trim());
				}
			}
			for (int i = 0; i < len; i++) {
				req.write(in.read());
			}
			String request = req.toString(StandardCharsets.ISO_8859_1);
			requests.add(request);
			String page = pages.getOrDefault(request.split(" ")[1], "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n");
			if (page.equals(SILENT)) {
				in.read();
			} else if (!page.equals(HANG_UP)) {
				int head = page.indexOf("\r\n\r\n") + 4;
				s.getOutputStream().write(page.substring(0, head).getBytes(StandardCharsets.ISO_8859_1));
				s.getOutputStream().write(page.substring(head).getBytes(StandardCharsets.UTF_8));
			}
			s.close();
		} catch (Exception e) {
			// the client went away
		}
	}

	public void close() throws Exception {
		server.close();
	}
}
