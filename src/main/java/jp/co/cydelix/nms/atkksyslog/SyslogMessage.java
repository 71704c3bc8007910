/*
 * Holds the MSG part of a syslog packet as a tag followed by content. Reading lets the tag consume
 * its bytes first and then gives everything left in the stream to the content, so the order of the
 * two calls matters. Writing joins the two byte forms with no byte added between them.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SyslogMessage 
	implements
		SyslogBase,
		SyslogConstants {

	private
	SyslogTag			tag	 	= null;
	private
	SyslogContent		content	= null;
		
	public SyslogMessage() {

		this.tag 		= new SyslogTag();
		this.content	= new SyslogContent();
	}
	
	public void setTag(SyslogTag tag) {
		
		this.tag = tag;
	}
	
	public SyslogTag getTag() {
		
		return (this.tag);
	}
	
	public void setContent(SyslogContent content) {
		
		this.content = content;
	}
	
	public SyslogContent getContent() {
		
		return (this.content);
	}
	
	public void readData(ByteArrayInputStream bais)
		throws	SyslogException {
		
		if (bais == null) {

			throw	new SyslogException (
				SyslogException.INVALID_MESSAGE);
		}

		// The tag must be read first, because content reading takes the rest of the stream.
		this.tag.readData(bais);
		this.content.readData(bais);
	}

	public ByteArrayOutputStream writeData()
		throws	SyslogException {

		ByteArrayOutputStream	baos		= new ByteArrayOutputStream();

		try {
			
			ByteArrayOutputStream	tagBaos		= this.tag.writeData();
			ByteArrayOutputStream	conBaos		= this.content.writeData();

			// Each part passes its own check, but the joined message is capped at 1024 bytes as
			// well: a 30-byte tag with 1000 bytes of content gives 1030 and is rejected.
			if ((tagBaos.size() + conBaos.size()) > SYSLOG_MAX_LENGTH) {

				throw	new SyslogException (SyslogException.INVALID_MESSAGE);
			}

			tagBaos.writeTo(baos);
			conBaos.writeTo(baos);

		} catch (NullPointerException np) {
			
			// Reached when the tag or content was set to null.
			throw new SyslogException(
				SyslogException.INVALID_MESSAGE);
			
		} catch (IOException ioe) {
			
			throw new SyslogException(
				SyslogException.INVALID_MESSAGE);
			
		}
			
		return baos;
	}

	public String debugString() {

		String LS = System.getProperty("line.separator");
		StringBuffer ret = new StringBuffer();

		if (this.tag == null) {
			ret.append("tag = null");
		} else {
			ret.append(this.tag.debugString());
		}
		// Tag and content go on separate lines.
		ret.append(LS);
		if (this.content == null) {
			ret.append("content = null");
		} else {
			ret.append(this.content.debugString());
		}

		return ret.toString();

	}
}
