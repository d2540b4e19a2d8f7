/*
 * Declares a single-method contract that maps a name to its categorized form.
 */
package de.gallanix.cadenza.core.category;

public interface INameCategorizer {
    
    String getCategorizedName(String name);

}
