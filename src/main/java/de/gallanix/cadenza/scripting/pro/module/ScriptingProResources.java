/*
 * Holds one eagerly created resources object for the scripting pro module. It supplies icons from
 * its own classpath icon folder and language files under the ScriptingPro prefix through the
 * inherited resource lookup.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class ScriptingProResources extends AbstractDisyResources {

  private static ScriptingProResources instance = new ScriptingProResources();

  public static ScriptingProResources getInstance() {
    return instance;
  }
  
  private ScriptingProResources() {
    // Use getInstance().
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/cadenza/scripting/pro/icons", true);
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "ScriptingPro";
  }
}
