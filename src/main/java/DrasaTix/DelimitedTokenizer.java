package DrasaTix;

/**
 * A tokenizer class similar to Java's StringTokenizer but supports multiple characters for the delimiter.
 **/
 
public class DelimitedTokenizer {
  /**
   * Predefined text value.
   */
  public static final String EMPTY = "";  //$NON-NLS-1$
  
  /**
   * Never null: the constructor replaces a null argument with EMPTY.
   */
  private String text;
  
  private String delimiter;  
  
  private int start;

  /**
   * Starts at -1 so the first call to nextToken starts at index 0.
   */
  private int end = -1;

  /**
   * DelimitedTokenizer constructor.
   *
   * @param text The string to tokenize.
   * @param delimiter The delimiter to use.
   */
  public DelimitedTokenizer(String text, String delimiter) {
    this.text = (text != null) ? text : EMPTY;
    this.delimiter = (delimiter != null) ? delimiter : EMPTY;
  }

  /**
   * Retrieve the next token in the string.
   *
   * @return The next token in the string.
   */
  public String nextToken() {
    // Resumes just past the last delimiter found. Example: "a,b" with "," gives "a", then
    // "b", then EMPTY.
    start = nextStart();
    if (start < text.length()) {
      end = text.indexOf(delimiter, start);
      if (end == -1)
        end = text.length();
      return text.substring(start, end);
    }
    // Once the input is used up, this returns EMPTY, so an empty token looks the same as the end.
    return EMPTY;
  }

  /**
   * Retrieve the unparsed portion of the string.
   *
   * @return The unparsed portion of the string.
   */
  public String remainder() {
    // After "a" has been read from "a,b,c", this returns "b,c".
    if (nextStart() < text.length())
      return text.substring(nextStart());
    return EMPTY;
  }

  private int nextStart() {
    return (end < 0) ? 0 : end + delimiter.length();
  }
}
