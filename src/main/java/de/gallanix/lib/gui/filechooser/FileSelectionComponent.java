/*
 * One dialog row for picking a file: an optional label, a read-only path field and a button.
 * Pressing the button runs a loop. An IFileProvider shows an open chooser, a save chooser or a
 * folder dialog, and an IFileSelectionPerformer may reject the result, which shows the provider
 * again. The loop stops when a file is accepted or when the provider returns null. An accepted
 * file goes into the caller's FileModel. A change listener copies its absolute path into a
 * separate string model, which the field displays. The three static factories differ in provider
 * and validator, and all of them feed the same private constructor.
 */
package de.gallanix.lib.gui.filechooser;

import de.gallanix.lib.gui.resources.BasicActionIconResources;

import java.awt.Component;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.input.AbstractSmartDialogPanel;
import net.gallanix.commons.swing.dialog.input.IMessageProducingValidator;
import net.gallanix.commons.swing.dialog.input.NullMessageProducingValidator;
import net.gallanix.commons.swing.dialog.io.NonEditableFileStringTextField;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.filechooser.SmartFileChooser;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;
import net.gallanix.commons.swing.filechooser.result.IFileChooserSaveResult;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.toolbar.ToolBarUtilities;

public final class FileSelectionComponent extends AbstractSmartDialogPanel {

  private final JLabel label;
  private final AbstractButton button;
  private final NonEditableFileStringTextField field;
  /**
   * Holds the text shown in the field. It is changed only by updateFileNameModel, so it always
   * mirrors fileModel.
   */
  private final ObjectModel<String> fileNameModel = new ObjectModel<String>();
  private final FileModel fileModel;
  /**
   * Asked for a message by createOptionalCurrentMessage; the open and deprecated save factories
   * pass a validator that produces no real checks.
   */
  private final IMessageProducingValidator validator;

  public static FileSelectionComponent createOpenComponent(final IFileChooserOpenConfiguration configuration,
                                                           String labelText, final FileModel fileModel) {

    return createOpenComponent(configuration, labelText, fileModel, new DefaultFileSelectionPerformer());

  }

  /**
   * The chooser opens starting from the model's current file. A cancelled open chooser is assumed
   * to yield a null selected file, which ends the loop without changing the model.
   */
  public static FileSelectionComponent createOpenComponent(final IFileChooserOpenConfiguration configuration,
                                                           String labelText,
                                                           final FileModel fileModel,
                                                           IFileSelectionPerformer selectionPerformer) {
    IFileProvider fileProvider = new IFileProvider() {
      @Override
      public File getFile(Component parentComponent) {
        return SmartFileChooser.getInstance().performOpenFileChooser(parentComponent,
            configuration,
            fileModel.getValue()).getSelectedFile();
      }
    };
    return new FileSelectionComponent(fileProvider,
        labelText,
        fileModel,
        selectionPerformer,
        new NullMessageProducingValidator());
  }

  /**
   * @deprecated use {@link FileSelectionComponent
   *             #createSaveComponent(de.gallanix.lib.gui.filechooser.ISaveFileSelectionPanelConfiguration, net.gallanix.commons.core.io.FileModel)}
   */
  @Deprecated
  public static FileSelectionComponent createSaveComponent(final IFileChooserSaveConfiguration configuration,
                                                           String labelText,
                                                           final FileModel fileModel,
                                                           final String suggestedFileName) {
    // Adapts the older argument list to the configuration interface and always supplies a
    // validator that produces no real checks.
    return createSaveComponent(new ISaveFileSelectionPanelConfiguration() {

      @Override
      public String getSuggestedFileName() {
        return suggestedFileName;
      }

      @Override
      public String getLabelText() {
        return labelText;
      }

      @Override
      public IFileChooserSaveConfiguration getFileChooserConfiguration() {
        return configuration;
      }

      @Override
      public IMessageProducingValidator getValidator() {
        return new NullMessageProducingValidator();
      }
    }, fileModel);
  }

  private FileSelectionComponent(IFileProvider fileProvider,
                                 String labelText,
                                 FileModel fileModel,
                                 IFileSelectionPerformer selectionPerformer,
                                 IMessageProducingValidator validator) {
    Ensure.ensureArgumentNotNull(fileModel);
    Ensure.ensureArgumentNotNull(selectionPerformer);
    this.validator = validator;
    this.fileModel = fileModel;
    label = labelText == null ? null : new JLabel(labelText);
    // Registered before the first sync, so later model changes from any source, not only this
    // button, update the displayed path.
    fileModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        updateFileNameModel();
      }
    });
    // Fills the field text once for a model that already has a value.
    updateFileNameModel();

    IActionConfiguration configuration = new IActionConfiguration() {
      public String getToolTipText() {
        return "Auswählen";
      }

      public String getName() {
        return null;
      }

      public Icon getIcon() {
        return BasicActionIconResources.OPEN;
      }
    };

    // This is a do-while loop: if performSelect returns false, the provider is asked again, so a
    // performer that keeps rejecting keeps reopening the chooser until the user cancels. A null
    // from the provider returns at once and leaves the model untouched. With
    // DefaultFileSelectionPerformer the body runs once.
    final SmartAction action = new SmartAction(configuration) {
      protected void execute(Component parentComponent) {
        boolean ok = false;
        do {
          File currentFile = fileProvider.getFile(parentComponent);
          if (currentFile == null) {
            return;
          }
          ok = selectionPerformer.performSelect(parentComponent, currentFile);
          if (ok) {
            FileSelectionComponent.this.fileModel.setValue(currentFile);
          }
        }
        while (!ok);
      }
    };
    button = ToolBarUtilities.createToolBarButton(action);
    field = new NonEditableFileStringTextField(fileNameModel);
  }

  /**
   * A null file is shown as a null text; otherwise the absolute path is shown, for example a
   * relative "out.txt" becomes the full path under the current directory.
   */
  private void updateFileNameModel() {
    File fileName = fileModel.getValue();
    fileNameModel.setValue(fileName == null ? null : fileName.getAbsolutePath());
  }

  public final AbstractButton getButton() {
    return button;
  }

  public final NonEditableFileStringTextField getField() {
    return field;
  }

  public final FileModel getFileModel() {
    return fileModel;
  }

  /**
   * Must match the number of components that fillInto adds: 3 with a label (label, field, button)
   * and 2 without (field, button).
   */
  @Override
  public final int getColumnCount() {
    return label == null ? 2 : 3;
  }

  @Override
  public final void fillInto(JPanel panel, int columnCount) {
    if (label != null) {
      panel.add(label, GridDialogLayoutData.RIGHT);
    }
    panel.add(field.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(button);
  }

  public void requestFocus() {
    button.requestFocus();
  }

  /**
   * Listens on the caller's file model, so it fires on any change to it, not only on changes made
   * through this component.
   */
  public void addChangeListener(IChangeListener changeListener) {
    fileModel.addChangeListener(changeListener);
  }

  public IBasicMessage createOptionalCurrentMessage() {
    return validator.validate();
  }

  /**
   * A cancelled save dialog yields null, which ends the selection loop without changing the model.
   * The suggested name and the validator both come from the configuration.
   */
  public static FileSelectionComponent createSaveComponent(final ISaveFileSelectionPanelConfiguration configuration,
                                                           final FileModel fileModel) {
    Ensure.ensureArgumentNotNull(configuration);
    Ensure.ensureArgumentNotNull(fileModel);
    IFileProvider fileProvider = new IFileProvider() {
      @Override
      public File getFile(Component parentComponent) {
        IFileChooserSaveResult result = SmartFileChooser.getInstance().performSaveFileChooser(parentComponent,
            configuration.getFileChooserConfiguration(),
            fileModel.getValue(),
            configuration.getSuggestedFileName());
        return result.isCanceled() ? null : result.getSelectedFile();
      }
    };
    return new FileSelectionComponent(fileProvider,
        configuration.getLabelText(),
        fileModel,
        new DefaultFileSelectionPerformer(),
        configuration.getValidator());
  }

  /**
   * The dialog edits a copy of the current value, so the caller's model changes only when the
   * dialog is not cancelled. Rejected or cancelled choices therefore leave it untouched.
   */
  public static FileSelectionComponent createFolderSelectionComponent(String labelText,
                                                                      final FileModel fileModel,
                                                                      IMessageProducingValidator validator) {
    IFileProvider fileProvider = new IFileProvider() {
      @Override
      public File getFile(Component parentComponent) {
        FileModel model = new FileModel(fileModel.getValue());
        UserDialog userDialog = new UserDialog(parentComponent, new FolderSelectionDialogPage(model));
        userDialog.show();
        return userDialog.isCanceled() ? null : model.getValue();
      }
    };

    return new FileSelectionComponent(fileProvider,
        labelText,
        fileModel,
        new DefaultFileSelectionPerformer(),
        validator);
  }

}
