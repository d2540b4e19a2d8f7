/*
 * Converts the diagram property objects (chart area, data series, header, label, legend, X and Y
 * axis, map chart, locations) to and from dom4j elements. Each persist method writes scalar fields
 * as attributes, described values as their description text, colors as child elements through
 * DomUtil and fonts through FontAttribute. The matching restore method reads the same names back.
 * Most restore methods build a fresh object and either pass its current values as the fallback or
 * skip attributes that are absent. Some pieces are shared: the X and Y axes use one common axis
 * writer and reader, and the map chart nests a header element. The class keeps no state; only call
 * order inside restoreXAxisProperties matters.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.core.xml.FontAttribute;
import de.gallanix.cadenza.diag.DAxisProperties;
import de.gallanix.cadenza.diag.DChartAreaProperties;
import de.gallanix.cadenza.diag.DChartLabelProperties;
import de.gallanix.cadenza.diag.DChartProperties;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.DFillStyle;
import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DLineStyle;
import de.gallanix.cadenza.diag.DLocations;
import de.gallanix.cadenza.diag.DMapChartProperties;
import de.gallanix.cadenza.diag.DOffset;
import de.gallanix.cadenza.diag.DOrientation;
import de.gallanix.cadenza.diag.DPlacement;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.DRotation;
import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.DXAxisProperties;
import de.gallanix.cadenza.diag.DYAxisProperties;
import de.gallanix.cadenza.diag.persistence.xml.properties.DChartPropertiesPersister;
import de.gallanix.gis.gisterm.map.layer.sketch.object.SketchObjectType;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.PointSketchGraphicsProperties;
import de.gallanix.lib.gui.java2d.DoubleDimension;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import gis.services.persistence.layer.xml.save.core.GraphicsPropertyPersister;

import org.dom4j.Element;

/**
 * Die Klasse stellt static Methoden zur Verfuegung die dafuer sorgen, 
 * dass die persistent zu machenden Objekte so an der angegebenen Stelle 
 * dargestellt werden, dass die Objekte anschliessend wieder generiert 
 * werden koennen.
 */
public class PropertyPersister implements PersistenceConstants {

    /**
     * Text compared case-insensitively with a stored Y axis minimum or maximum. A match such as
     * "NaN" or "nan" makes restoreYAxisMaximumAndMinimum skip that bound and keep the new object's
     * default instead of parsing the text.
     */
    private static final String VALUE_NAN = "NaN";

    /**
     * Private, so the class cannot be instantiated from outside; every member is static and used
     * directly through the class name.
     */
    private PropertyPersister() {
        super();
    }

    /**
     * Writes the two flags as attributes of the given element and the two colors as child elements
     * named ChartAreaColor and PlotAreaColor. restoreChartAreaProperties looks these exact names
     * up, so renaming one side without the other leaves saved documents restoring defaults for
     * that value.
     */
    public static void persistChartAreaProperties(
            final Element propertiesElement,
            final DChartAreaProperties properties) {
        ElementUtilities.addAttribute(
                propertiesElement,
                "opaque",
                properties.isOpaque());
        ElementUtilities.addAttribute(
                propertiesElement,
                "axisBoundingBox",
                properties.getAxisBoundingBox());
        // Colors go into child elements rather than attributes, so the element passed in receives
        // new children on every call; it should be freshly created for each save.
        DomUtil.appendColorChild(
                propertiesElement,
                "ChartAreaColor",
                properties.getChartAreaColor());
        DomUtil.appendColorChild(
                propertiesElement,
                "PlotAreaColor",
                properties.getPlotAreaColor());
    }

    /**
     * Starts from a newly constructed object and hands each of its current values to DomUtil as
     * the fallback argument. What a missing attribute or color child produces is therefore decided
     * by DomUtil together with the DChartAreaProperties constructor, not by this method.
     */
    public static DChartAreaProperties restoreChartAreaProperties(
            final Element propertiesElement) throws XmlParseException {
        final DChartAreaProperties properties = new DChartAreaProperties();
        properties.setOpaque(DomUtil.restoreBoolean(
                propertiesElement,
                "opaque",
                properties.isOpaque()));
        properties.setAxisBoundingBox(DomUtil.restoreBoolean(
                propertiesElement,
                "axisBoundingBox",
                properties.getAxisBoundingBox()));
        properties.setChartAreaColor(DomUtil.restoreColor(
                propertiesElement,
                "ChartAreaColor",
                properties.getChartAreaColor()));
        properties.setPlotAreaColor(DomUtil.restoreColor(
                propertiesElement,
                "PlotAreaColor",
                properties.getPlotAreaColor()));
        return properties;
    }

    /**
     * Delegates to a new DChartPropertiesPersister on each call. This pair stays symmetric only as
     * long as that persister's save and load agree on the element layout.
     */
    public static void persistChartProperties(
            final Element propertiesElement,
            final DChartProperties properties) {
        new DChartPropertiesPersister().save(propertiesElement, properties);
    }

    /**
     * Uses a separate persister instance from the save side; no state is carried between saving
     * and loading.
     */
    public static DChartProperties restoreChartProperties(
            final Element propertiesElement) throws XmlParseException {
        return new DChartPropertiesPersister().load(propertiesElement);
    }

    /**
     * Writes six scalar attributes, three described values as their description strings, two
     * colors as child elements and the label font through FontAttribute. getSymbol, getFillStyle
     * and getLineStyle must return non-null values, because getDescription is called on each
     * without a check.
     */
    public static void persistDataSeriesProperties(
            final Element propertiesElement,
            final DDataSeriesProperties properties) {
        ElementUtilities.addAttribute(
                propertiesElement,
                "visible",
                properties.isVisible());
        ElementUtilities.addAttribute(
                propertiesElement,
                "visibleInLegend",
                properties.isVisibleInLegend());
        ElementUtilities.addAttribute(
                propertiesElement,
                "symbolSize",
                properties.getSymbolSize());
        ElementUtilities.addAttribute(
                propertiesElement,
                "lineWidth",
                properties.getLineWidth());
        ElementUtilities.addAttribute(
                propertiesElement,
                "showChartLabels",
                properties.showsChartLabels());
        ElementUtilities.addAttribute(
                propertiesElement,
                "showMinMaxRegion",
                properties.showsMinMaxRegion());
        // The description string is the stored key. restoreDataSeriesProperties maps it back with
        // DSymbol.getByDescription, so a saved symbol is restored correctly only while its
        // description text stays unchanged; the same holds for fill and line style.
        propertiesElement.addAttribute(
                "symbol",
                properties.getSymbol().getDescription());
        propertiesElement.addAttribute(
                "fillStyle",
                properties.getFillStyle().getDescription());
        propertiesElement.addAttribute(
                "lineStyle",
                properties.getLineStyle().getDescription());
        DomUtil.appendColorChild(
                propertiesElement,
                "Color",
                properties.getColor());
        DomUtil.appendColorChild(
                propertiesElement,
                "ChartLabelColor",
                properties.getChartLabelColor());
        // The label font is stored under the name ChartLabelFont, which FontAttribute.restore must
        // be given unchanged on the restore side.
        FontAttribute.add(
                propertiesElement,
                "ChartLabelFont",
                properties.getChartLabelFont());
    }

    /**
     * Reads the names written by persistDataSeriesProperties from the element called root here.
     * Booleans, ints, colors and the font receive the new object's current value as fallback. The
     * three description attributes are applied only when present, so an element without a symbol
     * attribute keeps the constructor's default symbol.
     */
    public static DDataSeriesProperties restoreDataSeriesProperties(
            final Element root) throws XmlParseException {
        final DDataSeriesProperties properties = new DDataSeriesProperties();
        properties.setVisible(DomUtil.restoreBoolean(
                root,
                "visible",
                properties.isVisible()));
        properties.setVisibleInLegend(DomUtil.restoreBoolean(
                root,
                "visibleInLegend",
                properties.isVisibleInLegend()));
        properties.setSymbolSize(DomUtil.restoreInt(
                root,
                "symbolSize",
                properties.getSymbolSize()));
        properties.setLineWidth(DomUtil.restoreInt(
                root,
                "lineWidth",
                properties.getLineWidth()));
        properties.setColor(DomUtil.restoreColor(
                root,
                "Color",
                properties.getColor()));
        properties.setChartLabelColor(DomUtil.restoreColor(
                root,
                "ChartLabelColor",
                properties.getChartLabelColor()));
        properties.setChartLabelFont(FontAttribute.restore(
                root,
                "ChartLabelFont",
                properties.getChartLabelFont()));
        // showChartLabels(boolean) and showMinMaxRegion(boolean) serve as the setters for the
        // flags that showsChartLabels and showsMinMaxRegion read; persistDataSeriesProperties
        // stored those flags.
        properties.showChartLabels(DomUtil.restoreBoolean(
                root,
                "showChartLabels",
                properties.showsChartLabels()));
        properties.showMinMaxRegion(DomUtil.restoreBoolean(
                root,
                "showMinMaxRegion",
                properties.showsMinMaxRegion()));
        // attributeValue returns null only for a missing attribute, and that is the only case
        // skipped. Any non-null description, including an empty one, is passed straight to
        // getByDescription, and its result is set as the symbol.
        final String symbolDescription = root.attributeValue("symbol");
        if (symbolDescription != null) {
            properties.setSymbol(DSymbol.getByDescription(symbolDescription));
        }
        final String fillStyleDescription = root.attributeValue("fillStyle");
        if (fillStyleDescription != null) {
            properties.setFillStyle(DFillStyle
                    .getByDescription(fillStyleDescription));
        }
        final String lineStyleDescription = root.attributeValue("lineStyle");
        if (lineStyleDescription != null) {
            properties.setLineStyle(DLineStyle
                    .getByDescription(lineStyleDescription));
        }

        return properties;
    }

    /**
     * Writes visibility and opacity as attributes, the two colors as child elements and the font
     * through FontAttribute. The text is optional.
     */
    public static void persistHeaderProperties(
            final Element propertiesElement,
            final DHeaderProperties properties) {
        ElementUtilities.addAttribute(
                propertiesElement,
                "visible",
                properties.isVisible());
        ElementUtilities.addAttribute(
                propertiesElement,
                "opaque",
                properties.isOpaque());
        DomUtil.appendColorChild(
                propertiesElement,
                "BackgroundColor",
                properties.getBackgroundColor());
        DomUtil.appendColorChild(
                propertiesElement,
                "ForegroundColor",
                properties.getForegroundColor());
        FontAttribute.add(propertiesElement, "Font", properties.getFont());
        // With a null text no textValue attribute is written at all, so restoreHeaderProperties
        // keeps the new object's default text rather than restoring null.
        if (properties.getText() != null) {
            propertiesElement.addAttribute(
                    "textValue",
                    properties.getText());
        }
    }

    /**
     * Builds a fresh DHeaderProperties. restoreMapChartProperties reuses this method for its
     * nested HeaderProperties element, so both places share one layout.
     */
    public static DHeaderProperties restoreHeaderProperties(
            final Element propertiesElement) throws XmlParseException {
        final DHeaderProperties properties = new DHeaderProperties();
        properties.setOpaque(DomUtil.restoreBoolean(
                propertiesElement,
                "opaque",
                properties.isOpaque()));
        properties.setVisible(DomUtil.restoreBoolean(
                propertiesElement,
                "visible",
                properties.isVisible()));
        properties.setForegroundColor(DomUtil.restoreColor(
                propertiesElement,
                "ForegroundColor",
                properties.getForegroundColor()));
        properties.setBackgroundColor(DomUtil.restoreColor(
                propertiesElement,
                "BackgroundColor",
                properties.getBackgroundColor()));
        properties.setFont(FontAttribute.restore(
                propertiesElement,
                "Font",
                properties.getFont()));
        final String textAttributeValue = propertiesElement
                .attributeValue("textValue");
        // An empty textValue attribute is non-null in dom4j and is therefore restored as empty
        // text. A missing attribute leaves the default text untouched.
        if (textAttributeValue != null) {
            properties.setText(textAttributeValue);
        }
        return properties;
    }

    /**
     * Anchor and orientation are written unconditionally from their descriptions, so getAnchor and
     * getOrientation must be non-null. The offsets are written as attributes and read back with
     * DomUtil.restoreInt.
     */
    public static void persistLabelProperties(
            final Element propertiesElement,
            final DChartLabelProperties properties) {
        propertiesElement.addAttribute(
                "anchor",
                properties.getAnchor().getDescription());
        DomUtil.appendColorChild(
                propertiesElement,
                "Color",
                properties.getColor());
        FontAttribute.add(propertiesElement, "Font", properties.getFont());
        ElementUtilities.addAttribute(
                propertiesElement,
                "offsetX",
                properties.getOffsetX());
        ElementUtilities.addAttribute(
                propertiesElement,
                "offsetY",
                properties.getOffsetY());
        ElementUtilities.addAttribute(
                propertiesElement,
                "visible",
                properties.isVisible());
        propertiesElement.addAttribute(
                "orientation",
                properties.getOrientation().getDescription());
    }

    /**
     * The anchor is looked up through DPosition, the same type used for the legend and header
     * positions, and the orientation through DOrientation. Each is applied only when its attribute
     * exists; otherwise the constructor default stays.
     */
    public static DChartLabelProperties restoreLabelProperties(
            final Element propertiesElement) throws XmlParseException {
        final DChartLabelProperties properties = new DChartLabelProperties();
        properties.setColor(DomUtil.restoreColor(
                propertiesElement,
                "Color",
                properties.getColor()));
        properties.setFont(FontAttribute.restore(
                propertiesElement,
                "Font",
                properties.getFont()));
        properties.setOffsetX(DomUtil.restoreInt(
                propertiesElement,
                "offsetX",
                properties.getOffsetX()));
        properties.setOffsetY(DomUtil.restoreInt(
                propertiesElement,
                "offsetY",
                properties.getOffsetY()));
        properties.setVisible(DomUtil.restoreBoolean(
                propertiesElement,
                "visible",
                properties.isVisible()));
        final String anchorDescription = propertiesElement
                .attributeValue("anchor");
        if (anchorDescription != null) {
            properties
                    .setAnchor(DPosition.getByDescription(anchorDescription));
        }
        final String orientationDescription = propertiesElement
                .attributeValue("orientation");
        if (orientationDescription != null) {
            properties
                    .setOrientation(DOrientation
                            .getByDescription(orientationDescription));
        }

        return properties;
    }

    /**
     * Besides the three flags, position and orientation are saved as description text and must be
     * non-null. Colors and font use the same child names as the header: BackgroundColor,
     * ForegroundColor and Font.
     */
    public static void persistLegendProperties(
            final Element propertiesElement,
            final DLegendProperties properties) {
        ElementUtilities.addAttribute(
                propertiesElement,
                "opaque",
                properties.isOpaque());
        ElementUtilities.addAttribute(
                propertiesElement,
                "visible",
                properties.isVisible());
        ElementUtilities.addAttribute(
                propertiesElement,
                "groupHeadersVisible",
                properties.isGroupHeadersVisible());
        propertiesElement.addAttribute(
                "position",
                properties.getPosition().getDescription());
        propertiesElement.addAttribute(
                "orientation",
                properties.getOrientation().getDescription());
        DomUtil.appendColorChild(
                propertiesElement,
                "BackgroundColor",
                properties.getBackgroundColor());
        DomUtil.appendColorChild(
                propertiesElement,
                "ForegroundColor",
                properties.getForegroundColor());
        FontAttribute.add(propertiesElement, "Font", properties.getFont());
    }

    /**
     * Creates a new DLegendProperties and fills it from the attributes and children written by
     * persistLegendProperties. Position and orientation change only when their attributes are
     * present.
     */
    public static DLegendProperties restoreLegendProperties(
            final Element propertiesElement) throws XmlParseException {
        final DLegendProperties properties = new DLegendProperties();
        properties.setOpaque(DomUtil.restoreBoolean(
                propertiesElement,
                "opaque",
                properties.isOpaque()));
        properties.setVisible(DomUtil.restoreBoolean(
                propertiesElement,
                "visible",
                properties.isVisible()));
        // Unlike the other flags, the fallback here is the constant false, not the new object's
        // current value. For a missing groupHeadersVisible attribute, the result follows
        // DomUtil.restoreBoolean's handling of false rather than the DLegendProperties constructor
        // default.
        final boolean headersVisible = DomUtil.restoreBoolean(
                propertiesElement,
                "groupHeadersVisible",
                false);
        properties.setGroupHeadersVisible(headersVisible);
        properties.setBackgroundColor(DomUtil.restoreColor(
                propertiesElement,
                "BackgroundColor",
                properties.getBackgroundColor()));
        properties.setForegroundColor(DomUtil.restoreColor(
                propertiesElement,
                "ForegroundColor",
                properties.getForegroundColor()));
        properties.setFont(FontAttribute.restore(
                propertiesElement,
                "Font",
                properties.getFont()));
        final String positionDescription = propertiesElement
                .attributeValue("position");
        if (positionDescription != null) {
            properties
                    .setPosition(DPosition.getByDescription(positionDescription));
        }
        final String orientationDescription = propertiesElement
                .attributeValue("orientation");
        if (orientationDescription != null) {
            properties
                    .setOrientation(DOrientation
                            .getByDescription(orientationDescription));
        }
        return properties;
    }

    /**
     * Writes the attributes shared with the Y axis first, then the optional time format, then the
     * eight X bound attributes, and finally the annotation method converted to text by
     * DomUtil.getAnnotationType. The restore side looks each name up, so attribute order in the
     * element does not matter.
     */
    public static void persistXAxisProperties(
            final Element xAxisDefinitionElement,
            final DXAxisProperties properties) {
        persistAxisProperties(xAxisDefinitionElement, properties);
        // A null time format produces no attribute. restoreXAxisProperties then skips
        // setTimeFormat and keeps the constructor's format.
        if (properties.getTimeFormat() != null) {
            xAxisDefinitionElement.addAttribute(
                    "timeFormat",
                    properties.getTimeFormat());
        }
        persistXAxisMaximumAndMinimum(xAxisDefinitionElement, properties);
        xAxisDefinitionElement.addAttribute(
                "annotationType",
                DomUtil.getAnnotationType(properties.getAnnotationMethod()));
    }

    /**
     * Restores into one new DXAxisProperties in three stages: annotation method, shared axis
     * attributes, then X bounds. The time format is applied between the last two stages and only
     * when its attribute exists.
     */
    public static DXAxisProperties restoreXAxisProperties(
            final Element propertiesElement) throws XmlParseException {
        final DXAxisProperties properties = new DXAxisProperties();
        // This block must run before restoreXAxisMaximumAndMinimum. That method decodes minimum
        // and maximum with properties.getAnnotationMethod(); moving this block later would decode
        // saved bounds with the constructor's default method instead of the saved one.
        if (ElementUtilities.hasAttribute(propertiesElement, "annotationType")) {
            final String attributeValue = propertiesElement
                    .attributeValue("annotationType");
            final int annotation = DomUtil.restoreAnnotationType(attributeValue);
            properties.setAnnotationMethod(annotation);
        }
        restoreAxisProperties(propertiesElement, properties);
        if (ElementUtilities.hasAttribute(propertiesElement, "timeFormat")) {
            properties.setTimeFormat(propertiesElement
                    .attributeValue("timeFormat"));
        }
        restoreXAxisMaximumAndMinimum(propertiesElement, properties);
        return properties;
    }

    /**
     * Calls DomUtil.setAnnotationValueAttribute for all eight bound attributes, whatever the
     * current annotation method. The generic minimum and maximum are written alongside typed pairs
     * for dates, labels and numbers, each under its own attribute name.
     */
    private static void persistXAxisMaximumAndMinimum(
            final Element propertiesElement,
            final DXAxisProperties properties) {
        DomUtil
                .setAnnotationValueAttribute(
                        propertiesElement,
                        "minimum",
                        properties.getMin());
        DomUtil
                .setAnnotationValueAttribute(
                        propertiesElement,
                        "maximum",
                        properties.getMax());
        DomUtil.setAnnotationValueAttribute(
                propertiesElement,
                "minimumDate",
                properties.getMinimumDate());
        DomUtil.setAnnotationValueAttribute(
                propertiesElement,
                "maximumDate",
                properties.getMaximumDate());
        DomUtil.setAnnotationValueAttribute(
                propertiesElement,
                "minimumLabel",
                properties.getMinimumLabel());
        DomUtil.setAnnotationValueAttribute(
                propertiesElement,
                "maximumLabel",
                properties.getMaximumLabel());
        DomUtil.setAnnotationValueAttribute(
                propertiesElement,
                "minimumNumber",
                properties.getMinimumNumber());
        DomUtil.setAnnotationValueAttribute(
                propertiesElement,
                "maximumNumber",
                properties.getMaximumNumber());
    }

    /**
     * Each bound is restored only if its attribute exists. Only minimum and maximum depend on the
     * annotation method, which is read from the already filled properties. The date, label and
     * number pairs each go through their own DomUtil reader, independent of the method.
     */
    private static void restoreXAxisMaximumAndMinimum(
            final Element root,
            final DXAxisProperties properties) throws XmlParseException {
        if (ElementUtilities.hasAttribute(root, "minimum")) {
            properties.setMin(DomUtil.restoreAnnotationAttributeValue(
                    root,
                    "minimum",
                    properties.getAnnotationMethod()));
        }
        if (ElementUtilities.hasAttribute(root, "maximum")) {
            properties.setMax(DomUtil.restoreAnnotationAttributeValue(
                    root,
                    "maximum",
                    properties.getAnnotationMethod()));
        }
        if (ElementUtilities.hasAttribute(root, "maximumDate")) {
            properties.setMaximumDate(DomUtil.restoreDateAttributeValue(
                    root,
                    "maximumDate"));
        }
        if (ElementUtilities.hasAttribute(root, "minimumDate")) {
            properties.setMinimumDate(DomUtil.restoreDateAttributeValue(
                    root,
                    "minimumDate"));
        }
        if (ElementUtilities.hasAttribute(root, "maximumLabel")) {
            properties.setMaximumLabel(DomUtil.restoreLabelAttributeValue(
                    root,
                    "maximumLabel"));
        }
        if (ElementUtilities.hasAttribute(root, "minimumLabel")) {
            properties.setMinimumLabel(DomUtil.restoreLabelAttributeValue(
                    root,
                    "minimumLabel"));
        }
        if (ElementUtilities.hasAttribute(root, "maximumNumber")) {
            properties.setMaximumNumber(DomUtil.restoreNumberAttributeValue(
                    root,
                    "maximumNumber"));
        }
        if (ElementUtilities.hasAttribute(root, "minimumNumber")) {
            properties.setMinimumNumber(DomUtil.restoreNumberAttributeValue(
                    root,
                    "minimumNumber"));
        }
    }

    /**
     * After the shared axis attributes, minimum and maximum are written only when minSpecified or
     * maxSpecified is true. An unspecified bound therefore has no attribute, and
     * restoreYAxisMaximumAndMinimum leaves the new object's default for it.
     */
    public static void persistYAxisProperties(
            final Element propertiesElement,
            final DYAxisProperties properties) {
        persistAxisProperties(propertiesElement, properties);
        if (properties.minSpecified()) {
            ElementUtilities.addAttribute(
                    propertiesElement,
                    "minimum",
                    properties.getMin());
        }
        if (properties.maxSpecified()) {
            ElementUtilities.addAttribute(
                    propertiesElement,
                    "maximum",
                    properties.getMax());
        }
    }

    /**
     * The Y axis has no annotation type, so the shared attributes and the numeric bounds can be
     * restored in this order without a dependency between them.
     */
    public static DYAxisProperties restoreYAxisProperties(
            final Element propertiesElement) throws XmlParseException {
        final DYAxisProperties properties = new DYAxisProperties();
        restoreAxisProperties(propertiesElement, properties);
        restoreYAxisMaximumAndMinimum(propertiesElement, properties);
        return properties;
    }

    /**
     * A bound is set only when its attribute exists and its text is not NaN in any letter case.
     * For example, minimum="-5.5" leads to setMin(-5.5), minimum="nan" is skipped, and a missing
     * maximum leaves the default. Any other text goes to getRequiredDoubleAttributeValue, which
     * declares XmlParseException.
     */
    private static void restoreYAxisMaximumAndMinimum(
            final Element root,
            final DYAxisProperties properties) throws XmlParseException {
        if (ElementUtilities.hasAttribute(root, "minimum")) {
            final String minimum = root.attributeValue("minimum");
            if (!minimum.equalsIgnoreCase(VALUE_NAN)) {
                properties.setMin(ElementUtilities
                        .getRequiredDoubleAttributeValue(root, "minimum"));
            }
        }
        if (ElementUtilities.hasAttribute(root, "maximum")) {
            final String maximum = root.attributeValue("maximum");
            if (!maximum.equalsIgnoreCase(VALUE_NAN)) {
                properties.setMax(ElementUtilities
                        .getRequiredDoubleAttributeValue(root, "maximum"));
            }
        }
    }

    /**
     * Shared by the X and Y axis writers for the fields declared on DAxisProperties. The two
     * rotations, the placement and the grid line style are stored as description text and must be
     * non-null. descriptionText, tickSpacing and numSpacing are written only when set or
     * specified; restoreAxisProperties mirrors this with hasAttribute checks.
     */
    private static void persistAxisProperties(
            final Element propertiesElement,
            final DAxisProperties properties) {
        ElementUtilities.addAttribute(
                propertiesElement,
                "logarithmic",
                properties.isLogarithmic());
        ElementUtilities.addAttribute(
                propertiesElement,
                "visible",
                properties.isVisible());
        ElementUtilities.addAttribute(
                propertiesElement,
                "gridVisible",
                properties.isGridVisible());
        propertiesElement.addAttribute(
                "annotationRotation",
                properties.getAnnotationRotation().getDescription());
        propertiesElement.addAttribute(
                "placement",
                properties.getPlacement().getDescription());
        propertiesElement.addAttribute(
                "descriptionRotation",
                properties.getDescriptionRotation().getDescription());
        propertiesElement.addAttribute(
                "gridLineStyle",
                properties.getGridLineStyle().getDescription());
        if (properties.getDescription() != null) {
            propertiesElement
                    .addAttribute(
                            "descriptionText",
                            properties.getDescription());
        }
        ElementUtilities.addAttribute(
                propertiesElement,
                "descriptionVisible",
                properties.isDescriptionVisible());
        ElementUtilities.addAttribute(
                propertiesElement,
                "axisLabelsVisible",
                properties.isAxisLabelsVisible());
        // Spacing attributes exist only for specified values, so a saved axis without them
        // restores with the spacing the new object had when constructed.
        if (properties.tickSpacingSpecified()) {
            ElementUtilities.addAttribute(
                    propertiesElement,
                    "tickSpacing",
                    properties.getTickSpacing());
        }
        if (properties.numSpacingSpecified()) {
            ElementUtilities.addAttribute(
                    propertiesElement,
                    "numSpacing",
                    properties.getNumSpacing());
        }
        DomUtil.appendColorChild(
                propertiesElement,
                "Color",
                properties.getColor());
        FontAttribute.add(propertiesElement, "Font", properties.getFont());
    }

    /**
     * Fills the object the caller has just constructed, so each axis subclass keeps its own
     * defaults for anything absent. Flags, color and font receive their current values as
     * fallback. Description, rotations, placement, spacing and grid line style change only when
     * their attribute exists.
     */
    private static void restoreAxisProperties(
            final Element propertiesElement,
            final DAxisProperties properties) throws XmlParseException {
        properties.setLogarithmic(DomUtil.restoreBoolean(
                propertiesElement,
                "logarithmic",
                properties.isLogarithmic()));
        properties.setVisible(DomUtil.restoreBoolean(
                propertiesElement,
                "visible",
                properties.isVisible()));
        properties.setGridVisible(DomUtil.restoreBoolean(
                propertiesElement,
                "gridVisible",
                properties.isGridVisible()));
        properties.setDescriptionVisible(DomUtil.restoreBoolean(
                propertiesElement,
                "descriptionVisible",
                properties.isDescriptionVisible()));
        properties.setAxisLabelsVisible(DomUtil.restoreBoolean(
                propertiesElement,
                "axisLabelsVisible",
                properties.isAxisLabelsVisible()));
        properties.setColor(DomUtil.restoreColor(
                propertiesElement,
                "Color",
                properties.getColor()));
        properties.setFont(FontAttribute.restore(
                propertiesElement,
                "Font",
                properties.getFont()));
        if (ElementUtilities.hasAttribute(propertiesElement, "descriptionText")) {
            properties.setDescription(propertiesElement
                    .attributeValue("descriptionText"));
        }
        if (ElementUtilities.hasAttribute(propertiesElement, "annotationRotation")) {
            final DRotation rotation = DRotation.getByDescription(propertiesElement
                    .attributeValue("annotationRotation"));
            properties.setAnnotationRotation(rotation);
        }
        if (ElementUtilities.hasAttribute(propertiesElement, "placement")) {
            final DPlacement placement = DPlacement.getByDescription(propertiesElement
                    .attributeValue("placement"));
            properties.setPlacement(placement);
        }
        // The required double reader is reached only after hasAttribute, so it is used solely for
        // an attribute that exists. A missing tickSpacing leaves the new object's tick spacing
        // untouched; numSpacing below follows the same pattern.
        if (ElementUtilities.hasAttribute(propertiesElement, "tickSpacing")) {
            properties.setTickSpacing(ElementUtilities
                    .getRequiredDoubleAttributeValue(
                            propertiesElement,
                            "tickSpacing"));
        }
        if (ElementUtilities.hasAttribute(propertiesElement, "numSpacing")) {
            properties.setNumSpacing(ElementUtilities
                    .getRequiredDoubleAttributeValue(
                            propertiesElement,
                            "numSpacing"));
        }
        if (ElementUtilities
                .hasAttribute(propertiesElement, "descriptionRotation")) {
            final DRotation rotation = DRotation.getByDescription(propertiesElement
                    .attributeValue("descriptionRotation"));
            properties.setDescriptionRotation(rotation);
        }
        if (ElementUtilities.hasAttribute(propertiesElement, "gridLineStyle")) {
            final DLineStyle lineStyle = DLineStyle.getByDescription(propertiesElement
                    .attributeValue("gridLineStyle"));
            properties.setGridLineStyle(lineStyle);
        }
    }

    /**
     * Splits the DOffset into offsetX and offsetY attributes holding dx and dy, and writes the pie
     * reference only when it is specified. The header position is saved as description text, and
     * the full header settings go into a HeaderProperties child through persistHeaderProperties.
     */
    public static void persistMapChartProperties(
            final Element propertiesElement,
            final DMapChartProperties properties) {
        final DOffset offset = properties.getOffset();
        ElementUtilities.addAttribute(propertiesElement, "offsetX", offset
                .getDx());
        ElementUtilities.addAttribute(propertiesElement, "offsetY", offset
                .getDy());
        ElementUtilities.addAttribute(
                propertiesElement,
                "opaque",
                properties.isOpaque());
        ElementUtilities.addAttribute(
                propertiesElement,
                "showChartLabels",
                properties.showsChartLabels());
        if (properties.isPieReferenceValueSpecified()) {
            ElementUtilities.addAttribute(
                    propertiesElement,
                    "proportionalPieReference",
                    properties.getPieReferenceValue());
        }
        DomUtil.appendColorChild(
                propertiesElement,
                "BackgroundColor",
                properties.getBackgroundColor());
        propertiesElement.addAttribute(
                "headerPosition",
                properties.getHeaderPosition().getDescription());
        // addElement creates and attaches a new child on every call. If this method ran twice on
        // one element, there would be two HeaderProperties children, and restoreMapChartProperties
        // would read only the first through element().
        final Element headerPropsElement = propertiesElement
                .addElement("HeaderProperties");
        persistHeaderProperties(headerPropsElement, properties
                .getHeaderProperties());
    }

    /**
     * Rebuilds the offset from the two attributes, each falling back to the matching component of
     * the default offset. For example, offsetX="4.0" with no offsetY gives new DOffset(4.0,
     * default dy). A pie reference, header position or nested HeaderProperties element is applied
     * only when present.
     */
    public static DMapChartProperties restoreMapChartProperties(
            final Element propertiesElement) throws XmlParseException {
        final DMapChartProperties properties = new DMapChartProperties();
        final double dx = DomUtil.restoreDouble(
                propertiesElement,
                "offsetX",
                properties.getOffset().getDx());
        final double dy = DomUtil.restoreDouble(
                propertiesElement,
                "offsetY",
                properties.getOffset().getDy());
        properties.setOffset(new DOffset(dx, dy));
        properties.setBackgroundColor(DomUtil.restoreColor(
                propertiesElement,
                "BackgroundColor",
                properties.getBackgroundColor()));
        properties.setOpaque(DomUtil.restoreBoolean(
                propertiesElement,
                "opaque",
                properties.isOpaque()));
        properties.showChartLabels(DomUtil.restoreBoolean(
                propertiesElement,
                "showChartLabels",
                properties.showsChartLabels()));
        // The hasAttribute guard means setPieReferenceValue is not called at all when no reference
        // was saved; Double.NaN is only the fallback argument handed to DomUtil.restoreDouble.
        if (ElementUtilities.hasAttribute(propertiesElement, "proportionalPieReference")) {
            properties.setPieReferenceValue(DomUtil.restoreDouble(
                    propertiesElement,
                    "proportionalPieReference",
                    Double.NaN));
        }
        if (ElementUtilities.hasAttribute(propertiesElement, "headerPosition")) {
            properties.setHeaderPosition(DPosition.getByDescription(propertiesElement
                    .attributeValue("headerPosition")));
        }
        final Element headerElement = propertiesElement
                .element("HeaderProperties");
        // Without a HeaderProperties child, the header properties the DMapChartProperties
        // constructor created are kept.
        if (headerElement != null) {
            properties.setHeaderProperties(restoreHeaderProperties(headerElement));
        }
        return properties;
    }

    /**
     * Writes the coordinate line flag and the line graphics into a lineProperties child, then the
     * point flag and the point graphics into a pointProperties child, both through one
     * GraphicsPropertyPersister. Label reference scale, map chart size and layer name are
     * optional, and each is written only when specified or non-null.
     */
    public static void persistLocationsProperties(
            final Element propertiesElement,
            final DLocations properties) {
        ElementUtilities.addAttribute(
                propertiesElement,
                "showCoordinateLine",
                properties.showsCoordinateLine());
        final Element linePropertiesElement = propertiesElement
                .addElement("lineProperties");
        final GraphicsPropertyPersister graphicsPropertyPersister = new GraphicsPropertyPersister();
        graphicsPropertyPersister.writeGraphicsProperties(
            linePropertiesElement,
            properties.getLineStyleProperties());

        ElementUtilities.addAttribute(
                propertiesElement,
                "showCoordinatePoint",
                properties.showsCoordinatePoint());
        final Element pointPropertiesElement = propertiesElement.addElement("pointProperties");
        graphicsPropertyPersister.writeGraphicsProperties(pointPropertiesElement, properties
                .getPointStyleProperties());

        if (properties.isLabelReferenceScaleSpecified()) {
            ElementUtilities.addAttribute(
                    propertiesElement,
                    "labelReferenceScale",
                    properties.getLabelReferenceScale());
        }
        // Width and height are always written as a pair from one DoubleDimension, which
        // restoreSize relies on by requiring both attributes before it sets a size.
        if (properties.getMapChartSize() != null) {
            ElementUtilities.addAttribute(
                    propertiesElement,
                    "width",
                    properties.getMapChartSize().getWidth());
            ElementUtilities.addAttribute(
                    propertiesElement,
                    "height",
                    properties.getMapChartSize().getHeight());
        }
        if (properties.getLayerName() != null) {
            propertiesElement.addAttribute(
                    "layerName",
                    properties.getLayerName());
        }
    }

    /**
     * Unlike the other restore methods, this one creates no result. It updates the DLocations
     * passed in, and the line and point graphics are copied through adopt into the objects
     * returned by getLineStyleProperties and getPointStyleProperties, because no setter is called
     * for them.
     */
    public static void restoreLocationsProperties(
            final Element propertiesElement,
            final DLocations properties) throws XmlParseException {
        properties.showCoordinateLine(DomUtil
                .restoreBoolean(
                        propertiesElement,
                        "showCoordinateLine",
                        properties.showsCoordinateLine()));
        final GraphicsPropertyPersister graphicsPropertyPersister = new GraphicsPropertyPersister();
        final Element linePropertiesElement = propertiesElement.element("lineProperties");
        if (linePropertiesElement != null) {
            // The cast relies on readGraphicsProperties returning a LineSketchGraphicsProperties
            // when asked for SketchObjectType.LINE. Any other returned type fails here with a
            // ClassCastException; the point branch below relies on the same for POINT.
            final LineSketchGraphicsProperties lineProperties = (LineSketchGraphicsProperties) graphicsPropertyPersister
                    .readGraphicsProperties(linePropertiesElement, SketchObjectType.LINE);
            properties.getLineStyleProperties().adopt(lineProperties);
        }

        properties.showCoordinatePoint(DomUtil
                .restoreBoolean(
                        propertiesElement,
                        "showCoordinatePoint",
                        properties.showsCoordinatePoint()));
        final Element pointPropertiesElement = propertiesElement.element("pointProperties");
        if (pointPropertiesElement != null) {
            final PointSketchGraphicsProperties pointProperties = (PointSketchGraphicsProperties) graphicsPropertyPersister
                    .readGraphicsProperties(pointPropertiesElement, SketchObjectType.POINT);
            properties.getPointStyleProperties().adopt(pointProperties);
        }

        // As with the pie reference, the guard decides whether setLabelReferenceScale is called at
        // all; Double.NaN is only the fallback passed to DomUtil.restoreDouble.
        if (ElementUtilities.hasAttribute(
                propertiesElement,
                "labelReferenceScale")) {
            properties.setLabelReferenceScale(DomUtil.restoreDouble(
                    propertiesElement,
                    "labelReferenceScale",
                    Double.NaN));
        }
        restoreSize(propertiesElement, properties);
        // A saved null layer name produces no attribute, so the DLocations keeps the layer name it
        // already had.
        if (ElementUtilities.hasAttribute(propertiesElement, "layerName")) {
            properties.setLayerName(propertiesElement
                    .attributeValue("layerName"));
        }
    }

    /**
     * Sets the size only when both width and height exist. For example, width="120.0" with
     * height="80.0" gives new DoubleDimension(120.0, 80.0). With only one of the two present,
     * nothing is set and the current map chart size stays.
     */
    private static void restoreSize(final Element root, final DLocations properties)
            throws XmlParseException {
        if (ElementUtilities.hasAttribute(root, "width")
                && ElementUtilities.hasAttribute(root, "height")) {
            final double width = ElementUtilities
                    .getRequiredDoubleAttributeValue(root, "width");
            final double height = ElementUtilities
                    .getRequiredDoubleAttributeValue(root, "height");
            properties.setMapChartSize(new DoubleDimension(width, height));
        }
    }
}
