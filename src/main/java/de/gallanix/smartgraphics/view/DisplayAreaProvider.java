/*
 * Maps between document coordinates and display coordinates for a document in which objects may
 * reserve virtual height that pushes everything beneath them downward on screen. Forward mapping
 * sums the offsets of objects above a position and moves that position down. Reverse mapping walks
 * the objects with positive offsets from top to bottom, accumulating offsets in an OffsetBuilder
 * until it reaches the object whose display area holds the point, or the last object starting
 * above it. Every query rescans the document through forEachGraphicsObject, and nothing is cached.
 * These mappings also back the illegal-placement check and the moving of areas back inside the
 * displayed page.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.model.IGraphicsDocument;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.rendering.IGraphicsObjectRenderStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections15.Closure;

public class DisplayAreaProvider implements IDisplayAreaProvider {

  private final IGraphicsDocument document;

  // Sums the virtual height offsets of all objects lying above the given position.
  private static class OffsetBuilder implements Closure<IGraphicsObject> {

    /**
     * Reference point compared with each object's document position; callers pass either a
     * document position or a display position here.
     */
    private final PhysicalPosition objectPosition;

    public OffsetBuilder(PhysicalPosition objectPosition) {
      this.objectPosition = objectPosition;
    }

    /**
     * Running total that callers read directly after a scan; it starts at zero, so a scan that
     * finds nothing above leaves positions unchanged.
     */
    Quantity yOffset = Quantity.pt(0.0);

    @Override
    public void execute(IGraphicsObject input) {
      // This test also filters the single objects that getPredecessor and getMatchIndex feed to
      // execute one at a time.
      if (input.getArea().getPosition().isAbove(objectPosition)) {
        yOffset = yOffset.plus(input.getRenderStrategy().getVirtualHeightOffset());
      }
    }

  }

  public DisplayAreaProvider(IGraphicsDocument document) {
    this.document = document;
  }

  @Override
  public PhysicalArea getDisplayArea(IGraphicsObject object) {
    // The position is shifted by the offsets above the object, and the object's own virtual offset
    // is added to its height. For example, a 50 pt tall object with a 20 pt offset is displayed 70
    // pt tall.
    PhysicalArea documentArea = object.getArea();
    PhysicalArea displayArea = getDisplayArea(documentArea);
    Quantity virtualHeightOffset = object.getRenderStrategy().getVirtualHeightOffset();
    Quantity displayHeight = displayArea.getSize().getHeight().plus(virtualHeightOffset);
    PhysicalDimension displaySize = new PhysicalDimension(displayArea.getSize().getWidth(), displayHeight);
    return new PhysicalArea(displayArea.getPosition(), displaySize);
  }

  @Override
  public Quantity getOverallDisplayHeightOffset() {
    // Unlike OffsetBuilder, this closure adds every object's offset without a position test, which
    // gives the total extra height of the display.
    class OffsetBuildingClosure implements Closure<IGraphicsObject> {
      Quantity yOffset = Quantity.pt(0.0d);

      @Override
      public void execute(IGraphicsObject input) {
        yOffset = yOffset.plus(input.getRenderStrategy().getVirtualHeightOffset());

      }
    }
    OffsetBuildingClosure offsetBuilder = new OffsetBuildingClosure();
    document.forEachGraphicsObject(offsetBuilder);
    return offsetBuilder.yOffset;
  }

  @Override
  public PhysicalArea getDisplayArea(PhysicalArea area) {
    PhysicalPosition objectPosition = area.getPosition();

    OffsetBuilder offsetBuilder = new OffsetBuilder(objectPosition);

    document.forEachGraphicsObject(offsetBuilder);

    // Only the position moves and the size stays the same. For example, objects above contributing
    // 15 pt and 25 pt put a point at y 100 pt at y 140 pt.
    return new PhysicalArea(objectPosition.moveDown(offsetBuilder.yOffset), area.getSize());
  }

  private List<IGraphicsObject> getVirtualObjectsSorted() {
    final List<IGraphicsObject> virtualsAbove = new ArrayList<IGraphicsObject>();
    document.forEachGraphicsObject(new Closure<IGraphicsObject>() {
      @Override
      public void execute(IGraphicsObject input) {
        // Objects with a zero or negative offset are left out, so only objects that insert space
        // take part in reverse mapping.
        if (input.getRenderStrategy().getVirtualHeightOffset().isPositive()) {
          virtualsAbove.add(input);
        }
      }
    });
    Collections.sort(virtualsAbove, new Comparator<IGraphicsObject>() {
      @Override
      public int compare(IGraphicsObject first, IGraphicsObject second) {
        // Sorts by document position so that the walks below visit the objects top to bottom and
        // can accumulate offsets in that order.
        return first.getArea().getPosition().isAbove(second.getArea().getPosition()) ? -1 : 1;
      }
    });
    return virtualsAbove;
  }

  /**
   * Returns the last virtual object whose display area is not below the point, or null if there is
   * none. On return, offsetBuilder holds the offsets accumulated through that object.
   */
  private IGraphicsObject getPredecessor(List<IGraphicsObject> virtualObjects, OffsetBuilder offsetBuilder,
      PhysicalPosition displayPosition) {
    if (virtualObjects.size() <= 0) {
      return null;
    }
    IGraphicsObject firstVirtual = virtualObjects.get(0);
    // The first object is compared untranslated, because no earlier virtual object shifts it.
    if (firstVirtual.getArea().getPosition().isBelow(displayPosition)) {
      return null;
    }
    offsetBuilder.execute(firstVirtual);
    for (int index = 1; index < virtualObjects.size(); index++) {
      IGraphicsObject virtualObject = virtualObjects.get(index);
      PhysicalPosition virtualDocumentPosition = virtualObject.getArea().getPosition();
      PhysicalArea translatedArea = new PhysicalArea(virtualDocumentPosition.moveDown(offsetBuilder.yOffset), virtualObject.getArea().getSize());
      // Each later object is moved down by the offsets gathered so far and passed through its
      // render strategy, matching how it is placed on screen.
      PhysicalArea displayArea = virtualObject.getRenderStrategy().getDisplayArea(translatedArea);
      if (displayArea.getPosition().isBelow(displayPosition)) {
        return virtualObjects.get(index - 1);
      }
      offsetBuilder.execute(virtualObject);
    }
    // Every virtual object starts above the point, so the last one is the predecessor.
    return virtualObjects.get(virtualObjects.size() - 1);
  }

  private IGraphicsObject getMatch(PhysicalPosition displayPosition, OffsetBuilder offsetBuilder) {
    List<IGraphicsObject> virtualObjects = getVirtualObjectsSorted();
    int matchIndex = getMatchIndex(virtualObjects, displayPosition, offsetBuilder);
    if (matchIndex == -1) {
      return null;
    }
    return virtualObjects.get(matchIndex);
  }

  /**
   * Returns the index of the first virtual object whose display area contains the point, or -1.
   * The offsets of the objects passed before it stay in offsetBuilder for the caller.
   */
  private int getMatchIndex(List<IGraphicsObject> virtualObjects, PhysicalPosition displayPosition,
      OffsetBuilder offsetBuilder) {
    if (virtualObjects.size() <= 0) {
      return -1;
    }
    for (int index = 0; index < virtualObjects.size(); index++) {
      IGraphicsObject virtualObject = virtualObjects.get(index);
      PhysicalArea displayArea = calculateDisplayArea(offsetBuilder.yOffset, virtualObject);
      if (displayArea.contains(displayPosition)) {
        return index;
      }
      // The offset is added only after the containment test, so each object is tested with the
      // offsets above it but not its own.
      offsetBuilder.execute(virtualObject);
    }
    return -1;
  }

  private PhysicalArea calculateDisplayArea(Quantity yOffset, IGraphicsObject virtualObject) {
    PhysicalArea translatedArea = calculateTranslatedArea(yOffset, virtualObject.getArea());
    IGraphicsObjectRenderStrategy renderStrategy = virtualObject.getRenderStrategy();
    return renderStrategy.getDisplayArea(translatedArea);
  }

  private PhysicalArea calculateTranslatedArea(Quantity yOffset, PhysicalArea area) {
    PhysicalPosition documentPosition = area.getPosition();
    PhysicalPosition displayPosition = documentPosition.moveDown(yOffset);
    PhysicalDimension documentSize = area.getSize();
    return new PhysicalArea(displayPosition, documentSize);
  }

  @Override
  public PhysicalPosition getDocumentPosition(PhysicalPosition displayPosition) {
    OffsetBuilder matchOffsetBuilder = new OffsetBuilder(displayPosition);
    IGraphicsObject match = getMatch(displayPosition, matchOffsetBuilder);
    if (match != null) {
      // A point inside an object's reserved space first loses the offsets above that object. Its y
      // is then capped at the y of the object's lower-left corner.
      return getMatchPosition(match, new PhysicalPosition(displayPosition.getX(),
          displayPosition.getY().minus(matchOffsetBuilder.yOffset)));
    }
    OffsetBuilder offsetBuilder = new OffsetBuilder(displayPosition);
    IGraphicsObject predecessor = getPredecessor(getVirtualObjectsSorted(), offsetBuilder, displayPosition);
    if (predecessor == null) {
      // No virtual object starts above the point, so display and document coordinates coincide.
      return displayPosition;
    }
    // For example, predecessors adding 30 pt map a display y of 200 pt to a document y of 170 pt;
    // x never changes.
    Quantity yPosition = displayPosition.getY().minus(offsetBuilder.yOffset);
    return new PhysicalPosition(displayPosition.getX(), yPosition);
  }

  private PhysicalPosition getMatchPosition(IGraphicsObject match, PhysicalPosition documentPosition) {
    PhysicalPosition lowerLeftCorner = match.getArea().getLowerLeftCorner();
    Quantity lowerY = Quantity.min(documentPosition.getY(), lowerLeftCorner.getY());
    return new PhysicalPosition(documentPosition.getX(), lowerY);
  }

  @Override
  public PhysicalArea getDocumentArea(IGraphicsObject object, PhysicalArea displayArea) {
    Quantity virtualHeightOffset = object.getRenderStrategy().getVirtualHeightOffset();
    return getDocumentArea(virtualHeightOffset, displayArea);
  }

  @Override
  public PhysicalArea getDocumentArea(Quantity virtualHeightOffset, PhysicalArea displayArea) {
    // The virtual offset is removed from the height, so a display height of 90 pt with a 30 pt
    // offset gives a 60 pt object.
    Quantity objectHeight = displayArea.getSize().getHeight().minus(virtualHeightOffset);
    PhysicalDimension size = new PhysicalDimension(displayArea.getSize().getWidth(), objectHeight);
    return new PhysicalArea(getDocumentPosition(displayArea.getPosition()), size);
  }

  /**
   * The area intersects when its top-left point falls inside a virtual object's display area, or
   * when it starts between virtual objects but its lower edge goes past the display top of the
   * next one.
   */
  public boolean intersectsWithVirtualSpace(PhysicalArea area) {
    PhysicalPosition displayPosition = area.getPosition();
    OffsetBuilder matchOffsetBuilder = new OffsetBuilder(displayPosition);
    List<IGraphicsObject> virtualObjects = getVirtualObjectsSorted();
    int matchIndex = getMatchIndex(virtualObjects, displayPosition, matchOffsetBuilder);
    if (matchIndex != -1) {
      return true;
    }
    OffsetBuilder predecessorOffsetBuilder = new OffsetBuilder(displayPosition);
    IGraphicsObject predecessor = getPredecessor(virtualObjects, predecessorOffsetBuilder, displayPosition);
    // A null predecessor gives index -1, which makes the first virtual object the successor; when
    // the predecessor is the last object, nothing below it can be hit.
    int predecessorIndex = virtualObjects.indexOf(predecessor);
    if (predecessorIndex >= virtualObjects.size() - 1) {
      return false;
    }
    Quantity yOffset = predecessorOffsetBuilder.yOffset;
    IGraphicsObject successor = virtualObjects.get(predecessorIndex + 1);
    PhysicalPosition successorDocumentPosition = successor.getArea().getPosition();
    // For example, a 20 pt accumulated offset and a successor at document y 300 pt give a display
    // y of 320 pt; an area whose lower edge is at 330 pt overlaps it.
    Quantity successorDisplayY = successorDocumentPosition.getY().plus(yOffset);
    return area.getLowerLeftCorner().getY().moreThan(successorDisplayY);
  }

  @Override
  public boolean isIllegalArea(PhysicalArea area) {
    // The area is also rejected when its lower-right corner, mapped back with the whole overall
    // offset removed from its height, lies outside the document size.
    return intersectsWithVirtualSpace(area) || !document.getSize().encloses(getDocumentArea(getOverallDisplayHeightOffset(), area).getLowerRightCorner());
  }

  @Override
  public PhysicalArea moveToFit(PhysicalArea displayArea) {
    // The top-left correction runs last, so it wins for areas wider or taller than the document.
    // For example, with a 500 pt wide document, an area at x 10 pt ending at 520 pt moves to x −10
    // pt and then back to x 0 pt.
    return moveToFitTopLeftMargin(moveToFitBottomRightMargin(displayArea));
  }

  private PhysicalArea moveToFitTopLeftMargin(PhysicalArea displayArea) {
    return displayArea.movedTo(new PhysicalPosition(Quantity.max(Quantity.cm(0d), displayArea.getPosition().getX()), 
        Quantity.max(Quantity.cm(0d), displayArea.getPosition().getY())));
  }

  private PhysicalArea moveToFitBottomRightMargin(PhysicalArea displayArea) {
    Quantity offsetToRightMargin = document.getSize().getWidth().minus(displayArea.getRightX());
    // The allowed bottom is the document height plus all virtual space, because the area is given
    // in display coordinates.
    Quantity documentDisplayHeight = document.getSize().getHeight().plus(getOverallDisplayHeightOffset());
    Quantity offsetToBottomMargin = documentDisplayHeight.minus(displayArea.getLowerY());
    // Taking the minimum with zero means this step only ever moves the area left or up.
    return displayArea.translate(new PhysicalPosition(Quantity.min(Quantity.cm(0d), offsetToRightMargin), 
        Quantity.min(Quantity.cm(0d), offsetToBottomMargin)));
  }
}
