/*
 * Keeps a SizeDefinitionPanel in step with a viewer, and its fields are the only place the
 * viewer's sizing mode and fixed size are stored. Resize events from the viewer refresh the
 * read-only dynamic fields. Selecting the fixed button switches whether the fixed fields can be
 * edited. The viewer writes a mode through setSizingProperties, reads it back through
 * getSizingProperties and then calls adjust.
 */
package de.gallanix.cadenza.core.gui.componentviewer;

import de.gallanix.lib.tools.awt.Dimensions;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class SizeDefinitionController {

  private DynamicSizeProvider viewer;
  private SizeDefinitionPanel propertyPanel;

  public SizeDefinitionController(DynamicSizeProvider viewer) {
    this.viewer = viewer;
    this.propertyPanel = new SizeDefinitionPanel();
    initDynamicSizeProviderListening();
    initFixedItemListening();
    // The panel starts with the dynamic button selected, so the fixed inputs start disabled to
    // match.
    getSizeDefinitionPanel().setFixedInputEnabling(false);
  }

  public SizeDefinitionPanel getSizeDefinitionPanel() {
    return propertyPanel;
  }

  private void initFixedItemListening() {
    getSizeDefinitionPanel().addFixedSelectionListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // Selecting dynamic deselects the fixed button through the button group, which also fires
        // this listener, so the fixed fields are disabled again.
        getSizeDefinitionPanel().setFixedInputEnabling(getSizeDefinitionPanel().isFixedSelected());
      }
    });
  }

  private void initDynamicSizeProviderListening() {
    viewer.addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        getSizeDefinitionPanel().setDynamicSize(viewer.getSize());
        // Empty fixed fields are seeded with the current size. For example, a resize to 400 x 300
        // fills both rows with 400 and 300.
        if (getSizeDefinitionPanel().isIllegalFixedDefinition()) {
          getSizeDefinitionPanel().setFixedSize(viewer.getSize());
        }
      }
    });
  }

  public void adjust() {

    // With an empty fixed field getFixedSize would return null, so nothing is combined and the
    // fields stay as they are.
    if (getSizeDefinitionPanel().isIllegalFixedDefinition()) {
      return;
    }
    Dimension newSize = Dimensions.union(viewer.getSize(), getSizeDefinitionPanel().getFixedSize());
    getSizeDefinitionPanel().setFixedSize(newSize);
  }

  public SizingProperties getSizingProperties() {
    return getSizeDefinitionPanel().getProperties();
  }

  public void setSizingProperties(SizingProperties sizingProperties) {
    if (sizingProperties.isDynamic()) {
      // Zeroing the dynamic fields keeps them non-empty, so getDynamicSize does not return null
      // before the next resize event refills them.
      getSizeDefinitionPanel().setDynamicSize(new Dimension(0, 0));
      getSizeDefinitionPanel().setFixedSelected(false);
      adjust();
    }
    else {
      getSizeDefinitionPanel().setFixedSize(sizingProperties.getSize());
      getSizeDefinitionPanel().setFixedSelected(true);
    }
  }

  public boolean isSizeDefinitionDynamic() {
    return getSizeDefinitionPanel().isDynamicSelected();
  }

  public boolean isSizeDefinitionFixed() {
    return !isSizeDefinitionDynamic();
  }

  public Dimension getFixedSize() {
    return getSizeDefinitionPanel().getFixedSize();
  }

}
