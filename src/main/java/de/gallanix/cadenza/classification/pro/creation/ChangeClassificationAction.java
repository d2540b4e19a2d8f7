/*
 * Button action that opens the classification builder dialog, seeded with settings from the
 * builder context. On confirmation it hands the chosen options and interval settings back to the
 * context, which builds the new classification. The configuration serves both as the dialog's
 * attribute source and as the unique-value provider used for building.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.builder.options.ClassificationBuilderOptions;
import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.cadenza.classification.pro.builder.ClassificationBuilderDialogPage;
import de.gallanix.cadenza.classification.pro.builder.IClassificationBuilderDialogSettings;

import gis.gistermserver.abstraction.legend.ClassificationType;

import java.awt.Component;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class ChangeClassificationAction extends SmartAction {
  private final IClassificationConfiguration configuration;
  private final IClassificationBuilderContext builderContext;
  /**
   * Types the dialog offers for selection; passed through unchanged.
   */
  private final ClassificationType[] validClassificationTypes;

  public ChangeClassificationAction(IClassificationConfiguration confiugration, IClassificationBuilderContext builderContext, ClassificationType[] validClassificationTypes) {
    super(Messages.ChangeClassificationAction_ButtonName);
    this.configuration = confiugration;
    this.builderContext = builderContext;
    this.validClassificationTypes = validClassificationTypes;
  }

  protected void execute(Component parentComponent) {
    IClassificationBuilderDialogSettings dialogSettings = builderContext.createBuilderDialogSettings();
    ClassificationBuilderDialogPage dialogPage = new ClassificationBuilderDialogPage(configuration, dialogSettings, validClassificationTypes);
    UserDialog userDialog = new UserDialog(parentComponent, dialogPage);
    userDialog.show();
    // Cancelling leaves both the context and the model untouched.
    if (userDialog.isCanceled()) {
      return;
    }
    ClassificationBuilderOptions classificationOptions = dialogPage.getClassificationOptions();
    // The configuration fills the IUniqueAttributesValueProvider parameter, because
    // IClassificationConfiguration extends that interface.
    builderContext.setClassificationBuilderOptions(classificationOptions, dialogPage.createIntervalSettings(), configuration);
  }
}
