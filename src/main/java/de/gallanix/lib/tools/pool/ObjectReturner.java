/*
 * Queues objects handed back to the owning ThreadedPool and passes them to returnObjectToPool on
 * this runnable's own thread. Producers add under the vector's monitor and wake the loop. The loop
 * removes the newest entry first and returns it outside that monitor. active is true while
 * draining and false when idle.
 */
package de.gallanix.lib.tools.pool;

import java.util.Vector;

public class ObjectReturner implements Runnable {
    private Vector _objectsToReturn;

    private ThreadedPool _owner;

    private boolean active = false;

    public ObjectReturner(ThreadedPool owner) {
        _owner = owner;
        _objectsToReturn = new Vector();
    }

    public void run() {
        while (true) {
            // The size is read outside the lock and checked again under the lock before wait().
            if (0 == _objectsToReturn.size()) {
                synchronized(_objectsToReturn) {
                        active = false;
                        try {
                            // The re-check under the lock stops a notify sent between the outer
                            // check and the lock from being lost, which would otherwise leave an
                            // object queued until the next add.
                            if (0 == _objectsToReturn.size()) {
                                _objectsToReturn.wait();
                            }
                        }
                        catch (InterruptedException exc) {
                            // do nothing
                        }
                }
            }
            else {
                active = true;
                // The last element is taken, so returns are processed newest first.
                int lastIndex = _objectsToReturn.size() - 1;
                Object objectToReturn = _objectsToReturn.remove(lastIndex);
                _owner.returnObjectToPool(objectToReturn);
            }
        }
    }

    /**
     * The object reaches the pool later on the returner thread, not before this method returns.
     */
    public void validateAndReturn(Object object) {
        synchronized(_objectsToReturn) {
                _objectsToReturn.add(object);
                if (!_objectsToReturn.isEmpty()) {
                    _objectsToReturn.notifyAll();
                }
        }
    }

}
