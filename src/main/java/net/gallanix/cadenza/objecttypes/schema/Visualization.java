package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.Element;

/** Root element visualization: the display settings of an attribute on their own. */
public interface Visualization extends Element, VisualizationType {
}
