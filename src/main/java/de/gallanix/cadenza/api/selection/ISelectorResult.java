package de.gallanix.cadenza.api.selection;

import de.gallanix.cadenza.api.IResult;

/**
 * An ISelectorResult is a short cut for the result a search returned.
 */
public interface ISelectorResult extends IResult {}
