/*
 * Writes and reads legend properties on a dom4j element: the opaque, visible and group-header
 * flags, the position and orientation, the two colors and the font. Restore starts from a fresh
 * DLegendProperties and overwrites only what the element supplies. Position and orientation are
 * stored as their description strings and mapped back through getByDescription.
 */
package de.gallanix.cadenza.diag.persistence.xml.dom4j;

import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.core.xml.FontAttribute;
import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DOrientation;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.persistence.xml.PersistenceConstants;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class DLegendPropertyDom4jPersister implements PersistenceConstants {

    public static void persistLegendProperties(Element propertiesElement, DLegendProperties properties) {
        ElementUtilities.addAttribute(propertiesElement, "opaque", properties.isOpaque());
        ElementUtilities.addAttribute(propertiesElement, "visible", properties.isVisible());
        ElementUtilities.addAttribute(propertiesElement, "groupHeadersVisible", properties
                .isGroupHeadersVisible());
        // getPosition and getOrientation are dereferenced here, so both must be non-null when
        // saving.
        propertiesElement.addAttribute("position", properties.getPosition().getDescription());
        propertiesElement.addAttribute("orientation", properties.getOrientation().getDescription());
        ColorAttribute.add(propertiesElement, "BackgroundColor", properties
                .getBackgroundColor());
        ColorAttribute.add(propertiesElement, "ForegroundColor", properties
                .getForegroundColor());
        FontAttribute.add(propertiesElement, "Font", properties.getFont());
    }

    public static DLegendProperties restoreLegendProperties(Element propertiesElement) throws XmlParseException {
        final DLegendProperties properties = new DLegendProperties();
        properties.setOpaque(ElementUtilities.getBooleanAttributeValue(propertiesElement, "opaque", properties
                .isOpaque()));
        properties.setVisible(ElementUtilities.getBooleanAttributeValue(propertiesElement, "visible", properties
                .isVisible()));
        // Unlike the other flags, a missing groupHeadersVisible attribute yields false rather than
        // the fresh object's current value.
        properties.setGroupHeadersVisible(ElementUtilities.getBooleanAttributeValue(propertiesElement,
                "groupHeadersVisible", false));
        properties.setBackgroundColor(ColorAttribute.restore(propertiesElement,
                "BackgroundColor", properties.getBackgroundColor()));
        properties.setForegroundColor(ColorAttribute.restore(propertiesElement,
                "ForegroundColor", properties.getForegroundColor()));
        properties.setFont(FontAttribute.restore(propertiesElement, "Font", properties.getFont()));
        // Position and orientation are changed only when their attributes exist; getByDescription
        // decides what an unmatched description gives.
        if (ElementUtilities.hasAttribute(propertiesElement, "position")) {
            properties.setPosition(DPosition.getByDescription(ElementUtilities.getRequiredStringAttributeValue(
                    propertiesElement, "position")));
        }
        if (ElementUtilities.hasAttribute(propertiesElement, "orientation")) {
            properties.setOrientation(DOrientation.getByDescription(ElementUtilities.getRequiredStringAttributeValue(
                    propertiesElement, "orientation")));
        }

        return properties;
    }

}
