/*
 * Keeps a document's objects in an ArrayList in insertion order and fires a content event on each
 * add, move and remove; iteration runs over a copy so closures may change the list.
 */
package de.gallanix.smartgraphics.model;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections15.Closure;

public abstract class AbstractListGraphicsDocument extends AbstractGraphicsDocument {

  private final List<IGraphicsObject> objectList = new ArrayList<IGraphicsObject>();

  @Override
  public final void forEachGraphicsObject(Closure<IGraphicsObject> closure) {
    CollectionUtilities.forAllDoModifiable(objectList, closure);
  }

  public final void remove(IGraphicsObject object) {
    // ArrayList.remove drops only the first equal entry, and nothing is fired when the object was
    // absent.
    final boolean deleted = objectList.remove(object);
    if (deleted) {
      fireObjectRemovedEvent(object);
    }
  }

  @Override
  public void move(IGraphicsObject object, PhysicalArea newarea) {
    // A null area is ignored; membership is not checked, so any object passed in is moved and
    // announced.
    if (newarea == null) {
      return;
    }
    object.setArea(newarea);
    fireObjectMovedEvent(object);
  }

  public final void add(IGraphicsObject graphicsObject) {
    objectList.add(graphicsObject);
    fireObjectAddedEvent(graphicsObject);
  }

  public final boolean contains(IGraphicsObject graphicsObject) {
    return objectList.contains(graphicsObject);
  }

  /**
   * Empties the list without firing objectRemoved, unlike clear().
   */
  public void clearSilent() {
    objectList.clear();
  }

  public void clear() {
    // Works because forEachGraphicsObject iterates a copy; one objectRemoved event fires per
    // entry.
    forEachGraphicsObject(new Closure() {

      @Override
      public void execute(Object each) {
        remove((IGraphicsObject) each);
      }
    });
  }
}
