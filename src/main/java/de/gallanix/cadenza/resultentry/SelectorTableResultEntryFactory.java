/*
 * Configures a result-entry factory from the selector description attached to a table result. The
 * constructor reads three selector string properties. resultEntryClassName is required and is
 * loaded as the entry class with IResultEntry as the expected type. resultEntryKeyClassName is
 * optional and chooses between the atomic and the generic key generator.
 * resultEntryConfigurationURL is optional and is parsed into a URL. The inherited
 * ResultEntryFactory obtains its Hibernate template through createHibernateTemplate, which pairs
 * the session manager with a connection provider for the result's data source.
 */
package de.gallanix.cadenza.resultentry;

import de.gallanix.cadenza.core.config.ConfigurationException;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.result.attributes.IKeyAttributeProvider;
import de.gallanix.cadenza.hibernate.HibernateTemplate;
import de.gallanix.cadenza.hibernate.SessionManager;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.result.Result;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.net.MalformedURLException;
import java.net.URL;

public class SelectorTableResultEntryFactory extends ResultEntryFactory
    implements
      IResultEntryFactory {

  private static final Logger logger =
      Logging.getLogger(SelectorTableResultEntryFactory.class);

  private DataSourceDescriptionConnectionProvider connectionProvider;
  private SessionManager sessionManager;

  public SelectorTableResultEntryFactory(
      ITableResult tableResult, SessionManager sessionManager) {

    // A TableResultHelper over the same table result supplies the key attributes.
    this(tableResult, new TableResultHelper(tableResult), sessionManager);
  }

  public SelectorTableResultEntryFactory(
      ITableResult tableResult,
      IKeyAttributeProvider keyAttributeProvider,
      SessionManager sessionManager) {
    super(sessionManager);
    this.sessionManager = sessionManager;
    
    // The result's additional service data must be a Result: any other type throws
    // ClassCastException, and null throws NullPointerException at getSelDesc.
    ISelectorDescription selDesc = 
        ((Result) 
            tableResult.getMetaData().getAdditionalServiceData())
            .getSelDesc();
    
    logger.debug("Initializing SelectorTableResultEntryFactory ..."); //$NON-NLS-1$
    this.connectionProvider =
        new DataSourceDescriptionConnectionProvider(tableResult
            .getMetaData()
            .getDataSource());
    String resultEntryClassName =
        selDesc.getStringProperty("resultEntryClassName");
    String resultEntryKeyClassName =
        selDesc.getStringProperty("resultEntryKeyClassName");
    String configurationURLString =
        selDesc.getStringProperty("resultEntryConfigurationURL");

    // Only the entry class name is mandatory, and the key class and configuration URL properties
    // may be absent.
    if (resultEntryClassName == null) {
      throw new ConfigurationException(
          "No resultEntryClassName provided");
    }
    
    Class resultEntryClass =
        tryClassForName(resultEntryClassName, IResultEntry.class);
    setResultEntryClass(resultEntryClass);
    
    final IResultEntryKeyGenerator keyGenerator =
        createResultEntryKeyGenerator(
            tableResult,
            keyAttributeProvider,
            resultEntryKeyClassName);
    setKeyGenerator(keyGenerator);
    
    try {
      // Without this property the configuration URL is not set here, and ResultEntryView later
      // passes whatever getConfigurationURL returns on to the report creator.
      if (configurationURLString != null) {
        URL configurationURL = new URL(
            configurationURLString);
        setConfigurationURL(configurationURL);        
      }
      else {
        logger.debug("No resultEntryConfigurationURL provided");
      }
    }
    catch (MalformedURLException e) {
      throw new ConfigurationException(
          "ConfigurationURL is invalid", e);
    }
    logger.debug("Initialized SelectorTableResultEntryFactory."); //$NON-NLS-1$
  }

  private IResultEntryKeyGenerator createResultEntryKeyGenerator(
      ITableResult tableResult,
      IKeyAttributeProvider keyAttributeProvider,
      String resultEntryKeyClassName) {
    IResultEntryKeyGenerator keyGenerator;
    // For example, no key class property gives AtomicResultEntryKey with
    // AtomicResultEntryKeyGenerator, while a named class is loaded with IResultEntryKey as the
    // expected type and used with ResultEntryKeyGenerator.
    if (resultEntryKeyClassName == null) {
      Class resultEntryKeyClass =
          AtomicResultEntryKey.class;
      keyGenerator =
          new AtomicResultEntryKeyGenerator(
              tableResult,
              keyAttributeProvider,
              resultEntryKeyClass);
    }
    else {
      Class resultEntryKeyClass =
          tryClassForName(resultEntryKeyClassName, IResultEntryKey.class);
      keyGenerator =
          new ResultEntryKeyGenerator(
              tableResult, keyAttributeProvider, resultEntryKeyClass);
    }
    return keyGenerator;
  }

  /**
   * Each call builds a new template from the session manager and connection provider fixed at
   * construction.
   */
  @Override
  protected HibernateTemplate createHibernateTemplate() {

    return new HibernateTemplate(
        sessionManager, 
        connectionProvider);
  }
}
