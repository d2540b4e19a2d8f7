/*
 * Dialog page for choosing and editing a classification. It shows the current type and attribute,
 * a button that opens the builder dialog, and a table of classes with add and delete actions.
 * Everything runs through editModel: the builder button writes into it via a
 * ClassificationBuilderContext, and the table actions change it directly. A change listener then
 * pushes the new classes into the table and refreshes the type and attribute displays. The page
 * counts as valid only while the model is classified.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.IClassification;
import de.gallanix.cadenza.classification.IClassificationAttributeNameProvider;
import de.gallanix.cadenza.classification.classes.IClassificationClass;
import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.cadenza.classification.pro.creation.table.AddClassificationClassActionFactory;
import de.gallanix.cadenza.classification.pro.creation.table.ClassificationDescriptionTable;
import de.gallanix.cadenza.classification.pro.creation.table.DeleteClassificationClassActionFactory;

import gis.gistermserver.abstraction.legend.ClassificationType;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.smarttable.column.ITableColumn;

public class SimpleClassificationCreationDialogPage extends
                                                   AbstractDialogPage {
  private final IClassificationCreationModel editModel;
  private final IClassificationCreationDialogSettings dialogSettings;
  /**
   * Starts at NONE and is changed only by updateClassificationVisualization.
   */
  private final ClassificationTypeLabel classificationTypeLabel = new ClassificationTypeLabel(
      ClassificationType.NONE);
  private final IClassificationConfiguration configuration;
  /**
   * Created per page over editModel, so the builder choices remembered between dialog openings
   * belong to this page.
   */
  private final ClassificationBuilderContext builderContext;
  private ClassificationDescriptionTable classificationDescriptionTable;
  /**
   * Display of the attribute's print name; createContent makes it read-only.
   */
  private final JTextField classificationAttributeField = new JTextField(10);
  private final ClassificationType[] validClassificationTypes;
  /**
   * Extra columns handed to the description table; because this is a varargs parameter, it is an
   * empty array when none are given.
   */
  private final ITableColumn<IClassificationClass>[] additionalClassificationDescriptionTableColumns;

  public SimpleClassificationCreationDialogPage(IClassificationCreationModel editModel,
      IClassificationCreationDialogSettings dialogSettings, IClassificationConfiguration configuration, ClassificationType[] validClassificationTypes, ITableColumn<IClassificationClass>... additionalClassificationDescriptionTableColumns) {
    super(new BasicMessage(dialogSettings.getDefaultMessageText()));
    this.editModel = editModel;
    this.dialogSettings = dialogSettings;
    this.configuration = configuration;
    this.builderContext = new ClassificationBuilderContext(editModel);
    this.validClassificationTypes = validClassificationTypes;
    this.additionalClassificationDescriptionTableColumns = additionalClassificationDescriptionTableColumns;
  }

  public IBasicMessage createCurrentMessage() {
    if (!editModel.isClassified()) {
      return new BasicMessage(
          Messages.ClassificationCreationDialogPage_NoClassificationErrorMessage, MessageType.ERROR);
    }
    return getDefaultMessage();
  }

  @Override
  public String getTitle() {
    return dialogSettings.getDialogTitle();
  }

  @Override
  public JComponent createContent() {
    // Hooks the page's input check to model changes, so the page's state follows
    // createCurrentMessage, for example once a classification is built.
    editModel.addChangeListener(getCheckInputValidListener());
    JPanel content = new JPanel();
    // Row one holds the type label, the type display and the button. Row two holds the attribute
    // label and the field spanning the other columns. The table spans all three columns.
    int columnCount = 3;
    content.setLayout(new GridDialogLayout(columnCount, false));

    content.add(new JLabel(
        Messages.ClassificationCreationDialogPage_ClassificationTypeLabel), GridDialogLayoutData.RIGHT);
    content.add(classificationTypeLabel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);

    GridDialogLayoutData buttonData = new GridDialogLayoutData();
    buttonData.setHorizontalAlignment(GridAlignment.END);
    content.add(new JButton(new ChangeClassificationAction(
        configuration, builderContext, validClassificationTypes)), buttonData);

    content.add(new JLabel(
        Messages.ClassificationCreationDialogPage_ClassificationAttributeLabel), GridDialogLayoutData.RIGHT);
    classificationAttributeField.setEditable(false);
    GridDialogLayoutData attributeData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    // Spans columnCount - 1 = 2 columns, so the field fills the rest of the row after its label.
    attributeData.setHorizontalSpan(columnCount-1);
    content.add(classificationAttributeField, attributeData);

    // The table starts with the classes present now; later class arrays arrive through update in
    // the change listener below.
    classificationDescriptionTable = new ClassificationDescriptionTable(editModel.getClassificationClasses(), configuration,
                                                                        new IClassificationAttributeNameProvider() {
      @Override
      public String getClassificationAttributeName() {
        IClassification classification = editModel.getClassification();
        return classification != null ? classification.getClassificationAttributeName() : null;
      }
    }, additionalClassificationDescriptionTableColumns);
    classificationDescriptionTable.addActionFactory(new AddClassificationClassActionFactory(editModel));
    classificationDescriptionTable.addActionFactory(new DeleteClassificationClassActionFactory(editModel));
    GridDialogLayoutData tableData = GridDialogLayoutDataFactory.createHorizontalSpanData(columnCount, GridDialogLayoutData.FILL_BOTH);
    content.add(classificationDescriptionTable.getContent(), tableData);
    // Registered only after the table exists, because the listener dereferences
    // classificationDescriptionTable.
    editModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        classificationDescriptionTable.update(editModel.getClassificationClasses());
        updateClassificationVisualization();
      }
    });
    // Initial sync, because the listener only reacts to later changes.
    updateClassificationVisualization();

    return content;
  }

  private void updateClassificationVisualization() {
    // Unclassified covers both a null classification and type NONE. In either case the field is
    // emptied and the label shows NONE, which also avoids dereferencing a null classification.
    boolean isUnclassified = !editModel.isClassified();
    IClassification classification = editModel.getClassification();
    classificationAttributeField.setText(isUnclassified
        ? "" : configuration.getAttributePrintName(classification.getClassificationAttributeName())); //$NON-NLS-1$
    classificationTypeLabel.setClassificationType(isUnclassified
        ? ClassificationType.NONE : classification.getClassificationType());
  }
}
