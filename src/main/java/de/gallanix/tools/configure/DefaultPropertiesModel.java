package de.gallanix.tools.configure;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.properties.TrimmedProperties;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Properties model that parses templates and sets/gets properties.
 */

public class DefaultPropertiesModel implements PropertiesModel {

	private static final Logger logger =
		Logging.getLogger(DefaultPropertiesModel.class);


	// Properties, read from propertiesfile

	protected Properties properties = new Properties();

	// Structure and Fields of Configurator
	protected Hashtable templates;
	// Vector of Plugins
	protected Vector plugins = new Vector();
	// Path to properties and templates file
	private File path;
	// Name of the properties file (without path)
	protected String filename;
	// Name of this Properties Model, e.g. Server

	protected String name;
	// Name of the helpset root document, if any
	protected String helpsetfilename;
	// Treestructure of all Properties, used for the tree in main window
	protected Treestructure treestructure;
	// Reference to the configurator model
	protected ConfiguratorModel configuratorModel;

	/**
	 * Constructor Read from properties and template file and set the Treestructure.
	 */
	public DefaultPropertiesModel(File path, String filename, ConfiguratorModel configuratorModel)
			throws IOException {

		this.path = path;
		this.filename = filename;

		// Set the name of this properties model
		name = extractName(filename);

		// Reference to the configuratorModel
		this.configuratorModel = configuratorModel;

		// Create the templates hashtable
		templates = new Hashtable();

		logger.debug("- Einlesen der Properties aus dem Propertiesfile: "
			+ filename);

		// Read properties from propertiesfile
		File templateFile = null;
		try {
			properties = readProperties(filename);

		} catch (IOException e) {
			logger.warn("- Das Propertiesfile: " + filename
					+ " konnte nicht gelesen werden.");
			logger.warn("  Es wird beim Speichern eine neue erzeugt!");
			final JFrame tempFrame = new JFrame();
			JOptionPane.showMessageDialog(tempFrame, "Das Propertiesfile: "
					+ filename + " konnte nicht gelesen werden!");
			throw(e);
		}

		try {
			// Change .properties to .template
			templateFile = new File(path, filename.substring(0,
					filename.lastIndexOf('.'))
					+ ".template");

			// Load template and fill in values
			logger.debug("- Einlesen der Metadaten aus dem Templatefile: "
				+ templateFile.getPath());
			readTemplate(templateFile.getPath(), properties);

		} catch (IOException e) {
			logger.error("- Das Templatefile konnte nicht gelesen werden!");
			final JFrame tempFrame = new JFrame();
			JOptionPane.showMessageDialog(tempFrame, "Das Templatefile: "
					+ templateFile.getPath() + " konnte nicht gelesen werden!");
			throw(e);
		}
		collectPlugins();
	}


	private void collectPlugins() {
		Enumeration enumeration = templates.keys();
		logger.debug("- Es wird nach Properties gesucht, die Plugins enthalten:");
		plugins.removeAllElements();
		while (enumeration.hasMoreElements()) {
			String propertyname = (String) enumeration.nextElement();
			TemplateModel template = (TemplateModel) templates.get(propertyname);
			String editor = template.getEditor();
			if(editor==null) editor ="";
			if (editor.equals("de.gallanix.tools.configure.PropertyDynamicPluginList")) {
				String propertywert = (String) properties.get(propertyname);
				String delim = ";";
				StringTokenizer st = new StringTokenizer(propertywert, delim);
				while (st.hasMoreTokens()) {
					String temp = st.nextToken();
					logger.debug("  ~ Folgendes Plugin wurde gefunden: " + temp);
					plugins.addElement(temp);
				}
			}
		}
	}
	private String extractName(String fileName) {
		// find start of name (i.e. character after last separator)
		int start = fileName.lastIndexOf(File.separatorChar);
		if (fileName.lastIndexOf('/') >= start)
			start = fileName.lastIndexOf('/');
		if (start == -1)
			start = 0;
		else
			start++; // don't include separator

		int end = fileName.indexOf('.', start);
		if (end == -1)
			end = fileName.length();

		// calculate name from start and end position
		return fileName.substring(start, end);

	}

	// Set properties name
	public void setName(String name) {
		String ergebnis = "";
		if (name != null) ergebnis = name;
		this.name = ergebnis;
	}

	// Get properties name.
	public String getName() {
		String ergebnis = "";
		if (name != null) ergebnis = name;
		return ergebnis;
	}

	// Return the configurator model.
	public ConfiguratorModel getConfiguratorModel() {
		return configuratorModel;
	}

	// Return the filename of the helpset
	public String getHelpsetFilename() {
		return this.helpsetfilename;
	}

	// Return property names.
	public String[] getPropertyNames() {
		String[] propertynames = new String[this.properties.size()];
		Enumeration enumnames = properties.keys();
		int i=0;
		while (enumnames.hasMoreElements()) {
			propertynames[i] = (String) enumnames.nextElement();
			i++;
		}
		return propertynames;
	}
	// Return template for property.
	public TemplateModel getTemplate(String templatename) {
		return (TemplateModel) templates.get(templatename);
	}

	// Return filename.
	public String getFilename() {
		return filename;
	}

	// Return treestructure.
	public Treestructure getTreeStructure() {
		return treestructure;
	}

	// Read properties from file.
	public Properties readProperties(String propertyFileName)
			throws IOException {

		Properties props = new TrimmedProperties();
		InputStream input = new FileInputStream(new File(path, propertyFileName));

		props.load(input);
		input.close();

		return props;

	}

	// Write properties to file.
	public void writeProperties(Vector propertyVector) throws IOException {
		Enumeration propertyNames = templates.keys();
		boolean save_file = true;
		while (propertyNames.hasMoreElements()) {
			String propertyName = (String) propertyNames.nextElement();
			String wert = (String) properties.get(propertyName);
			TemplateModel temp = (TemplateModel) templates.get(propertyName);
			String attribute = temp.getAttribute();
			if (attribute!=null && attribute.equals("required") && wert.equals("")) {
				propertyVector.add(new String(propertyName));
				save_file = false;
			}
		}

		if (save_file) {
			String prevfile = filename.substring(0,filename.lastIndexOf('.'))+".previous";
			File prev = new File(path,prevfile);
			if(prev.exists()) prev.delete();
			File file = new File(path,filename);
			if(file.exists()) file.renameTo(prev);
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			writer.write("# This file was automatically generated by Configurator on "
					+ DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).
				    format(new Date (System.currentTimeMillis()))
			);
			writer.write("\n# Please do not edit this file.\n\n");

			Enumeration enumProperties = templates.keys();
			while (enumProperties.hasMoreElements()) {
				String templateName = (String) enumProperties.nextElement();
				String wert = (String) properties.get(templateName);

				TemplateModel temp = (TemplateModel) templates.get(templateName);
				String attribute = temp.getAttribute();
				if (attribute==null || !(attribute.equals("optional") && wert.equals("")) ) {
					writer.write(templateName + "=" + wert);
					writer.newLine();
				}
			}
			writer.close();
		}
	}



	/**
	 * Read template file and fill in properties.
	 * @param filename            The file describing the template, dtd configure.dtd
	 * @param props               Properties read from disk
	 */
	public void readTemplate(String filename, Properties props)
			throws IOException {

		// Parse from file
		Document doc = parseTemplate(filename);
		try {
			NodeList list = doc.getDocumentElement().getChildNodes();
			int length = list.getLength();
			int i = 0;

			// Read helpset declaration (optional)
			Node node = null;
			Element elem = null;

			while (i < length) {
				node = list.item(i);
				if (!(node instanceof Element)) {
					i++;
					continue;
				}

				elem = (Element) node;
				if (elem.getTagName().equals("helpset"))
				{
					helpsetfilename = getText(elem);
					i++;
					break;
				}
				else
					break;
			}

			// Read property declarations

			for (; i < length; i++) {
				node = list.item(i);
				if (!(node instanceof Element))
					continue;

				elem = (Element) node;
				if (elem.getTagName().equals("property"))
					readDeclaration(elem, props);
				else
					break;
			}

			// Read treestructure
			TreestructureNode root = new TreestructureNode(null, "properties");
			treestructure = new Treestructure(root);
			for (; i < length; i++) {
				node = list.item(i);

				if (!(node instanceof Element))
					continue;

				elem = (Element) node;
				if (elem.getTagName().equals("folder"))
					readFolder(root, elem);
				else
					break;
			}
		} catch (NullPointerException e) {
			logger.error("Die Datei configure.dtd ist nicht vorhanden!");
			final JFrame tempFrame = new JFrame();
			JOptionPane.showMessageDialog(tempFrame, "Die Datei configure.dtd ist nicht vorhanden!\nProgramm wird beendet");
			logger.debug("Programm wird beendet.");
			System.exit(0);
		}
		catch (Throwable e) {e.printStackTrace();}

		// Collect plugins of the dynamic plugin list properties
		Enumeration enumeration = templates.keys();
		while (enumeration.hasMoreElements()) {
			String propertyname = (String)enumeration.nextElement();
			TemplateModel template =
					(TemplateModel)templates.get(propertyname);
			String editor = template.getEditor();
			if(editor==null) editor ="";
			if (editor.equals("de.gallanix.tools.configure.PropertyDynamicPluginList")) {
				String propertywert = (String)properties.get(propertyname);
				String delim = ";";
				StringTokenizer st = new StringTokenizer(propertywert,delim);
				while (st.hasMoreTokens()){
					String temp = st.nextToken();
					logger.debug("Folgendes Plugin wurde gefunden: " + temp);
					plugins.addElement(temp);
				}
			}
		}
	}

	/** Parse the template file specified by filename. */
    private Document parseTemplate(String filename) throws FactoryConfigurationError, MalformedURLException,
    		IOException {
        Document doc = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(DefaultPropertiesModel.this.getClass().getResourceAsStream("configure.dtd"));
                }
            });

            doc = builder.parse(filename);
        } catch (MalformedURLException e) {
        	System.err.println("Got an MalformedURLException. Configure.dtd does not seem to be in place");
            throw e;
        } catch (ParserConfigurationException e) {
        	System.err.println("Got an ParserConfigurationException: " + e.getMessage());
        	throw new RuntimeException(e.getMessage()); 
        } catch (SAXException e) {
			final JFrame tempFrame = new JFrame();
			JOptionPane.showMessageDialog(tempFrame, "Es ist ein Fehler beim Parsen der Datei aufgetreten!\nM\u00f6glicherweise ist die Datei configure.dtd nicht vorhanden");
			throw new RuntimeException(e.getMessage());
		} catch (IOException e) {
        	System.err.println("Got an IOException. Possibly because configure.dtd is not at the right place: " + filename);
        	throw e;
        }
        return doc;
    }	
    
	/**Return properties*/
	public Properties getProperties() {
		return properties;
	}
	/**Return plugins*/
	public Vector getPlugins(){
		return plugins;
	}

	/**
	 * Read a property declaration from an element.
	 * @param element             Element with declaration
	 * @param props               Properties to fill in
	 */
	private void readDeclaration(Element element, Properties props) {
		String name = null;
		String label = null;
		String description = null;
		String defaultValue = null;
		String editorClass = null;

		Hashtable params = new Hashtable();
		String attribute = "";

		NodeList list = element.getChildNodes();
		int length = list.getLength();

		// Read children of declaration
		for (int j = 0; j < length; j++) {
			Node child = list.item(j);
			if (!(child instanceof Element))
				continue;

			Element elem = (Element) child;
			String tagName = elem.getTagName();
			// Store data from the children
			if (tagName.equals("name"))
				name = getText(elem);
			else if (tagName.equals("label"))
				label = getText(elem);
			else if (tagName.equals("description"))
				description = getText(elem);
			else if (tagName.equals("default"))
				defaultValue = getText(elem);
			else if (tagName.equals("editor")) {

				NodeList editor = elem.getChildNodes();
				int editLength = editor.getLength();

				// Read children of editor
				for (int k = 0; k < editLength; k++) {
					Node edit = editor.item(k);
					if (!(edit instanceof Element))
						continue;

					Element editElem = (Element) edit;
					String editTag = editElem.getTagName();

					if (editTag.equals("class"))
						editorClass = getText(editElem);
					else if (editTag.equals("parameter")) {
						String paramName =
							editElem.getAttribute("name");
						String paramValue =
							editElem.getAttribute("value");

						Vector values = (Vector) params.get(paramName);
						if (values == null) {
							values = new Vector();
							params.put(paramName, values);
						}
						values.addElement(paramValue);
					} else
						logger.error(
							"Illegal Element: "
							+ editTag);
				}
			} else if (tagName.equals("attribute")) {
				attribute = getText(elem);
			} else
				logger.error("Illegal Element: " + tagName);
		}

		// add property to Properties, initialize with default value if necessary
		String value = props.getProperty(name);
		if (value == null) {
			value = defaultValue;
			if (defaultValue==null) value="";
			props.setProperty(name, value);
		}

		// Add property definition to templates
		templates.put(name, new TemplateModel(name, label, description, editorClass, params, defaultValue, attribute));
	}

	/**
	 * Read a folder from an element.
	 * @param parent              Parent of this folder
	 * @param folder              Element with folder definition
	 */
	private void readFolder(TreestructureNode parent, Element folder) {
		String name = folder.getAttribute("name");
		TreestructureNode treenode = new TreestructureNode(parent, name);
		parent.addChild(treenode);

		NodeList list = folder.getChildNodes();
		int length = list.getLength();
		for (int i = 0; i < length; i++) {
			Node node = list.item(i);
			if (!(node instanceof Element))
				continue;

			Element elem = (Element) node;
			String tagName = elem.getTagName();
			if (tagName.equals("folder"))
				readFolder(treenode, elem);
			else if (tagName.equals("item")) {
				String propertyName = elem.getAttribute("property");
				TreestructureLeaf property = new TreestructureLeaf(treenode, propertyName);
				TemplateModel prop = (TemplateModel)templates.get(propertyName);
				if (prop == null)
					logger.error("Unknown property: " + propertyName);
				else
					treenode.addChild(property);
			} else
				logger.error("Illegal Element: " + tagName);
		}
	}

	/**
	 * Build the dotted path of the tree structure, without the root node.
	 * @param treePath            Array of nodes of structure.
	 */
	public String treePath(Object[] treePath) {
		StringBuffer path = new StringBuffer();
		for (int i = 1; i < treePath.length; i++) {
			ConfigureTreeNode node = (ConfigureTreeNode) treePath[i];
			if (i > 1)
				path.append(".");
			path.append(node.getName());
		}
		return path.toString();
	} 

	private String getText(Node node) {
		String value = "";
		NodeList list = node.getChildNodes();
		int length = list.getLength();
		for (int i = 0; i < length; i++) {
			Node child = list.item(i);
			if (child instanceof Text)
				value += (((Text) child).getNodeValue());
		}
		
		return value;
	}

	public void propertyValueHasChanged(PropertyField propertyField){
		if (propertyField.getName() != null 
			&& propertyField.getValue() != null 
			&& this.properties != null
			&& this.properties.containsKey(propertyField.getName())){
			// Update model property
			this.properties.put(propertyField.getName(), propertyField.getValue());
		}
	}
}
