/*
 * Runs the configurator chain end to end on temporary files. A properties file is parsed, its
 * entries feed a string converter, and the conversion writes the template out with each {%%KEY%%}
 * placeholder whose key exists replaced. A placeholder without a matching key stays as written.
 */
package de.gallanix.cadenza.configurator;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfiguratorTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void writesTheTemplateWithThePropertiesFilledIn() throws Exception {
    File properties = write("Configuration.properties", "SERVER_HOST=db.example\nSERVER_PORT=1099\n");
    File output = new File(folder.getRoot(), "server.properties");
    // The template is written next to the output path with a .template suffix, while the task
    // itself names only the output.
    write("server.properties.template", "host={%%SERVER_HOST%%}\nport={%%SERVER_PORT%%}\n# {%%no key%%}\n");

    // joined as Configurator.main joins them; the task list names the output file
    ConfigurationTask[] tasks = { new ConfigurationTask(output.getPath()) };
    new ConfigurationTaskConverter(new StringConverter(
        new ConfigurationPropertiesParser(properties.getPath()).getProperties())).convert(tasks);

    assertEquals("host=db.example\nport=1099\n# {%%no key%%}\n",
        new String(Files.readAllBytes(output.toPath()), "UTF-8"));
  }

  /**
   * The TemporaryFolder rule deletes these files after each test.
   */
  private File write(String name, String text) throws Exception {
    File file = new File(folder.getRoot(), name);
    Files.write(file.toPath(), text.getBytes("UTF-8"));
    return file;
  }
}
