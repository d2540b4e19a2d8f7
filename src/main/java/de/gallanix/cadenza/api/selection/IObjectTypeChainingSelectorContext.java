package de.gallanix.cadenza.api.selection;

/**
 * Decides which selectors may be chained onto a result of one object type.
 */
public interface IObjectTypeChainingSelectorContext {
    /**
     * Whether the given selector can be chained in this context.
     *
     * @param selectorDescriptor
     *                the selector descriptor to check
     */
    boolean isSelectorChainable(ISelectorDescriptor selectorDescriptor);
}
