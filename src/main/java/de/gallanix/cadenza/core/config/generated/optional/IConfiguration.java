package de.gallanix.cadenza.core.config.generated.optional;

import javax.xml.bind.Element;

/**
 * Java content class for configuration element declaration.
 * <p>
 * The following schema fragment specifies the expected content
 * contained within this java content object.
 * 
 * <pre>
 * &lt;element name="configuration" type="{}configurationType"/>
 * </pre>
 */

public interface IConfiguration extends Element, ConfigurationType {

}
