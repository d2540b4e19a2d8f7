/*
 * Turns a categories XML stream into an IDataSourceCategories object. The root's category children
 * are parsed one by one, in document order, into DataSourceCategory values. At most one of them
 * may carry isDefault=true; that one becomes the default, and when none is flagged the default
 * stays null. Each category's children are read through a fresh ElementIterator in a fixed
 * sequence, and the data source file name goes through the property resolver before it is stored.
 */
package de.gallanix.cadenza.core.repository.persistence.categories;

import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.model.repository.DataSourceLocation;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategories;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.Element;

public class CategoriesReader {

  private static final String ATT_IS_DEFAULT = "isDefault"; //$NON-NLS-1$
  private static final String ATT_LOCATION = "location"; //$NON-NLS-1$
  private static final String ATT_NAME = "name"; //$NON-NLS-1$
  private static final String TAG_CATEGORY = "category"; //$NON-NLS-1$
  private static final String TAG_DATA_SOURCES_FILE_NAME = "dataSourceFileName"; //$NON-NLS-1$
  private static final String TAG_DECORATION_ICON = "decorationIcon"; //$NON-NLS-1$
  private static final String TAG_ITEM_MESSAGE_FORMAT = "itemMessageFormat"; //$NON-NLS-1$
  private static final String TAG_PRINT_NAME = "printName"; //$NON-NLS-1$

  private final BeanEnvironmentPropertyResolver propertyResolver;

  public CategoriesReader(BeanEnvironmentPropertyResolver propertyResolver) {
    this.propertyResolver = propertyResolver;
  }

  public IDataSourceCategories readCategories(InputStream stream) throws DisyIOException {
    Document document = DocumentUtilities.read(stream);
    ElementIterator iterator = new ElementIterator(document.getRootElement());
    Element[] categoryElements = iterator.nextElements(TAG_CATEGORY, true);
    // Array slots match element positions, so the result keeps the order of the file.
    DataSourceCategory[] categories = new DataSourceCategory[categoryElements.length];
    DataSourceCategory defaultCategory = null;
    for (int i = 0; i < categoryElements.length; i++) {
      Element categoryElement = categoryElements[i];
      DataSourceCategory currentCategory = parseCategory(categoryElement);
      categories[i] = currentCategory;
      if (isDefaultCategory(categoryElement)) {
        // A second flagged category aborts parsing with XmlParseException naming both, e.g. 'a'
        // and then 'b' both marked isDefault=true.
        if (defaultCategory != null) {
          throw new XmlParseException(
              "Only one datasource category can be defined as default category! (was specified for '" //$NON-NLS-1$
                  + defaultCategory.getName() + "' and '" + currentCategory.getName() + "')"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        defaultCategory = currentCategory;
      }
    }
    // Runs after the loop, once every category element has been taken from the root iterator.
    iterator.checkForNoMoreElements();
    return new DataSourceCategories(categories, defaultCategory);
  }

  private DataSourceCategory parseCategory(Element element) throws XmlParseException {
    // Both name and location are read with the required-value helper; location is turned into a
    // DataSourceLocation only when the category is built.
    String name = ElementUtilities.getRequiredStringAttributeValue(element, ATT_NAME);
    String location = ElementUtilities.getRequiredStringAttributeValue(element, ATT_LOCATION);
    // The lookups below run in this order on this one iterator: printName, itemMessageFormat,
    // optional decorationIcon, then dataSourceFileName.
    ElementIterator categoryIterator = new ElementIterator(element);
    String printName = ElementUtilities.getNonEmptyTextValue(categoryIterator.nextElement(
        TAG_PRINT_NAME, true));
    String itemMessageFormat = ElementUtilities.getNonEmptyTextValue(categoryIterator.nextElement(
        TAG_ITEM_MESSAGE_FORMAT, true));
    // This lookup passes false, unlike its neighbours, and its result is null-checked, so a
    // category without an icon gets a null icon name. The icon text is used as is, without the
    // non-empty check applied to printName.
    Element iconElement = categoryIterator.nextElement(TAG_DECORATION_ICON, false);
    String iconName = null;
    if (iconElement != null) {
      iconName = iconElement.getText();
    }
    Element dataSourcesFileNameElement = categoryIterator.nextElement(TAG_DATA_SOURCES_FILE_NAME,
        true);
    // Unlike the other values, the file name goes through the property resolver, so the stored
    // name is the resolved text.
    String dataSourcesFileName = propertyResolver.resolve(dataSourcesFileNameElement.getText());

    return new DataSourceCategory(name, DataSourceLocation.getByName(location), printName,
        itemMessageFormat, iconName, dataSourcesFileName);
  }

  private boolean isDefaultCategory(Element categoryElement) {
    // A missing isDefault attribute counts as false, because false is passed as the default value.
    return ElementUtilities.getBooleanAttributeValue(categoryElement, ATT_IS_DEFAULT, false);
  }

}
