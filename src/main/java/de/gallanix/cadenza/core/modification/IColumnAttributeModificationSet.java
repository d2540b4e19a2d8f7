/*
 * A column attribute modification that also exposes its visibility setting and reports whether
 * nothing is set.
 */
package de.gallanix.cadenza.core.modification;

public interface IColumnAttributeModificationSet extends IColumnAttributeModification {

  public IBooleanModification getVisibleAttributeModification();

  public boolean isUnmodified();

}
