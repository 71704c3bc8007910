/*
 * Installer product action that writes the license file sr.ini into the product's install location
 * on install and deletes it on uninstall. Install reads wizard variables for one basic serial/key
 * pair and LCount additional pairs, builds the file's lines, and passes them to the file service.
 * ServiceExceptions from that service are ignored, so a file that could not be written or deleted
 * is not reported.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.util.ArrayList;
import java.util.List;

/**
 * Serial Authentication情報ファイル(INIファイル)をインストールフォルダに生成するクラス
 *
 */
public class CreateSRIni extends ProductAction {

  private final String SR_INI = "sr.ini";

  /**
   * @see com.installshield.product.ProductAction#install(com.installshield.product.ProductActionSupport)
   */
  public void install(ProductActionSupport support) throws ProductException
  {
    String sep = System.getProperty("file.separator");
    String fileName = resolveString("$P(srProduct.installLocation)") + sep + SR_INI;

    String l_LSerial = "$J(";
    String l_LAuth = "$J(";
    int l_LCount;

    // LCount must resolve to an integer; a non-numeric value throws NumberFormatException out of
    // install before any file is written. The arrays hold the basic pair at index 0 and the
    // additional pairs at 1 to LCount.
    l_LCount = Integer.parseInt(resolveString("$J(LCount)"));

    // 基本ライセンス＋追加ライセンスの数だけループ
    String serial[] = new String[1+l_LCount];
    String auth[] = new String[1+l_LCount];
    for (int i = 0; i < 1; i++)
    {
      l_LSerial = l_LSerial+"SRKey";
      l_LAuth = l_LAuth+"SRAuth";
      // The serial expression goes into l_Tmp while l_LSerial is reused for the key expression,
      // giving $J(SRKey1) and $J(SRAuth1) on this single pass; both prefixes are reset to "$J("
      // afterwards for the next loop.
      String l_Tmp = l_LSerial+Integer.toString(i+1)+")";
      l_LSerial = l_LAuth+Integer.toString(i+1)+")";
      serial[i] = resolveString(l_Tmp);
      auth[i] = resolveString(l_LSerial);
      l_LSerial = "$J(";
      l_LAuth = "$J(";
    }
    for (int i = 0; i < l_LCount; i++)
    {
      l_LSerial = l_LSerial+"SRLKey";
      l_LAuth = l_LAuth+"SRLAuth";
      // With LCount 2 this resolves $J(SRLKey1) and $J(SRLAuth1) into index 1, then $J(SRLKey2)
      // and $J(SRLAuth2) into index 2.
      String l_Tmp = l_LSerial+Integer.toString(i+1)+")";
      l_LSerial = l_LAuth+Integer.toString(i+1)+")";
      serial[i+1] = resolveString(l_Tmp);
      auth[i+1] = resolveString(l_LSerial);
      l_LSerial = "$J(";
      l_LAuth = "$J(";
    }

    List lines = new ArrayList();

    String catLine = new String("#");
    lines.add(catLine);
    catLine = "#";
    catLine += resolveString("$J(SRDate)");
    lines.add(catLine);
    catLine = "AppID=";
    catLine += resolveString("$J(SRAppId)");
    lines.add(catLine);
    String t1;
    String t2;
    // Pairs are written only when the basic serial and key are both non-empty. With no additional
    // licenses the keys are unnumbered (SerialNumber=...); otherwise they are numbered from 0, so
    // LCount 1 gives SerialNumber0 and AuthenticationKey0 for the basic pair and SerialNumber1 and
    // AuthenticationKey1 for the additional one.
    for (int j = 0; j < (1 + l_LCount); j++)
    {
      if(!serial[0].equals("") && !auth[0].equals(""))
      {
        t1 = "";t2 = "";
        if (l_LCount == 0)
        {
          t1 = "SerialNumber=";
          t2 = "AuthenticationKey=";
        }
        else
        {
          t1 = "SerialNumber"+Integer.toString(j)+"=";
          t2 = "AuthenticationKey"+Integer.toString(j)+"=";
        }
        catLine = t1;
        catLine += serial[j];
        lines.add(catLine);
        catLine = t2;
        catLine += auth[j];
        lines.add(catLine);
      }
    }
    // The list is copied into a String array because that is the form createAsciiFile is given.
    String[] sa = new String[lines.size()];
    for (int k = 0; k < lines.size(); k++)
    {
      sa[k] = (String)lines.get(k);
    }

    // INIファイルを生成
    try
    {
      FileService fs = (FileService)getService("fileService");
      fs.createAsciiFile(fileName, sa);
    }
    catch (ServiceException e)
    {
    }
  }

  /**
   * @see com.installshield.product.ProductAction#uninstall(com.installshield.product.ProductActionSupport)
   */
  public void uninstall(ProductActionSupport support) throws ProductException
  {
    String sep = System.getProperty("file.separator");
    // Builds the same path as install, so the file deleted is the one install wrote.
    String fileName = resolveString("$P(srProduct.installLocation)") + sep + SR_INI;

    try
    {
      FileService fs;
      fs = (FileService)getService("fileService");
      fs.deleteFile(fileName);
    }
    catch (ServiceException e)
    {
    }
  }

  /**
   * @see com.installshield.product.ProductAction#build(com.installshield.product.ProductBuilderSupport)
   */
  public void build(ProductBuilderSupport support)
  {
     support.putRequiredService("fileService");
  }
}
