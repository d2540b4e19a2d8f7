/*
 * Lays out editors for a FontSignatureChooserModel in a four-column grid: rotation angle, font
 * family, font style, font size and character code. It also adds a button that opens the character
 * picker dialog. The widgets bind directly to the model's spinner and font models, so edits reach
 * whoever listens on them, such as CharacterPointSignatureStylePanel. fillInto remembers the panel
 * it fills, and setEnabled later toggles that panel; calling setEnabled before fillInto passes a
 * null container.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.character;

import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.FontStyleList;
import de.gallanix.lib.gui.resources.LibGuiResources;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.fontchooser.view.IFontDialogProperties;
import net.gallanix.commons.swing.fontchooser.view.character.FontCharacterChooserModel;
import net.gallanix.commons.swing.fontchooser.view.combos.FontFamilyCombo;
import net.gallanix.commons.swing.fontchooser.view.combos.FontSizeCombo;
import net.gallanix.commons.swing.layout.grid.EndOfLineMarkerComponent;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.util.GuiUtilities;

public class FontSignatureChooserComponent implements IDialogComponent {
  private final FontSignatureChooserModel model;
  private JPanel content;

  public FontSignatureChooserComponent(FontSignatureChooserModel model) {
    this.model = model;

  }

  @Override
  public int getColumnCount() {
    // Four columns: a label, two columns shared by the family and size combos, and a final column
    // taken by the style list.
    return 4;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    this.content = panel;
    JLabel angleLabel = new JLabel("Drehwinkel:");
    JLabel fontLabel = new JLabel(LibGuiResources.getInstance().getString("FontChooser.Font")); //$NON-NLS-1$
    JLabel fontSizeLabel = new JLabel(LibGuiResources.getInstance().getString("FontChooser.FontSize")); //$NON-NLS-1$

    // Shared by both combos. It returns false for isDisplaySelectedFontInControlsEnabled.
    IFontDialogProperties fontDialogProperties = new IFontDialogProperties() {

      public boolean isDisplaySelectedFontInControlsEnabled() {
        return false;
      }
    };
    JButton chooseCharacterButton = new JButton(new SmartAction("Auswählen...") {

      protected void execute(Component parentComponent) {
        // A new chooser model is created on each click, seeded with the shared font model and the
        // current character code.
        FontCharacterChooserModel characterChooserModel = new FontCharacterChooserModel(
            model.getFontModel(),
            model.getAsciiCode());
        UserDialog userDialog = new UserDialog(parentComponent,
            new FontCharacterChooserDialogConfiguration(characterChooserModel));
        userDialog.show();
        // The chosen character is copied back only if the dialog was not cancelled; on cancel the
        // code stays as it was. setAsciiCode updates the spinner model, which notifies its
        // listeners.
        if (!userDialog.isCanceled()) {
          model.setAsciiCode(characterChooserModel.getCharacter());
        }
      }
    });

    panel.add(angleLabel, GridDialogLayoutData.RIGHT);
    panel.add(new JSpinner(model.getRotateAngleModel()));
    // Ends the angle row after the label and spinner, so the font row starts at the first column.
    panel.add(new EndOfLineMarkerComponent());
    panel.add(fontLabel, GridDialogLayoutData.RIGHT);
    GridDialogLayoutData fontFamilyData = new GridDialogLayoutData(
        GridDialogLayoutData.FILL_HORIZONTAL);
    fontFamilyData.setHorizontalSpan(2);
    panel.add(new FontFamilyCombo(model.getFontModel(), fontDialogProperties).getContent(),
        fontFamilyData);
    GridDialogLayoutData styleData = new GridDialogLayoutData();
    // The style list spans three rows (font, size and ASCII) in the fourth column. Those rows
    // therefore fill only three cells each: for example, the ASCII row holds its label, spinner
    // and button.
    styleData.setVerticalSpan(3);
    styleData.setVerticalAlignment(GridAlignment.FILL);
    styleData.setHorizontalAlignment(GridAlignment.FILL);
    panel.add(new FontStyleList(model.getFontModel()).getContent(), styleData);

    panel.add(fontSizeLabel, GridDialogLayoutData.RIGHT);
    GridDialogLayoutData sizeLayoutData = new GridDialogLayoutData();
    sizeLayoutData.setHorizontalSpan(2);
    panel.add(new FontSizeCombo(model.getFontModel(), fontDialogProperties).getContent(),
        sizeLayoutData);
    panel.add(new JLabel("ASCII:"), GridDialogLayoutData.RIGHT);
    panel.add(new JSpinner(model.getAsciiCodeModel()));

    // The button lands in the third cell of the ASCII row, beside the spinner.
    panel.add(chooseCharacterButton);
  }

  public void setEnabled(boolean enabled) {
    // Uses the panel stored by fillInto, which is the whole panel filled, not just this
    // component's widgets.
    GuiUtilities.setContainerEnabled(content, enabled);
  }
}
