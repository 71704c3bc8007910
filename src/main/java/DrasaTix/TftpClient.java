package DrasaTix;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class TftpClient extends NetworkClient {

  /* Private members */
  private byte[] receiveBuffer = new byte[516];
  /**
   * Both buffers hold 516 bytes: a 4-byte opcode and block header plus up to 512 data bytes.
   */
  private byte[] sendBuffer = new byte[516];
  private int sendLength;
  private int receiveLength;
  private int remotePort;
  private TransferListener listener;


  /* Public members */
  /* Current action: 0 = none, 1 = get, 2 = put */
  public int action = 0;
  public String localFile = "";
  public String remoteFile = "";

  private String remoteAddress = "";

  public int maxRetries = 3;
  public int port = 69;
  public int timeoutSeconds = 5;

  /* Private members */
  private boolean gotResponse;
  private int opcode = 0;
  private int blockNumber;

  public TftpClient(Object listener, Object config)
  throws ProtocolException {
    super(listener, config);

    // Events are raised only when the listener is a TransferListener; any other object gets none.
    if (listener instanceof TransferListener)
      this.listener = (TransferListener) listener;

    this.setTimeout(60);

  }

  public void getFile()
  throws ProtocolException {
    this.performAction(1);
  }

  public void abort()
  throws ProtocolException {
    this.performAction(0);
  }

  public void putFile()
  throws ProtocolException {
    this.performAction(2);
  }
  public void setLocalFile(String file) throws ProtocolException {
    // null becomes empty. For a get, an empty name means data reaches the listener only as
    // in-memory chunks; a put rejects it.
    localFile = (file != null) ? file : "";
  }

  public void setRemoteFile(String file) throws ProtocolException {
    remoteFile = (file != null) ? file : "";
  }

  public void setHost(String newValue) throws ProtocolException {
    super.checkHost(newValue);
    try {
      // The resolved numeric address is stored because onPacket compares each sender's address
      // string to it. An unresolved hostname string would match no packet.
      this.remoteAddress = InetAddress.getByName(newValue).getHostAddress();
    } catch (UnknownHostException usex) {
      throw new ProtocolException(102);
    }
  }

  public String getHostName() {
    return super.host;
  }

  public void setRetries(int retries) throws ProtocolException {
    // Negative values become 0. With 0, a reply that has not already arrived fails at once with
    // 201.
    maxRetries = (retries > 0) ? retries : 0;
  }

  public boolean isIdle() {
    return (this.action == 0);
  }


  public void performAction(int action)
  throws ProtocolException {
    this.transfer(action);
  }

  private void transfer(int newAction)
  throws ProtocolException {
    /* Validate action */
    if (newAction == 0) {
      this.stop();
      return;
    }

    /* Make sure no other actions are being performed */
    synchronized(super.lock) {
      if (this.action != 0)
        throw new TftpException(TftpException.BUSY);

      /* Start performing action */
      this.clearState();
      this.action = newAction;
    }

    if (newAction != 0) {
      /* Open socket on the configured port */
      super.setStatus(0);
      super.openSocket(this.port);
      super.setRunning(true);
    }

    OutputStream fos = null;
    InputStream fis = null;

    try {
      switch(newAction) {
        case 1:
          /* Initialize vars */
          this.remotePort = 0; //this is not known yet. Must be set by server.

          /* Open local file for write */
          if (this.localFile.length() > 0) {
            try {
              fos = new FileOutputStream(this.localFile);
            } catch (IOException ioex) {
              throw new TftpException(8127);
            }
          }

          /* Initialize block counter */
          blockNumber = 1;

          /* Send GET request to server and receive response from server */
          this.sendRequest((byte) 1);

          /* Confirm correct response from server */
          if (opcode != 3)
            throw new TftpException(TftpException.WRONG_RESPONSE);

          /* Notify start of transfer */
          notifyStart();

          /* While all packets are being received successfully */
          byte[] chunk;
          int bytesRead;
          while (super.available != 0) {
            /* Calculate number of bytes read */
            bytesRead = receiveLength - 4;

            /* Either write data to file or store in memory */
            chunk = ByteConstants.EMPTY;
            if (fos != null) {
              try {
                fos.write(receiveBuffer, 4, bytesRead);
              }
              catch (IOException ioex) {
                throw new TftpException(TftpException.LOCAL_FILE_WRITE_FAILED);
              }
            }
            else {
              /* Store data in memory */
              chunk = new byte[bytesRead];
              System.arraycopy(receiveBuffer, 4, chunk, 0, chunk.length);
            }

            /* Notify listener of received data */
            notifyData(bytesRead + (512 * (blockNumber-1)), chunk);

            /* If this was last block, acknowledge it and stop */
            if (bytesRead < 512) {
              sendAck(false);
              break;
            }

            /* Send ACK to server and receive next block */
            sendAck(true);

            /* Confirm correct response from server */
            if (opcode != 3)
              throw new TftpException(TftpException.WRONG_RESPONSE);
          }

          /* Confirm end of data transfer */
          notifyEnd();

          break; //GET

        case 2:
          /* Initialize vars */
          if (localFile.length() == 0)
            throw new TftpException(TftpException.NO_LOCAL_FILE_FOR_PUT);
          remotePort = 0; //this is not known yet. Must be set by server.

          /* Open local file for read */
          try {
            fis = new FileInputStream(localFile);
          } catch (IOException ioex) {
            throw new TftpException(8127);
          }

          /* Initialize block counter */
          blockNumber = 0;

          /* Send PUT request to server and receive response from server */
          this.sendRequest((byte) 2);

          /* Confirm correct response from server */
          if ((opcode != 4) || ((receiveBuffer[2]*256+receiveBuffer[3]) != 0))
            throw new TftpException(TftpException.INVALID_RESPONSE);

          /* Notify start of transfer */
          notifyStart();
          // The DATA opcode 3 is written once. Each pass only rewrites the block number and the
          // payload.
          sendBuffer[0] = 0; //msb
          sendBuffer[1] = 3; //lsb
          // A file that is an exact multiple of 512 bytes also makes the loop send a final empty
          // block.
          bytesRead = 512; //arbitrary value to ensure that we enter loop
          blockNumber = 1;

          /* While all packets are being sent successfully */
          while (bytesRead == 512) {
            /* Put block number into buffer */
            sendBuffer[2] = (byte) (blockNumber/256); //msb
            sendBuffer[3] = (byte) (blockNumber%256); //lsb

            /* Try to fill entire block */
            bytesRead = 0;
            try {
              // read may return fewer bytes than asked, so this keeps reading until 512 bytes or
              // end of file. A short block then only happens at the end.
              while (bytesRead != 512) {
                int read = fis.read(sendBuffer, 4+bytesRead, 512-bytesRead);
                if (read == -1)
                  break; //while (bytesRead != 512)
                bytesRead += read;
              }
            }
            //this is associated with fis.read(...)
            catch (IOException ioex) {
              throw new TftpException(TftpException.LOCAL_FILE_READ_FAILED);
            }

            /* Send block and receive acknowledgement from server */
            sendLength = 4 + bytesRead;
            receivePacket(true);

            /* Confirm correct response from server */
            if (opcode != 4)
              throw new TftpException(TftpException.INVALID_RESPONSE);

            /* Notify listener of sent data */
            chunk = new byte[bytesRead];
            System.arraycopy(sendBuffer, 4, chunk, 0, chunk.length);
            notifyData(bytesRead + (512 * (blockNumber-1)), chunk);

            /* Wait for system to notify us that it is ready to send next block */
            waitFor(0);

            /* Increment blocknumber and send next block */
            blockNumber++;
          }

          /* Confirm end of data transfer */
          notifyEnd();

          break; //PUT
      } //switch(newAction)
    } //end try of finally
    finally
    {
      /* Cleanup */
      TftpException closeError = null;
      if (fos != null) { try { fos.close(); } catch (IOException ioex) { closeError = new TftpException(TftpException.LOCAL_FILE_WRITE_FAILED); } }
      if (fis != null) { try { fis.close(); } catch (IOException ioex) { } }
      super.setRunning(false);
      synchronized(super.lock) {
        this.action = 0;
        if (super.error != null)
          throw super.error;
      }
      if (closeError != null)
        throw closeError;
    }
  }

  /**
   * The layout is 0, type, filename, 0, "octet", 0. For remoteFile "a.txt" that is 2+5+1+5+1 = 14
   * bytes. The encoded name must fit in 516 - 9 = 507 bytes, or arraycopy throws.
   */
  public void sendRequest(byte requestType)
  throws ProtocolException {
      /* Opcode for GET or PUT request */
      sendLength = 0;
      sendBuffer[sendLength++] = 0;
      sendBuffer[sendLength++] = requestType;

      /* Filename */
      byte[] writeBytes = ContentEncoder.toBytes(remoteFile);
      System.arraycopy(writeBytes, 0, sendBuffer, sendLength, writeBytes.length);
      sendLength += writeBytes.length;
      sendBuffer[sendLength++] = 0;

      /* Mode */
      writeBytes = ContentEncoder.toBytes("octet");
      System.arraycopy(writeBytes, 0, sendBuffer, sendLength, writeBytes.length);
      sendLength += writeBytes.length;
      sendBuffer[sendLength++] = 0;

      /* Send request to server and receive response */
      this.receivePacket(true);

      /* Confirm correct response from server */
      if (opcode == 5) {
        int code = ContentEncoder.readUnsignedShort(receiveBuffer, 2, 2);
        String description = new StringBuffer("Server error. [")
          .append(code)
          .append("] ")
          .append(ContentEncoder.readString(receiveBuffer, 4, receiveLength-4-1))
          .append(".")
          .toString();
        throw new TftpException(TftpException.SERVER_ERROR, description);
      }

  }

  public void sendAck(boolean expectAck)
  throws ProtocolException {
      /* Send ACK to server and receive next block */
      sendLength = 0;
      sendBuffer[sendLength++] = 0; //msb: opcode = ACK
      sendBuffer[sendLength++] = 4; //lsb
      sendBuffer[sendLength++] = (byte) (blockNumber/256); //msb: block#
      sendBuffer[sendLength++] = (byte) (blockNumber%256); //lsb
      // The ACK carries the current block, and then the counter moves to the next block expected.
      // This lets onPacket match the following DATA packet.
      blockNumber++;
      // With expectAck false, the final ACK is sent once and no reply is awaited.
      this.receivePacket(expectAck);

      if (!expectAck)
        return;

      /* Confirm correct response from server */
      if (opcode == 5) {
        int code = ContentEncoder.readUnsignedShort(receiveBuffer, 2, 2);
        String description = new StringBuffer("Server error. [")
          .append(code)
          .append("] ")
          .append(ContentEncoder.readString(receiveBuffer, 4, receiveLength-4-1))
          .append(".")
          .toString();

        throw new TftpException(TftpException.SERVER_ERROR, description);
      }
  }

  public void receivePacket(boolean expectResponse)
  throws ProtocolException {
    try {
      /* Initialize vars */
      int retries = this.maxRetries;

      /* Send packet to server */
      gotResponse = false;
      sendPacket(sendBuffer, 0, sendLength);
      super.setBusy(true);

      /* Check if response was received while busy flag was set */
      if (this.gotResponse) {
        this.waitFor(1);
      }

      /* Wait for response */
      if (expectResponse) {
        long now = System.currentTimeMillis();
        long timeout = now + (timeoutSeconds * 1000);

        while (!this.gotResponse && retries > 0) {
          if (super.error != null)
            throw super.error;

          synchronized (super.lock) {
            this.waitFor(timeoutSeconds * 1000 + 1);
          }

          // Each expired deadline resends the same buffer and uses one retry. The loop stops when
          // retries reach 0, and then error 201 is raised if nothing matched.
          if (System.currentTimeMillis() >= timeout) {
            sendPacket(sendBuffer, 0, sendLength);
            timeout = System.currentTimeMillis() + (timeoutSeconds * 1000);
            retries--;
          }
        }

        if (!gotResponse)
          throw new ProtocolException(201);
      }
    } finally {
      /* Regardless of above, make sure to reset busy flag */
      super.setBusy(false);
    }
  }

  public void onPacket(byte[] buffer, String address, int port) {
    /* If packet did not come from source of interest */
    if (!address.equals(this.remoteAddress)) {
      return;
    }

    /* Packet is too large for buffer */
    else if (buffer.length > 516) {
      this.notifyError(TftpException.PACKET_TOO_LARGE, "Packet too large.");
      return;
    }

    /* If remote port is not yet known, adopt the sender's port */
    else if (this.remotePort != port) {
      if (this.remotePort != 0) {
        /* This is odd:
           we've gotten a packet from the wrong remote port.
           However, don't bother flagging an error here. */
        return;
      }
      this.remotePort = port;
      // Any failure to reopen the socket on the adopted port is ignored.
      try { this.openSocket(this.remotePort); } catch (ProtocolException pex) { }
    }

    /* Copy received packet into buffer */
    receiveLength = buffer.length;
    System.arraycopy(buffer, 0, receiveBuffer, 0, receiveLength);
    opcode = ContentEncoder.readUnsignedShort(receiveBuffer, 0, 2);
    // A packet counts as the awaited reply only if it is an ERROR (opcode 5) or its block field
    // equals blockNumber. Duplicates of earlier blocks are stored but do not wake the waiting
    // sender.
    gotResponse = (opcode == 5) || (this.blockNumber == ContentEncoder.readUnsignedShort(receiveBuffer, 2, 2));
    if (gotResponse) {
      super.setBusy(false);
      // notifyAll requires the caller to hold super.lock, so this method must run with that
      // monitor held or Java throws IllegalMonitorStateException.
      super.lock.notifyAll();
    }
  }

  /* Helper functions */
  public void notifyStart() {
    synchronized(super.lock) {
      if (super.error == null && this.listener != null)
        this.listener.fireStartTransfer();
    }
  }

  public void notifyData(int bytesTransferred, byte[] dataTransferred) {
    synchronized(super.lock) {
      if (super.error == null && this.listener != null)
        this.listener.fireTransfer(bytesTransferred, dataTransferred);
    }
  }

  public void notifyEnd() {
    synchronized(super.lock) {
      if (super.error == null && this.listener != null)
        this.listener.fireEndTransfer();
    }
  }

  public void notifyError(int code, String description) {
    synchronized(super.lock) {
      if (super.error == null 
          && this.listener != null)
        this.listener.fireError(code, description);
    }
  }
}
