/*
 * Category filter that accepts every category, null included.
 */
package de.gallanix.cadenza.core.repository.categories;

public class AllCategoryFilter implements ICategoryFilter {

  @Override
  public boolean isCategoryAccepted(final String category) {
    return true;
  }
}
