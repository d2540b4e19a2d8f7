/*
 * Reads data source definitions from XML files and returns them grouped by category. The
 * category-wide overload picks the categories at the requested location. The per-category overload
 * finds each category's file relative to the repository URL, and parseDataSourcesFile parses that
 * file with the inherited parseUrl, passing each dataSource element to readDataSource. Every entry
 * keeps its connection data twice: once as written in the file and once with property references
 * resolved by the injected resolver.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.model.repository.DataSourceLocation;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.CadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.CategorizedDataSources;
import de.gallanix.cadenza.core.repository.datasource.DataSourceConnectionData;
import de.gallanix.cadenza.core.repository.datasource.DataSourceId;
import de.gallanix.cadenza.core.repository.datasource.DataSourceStatus;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.repository.datasource.ParsedDataSource;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.PasswordEncoder;
import de.gallanix.lib.xml.dom.DOMUtilities;
import de.gallanix.lib.xml.dom.ElementIterator;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class DataSourceParser extends AbstractRepositoryParser {

  private static final Logger logger = Logging.getLogger(DataSourceParser.class);

  /**
   * Resolves property references in all five connection fields of every data source this instance
   * parses.
   */
  private final BeanEnvironmentPropertyResolver propertyResolver;

  public DataSourceParser(BeanEnvironmentPropertyResolver propertyResolver) {
    this.propertyResolver = propertyResolver;
  }

  public ICategorizedDataSources parseDataSources(
      URL repositoryUrl,
      IDataSourceCategories categories,
      DataSourceLocation dataSourceLocation) {
    CategorizedDataSources dataSources = new CategorizedDataSources();
    for (int i = 0; i < categories.getCategoryCount(); i++) {
      DataSourceCategory category = categories.getCategory(i);
      // Locations are compared with ==, so only categories stored at exactly the requested
      // location are read; the result is keyed by category name.
      if (category.getLocation() == dataSourceLocation) {
        dataSources.addDataSources(
            category.getName(),
            parseDataSources(repositoryUrl, category));
      }
    }
    return dataSources;
  }

  /**
   * I/O and XML errors are logged, not thrown, and an empty set for the category's location is
   * returned, so one unreadable file does not stop the other categories.
   */
  public CadenzaDataSources parseDataSources(URL repositoryUrl, DataSourceCategory category) {
    try {
      URL datasourcesFileUrl = FileUtilities.createUrl(repositoryUrl, category
          .getDataSourcesFileName());
      return parseDataSourcesFile(
          datasourcesFileUrl,
          category.getName(),
          category.getLocation());
    }
    catch (IOException e) {
      logger.error(e);
    }
    catch (XmlParseException e) {
      logger.error(e);
    }
    return new CadenzaDataSources(category.getLocation());
  }

  public CadenzaDataSources parseDataSourcesFile(
      URL datasourcesFileUrl,
      String categoryName,
      DataSourceLocation dataSourceLocation) throws XmlParseException, IOException {
    logger.info("reading data source definitions from " + datasourcesFileUrl);
    try {
      Element root = parseUrl(datasourcesFileUrl);
      checkRoot(root, TAG_DATASOURCES);
      ElementIterator it = new ElementIterator(root);
      // Collects the dataSource children through the iterator, which is then checked for leftover
      // elements.
      Element[] elems = it.nextElements(TAG_DATASOURCE, false);
      Map<String, IDataSourceDescription> dataSourcesMap = new HashMap<String, IDataSourceDescription>();
      for (Element element : elems) {
        readDataSource(dataSourcesMap, element, categoryName);
      }
      it.checkForNoMoreElements();
      return new CadenzaDataSources(dataSourcesMap, dataSourceLocation);
    }
    catch (ParserConfigurationException e) {
      // Parser setup and SAX errors are wrapped, so callers handle only XmlParseException and
      // IOException.
      throw new XmlParseException(e);
    }
    catch (SAXException e) {
      throw new XmlParseException(e);
    }
  }

  private void readDataSource(
      Map<String, IDataSourceDescription> dataSourcesMap,
      Element element,
      String categoryName) throws XmlParseException {
    ElementIterator dsIt = new ElementIterator(element);
    // The iterator reads the children one after another, so they must appear in this order: name,
    // driverName, statementGenerator, jdbcURL, userName, password.
    String name = DOMUtilities.getText(dsIt.nextElement(TAG_NAME, true));
    String driver = DOMUtilities.getText(dsIt.nextElement(TAG_DRIVER_NAME, true));
    String stmtGenName = DOMUtilities.getText(dsIt.nextElement(TAG_STATEMENT_GENERATOR, true));
    String jdbcURL = DOMUtilities.getText(dsIt.nextElement(TAG_JDBC_URL, true));
    String user = DOMUtilities.getText(dsIt.nextElement(TAG_USER_NAME, true));
    Element passwordElem = dsIt.nextElement(TAG_PASSWORD, true);
    // The encrypted attribute defaults to true, so a password element without it is decoded;
    // DataSourceWriter always writes encoded passwords, which matches that default.
    boolean encrypted = DOMUtilities.getBooleanAttribute(passwordElem, ATT_ENCRYPTED, true);
    String passwordText = DOMUtilities.getText(passwordElem);
    String password;
    if (encrypted) {
      try {
        password = PasswordEncoder.decode(passwordText);
      }
      catch (IllegalArgumentException e) {
        MessageFormat messageFormat = new MessageFormat("Invalid Password for DataSource \"{0}\"!");
        // A password that cannot be decoded is logged with the data source name and replaced by an
        // empty password, so the entry is still loaded.
        logger.error(messageFormat.format(new Object[] { name }));
        password = "";
      }
    }
    else {
      password = passwordText;
    }
    // When the attributes are absent, remote defaults to false and queryCancelable to true; status
    // falls back to UNCHECKED.
    boolean remote = DOMUtilities.getBooleanAttribute(element, ATT_REMOTE, false);
    boolean queryCancelable = DOMUtilities.getBooleanAttribute(element, ATT_QUERY_CANCELABLE, true);
    DataSourceStatus status;
    if (element.hasAttribute(ATT_STATUS)) {
      status = DataSourceStatus.getByName(element.getAttribute(ATT_STATUS));
    }
    else {
      status = DataSourceStatus.UNCHECKED;
    }
    dsIt.checkForNoMoreElements();
    // The unresolved values are kept so the writer can save the entry as it was written, with its
    // references intact.
    DataSourceConnectionData originalData = new DataSourceConnectionData(
        driver,
        stmtGenName,
        jdbcURL,
        user,
        password);
    // The password is decoded first and only then resolved; the other four fields are resolved
    // from their raw text.
    DataSourceConnectionData replacedData = new DataSourceConnectionData(
        replaceText(driver),
        replaceText(stmtGenName),
        replaceText(jdbcURL),
        replaceText(user),
        replaceText(password));
    IDataSourceDescription dataSource = new ParsedDataSource(
        new DataSourceId(name, categoryName),
        replacedData,
        originalData,
        remote,
        queryCancelable,
        status);
    // Keyed by name only, so a later dataSource with the same name replaces an earlier one from
    // the same file.
    dataSourcesMap.put(name, dataSource);
  }

  /**
   * Resolves property references in the given text using the configured resolver.
   * 
   * @param text
   *            the text to replace
   */
  private String replaceText(String text) {
    return propertyResolver.resolve(text);
  }
}
