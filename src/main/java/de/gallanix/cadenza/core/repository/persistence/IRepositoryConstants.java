/*
 * Central names for repository persistence: file and folder names, XML namespaces, element and
 * attribute names, and default formats. Parsers and writers implement the interface so they can
 * use the constants unqualified. QName constants serve namespaced dom4j documents, and plain
 * strings serve unqualified DOM elements such as those in the data source file.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.lib.attribute.AttributeType;

import org.dom4j.Namespace;
import org.dom4j.QName;

public interface IRepositoryConstants {

  /**
   * Folder constants end in a slash so a file name can be appended directly; HELP_DIR + HELP_FILE
   * gives "Help/help.xml".
   */
  String HELP_DIR = "Help/";
  String HELP_FILE = "help.xml";
  String CADENZA_OBJECT_TYPE_LIST_FILE = "cadenzaObjectTypes.xml";
  String CADENZA_OBJECT_TYPE_DIRECTORY = "CadenzaObjectTypes/";
  String REPOSITORY_FILE = "repository.xml";
  String REPOSITORY_TREE_FILE = "repositoryTree.xml";
  String THEME_NAVIGATOR_TREE_FILE = "themeNavigatorTree.xml";
  String REPOSITORY_LIST_FILE = "repositoryList.xml";
  String TEMPLATE_LIST_FILE = "templates.xml";
  String REPOSITORY_METADATA_FILE = "repositoryMetaData.xml";
  String INSTALLED_REPOSITORY_MODULES_FILE = "repositoryModules.xml";

  String XML_EXTENSION = ".xml";

  /**
   * Each namespace pairs a prefix with its schema URI; the QNames below bind local names to these
   * namespaces.
   */
  Namespace NAMESPACE_OBJECTTYPES = new Namespace(
      "cotype",
      "http://www.gallanix.net/cadenza/objecttypes/schema");

  Namespace NAMESPACE_REPOSITORY = new Namespace(
      "rps",
      "http://www.gallanix.net/cadenza/repository/schema");

  Namespace NAMESPACE_OBJECTTYPE_MAP = new Namespace(
      "cotypemap",
      "http://www.gallanix.net/cadenza/objecttypemap/schema");

  QName TAG_ATTRIBUTE_LIST = new QName("attributeList", NAMESPACE_OBJECTTYPES);

  QName TAG_CADENZA_OBJECT_TYPE_REFERENCE = new QName(
      "cadenzaObjectTypeReference",
      NAMESPACE_OBJECTTYPE_MAP);

  QName TAG_CADENZA_OBJECT_TYPE_LIST = new QName(
      "cadenzaObjectTypeList",
      NAMESPACE_OBJECTTYPE_MAP);

  QName TAG_DB_MAPPING = new QName("dbMapping", NAMESPACE_OBJECTTYPES);

  QName TAG_REPOSITORY_ROOT = new QName("repository", NAMESPACE_REPOSITORY);

  String TAG_AUTHOR = "author";

  String TAG_CADENZA_OBJECT_TYPE_NO_NAMESPACE = "cadenzaObjectType";

  String TAG_CLIENT_URL = "clientUrl";

  String TAG_COMMENT = "comment";

  /**
   * dataSources is the root element of a data source file, and dataSource is the element for each
   * entry.
   */
  String TAG_DATASOURCE = "dataSource";

  String TAG_DATASOURCES = "dataSources";

  String TAG_DATE = "date";

  String TAG_DRIVER_NAME = "driverName";

  String TAG_DESCRIPTION = "description";

  String TAG_HELP = "help";

  String TAG_HELP_LIST = "helpList";

  /**
   * XML names are case-sensitive, so jdbcURL must match exactly in the files.
   */
  String TAG_JDBC_URL = "jdbcURL";

  String TAG_NAME = "name";

  String TAG_PASSWORD = "password";

  String TAG_PRINT_NAME = "printName";

  String TAG_REPOSITORY = "repository";

  String TAG_REPOSITORY_FOLDER = "repositoryFolder";

  String TAG_REPOSITORY_ITEM = "repositoryItem";

  String TAG_REPOSITORY_LIST = "repositoryList";

  String TAG_REPOSITORY_TREE = "repositoryTree";

  String TAG_SERVER_URL = "serverUrl";

  String TAG_STATEMENT_GENERATOR = "statementGenerator";

  String TAG_TEMPLATE = "template";

  String TAG_TEMPLATE_LIST = "templateList";

  String TAG_TYPE = "type";

  String TAG_USER_NAME = "userName";

  String TAG_VERSION = "version";

  String TAG_CATEGORY_REFERENCE = "inCategory";

  String TAG_ITEM_DATA = "itemData";

  String TAG_RESULT_LIMITS = "resultLimits";

  String ATT_ATTRIBUTE = "attribute";

  /**
   * When this attribute is absent, the parser treats the password as encrypted.
   */
  String ATT_ENCRYPTED = "encrypted";

  String ATT_FORMAT = "format";

  String ATT_ID = "id";

  String ATT_KEY = "key";

  String ATT_NAME = "name";

  String ATT_PRINT_NAME = "printName";

  /**
   * The parser reads these as data source attributes: remote defaults to false, queryCancelable to
   * true and status to UNCHECKED.
   */
  String ATT_QUERY_CANCELABLE = "queryCancelable";

  String ATT_REMOTE = "remote";

  String ATT_REPOSITORY_NAME = "repositoryName";

  String ATT_STATUS = "status";

  String ATT_TABLE = "table";

  String ATT_TAG = "tag";

  String ATT_TYPE = "type";

  String ATT_URL = "url";

  String ATT_VALUE = "value";

  String ATT_VERSION = "version";

  String ATT_VISIBLE_TYPE = "visibleType";
  
  String ATT_MIN_RESULT_COUNT = "minResultCount";

  String ATT_MAX_RESULT_COUNT = "maxResultCount";

  /**
   * SimpleDateFormat pattern for the metadata date element: a four-digit year, month and day
   * joined by hyphens.
   */
  String DATE_TAG_FORMAT = "yyyy-MM-dd";

  String CURRENT_REPOSITORY_VERSION = "2.0";

  /**
   * Format constants for persistence
   */

  String TYPE_ATT_DATE = AttributeType.DATE.getPersistenceName();

  /**
   * Like TYPE_ATT_DATE, these are evaluated once when the interface is initialized, each from its
   * AttributeType's persistence name.
   */
  String TYPE_ATT_BIGDECIMAL = AttributeType.BIGDECIMAL.getPersistenceName();

  String TYPE_ATT_DOUBLE = AttributeType.DOUBLE.getPersistenceName();

  String TYPE_ATT_LONG = AttributeType.LONG.getPersistenceName();

  String TYPE_ATT_INT = AttributeType.INT.getPersistenceName();

  String TYPE_ATT_STRING = AttributeType.STRING.getPersistenceName();

  /**
   * Decimal patterns with grouping; in an English locale 1234567 formats as "1,234,567", and with
   * DEFAULT_DOUBLE_FORMAT 1234.5 formats as "1,234.50".
   */
  String DEFAULT_INT_FORMAT = "#,##0";

  String DEFAULT_DOUBLE_FORMAT = "#,##0.00";

  /**
   * Day, month and four-digit year separated by dots.
   */
  String DEFAULT_DATE_FORMAT = "dd.MM.yyyy";

}
