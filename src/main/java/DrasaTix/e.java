package DrasaTix;

/**
 *  This listener interface receives response and error events.
 **/
public interface e {



  /**
   *  Fired every time a response is received.
   *  @param statusCode The numeric status code.
   *  @param description The textual description.
   *  @param bodyParts The number of body parts.
   *  @param contentType The content type of the response.
   *  @param moreHeaders Whether more headers follow this response.
   **/
  public void fireResponse(int statusCode, String description, int bodyParts, String contentType, boolean moreHeaders);


  /**
   *  Fired when the class detects an error.
   *  @param errorCode The code associated with this error.
   *  @param description A textual description of the error.
   **/
  public void fireError(int errorCode, String description);


}
