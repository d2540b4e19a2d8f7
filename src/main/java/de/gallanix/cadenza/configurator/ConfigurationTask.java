/*
 * Pairs an output file with its template, whose path is the output path plus '.template'; for
 * example, 'conf/app.xml' reads from 'conf/app.xml.template'.
 */
package de.gallanix.cadenza.configurator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class ConfigurationTask {

  private final File inputFile;
  private final File outputFile;

  public ConfigurationTask(String fileDefinition) {
    super();
    this.outputFile = new File(fileDefinition);
    this.inputFile = new File(fileDefinition + ".template");
  }

  /**
   * Uses the platform default encoding. The caller owns the returned reader and must close it, and
   * the same holds for the writer below.
   */
  public Reader getInputReader() throws FileNotFoundException {
    return new FileReader(inputFile);
  }

  /**
   * FileWriter truncates an existing output file as soon as it is opened.
   */
  public Writer getOutputWriter() throws IOException {
    return new FileWriter(outputFile);
  }

  @Override
  public String toString() {
    return "OutputFile '" + outputFile.getAbsolutePath() + "',\tInputFile '" + inputFile.getAbsolutePath() + "'";
  }

}
