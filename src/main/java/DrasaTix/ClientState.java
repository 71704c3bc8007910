/*
 * Hands out temporary files through one shared instance; each is marked for deletion when the JVM
 * exits, and a creation failure becomes TEMP_FILE_ERROR.
 */
package DrasaTix;

import java.io.File;
import java.io.IOException;

/**
 * Platform services of the engines: temporary files.
 */
public class ClientState {
  public static final ClientState platform = new ClientState();

  public File createTempFile() throws ProtocolException {
    try {
      File f = File.createTempFile("upload", ".tmp");
      f.deleteOnExit();
      return f;
    } catch (IOException ex) {
      throw new ProtocolException(ProtocolException.TEMP_FILE_ERROR);
    }
  }
}
