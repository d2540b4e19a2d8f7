package de.gallanix.tools.configure;

import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

/**
 * PropertiesModel interface with the basic methods for implementation
 */
public interface PropertiesModel {

	/** Set the name of the set of properties */
	void setName(String name);

	/** Get the name of the set of properties */
	String getName();

	/** Get all the properties */
	Properties getProperties();

	/** Get the filename of the HelpSet belonging to this properties */
	String getHelpsetFilename();

	/** Get all the names of the properties */
	String[] getPropertyNames();

	/** Get the properties template specified by the plugin */
	TemplateModel getTemplate(String templatename);

	/** Get the filename of the propertyfile */
	String getFilename();

	/** Get the Treestructure */
	Treestructure getTreeStructure();

	/** Read properties from a file */
	Properties readProperties(String filename) throws IOException;

	/** Write all properties to propertieFile */
	void writeProperties(Vector propertyVector) throws IOException;

	/** Read template from the given class */
	void readTemplate(String classname, Properties props) throws IOException;

	/** Get references to the plugins */
	Vector getPlugins();

	/** Get references to the ConfiguratorModel */
	ConfiguratorModel getConfiguratorModel();

	/** Method which is called when a property of the correspondent PropertyField has changed */
	void propertyValueHasChanged(PropertyField propertyField);
}
