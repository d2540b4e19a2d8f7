/*
 * Declares no members; it types the additional service data that table metadata returns.
 */
package de.gallanix.cadenza.core.result;

public interface IServiceAdditionalResultData {

}
