/*
 * Binds the configuration XML to objects. Each class passes its child elements to ContentImpl as
 * prefixed descriptors and exposes typed get, set, isSet and unset accessors that all go through
 * ContentImpl's name-keyed get, set, isSet, unset, list, intValue, booleanValue and doubleValue
 * helpers. In this file the prefix matches how an element is read: s by a String cast, i through
 * intValue, b through booleanValue, d through doubleValue, c as a nested object whose class
 * childType names, and l:module through list. The nested classes mirror the element nesting.
 */
package de.gallanix.cadenza.core.config.generated.impl;

import com.sun.xml.bind.RIElement;

import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.config.generated.EmptyType;
import de.gallanix.cadenza.core.config.generated.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.core.config.generated.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.core.config.generated.impl.runtime.XMLSerializer;

import java.util.List;

import org.xml.sax.SAXException;

/** The configuration schema: child elements of each type, in the order they are written. */
public class ConfigurationTypeImpl extends ContentImpl implements ConfigurationType {
  /**
   * The descriptors and the accessors must agree. Every name used in get, set, isSet or unset
   * below appears here with its prefix, e.g. c:httpProxy for getHttpProxy. Adding an element takes
   * a descriptor, a childType case if it is c or l, and accessors with exactly the same spelling.
   */
  public ConfigurationTypeImpl() {
    super("s:language", "s:country", "s:logicalInstallationName", "s:rmiServer",
        "i:rmiRegistryPort", "i:rmiServicePort", "c:httpProxy", "c:userRegistry", "c:repository",
        "c:view", "c:help", "c:features", "l:module");
  }

  /**
   * Maps a child element name to the content class built for it. Only the c- and l-prefixed
   * descriptors have a case, so e.g. "language" or "rmiRegistryPort" falls through to the default.
   */
  protected Class childType(String element) {
    switch (element) {
      case "httpProxy": return HttpProxyTypeImpl.class;
      case "userRegistry": return UserRegistryTypeImpl.class;
      case "repository": return RepositoryTypeImpl.class;
      case "view": return ViewTypeImpl.class;
      case "help": return HelpTypeImpl.class;
      case "features": return FeaturesTypeImpl.class;
      // Module entries are built as IModuleImpl rather than ModuleTypeImpl, so each list item
      // carries its own element name and can write its module tag itself.
      case "module": return IModuleImpl.class;
      // Null for every name that is not a nested element, which includes all the s- and i-prefixed
      // ones of the root.
      default: return null;
    }
  }

  /**
   * String accessors cast whatever get returns for the name; whether the element was given at all
   * is asked through isSetLanguage, not read from the value.
   */
  public String getLanguage() { return (String) get("language"); }
  public void setLanguage(String value) { set("language", value); }
  public boolean isSetLanguage() { return isSet("language"); }
  public void unsetLanguage() { unset("language"); }
  public String getCountry() { return (String) get("country"); }
  public void setCountry(String value) { set("country", value); }
  public boolean isSetCountry() { return isSet("country"); }
  public void unsetCountry() { unset("country"); }
  public String getLogicalInstallationName() { return (String) get("logicalInstallationName"); }
  public void setLogicalInstallationName(String value) { set("logicalInstallationName", value); }
  public boolean isSetLogicalInstallationName() { return isSet("logicalInstallationName"); }
  public void unsetLogicalInstallationName() { unset("logicalInstallationName"); }
  public String getRmiServer() { return (String) get("rmiServer"); }
  public void setRmiServer(String value) { set("rmiServer", value); }
  public boolean isSetRmiServer() { return isSet("rmiServer"); }
  public void unsetRmiServer() { unset("rmiServer"); }
  /**
   * A primitive int cannot express absence, so isSetRmiRegistryPort is the way to tell an omitted
   * port from a given one; the same holds for rmiServicePort.
   */
  public int getRmiRegistryPort() { return intValue("rmiRegistryPort"); }
  public void setRmiRegistryPort(int value) { set("rmiRegistryPort", value); }
  public boolean isSetRmiRegistryPort() { return isSet("rmiRegistryPort"); }
  public void unsetRmiRegistryPort() { unset("rmiRegistryPort"); }
  public int getRmiServicePort() { return intValue("rmiServicePort"); }
  public void setRmiServicePort(int value) { set("rmiServicePort", value); }
  public boolean isSetRmiServicePort() { return isSet("rmiServicePort"); }
  public void unsetRmiServicePort() { unset("rmiServicePort"); }
  /**
   * The cast needs the stored value to be an HttpProxyType. The setter accepts any implementation
   * of that interface, while childType names HttpProxyTypeImpl for this element.
   */
  public HttpProxyType getHttpProxy() { return (HttpProxyType) get("httpProxy"); }
  public void setHttpProxy(HttpProxyType value) { set("httpProxy", value); }
  public boolean isSetHttpProxy() { return isSet("httpProxy"); }
  public void unsetHttpProxy() { unset("httpProxy"); }
  public UserRegistryType getUserRegistry() { return (UserRegistryType) get("userRegistry"); }
  public void setUserRegistry(UserRegistryType value) { set("userRegistry", value); }
  public boolean isSetUserRegistry() { return isSet("userRegistry"); }
  public void unsetUserRegistry() { unset("userRegistry"); }
  public RepositoryType getRepository() { return (RepositoryType) get("repository"); }
  public void setRepository(RepositoryType value) { set("repository", value); }
  public boolean isSetRepository() { return isSet("repository"); }
  public void unsetRepository() { unset("repository"); }
  public ViewType getView() { return (ViewType) get("view"); }
  public void setView(ViewType value) { set("view", value); }
  public boolean isSetView() { return isSet("view"); }
  public void unsetView() { unset("view"); }
  public HelpType getHelp() { return (HelpType) get("help"); }
  public void setHelp(HelpType value) { set("help", value); }
  public boolean isSetHelp() { return isSet("help"); }
  public void unsetHelp() { unset("help"); }
  public FeaturesType getFeatures() { return (FeaturesType) get("features"); }
  public void setFeatures(FeaturesType value) { set("features", value); }
  public boolean isSetFeatures() { return isSet("features"); }
  public void unsetFeatures() { unset("features"); }
  /**
   * The only list-valued element of the root. There is no setter for modules; the list returned
   * for "module" is the only access to them.
   */
  public List getModules() { return list("module"); }
  /**
   * Modules count as set when that list has at least one entry, unlike the other elements, which
   * ask isSet.
   */
  public boolean isSetModules() { return !list("module").isEmpty(); }
  /**
   * Clears the list returned for "module" instead of calling unset.
   */
  public void unsetModules() { list("module").clear(); }

  /**
   * View element: flat strings and booleans, with invalidTableEntries as its only nested element.
   */
  public static class ViewTypeImpl extends ContentImpl implements ViewType {

    public ViewTypeImpl() {
      super("s:title", "s:lookAndFeel", "s:homePage", "s:cadenzaFilter", "s:nullValueDisplayText",
          "b:showFilterPanel", "b:showResultHome", "b:extraFrameForGis",
          "b:extraFrameForThemeNavigator", "b:openNodeInfoInExternalBrowser",
          "c:invalidTableEntries");
    }

    /**
     * Only invalidTableEntries has a class here; every other view name returns null.
     */
    protected Class childType(String element) {
      switch (element) {
        case "invalidTableEntries": return InvalidTableEntriesTypeImpl.class;
        default: return null;
      }
    }

    public String getTitle() { return (String) get("title"); }
    public void setTitle(String value) { set("title", value); }
    public boolean isSetTitle() { return isSet("title"); }
    public void unsetTitle() { unset("title"); }
    public String getLookAndFeel() { return (String) get("lookAndFeel"); }
    public void setLookAndFeel(String value) { set("lookAndFeel", value); }
    public boolean isSetLookAndFeel() { return isSet("lookAndFeel"); }
    public void unsetLookAndFeel() { unset("lookAndFeel"); }
    public String getHomePage() { return (String) get("homePage"); }
    public void setHomePage(String value) { set("homePage", value); }
    public boolean isSetHomePage() { return isSet("homePage"); }
    public void unsetHomePage() { unset("homePage"); }
    public String getCadenzaFilter() { return (String) get("cadenzaFilter"); }
    public void setCadenzaFilter(String value) { set("cadenzaFilter", value); }
    public boolean isSetCadenzaFilter() { return isSet("cadenzaFilter"); }
    public void unsetCadenzaFilter() { unset("cadenzaFilter"); }
    public String getNullValueDisplayText() { return (String) get("nullValueDisplayText"); }
    public void setNullValueDisplayText(String value) { set("nullValueDisplayText", value); }
    public boolean isSetNullValueDisplayText() { return isSet("nullValueDisplayText"); }
    public void unsetNullValueDisplayText() { unset("nullValueDisplayText"); }
    /**
     * booleanValue yields a primitive, so this getter alone cannot show whether showFilterPanel
     * was written; isSetShowFilterPanel answers that. The same applies to the other four flags of
     * the view.
     */
    public boolean isShowFilterPanel() { return booleanValue("showFilterPanel"); }
    public void setShowFilterPanel(boolean value) { set("showFilterPanel", value); }
    public boolean isSetShowFilterPanel() { return isSet("showFilterPanel"); }
    public void unsetShowFilterPanel() { unset("showFilterPanel"); }
    public boolean isShowResultHome() { return booleanValue("showResultHome"); }
    public void setShowResultHome(boolean value) { set("showResultHome", value); }
    public boolean isSetShowResultHome() { return isSet("showResultHome"); }
    public void unsetShowResultHome() { unset("showResultHome"); }
    public boolean isExtraFrameForGis() { return booleanValue("extraFrameForGis"); }
    public void setExtraFrameForGis(boolean value) { set("extraFrameForGis", value); }
    public boolean isSetExtraFrameForGis() { return isSet("extraFrameForGis"); }
    public void unsetExtraFrameForGis() { unset("extraFrameForGis"); }
    public boolean isExtraFrameForThemeNavigator() {
      return booleanValue("extraFrameForThemeNavigator");
    }
    public void setExtraFrameForThemeNavigator(boolean value) {
      set("extraFrameForThemeNavigator", value);
    }
    public boolean isSetExtraFrameForThemeNavigator() {
      return isSet("extraFrameForThemeNavigator");
    }
    public void unsetExtraFrameForThemeNavigator() { unset("extraFrameForThemeNavigator"); }
    public boolean isOpenNodeInfoInExternalBrowser() {
      return booleanValue("openNodeInfoInExternalBrowser");
    }
    public void setOpenNodeInfoInExternalBrowser(boolean value) {
      set("openNodeInfoInExternalBrowser", value);
    }
    public boolean isSetOpenNodeInfoInExternalBrowser() {
      return isSet("openNodeInfoInExternalBrowser");
    }
    public void unsetOpenNodeInfoInExternalBrowser() { unset("openNodeInfoInExternalBrowser"); }
    /**
     * The nested object is optional, so callers check isSetInvalidTableEntries before reading
     * showDialog or the box through it.
     */
    public InvalidTableEntriesType getInvalidTableEntries() {
      return (InvalidTableEntriesType) get("invalidTableEntries");
    }
    public void setInvalidTableEntries(InvalidTableEntriesType value) {
      set("invalidTableEntries", value);
    }
    public boolean isSetInvalidTableEntries() { return isSet("invalidTableEntries"); }
    public void unsetInvalidTableEntries() { unset("invalidTableEntries"); }

    /**
     * Nested inside view: a showDialog flag and the optional pointValidationBox element.
     */
    public static class InvalidTableEntriesTypeImpl extends ContentImpl implements InvalidTableEntriesType {

      public InvalidTableEntriesTypeImpl() {
        super("b:showDialog", "c:pointValidationBox");
      }

      /**
       * Only pointValidationBox is nested; showDialog, the b element, falls to the default null.
       */
      protected Class childType(String element) {
        switch (element) {
          case "pointValidationBox": return PointValidationBoxTypeImpl.class;
          default: return null;
        }
      }

      public boolean isShowDialog() { return booleanValue("showDialog"); }
      public void setShowDialog(boolean value) { set("showDialog", value); }
      public boolean isSetShowDialog() { return isSet("showDialog"); }
      public void unsetShowDialog() { unset("showDialog"); }
      public PointValidationBoxType getPointValidationBox() {
        return (PointValidationBoxType) get("pointValidationBox");
      }
      public void setPointValidationBox(PointValidationBoxType value) {
        set("pointValidationBox", value);
      }
      public boolean isSetPointValidationBox() { return isSet("pointValidationBox"); }
      public void unsetPointValidationBox() { unset("pointValidationBox"); }

      /**
       * Innermost element, holding four doubles read through doubleValue. It has no c entries, so
       * it keeps the inherited childType.
       */
      public static class PointValidationBoxTypeImpl extends ContentImpl implements PointValidationBoxType {

        /**
         * The four values are separate elements, each set or unset on its own, so a box may be
         * given only in part; check isSet for each value before using it.
         */
        public PointValidationBoxTypeImpl() {
          super("d:ulx", "d:uly", "d:lrx", "d:lry");
        }

        public double getUlx() { return doubleValue("ulx"); }
        public void setUlx(double value) { set("ulx", value); }
        public boolean isSetUlx() { return isSet("ulx"); }
        public void unsetUlx() { unset("ulx"); }
        public double getUly() { return doubleValue("uly"); }
        public void setUly(double value) { set("uly", value); }
        public boolean isSetUly() { return isSet("uly"); }
        public void unsetUly() { unset("uly"); }
        public double getLrx() { return doubleValue("lrx"); }
        public void setLrx(double value) { set("lrx", value); }
        public boolean isSetLrx() { return isSet("lrx"); }
        public void unsetLrx() { unset("lrx"); }
        public double getLry() { return doubleValue("lry"); }
        public void setLry(double value) { set("lry", value); }
        public boolean isSetLry() { return isSet("lry"); }
        public void unsetLry() { unset("lry"); }
      }
    }
  }

  /**
   * Every child of features is a c element and each accessor reads, stores and casts it as
   * EmptyType.
   */
  public static class FeaturesTypeImpl extends ContentImpl implements FeaturesType {

    public FeaturesTypeImpl() {
      super("c:report", "c:saveSelector", "c:DBAssistent", "c:modifyCentralRepository",
          "c:simpleTableAnalyzer", "c:repositoryExport", "c:repositoryImport",
          "c:complexChartWizard", "c:zwkPflege", "c:dataCleanser", "c:exportJasperReport",
          "c:reloadRepository", "c:showMapViewerOnStartup", "c:reportDesigner");
    }

    /**
     * Ignores the name and returns EmptyTypeImpl for any element, listed above or not.
     */
    protected Class childType(String element) {
      return EmptyTypeImpl.class;
    }

    /**
     * Each feature gets the same four accessors as the root's nested elements; isSetReport is how
     * a caller asks whether report was given.
     */
    public EmptyType getReport() { return (EmptyType) get("report"); }
    public void setReport(EmptyType value) { set("report", value); }
    public boolean isSetReport() { return isSet("report"); }
    public void unsetReport() { unset("report"); }
    public EmptyType getSaveSelector() { return (EmptyType) get("saveSelector"); }
    public void setSaveSelector(EmptyType value) { set("saveSelector", value); }
    public boolean isSetSaveSelector() { return isSet("saveSelector"); }
    public void unsetSaveSelector() { unset("saveSelector"); }
    /**
     * The key keeps its capital letters: get, set, isSet and unset must spell it exactly as the
     * descriptor c:DBAssistent does.
     */
    public EmptyType getDBAssistent() { return (EmptyType) get("DBAssistent"); }
    public void setDBAssistent(EmptyType value) { set("DBAssistent", value); }
    public boolean isSetDBAssistent() { return isSet("DBAssistent"); }
    public void unsetDBAssistent() { unset("DBAssistent"); }
    public EmptyType getModifyCentralRepository() {
      return (EmptyType) get("modifyCentralRepository");
    }
    public void setModifyCentralRepository(EmptyType value) {
      set("modifyCentralRepository", value);
    }
    public boolean isSetModifyCentralRepository() { return isSet("modifyCentralRepository"); }
    public void unsetModifyCentralRepository() { unset("modifyCentralRepository"); }
    public EmptyType getSimpleTableAnalyzer() { return (EmptyType) get("simpleTableAnalyzer"); }
    public void setSimpleTableAnalyzer(EmptyType value) { set("simpleTableAnalyzer", value); }
    public boolean isSetSimpleTableAnalyzer() { return isSet("simpleTableAnalyzer"); }
    public void unsetSimpleTableAnalyzer() { unset("simpleTableAnalyzer"); }
    public EmptyType getRepositoryExport() { return (EmptyType) get("repositoryExport"); }
    public void setRepositoryExport(EmptyType value) { set("repositoryExport", value); }
    public boolean isSetRepositoryExport() { return isSet("repositoryExport"); }
    public void unsetRepositoryExport() { unset("repositoryExport"); }
    public EmptyType getRepositoryImport() { return (EmptyType) get("repositoryImport"); }
    public void setRepositoryImport(EmptyType value) { set("repositoryImport", value); }
    public boolean isSetRepositoryImport() { return isSet("repositoryImport"); }
    public void unsetRepositoryImport() { unset("repositoryImport"); }
    public EmptyType getComplexChartWizard() { return (EmptyType) get("complexChartWizard"); }
    public void setComplexChartWizard(EmptyType value) { set("complexChartWizard", value); }
    public boolean isSetComplexChartWizard() { return isSet("complexChartWizard"); }
    public void unsetComplexChartWizard() { unset("complexChartWizard"); }
    public EmptyType getZwkPflege() { return (EmptyType) get("zwkPflege"); }
    public void setZwkPflege(EmptyType value) { set("zwkPflege", value); }
    public boolean isSetZwkPflege() { return isSet("zwkPflege"); }
    public void unsetZwkPflege() { unset("zwkPflege"); }
    public EmptyType getDataCleanser() { return (EmptyType) get("dataCleanser"); }
    public void setDataCleanser(EmptyType value) { set("dataCleanser", value); }
    public boolean isSetDataCleanser() { return isSet("dataCleanser"); }
    public void unsetDataCleanser() { unset("dataCleanser"); }
    public EmptyType getExportJasperReport() { return (EmptyType) get("exportJasperReport"); }
    public void setExportJasperReport(EmptyType value) { set("exportJasperReport", value); }
    public boolean isSetExportJasperReport() { return isSet("exportJasperReport"); }
    public void unsetExportJasperReport() { unset("exportJasperReport"); }
    public EmptyType getReloadRepository() { return (EmptyType) get("reloadRepository"); }
    public void setReloadRepository(EmptyType value) { set("reloadRepository", value); }
    public boolean isSetReloadRepository() { return isSet("reloadRepository"); }
    public void unsetReloadRepository() { unset("reloadRepository"); }
    public EmptyType getShowMapViewerOnStartup() {
      return (EmptyType) get("showMapViewerOnStartup");
    }
    public void setShowMapViewerOnStartup(EmptyType value) { set("showMapViewerOnStartup", value); }
    public boolean isSetShowMapViewerOnStartup() { return isSet("showMapViewerOnStartup"); }
    public void unsetShowMapViewerOnStartup() { unset("showMapViewerOnStartup"); }
    public EmptyType getReportDesigner() { return (EmptyType) get("reportDesigner"); }
    public void setReportDesigner(EmptyType value) { set("reportDesigner", value); }
    public boolean isSetReportDesigner() { return isSet("reportDesigner"); }
    public void unsetReportDesigner() { unset("reportDesigner"); }
  }

  /**
   * A single string element with no nested elements, so childType is not overridden.
   */
  public static class HelpTypeImpl extends ContentImpl implements HelpType {

    public HelpTypeImpl() {
      super("s:helpUrl");
    }

    public String getHelpUrl() { return (String) get("helpUrl"); }
    public void setHelpUrl(String value) { set("helpUrl", value); }
    public boolean isSetHelpUrl() { return isSet("helpUrl"); }
    public void unsetHelpUrl() { unset("helpUrl"); }
  }

  /**
   * Proxy settings: host, userName and password as strings and port as an int read through
   * intValue; there are no nested elements.
   */
  public static class HttpProxyTypeImpl extends ContentImpl implements HttpProxyType {

    public HttpProxyTypeImpl() {
      super("s:host", "i:port", "s:userName", "s:password");
    }

    public String getHost() { return (String) get("host"); }
    public void setHost(String value) { set("host", value); }
    public boolean isSetHost() { return isSet("host"); }
    public void unsetHost() { unset("host"); }
    /**
     * As with the root ports, isSetPort is the way to tell an omitted port from a given one.
     */
    public int getPort() { return intValue("port"); }
    public void setPort(int value) { set("port", value); }
    public boolean isSetPort() { return isSet("port"); }
    public void unsetPort() { unset("port"); }
    public String getUserName() { return (String) get("userName"); }
    public void setUserName(String value) { set("userName", value); }
    public boolean isSetUserName() { return isSet("userName"); }
    public void unsetUserName() { unset("userName"); }
    public String getPassword() { return (String) get("password"); }
    public void setPassword(String value) { set("password", value); }
    public boolean isSetPassword() { return isSet("password"); }
    public void unsetPassword() { unset("password"); }
  }

  /**
   * Content of one module entry, made of the strings moduleClass and configFile. It writes no
   * element name of its own; IModuleImpl adds that.
   */
  public static class ModuleTypeImpl extends ContentImpl implements ModuleType {

    public ModuleTypeImpl() {
      super("s:moduleClass", "s:configFile");
    }

    public String getModuleClass() { return (String) get("moduleClass"); }
    public void setModuleClass(String value) { set("moduleClass", value); }
    public boolean isSetModuleClass() { return isSet("moduleClass"); }
    public void unsetModuleClass() { unset("moduleClass"); }
    public String getConfigFile() { return (String) get("configFile"); }
    public void setConfigFile(String value) { set("configFile", value); }
    public boolean isSetConfigFile() { return isSet("configFile"); }
    public void unsetConfigFile() { unset("configFile"); }
  }

  /**
   * The class that childType returns for module entries: ModuleTypeImpl's content plus the
   * RIElement methods and the code that reads and writes the module tag.
   */
  public static class IModuleImpl extends ModuleTypeImpl implements IModule, RIElement {

    /**
     * The namespace and local name must match the ones serializeBody writes: an empty namespace
     * and the name module.
     */
    public String ____jaxb_ri____getNamespaceURI() { return ""; }
    public String ____jaxb_ri____getLocalName() { return "module"; }

    /**
     * Each call returns a new ElementUnmarshaller for the module tag, bound to the given context.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
      return new ElementUnmarshaller(context, "module");
    }

    /**
     * Writes the calls in the serializer's phase order: start tag, namespace declarations closed
     * by endNamespaceDecls, attributes closed by endAttributes, then the body and end tag. Moving
     * a call across these steps would put output into the wrong phase.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
      context.startElement("", "module");
      super.serializeURIs(context);
      context.endNamespaceDecls();
      super.serializeAttributes(context);
      context.endAttributes();
      // The inherited content, moduleClass and configFile, is written between the module tags.
      super.serializeBody(context);
      context.endElement();
    }
  }

  /**
   * User registry: connection strings and a statement generator name as s elements, plus one
   * nested help link.
   */
  public static class UserRegistryTypeImpl extends ContentImpl implements UserRegistryType {

    public UserRegistryTypeImpl() {
      super("s:jdbcUrl", "s:driverName", "s:user", "s:password", "s:statementGenerator",
          "c:additionalLoginHelpLink");
    }

    /**
     * additionalLoginHelpLink is the only nested element here; the five string elements fall to
     * null.
     */
    protected Class childType(String element) {
      switch (element) {
        case "additionalLoginHelpLink": return LoginHelpLinkTypeImpl.class;
        default: return null;
      }
    }

    public String getJdbcUrl() { return (String) get("jdbcUrl"); }
    public void setJdbcUrl(String value) { set("jdbcUrl", value); }
    public boolean isSetJdbcUrl() { return isSet("jdbcUrl"); }
    public void unsetJdbcUrl() { unset("jdbcUrl"); }
    public String getDriverName() { return (String) get("driverName"); }
    public void setDriverName(String value) { set("driverName", value); }
    public boolean isSetDriverName() { return isSet("driverName"); }
    public void unsetDriverName() { unset("driverName"); }
    public String getUser() { return (String) get("user"); }
    public void setUser(String value) { set("user", value); }
    public boolean isSetUser() { return isSet("user"); }
    public void unsetUser() { unset("user"); }
    public String getPassword() { return (String) get("password"); }
    public void setPassword(String value) { set("password", value); }
    public boolean isSetPassword() { return isSet("password"); }
    public void unsetPassword() { unset("password"); }
    public String getStatementGenerator() { return (String) get("statementGenerator"); }
    public void setStatementGenerator(String value) { set("statementGenerator", value); }
    public boolean isSetStatementGenerator() { return isSet("statementGenerator"); }
    public void unsetStatementGenerator() { unset("statementGenerator"); }
    /**
     * The link is optional; callers check isSetAdditionalLoginHelpLink before reading its label
     * and url.
     */
    public LoginHelpLinkType getAdditionalLoginHelpLink() {
      return (LoginHelpLinkType) get("additionalLoginHelpLink");
    }
    public void setAdditionalLoginHelpLink(LoginHelpLinkType value) {
      set("additionalLoginHelpLink", value);
    }
    public boolean isSetAdditionalLoginHelpLink() { return isSet("additionalLoginHelpLink"); }
    public void unsetAdditionalLoginHelpLink() { unset("additionalLoginHelpLink"); }

    /**
     * Help link with a label and a url, both strings, and no nested elements, so childType is not
     * overridden.
     */
    public static class LoginHelpLinkTypeImpl extends ContentImpl implements LoginHelpLinkType {

      public LoginHelpLinkTypeImpl() {
        super("s:label", "s:url");
      }

      public String getLabel() { return (String) get("label"); }
      public void setLabel(String value) { set("label", value); }
      public boolean isSetLabel() { return isSet("label"); }
      public void unsetLabel() { unset("label"); }
      public String getUrl() { return (String) get("url"); }
      public void setUrl(String value) { set("url", value); }
      public boolean isSetUrl() { return isSet("url"); }
      public void unsetUrl() { unset("url"); }
    }
  }

  /**
   * Repository location as path and url strings plus the allowReloading flag, with no nested
   * elements.
   */
  public static class RepositoryTypeImpl extends ContentImpl implements RepositoryType {

    public RepositoryTypeImpl() {
      super("s:repositoryPath", "s:repositoryUrl", "b:allowReloading");
    }

    public String getRepositoryPath() { return (String) get("repositoryPath"); }
    public void setRepositoryPath(String value) { set("repositoryPath", value); }
    public boolean isSetRepositoryPath() { return isSet("repositoryPath"); }
    public void unsetRepositoryPath() { unset("repositoryPath"); }
    public String getRepositoryUrl() { return (String) get("repositoryUrl"); }
    public void setRepositoryUrl(String value) { set("repositoryUrl", value); }
    public boolean isSetRepositoryUrl() { return isSet("repositoryUrl"); }
    public void unsetRepositoryUrl() { unset("repositoryUrl"); }
    /**
     * Like the view's flags, the primitive result cannot show absence; isSetAllowReloading tells
     * whether the flag was given.
     */
    public boolean isAllowReloading() { return booleanValue("allowReloading"); }
    public void setAllowReloading(boolean value) { set("allowReloading", value); }
    public boolean isSetAllowReloading() { return isSet("allowReloading"); }
    public void unsetAllowReloading() { unset("allowReloading"); }
  }
}
