/*
 * Describes one template by its template type, object type, repository item key and display name,
 * plus a changeable minimum and maximum result count. The first three are fixed at construction,
 * and the name can be changed but never to null. Equality uses type, object type, key and name and
 * ignores the counts. Ordering sorts by template type first, then by name.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.text.Collator;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class TemplateDescription implements ITemplateDescription {

    private final TemplateType type;
    private final ICadenzaObjectType objectType;
    private final IRepositoryItemKey itemKey;
    private String printName;
    private int maxResultCount;
    private int minResultCount;

    public TemplateDescription(
            TemplateType type,
            ICadenzaObjectType objectType,
            IRepositoryItemKey itemKey,
            String printName,
            int minResultCount,
            int maxResultCount) {
        // The four reference arguments are checked for null up front so that hashCode, equals,
        // toString and compareTo can use them without further checks. The counts are stored
        // unchecked, with no order enforced between minimum and maximum.
        Ensure.ensureArgumentNotNull(type);
        Ensure.ensureArgumentNotNull(objectType);
        Ensure.ensureArgumentNotNull(itemKey);
        Ensure.ensureArgumentNotNull(printName);
        this.type = type;
        this.objectType = objectType;
        this.itemKey = itemKey;
        this.printName = printName;
        this.minResultCount = minResultCount;
        this.maxResultCount = maxResultCount;
    }

    @Override
    public TemplateType getTemplateType() {
        return type;
    }

    @Override
    public ICadenzaObjectType getCadenzaObjectType() {
        return objectType;
    }

    @Override
    public IRepositoryItemKey getItemKey() {
        return itemKey;
    }

    @Override
    public String getPrintName() {
        return printName;
    }

    @Override
    public void setPrintName(String printName) {
        Ensure.ensureArgumentNotNull(printName);
        this.printName = printName;
    }

    @Override
    public int getMinResultCount() {
        return minResultCount;
    }

    @Override
    public int getMaxResultCount() {
        return maxResultCount;
    }

    @Override
    public void setMinResultCount(int minResultCount) {
        this.minResultCount = minResultCount;
    }

    @Override
    public void setMaxResultCount(int maxResultCount) {
        this.maxResultCount = maxResultCount;
    }

    @Override
    public int hashCode() {
        // Only type and key feed the hash, and equal descriptions always share both, so the hash
        // stays consistent with equals. Renaming through setPrintName leaves the hash unchanged.
        return type.hashCode() + itemKey.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TemplateDescription)) {
            return false;
        }
        TemplateDescription other = (TemplateDescription)object;
        return ObjectUtilities.equals(type, other.type)
                && ObjectUtilities.equals(objectType, other.objectType)
                && ObjectUtilities.equals(itemKey, other.itemKey)
                && ObjectUtilities.equals(printName, other.printName);
    }

    @Override
    public String toString() {
        return type + ":" + printName; //$NON-NLS-1$
    }

    @Override
    public int compareTo(Object object) {
        // Comparing against anything that is not a TemplateDescription fails here with a
        // ClassCastException.
        TemplateDescription other = (TemplateDescription)object;
        int compareValueByType = getTemplateType().compareTo(other.getTemplateType());
        if (compareValueByType != 0) {
            return compareValueByType;
        }
        // Names of the same template type are compared with a Collator for the default locale, so
        // their order follows that locale's collation rules instead of raw character codes.
        return Collator.getInstance().compare(getPrintName(), other.getPrintName());
    }
}
