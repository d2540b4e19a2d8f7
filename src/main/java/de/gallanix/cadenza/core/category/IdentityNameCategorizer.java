/*
 * A categorizer that returns each given name unchanged, null included.
 */
package de.gallanix.cadenza.core.category;

public class IdentityNameCategorizer implements INameCategorizer {
    
    @Override
    public String getCategorizedName(final String name) {
        return name;
    }

}
