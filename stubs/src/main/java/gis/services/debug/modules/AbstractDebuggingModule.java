// Stand-in for the map engine (GISterm): a module that adds entries to the map client's debug menu.
package gis.services.debug.modules;

import javax.swing.JMenuItem;

public abstract class AbstractDebuggingModule {

  public abstract JMenuItem getDebugMenuItem();
}
