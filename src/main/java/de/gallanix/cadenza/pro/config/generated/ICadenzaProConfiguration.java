package de.gallanix.cadenza.pro.config.generated;

import javax.xml.bind.Element;

/**
 * Java content class for element declaration.
 */
public interface ICadenzaProConfiguration extends Element, CadenzaProConfigurationType {
}
