package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

/**
 * Serializable, so the ConditionGroupExpandState it returns relies on readResolve to keep its
 * identity after deserialization.
 */
public interface IConditionGroup extends Serializable
{

    /**
     * Get internal name.
     * 
     * @return internal name.
     */
    String getName();

    /**
     * Get print name.
     * 
     * @return print name.
     */
    String getPrintName();

    /**
     * Get all condition names.
     * 
     * @return all condition names.
     */
    String[] getConditionNames();

    /**
     * Is single selection.
     * 
     * @return single selection.
     */
    boolean isSingleSelection();

    /**
     * Is selection required.
     * 
     * @return selection required.
     */
    boolean isSelectionRequired();
    
    /**
     * @return expand state for group
     */
    ConditionGroupExpandState getExpandState();
}
