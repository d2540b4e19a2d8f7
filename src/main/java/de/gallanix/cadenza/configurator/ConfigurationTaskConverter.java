/*
 * Applies a StringConverter to each task's template and writes the result to the task's output
 * file. The whole template is read and converted before the output is opened. A conversion error,
 * such as an undefined placeholder key, therefore leaves that output file untouched.
 */
package de.gallanix.cadenza.configurator;

import de.gallanix.lib.io.IOUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class ConfigurationTaskConverter {

  private final StringConverter stringConverter;

  public ConfigurationTaskConverter(StringConverter stringConverter) {
    this.stringConverter = stringConverter;
  }

  public void convert(ConfigurationTask task) throws IOException {
    System.out.println("Reading configuration task " + task);
    final String convertedText = readInput(task);
    writeOutput(task, convertedText);
  }

  /**
   * Tasks run in array order, and the first exception stops the loop. Earlier outputs stay written
   * and later tasks are not run.
   */
  public void convert(ConfigurationTask[] tasks) throws IOException {
    for (ConfigurationTask element : tasks) {
      convert(element);
    }
  }

  private String readInput(ConfigurationTask task) throws IOException, FileNotFoundException {
    Reader reader = null;
    try {
      reader = task.getInputReader();
      final String inputText = IOUtilities.readString(reader);
      return stringConverter.convert(inputText);
    }
    finally {
      IOUtilities.close(reader);
    }
  }

  private void writeOutput(ConfigurationTask task, final String convertedText) throws IOException {
    Writer writer = null;
    try {
      writer = task.getOutputWriter();
      writer.write(convertedText);
    }
    finally {
      IOUtilities.close(writer);
    }
  }

}
