/*
 * Accepts a category if the given set is empty or contains it; the set is held by reference, so
 * later changes to it change the result.
 */
package de.gallanix.cadenza.core.repository.categories;

import java.util.Set;

public class DefaultCategoryFilter implements ICategoryFilter {

  private final Set<String> categories;

  public DefaultCategoryFilter(final Set<String> categories) {
    this.categories = categories;
  }

  @Override
  public boolean isCategoryAccepted(final String category) {
    return categories.isEmpty() || categories.contains(category);
  }
}
