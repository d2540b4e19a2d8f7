/*
 * Adapts a DataSourceCategory to INameCategorizer: a local item name is categorized by passing it
 * to that category's getDecoratedItemName and returning the result unchanged.
 */
package de.gallanix.cadenza.core.category;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.category.INameCategorizer;

public class CategoryNameCategorizer implements INameCategorizer {
    private final DataSourceCategory category;

    public CategoryNameCategorizer(DataSourceCategory category) {
        this.category = category;
    }

    public String getCategorizedName(String localName) {
        return category.getDecoratedItemName(localName);
    }
}
