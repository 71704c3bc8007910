/*
 * Describes the teltetix.Rss bean to JavaBeans tools. getIcon picks a GIF by icon kind.
 * getPropertyDescriptors builds one descriptor per property and binds each to accessor names on
 * beanClass. It then attaches short descriptions, hidden flags and editor classes, and returns
 * everything in one array. The Class objects for the bean and its four editors are resolved by
 * name through class$ and cached in static fields that every instance shares, so later uses reuse
 * the cached Class instead of looking the name up again.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean metadata for teltetix.Rss: its icons, its property list with short descriptions and hidden
 * flags, and the custom editors for its enumerated and About properties.
 */
public class RssBeanInfo extends SimpleBeanInfo {

  /**
   * Lazily filled caches: each starts null and is set by the first ternary that needs it, through
   * class$. Being public and static, a stored value is shared by every RssBeanInfo and can be
   * assigned from outside before use.
   */
  public static Class aboutEditorClass;
  /**
   * Cache for the bean class itself, read and filled by the beanClass initializer below.
   */
  public static Class rssClass;
  public static Class authSchemeEditorClass;
  public static Class firewallTypeEditorClass;
  public static Class followRedirectsEditorClass;
  public static Class rssVersionEditorClass;


  /**
   * This is resolved when the bean info is constructed. If teltetix.Rss cannot be loaded, class$
   * makes construction fail with NoClassDefFoundError.
   */
  public Class beanClass = (rssClass == null ?
    rssClass = class$("teltetix.Rss") :
    rssClass);

  /**
   * Maps a BeanInfo icon kind to an image under img/, loaded through SimpleBeanInfo.loadImage
   * relative to this class. The 16x16 kinds use the gif16c file and the 32x32 kinds use the gif32c
   * file.
   */
  public Image getIcon(int iconKind){
    switch (iconKind) {
     case BeanInfo.ICON_COLOR_16x16:
      return loadImage("img/gif16c/rss.gif");
     case BeanInfo.ICON_COLOR_32x32:
      return loadImage("img/gif32c/rss.gif");
     // Monochrome requests get the same color files as the matching color sizes, so a tool asking
     // for a mono icon receives a color image.
     case BeanInfo.ICON_MONO_16x16:
      return loadImage("img/gif16c/rss.gif");
     case BeanInfo.ICON_MONO_32x32:
      return loadImage("img/gif32c/rss.gif");
    }
    // Any other kind value falls through to null, which tells the tool that no icon is available
    // for that kind.
    return null;
  }

  /**
   * Builds a fresh array on every call. Each descriptor constructor looks up the named getter and
   * setter on beanClass and checks that their types agree. A missing or mismatched method throws
   * IntrospectionException, which abandons the whole list rather than dropping one property. After
   * all descriptors exist, descriptions, hidden flags and editor classes are set on them, and then
   * they are gathered into the returned array.
   */
  public PropertyDescriptor[] getPropertyDescriptors(){
    try {
      // The About property uses a capitalized name, but its accessors are bound by the explicit
      // names getAbout and setAbout rather than derived from that name.
      PropertyDescriptor about = new PropertyDescriptor("About", beanClass, "getAbout","setAbout");
      PropertyDescriptor accept = new PropertyDescriptor("accept", beanClass, "getAccept","setAccept");
      PropertyDescriptor authScheme = new PropertyDescriptor("authScheme", beanClass, "getAuthScheme","setAuthScheme");
      PropertyDescriptor channelCategory = new PropertyDescriptor("channelCategory", beanClass, "getChannelCategory","setChannelCategory");
      PropertyDescriptor channelCategoryDomain = new PropertyDescriptor("channelCategoryDomain", beanClass, "getChannelCategoryDomain","setChannelCategoryDomain");
      PropertyDescriptor channelCopyright = new PropertyDescriptor("channelCopyright", beanClass, "getChannelCopyright","setChannelCopyright");
      PropertyDescriptor channelDescription = new PropertyDescriptor("channelDescription", beanClass, "getChannelDescription","setChannelDescription");
      PropertyDescriptor channelDocs = new PropertyDescriptor("channelDocs", beanClass, "getChannelDocs","setChannelDocs");
      PropertyDescriptor channelLanguage = new PropertyDescriptor("channelLanguage", beanClass, "getChannelLanguage","setChannelLanguage");
      PropertyDescriptor channelLastBuildDate = new PropertyDescriptor("channelLastBuildDate", beanClass, "getChannelLastBuildDate","setChannelLastBuildDate");
      PropertyDescriptor channelLink = new PropertyDescriptor("channelLink", beanClass, "getChannelLink","setChannelLink");
      PropertyDescriptor channelManagingEditor = new PropertyDescriptor("channelManagingEditor", beanClass, "getChannelManagingEditor","setChannelManagingEditor");
      PropertyDescriptor channelPubDate = new PropertyDescriptor("channelPubDate", beanClass, "getChannelPubDate","setChannelPubDate");
      PropertyDescriptor channelTitle = new PropertyDescriptor("channelTitle", beanClass, "getChannelTitle","setChannelTitle");
      PropertyDescriptor channelWebMaster = new PropertyDescriptor("channelWebMaster", beanClass, "getChannelWebMaster","setChannelWebMaster");
      // Boolean property, so its reader is bound as isConnected rather than getConnected.
      PropertyDescriptor connected = new PropertyDescriptor("connected", beanClass, "isConnected","setConnected");
      PropertyDescriptor firewallHost = new PropertyDescriptor("firewallHost", beanClass, "getFirewallHost","setFirewallHost");
      PropertyDescriptor firewallPassword = new PropertyDescriptor("firewallPassword", beanClass, "getFirewallPassword","setFirewallPassword");
      PropertyDescriptor firewallPort = new PropertyDescriptor("firewallPort", beanClass, "getFirewallPort","setFirewallPort");
      PropertyDescriptor firewallType = new PropertyDescriptor("firewallType", beanClass, "getFirewallType","setFirewallType");
      PropertyDescriptor firewallUser = new PropertyDescriptor("firewallUser", beanClass, "getFirewallUser","setFirewallUser");
      PropertyDescriptor followRedirects = new PropertyDescriptor("followRedirects", beanClass, "getFollowRedirects","setFollowRedirects");
      // A null write method name makes idle read-only: tools can show it but not set it. RSSData
      // below follows the same pattern.
      PropertyDescriptor idle = new PropertyDescriptor("idle", beanClass, "isIdle", null);
      PropertyDescriptor imageLink = new PropertyDescriptor("imageLink", beanClass, "getImageLink","setImageLink");
      PropertyDescriptor imageTitle = new PropertyDescriptor("imageTitle", beanClass, "getImageTitle","setImageTitle");
      PropertyDescriptor imageURL = new PropertyDescriptor("imageURL", beanClass, "getImageURL","setImageURL");
      // Indexed descriptors pass null for the whole-array reader and writer, so only the indexed
      // accessors are bound: a getter taking an int index and a setter taking an index plus a
      // value. Every other IndexedPropertyDescriptor here is built the same way, with no
      // array-typed access.
      IndexedPropertyDescriptor itemAuthor = new IndexedPropertyDescriptor("itemAuthor", beanClass, null, null, "getItemAuthor", "setItemAuthor");
      IndexedPropertyDescriptor itemCategory = new IndexedPropertyDescriptor("itemCategory", beanClass, null, null, "getItemCategory", "setItemCategory");
      IndexedPropertyDescriptor itemCategoryDomain = new IndexedPropertyDescriptor("itemCategoryDomain", beanClass, null, null, "getItemCategoryDomain", "setItemCategoryDomain");
      IndexedPropertyDescriptor itemComments = new IndexedPropertyDescriptor("itemComments", beanClass, null, null, "getItemComments", "setItemComments");
      PropertyDescriptor itemCount = new PropertyDescriptor("itemCount", beanClass, "getItemCount","setItemCount");
      IndexedPropertyDescriptor itemDescription = new IndexedPropertyDescriptor("itemDescription", beanClass, null, null, "getItemDescription", "setItemDescription");
      IndexedPropertyDescriptor itemGuid = new IndexedPropertyDescriptor("itemGuid", beanClass, null, null, "getItemGuid", "setItemGuid");
      IndexedPropertyDescriptor itemLink = new IndexedPropertyDescriptor("itemLink", beanClass, null, null, "getItemLink", "setItemLink");
      IndexedPropertyDescriptor itemPubDate = new IndexedPropertyDescriptor("itemPubDate", beanClass, null, null, "getItemPubDate", "setItemPubDate");
      IndexedPropertyDescriptor itemSource = new IndexedPropertyDescriptor("itemSource", beanClass, null, null, "getItemSource", "setItemSource");
      IndexedPropertyDescriptor itemSourceURL = new IndexedPropertyDescriptor("itemSourceURL", beanClass, null, null, "getItemSourceURL", "setItemSourceURL");
      IndexedPropertyDescriptor itemTitle = new IndexedPropertyDescriptor("itemTitle", beanClass, null, null, "getItemTitle", "setItemTitle");
      PropertyDescriptor namespaceCount = new PropertyDescriptor("namespaceCount", beanClass, "getNamespaceCount","setNamespaceCount");
      IndexedPropertyDescriptor namespacePrefixes = new IndexedPropertyDescriptor("namespacePrefixes", beanClass, null, null, "getNamespacePrefixes", "setNamespacePrefixes");
      IndexedPropertyDescriptor namespaces = new IndexedPropertyDescriptor("namespaces", beanClass, null, null, "getNamespaces", "setNamespaces");
      PropertyDescriptor password = new PropertyDescriptor("password", beanClass, "getPassword","setPassword");
      PropertyDescriptor RSSData = new PropertyDescriptor("RSSData", beanClass, "getRSSData",null);
      PropertyDescriptor RSSVersion = new PropertyDescriptor("RSSVersion", beanClass, "getRSSVersion","setRSSVersion");
      PropertyDescriptor textInputDescription = new PropertyDescriptor("textInputDescription", beanClass, "getTextInputDescription","setTextInputDescription");
      PropertyDescriptor textInputLink = new PropertyDescriptor("textInputLink", beanClass, "getTextInputLink","setTextInputLink");
      PropertyDescriptor textInputName = new PropertyDescriptor("textInputName", beanClass, "getTextInputName","setTextInputName");
      PropertyDescriptor textInputTitle = new PropertyDescriptor("textInputTitle", beanClass, "getTextInputTitle","setTextInputTitle");
      PropertyDescriptor timeout = new PropertyDescriptor("timeout", beanClass, "getTimeout","setTimeout");
      PropertyDescriptor user = new PropertyDescriptor("user", beanClass, "getUser","setUser");


      // Each editor class is resolved on first need. If its static cache is null, class$ loads the
      // named class and the assignment inside the ternary stores it, so later calls skip the
      // lookup. A missing editor class raises NoClassDefFoundError here, which the
      // IntrospectionException handler below does not catch.
      about.setPropertyEditorClass(aboutEditorClass == null ?
        aboutEditorClass = class$("teltetix.AboutPropertyEditor"):
        aboutEditorClass);
      accept.setShortDescription("A list of acceptable MIME types for the request.");
      authScheme.setShortDescription("The authorization scheme to be used when server authorization is to be performed.");
      authScheme.setPropertyEditorClass(authSchemeEditorClass == null ?
        authSchemeEditorClass = class$("teltetix.RssAuthSchemePropertyEditor"):
        authSchemeEditorClass);
      channelCategory.setShortDescription("Location of the current RSS channel in a hierarchy.");
      channelCategoryDomain.setShortDescription("URL indicating the definition of the current RSS channel's category.");
      // Hidden properties stay in the returned array but are flagged so tools can leave them out
      // of property sheets. The per-item, count, namespace and RSSData properties below are hidden
      // the same way.
      channelCategoryDomain.setHidden(true);
      channelCopyright.setShortDescription("Copyright information for the current RSS channel (500 char max).");
      channelDescription.setShortDescription("Text description of the current RSS feed (Required - 500 char max).");
      channelDocs.setShortDescription("URL of the documentation for the format used in the current RSS channel.");
      channelLanguage.setShortDescription("Language code for current RSS channel.");
      channelLastBuildDate.setShortDescription("The date of the current RSS channel's most recent content change.");
      channelLink.setShortDescription("URL of the website that corresponds with the RSS feed (Required - 500 char max).");
      channelManagingEditor.setShortDescription("Email address of the current RSS channel's editor.");
      channelPubDate.setShortDescription("The date of the current RSS channel's most recent publication.");
      channelTitle.setShortDescription("The title of the current RSS Feed (Required - 40 char max).");
      channelWebMaster.setShortDescription("Email address of the current RSS channel's webmaster.");
      connected.setShortDescription("Shows whether the component is connected.");
      connected.setHidden(true);
      firewallHost.setShortDescription("Name or IP address of firewall (optional).");
      firewallPassword.setShortDescription("A password if authentication is to be used when connecting through the firewall.");
      firewallPort.setShortDescription("Port of the firewall to connect to.");
      firewallType.setShortDescription("Determines the type of firewall to connect through.");
      firewallType.setPropertyEditorClass(firewallTypeEditorClass == null ?
        firewallTypeEditorClass = class$("teltetix.RssFirewallTypePropertyEditor"):
        firewallTypeEditorClass);
      firewallUser.setShortDescription("A user name if authentication is to be used connecting through a firewall.");
      followRedirects.setShortDescription("Determines what happens when the server issues a redirect.");
      followRedirects.setPropertyEditorClass(followRedirectsEditorClass == null ?
        followRedirectsEditorClass = class$("teltetix.RssFollowRedirectsPropertyEditor"):
        followRedirectsEditorClass);
      idle.setShortDescription("The current status of the component.");
      imageLink.setShortDescription("URL associated with the channel's associated image.");
      imageTitle.setShortDescription("The title of the channel's associated image.");
      imageURL.setShortDescription("URL location of the channel's associated image.");
      itemAuthor.setShortDescription("Email address of the current item's author.");
      itemAuthor.setHidden(true);
      itemCategory.setShortDescription("Location of the current item within a hierarchy.");
      itemCategory.setHidden(true);
      itemCategoryDomain.setShortDescription("URL indicating the definition of the current item's category.");
      itemCategoryDomain.setHidden(true);
      itemComments.setShortDescription("URL location of the comments page for the current item.");
      itemComments.setHidden(true);
      itemCount.setShortDescription("The number of items in the current RSS channel.");
      itemCount.setHidden(true);
      itemDescription.setShortDescription("The content of the current item.");
      itemDescription.setHidden(true);
      itemGuid.setShortDescription("A unique string that identifies the current item.");
      itemGuid.setHidden(true);
      itemLink.setShortDescription("URL where the full text of the current item can be found.");
      itemLink.setHidden(true);
      itemPubDate.setShortDescription("The date of the current item's most recent publication.");
      itemPubDate.setHidden(true);
      itemSource.setShortDescription("Name of the RSS channel where the current item was originally published.");
      itemSource.setHidden(true);
      itemSourceURL.setShortDescription("URL location of the XML-version of the current item's source.");
      itemSourceURL.setHidden(true);
      itemTitle.setShortDescription("The title or headline of the current item.");
      itemTitle.setHidden(true);
      namespaceCount.setShortDescription("The number of currently-defined namespaces in this RSS channel.");
      namespaceCount.setHidden(true);
      namespacePrefixes.setShortDescription("The namespace prefixes associated with Namespaces .");
      namespacePrefixes.setHidden(true);
      namespaces.setShortDescription("The name or XML prefix associated with NamespacePrefixes .");
      namespaces.setHidden(true);
      password.setShortDescription("A password if authentication is to be used.");
      RSSData.setShortDescription("The complete text of the RSS XML file.");
      RSSData.setHidden(true);
      RSSVersion.setShortDescription("The RSS protocol version of the current RSS feed.");
      RSSVersion.setPropertyEditorClass(rssVersionEditorClass == null ?
        rssVersionEditorClass = class$("teltetix.RssRSSVersionPropertyEditor"):
        rssVersionEditorClass);
      textInputDescription.setShortDescription("The description for the current RSS channel's TextInput object.");
      textInputLink.setShortDescription("Processor URL for the text of the current RSS channel's TextInput object.");
      textInputName.setShortDescription("The name of the current RSS channel's TextInput object.");
      textInputTitle.setShortDescription("The title of the current RSS channel's TextInput object.");
      timeout.setShortDescription("A timeout for the component.");
      user.setShortDescription("A user name if authentication is to be used.");


      // All 50 descriptors built above go into the array, with About placed last even though it is
      // created first.
      PropertyDescriptor[] pds = {accept ,authScheme ,channelCategory ,channelCategoryDomain ,channelCopyright ,channelDescription ,channelDocs ,channelLanguage ,channelLastBuildDate ,channelLink ,channelManagingEditor ,channelPubDate ,channelTitle ,channelWebMaster ,connected ,firewallHost ,firewallPassword ,firewallPort ,firewallType ,firewallUser ,followRedirects ,idle ,imageLink ,imageTitle ,imageURL ,itemAuthor ,itemCategory ,itemCategoryDomain ,itemComments ,itemCount ,itemDescription ,itemGuid ,itemLink ,itemPubDate ,itemSource ,itemSourceURL ,itemTitle ,namespaceCount ,namespacePrefixes ,namespaces ,password ,RSSData ,RSSVersion ,textInputDescription ,textInputLink ,textInputName ,textInputTitle ,timeout ,user ,about};
      return pds;

    }
    catch (IntrospectionException e){
      // On failure the stack trace goes to standard error and null is returned. Under the
      // SimpleBeanInfo contract, null tells the Introspector to derive properties by reflection
      // instead, so none of the descriptions, hidden flags or editors above take effect.
      e.printStackTrace();
      return null;
    }

  }

  /**
   * Loads a class by name with Class.forName, which also initializes it. A ClassNotFoundException
   * is turned into a NoClassDefFoundError carrying the same message; being an Error, it needs no
   * throws clause, so getPropertyDescriptors does not catch it.
   */
  public static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (java.lang.ClassNotFoundException ex) {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  }


}
