/*
 * Turns HTML pages from a device's web interface into CommunicationResult values. Each parse
 * method decodes the bytes as UTF-8 through getEncodeString and cuts out a region between fixed
 * marker strings. The region is then either scanned as plain text, or patched into well-formed XML
 * and walked as tr/td elements with a DOM parser. Patching means replacing "&nbsp;", dropping
 * lines that hold unclosed tags and quoting bare attribute values. Nothing is shared between calls
 * except constants, so the methods need no call order, and a missing marker or a parse error
 * mostly becomes a FAILURE result.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class AtTq24xxHtmlParser implements IHtmlParser {

  /** エンコード種別 */
  private static final String ENCODE_TYPE = "UTF-8";
  /** 選択範囲の開始文字列 */
  private static final String START_BEFORE_LOG = "<!--- interfaces.html... -->";
  /** 選択範囲の終了文字列 */
  private static final String END_BEFORE_LOG = "</table>";
  /** 詳細設定文字列 */
  private static final String START_CHECK_VERSION = "<!-- SECTION 1 -->";
  /** 詳細設定文字列 */
  private static final String END_CHECK_VERSION = "</table>";
  /** 半角スペース */
  private static final String HTML_SPACE = "&nbsp;";
  /** RemoveIgnoreString */
  private static final String BEFORE_LOG_IGONORE_STR = "<a href=admin";
  /** checkVersion用 */
  private static final String CHECK_VERSION_IGNORE_STR1 = "<br>";
  /** checkVersion用 */
  private static final String CHECK_VERSION_IGNORE_STR2 = "<img";
  /** cellspacing属性 */
  private static final String CELLSPACING = "cellspacing";
  /** colspan属性 */
  private static final String COLSPAN = "colspan";
  /** 選択文字列バージョン */
  private static final String CHECK_VERSION_FLAG1 = "ファームウエアのバージョン";
  /** 選択文字列バージョン */
  private static final String CHECK_VERSION_FLAG2 = "ファームウェアのバージョン";
  /** sysname を取得できる正規表現 */
  private static final String REGEX_SYSNAME =
      ".*<input class=\"input-text\" type=\"text\" name=\"update.device.host.id\" size=\".*\" maxlength=\".*\" value=\"(.*)\">.*";
  /** 設定項目アップロードの失敗 */
  private static final String CHECK_UP_CONFIG = "<!--- config_restore_failure.html... -->";
  /** 設定項目アップロードの失敗 */
  private static final String CHECK_UP_CONFIG_END = "<!--- ...config_restore_failure.html -->";

  /** ファイアウェアアップデートの失敗 */
  private static final String CHECK_UP_FIRMWARE = "<!--- upgrade_failure.html... -->";
  /** ファイアウェアアップデートの失敗 */
  private static final String CHECK_UP_FIRMWARE_END = "<!--- ...upgrade_failure.html -->";

  /** 選択範囲の開始文字列 */
  private static final String BEGIN_TAG_BODY = "<body>";
  /** 選択範囲の開始文字列 */
  private static final String TAG_BR = "<br>";
  /** 選択範囲の終了文字列 */
  private static final String END_TAG_TD = "</td>";
  /** 選択範囲の開始文字列 */
  private static final String TAG_DIV = "div";
  /** 選択範囲の終了文字列 */
  private static final String END_TAG_DIV = "</div>";
  /** 選択範囲の開始文字列 */
  private static final String END_TAG = ">";


  /*
   * (non-Javadoc)
   *
   * @see jp.co.cydelix.nms.sac.engine.httpoperation.IHtmlParser#beforeAfterLogParse(byte[])
   */
  @Override
  public CommunicationResult beforeAfterLogParse(byte[] src) {
    // バイト配列をStringに変換
    String htmlSrc = getEncodeString(src);

    CommunicationResult ret = null;
    // lastIndexOf takes the last occurrence of the start marker, so only the final interfaces
    // block on the page is parsed.
    int startLog = htmlSrc.lastIndexOf(START_BEFORE_LOG);
    if (startLog != -1) {
      // 開始位置がある
      String partLog = htmlSrc.substring(startLog + START_BEFORE_LOG.length());

      // Adding the tag length keeps "</table>" inside the cut, so the region ends with a closed
      // table element the XML parser can accept.
      int endLog = partLog.indexOf(END_BEFORE_LOG) + END_BEFORE_LOG.length();
      String log = partLog.substring(0, endLog);
      log = log.trim(); // 前後のスペースを無視

      // Besides dropping whole lines that contain the admin link, this turns "&nbsp;" into a
      // space, because XML has no such predefined entity and the parser would reject it.
      log = RemoveIgnoreString(log, BEFORE_LOG_IGONORE_STR);

      StringReader reader = new StringReader(log);
      try {

        // A new factory and builder are made on every call, so nothing parser-related is kept
        // between calls.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
        // DOCTYPE 宣言を禁止して外部エンティティを読み込まない
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        InputSource iSrc = new InputSource(reader);
        // Parsing throws SAXParseException when the patched region is still not well-formed XML,
        // and either catch then yields FAILURE.
        Document doc = builder.parse(iSrc);
        Element root = doc.getDocumentElement(); // ルートノードを取得

        // tr要素を取得します
        NodeList trList = root.getElementsByTagName("tr");
        StringBuffer parsedLog = new StringBuffer();

        // Each row gives one output line per non-empty cell; the first cell is written flush and
        // the others are indented by two spaces, e.g. cells "eth0", "up", "100M" give "eth0", "
        // up", "  100M".
        for (int i = 0; i < trList.getLength(); i++) {
          String padding = "";
          Element element = (Element)trList.item(i);

          // getElementsByTagName searches all descendants, so cells of a table nested inside a row
          // are also listed under that row.
          NodeList tdList = element.getElementsByTagName("td");

          for (int j = 0; j < tdList.getLength(); j++) {
            Element tElement = (Element)tdList.item(j);

            if (tElement.getFirstChild() != null) {
              // Only the cell's first child is read, and it must be a text node: for an element
              // child getNodeValue is null, and the exception turns the whole result into FAILURE.
              String logPart = tElement.getFirstChild().getNodeValue().trim();
              // Removing embedded newlines keeps each cell on one output line.
              logPart = logPart.replaceAll("\n", "");
              if (logPart.length() > 0) {
                parsedLog.append(padding + logPart + System.getProperty("line.separator"));
              }
              // Padding grows only after a first cell that has a child; if the first cell is
              // empty, the rest of that row stays unindented.
              if (j == 0) {
                padding += "  ";
              }
            }
          }
        }
        ret = new CommunicationResult(CommunicationResult.JUDGMENT.SUCCESS, parsedLog.toString());
      } catch (SAXParseException saxe) {
        ret = new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
      } catch (Exception e) {
        // error
        ret = new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
      }
    } else {
      // 開始位置が無い
      ret = new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
    }
    return ret;
  }

  /*
   * (non-Javadoc)
   *
   * @see jp.co.cydelix.nms.sac.engine.httpoperation.IHtmlParser#getSysNameParse(byte[])
   */
  @Override
  public CommunicationResult getSysNameParse(byte[] src) {
    // バイト配列をStringに変換
    String htmlSrc = getEncodeString(src);
    String separator = "\n";
    String sysName = "";
    // The page is split on "\n" only, so a CRLF page leaves "\r" at line ends, which the DOTALL
    // ".*" at the end of the pattern still accepts.
    for (String line : htmlSrc.split(separator)) {
      // The first line with a match wins, e.g. value="ROUTER1"> yields "ROUTER1"; an empty value
      // attribute also yields "" and the search goes on.
      sysName = getRegexMatchString(line, REGEX_SYSNAME);
      if (!sysName.equals("")) {
        break;
      }
    }

    CommunicationResult ret = null;
    // An empty result, whether no line matched or the value was blank, is reported as FAILURE.
    if (sysName.equals("")) {
      ret = new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
    } else {
      ret = new CommunicationResult(CommunicationResult.JUDGMENT.SUCCESS, sysName);
    }
    return ret;
  }

  /*
   * (non-Javadoc)
   *
   * @see jp.co.cydelix.nms.sac.engine.httpoperation.IHtmlParser#backupConfigParse(byte[], java.lang.String)
   */
  @Override
  public CommunicationResult backupConfigParse(byte[] configFile, String knowledgeString) {
    // The whole decoded file is returned as SUCCESS; if decoding failed, the data is the empty
    // string.
    String configData = getEncodeString(configFile);
    CommunicationResult ret = new CommunicationResult(CommunicationResult.JUDGMENT.SUCCESS,
                                                      configData);
    return ret;
  }

  /*
   * (non-Javadoc)
   *
   * @see jp.co.cydelix.nms.sac.engine.httpoperation.IHtmlParser#rebootParse(byte[])
   */
  @Override
  public CommunicationResult rebootParse(byte[] src) {
    // The response body is not examined; any reply counts as SUCCESS.
    return new CommunicationResult(CommunicationResult.JUDGMENT.SUCCESS);
  }

  /*
   * (non-Javadoc)
   *
   * @see jp.co.cydelix.nms.sac.engine.httpoperation.IHtmlParser#checkVersionParse(byte[])
   */
  @Override
  public CommunicationResult checkVersionParse(byte[] src) {
    // バイト配列をStringに変換
    String htmlSrc = getEncodeString(src);
    // Unlike beforeAfterLogParse, this takes the first occurrence of its start marker.
    int start = htmlSrc.indexOf(START_CHECK_VERSION);
    if (start == -1) {
      return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
    }

    start += START_CHECK_VERSION.length();

    String log = htmlSrc.substring(start);

    int end = log.indexOf(END_CHECK_VERSION);
    if (end == -1) {
      return new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
    }
    // The closing tag is kept so the region ends with a complete table element.
    end += END_CHECK_VERSION.length();
    log = log.substring(0, end);

    // 半角スペースの削除
    log = log.trim(); // 前後のスペースを無視

    // This drops every line containing "<br>", which XML would treat as an unclosed element, and
    // also turns "&nbsp;" into a space.
    log = RemoveIgnoreString(log, CHECK_VERSION_IGNORE_STR1);

    List<String> attributesToQuote = new ArrayList<String>();
    attributesToQuote.add(CELLSPACING);
    attributesToQuote.add(COLSPAN);
    // Bare cellspacing and colspan values are quoted for the XML parser, e.g. colspan=2 becomes
    // colspan="2". This must run after RemoveIgnoreString, whose output is joined with
    // line.separator, the same separator getClipValue splits on.
    log = getClipValue(log, attributesToQuote);
    // Lines with "<img" are dropped because img tags are not closed.
    log = RemoveIgnoreString(log, CHECK_VERSION_IGNORE_STR2);

    StringReader reader = new StringReader(log);
    CommunicationResult ret = null;
    try {

      /*****タグのチェックを行う時はこちら*****/
      DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
      // DOCTYPE 宣言を禁止して外部エンティティを読み込まない
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      DocumentBuilder builder = factory.newDocumentBuilder();
      InputSource iSrc = new InputSource(reader);
      Document doc = builder.parse(iSrc);
      Element root = doc.getDocumentElement(); // ルートノードを取得

      // tr要素を取得します
      NodeList trList = root.getElementsByTagName("tr");
      String version = "";
      for (int i = 0; i < trList.getLength(); i++) {
        // The flag is reset for each row, so the label and its value must sit in the same row.
        boolean fVersion = false;
        Element element = (Element)trList.item(i);
        NodeList tdList = element.getElementsByTagName("td");

        for (int j = 0; j < tdList.getLength(); j++) {
          Element tElement = (Element)tdList.item(j);

          if (tElement.getFirstChild() != null) {
            String logPart = tElement.getFirstChild().getNodeValue().trim();
            // Both spellings of the firmware-version label are accepted; once one is seen, the
            // next non-empty cell in that row is the version.
            if (logPart.indexOf(CHECK_VERSION_FLAG1) != -1
                || logPart.indexOf(CHECK_VERSION_FLAG2) != -1) {
              // 文字列のチェック
              fVersion = true;
            } else {
              if (fVersion && logPart.length() > 0) {
                // 文字列のチェック
                version = logPart;
                // break leaves only the cell loop, so a later row with the label overwrites the
                // version found earlier.
                break;
              }
            }
          }
        }
      }

      // SUCCESS is returned even when no label was found, in which case the version is empty.
      ret = new CommunicationResult(CommunicationResult.JUDGMENT.SUCCESS, version);
    } catch (SAXParseException saxe) {
      ret = new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
    } catch (Exception e) {
      // error
      ret = new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE);
    }
    return ret;
  }

  /*
   * (non-Javadoc)
   *
   * @see jp.co.cydelix.nms.sac.engine.httpoperation.IHtmlParser#getErrorMessage(java.lang.String, java.lang.String)
   */
  @Override
  public String getErrorMessage(String errorSrc, String errorId) {
    // TODO 未実装メソッド
    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see jp.co.cydelix.nms.sac.engine.httpoperation.IHtmlParser#uploadFirmwareFileParse(byte[])
   */
  @Override
  public CommunicationResult uploadFirmwareFileParse(byte[] src) {
    // バイト配列をStringに変換
    String htmlSrc = getEncodeString(src);
    CommunicationResult ret;
    // A page without the failure marker means the firmware upload succeeded.
    if (htmlSrc.indexOf(CHECK_UP_FIRMWARE) == -1) {
      ret = new CommunicationResult(CommunicationResult.JUDGMENT.SUCCESS);
    } else {
      // The search starts at "<body>", or at the top when it is absent, and runs to the end marker
      // or the end of the page. A div must be present, otherwise substring throws.
      int nStart = Math.max(0, htmlSrc.indexOf(BEGIN_TAG_BODY));
      String partsHtmlSrc = htmlSrc.substring(nStart, htmlSrc.length());
      // The marker is searched again inside the trimmed part, and the block runs from just after
      // it to the end marker.
      nStart = partsHtmlSrc.indexOf(CHECK_UP_FIRMWARE) + CHECK_UP_FIRMWARE.length();
      int nEnd = partsHtmlSrc.indexOf(CHECK_UP_FIRMWARE_END);
      if (nEnd == -1) {
        nEnd = partsHtmlSrc.length();
      }
      partsHtmlSrc = partsHtmlSrc.substring(nStart, nEnd).trim();

      // The message starts after the first ">" that follows the first literal "div", and ends at
      // the first "</div>", e.g. <div class="err">Upgrade failed</div> gives "Upgrade failed".
      nStart = partsHtmlSrc.indexOf(TAG_DIV) + TAG_DIV.length();
      nStart = partsHtmlSrc.indexOf(END_TAG, nStart) + END_TAG.length();
      nEnd = partsHtmlSrc.indexOf(END_TAG_DIV);
      String errMessage = partsHtmlSrc.substring(nStart, nEnd).trim();

      // FAILURE carries the extracted device message for the caller.
      ret = new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, errMessage);
    }
    return ret;
  }

  /*
   * (non-Javadoc)
   *
   * @see jp.co.cydelix.nms.sac.engine.httpoperation.IHtmlParser#uploadConfigFileParse(byte[])
   */
  @Override
  public CommunicationResult uploadConfigFileParse(byte[] src) {
    // バイト配列をStringに変換
    String htmlSrc = getEncodeString(src);
    CommunicationResult ret;
    // A page without the configuration-restore failure marker means the upload succeeded.
    if (htmlSrc.indexOf(CHECK_UP_CONFIG) == -1) {
      ret = new CommunicationResult(CommunicationResult.JUDGMENT.SUCCESS);
    } else {
      // If "<body>" is absent, indexOf gives -1 and max clamps the start to 0, so the whole page
      // is searched.
      int nStart = Math.max(0, htmlSrc.indexOf(BEGIN_TAG_BODY));
      String partsHtmlSrc = htmlSrc.substring(nStart, htmlSrc.length());
      nStart = partsHtmlSrc.indexOf(CHECK_UP_CONFIG) + CHECK_UP_CONFIG.length();
      int nEnd = partsHtmlSrc.indexOf(CHECK_UP_CONFIG_END);
      if (nEnd == -1) {
        nEnd = partsHtmlSrc.length();
      }
      partsHtmlSrc = partsHtmlSrc.substring(nStart, nEnd).trim();

      // The message is the text between the first "<br>" and the first "</td>", or the end, inside
      // the marked block.
      nStart = partsHtmlSrc.indexOf(TAG_BR) + TAG_BR.length();
      nEnd = partsHtmlSrc.indexOf(END_TAG_TD);
      if (nEnd == -1) {
        nEnd = partsHtmlSrc.length();
      }
      // e.g. a block "<td>Error<br>Invalid file</td>" gives "Invalid file".
      String errMessage = partsHtmlSrc.substring(nStart, nEnd).trim();

      ret = new CommunicationResult(CommunicationResult.JUDGMENT.FAILURE, errMessage);
    }
    return ret;
  }

  /**
   * 無視する情報がある場合、取り除く
   */
  private String RemoveIgnoreString(String htmlSrc, String ignoreString) {
    // replaceAll takes a regex, but "&nbsp;" has no metacharacters, so it is replaced literally.
    String ret = htmlSrc.replaceAll(HTML_SPACE, " ");

    // Lines are split on "\n" and joined with the platform line.separator, so every kept line,
    // including the last, ends with that separator.
    StringBuffer buf = new StringBuffer();
    String separator = "\n";
    for (String temp : ret.split(separator)) {
      // Any line containing the ignore string is dropped whole, not just the matched text.
      if (temp.indexOf(ignoreString) == -1) {
        buf.append(temp);
        buf.append(System.getProperty("line.separator"));
      }
    }
    ret = buf.toString();
    return ret;
  }

  /**
   * エンコード文字列を取得する
   *
   * @param htmlSrc エンコード前文字列
   * @return エンコード後文字列
   */
  protected String getEncodeString(byte[] htmlSrc) {
    // On any exception, e.g. a null array, the empty string is returned, so callers see no markers
    // and mostly take their FAILURE branch.
    String ret = "";
    try {
      ret = new String(htmlSrc, 0, htmlSrc.length, ENCODE_TYPE);
    } catch (Exception ex) {
      // 何もしない
    }
    return ret;
  }

  /**
   * xmlパース対策
   *
   * @param htmlSrc 変換前文字列
   * @param attributes vlaue が無い属性
   * @return 変換後の文字列
   */
  private String getClipValue(String htmlSrc, List<String> attributes) {
    StringBuilder ret = new StringBuilder();

    // The input is split on line.separator, matching how RemoveIgnoreString joined it.
    for (String line : htmlSrc.split(System.getProperty("line.separator"))) {
      for (String attribute : attributes) {
        line = clipValue(line, attribute);
      }
      String correctLine = line + System.getProperty("line.separator");
      ret.append(correctLine);
    }

    // trim removes the separator added after the last line.
    return ret.toString().trim();
  }

  /**
   * xmlパース対策
   *
   * @param line 指定行
   * @param attribute 属性文字列
   * @return 変換した行
   */
  private String clipValue(final String line, final String attribute) {
    StringBuilder ret = new StringBuilder();

    int nStart;
    // Only the first occurrence of the attribute on a line is examined.
    nStart = line.indexOf(attribute);
    if (nStart != -1) {
      // The value is taken to start one character after the name, past the "=", e.g. in
      // cellspacing=0 border=1> it points at "0".
      int nMiddle = (nStart + attribute.length() + 1);
      char c = line.toCharArray()[nMiddle];

      // A value that already starts with a quote is left as it is, so running this twice does not
      // double the quotes.
      if (c != '"') {
        String strStart = line.substring(0, nStart);
        // The bare value ends at the nearer of the next ">" and the next space, or at the end of
        // the line. In the example "0" ends at the space, giving cellspacing="0" border=1>.
        int nEnd = line.indexOf(">", nMiddle);
        if (nEnd == -1) {
          nEnd = line.length();
        }
        int nEnd1 = line.indexOf(" ", nMiddle);
        if (nEnd1 != -1 && nEnd1 < nEnd) {
          nEnd = nEnd1;
        }
        String strMiddle = line.substring(nMiddle, nEnd);
        String strEnd = line.substring(nEnd, line.length());
        ret.append(strStart + attribute + "=\"" + strMiddle + "\"" + strEnd);
      } else {
        ret.append(line);
      }
    } else {
      ret.append(line);
    }

    return ret.toString();
  }

  /**
   * 正規表現を行う
   *
   * @param base 元文字列
   * @param regex 正規表現
   * @return 成功した時マッチした上の１つのみを返す
   */
  private String getRegexMatchString(String base, String regex) {
    String ret = "";

    // DOTALL lets "." match line terminators such as a trailing "\r".
    Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
    Matcher matcher = pattern.matcher(base);

    // matches requires the whole string to fit the pattern, which is why the pattern begins and
    // ends with ".*".
    if (matcher.matches()) {
      ret = matcher.group(1);
    }

    return ret;
  }

}
