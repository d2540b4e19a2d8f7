/*
 * Describes the content of the configuration document as bean properties, with a nested interface
 * for each structured sub-element: view, features, help, proxy, modules, user registry and
 * repository. Every property comes as a group of get, set, isSet and unset, except modules, which
 * has no setter. isSet and unset let callers tell a value that is absent from one that is present.
 * This matters most for primitive int, boolean and double properties, whose getters cannot return
 * null. ObjectFactory maps each of these interfaces to an implementation class and creates
 * instances of them.
 */
package de.gallanix.cadenza.core.config.generated;

public interface ConfigurationType {

  /**
   * The port is a primitive, so getRmiRegistryPort alone cannot show whether a value was set.
   * Check isSetRmiRegistryPort before relying on it.
   */
  int getRmiRegistryPort();

  void setRmiRegistryPort(int n);

  boolean isSetRmiRegistryPort();

  void unsetRmiRegistryPort();

  /**
   * Structured sub-elements are typed by the nested interfaces below and are built through
   * ObjectFactory's create methods.
   */
  de.gallanix.cadenza.core.config.generated.ConfigurationType.UserRegistryType getUserRegistry();

  void setUserRegistry(de.gallanix.cadenza.core.config.generated.ConfigurationType.UserRegistryType value);

  boolean isSetUserRegistry();

  void unsetUserRegistry();

  de.gallanix.cadenza.core.config.generated.ConfigurationType.RepositoryType getRepository();

  void setRepository(de.gallanix.cadenza.core.config.generated.ConfigurationType.RepositoryType value);

  boolean isSetRepository();

  void unsetRepository();

  /**
   * A raw List with no setter on this interface. Its elements are untyped at compile time, so
   * readers cast each one. ObjectFactory can build both ModuleType and IModule objects.
   */
  java.util.List getModules();

  boolean isSetModules();

  void unsetModules();

  /**
   * Country and language are plain strings, and this interface checks no format.
   */
  java.lang.String getCountry();

  void setCountry(java.lang.String value);

  boolean isSetCountry();

  void unsetCountry();

  /**
   * The features element holds one marker per feature; see FeaturesType.
   */
  de.gallanix.cadenza.core.config.generated.ConfigurationType.FeaturesType getFeatures();

  void setFeatures(de.gallanix.cadenza.core.config.generated.ConfigurationType.FeaturesType value);

  boolean isSetFeatures();

  void unsetFeatures();

  de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType getView();

  void setView(de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType value);

  boolean isSetView();

  void unsetView();

  de.gallanix.cadenza.core.config.generated.ConfigurationType.HelpType getHelp();

  void setHelp(de.gallanix.cadenza.core.config.generated.ConfigurationType.HelpType value);

  boolean isSetHelp();

  void unsetHelp();

  /**
   * A second port, separate from the registry port above, with its own isSet flag.
   */
  int getRmiServicePort();

  void setRmiServicePort(int n);

  boolean isSetRmiServicePort();

  void unsetRmiServicePort();

  /**
   * A free-form installation name string.
   */
  java.lang.String getLogicalInstallationName();

  void setLogicalInstallationName(java.lang.String value);

  boolean isSetLogicalInstallationName();

  void unsetLogicalInstallationName();

  /**
   * Proxy settings, including credentials, held as a nested HttpProxyType.
   */
  de.gallanix.cadenza.core.config.generated.ConfigurationType.HttpProxyType getHttpProxy();

  void setHttpProxy(de.gallanix.cadenza.core.config.generated.ConfigurationType.HttpProxyType value);

  boolean isSetHttpProxy();

  void unsetHttpProxy();

  java.lang.String getLanguage();

  void setLanguage(java.lang.String value);

  boolean isSetLanguage();

  void unsetLanguage();

  /**
   * The RMI server is a plain string, kept next to the two RMI ports.
   */
  java.lang.String getRmiServer();

  void setRmiServer(java.lang.String value);

  boolean isSetRmiServer();

  void unsetRmiServer();

  /**
   * Display settings. Several are primitive booleans, so false from a getter may mean either an
   * explicit false or no value at all; isSet tells the two apart.
   */
  public interface ViewType {

    boolean isShowFilterPanel();

    void setShowFilterPanel(boolean b);

    boolean isSetShowFilterPanel();

    void unsetShowFilterPanel();

    java.lang.String getNullValueDisplayText();

    void setNullValueDisplayText(java.lang.String value);

    boolean isSetNullValueDisplayText();

    void unsetNullValueDisplayText();

    boolean isExtraFrameForGis();

    void setExtraFrameForGis(boolean b);

    boolean isSetExtraFrameForGis();

    void unsetExtraFrameForGis();

    java.lang.String getHomePage();

    void setHomePage(java.lang.String value);

    boolean isSetHomePage();

    void unsetHomePage();

    java.lang.String getLookAndFeel();

    void setLookAndFeel(java.lang.String value);

    boolean isSetLookAndFeel();

    void unsetLookAndFeel();

    /**
     * Nests further: InvalidTableEntriesType holds a show-dialog flag and a
     * PointValidationBoxType.
     */
    de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType.InvalidTableEntriesType getInvalidTableEntries();

    void setInvalidTableEntries(de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType.InvalidTableEntriesType value);

    boolean isSetInvalidTableEntries();

    void unsetInvalidTableEntries();

    boolean isExtraFrameForThemeNavigator();

    void setExtraFrameForThemeNavigator(boolean b);

    boolean isSetExtraFrameForThemeNavigator();

    void unsetExtraFrameForThemeNavigator();

    boolean isShowResultHome();

    void setShowResultHome(boolean b);

    boolean isSetShowResultHome();

    void unsetShowResultHome();

    java.lang.String getCadenzaFilter();

    void setCadenzaFilter(java.lang.String value);

    boolean isSetCadenzaFilter();

    void unsetCadenzaFilter();

    java.lang.String getTitle();

    void setTitle(java.lang.String value);

    boolean isSetTitle();

    void unsetTitle();

    boolean isOpenNodeInfoInExternalBrowser();

    void setOpenNodeInfoInExternalBrowser(boolean b);

    boolean isSetOpenNodeInfoInExternalBrowser();

    void unsetOpenNodeInfoInExternalBrowser();

    /**
     * Groups the showDialog flag with an optional box of four doubles.
     */
    public interface InvalidTableEntriesType {

      de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType getPointValidationBox();

      void setPointValidationBox(de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType value);

      boolean isSetPointValidationBox();

      void unsetPointValidationBox();

      boolean isShowDialog();

      void setShowDialog(boolean b);

      boolean isSetShowDialog();

      void unsetShowDialog();

      /**
       * Four double values, uly, ulx, lry and lrx, each with its own isSet flag, so an unset value
       * and 0.0 stay distinguishable.
       */
      public interface PointValidationBoxType {

        double getUly();

        void setUly(double v);

        boolean isSetUly();

        void unsetUly();

        double getUlx();

        void setUlx(double v);

        boolean isSetUlx();

        void unsetUlx();

        double getLry();

        void setLry(double v);

        boolean isSetLry();

        void unsetLry();

        double getLrx();

        void setLrx(double v);

        boolean isSetLrx();

        void unsetLrx();
      }
    }
  }

  /**
   * Each of the fourteen properties holds an EmptyType and shares its name one to one with a
   * CadenzaConfigurationFeatureType constant, for example DBAssistent and ShowMapViewerOnStartup.
   * A feature added to one list has no counterpart in the other until it is added there too.
   */
  public interface FeaturesType {
    EmptyType getZwkPflege();

    void setZwkPflege(EmptyType value);

    boolean isSetZwkPflege();

    void unsetZwkPflege();

    EmptyType getDataCleanser();

    void setDataCleanser(EmptyType value);

    boolean isSetDataCleanser();

    void unsetDataCleanser();

    EmptyType getReport();

    void setReport(EmptyType value);

    boolean isSetReport();

    void unsetReport();

    EmptyType getExportJasperReport();

    void setExportJasperReport(EmptyType value);

    boolean isSetExportJasperReport();

    void unsetExportJasperReport();

    EmptyType getModifyCentralRepository();

    void setModifyCentralRepository(EmptyType value);

    boolean isSetModifyCentralRepository();

    void unsetModifyCentralRepository();

    EmptyType getSaveSelector();

    void setSaveSelector(EmptyType value);

    boolean isSetSaveSelector();

    void unsetSaveSelector();

    EmptyType getDBAssistent();

    void setDBAssistent(EmptyType value);

    boolean isSetDBAssistent();

    void unsetDBAssistent();

    EmptyType getComplexChartWizard();

    void setComplexChartWizard(EmptyType value);

    boolean isSetComplexChartWizard();

    void unsetComplexChartWizard();

    EmptyType getReloadRepository();

    void setReloadRepository(EmptyType value);

    boolean isSetReloadRepository();

    void unsetReloadRepository();

    EmptyType getSimpleTableAnalyzer();

    void setSimpleTableAnalyzer(EmptyType value);

    boolean isSetSimpleTableAnalyzer();

    void unsetSimpleTableAnalyzer();

    EmptyType getRepositoryExport();

    void setRepositoryExport(EmptyType value);

    boolean isSetRepositoryExport();

    void unsetRepositoryExport();

    EmptyType getRepositoryImport();

    void setRepositoryImport(EmptyType value);

    boolean isSetRepositoryImport();

    void unsetRepositoryImport();

    EmptyType getShowMapViewerOnStartup();

    void setShowMapViewerOnStartup(EmptyType value);

    boolean isSetShowMapViewerOnStartup();

    void unsetShowMapViewerOnStartup();

    EmptyType getReportDesigner();

    void setReportDesigner(EmptyType value);

    boolean isSetReportDesigner();

    void unsetReportDesigner();
  }

  /**
   * Holds only the help URL string.
   */
  public interface HelpType {

    java.lang.String getHelpUrl();

    void setHelpUrl(java.lang.String value);

    boolean isSetHelpUrl();

    void unsetHelpUrl();
  }

  /**
   * The proxy port is primitive, so isSetPort shows whether a port was given. Host, password and
   * user name are strings.
   */
  public interface HttpProxyType {

    int getPort();

    void setPort(int n);

    boolean isSetPort();

    void unsetPort();

    java.lang.String getHost();

    void setHost(java.lang.String value);

    boolean isSetHost();

    void unsetHost();

    java.lang.String getPassword();

    void setPassword(java.lang.String value);

    boolean isSetPassword();

    void unsetPassword();

    java.lang.String getUserName();

    void setUserName(java.lang.String value);

    boolean isSetUserName();

    void unsetUserName();
  }

  /**
   * A module entry with a config file and a module class, both plain strings; nothing here loads
   * the class.
   */
  public interface ModuleType {

    java.lang.String getConfigFile();

    void setConfigFile(java.lang.String value);

    boolean isSetConfigFile();

    void unsetConfigFile();

    java.lang.String getModuleClass();

    void setModuleClass(java.lang.String value);

    boolean isSetModuleClass();

    void unsetModuleClass();
  }

  /**
   * Database login settings for the user registry: JDBC URL, driver name, user, password and a
   * statement generator name, plus an optional help link for the login.
   */
  public interface UserRegistryType {

    java.lang.String getUser();

    void setUser(java.lang.String value);

    boolean isSetUser();

    void unsetUser();

    java.lang.String getStatementGenerator();

    void setStatementGenerator(java.lang.String value);

    boolean isSetStatementGenerator();

    void unsetStatementGenerator();

    java.lang.String getPassword();

    void setPassword(java.lang.String value);

    boolean isSetPassword();

    void unsetPassword();

    java.lang.String getDriverName();

    void setDriverName(java.lang.String value);

    boolean isSetDriverName();

    void unsetDriverName();

    de.gallanix.cadenza.core.config.generated.ConfigurationType.UserRegistryType.LoginHelpLinkType getAdditionalLoginHelpLink();

    void setAdditionalLoginHelpLink(de.gallanix.cadenza.core.config.generated.ConfigurationType.UserRegistryType.LoginHelpLinkType value);

    boolean isSetAdditionalLoginHelpLink();

    void unsetAdditionalLoginHelpLink();

    java.lang.String getJdbcUrl();

    void setJdbcUrl(java.lang.String value);

    boolean isSetJdbcUrl();

    void unsetJdbcUrl();

    /**
     * A URL and a label string for the additional login help link.
     */
    public interface LoginHelpLinkType {

      java.lang.String getUrl();

      void setUrl(java.lang.String value);

      boolean isSetUrl();

      void unsetUrl();

      java.lang.String getLabel();

      void setLabel(java.lang.String value);

      boolean isSetLabel();

      void unsetLabel();
    }
  }

  /**
   * Adds the javax.xml.bind.Element marker to ModuleType, so a module can be handled as a
   * standalone XML element. ObjectFactory maps it separately from ModuleType.
   */
  public interface IModule extends javax.xml.bind.Element, ModuleType {

  }

  /**
   * allowReloading is a primitive boolean with an isSet flag. The repository is given by a URL and
   * a path, both strings.
   */
  public interface RepositoryType {

    boolean isAllowReloading();

    void setAllowReloading(boolean b);

    boolean isSetAllowReloading();

    void unsetAllowReloading();

    java.lang.String getRepositoryUrl();

    void setRepositoryUrl(java.lang.String value);

    boolean isSetRepositoryUrl();

    void unsetRepositoryUrl();

    java.lang.String getRepositoryPath();

    void setRepositoryPath(java.lang.String value);

    boolean isSetRepositoryPath();

    void unsetRepositoryPath();
  }
}
