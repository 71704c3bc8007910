/*
 * Holds the about-dialog settings as serializable bean properties and shows them on demand. Each
 * show call builds a new AboutBoxDialog, copies every property into it and opens it; dispose
 * closes the most recently built one. The dialog reference is transient, so after deserialization
 * dispose does nothing until show runs again.
 */
package jp.co.cydelix.common;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ResourceBundle;

public class AboutBox implements Serializable{

  private static ResourceBundle res = Res.getBundle("jp.co.cydelix.common.Res");

  /**
   * デフォルトコンストラクタ
   */
  public AboutBox(){
    this(AtkkApplication.getTitle());
  }

  /**
   * コンストラクタ
   */
  public AboutBox(String title){
  }

  /**
   * アプリケーションについてダイアログを表示します。
   */
  public void show(){

    // A null information array selects the layout without the text area, and setInformation is
    // then skipped; an empty array still selects the text-area layout and leaves it blank.
    boolean addInfo = information != null;
    MessageFormat fmt = new MessageFormat(res.getString("AboutBox.VersionInfo"));

    dlg = new AboutBoxDialog(fmt.format(new Object[]{applicationName})
                            ,addInfo);
    // The dialog falls back to its default icon by itself, so the stored name is cleared only when
    // even that fallback could not be shown.
    if(dlg.setImageName(imageName) == false){
      imageName = "";
    }
    dlg.setApplicationName(applicationName);
    dlg.setDescription(description);
    dlg.setVersionNumber(versionNumber);
    dlg.setCopyrightYear(copyrightYear);
    if(addInfo){
      dlg.setInformation(information);
    }
    dlg.show();
  }

  /**
   * アプリケーションについてダイアログを閉じます。
   */
  public void dispose(){
    if(dlg != null){
      dlg.dispose();
    }
  }

  transient AboutBoxDialog dlg;

  private String imageName = "";
  public synchronized void setImageName(String value){
    imageName = value;
  }
  public String getImageName(){
    return imageName;
  }

  private String applicationName = "";
  public synchronized void setApplicationName(String value){
    applicationName = value;
  }
  public String getApplicationName(){
    return applicationName;
  }

  private String description = "";
  public synchronized void setDescription(String value){
    description = value;
  }
  public String getDescription(){
    return description;
  }

  private int versionNumber = 0;
  public synchronized void setVersionNumber(int value){
    versionNumber = value;
  }
  public int getVersionNumber(){
    return versionNumber;
  }

  private String copyrightYear = "";
  public synchronized void setCopyrightYear(String value){
    copyrightYear = value;
  }
  public String getCopyrightYear(){
    return copyrightYear;
  }

  /**
   * Null by default, which keeps show on the smaller layout.
   */
  private String[] information = null;
  public synchronized void setInformation(String[] values){
    information =values;
  }
  public String[] getInformation(){
    return information;
  }
}
