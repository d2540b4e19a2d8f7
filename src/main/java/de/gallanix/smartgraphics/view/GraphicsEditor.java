/*
 * Component that displays and edits a graphics document at a resolution derived from the zoom. The
 * constructor builds the resolution model, editor context, display area provider, selection model
 * and renderers, then wires them together. Mouse events go to whichever tool the tool model holds,
 * and the select-and-interact tool reports to the selection and edit-bounds listeners. Document,
 * content and object listeners keep the selection, layout and repaint regions in step with model
 * changes. Painting shifts the graphics by the border, then draws the background, then the clipped
 * objects, then the XOR layer.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.lib.image.ImageResolution;
import de.gallanix.smartgraphics.handle.xor.EditSelectionListener;
import de.gallanix.smartgraphics.model.GraphicsSelectionModel;
import de.gallanix.smartgraphics.model.IDocumentContentListener;
import de.gallanix.smartgraphics.model.IGraphicsDocument;
import de.gallanix.smartgraphics.model.IGraphicsDocumentListener;
import de.gallanix.smartgraphics.model.IGraphicsObjectListener;
import de.gallanix.smartgraphics.model.IGraphicsSelectionModel;
import de.gallanix.smartgraphics.model.ISelectionListener;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;
import de.gallanix.smartgraphics.processing.IGraphicsObjectProcessingProvider;
import de.gallanix.smartgraphics.renderer.IBackgroundRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;
import de.gallanix.smartgraphics.view.contextmenu.ContextMenuWorker;
import de.gallanix.smartgraphics.view.coordinates.GraphicsObjectFinder;
import de.gallanix.smartgraphics.view.edit.EditBoundsHandler;
import de.gallanix.smartgraphics.view.event.EditBoundsListener;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;
import de.gallanix.smartgraphics.view.event.IGraphicsObjectFinder;
import de.gallanix.smartgraphics.view.event.MouseInputListener;
import de.gallanix.smartgraphics.view.event.SelectionInputListener;
import de.gallanix.smartgraphics.view.snap.DynamicSnappingComposite;
import de.gallanix.smartgraphics.view.ISnappingGrid;
import de.gallanix.smartgraphics.view.snap.SnappingConfigurationModel;
import de.gallanix.smartgraphics.view.snap.grid.DynamicSnappingGrid;
import de.gallanix.smartgraphics.view.snap.tab.DynamicSnappingTabs;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorTool;
import de.gallanix.smartgraphics.view.tool.SelectAndInteractTool;
import de.gallanix.smartgraphics.view.util.AbstractXOrComponent;
import de.gallanix.smartgraphics.view.util.ICoordinateTransformer;
import de.gallanix.smartgraphics.view.util.TranslationCoordinateTransformer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Shape;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.color.DisabledFilter;
import net.gallanix.commons.swing.geometry.SmartDimension;
import net.gallanix.commons.swing.geometry.SmartRectangle;
import net.gallanix.commons.swing.graphics.ColorFilterGraphics;
import net.gallanix.commons.swing.mousecursor.CursorId;
import net.gallanix.commons.swing.mousecursor.CursorProvider;
import net.gallanix.commons.swing.util.GuiUtilities;

import org.apache.commons.collections15.Closure;

public class GraphicsEditor extends AbstractXOrComponent implements IDocumentContainer {

  /**
   * Background behind the document, chosen by the active flag in paintComponent.
   */
  private static final Color ACTIVE_BACKGROUND_COLOR = Color.WHITE;
  private static final Color INACTIVE_BACKGROUND_COLOR = new Color(0x00EFEFEF);

  /**
   * Margin in dots around the document: the coordinate transformer shifts drawing by it, and
   * getPreferredSize adds it on both sides.
   */
  private static final int DEFAULT_BORDER_SIZE = 8;

  private final IBackgroundRenderer backgroundRenderer;
  private final ObjectsRenderer objectsRenderer;

  private final IGraphicsDocument document;
  private final MouseInputListener mouseInputListener;
  private final EditBoundsListener editBoundsListener;
  private final GraphicsSelectionModel selectionModel;

  /**
   * The revalidate makes containers ask getPreferredSize again, which depends on the document
   * size, and edit areas are recomputed for the new extent.
   */
  private class DocumentListener implements IGraphicsDocumentListener {
    @Override
    public void documentExtentChanged() {
      getSelectionModel().resetEditDisplayAreas();
      de.gallanix.lib.gui.GuiUtilities.revalidateTree(GraphicsEditor.this);
    }
  }

  /**
   * Keeps the selection, the shared object listener and the viewport in step with objects entering
   * or leaving the document.
   */
  private class ContentListener implements IDocumentContentListener {
    @Override
    public void objectRemoved(IGraphicsObject object) {
      // A removed object is deselected and its listener detached, so it no longer triggers
      // repaints.
      selectionModel.removeFromSelection(object);
      object.removeObjectListener(objectListener);
      de.gallanix.lib.gui.GuiUtilities.revalidateTree(GraphicsEditor.this);
    }

    @Override
    public void objectMoved(IGraphicsObject object) {
      selectionModel.resetEditDisplayAreas();
    }

    /**
     * The new object gets the shared listener and becomes the selection, and the view scrolls to
     * it. Its area in dots is shifted by the border, as the transformer does, then enlarged by 5.
     * For example, an object at (100,50) in dots becomes a box at (108,58) before the enlargement.
     */
    @Override
    public void objectAdded(IGraphicsObject object) {
      object.addObjectListener(objectListener);
      selectionModel.setSelection(object);
      SmartRectangle objectBox = object.getArea().getInDots(getResolutionModel().getValue());
      objectBox = objectBox.createTranslated(DEFAULT_BORDER_SIZE, DEFAULT_BORDER_SIZE);
      objectBox = objectBox.createEnlarged(5);
      scrollRectToVisible(objectBox);
      de.gallanix.lib.gui.GuiUtilities.revalidateTree(GraphicsEditor.this);
    }
  }

  /**
   * Shared by every document object: attached in the constructor to existing objects and in
   * objectAdded to new ones. A bounds change repaints only the old and new regions and recomputes
   * edit areas, while a content change repaints the whole component.
   */
  private final IGraphicsObjectListener objectListener = new IGraphicsObjectListener() {
    @Override
    public void boundariesChanged(PhysicalArea oldArea, PhysicalArea newArea) {
      GraphicsEditor.this.repaintChangedArea(oldArea, newArea);
      GraphicsEditor.this.selectionModel.resetEditDisplayAreas();
    }

    @Override
    public void contentChanged() {
      GraphicsEditor.this.repaint();
    }
  };

  /**
   * The two-area variant repaints only the affected region, and the no-argument variant repaints
   * the whole component.
   */
  private final ISelectionListener selectionAreaChangeListener = new ISelectionListener() {
    @Override
    public void selectionChanged(IGraphicsObjectSelection[] newSelection) {
    }

    @Override
    public void editDisplayAreaChanged() {
      GraphicsEditor.this.repaint();
    }

    @Override
    public void editDisplayAreaChanged(PhysicalArea oldArea, PhysicalArea newArea) {
      GraphicsEditor.this.repaintChangedArea(oldArea, newArea);
    }
  };

  /**
   * Zoom in percent, where 100 gives the unscaled screen resolution; setZoomPercent changes it
   * together with resolutionModel.
   */
  private int zoomPercent;
  private final IGraphicsObjectProcessingProvider processingProvider;
  private final DisplayAreaProvider displayAreaProvider;
  /**
   * Only selects the background colour and takes effect on the next paint.
   */
  private boolean active = true;
  /**
   * Dots per inch derived from the zoom; the object finder, selection model and edit-bounds code
   * all receive this same model.
   */
  private final IntModel resolutionModel;
  private final IGraphicsEditorContext editorContext;

  public GraphicsEditor(
      IGraphicsDocument document,
      IGraphicsObjectProcessingProvider processingProvider,
      GraphicsEditorTools tools,
      int zoomPercent,
      SnappingConfigurationModel snapConfigurationModel,
      boolean renderOldPositionGraphicsEnabled) {
    super(new TranslationCoordinateTransformer(DEFAULT_BORDER_SIZE));
    this.document = document;
    this.processingProvider = processingProvider;
    // zoomPercent must be set before computeResolution runs on the next line, or the resolution
    // would be computed from zero.
    this.zoomPercent = zoomPercent;
    this.resolutionModel = new IntModel(computeResolution());

    // The context, selection model and renderers below depend on objects created just before them,
    // so this order must be kept.
    final IGraphicsObjectFinder graphicsObjectFinder = new GraphicsObjectFinder(document, resolutionModel);
    this.editorContext = new GraphicsEditorContext(getCoordinateTransformer(), this, graphicsObjectFinder);
    this.displayAreaProvider = new DisplayAreaProvider(document);
    this.selectionModel = new GraphicsSelectionModel(displayAreaProvider, getResolutionModel());
    this.backgroundRenderer =
        new BackgroundRendererFactory().createBackgroundRenderer(displayAreaProvider, snapConfigurationModel);
    this.objectsRenderer = new ObjectsRenderer(document, selectionModel, renderOldPositionGraphicsEnabled);

    // The local listener registered here repaints when edit display areas change.
    selectionModel.addSelectionListener(new EditSelectionListener(this));
    selectionModel.addSelectionListener(selectionAreaChangeListener);

    final SelectAndInteractTool selectAndInteractTool = tools.getSelectAndInteractTool();
    final ObjectModel<IGraphicsEditorTool> toolModel = tools.getSelectedToolModel();

    // Tools change the cursor through the context's model, and this listener applies each change
    // to the component.
    this.editorContext.getCurrentMouseCursorModel().addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        final CursorId cursorId = editorContext.getCurrentMouseCursorModel().getValue();
        setCursor(CursorProvider.getInstance().getCursor(cursorId));
      }
    });

    // The same listener is also registered as a key-event post-processor on the global focus
    // manager, so dispose has to remove it there.
    this.mouseInputListener = new MouseInputListener(toolModel, editorContext);
    addMouseListener(mouseInputListener);
    addMouseMotionListener(mouseInputListener);

    selectAndInteractTool.addListener(
        new SelectionInputListener(selectionModel, createContextMenuWorker(), this));
    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(mouseInputListener);

    // Grid and tab snapping are combined and handed to both the edit-bounds handler and its
    // listener, so bounds edits can snap against either.
    final DynamicSnappingComposite snappingGrid =
        new DynamicSnappingComposite(new ISnappingGrid[] {
            new DynamicSnappingGrid(snapConfigurationModel.getGridConfigurationModel()),
            new DynamicSnappingTabs(snapConfigurationModel.getTabConfigurationModel())
        });
    this.editBoundsListener =
        new EditBoundsListener(new EditBoundsHandler(displayAreaProvider, selectionModel, getResolutionModel(), snappingGrid), this, snappingGrid, getResolutionModel());
    selectAndInteractTool.addListener(editBoundsListener);

    document.addDocumentListener(new DocumentListener());
    document.addContentListener(new ContentListener());

    // Objects already in the document never pass through objectAdded, so they get the object
    // listener here.
    document.forEachGraphicsObject(new Closure<IGraphicsObject>() {
      @Override
      public void execute(IGraphicsObject each) {
        each.addObjectListener(objectListener);
      }
    });

    // The background renderer is built from the snapping configuration, so any change to it
    // repaints the component.
    snapConfigurationModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        repaint();
      }
    });

    GuiUtilities.autoScrollOnMouseDrag(this);
  }

  public IGraphicsEditorContext getEditorContext() {
    return editorContext;
  }

  @Override
  public IntModel getResolutionModel() {
    return resolutionModel;
  }

  /**
   * Uses the union of the old and new areas, or only the new one when there is no old area. That
   * area is shifted by 7, enlarged by 4 at the current resolution, and converted to dots before
   * repainting.
   */
  private void repaintChangedArea(PhysicalArea oldArea, PhysicalArea newArea) {
    PhysicalArea repaintArea = oldArea == null ? newArea : oldArea.union(newArea);
    repaintArea = repaintArea.translate(new PhysicalPosition(7.0, 7.0, getResolutionModel().getValue()));
    repaintArea = repaintArea.enlarged(new PhysicalDimension(4.0, 4.0, getResolutionModel().getValue()));

    repaint(repaintArea.getInDots(getResolutionModel().getValue()));
  }

  private ContextMenuWorker createContextMenuWorker() {
    return new ContextMenuWorker(this, processingProvider);
  }

  @Override
  public PhysicalDimension getDocumentLimits() {
    // Document size with its height enlarged by the provider's overall display height offset;
    // getPreferredSize and getDisplayLimits both build on this.
    return document.getSize().enlargedHeight(displayAreaProvider.getOverallDisplayHeightOffset());
  }

  @Override
  public Dimension getPreferredSize() {
    // Adds the border on both sides: limits of 400x300 dots give 416x316.
    return getDocumentLimits().getInDots(getResolutionModel().getValue()).resize(DEFAULT_BORDER_SIZE * 2, DEFAULT_BORDER_SIZE * 2);
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    // The transform is applied before any wrapping, so all derived graphics draw in the same
    // shifted coordinates.
    getCoordinateTransformer().transformGraphics(graphics);
    // When disabled, the base graphics get a colour filter, and the old-position and illegal
    // graphics below wrap that already filtered graphics.
    if (!isEnabled()) {
      graphics = new ColorFilterGraphics((Graphics2D) graphics, this);
    }
    // Three graphics over one target (old-position, normal and illegal), each with its own filter;
    // ObjectsRenderer picks one per object.
    final IPhysicalGraphics oldPositionGraphics =
        createPhysicalGraphics(new ColorFilterGraphics((Graphics2D) graphics, this, new DisabledFilter(0x000001c0, 3.0)));
    final IPhysicalGraphics physicalGraphics = createPhysicalGraphics(graphics);
    final IPhysicalGraphics illegalGraphics =
        createPhysicalGraphics(new ColorFilterGraphics((Graphics2D) graphics, this, new DisabledFilter(
            0x00000200,
            3.0,
            0x00000080,
            2.0,
            0x00000080,
            2.0)));
    backgroundRenderer.paint(
        physicalGraphics,
        document.getSize(),
        active ? ACTIVE_BACKGROUND_COLOR : INACTIVE_BACKGROUND_COLOR);

    // Objects are clipped to the document limits enlarged once more by the height offset and
    // resized by one dot. The original clip is restored afterwards so the XOR layer is not cut.
    final Shape originalClip = graphics.getClip();
    final Quantity heightOffset = displayAreaProvider.getOverallDisplayHeightOffset();
    final PhysicalDimension displayAreaLimits = getDocumentLimits().enlargedHeight(heightOffset);
    final Dimension clipLimits = displayAreaLimits.getInDots(getResolutionModel().getValue()).resize(1, 1);
    graphics.clipRect(0, 0, clipLimits.width, clipLimits.height);
    objectsRenderer.render(physicalGraphics, oldPositionGraphics, illegalGraphics);
    graphics.setClip(originalClip);

    // The XOR layer is painted only when the document limits have a positive height.
    if (getDocumentLimits().getHeight().getAmount() > 0) {
      paintXorGraphicsObjects(graphics);
    }
  }

  private IPhysicalGraphics createPhysicalGraphics(Graphics graphics) {
    return new PhysicalGraphics(graphics, getResolutionModel().getValue(), getZoomFactor());
  }

  /**
   * Screen dpi times the zoom factor, truncated to an int; for example, a 72 dpi screen at 150
   * percent gives 108.
   */
  public int computeResolution() {
    return (int) (ImageResolution.SCREEN.getDpi() * getZoomFactor());
  }

  /**
   * Collaborators holding resolutionModel read the new resolution from it.
   */
  public void setZoomPercent(int zoomPercent) {
    this.zoomPercent = zoomPercent;
    resolutionModel.setValue(computeResolution());
  }

  private double getZoomFactor() {
    return zoomPercent / 100.0;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  /**
   * Disabling clears the selection and stops mouse input before the component's own state changes.
   */
  @Override
  public void setEnabled(boolean enabled) {
    if (!enabled) {
      clearSelection();
    }
    mouseInputListener.setEnabled(enabled);
    super.setEnabled(enabled);
  }

  public void clearSelection() {
    selectionModel.clearSelection();
  }

  public IGraphicsSelectionModel getSelectionModel() {
    return selectionModel;
  }

  /**
   * The selection is copied before clearing, since clearing empties the model, and each copied
   * object is then deleted from the document.
   */
  @Override
  public void deleteSelectionFromDocument() {
    final IGraphicsObjectSelection[] selection = getSelectionModel().getSelection();
    selectionModel.clearSelection();
    for (int index = 0; index < selection.length; index++) {
      document.delete(selection[index].getGraphicsObject());
    }
  }

  /**
   * Copies the selection, clears it, then inserts each copied object into the document.
   */
  @Override
  public void addSelectionToDocument() {
    final IGraphicsObjectSelection[] selection = getSelectionModel().getSelection();
    selectionModel.clearSelection();
    for (int index = 0; index < selection.length; index++) {
      document.insert(selection[index].getGraphicsObject());
    }
  }

  @Override
  public ICoordinateTransformer getCoordinateTransformer() {
    return super.getCoordinateTransformer();
  }

  /**
   * Returns without scrolling when nothing has an edit display area. Otherwise the area in dots is
   * grown by twice the border on each axis before scrolling.
   */
  public void scrollToSelection() {
    final PhysicalArea editDisplayArea = selectionModel.getOverallEditDisplayArea();
    if (editDisplayArea == null) {
      return;
    }
    final SmartRectangle rectangle = editDisplayArea.getInDots(getResolutionModel().getValue());
    rectangle.grow(2 * DEFAULT_BORDER_SIZE, 2 * DEFAULT_BORDER_SIZE);
    scrollRectToVisible(rectangle);
  }

  @Override
  public IGraphicsDocument getDocument() {
    return document;
  }

  @Override
  public Component getContainerComponent() {
    return this;
  }

  /**
   * The key-event post-processor lives on the global focus manager, not on this component, so it
   * must be removed explicitly along with the mouse listeners.
   */
  public void dispose() {
    removeMouseListener(mouseInputListener);
    removeMouseMotionListener(mouseInputListener);
    KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventPostProcessor(mouseInputListener);
  }

  /**
   * Document limits in dots without the border, unlike getPreferredSize.
   */
  @Override
  public SmartDimension getDisplayLimits() {
    return getDocumentLimits().getInDots(getResolutionModel().getValue());
  }
}
