/*
 * Supplies the text form of the About property and a read-only HTML about panel. getCustomEditor
 * reads a byte payload from ProductConfig, passes it to Licensing.check, and builds an HTML table
 * whose middle paragraph and footer depend on whether the check returned 0. getAsText gives the
 * one-line form.
 */
package teltetix;

import DrasaTix.Licensing;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import javax.swing.JEditorPane;

public class AboutPropertyEditor extends java.beans.PropertyEditorSupport
{
  public static final String VERSION = "6.1.0.2298";
  /**
   * Public, and replaced by a new pane on each getCustomEditor call, so only the last pane built
   * is held here.
   */
  public JEditorPane aboutPane;

  /**
   * Returning true makes a bean builder call getCustomEditor rather than rely only on the text
   * form.
   */
  public boolean supportsCustomEditor()
  {
    return true;
  }

  public String getAsText()
  {
    return "IP*Works! V6 Java "+ProductConfig.getEditionName()+" Edition - www.vendor.example";
  }

  public Component getCustomEditor()
  {
    // These defaults stand when fetching the payload or the check throws, so the pane then takes
    // the non-zero branch and shows the evaluation text.
    int licType = -1;
    byte[] payload = new byte[]{};

    try {
      payload = ProductConfig.getPayloadBytes();
      licType = Licensing.check(0, payload);
      // Turns zero bytes among the first 40 payload bytes into spaces so the 40-character id built
      // later holds no NUL characters; a payload shorter than 40 bytes ends the loop through the
      // swallowed exception.
      for (int i=0;i<40;i++)
        if (payload[i] == (byte) 0) payload[i] = ' ';
    }
    catch (Exception e) { }

    aboutPane = new javax.swing.JEditorPane();
    // The placeholder text is thrown away: setContentType switches the pane to its HTML kit, and
    // the setText call further down, made after that switch, parses the built string as HTML.
    aboutPane.setText("jEditorPane1");
    aboutPane.setContentType("text/html");

    String htmlaboutPane = "";
    htmlaboutPane += "<TABLE BORDER=0 WIDTH=500>";
    htmlaboutPane += "<TR>";
    htmlaboutPane += "<TD WIDTH=140 VALIGN=TOP><IMG SRC=\"http://www.vendor.example/img/jabout.gif\" WIDTH=110 HEIGHT=32 ALIGN=BOTTOM BORDER=0>";
    htmlaboutPane += "<TD VALIGN=TOP COLSPAN=2><FONT FACE=sans-serif SIZE=-1><B>"+"IP*Works! Java "+ProductConfig.getEditionName()+" Edition Version 6.1 [Build 2298]"+"</B><BR>"+"Copyright (c) 2004 Acme Widgets Corp. - All rights reserved. "+"- All rights reserved.";
    htmlaboutPane += "<TR><TD COLSPAN=3>";
    htmlaboutPane += "<HR ALIGN=CENTER SIZE=1 NOSHADE>";
    // A check result of exactly 0 shows the first 40 payload characters as the license id; any
    // other result, including the default -1, shows the evaluation notice.
    if (licType == 0) {
      htmlaboutPane += "<FONT FACE=sans-serif SIZE=-1>"+"The license id for this software is: "+(new String(payload)).substring(0,40)+"."
                      +"<BR><BR>"+"<FONT FACE=sans-serif SIZE=-1>"+"If you have any problems, questions, comments, please contact:";
    }
    else {
      htmlaboutPane += "<FONT FACE=sans-serif SIZE=-1>"+"This application uses an evaluation version of IP*Works! Java "
                      +ProductConfig.getEditionName()+" Edition. You may use it for development purposes "+"as specified in the Licensing Agreement. A deployment license is required for distributing any applications that use "+"these components."+"<BR><BR>"+"<FONT FACE=sans-serif SIZE=-1>"+"To obtain a deployment license, please contact any of the following:";
    }
    htmlaboutPane += "<TR><TD COLSPAN=3><CENTER><TABLE BORDER=0 WIDTH=90%><TR>";
    htmlaboutPane += "<TD WIDTH=60%><FONT FACE=sans-serif SIZE=-1><B>"+"Acme Widgets Corp."+"</B>";
    htmlaboutPane += "<TD><FONT FACE=sans-serif SIZE=-1>";
    htmlaboutPane += "<A HREF=\"http://www.vendor.example/?jbuilder\">www.vendor.example</A>";
    htmlaboutPane += "<TR>";
    htmlaboutPane += "<TD WIDTH=60% VALIGN=TOP><FONT FACE=sans-serif SIZE=-1>P.O. Box 1000";
    htmlaboutPane += "<BR>Springfield, XX 00000";
    htmlaboutPane += "<BR>U.S.A.";
    htmlaboutPane += "<TD VALIGN=TOP><FONT FACE=sans-serif SIZE=-1>sales@vendor.example";
    htmlaboutPane += "</TABLE></CENTER>";
    htmlaboutPane += "<TR><TD COLSPAN=3>";
    htmlaboutPane += "<HR ALIGN=CENTER SIZE=1 NOSHADE><FONT FACE=sans-serif SIZE=-1>";
    // The distribution-rules footer is added only in the evaluation case, the same test as above
    // inverted.
    if (licType != 0) {
      htmlaboutPane += "For distribution rules, please read carefully the terms of the Product Licensing Agreement.  Thank you for using our tools!";
    }
    htmlaboutPane += "</TABLE>";

    // Read-only so the pane only displays; the 520 by 365 size leaves room around the 500-wide
    // outer table.
    aboutPane.setEditable(false);
    aboutPane.setText(htmlaboutPane);
    aboutPane.setSize(520, 365);
    return aboutPane;

  }
}
