/*
 * Converts selector result source data to and from a workflow XML element. save puts the selector
 * name in an attribute and appends one condition child per condition content, holding that
 * content's table plus its name. load reads the name and every condition child back, in document
 * order, into a new data object. The repository reference and navigator path are not written; load
 * takes them from its caller.
 */
package de.gallanix.cadenza.selection.engine;

import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.result.editable.persistence.IEditableResultSourceDataPersister;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsPersister;
import de.gallanix.lfu.sds.client.model.selector.SelectorResultSourceData;
import de.gallanix.lfu.sds.framework.result.IConditionResultContent;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;
import de.gallanix.lib.xml.dom4j.swing.TableDataPersister;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * Stores the source of a selector result in a workflow: the selector's name and, per condition
 * with values, its chosen values as the condition settings are stored (TableDataPersister).
 */
public class SelectorResultSourceDataPersister
    implements IEditableResultSourceDataPersister<SelectorResultSourceData> {

  private static final String ATTRIBUTE_SELECTOR = "selector"; //$NON-NLS-1$
  private static final String TAG_CONDITION = "condition"; //$NON-NLS-1$
  private static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$

  @Override
  public String getPersistenceKey() {
    // The state persister answers the same key, so both serve selector source data.
    return SelectorResultSourceData.TYPE;
  }

  @Override
  public SelectorResultSourceData load(Element resultElement,
      RepositoryReference repositoryReference, String[] pathInNavigator) throws XmlParseException {
    String selectorName = ElementUtilities.getRequiredStringAttributeValue(resultElement, ATTRIBUTE_SELECTOR);
    List<IConditionResultContent> contents = new ArrayList<IConditionResultContent>();
    // elements returns an untyped list, hence the cast. With no condition children the result gets
    // an empty contents array.
    for (Object condition : resultElement.elements(TAG_CONDITION)) {
      Element conditionElement = (Element) condition;
      contents.add(new SelectorResultSourceData.ConditionResultContent(
          ElementUtilities.getRequiredStringAttributeValue(conditionElement, ATTRIBUTE_NAME),
          ConditionSettingsPersister.readTableModel(conditionElement)));
    }
    return new SelectorResultSourceData(selectorName, repositoryReference, pathInNavigator,
        contents.toArray(new IConditionResultContent[contents.size()]));
  }

  @Override
  public void save(Element resultElement, SelectorResultSourceData resultInputData) {
    resultElement.addAttribute(ATTRIBUTE_SELECTOR, resultInputData.getSelectorName());
    for (IConditionResultContent content : resultInputData.getConditionResultContents()) {
      // TableDataPersister writes the table here, and load reads it back with
      // ConditionSettingsPersister.readTableModel, so the two formats must stay compatible.
      Element conditionElement = new TableDataPersister().save(content.getResultTable(), TAG_CONDITION);
      conditionElement.addAttribute(ATTRIBUTE_NAME, content.getName());
      resultElement.add(conditionElement);
    }
  }
}
