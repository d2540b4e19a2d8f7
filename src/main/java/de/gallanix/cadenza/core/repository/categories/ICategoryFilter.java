/*
 * Declares a serializable test of whether a category name is accepted.
 */
package de.gallanix.cadenza.core.repository.categories;

import java.io.Serializable;

public interface ICategoryFilter extends Serializable {
  
  boolean isCategoryAccepted(String category);
}
