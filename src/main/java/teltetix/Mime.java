package teltetix;

import DrasaTix.RequestBody;
import DrasaTix.Licensing;
import DrasaTix.MimeApi;
import DrasaTix.ProtocolException;
import DrasaTix.StringCodec;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * The Mime component encodes and decodes MIME messages.
 */
public class Mime implements MimeApi, Serializable {
    /**
     * Marked transient, so default serialization leaves it out and a deserialized instance holds
     * null here.
     */
    private transient String cachedText = null;

    /**
     * All component state lives in the engine. The accessors below only forward to it and rethrow
     * its ProtocolException as TelteTixException.
     */
    private RequestBody engine = null;

    /**
     * The text is rebuilt on every call from the edition name in ProductConfig, so it always
     * reflects the running edition.
     */
    public String getAbout() {
        return "IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition" + " - www.vendor.example";
    }
    /**
     * Ignores the value. The setter only lets the About descriptor in MimeBeanInfo name a write
     * method, and assigning has no effect.
     */
    public void   setAbout(String value) { }

    /**
     * The encoding for a part.
     */
	public static final int peQuotedPrintable = 1;
	/**
     * The encoding for a part.
     */
	public static final int peBase64 = 2;
	/**
     * The encoding for a part.
     */
	public static final int pe8Bit = 3;
	/**
     * The encoding for a part.
     */
	public static final int peBinary = 4;

	/**
     * The encoding for a part.
     */
	public static final int pe7Bit = 0;

    /**
     * Creates an instance of Mime.
     */
    public Mime() {
        // Delegates with a null key, so the no-argument form goes through the same validation as
        // the keyed one.
        this(null);
    }

    /**
     * Creates an instance of Mime.
	 * 
	 * @param key
     */
    public Mime(String key) {
        // Validation runs before any engine exists. If it throws, construction stops and nothing
        // below is set up.
        Licensing.check(28, key);
        try {
            engine = new RequestBody(this, this);
            // The flag is raised around the default assignments and cleared after the catch, so it
            // ends false even when one of the setters fails.
            engine.initializing = true;
            // The engine is enabled only when the configured variant code equals 74. Any other
            // code leaves it disabled.
            engine.setEnabled(ProductConfig.getVariantCode() == 74);
            // Defaults are empty strings and a zero-length message rather than null.
            engine.setBoundary("");
            engine.setContentType("");
            engine.setContentTypeAttr("");
            engine.setMessage(new byte[0]);
            engine.setMessageHeaders("");
        } catch (ProtocolException e) {
        }
        // Reached even when a default setter threw, because the ProtocolException is swallowed
        // above. The instance then keeps whatever defaults were applied before the failure.
        engine.initializing = false;
    }

    /**
     * The boundary separating the MIME parts. Maximum length of 80 bytes.
     */
    public String getBoundary() {
        return engine.boundary;
    }
    /**
     * The boundary separating the MIME parts. Maximum length of 80 bytes.
	 * 
	 * @param value
     */
    public void setBoundary(String value) throws TelteTixException {
        try {
		
			
			// This wrapper does no checking of its own, including the 80-byte limit named in the
			// doc. Any ProtocolException from the engine is rethrown as TelteTixException.
			engine.setBoundary(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The value of the content-type header of the message which was encoded/decoded.
     */
    public String getContentType() {
        return engine.getContentType();
    }
    /**
     * The value of the content-type header of the message which was encoded/decoded.
	 * 
	 * @param value
     */
    public void setContentType(String value) throws TelteTixException {
        try {
		
			
			engine.setContentType(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The attributes for content-type header of the message which was encoded/decoded.
     */
    public String getContentTypeAttr() {
        return engine.getContentTypeAttr();
    }
    /**
     * The attributes for content-type header of the message which was encoded/decoded.
	 * 
	 * @param value
     */
    public void setContentTypeAttr(String value) throws TelteTixException {
        try {
		
			
			engine.setContentTypeAttr(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Contains the encoded message text or a path to a file which contains the encoded message text.
     */
    public byte[] getMessage() {
        return ((RequestBody) engine).getMessage();
    }
    /**
     * Contains the encoded message text or a path to a file which contains the encoded message text.
	 * 
	 * @param value
     */
    public void setMessage(byte[] value) throws TelteTixException {
        try {
		
			
			engine.setMessage(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The headers of the MIME message.
     */
    public String getMessageHeaders() {
        return ((RequestBody) engine).getMessageHeaders();
    }
    /**
     * The headers of the MIME message.
	 * 
	 * @param value
     */
    public void setMessageHeaders(String value) throws TelteTixException {
        try {
		
			
			engine.setMessageHeaders(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Content Disposition for each part 0 to PartCount -1.
     * @param index
     */
    public String getPartContentDisposition(int index) throws TelteTixException {
        // The index is passed through unchecked. Valid values run from 0 to getPartCount() - 1,
        // and any ProtocolException is rethrown wrapped. The other indexed accessors follow the
        // same pattern.
        try {
		
			
			return engine.getPartContentDisposition(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }
    /**
     * Content Disposition for each part 0 to PartCount -1.
     * @param index
     * @param value
     */
    public void setPartContentDisposition(int index, String value) throws TelteTixException {
        try {
		
			
			engine.setPartDisposition(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Array holding the content disposition's attributes, if any, for each part, numbered 0 to PartCount -1.
     * @param index
     */
    public String getPartContentDispositionAttr(int index) throws TelteTixException {
        try {
		
			
			return engine.getPartContentDispositionAttr(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }
    /**
     * Array holding the content disposition's attributes, if any, for each part, numbered 0 to PartCount -1.
     * @param index
     * @param value
     */
    public void setPartContentDispositionAttr(int index, String value) throws TelteTixException {
        try {
		
			
			engine.setPartContentDispositionAttr(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Content id for each part 0 to PartCount -1.
     * @param index
     */
    public String getPartContentId(int index) throws TelteTixException {
        try {
		
			
			return engine.getPartContentId(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }
    /**
     * Content id for each part 0 to PartCount -1.
     * @param index
     * @param value
     */
    public void setPartContentId(int index, String value) throws TelteTixException {
        try {
		
			
			engine.setPartContentId(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Content type for each part 0 to PartCount -1.
     * @param index
     */
    public String getPartContentType(int index) throws TelteTixException {
        try {
		
			
			return engine.getPartContentType(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }
    /**
     * Content type for each part 0 to PartCount -1.
     * @param index
     * @param value
     */
    public void setPartContentType(int index, String value) throws TelteTixException {
        try {
		
			
			engine.setPartContentType(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Array holding the content type attributes, if any, for each part, numbered 0 to PartCount -1.
     * @param index
     */
    public String getPartContentTypeAttr(int index) throws TelteTixException {
        try {
		
			
			return engine.getPartContentTypeAttr(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }
    /**
     * Array holding the content type attributes, if any, for each part, numbered 0 to PartCount -1.
     * @param index
     * @param value
     */
    public void setPartContentTypeAttr(int index, String value) throws TelteTixException {
        try {
		
			
			engine.setPartContentTypeAttr(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The number of MIME parts in the encoded message.
     */
    public int getPartCount() {
        // Reads the engine's count field directly. The indexed part accessors take indexes below
        // this value.
        return engine.partCount;
    }
    /**
     * The number of MIME parts in the encoded message.
	 * 
	 * @param value
     */
    public void setPartCount(int value) throws TelteTixException {
        try {
		
			
			engine.setPartCount(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Array holding the filenames with the decoded data numbered 0 to PartCount -1.
     * @param index
     */
    public String getPartDecodedFile(int index) throws TelteTixException {
		 try {
			return engine.getPartDecodedFile(index);
		} catch (ProtocolException e) {
			throw new TelteTixException(e);
		}
    }
    /**
     * Array holding the filenames with the decoded data numbered 0 to PartCount -1.
     * @param index
     * @param value
     */
    public void setPartDecodedFile(int index, String value) throws TelteTixException {
        try {
		
			
			engine.setPartFile(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Array property. It holds the actual content of each part, numbered 0 to PartCount -1.
     * @param index
     */
    public byte[] getPartDecodedString(int index) throws TelteTixException {
        try {
		
			
			return engine.getPartDecodedString(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }
    /**
     * Array property. It holds the actual content of each part, numbered 0 to PartCount -1.
     * @param index
     * @param value
     */
    public void setPartDecodedString(int index, byte[] value) throws TelteTixException {
        try {
		
			
			engine.setPartData(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The actual content encoding type for each part 0 to PartCount -1.
     * @param index
     */
    public int getPartEncoding(int index) throws TelteTixException {
        try {
		
			
			return engine.getPartEncoding(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }
    /**
     * The actual content encoding type for each part 0 to PartCount -1.
     * @param index
     * @param value
     */
    public void setPartEncoding(int index, int value) throws TelteTixException {
        // Expects one of the pe* constants above, from 0 for pe7Bit up to 4 for peBinary. This
        // wrapper does not check the range.
        try {
		
			
			engine.setPartEncoding(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The filename attribute specified in the headers of the part.
     * @param index
     */
    public String getPartFilename(int index) throws TelteTixException {
        try {
		
			
			return engine.getPartFilename(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }
    /**
     * The filename attribute specified in the headers of the part.
     * @param index
     * @param value
     */
    public void setPartFilename(int index, String value) throws TelteTixException {
        try {
		
			
			engine.setPartFilename(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Headers for each MIME part, numbered 0 to PartCount -1.
     * @param index
     */
    public String getPartHeaders(int index) throws TelteTixException {
		 try {
			return engine.getPartHeaders(index);
		} catch (ProtocolException e) {
			throw new TelteTixException(e);
		}
    }
    /**
     * Headers for each MIME part, numbered 0 to PartCount -1.
     * @param index
     * @param value
     */
    public void setPartHeaders(int index, String value) throws TelteTixException {
        try {
		
			
			engine.setPartHeaders(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The name given to a part, such as the filename.
     * @param index
     */
    public String getPartName(int index) throws TelteTixException {
        try {
		
			
			return engine.getPartName(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }
    /**
     * The name given to a part, such as the filename.
     * @param index
     * @param value
     */
    public void setPartName(int index, String value) throws TelteTixException {
        try {
		
			
			engine.setPartName(index, value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The size of each PartDecodedFile or PartDecodedString .
     * @param index
     */
    public int getPartSize(int index) throws TelteTixException {
        try {
		
			
			return engine.getPartSize(index); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * @param value
     */
    public void setMessage(byte[] value, int max, int min) throws TelteTixException {
        // max and min go to the engine unchanged. Their meaning is set by the engine, not by this
        // wrapper.
        try {
		
			
			engine.setMessage(value, max, min); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
    }

    /**
     * @param value
     */
    public void setMessage(String value) throws TelteTixException {
        try {
		
			
			// getBytes() uses the platform default charset, so the same text can yield different
			// bytes on different platforms. A null value fails with a NullPointerException, which
			// is not a ProtocolException and so escapes unwrapped.
			engine.setMessage(value.getBytes()); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
    }
    /**
     * @param index
     * @param value
     */
    public void setPartDecodedString(int index, byte value[], int max, int min) throws TelteTixException {
        try {
		
			
			engine.setPartData(index, StringCodec.copyRange(value, max, min)); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
    }
    /**
     * @param index
     * @param value
     */
    public void setPartDecodedString(int index, String value) throws TelteTixException {
        try {
		
			
			// Same conversion as setMessage(String): platform default charset, and a null value
			// fails with an unwrapped NullPointerException.
			engine.setPartData(index, value.getBytes()); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
    }

    /**
     * Sets or retrieves a configuration setting.
     * @param configurationString
     */
    public String config(String configurationString) throws TelteTixException {
        try {
		
			
			return engine.config(configurationString); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Decodes the MIME message from the file given in <b>Message</b>.
     */
    public void decodeFromFile() throws TelteTixException {
        try {
		
			
			// Here Message is taken as a file path, whereas decodeFromString treats it as the
			// message bytes themselves.
			engine.decodeFromFile(); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Decodes a MIME message from a string, in <b>Message</b>.
     */
    public void decodeFromString() throws TelteTixException {
        try {
		
			
			engine.decodeFromString(); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Encodes the message into a file.
     */
    public void encodeToFile() throws TelteTixException {
        try {
		
			
			engine.encodeToFile(); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Encodes the message into a string.
     */
    public void encodeToString() throws TelteTixException {
        try {
		
			
			engine.encodeToString(); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Initialize or reset all properties to their default value.
     */
    public void resetData() throws TelteTixException {
        try {
		
			
			engine.resetData(); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }


    public void writeObject(ObjectOutputStream o) throws IOException {
	
    }
    public void readObject(ObjectInputStream o) throws IOException, ClassNotFoundException {

    }

    /**
     * Only one listener is held at a time. Being transient, it is absent after deserialization.
     */
    private transient MimeEventListener eventListener = null;

    /**
     * An event object is built only when a listener is registered. Anything the listener throws,
     * including Errors, is caught and dropped, so it never propagates to the caller of
     * fireProgress.
     */
    public void fireProgress(int percentDone) {
        if (eventListener != null) { 
			MimeProgressEvent e = new MimeProgressEvent(this);
			
			e.percentDone = percentDone;
			

			try {			
	
			eventListener.progress(e); 

			} catch(Throwable t) {}
		}
    }


    /**
     * Replaces any earlier listener instead of throwing TooManyListenersException, despite the
     * declaration.
     */
    public synchronized void addMimeEventListener(MimeEventListener listener) throws TooManyListenersException {
        eventListener = listener;
    }

    public synchronized void removeMimeEventListener(MimeEventListener listener) {
        if (eventListener == listener) eventListener = null;
    }
}
