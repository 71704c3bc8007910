/*
 * Declares twelve callbacks, one per Xmlp event class, so an implementation must define every
 * method, even if some bodies stay empty for ignored events; each receives an event whose public
 * fields hold the parsed data.
 */
package teltetix;

/**
 * Receives the events of the Xmlp bean; the bean holds one listener.
 */
public interface XmlpEventListener extends java.util.EventListener {
  void characters(XmlpCharactersEvent e);
  void comment(XmlpCommentEvent e);
  void endElement(XmlpEndElementEvent e);
  void endPrefixMapping(XmlpEndPrefixMappingEvent e);
  void error(XmlpErrorEvent e);
  void evalEntity(XmlpEvalEntityEvent e);
  void ignorableWhitespace(XmlpIgnorableWhitespaceEvent e);
  void meta(XmlpMetaEvent e);
  void PI(XmlpPIEvent e);
  void specialSection(XmlpSpecialSectionEvent e);
  void startElement(XmlpStartElementEvent e);
  void startPrefixMapping(XmlpStartPrefixMappingEvent e);
}
