/*
 * Serializable output piece that passes itself to a visitor for type-specific handling.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

import java.io.Serializable;

public interface IOutputFragment extends Serializable {

  public void accept(IOutputFragmentVisitor visitor);
}
