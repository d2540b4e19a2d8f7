/*
 * Swing dialog page where the user picks a classification type, an attribute and interval options,
 * and which turns those choices into ClassificationBuilderOptions. createContent builds the
 * widgets, wires the listeners and then seeds them from the settings object. Changing the type
 * toggles which controls are enabled, and createCurrentMessage validates the current choice
 * against the configuration. The widget fields are null until createContent has run, so the other
 * public methods may only be called after it.
 */
package de.gallanix.cadenza.classification.pro.builder;

import de.gallanix.cadenza.classification.builder.options.ClassificationBuilderOptions;
import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.cadenza.classification.pro.builder.options.ClassificationIntervalOptionsPanel;
import de.gallanix.cadenza.classification.pro.builder.options.IClassificationIntervalPanelSettings;
import de.gallanix.cadenza.classification.pro.builder.options.IMinMaxRangeProvider;
import de.gallanix.cadenza.classification.pro.creation.IClassificationConfiguration;
import de.gallanix.cadenza.pro.util.AttributeSelector;
import de.gallanix.lib.tools.MinMaxRange;

import gis.gistermserver.abstraction.legend.ClassificationType;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class ClassificationBuilderDialogPage extends AbstractDialogPage {

  /**
   * These widget fields are created in createContent and stay null until then.
   */
  private JPanel panel;
  private JComboBox classificationTypeComboBox;
  private ClassificationIntervalOptionsPanel intervalOptionsPanel;
  private AttributeSelector attributeNameSelector;
  private JLabel attributeNameLabel;

  private final IClassificationConfiguration configuration;
  private final IClassificationBuilderDialogSettings settings;
  /**
   * The types offered in the combo box, shown in array order.
   */
  private final ClassificationType[] classificationTypes;

  public ClassificationBuilderDialogPage(
      IClassificationConfiguration configuration,
      IClassificationBuilderDialogSettings settings) {
    // By default the page offers no classification, intervals and unique values.
    this(
        configuration,
        settings,
        new ClassificationType[] {
            ClassificationType.NONE,
            ClassificationType.INTERVALS,
            ClassificationType.UNIQUE_VALUES });
  }

  public ClassificationBuilderDialogPage(
      IClassificationConfiguration configuration,
      IClassificationBuilderDialogSettings settings,
      ClassificationType[] classificationTypes) {
    // This becomes the default message that createCurrentMessage falls back to when the input
    // raises no error or warning.
    super(new BasicMessage(Messages.ClassificationBuilderDialogPage_DefaultMessage));
    Ensure.ensureArgumentNotNull(configuration);
    Ensure.ensureArgumentNotNull(settings);
    Ensure.ensureArgumentNotNull(classificationTypes);
    this.classificationTypes = classificationTypes;
    this.configuration = configuration;
    this.settings = settings;
  }

  /**
   * The attribute items are refreshed before the configured attribute is selected, so the
   * selection is made against the current list. The range provider is queried lazily, so each
   * request uses whichever attribute is selected at that moment.
   */
  private void applySettings() {
    attributeNameSelector.updateComboBoxItems();
    intervalOptionsPanel.applySettings(settings.getIntervalPanelSettings(), new IMinMaxRangeProvider() {
      @Override
      public MinMaxRange getRange() {
        return configuration.getMinMaxRange(getSelectedAttribute());
      }
    });
    attributeNameSelector.setSelectedAttribute(settings.getClassificationAttributeName());
  }

  private String getSelectedAttribute() {
    String attributeName = attributeNameSelector.getSelectedAttribute();
    // A missing selection becomes the empty string, so configuration lookups and the built options
    // never get a null attribute name.
    return attributeName == null ? "" : attributeName; //$NON-NLS-1$
  }

  private void setClassificationDialogState() {
    // Only interval classification restricts the attribute list to numeric attributes.
    attributeNameSelector.setFilterToNumericOnly(getSelectedClassificationType().equals(
        ClassificationType.INTERVALS));
    // NONE disables the attribute and interval controls, UNIQUE_VALUES enables only the attribute
    // controls, and INTERVALS enables all of them; any other type leaves the current states
    // unchanged.
    if (getSelectedClassificationType().equals(ClassificationType.NONE)) {
      attributeNameSelector.setEnabled(false);
      attributeNameLabel.setEnabled(false);
      intervalOptionsPanel.setEnabled(false);
    }
    else if (getSelectedClassificationType().equals(ClassificationType.UNIQUE_VALUES)) {
      attributeNameSelector.setEnabled(true);
      attributeNameLabel.setEnabled(true);
      intervalOptionsPanel.setEnabled(false);
    }
    else if (getSelectedClassificationType().equals(ClassificationType.INTERVALS)) {
      attributeNameSelector.setEnabled(true);
      attributeNameLabel.setEnabled(true);
      intervalOptionsPanel.setEnabled(true);
    }
  }

  private ClassificationType getSelectedClassificationType() {
    return (ClassificationType) classificationTypeComboBox.getSelectedItem();
  }

  public void performHelp() {
    settings.showHelp(panel);
  }

  public ClassificationBuilderOptions getClassificationOptions() {
    final ClassificationBuilderOptions classificationBuilderOptions = new ClassificationBuilderOptions();
    // The interval options are copied whatever type is selected; only the type decides whether
    // they matter.
    classificationBuilderOptions.setClassificationType((ClassificationType) classificationTypeComboBox.getSelectedItem());
    classificationBuilderOptions.setIntervalOptions(intervalOptionsPanel.getIntervalOptions());
    classificationBuilderOptions.setAttributeName(getSelectedAttribute());
    return classificationBuilderOptions;
  }

  public IClassificationIntervalPanelSettings createIntervalSettings() {
    return intervalOptionsPanel.createSettings();
  }

  public boolean isHelpAvailable() {
    return settings.isHelpAvailable();
  }

  /**
   * Interval errors are reported only when INTERVALS is selected. UNIQUE_VALUES gives a warning
   * when the configuration returns no values for the selected attribute. Otherwise the default
   * message is returned. For example, with UNIQUE_VALUES selected and an empty attribute name, an
   * empty result array produces the warning.
   */
  public IBasicMessage createCurrentMessage() {
    if (classificationTypeComboBox.getSelectedItem() == ClassificationType.INTERVALS) {
      IBasicMessage errorMessage = intervalOptionsPanel.getErrorMessage();
      if (errorMessage != null) {
        return errorMessage;
      }
    }
    if (classificationTypeComboBox.getSelectedItem() == ClassificationType.UNIQUE_VALUES) {
      String[] uniqueAttributeValues = configuration.getUniqueAttributeValues(getSelectedAttribute());
      if (uniqueAttributeValues.length == 0) {
        return new BasicMessage(Messages.ClassificationBuilderDialogPage_NoValuesForAttributeMessage,
            MessageType.WARNING);
      }
    }
    return getDefaultMessage();
  }

  @Override
  public JComponent createContent() {
    classificationTypeComboBox = new JComboBox(classificationTypes);
    classificationTypeComboBox.setRenderer(new ObjectUiListCellRenderer(new ClassificationTypeUi()));
    // The initial type is selected before the item listener is added. The listener calls
    // setClassificationDialogState, which uses widgets that do not exist yet at this point.
    classificationTypeComboBox.setSelectedItem(settings.getClassificationType());
    classificationTypeComboBox.addItemListener(new ItemListener() {
      @Override
      public void itemStateChanged(ItemEvent e) {
        setClassificationDialogState();
      }
    });
    attributeNameSelector = new AttributeSelector(configuration);
    attributeNameSelector.addActionListener(getCheckInputValidListener());
    attributeNameLabel = new JLabel(Messages.ClassificationBuilderDialogPage_ClassificationAttributeLabel);
    // Two columns, with each label followed by its control.
    JPanel mainPanel = new JPanel(new GridDialogLayout(2, false));
    mainPanel.setBorder(new EmptyBorder(4, 4, 0, 4));
    mainPanel.add(new JLabel(Messages.ClassificationBuilderDialogPage_ClassificationTypeLabel));
    mainPanel.add(classificationTypeComboBox);
    mainPanel.add(attributeNameLabel);
    mainPanel.add(attributeNameSelector.getContent());
    IClassificationIntervalPanelSettings intervalSettings = settings.getIntervalPanelSettings();
    intervalOptionsPanel = new ClassificationIntervalOptionsPanel(intervalSettings);
    panel = new JPanel(new BorderLayout(0, 0));
    panel.add(mainPanel, BorderLayout.NORTH);
    panel.add(intervalOptionsPanel.getContent(), BorderLayout.CENTER);
    // The initial enabled state is set explicitly, because the item listener was not registered
    // when the initial type was selected.
    setClassificationDialogState();
    // Once this listener is added, a type change both updates the enabled states through the item
    // listener and triggers input revalidation.
    classificationTypeComboBox.addActionListener(getCheckInputValidListener());
    intervalOptionsPanel.addCheckInputValidListener(getCheckInputValidListener());
    // This runs last because it needs both the attribute selector and the interval panel to exist.
    applySettings();
    return panel;
  }

  @Override
  public String getTitle() {
    return Messages.ClassificationBuilderDialogPage_Title;
  }

  /**
   * Requires createContent to have run, since the combo box is created there.
   */
  public void requestFocus() {
    classificationTypeComboBox.requestFocus();
  }
}
