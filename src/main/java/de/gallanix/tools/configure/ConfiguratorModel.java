/*
 * Builds the configuration model from a master properties file. Each key in that file maps to a
 * properties file path, and each entry becomes a DefaultPropertiesModel stored under its key in
 * propertiesModels. The constructor then calls collectPlugins, which asks those models for plugin
 * class names, instantiates each one as a Configurable and adds a PluginPropertiesModel under its
 * class name. Callers look models up by name. Listeners are notified by the protected fire
 * methods, which reuse one event object.
 */
package de.gallanix.tools.configure;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.properties.TrimmedProperties;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.event.EventListenerList;

public class ConfiguratorModel
{
  private final static Logger logger =Logging.getLogger(ConfiguratorModel.class);

  /**
   * Maps a model name to its properties model; the name is either a key of the master file or a
   * plugin class name. It is filled only by the constructor and collectPlugins.
   */
  protected Hashtable propertiesModels;

  protected String filename;
  
  /**
   * Directory of the master file; the plugin .db files are resolved against it.
   */
  protected File path;

  /**
   * Plugin class names gathered from all file-based models, with duplicates kept.
   */
  protected Vector pluginsClassNames = new Vector();

  /**
   * Last Configurable instantiated in collectPlugins; it only supplies the plugin name used for
   * the .db file.
   */
  protected Configurable tempclass;

  EventListenerList listenerList = new EventListenerList();
  /**
   * Created on the first notification and reused for every later one.
   */
  ConfiguratorModelEvent configuratorModelEvent = null;



public ConfiguratorModel(String filename) 
  throws IOException {
  
  super();
  this.filename=filename;
  this.path=(new File(filename)).getParentFile();
  
  propertiesModels = new Hashtable();
  logger.debug("Es werden die Namen der Propertiesfiles aus der Propertydatei eingelesen:");

  // Each key names a model and each value names the properties file for it.
  Properties p = new TrimmedProperties();
  
  File file = new File(filename);
  System.out.println(file.getCanonicalPath());
  System.out.println(file.exists());
  BufferedInputStream is = 
    new BufferedInputStream(new FileInputStream(file));
  p.load(is);
  is.close();

  Enumeration propertyNames = p.propertyNames();
  // Sized from p.size(), so the enumeration yields exactly one name per slot.
  String[] propertyfilesnames = new String[p.size()];

  for( int i=0; i < propertyfilesnames.length; i++) {
    propertyfilesnames[i]=(String)propertyNames.nextElement();
    logger.debug(
      "- Propertyfile "
        + i
        + " : "
        + propertyfilesnames[i]);
  }
  
  // The case-insensitive sort only fixes the order in which models are built and logged. The
  // Hashtable does not keep it: keys B and a are built as a, then B.
  Arrays.sort(
    propertyfilesnames,new Comparator() {
      public int compare(Object o1, Object o2) {
        return ((String)o1).toLowerCase().compareTo(((String)o2).toLowerCase());
      }
    }
    );

  logger.debug("Es werden nun alle Propertiesfiles durchlaufen und ihre Properties ausgelesen.");
  for (int i = 0; i < Array.getLength(propertyfilesnames); i++) {
    String propertyfilename = propertyfilesnames[i];
    logger.debug("Auslesen des Propertiesfile "+propertyfilename+" und Erzeugung des Models:");
    // The value is passed together with the master file's directory and this model.
    DefaultPropertiesModel propertiesModel= new DefaultPropertiesModel(path,p.getProperty(propertyfilename),this);
    propertiesModels.put(propertyfilename,propertiesModel);
  }

  // Must run after all file models are stored, because the plugin names are read from them.
  collectPlugins();
  
}

private void collectPlugins() 
  throws IllegalArgumentException {
  
  Vector tempvector = new Vector();
  
	// Names are taken before any plugin model is added, so only the file-based models are asked
	// for plugins.
	String[] propertiesModelsNames = getPropertiesModelNames();
	for (int i=0;i<Array.getLength(propertiesModelsNames);i++) {
		tempvector = (getPropertiesModel(propertiesModelsNames[i])).getPlugins();
		pluginsClassNames.addAll(tempvector);
	}
		
	Object object = null;
  
	logger.debug("Es wird die Liste der Plugins durchlaufen und ihre Models erzeugt:");
	for (int j = 0; j < pluginsClassNames.size(); j++) {
		
	  
		String className = (String) pluginsClassNames.elementAt(j);
		try {
			// Needs a public no-argument constructor; each failure caught below is only logged,
			// and the loop continues.
			object = (Configurable)Class.forName(className).newInstance();
			tempclass = (Configurable) object;
		} 
		catch (ClassCastException e) {
			logger.error("Die Klasse: " + className + " konnte nicht in die vorgeschriebene Schnittstelle \"Configurable\" gecastet werden!");
		}
		catch (NoClassDefFoundError e) {
			logger.error("Die Klasse: " + className + " konnte nicht gefunden werden!");
		}
		catch (InstantiationException e) {
			logger.error("Die Klasse: " + className + " konnte nicht instanziiert werden!");
		}
		catch (IllegalAccessException e) {
			logger.error("Auf die Klasse: " + className + " darf nicht zugegriffen werden!");
		}
		catch (ClassNotFoundException e) {
			logger.error("Die Klasse: " + className + " wurde nicht gefunden!");
		}
		
		String pluginName;
		if (tempclass != null) {
			pluginName = tempclass.getName();
		}
		else {
			pluginName = "";
		}		
		// For example, a plugin named Mail gets Mail.db in the master file's directory.
		File pluginpropertyfile = new File(path,pluginName+".db");
		PluginPropertiesModel pluginPropertiesModel;
		try {
			pluginPropertiesModel = new PluginPropertiesModel(pluginpropertyfile.getPath(), className, this);
      pluginPropertiesModel.setName(pluginPropertiesModel.getName());
    }
		catch (RuntimeException r) {
			logger.error("Klasse wurde nicht erzeugt!");
			pluginPropertiesModel = null;
		}
		if (pluginPropertiesModel != null) {
			logger.debug("- neues PluginModel: "+className);
			// Keyed by class name, so a class listed twice replaces its earlier model.
			propertiesModels.put(className,pluginPropertiesModel);
		}
	}
}


public Hashtable getPropertiesModels() {
	return propertiesModels;
}

/**
 * Returns a new array in Hashtable enumeration order, not in the sorted order used by the
 * constructor.
 */
public String[] getPropertiesModelNames() {
	String[] propertiesModelNames = new String[propertiesModels.size()];
	Enumeration enumeration = propertiesModels.keys();

	for (int i = 0; i < propertiesModels.size(); i++) {
		propertiesModelNames[i] = (String) enumeration.nextElement();
	}
	return propertiesModelNames;
}
/**
 * Returns null for an unknown name.
 */
public PropertiesModel getPropertiesModel(String name) {
  return (PropertiesModel) propertiesModels.get(name);
}
public int getPropertiesModelCount() {
  return propertiesModels.size();
}
public void addConfiguratorModelListener(ConfiguratorModelListener listener) {
  listenerList.add(ConfiguratorModelListener.class, listener);
}
public void removeConfiguratorModelListener(ConfiguratorModelListener listener) {
  listenerList.remove(ConfiguratorModelListener.class, listener);
}

/**
 * EventListenerList stores pairs of listener class and listener. The loop therefore steps by two
 * from the end and notifies the most recently added listener first, overwriting the shared event's
 * name before each call.
 */
protected void firePropertiesModelAdded(String propertiesModelName) {
  Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i]==ConfiguratorModelListener.class) {
        if (configuratorModelEvent == null)
            configuratorModelEvent = new ConfiguratorModelEvent(this);
        configuratorModelEvent.setPropertiesModelName(propertiesModelName);
        ((ConfiguratorModelListener)listeners[i+1]).propertiesModelAdded(configuratorModelEvent);
      }
    } 
}
/**
 * Same walk as firePropertiesModelAdded, but calls propertiesModelRemoved.
 */
protected void firePropertiesModelRemoved(String propertiesModelName) {
  Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i]==ConfiguratorModelListener.class) {
        if (configuratorModelEvent == null)
            configuratorModelEvent = new ConfiguratorModelEvent(this);
        configuratorModelEvent.setPropertiesModelName(propertiesModelName);
        ((ConfiguratorModelListener)listeners[i+1]).propertiesModelRemoved(configuratorModelEvent);
      }
    } 
}

}
