package de.gallanix.cadenza.pro.util;

import de.gallanix.cadenza.core.util.IVisibleAttributeCollection;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Wraps a TableAttributeSelectionComponent so callers select a table attribute by its name. The
 * entry list is rebuilt from the configuration's visible attributes. It is filtered to numeric
 * types when numericOnly is set and starts with a placeholder entry when noAttributeAllowed is
 * set, and the setters for these flags rebuild it. Selection is read and written as a name string,
 * with the NOATTRIBUTE constant standing for the placeholder.
 */
public class AttributeSelector {

  /**
   * Shared placeholder instances. getSelectedAttribute recognises NO_ATTRIBUTE by identity, so it
   * must stay a single instance.
   */
  private final static ITableAttributeDescription NONE_SELECTABLE_ATTRIBUTE = createTableAttribute("keines verfügbar");
  private final static ITableAttributeDescription NO_ATTRIBUTE = createTableAttribute("kein Attribut");

  /**
   * Same text as the NO_ATTRIBUTE placeholder's print name; it serves as the string value meaning
   * no attribute.
   */
  public static final String NOATTRIBUTE = "kein Attribut";

  private final IVisibleAttributeCollection attributeConfiguration;
  private final TableAttributeSelectionComponent box;
  private boolean noAttributeAllowed = false;
  private boolean numericOnly = false;

  public AttributeSelector(final IVisibleAttributeCollection attributeConfiguration) {
    this(false, attributeConfiguration);
  }

  public AttributeSelector(final boolean numericOnly, final IVisibleAttributeCollection attributeConfiguration) {
    this.numericOnly = numericOnly;
    this.attributeConfiguration = attributeConfiguration;
    // Starts with an empty list, which updateComboBoxItems fills right away.
    box = new TableAttributeSelectionComponent(new ITableAttributeDescription[0]);
    updateComboBoxItems();
  }

  public AttributeSelector(final IVisibleAttributeCollection attributeConfiguration, final boolean noneSelectable) {
    this(attributeConfiguration);
    if (noneSelectable) {
      // Replaces the list with a single disabled placeholder entry. A later rebuild through a flag
      // setter replaces it again with the configured attributes.
      box.setTableAttributes(new ITableAttributeDescription[] {
        NONE_SELECTABLE_ATTRIBUTE
      });
      box.setSelectedAttribute(NONE_SELECTABLE_ATTRIBUTE);
      box.setEnabled(false);
    }
  }

  private static ITableAttributeDescription createTableAttribute(final String printName) {
    return new ITableAttributeDescription() {
      public String getPrintName() {
        return printName;
      }

      public String getName() {
        return "";
      }

      public AttributeType getType() {
        return null;
      }

      public String getFormatPattern() {
        return null;
      }
    };
  }

  public void setNoAttributeAllowed(final boolean allowed) {
    this.noAttributeAllowed = allowed;
    updateComboBoxItems();
  }

  public boolean isNoAttributeAllowed() {
    return this.noAttributeAllowed;
  }

  public String getSelectedAttribute() {
    final ITableAttributeDescription attr = box.getSelectedAttribute();
    // The placeholder maps to NOATTRIBUTE only while noAttributeAllowed is set; otherwise the
    // placeholder's own name is returned.
    if (noAttributeAllowed && (attr == NO_ATTRIBUTE)) {
      return NOATTRIBUTE;
    }
    return attr == null ? "" : attr.getName();
  }

  public void setSelectedAttribute(final String attributeName) {
    if (attributeName == null) {
      box.setSelectedAttribute(NO_ATTRIBUTE);
    }
    else {
      // Null and NOATTRIBUTE both select the placeholder, and so does a name that matches none of
      // the current entries.
      if (attributeName.equals(NOATTRIBUTE)) {
        box.setSelectedAttribute(NO_ATTRIBUTE);
      }
      else {
        final ITableAttributeDescription[] attributes = box.getAttributes();
        for (final ITableAttributeDescription element : attributes) {
          if (attributeName.equals(element.getName())) {
            box.setSelectedAttribute(element);
            return;
          }
        }
        box.setSelectedAttribute(NO_ATTRIBUTE);
      }
    }
  }

  public void setText(final String text) {
    // Null disables the selector and keeps the current selection; any other text enables it and
    // selects by name.
    if (text == null) {
      setEnabled(false);
    }
    else {
      setEnabled(true);
      setSelectedAttribute(text);
    }
  }

  public String getText() {
    return getSelectedAttribute();
  }

  public void setNumericOnly(final boolean numericOnly) {
    this.numericOnly = numericOnly;
    updateComboBoxItems();
  }

  public void updateComboBoxItems() {
    final List<ITableAttributeDescription> comboAttributes = new ArrayList<ITableAttributeDescription>();
    if (noAttributeAllowed) {
      comboAttributes.add(NO_ATTRIBUTE);
    }
    for (final ITableAttributeDescription element : attributeConfiguration.getVisibleAttributes()) {
      if (numericOnly) {
        // With numeric filtering on, every visible attribute needs a non-null type.
        if (element.getType().isNumeric()) {
          comboAttributes.add(element);
        }
      }
      else {
        comboAttributes.add(element);
      }
    }
    box.setTableAttributes(comboAttributes.toArray(new ITableAttributeDescription[comboAttributes.size()]));
  }

  public void setEnabled(final boolean enable) {
    box.setEnabled(enable);
  }

  public void setFilterToNumericOnly(final boolean numericOnly) {
    // Unlike setNumericOnly, this skips the rebuild when the value is unchanged.
    if (numericOnly == this.numericOnly) {
      return;
    }
    this.numericOnly = numericOnly;
    updateComboBoxItems();
  }

  public void addActionListener(final ActionListener listener) {
    box.addActionListener(listener);
  }

  public JComponent getContent() {
    return box.getContent();
  }

}
