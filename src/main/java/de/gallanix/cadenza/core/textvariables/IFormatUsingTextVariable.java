/*
 * A text variable that also supplies a default format string.
 */
package de.gallanix.cadenza.core.textvariables;

public interface IFormatUsingTextVariable extends ITextVariable {

  String getDefaultFormat();
}
