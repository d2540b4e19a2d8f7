/*
 * Holds the description of one configurable property: name, label, description, editor class name,
 * default value, parameter table and a note on supported string attributes. The constructor stores
 * each argument as given, and each getter returns the stored field. getEditor returns the editor
 * class name, and getValue returns the default value.
 */
package de.gallanix.tools.configure;

import java.util.Hashtable;

public class TemplateModel
{
	protected String name;
	protected String label;
	protected String description;
	protected String editorClass;
	protected String defaultValue;
	protected Hashtable parameters;
	protected String attribute; // Contains a description which String-attributes are supported by this property
  	
  public TemplateModel(String templatename, String templatelabel, String templatedescription, String templateeditorClass, Hashtable templateparameters, String templatedefaultValue, String templateattribute)
  {
		name=templatename;
		label=templatelabel;
		description=templatedescription;
		editorClass=templateeditorClass;
		defaultValue=templatedefaultValue;
		parameters=templateparameters;
		attribute=templateattribute;
	}

	public String getName()
	{
		return name;
	}
	
	public String getLabel()
	{
		return label;
	}

	public String getDescription()
	{
		return description;
	}

	public String getEditor()
	{
		return editorClass;
	}

	public String getValue()
	{
  	return defaultValue;
	}

	public String getAttribute()
	{
  	return attribute;
	}

	public Hashtable getParameters()
	{
  	return parameters;
	}
}
