/*
 * Provides the listener plumbing and hit testing shared by graphics documents, while subclasses
 * supply storage through forEachGraphicsObject and getSize. Two listener lists are kept: document
 * listeners hear about extent changes, and content listeners hear about objects being added, moved
 * and removed, each notified through a protected fire method. The constructor registers its own
 * document listener, so every extent change also stretches GREEDY_WIDTH objects to the new
 * document width. Hit testing walks all objects and keeps the last match.
 */
package de.gallanix.smartgraphics.model;

import de.gallanix.lib.basics.holder.ObjectHolder;
import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;

import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.IClosure;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections15.Closure;

public abstract class AbstractGraphicsDocument implements IGraphicsDocument {

  private final ListenerList<IGraphicsDocumentListener> listeners = new ListenerList<IGraphicsDocumentListener>();
  private final ListenerList<IDocumentContentListener> contentListeners = new ListenerList<IDocumentContentListener>();

  public AbstractGraphicsDocument() {
    // Registered during construction, so it sits in the list before any outside listener can be
    // added; it relies on getSize() and forEachGraphicsObject(), which a subclass provides.
    addDocumentListener(new IGraphicsDocumentListener() {
      @Override
      public void documentExtentChanged() {
        forEachGraphicsObject(new Closure<IGraphicsObject>() {
          @Override
          public void execute(IGraphicsObject input) {
            // Only full-width objects are resized, and their position and height are kept; for
            // example, an object at (5, 10) sized 50 by 40 in a document that widens to 200
            // becomes 200 by 40, still at (5, 10).
            if (input.getResizeType() != ResizeType.GREEDY_WIDTH) {
              return;
            }
            PhysicalArea area = input.getArea();
            PhysicalDimension newSize = new PhysicalDimension(getSize().getWidth(), area.getSize().getHeight());
            input.setArea(new PhysicalArea(area.getPosition(), newSize));
          }
        });
      }
    });
  }

  @Override
  public final synchronized void addDocumentListener(IGraphicsDocumentListener listener) {
    listeners.add(listener);
  }

  /**
   * Synchronized on the document, like add/removeDocumentListener, so registering a document
   * listener cannot interleave with a notification run; the content listener methods take no such
   * lock.
   */
  protected final synchronized void fireDocumentExtentChangedEvent() {
    listeners.forAllDo(new IClosure<IGraphicsDocumentListener>() {
      @Override
      public void execute(IGraphicsDocumentListener listener) {
        listener.documentExtentChanged();
      }
    });
  }

  protected void fireObjectAddedEvent(final IGraphicsObject object) {
    contentListeners.forAllDo(new IClosure<IDocumentContentListener>() {
      @Override
      public void execute(IDocumentContentListener listener) {
        listener.objectAdded(object);
      }
    });
  }

  protected void fireObjectMovedEvent(final IGraphicsObject object) {
    contentListeners.forAllDo(new IClosure<IDocumentContentListener>() {
      @Override
      public void execute(IDocumentContentListener listener) {
        listener.objectMoved(object);
      }
    });
  }

  protected void fireObjectRemovedEvent(final IGraphicsObject object) {
    contentListeners.forAllDo(new IClosure<IDocumentContentListener>() {
      @Override
      public void execute(IDocumentContentListener listener) {
        listener.objectRemoved(object);
      }
    });
  }

  @Override
  public final IGraphicsObject getObjectAt(final PhysicalPosition position, final Quantity minSize) {
    return getTopmostObject(new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        // The position is tested against the area returned by minSize(minSize), not against the
        // object's raw area.
        return ((IGraphicsObject) object).getArea().minSize(minSize).contains(position);
      }
    });
  }

  /**
   * Each object the predicate accepts overwrites the holder, so the result is the match that
   * forEachGraphicsObject visits last; if nothing matches, setValue is never called and the
   * holder's initial value is returned.
   */
  protected final IGraphicsObject getTopmostObject(final Predicate predicate) {
    final ObjectHolder<IGraphicsObject> holder = new ObjectHolder<IGraphicsObject>(IGraphicsObject.class);
    forEachGraphicsObject(new Closure() {
      @Override
      public void execute(Object each) {
        if (predicate.evaluate(each)) {
          holder.setValue((IGraphicsObject) each);
        }
      }
    });
    return holder.getValue();
  }

  @Override
  public final synchronized void removeDocumentListener(IGraphicsDocumentListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void addContentListener(IDocumentContentListener listener) {
    contentListeners.add(listener);
  }

  @Override
  public void removeContentListener(IDocumentContentListener listener) {
    contentListeners.remove(listener);
  }

}
