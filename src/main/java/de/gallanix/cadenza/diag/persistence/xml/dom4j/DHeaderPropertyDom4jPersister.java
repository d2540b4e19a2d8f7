/*
 * Writes and reads header-style text properties on a dom4j element: visibility, opacity,
 * foreground and background colors, font, and an optional text. Restore creates a
 * DHeaderProperties and fills it through a private overload that keeps each default when its
 * attribute is absent.
 */
package de.gallanix.cadenza.diag.persistence.xml.dom4j;

import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.core.xml.FontAttribute;
import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.persistence.xml.PersistenceConstants;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class DHeaderPropertyDom4jPersister implements PersistenceConstants {

    public static void persistHeaderProperties(Element propertiesElement, DHeaderProperties properties) {
        ElementUtilities.addAttribute(propertiesElement, "visible", properties.isVisible());
        ElementUtilities.addAttribute(propertiesElement, "opaque", properties.isOpaque());
        ColorAttribute.add(propertiesElement, "BackgroundColor", properties
                .getBackgroundColor());
        ColorAttribute.add(propertiesElement, "ForegroundColor", properties
                .getForegroundColor());
        FontAttribute.add(propertiesElement, "Font", properties.getFont());
        // textValue is left out when the text is null. Restore sets the text only when the
        // attribute exists, so the fresh object's default text remains.
        if (properties.getText() != null) {
            propertiesElement.addAttribute("textValue", properties.getText());
        }
    }

    /**
     * Public entry point; it creates the object that the private overload fills.
     */
    public static DHeaderProperties restoreHeaderProperties(Element propertiesElement) throws XmlParseException {
        final DHeaderProperties properties = new DHeaderProperties();
        restoreHeaderProperties(propertiesElement, properties);
        return properties;
    }

    /**
     * Each setter gets the object's current value as its fallback, so a missing attribute leaves
     * that default in place.
     */
    private static void restoreHeaderProperties(Element propertiesElement, DHeaderProperties properties)
            throws XmlParseException {
        properties.setOpaque(ElementUtilities.getBooleanAttributeValue(propertiesElement, "opaque", properties
                .isOpaque()));
        properties.setVisible(ElementUtilities.getBooleanAttributeValue(propertiesElement, "visible", properties
                .isVisible()));
        properties.setForegroundColor(ColorAttribute.restore(propertiesElement,
                "ForegroundColor", properties.getForegroundColor()));
        properties.setBackgroundColor(ColorAttribute.restore(propertiesElement,
                "BackgroundColor", properties.getBackgroundColor()));
        properties.setFont(FontAttribute.restore(propertiesElement, "Font", properties.getFont()));
        // The text is read only when textValue is present, which matches save leaving it out for
        // null text.
        if (ElementUtilities.hasAttribute(propertiesElement, "textValue")) {
            properties.setText(ElementUtilities.getRequiredStringAttributeValue(propertiesElement,
                    "textValue"));
        }
    }

}
