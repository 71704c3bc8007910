package DrasaTix;

import java.net.URL;

/**
 * Scheme, host, port (-1 when not given) and path (with query) of a URL.
 */
public class UrlParts {
  public String scheme = "http";
  public String host = "";
  public int port = -1;
  public String path = "";

  public UrlParts(URL url) {
    this(url.getProtocol(), url.getHost(), url.getPort(), url.getFile());
  }

  public UrlParts(String scheme, String host, int port, String path) {
    this.scheme = scheme;
    this.host = host;
    this.port = port;
    this.path = path;
  }

  /** Parses a URL that java.net.URL refuses, such as one without a scheme. */
  public UrlParts(String url) {
    int i = url.indexOf("://");
    if (i != -1) {
      scheme = url.substring(0, i).toLowerCase();
      url = url.substring(i + 3);
    }
    int slash = url.indexOf('/');
    String authority = slash == -1 ? url : url.substring(0, slash);
    path = slash == -1 ? "" : url.substring(slash);
    int colon = authority.lastIndexOf(':');
    host = authority;
    if (colon != -1 && colon > authority.lastIndexOf(']')) {
      host = authority.substring(0, colon);
      try {
        port = Integer.parseInt(authority.substring(colon + 1));
      } catch (NumberFormatException ex) {
      }
    }
  }
}
