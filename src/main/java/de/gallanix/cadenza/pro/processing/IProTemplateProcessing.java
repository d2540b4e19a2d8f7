/*
 * Merges IProProcessing's component-based execute with ITemplateProcessing, adding no members of
 * its own.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;

public interface IProTemplateProcessing extends IProProcessing, ITemplateProcessing {
}
