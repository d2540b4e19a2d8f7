/*
 * Document of positioned graphics objects with a physical size: it supports iteration, hit
 * testing, listener registration, and insert, delete and move operations that content listeners
 * hear about. AbstractGraphicsDocument and AbstractListGraphicsDocument implement part of it;
 * getSize, insert, delete and dispose are left to subclasses.
 */
package de.gallanix.smartgraphics.model;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;

import org.apache.commons.collections15.Closure;

public interface IGraphicsDocument {

  public PhysicalDimension getSize();

  /**
   * The list-based implementation runs the closure over a copy, so the closure may add or remove
   * objects.
   */
  public void forEachGraphicsObject(Closure<IGraphicsObject> closure);

  public IGraphicsObject getObjectAt(PhysicalPosition position, Quantity minSize);

  public void addDocumentListener(IGraphicsDocumentListener listener);

  public void removeDocumentListener(IGraphicsDocumentListener listener);

  public void addContentListener(IDocumentContentListener listener);

  public void removeContentListener(IDocumentContentListener listener);

  public void delete(IGraphicsObject object);

  public void insert(IGraphicsObject object);

  public void move(IGraphicsObject object, PhysicalArea newArea);

  public void dispose();
}
