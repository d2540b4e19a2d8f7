/*
 * Runs a closure over an ArrayList copy of a collection, so the closure may modify the original;
 * those changes do not affect the running loop.
 */
package de.gallanix.smartgraphics.model;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections15.Closure;
import org.apache.commons.collections15.CollectionUtils;

public class CollectionUtilities {
  public static <T> void forAllDoModifiable(Collection<T> collection, Closure<? super T> closure) {
    CollectionUtils.forAllDo(new ArrayList<T>(collection), closure);
  }
}
