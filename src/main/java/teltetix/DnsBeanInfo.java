/*
 * Describes the Dns bean to builder tools: icons by size, and for each accessor a property
 * descriptor with a short description, a hidden flag and, for four properties, an editor class.
 * Classes are resolved by name through class$ and cached in static fields. Dns is resolved when
 * this object is built, and each editor class when the descriptors are first requested.
 */
package teltetix;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DnsBeanInfo extends SimpleBeanInfo
{
  /**
   * Initialized per instance but through the shared static dnsClass, so Class.forName runs only
   * for the first DnsBeanInfo built.
   */
  public Class beanClass = (dnsClass == null) ? (dnsClass = class$("teltetix.Dns")) : dnsClass;
  /**
   * These caches stay null until getPropertyDescriptors first needs them; the check-and-assign has
   * no lock, so two threads may both call class$, which resolves the same Class either way.
   */
  public static Class aboutEditorClass;
  public static Class dnsClass;
  public static Class queryTypeEditorClass;
  public static Class recordSourceEditorClass;
  public static Class recordTypeEditorClass;

  /**
   * Mono requests reuse the color image of the same size; any other type value returns null,
   * meaning no icon. loadImage resolves each path as a resource relative to this class.
   */
  public java.awt.Image getIcon(int type)
  {
    switch (type) {
      case BeanInfo.ICON_COLOR_16x16: return loadImage("img/gif16c/dns.gif");
      case BeanInfo.ICON_COLOR_32x32: return loadImage("img/gif32c/dns.gif");
      case BeanInfo.ICON_MONO_32x32: return loadImage("img/gif32c/dns.gif");
      case BeanInfo.ICON_MONO_16x16: return loadImage("img/gif16c/dns.gif");
      default: return null;
    }
  }

  /**
   * Every descriptor is built from method names, so a missing or misnamed accessor in Dns raises
   * IntrospectionException, which is printed and turned into a null result; under the BeanInfo
   * contract a null array makes the Introspector fall back to reflection.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try {
      // About stays visible and uses AboutPropertyEditor, whose custom editor shows the HTML
      // panel; the no-op setAbout in Dns is what lets this descriptor name a write method.
      PropertyDescriptor about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      about.setPropertyEditorClass((aboutEditorClass == null) ? (aboutEditorClass = class$("teltetix.AboutPropertyEditor")) : aboutEditorClass);
     
      PropertyDescriptor dnsPort = new PropertyDescriptor("DNSPort", beanClass, "getDNSPort", "setDNSPort");
      dnsPort.setShortDescription("The port to connect to on the DNS Server.");
      // Only About, idle, queryDomain and timeout are left unhidden; every other descriptor here
      // is marked hidden.
      dnsPort.setHidden(true);

      PropertyDescriptor dnsServer = new PropertyDescriptor("DNSServer", beanClass, "getDNSServer", "setDNSServer");
      dnsServer.setShortDescription("The address of the DNS Server.");
      dnsServer.setHidden(true);

      PropertyDescriptor fieldIndex = new PropertyDescriptor("fieldIndex", beanClass, "getFieldIndex", "setFieldIndex");
      fieldIndex.setShortDescription("The index of the selected field of the current record.");
      fieldIndex.setHidden(true);

      // A null write method makes idle read-only; recordCount, status and statusCode are built the
      // same way.
      PropertyDescriptor idle = new PropertyDescriptor("idle", beanClass, "isIdle", null);
      idle.setShortDescription("The current status of the component.");

      PropertyDescriptor queryDomain = new PropertyDescriptor("queryDomain", beanClass, "getQueryDomain", "setQueryDomain");
      queryDomain.setShortDescription("The domain to query.");

      PropertyDescriptor queryType = new PropertyDescriptor("queryType", beanClass, "getQueryType", "setQueryType");
      queryType.setShortDescription("The record type to query.");
      queryType.setHidden(true);
      // The editor shows queryType as qt constant names instead of raw integers.
      queryType.setPropertyEditorClass((queryTypeEditorClass == null) ? (queryTypeEditorClass = class$("teltetix.DnsQueryTypePropertyEditor")) : queryTypeEditorClass);

      PropertyDescriptor recordCount = new PropertyDescriptor("recordCount", beanClass, "getRecordCount", null);
      recordCount.setShortDescription("The number of RecordSource records in the last response.");
      recordCount.setHidden(true);

      // Indexed descriptors get null array accessors and only an indexed read method, because Dns
      // exposes each record value through a getter that takes the record index and has no
      // whole-array getter.
      IndexedPropertyDescriptor recordData = new IndexedPropertyDescriptor("recordData", beanClass, null, null, "getRecordData", null);
      recordData.setShortDescription("The full record data as received from the DNS server.");
      recordData.setHidden(true);
      recordData.setHidden(true);

      IndexedPropertyDescriptor recordDomain = new IndexedPropertyDescriptor("recordDomain", beanClass, null, null, "getRecordDomain", null);
      recordDomain.setShortDescription("The domain name associated with the selected response record.");
      recordDomain.setHidden(true);

      IndexedPropertyDescriptor recordFieldCount = new IndexedPropertyDescriptor("recordFieldCount", beanClass, null, null, "getRecordFieldCount", null);
      recordFieldCount.setShortDescription("Number of fields in the record.");
      recordFieldCount.setHidden(true);

      IndexedPropertyDescriptor recordFieldName = new IndexedPropertyDescriptor("recordFieldName", beanClass, null, null, "getRecordFieldName", null);
      recordFieldName.setShortDescription("The name of the field selected by FieldIndex for RecordIndex .");
      recordFieldName.setHidden(true);

      IndexedPropertyDescriptor recordFieldValue = new IndexedPropertyDescriptor("recordFieldValue", beanClass, null, null, "getRecordFieldValue", null);
      recordFieldValue.setShortDescription("The value of the field selected by FieldIndex for RecordIndex .");
      recordFieldValue.setHidden(true);
      recordFieldValue.setHidden(true);

      PropertyDescriptor recordSource = new PropertyDescriptor("recordSource", beanClass, "getRecordSource", "setRecordSource");
      recordSource.setShortDescription("The source of records being listed in the record arrays.");
      recordSource.setHidden(true);
      // Lets the property sheet show recordSource as one of the three rs names.
      recordSource.setPropertyEditorClass((recordSourceEditorClass == null) ? (recordSourceEditorClass = class$("teltetix.DnsRecordSourcePropertyEditor")) : recordSourceEditorClass);

      IndexedPropertyDescriptor recordTTL = new IndexedPropertyDescriptor("recordTTL", beanClass, null, null, "getRecordTTL", null);
      recordTTL.setShortDescription("The record Time To Live (TTL) value.");
      recordTTL.setHidden(true);

      IndexedPropertyDescriptor recordType = new IndexedPropertyDescriptor("recordType", beanClass, null, null, "getRecordType", null);
      recordType.setShortDescription("The record type corresponding to RecordIndex .");
      recordType.setHidden(true);
      // Resolved through class$ like the others; if the class cannot be found, the
      // NoClassDefFoundError is not caught by the IntrospectionException handler below.
      recordType.setPropertyEditorClass((recordTypeEditorClass == null) ? (recordTypeEditorClass = class$("teltetix.DnsRecordTypePropertyEditor")) : recordTypeEditorClass);

      IndexedPropertyDescriptor recordTypeName = new IndexedPropertyDescriptor("recordTypeName", beanClass, null, null, "getRecordTypeName", null);
      recordTypeName.setShortDescription("String representation of the current record type defined by RecordType .");
      recordTypeName.setHidden(true);

      PropertyDescriptor recursive = new PropertyDescriptor("recursive", beanClass, "isRecursive", "setRecursive");
      recursive.setShortDescription("Determines whether to ask the DNSServer to recursively query other servers.");
      recursive.setHidden(true);

      PropertyDescriptor requestId = new PropertyDescriptor("requestId", beanClass, "getRequestId", "setRequestId");
      requestId.setShortDescription("The id of the current DNS request.");
      requestId.setHidden(true);

      PropertyDescriptor status = new PropertyDescriptor("status", beanClass, "getStatus", null);
      status.setShortDescription("A standard string interpretation of StatusCode .");
      status.setHidden(true);

      PropertyDescriptor statusCode = new PropertyDescriptor("statusCode", beanClass, "getStatusCode", null);
      statusCode.setShortDescription("The success or error code for the DNS query.");
      statusCode.setHidden(true);

      PropertyDescriptor timeout = new PropertyDescriptor("timeout", beanClass, "getTimeout", "setTimeout");
      timeout.setShortDescription("A timeout for the component.");
      // Descriptors are returned in this order, with About last.
      PropertyDescriptor rv[] = {dnsPort, dnsServer, fieldIndex, idle, queryDomain, queryType, recordCount, recordData, recordDomain, recordFieldCount, recordFieldName, recordFieldValue, recordSource, recordTTL, recordType, recordTypeName, recursive, requestId, status, statusCode, timeout, about};
      return rv;
    }
    catch (IntrospectionException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Turns a missing class into NoClassDefFoundError; as an Error it passes the
   * IntrospectionException catch in getPropertyDescriptors and reaches the caller.
   */
  public static Class class$(String s)
  {
    try { return Class.forName(s); }
    catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
