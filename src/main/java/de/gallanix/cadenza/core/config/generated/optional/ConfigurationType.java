/*
 * Declares the typed, editable view of the optional configuration document, with nested interfaces
 * for each grouped section. It covers top-level settings such as RMI ports and server, locale,
 * proxy, repository, user registry, help, view options, feature switches and a module list. Most
 * properties come as a get, set, isSet and unset group, so a caller can tell a value that was
 * never given from one that holds content such as 0 or false. Nested section objects are read and
 * stored through the parent's getter and setter. Building a configuration therefore means creating
 * each section (for example through the ObjectFactory create methods), filling it and setting it
 * on its parent.
 */
package de.gallanix.cadenza.core.config.generated.optional;

import java.util.List;

import javax.xml.bind.Element;

/**
 * Root content type; its only exceptions to the get, set, isSet, unset pattern are
 * baseConfiguration, which has no isSet or unset, and modules, which has no setter.
 */
public interface ConfigurationType {
  /**
   * The port is a primitive int, so a result of 0 cannot by itself show whether a port was
   * configured; check isSetRmiRegistryPort first.
   */
  public int getRmiRegistryPort();
  
  public void setRmiRegistryPort(int newValue);
  
  public boolean isSetRmiRegistryPort();
  
  public void unsetRmiRegistryPort();
  
  /**
   * With no isSet or unset method, whether a base configuration is present can only be judged from
   * the value getBaseConfiguration returns.
   */
  public String getBaseConfiguration();
  
  public void setBaseConfiguration(String newValue);
  
  /**
   *
   * User registry
   *
   *
   */
  public UserRegistryType getUserRegistry();
  
  public void setUserRegistry(UserRegistryType newValue);
  
  public boolean isSetUserRegistry();
  
  public void unsetUserRegistry();
  
  public RepositoryType getRepository();
  
  public void setRepository(RepositoryType newValue);
  
  public boolean isSetRepository();
  
  public void unsetRepository();
  
  /**
   * Returns a raw List and has no matching setter, so the returned list is the only route this
   * interface offers for changing the modules; isSetModules and unsetModules apply to the modules
   * as a whole.
   */
  public List getModules();
  
  public boolean isSetModules();
  
  public void unsetModules();
  
  public String getCountry();
  
  public void setCountry(String newValue);
  
  public boolean isSetCountry();
  
  public void unsetCountry();
  
  public FeaturesType getFeatures();
  
  public void setFeatures(FeaturesType newValue);
  
  public boolean isSetFeatures();
  
  public void unsetFeatures();
  
  /**
   *
   * HelpType
   *
   *
   */
  public HelpType getHelp();
  
  public void setHelp(HelpType newValue);
  
  public boolean isSetHelp();
  
  public void unsetHelp();
  
  /**
   *
   * View
   *
   *
   */
  public ViewType getView();
  
  public void setView(ViewType newValue);
  
  public boolean isSetView();
  
  public void unsetView();
  
  /**
   * Like the registry port, this primitive port needs isSetRmiServicePort to separate an absent
   * value from 0.
   */
  public int getRmiServicePort();
  
  public void setRmiServicePort(int newValue);
  
  public boolean isSetRmiServicePort();
  
  public void unsetRmiServicePort();
  
  /**
   *
   * Gibt einen Namen vor, der verwendet werden sollte, um die Installation von anderen Installationen unterscheiden zu können.
   *
   *
   */
  public String getLogicalInstallationName();
  
  public void setLogicalInstallationName(String newValue);
  
  public boolean isSetLogicalInstallationName();
  
  public void unsetLogicalInstallationName();
  
  /**
   * The proxy section is a single optional object; host, port and credentials are held on
   * HttpProxyType, not on this interface.
   */
  public HttpProxyType getHttpProxy();
  
  public void setHttpProxy(HttpProxyType newValue);
  
  public boolean isSetHttpProxy();
  
  public void unsetHttpProxy();
  
  public String getLanguage();
  
  public void setLanguage(String newValue);
  
  public boolean isSetLanguage();
  
  public void unsetLanguage();
  
  public String getRmiServer();
  
  public void setRmiServer(String newValue);
  
  public boolean isSetRmiServer();
  
  public void unsetRmiServer();
  
  /**
   * Groups the settings for reaching the user registry over JDBC: driver name, JDBC URL, user and
   * password, plus a statement generator name and an optional extra login help link.
   */
  public interface UserRegistryType {
    public String getUser();
    
    public void setUser(String newValue);
    
    public boolean isSetUser();
    
    public void unsetUser();
    
    public String getStatementGenerator();
    
    public void setStatementGenerator(String newValue);
    
    public boolean isSetStatementGenerator();
    
    public void unsetStatementGenerator();
    
    public String getPassword();
    
    public void setPassword(String newValue);
    
    public boolean isSetPassword();
    
    public void unsetPassword();
    
    public String getDriverName();
    
    public void setDriverName(String newValue);
    
    public boolean isSetDriverName();
    
    public void unsetDriverName();
    
    /**
     * The link is its own nested object with url and label, so setting it takes a
     * LoginHelpLinkType instance rather than a string.
     */
    public LoginHelpLinkType getAdditionalLoginHelpLink();
    
    public void setAdditionalLoginHelpLink(LoginHelpLinkType newValue);
    
    public boolean isSetAdditionalLoginHelpLink();
    
    public void unsetAdditionalLoginHelpLink();
    
    public String getJdbcUrl();
    
    public void setJdbcUrl(String newValue);
    
    public boolean isSetJdbcUrl();
    
    public void unsetJdbcUrl();
    
    /**
     * url and label are optional independently of each other, so a link with a label but no url
     * can be represented; code that renders it should check isSetUrl.
     */
    public interface LoginHelpLinkType {
      public String getUrl();
      
      public void setUrl(String newValue);
      
      public boolean isSetUrl();
      
      public void unsetUrl();
      
      public String getLabel();
      
      public void setLabel(String newValue);
      
      public boolean isSetLabel();
      
      public void unsetLabel();
    }
  }
  
  /**
   *
   * Central repository
   *
   */
  public interface RepositoryType {
    /**
     * As a primitive boolean, false alone cannot show whether the flag was given;
     * isSetAllowReloading answers that.
     */
    public boolean isAllowReloading();
    
    public void setAllowReloading(boolean newValue);
    
    public boolean isSetAllowReloading();
    
    public void unsetAllowReloading();
    
    /**
     * The repository can be described by both a URL and a path, each optional on its own; this
     * interface does not say which one wins when both are set.
     */
    public String getRepositoryUrl();
    
    public void setRepositoryUrl(String newValue);
    
    public boolean isSetRepositoryUrl();
    
    public void unsetRepositoryUrl();
    
    public String getRepositoryPath();
    
    public void setRepositoryPath(String newValue);
    
    public boolean isSetRepositoryPath();
    
    public void unsetRepositoryPath();
  }
  
  /**
   *
   * Module
   *
   */
  
  public interface IModule extends Element, ModuleType {
  }
  
  /**
   * Plain module content type; IModule above combines it with javax.xml.bind.Element, so an
   * IModule is the element form of the same configFile and moduleClass pair.
   */
  public interface ModuleType {
    public String getConfigFile();
    
    public void setConfigFile(String newValue);
    
    public boolean isSetConfigFile();
    
    public void unsetConfigFile();
    
    /**
     * moduleClass is held as a String, not a Class, so nothing here checks that the name can be
     * loaded.
     */
    public String getModuleClass();
    
    public void setModuleClass(String newValue);
    
    public boolean isSetModuleClass();
    
    public void unsetModuleClass();
  }
  
  /**
   *
   * HttpProxy
   *
   */
  public interface HttpProxyType {
    /**
     * A primitive int port, so isSetPort is needed to tell a missing port from 0.
     */
    public int getPort();
    
    public void setPort(int newValue);
    
    public boolean isSetPort();
    
    public void unsetPort();
    
    public String getHost();
    
    public void setHost(String newValue);
    
    public boolean isSetHost();
    
    public void unsetHost();
    
    public String getPassword();
    
    public void setPassword(String newValue);
    
    public boolean isSetPassword();
    
    public void unsetPassword();
    
    public String getUserName();
    
    public void setUserName(String newValue);
    
    public boolean isSetUserName();
    
    public void unsetUserName();
  }
  
  /**
   *
   * Helptype
   *
   */
  public interface HelpType {
    /**
     * Help is a nested object around a single URL: unsetHelp on the parent removes the whole
     * section, while unsetHelpUrl leaves the section object in place.
     */
    public String getHelpUrl();
    
    public void setHelpUrl(String newValue);
    
    public boolean isSetHelpUrl();
    
    public void unsetHelpUrl();
  }
  
  /**
   *
   * Feature chooser
   *
   */
  public interface FeaturesType {
    /**
     * Every feature in this interface is typed EmptyType rather than boolean, so callers test
     * whether a feature is switched on with its isSet method instead of reading a flag value.
     */
    public EmptyType getZwkPflege();
    
    public void setZwkPflege(EmptyType newValue);
    
    public boolean isSetZwkPflege();
    
    public void unsetZwkPflege();
    
    public EmptyType getDataCleanser();
    
    public void setDataCleanser(EmptyType newValue);
    
    public boolean isSetDataCleanser();
    
    public void unsetDataCleanser();
    
    public EmptyType getReport();
    
    public void setReport(EmptyType newValue);
    
    public boolean isSetReport();
    
    public void unsetReport();
    
    public EmptyType getExportJasperReport();
    
    public void setExportJasperReport(EmptyType newValue);
    
    public boolean isSetExportJasperReport();
    
    public void unsetExportJasperReport();
    
    public EmptyType getModifyCentralRepository();
    
    public void setModifyCentralRepository(EmptyType newValue);
    
    public boolean isSetModifyCentralRepository();
    
    public void unsetModifyCentralRepository();
    
    public EmptyType getSaveSelector();
    
    public void setSaveSelector(EmptyType newValue);
    
    public boolean isSetSaveSelector();
    
    public void unsetSaveSelector();
    
    public EmptyType getDBAssistent();
    
    public void setDBAssistent(EmptyType newValue);
    
    public boolean isSetDBAssistent();
    
    public void unsetDBAssistent();
    
    public EmptyType getComplexChartWizard();
    
    public void setComplexChartWizard(EmptyType newValue);
    
    public boolean isSetComplexChartWizard();
    
    public void unsetComplexChartWizard();
    
    public EmptyType getReloadRepository();
    
    public void setReloadRepository(EmptyType newValue);
    
    public boolean isSetReloadRepository();
    
    public void unsetReloadRepository();
    
    public EmptyType getSimpleTableAnalyzer();
    
    public void setSimpleTableAnalyzer(EmptyType newValue);
    
    public boolean isSetSimpleTableAnalyzer();
    
    public void unsetSimpleTableAnalyzer();
    
    public EmptyType getRepositoryExport();
    
    public void setRepositoryExport(EmptyType newValue);
    
    public boolean isSetRepositoryExport();
    
    public void unsetRepositoryExport();
    
    public EmptyType getRepositoryImport();
    
    public void setRepositoryImport(EmptyType newValue);
    
    public boolean isSetRepositoryImport();
    
    public void unsetRepositoryImport();
    
    public EmptyType getShowMapViewerOnStartup();
    
    public void setShowMapViewerOnStartup(EmptyType newValue);
    
    public boolean isSetShowMapViewerOnStartup();
    
    public void unsetShowMapViewerOnStartup();
    
    public EmptyType getReportDesigner();
    
    public void setReportDesigner(EmptyType newValue);
    
    public boolean isSetReportDesigner();
    
    public void unsetReportDesigner();
  }
  
  /**
   * Display settings. The booleans showFilterPanel, extraFrameForGis, extraFrameForThemeNavigator,
   * showResultHome and openNodeInfoInExternalBrowser are primitives, each paired with an isSet
   * method to tell an absent value from false.
   */
  public interface ViewType {
    public boolean isShowFilterPanel();
    
    public void setShowFilterPanel(boolean newValue);
    
    public boolean isSetShowFilterPanel();
    
    public void unsetShowFilterPanel();
    
    public String getNullValueDisplayText();
    
    public void setNullValueDisplayText(String newValue);
    
    public boolean isSetNullValueDisplayText();
    
    public void unsetNullValueDisplayText();
    
    public boolean isExtraFrameForGis();
    
    public void setExtraFrameForGis(boolean newValue);
    
    public boolean isSetExtraFrameForGis();
    
    public void unsetExtraFrameForGis();
    
    public String getHomePage();
    
    public void setHomePage(String newValue);
    
    public boolean isSetHomePage();
    
    public void unsetHomePage();
    
    public String getLookAndFeel();
    
    public void setLookAndFeel(String newValue);
    
    public boolean isSetLookAndFeel();
    
    public void unsetLookAndFeel();
    
    public InvalidTableEntriesType getInvalidTableEntries();
    
    public void setInvalidTableEntries(InvalidTableEntriesType newValue);
    
    public boolean isSetInvalidTableEntries();
    
    public void unsetInvalidTableEntries();
    
    public boolean isExtraFrameForThemeNavigator();
    
    public void setExtraFrameForThemeNavigator(boolean newValue);
    
    public boolean isSetExtraFrameForThemeNavigator();
    
    public void unsetExtraFrameForThemeNavigator();
    
    public boolean isShowResultHome();
    
    public void setShowResultHome(boolean newValue);
    
    public boolean isSetShowResultHome();
    
    public void unsetShowResultHome();
    
    public String getCadenzaFilter();
    
    public void setCadenzaFilter(String newValue);
    
    public boolean isSetCadenzaFilter();
    
    public void unsetCadenzaFilter();
    
    public String getTitle();
    
    public void setTitle(String newValue);
    
    public boolean isSetTitle();
    
    public void unsetTitle();
    
    public boolean isOpenNodeInfoInExternalBrowser();
    
    public void setOpenNodeInfoInExternalBrowser(boolean newValue);
    
    public boolean isSetOpenNodeInfoInExternalBrowser();
    
    public void unsetOpenNodeInfoInExternalBrowser();
    
    /**
     * showDialog is a primitive boolean, with isSetShowDialog to separate absence from false; the
     * box is a further nested object stored through setPointValidationBox.
     */
    public interface InvalidTableEntriesType {
      public PointValidationBoxType getPointValidationBox();
      
      public void setPointValidationBox(PointValidationBoxType newValue);
      
      public boolean isSetPointValidationBox();
      
      public void unsetPointValidationBox();
      
      public boolean isShowDialog();
      
      public void setShowDialog(boolean newValue);
      
      public boolean isSetShowDialog();
      
      public void unsetShowDialog();
      
      /**
       * Holds four double values, ulx, uly, lrx and lry, each optional on its own, so a box may be
       * partly specified; since 0.0 is a valid double, isSet is the only way to tell that a value
       * was omitted.
       */
      public interface PointValidationBoxType {
        public double getUly();
        
        public void setUly(double newValue);
        
        public boolean isSetUly();
        
        public void unsetUly();
        
        public double getUlx();
        
        public void setUlx(double newValue);
        
        public boolean isSetUlx();
        
        public void unsetUlx();
        
        public double getLry();
        
        public void setLry(double newValue);
        
        public boolean isSetLry();
        
        public void unsetLry();
        
        public double getLrx();
        
        public void setLrx(double newValue);
        
        public boolean isSetLrx();
        
        public void unsetLrx();
      }
    }
  }
}
