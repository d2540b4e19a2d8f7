/*
 * Fixed registry of license feature types, each registered by name in a static map that backs name
 * lookup and listing. Deserialization swaps in the registered instance, so identity-based equality
 * keeps working.
 */
package de.gallanix.cadenza.core.license.feature;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LicenseFeatureType implements Serializable {

    /**
     * Declared before the constants so it exists when each constructor registers itself.
     */
    private static final Map byName = new HashMap();

    public static final LicenseFeatureType GISTERM_FEATURE = new LicenseFeatureType("GISterm");

    private final String name;

    private LicenseFeatureType(String name) {
        this.name = name;
        byName.put(name, this);
    }

    public String getName() {
        return name;
    }

    public static LicenseFeatureType[] getAll() {
        return (LicenseFeatureType[]) byName.values().toArray(new LicenseFeatureType[byName.size()]);
    }

    /**
     * An unregistered name resolves to null.
     */
    private Object readResolve() {
        return getByName(this.getName());
    }

    public static LicenseFeatureType getByName(String name) {
        return (LicenseFeatureType) byName.get(name);
    }

    @Override
    public String toString() {
        return getName();
    }
}
