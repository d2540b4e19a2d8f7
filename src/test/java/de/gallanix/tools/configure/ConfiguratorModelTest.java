/*
 * Writes a configuration index, a properties file and its XML template into a temporary folder and
 * reads them through ConfiguratorModel. One test checks defaults, saving and the backup of the old
 * file; the other checks that a dynamic plugin list shows each entry once.
 */
package de.gallanix.tools.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfiguratorModelTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void readsPropertiesWithTheirTemplateAndSavesThem() throws Exception {
    // The index maps the name "Server" to server.properties, and the model is looked up under that
    // name below.
    write("Configure.properties", "Server=server.properties\n");
    write("server.properties", "HOST=alt\n");
    // The template marks HOST as required and gives PORT the default 1099; both are placed in one
    // folder.
    write("server.template", "<configure>"
        + "<property><name>HOST</name><attribute>required</attribute></property>"
        + "<property><name>PORT</name><default>1099</default></property>"
        + "<folder name='Cadenza'><item property='HOST'/><item property='PORT'/></folder></configure>");

    ConfiguratorModel model = new ConfiguratorModel(new File(folder.getRoot(), "Configure.properties").getPath());
    PropertiesModel server = model.getPropertiesModel("Server");
    // PORT is not in the file, so its value comes from the template default.
    assertEquals("1099", server.getProperties().getProperty("PORT"));

    server.getProperties().setProperty("HOST", "neu");
    Vector<String> missing = new Vector<String>();
    // The vector collects required properties that have no value; HOST has one, so the vector
    // stays empty.
    server.writeProperties(missing);
    assertTrue(missing.isEmpty());
    Properties saved = new Properties();
    try (InputStream in = new FileInputStream(new File(folder.getRoot(), "server.properties"))) {
      saved.load(in);
    }
    // Both the changed HOST and the default PORT must be written to the file.
    assertEquals("neu", saved.getProperty("HOST"));
    assertEquals("1099", saved.getProperty("PORT"));
    // Saving keeps the previous contents as server.previous next to the file.
    assertTrue(new File(folder.getRoot(), "server.previous").exists());
  }

  @Test
  public void listsEachPluginOfADynamicPluginListOnce() throws Exception {
    write("Configure.properties", "Server=server.properties\n");
    // The semicolon separates the two plugin class names.
    write("server.properties", "PLUGINS=demo.A;demo.B\n");
    write("server.template", "<configure><property><name>PLUGINS</name><editor><class>"
        + PropertyDynamicPluginList.class.getName() + "</class></editor></property></configure>");

    ConfiguratorModel model = new ConfiguratorModel(new File(folder.getRoot(), "Configure.properties").getPath());
    // Each name appears exactly once and in the order of the file.
    assertEquals(Arrays.asList("demo.A", "demo.B"), model.getPropertiesModel("Server").getPlugins());
  }

  /**
   * Writes the text as UTF-8 into the test's temporary folder, replacing any file with that name.
   */
  private void write(String name, String text) throws Exception {
    Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes("UTF-8"));
  }
}
