/*
 * Fakes selector lookup and execution with fixed answers, so that code driving a selector can run
 * without real data behind it. A descriptor is made from any name, and loadSelector wraps it in a
 * selector that claims every condition. Execute and queryResultCount then both report two rows.
 * Reads that would need real data, such as row values, attributes, condition settings and key
 * checks, throw UnsupportedOperationException, while the searches for selectors by condition
 * return empty arrays.
 */
package de.gallanix.cadenza.engine.api.dummy;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.IResultType;
import de.gallanix.cadenza.api.result.IAttribute;
import de.gallanix.cadenza.api.result.IAttributeValueProvider;
import de.gallanix.cadenza.api.selection.IObjectTypeChainingSelectorContext;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorDescriptor;
import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.cadenza.api.selection.condition.ICondition;
import de.gallanix.cadenza.api.selection.condition.IConditionSettings;
import de.gallanix.cadenza.api.selection.condition.IConditionSettingsBuilder;
import de.gallanix.cadenza.api.selection.condition.ITableConditionSettingsBuilder;
import de.gallanix.cadenza.core.result.IColumnAttribute;

import java.util.Map;

public class DummySelectionApi implements ISelectionApi {

  /**
   * Builds a new descriptor on each call, so two calls with the same name give distinct objects.
   * The print name wraps the name, e.g. "orders" gives "Printname(orders)", and the result type is
   * null.
   */
  @Override
  public ISelectorDescriptor getSelectorDescriptor(final String selectorName) {
    return new ISelectorDescriptor() {

      @Override
      public String getName() {
        return selectorName;
      }

      @Override
      public String getPrintName() {
        return "Printname(" + selectorName + ")";
      }

      @Override
      public IResultType getResultType() {
        return null;
      }
    };
  }

  @Override
  public ISelectorDescriptor[] getSelectorsContainingCondition(String conditionName) {
    return new ISelectorDescriptor[0];
  }

  /**
   * The returned selector keeps the given descriptor and hands it back unchanged from
   * getDescriptor.
   */
  @Override
  public ISelector loadSelector(final ISelectorDescriptor descriptor) {
    return new ISelector() {

      @Override
      public ISelectorDescriptor getDescriptor() {
        return descriptor;
      }

      // Any name yields a fresh condition, matching containsCondition answering true; the name
      // itself is not kept.
      @Override
      public ICondition getCondition(String name) {
        return new ICondition() {

          @Override
          public IConditionSettingsBuilder createSettingsBuilder() {
            // The settings builder accepts and discards every setting, so adding or clearing
            // settings never fails and never has an effect.
            return new ITableConditionSettingsBuilder() {

              @Override
              public void addSetting(Map<String, Object> settings) {
              }

              @Override
              public void clearSettings() {
              }
            };
          }

          // Only the builder works; setting, reading or parsing settings on this condition throws.
          @Override
          public void setSettings(IConditionSettings setting) {
            throw new UnsupportedOperationException();
          }

          @Override
          public IConditionSettings getSettings() {
            throw new UnsupportedOperationException();
          }

          @Override
          public Object parseValue(String attributeName, String value) {
            throw new UnsupportedOperationException();
          }
        };
      }

      @Override
      public boolean containsCondition(String name) {
        return true;
      }
    };
  }

  /**
   * The chaining context is ignored, so a chaining selector behaves exactly like a plain one for
   * the same descriptor.
   */
  @Override
  public ISelector loadChainingSelector(ISelectorDescriptor selectorDescriptor, IResult context) {
    return loadSelector(selectorDescriptor);
  }

  @Override
  public ISelectorResult execute(ISelector selector) {
    return new ISelectorResult() {

      // Two rows are reported although no row can be read; queryResultCount gives the same two, so
      // both counts agree.
      @Override
      public int getRowCount() {
        return 2;
      }

      @Override
      public Object getAttributeValue(int index, String name) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void setPrintName(String printName) {
        throw new UnsupportedOperationException();
      }

      @Override
      public IAttributeValueProvider getRow(int rowIndex) {
        throw new UnsupportedOperationException();
      }

      @Override
      public <T> IAttribute<T> getAttribute(String attributeName) {
        throw new UnsupportedOperationException();
      }

    };
  }

  @Override
  public int queryResultCount(ISelector selector) {
    return 2;
  }

  /**
   * No chaining context exists for any result type; callers always get null.
   */
  @Override
  public IObjectTypeChainingSelectorContext getObjectTypeChainingSelectorContext(IResultType resultType) {
    return null;
  }

  @Override
  public IColumnAttribute[] getAttributes(ISelectorDescriptor selectorDescriptor) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isKeyAttribute(ISelectorDescriptor selectorDescriptor, String attributeName) {
    throw new UnsupportedOperationException();
  }

  /**
   * Both condition searches find nothing, whatever the names or repository.
   */
  @Override
  public ISelectorDescriptor[] getSelectorsContainingConditions(String[] conditionNames) {
    return new ISelectorDescriptor[0];
  }

  @Override
  public ISelectorDescriptor[] getSelectorsContainingConditions(String repositoryName, String[] conditionNames) {
    return new ISelectorDescriptor[0];
  }

  @Override
  public boolean isConditionSettingsAvailable(IResult result, String conditionName) {
    throw new UnsupportedOperationException();
  }

  @Override
  public IConditionSettings getConditionSettings(IResult result, String conditionName) {
    throw new UnsupportedOperationException();
  }
}
