/*
 * Default English error-message bundle for the installer's serial number entry, mapping each
 * message key to its text. Locale variants are chosen by ResourceBundle lookup; ErrorRes_ja
 * supplies its own table for the same keys.
 */
package jp.co.cydelix.nms.sradius.installer;

import java.util.ListResourceBundle;

/**
 * SwimRadiusインストーラのエラーメッセージを纏めたクラス
 */
public class ErrorRes extends ListResourceBundle {
  static final Object[][] contents =
  {
    {"inputRigthNum","Please input the right serial number and authentication key"},
    {"invalidFormat","Form of a serial number or authentication key is wrong."},
    {"trialOver","The trial term by the inputted key was ended."},
    {"invalidNumber","A serial number or authentication key is wrong."},
    {"unknownError","Unknown Error"},
    {"productError","This serial number is wrong for SwimAdmin."},
    {"trialError","Inputed serial number or authentication key is trial version."},
    {"duplicatedError","The inputted key is already registered."},
    {"notBasic","The inputted serial number is not for basic license."},
    {"notAdditional","The inputted serial number is not for additional license."}
  };
  /**
   * Returns the shared static table itself, which ListResourceBundle reads to build its key
   * lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
