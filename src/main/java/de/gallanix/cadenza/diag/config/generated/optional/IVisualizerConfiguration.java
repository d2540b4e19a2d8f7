/*
 * Marks the root visualizerConfiguration element by joining the JAXB element marker with the
 * configuration content type.
 */
package de.gallanix.cadenza.diag.config.generated.optional;

import javax.xml.bind.Element;

public abstract interface IVisualizerConfiguration extends Element, VisualizerConfigurationType {}
