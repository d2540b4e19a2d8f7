/*
 * Stores a DoubleInterval as attributes of one XML element and reads it back: a type attribute
 * holding the interval type's persistence id, then either a single value or a left and right
 * value. Load and save both pick the attribute set through isSingleInterval, so an element written
 * by save carries exactly the attributes load will ask for.
 */
package de.gallanix.cadenza.core.data.persistence;

import de.gallanix.cadenza.core.data.DoubleInterval;
import de.gallanix.cadenza.core.data.IntervalType;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class DoubleIntervalPersister {

    private static final String ATTRIB_TYPE = "type"; //$NON-NLS-1$
    private static final String ATTRIB_VALUE = "value"; //$NON-NLS-1$
    private static final String ATTRIB_LEFT_VALUE = "leftValue"; //$NON-NLS-1$
    private static final String ATTRIB_RIGHT_VALUE = "rightValue"; //$NON-NLS-1$

    public DoubleInterval load(Element element)
            throws XmlParseException {
        // The type is read first because it decides which value attributes are required.
        String intervalTypeValue = ElementUtilities.getRequiredStringAttributeValue(element, ATTRIB_TYPE);
        IntervalType intervalType = IntervalType.getByPersistenceId(intervalTypeValue);
        // A single interval needs only value; any other type needs both bounds, e.g. left 1.0 and
        // right 2.5 come back from leftValue and rightValue.
        if (intervalType.isSingleInterval()) {
            double value = ElementUtilities.getRequiredDoubleAttributeValue(element, ATTRIB_VALUE);
            return new DoubleInterval(value, intervalType);
        }
        else {
            double leftValue = ElementUtilities.getRequiredDoubleAttributeValue(element, ATTRIB_LEFT_VALUE);
            double rightValue = ElementUtilities.getRequiredDoubleAttributeValue(element, ATTRIB_RIGHT_VALUE);
            return new DoubleInterval(leftValue, rightValue, intervalType);
        }
    }

    public void save(Element element, DoubleInterval interval) {
        IntervalType intervalType = interval.getIntervalType();
        // The type id is written alongside the values so load can choose the same branch.
        element.addAttribute(ATTRIB_TYPE, intervalType.getPersistenceId());
        if (intervalType.isSingleInterval()) {
            ElementUtilities.addAttribute(element, ATTRIB_VALUE, interval.getSingleValue());
        }
        else {
            ElementUtilities.addAttribute(element, ATTRIB_LEFT_VALUE, interval.getLeft());
            ElementUtilities.addAttribute(element, ATTRIB_RIGHT_VALUE, interval.getRight());

        }
    }
}
