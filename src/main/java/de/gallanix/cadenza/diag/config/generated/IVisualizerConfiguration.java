/*
 * Marks the root configuration element as a JAXB element carrying the configuration properties.
 */
package de.gallanix.cadenza.diag.config.generated;

import javax.xml.bind.Element;

public interface IVisualizerConfiguration
    extends Element, VisualizerConfigurationType
{


}
