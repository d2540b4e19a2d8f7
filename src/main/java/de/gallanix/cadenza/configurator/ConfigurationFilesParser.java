/*
 * Reads the file list Configuration.files from the working directory and turns each non-blank
 * line, trimmed, into a ConfigurationTask. The array is built on the first getConfigurationTasks
 * call and then cached. A missing file raises a ConfigurationException.
 */
package de.gallanix.cadenza.configurator;

import de.gallanix.lib.io.IOUtilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

public class ConfigurationFilesParser {

  private static final String FILES_FILE_NAME = "Configuration.files";

  private ConfigurationTask[] configurationTasks;

  public ConfigurationTask[] getConfigurationTasks() throws IOException {
    if (configurationTasks == null) {
      parseFile();
    }
    return configurationTasks;
  }

  /**
   * If reading fails midway the field stays null, so the next call reads the file again. An empty
   * file yields an empty array, which is cached.
   */
  private void parseFile() throws IOException {
    final File file = new File(FILES_FILE_NAME);
    System.out.println("Loading file list from '" + file.getAbsolutePath() + "'.");
    if (!file.exists()) {
      throw new ConfigurationException("File not found '" + file.getAbsolutePath() + "'");
    }
    BufferedReader reader = null;
    final Collection<ConfigurationTask> tasks = new ArrayList<ConfigurationTask>();
    try {
      reader = new BufferedReader(new FileReader(file));
      String line = null;
      while ((line = reader.readLine()) != null) {
        line = line.trim();
        if (line.length() == 0) {
          continue;
        }
        tasks.add(new ConfigurationTask(line));
      }
      configurationTasks = tasks.toArray(new ConfigurationTask[tasks.size()]);
    }
    finally {
      IOUtilities.close(reader);
    }
  }

}
