/*
 * Stores the chart display size as a required specified flag, plus width and height attributes
 * that exist only when the flag is true.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.ChartDisplaySizeOptions;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class ChartDisplaySizeOptionsPersister implements IPersistenceConstants {
  
    public ChartDisplaySizeOptions readDisplaySizeOptions(Element element) throws XmlParseException {
        ChartDisplaySizeOptions options = new ChartDisplaySizeOptions();
        // specified is read through the Required accessor, which declares XmlParseException. Width
        // and height are likewise required once specified is true; otherwise they keep the values
        // of a new ChartDisplaySizeOptions.
        boolean specified = ElementUtilities.getRequiredBooleanAttributeValue(element, "specified");
        options.setSizeSpecified(specified);
        
        if(specified){
            options.setWidth(ElementUtilities.getRequiredIntAttributeValue(element, "width"));
            options.setHeight(ElementUtilities.getRequiredIntAttributeValue(element, "height"));
        }
        
        return options;
    }
    
    public void write(ChartDisplaySizeOptions options, Element element){
        ElementUtilities.addAttribute(element, "specified", options.isSizeSpecified());
        if (options.isSizeSpecified()) {
            ElementUtilities.addAttribute(element, "width", options.getWidth());
            ElementUtilities.addAttribute(element, "height", options.getHeight());
        }
    }

}
