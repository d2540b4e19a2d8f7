/*
 * Edits a data set's urbild attribute through a combo box and a "discrete values" check box,
 * keeping both in step with the data set in each direction. The combo lists, in order, an
 * automatic counting entry, two automatic normed entries (ranges 1 and 100), then one named entry
 * per table attribute. User changes go straight to the data set. Any change event from the data
 * set reloads both controls through updateView. The check box is enabled only when a table
 * attribute of numeric or date type is selected.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.pro.util.TableAttributeDescriptionUi;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AbstractAutomaticUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AutomaticCountingUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AutomaticNormedUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttributeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.NamedUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.tools.ArrayUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.ui.IObjectUi;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

public class DataUrbildPanel implements IDialogComponent {

  /**
   * Shared first combo entry; it wraps the counting singleton. A null urbild attribute maps to
   * this entry.
   */
  private static final PrintNamedUrbildAttribute AUTOMATIC_URBILD_ATTRIBUTE = new PrintNamedUrbildAttribute(
      AutomaticCountingUrbildAttribute.INSTANCE,
      SimpleChartGenerationResources.getInstance().getString("DataUrbildPanel.noDescriptionAttribute")); //$NON-NLS-1$

  private JComboBox urbildAttributeCombo;
  private JCheckBox discreteCheckBox;
  /**
   * Backs the combo's model in the same order, so an array index is also a combo index in
   * setSelectedUrbildAttribute.
   */
  private PrintNamedUrbildAttribute[] namedUrbildAttributes;
  /**
   * Kept for looking up attribute types and icons by name after construction.
   */
  private final ITableAttributeDescription[] tableAttributes;

  public DataUrbildPanel(final DataSet dataSet, ITableAttributeDescription[] attributes) {
    this.tableAttributes = attributes;
    // Wraps each table attribute as a named urbild attribute that keeps the attribute's print name
    // for display.
    PrintNamedUrbildAttribute[] namedTableAttributes = ArrayUtilities.transform(
        attributes,
        PrintNamedUrbildAttribute.class,
        new Transformer() {
          public Object transform(Object input) {
            ITableAttributeDescription attribute = (ITableAttributeDescription) input;
            return new PrintNamedUrbildAttribute(new NamedUrbildAttribute(attribute.getName()),
                attribute.getPrintName());
          }
        });
    PrintNamedUrbildAttribute normedUrbildAttribute1 = new PrintNamedUrbildAttribute(
        new AutomaticNormedUrbildAttribute(1.0),
        "Automatisch normiert (0..1)"); //$NON-NLS-1$
    PrintNamedUrbildAttribute normedUrbildAttribute100 = new PrintNamedUrbildAttribute(
        new AutomaticNormedUrbildAttribute(100.0),
        "Automatisch normiert (0..100)"); //$NON-NLS-1$
    // Order matters: the three automatic entries come first, then the table attributes. For
    // example, with two table attributes the combo holds five entries, and the first table
    // attribute sits at index 3.
    namedUrbildAttributes = net.gallanix.commons.core.util.ArrayUtilities.concat(new PrintNamedUrbildAttribute[] {
        AUTOMATIC_URBILD_ATTRIBUTE,
        normedUrbildAttribute1,
        normedUrbildAttribute100 }, namedTableAttributes);

    urbildAttributeCombo = new JComboBox<Object>(namedUrbildAttributes);
    // The renderer shows each entry's print name. Named entries also get their attribute's icon.
    urbildAttributeCombo.setRenderer(new ObjectUiListCellRenderer(new PrintNamedUrbildAttributeUi()));
    // Pushes each combo selection into the data set as its urbild attribute.
    urbildAttributeCombo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dataSet.setUrbildAttribute(getSelectedUrbildAttribute());
      }
    });
    discreteCheckBox = new JCheckBox("Werte diskret interpretieren", false); //$NON-NLS-1$
    discreteCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dataSet.setNumericAsDiscrete(discreteCheckBox.isSelected());
      }
    });
    // Keeps the controls in step with edits that come from elsewhere. Each data set change
    // reselects the combo entry, resets the check box and recomputes its enabled state.
    dataSet.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        updateView(dataSet);
      }
    });
    // Initial sync. It also sets the check box's enabled state, which starts out unset.
    updateView(dataSet);
  }

  private void updateView(DataSet dataSet) {
    setSelectedUrbildAttribute(dataSet.getUrbildAttribute());
    setNumericAsDiscrete(dataSet.isNumericAsDiscrete());
    // Runs after the selection is restored, because the enabled rule depends on which entry is
    // selected.
    updateCheckBoxEnabled();
  }

  public IUrbildAttribute getSelectedUrbildAttribute() {
    PrintNamedUrbildAttribute printNamedAttribute = (PrintNamedUrbildAttribute) urbildAttributeCombo.getSelectedItem();
    if (printNamedAttribute == null) {
      return null;
    }
    return printNamedAttribute.getUrbildAttribute();
  }

  /**
   * Matches by equals against each entry's urbild attribute and selects the first hit. A null
   * argument selects the automatic counting entry. If nothing matches, the combo keeps its current
   * selection.
   */
  public void setSelectedUrbildAttribute(IUrbildAttribute urbildAttribute) {
    if (urbildAttribute == null) {
      urbildAttribute = AUTOMATIC_URBILD_ATTRIBUTE.getUrbildAttribute();
    }
    for (int index = 0; index < namedUrbildAttributes.length; index++) {
      if (namedUrbildAttributes[index].getUrbildAttribute().equals(urbildAttribute)) {
        urbildAttributeCombo.setSelectedIndex(index);
        return;
      }
    }
  }

  public int getColumnCount() {
    return 2;
  }

  /**
   * Adds the label and the combo as one row, then gives the check box its own row across all
   * columns.
   */
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(
        new JLabel(SimpleChartGenerationResources.getInstance().getString(
            "DataUrbildPanel.descriptionAttribute")), //$NON-NLS-1$
        GridDialogLayoutData.RIGHT);
    panel.add(urbildAttributeCombo, GridDialogLayoutData.FILL_HORIZONTAL);
    GridDialogLayoutData data = new GridDialogLayoutData();
    data.setHorizontalSpan(columnCount);
    panel.add(discreteCheckBox, data);
  }

  /**
   * Automatic entries disable the box. A named entry enables it only if its table attribute is
   * found and its type is numeric or a date.
   */
  private void updateCheckBoxEnabled() {
    IUrbildAttribute selectedAttribute = getSelectedUrbildAttribute();
    if (!(selectedAttribute instanceof NamedUrbildAttribute)) {
      discreteCheckBox.setEnabled(false);
    }
    else {
      final NamedUrbildAttribute namedUrbildAttribute = (NamedUrbildAttribute) selectedAttribute;
      ITableAttributeDescription tableAttribute = getTableAttribute(namedUrbildAttribute.getAttributeName());
      discreteCheckBox.setEnabled(tableAttribute != null
          && (tableAttribute.getType().isNumeric() || tableAttribute.getType().isDate()));
    }
  }

  /**
   * Finds the table attribute whose name equals attributeName exactly, taking the first match in
   * array order.
   */
  private ITableAttributeDescription getTableAttribute(final String attributeName) {
    return (ITableAttributeDescription) ArrayUtilities.getFirst(tableAttributes, new Predicate() {
      public boolean evaluate(Object object) {
        ITableAttributeDescription tableAttribute = (ITableAttributeDescription) object;
        return tableAttribute.getName().equals(attributeName);
      }
    });
  }

  private void setNumericAsDiscrete(boolean numericAsDiscrete) {
    this.discreteCheckBox.setSelected(numericAsDiscrete);
  }

  /**
   * Turns combo entries into label text and icons for the list renderer.
   */
  private final class PrintNamedUrbildAttributeUi implements IObjectUi {
    public String getLabel(Object value) {
      PrintNamedUrbildAttribute attribute = (PrintNamedUrbildAttribute) value;
      return attribute.getPrintName();
    }

    public Icon getIcon(Object value) {
      PrintNamedUrbildAttribute attribute = (PrintNamedUrbildAttribute) value;
      // One-element array so the anonymous visitor can hand its result back to this method.
      final Icon[] icon = new Icon[1];
      attribute.getUrbildAttribute().accept(new IUrbildAttributeVisitor() {
        // Automatic entries have no icon.
        public void visit(AbstractAutomaticUrbildAttribute visitedAttribute) {
          icon[0] = null;
        }

        // Named entries take the icon of the matching table attribute.
        public void visit(NamedUrbildAttribute visitedAttribute) {
          String name = visitedAttribute.getAttributeName();
          ITableAttributeDescription tableAttribute = getTableAttribute(name);
          icon[0] = new TableAttributeDescriptionUi().getIcon(tableAttribute);
        }
      });
      return icon[0];
    }
  }
}
