package DrasaTix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RcpTransfer extends StderrListener {
  public String fileMode = "0600";
  private int bytesRemaining = 0;
  public String remotePath = "";
  private ExpandableBuffer pendingData = new ExpandableBuffer();
  private FileOutputStream localFile;

  public int direction = 0;
  public int transferState = 0;
  private ConnectionListener listener;

  public RcpTransfer(Object socket, Object parent) {
    super(parent);
    if (socket instanceof ConnectionListener)
      listener = (ConnectionListener)socket;
  }

  public void getFile() throws ProtocolException {
    startTransfer(1);
  }

  public void interrupt() throws ProtocolException {
    startTransfer(0);
  }

  public void putFile() throws ProtocolException {
    startTransfer(2);
  }

  public void setFileMode(String fileMode) throws ProtocolException {
    this.fileMode = (fileMode != null) ? fileMode : "";
  }


  public void setRemotePath(String remotePath) throws ProtocolException {
    this.remotePath = (remotePath != null) ? remotePath : "";
  }


  public void setLocalPath(String localFile) throws ProtocolException {
    setUserName(localFile);
  }

  public String getLocalPath() {
    return userName;
  }

  public void setLastReply(String value) throws ProtocolException {
    setPassword(value);
  }

  public String getLastReply() {
    return password;
  }

  // 0 selects port 512, 1 selects port 514
  public void setDirection(int direction) throws ProtocolException {
    switch (direction) {
      case 0:
        setRemotePort(512);
        break;
      case 1:
        setRemotePort(514);
        break;
      default:
        throw new ProtocolException(202);
    }
    this.direction = direction;
  }


  // Methods
  public boolean isIdle() {
    return transferState == 0;
  }

  public void startTransfer(int transferState) throws ProtocolException {
    runTransfer(transferState);
  }

  private void runTransfer(int action) throws ProtocolException {
    if (action == 0) {
      clearState();
      return;
    }
    synchronized (lock) {
      if (transferState != 0) {
        throw new FileException(305);
      }
      beginAction();
      transferState = action;
    }

    try {
      if (getLocalFile().length() == 0) {
        throw new FileException(306);
      }
      if (remotePath.length() == 0) {
        throw new FileException(307);
      }

      pendingData.clear();
      setEol(ByteConstants.FILE_TRANSFER);

      bytesRemaining = -1;
      switch (action) {
        case 1: // copy the remote file to the local file
          startListening("rcp -f " + shellQuote(remotePath), false);

          receiveLine(emptyBytes);
          if (lastLine.startsWith("D")) {
            receiveLine(emptyBytes);
          }
          if (!lastLine.startsWith("C")) {
            throw new FileException(9311, "RCP protocol error. "
                + (lastLine.startsWith("\u0000") ? lastLine : pendingData.toString()));
          }

          int start, end;
          start = lastLine.indexOf(' ') + 1;
          end = lastLine.indexOf(' ', start);
          try {
            bytesRemaining = Integer.parseInt(lastLine.substring(start, end));
          }
          catch (Exception e) {
            throw new FileException(9311, "RCP protocol error. Invalid server response");
          }

          try {
            localFile = new FileOutputStream(getLocalFile());
          }
          catch (IOException e) {
            throw new ProtocolException(304, "Cannot write to file \"" + getLocalFile() + "\".");
          }

          setEol(ByteConstants.EMPTY);
          send(emptyBytes);
          setAcceptData(true);
          waitForClose();
          break;

        case 2: // copy the local file to the remote host
          startListening("rcp -t " + shellQuote(remotePath), false);
          File file = new File(getLocalFile());
          if (file == null) {
            throw new ProtocolException(305, "Could not open file \"" + getLocalFile() + "\".");
          }

          setEol(emptyBytes);
          receiveLine(StringCodec.stringToBytes("C" + fileMode + " " + String.valueOf(file.length()) + " "
              + remotePath + "\n"));
          if (lastLine.length() > 0) {
            throw new FileException(9311, "RCP protocol error. " + lastLine + ".");
          }

          setAttachedFile(getLocalFile());
          sendFile(false, 1);
          closeConnection(false);
          break;
      }
    }
    catch (ProtocolException e) {
      recordError(e);
    }
    finally {
      if (decodedData.length() > 0) {
        recordError(new FileException(311, "RCP protocol error. " + decodedData + "."));
      }
      synchronized (lock) {
        if (localFile != null) {
          try {
            localFile.close();
          }
          catch (IOException e) {
            recordError(new ProtocolException(304, "Cannot write to local file."));
          }
        }

        ProtocolException savedError = lastError;
        closeSocket(false, false);

        transferState = 0;
        endAction();
        if (savedError != null) {
          throw savedError;
        }
      }
    }
  }

  private static String shellQuote(String value) {
    StringBuffer quoted = new StringBuffer("'");
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\'')
        quoted.append("'\\''");
      else
        quoted.append(c);
    }
    return quoted.append('\'').toString();
  }

  public void onConnected(int statusCode, String description) {
    if (listener != null)
      listener.fireConnected(statusCode, description);
  }


  public void onConnectionStatus(String connectionEvent, int statusCode, String description, String remoteAddress) {
    if (listener != null)
      listener.fireConnectionStatus(connectionEvent, statusCode, description);
  }


  public void onDisconnected(int statusCode, String description) {
    if (listener != null)
      listener.fireDisconnected(statusCode, description);
  }

  public void processData(byte data[], boolean EOL) {
    if (bytesRemaining == -1) {
      super.processData(data, EOL);
      return;
    }
    try {
      localFile.write(data, 0, Math.min(data.length, bytesRemaining));
    }
    catch (IOException e) {
      recordError(new ProtocolException(304, "Cannot write to file."));
      try {
        closeSocket(false, false);
      }
      catch (ProtocolException ex) {
      }
      return;
    }
    bytesRemaining -= data.length;
    if (bytesRemaining <= 0) {
      try {
        send(emptyBytes);
      }
      catch (ProtocolException ex) {
      }
      try {
        closeConnection(false);
      }
      catch (ProtocolException ex) {
      }
    }
  }

  public void onSocketData(byte data[], boolean EOL) {
    pendingData.append(data);
  }
}
