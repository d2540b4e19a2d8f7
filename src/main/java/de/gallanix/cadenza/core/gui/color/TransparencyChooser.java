/*
 * Builds a panel for editing TransparencyProperties: a checkbox turns transparency on, and two
 * radio buttons choose between a color value and a color-channel index. setTransparency copies a
 * properties object into the widgets, and getTransparency builds a new one from them. Every toggle
 * of the checkbox or a radio button calls updateEnabled, which keeps only the relevant editor
 * active.
 */
package de.gallanix.cadenza.core.gui.color;

import de.gallanix.lib.gui.component.WholeNumberField;
import de.gallanix.tools.imaging.transparency.TransparencyProperties;
import de.gallanix.tools.imaging.transparency.TransparencyType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.layout.grid.EndOfLineMarkerComponent;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class TransparencyChooser {

  private final JCheckBox cbTransparent = new JCheckBox("Transparenz hinzuf\u00fcgen", false);

  private final ColorChooserButton bColor;
  private final WholeNumberField wnChannel;
  private final JRadioButton rbChannel;
  private final JRadioButton rbColor;
  private final JLabel lChannel;

  private final JComponent content;

  public TransparencyChooser(TransparencyProperties transparency) {
    cbTransparent.addItemListener(new ItemListener() {

      @Override
      public void itemStateChanged(ItemEvent e) {
        updateEnabled();
      }
    });
    rbColor = new JRadioButton("Farbwert:", true);
    rbColor.addItemListener(new ItemListener() {

      @Override
      public void itemStateChanged(ItemEvent e) {
        updateEnabled();
      }
    });
    // The color button starts out white and disabled until updateEnabled decides its state.
    bColor = new ColorChooserButton(new ColorModel(Color.white));
    bColor.setEnabled(false);
    rbChannel = new JRadioButton("Farbkanal:", true);
    rbChannel.addItemListener(new ItemListener() {

      @Override
      public void itemStateChanged(ItemEvent e) {
        updateEnabled();
      }
    });
    wnChannel = new WholeNumberField(4, 0);
    JPanel panel = new JPanel();
    panel.setBorder(new EmptyBorder(2, 7, 2, 2));
    // Three columns per row: radio button, editor, and either the end marker or the range label.
    panel.setLayout(new GridDialogLayout(3, false));
    panel.add(rbColor, GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(bColor.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    // Fills the third cell of the first row, so the channel radio button starts the second row.
    panel.add(new EndOfLineMarkerComponent());
    panel.add(rbChannel, GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(wnChannel, GridDialogLayoutData.FILL_HORIZONTAL);
    lChannel = new JLabel("(0,..)");
    panel.add(lChannel);
    JPanel p = new JPanel(new BorderLayout());
    p.add(cbTransparent, BorderLayout.NORTH);
    p.add(panel, BorderLayout.CENTER);
    content = p;

    // Both radio buttons were created selected; when added to the group, the second one is
    // deselected because the group already has a selection, leaving rbColor on until
    // setTransparency runs.
    ButtonGroup typeGroup = new ButtonGroup();
    typeGroup.add(rbColor);
    typeGroup.add(rbChannel);

    updateEnabled();
    setTransparency(transparency);
  }

  public void setTransparency(TransparencyProperties transparency) {
    // setSelected fires item events only when the state actually changes, which is why
    // updateEnabled is called explicitly at the end.
    cbTransparent.setSelected(transparency.isEnabled());
    bColor.getModel().setColor(transparency.getColor());
    wnChannel.setValue(transparency.getColorIndex());
    // Only COLOR and COLOR_INDEX are accepted; any other type throws after the checkbox, color and
    // index have already been applied.
    if (transparency.getType() == TransparencyType.COLOR) {
      rbColor.setSelected(true);
    }
    else if (transparency.getType() == TransparencyType.COLOR_INDEX) {
      rbChannel.setSelected(true);
    }
    else {
      throw new RuntimeException("Unsupported type of transparency: " + transparency.getType());
    }
    updateEnabled();
  }

  /**
   * Unchecked box: everything is disabled. Checked box: both radio buttons are enabled, but with
   * rbColor chosen only the color button is active, and with rbChannel chosen only the index field
   * and its label are active.
   */
  private void updateEnabled() {
    boolean selected = isSelected();
    rbColor.setEnabled(selected);
    bColor.setEnabled(selected);
    rbChannel.setEnabled(selected);
    wnChannel.setEnabled(selected);
    lChannel.setEnabled(selected);

    if (selected) {
      bColor.setEnabled(rbColor.isSelected());
      wnChannel.setEnabled(rbChannel.isSelected());
      lChannel.setEnabled(rbChannel.isSelected());
    }
  }

  public boolean isSelected() {
    return cbTransparent.isSelected();
  }

  /**
   * Returns a fresh object on each call and copies both the color and the index, so the value of
   * the option that is not chosen is kept as well.
   */
  public TransparencyProperties getTransparency() {
    TransparencyProperties transparency = new TransparencyProperties();
    transparency.setType(getTransparencyType());
    transparency.setColorIndex(wnChannel.getValue());
    transparency.setColor(bColor.getModel().getColor());
    transparency.setEnabled(isSelected());
    return transparency;
  }

  /**
   * Anything other than the channel button being selected, including neither button, maps to
   * COLOR.
   */
  private TransparencyType getTransparencyType() {
    return rbChannel.isSelected() ? TransparencyType.COLOR_INDEX : TransparencyType.COLOR;
  }

  public JComponent getContent() {
    return content;
  }
}
