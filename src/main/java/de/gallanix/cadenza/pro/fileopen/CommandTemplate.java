package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.cadenza.core.textvariables.SimpleTextVariable;
import de.gallanix.cadenza.core.textvariables.SimpleVariableTextConverter;
import de.gallanix.lib.io.DisyIOException;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Opens files by running a command built from a template, in which the variable "file" is replaced
 * with the file's absolute path.
 */
public class CommandTemplate implements IFileOpenStrategy {

  private final IExternalApplicationExecutor applicationExecutor;
  private final String commandTemplate;

  public CommandTemplate(String commandTemplate) {
    // Uses the default executor, which runs the command through IOUtilities.
    this(new DefaultApplicationExecutor(), commandTemplate);
  }

  /**
   * @param applicationExecutor An Executor for the application.
   * @param commandTemplate Specifies the application to use. The application command is
   *          constructed with this String. The variable "file" holds the path of the file to be
   *          opened
   */
  public CommandTemplate(IExternalApplicationExecutor applicationExecutor,
      String commandTemplate) {
    this.applicationExecutor = applicationExecutor;
    this.commandTemplate = commandTemplate;
  }

  public void execute(File file) throws DisyIOException {
    applicationExecutor.execute(getCommand(file));
  }

  @Override
  public void openFile(File file) throws DisyIOException {
    execute(file);
  }

  public String[] getCommand(File file) {
    // The absolute path is substituted, so a relative file still yields a usable command. For
    // example, a file named a.txt becomes its full path.
    SimpleTextVariable textVariable = new SimpleTextVariable("file", file.getAbsolutePath()); //$NON-NLS-1$
    // The template is split on whitespace before the variable is replaced, so a path containing
    // spaces stays a single argument.
    StringTokenizer tokenizer = new StringTokenizer(commandTemplate);
    String[] command = new String[tokenizer.countTokens()];
    for (int i = 0; i < command.length; i++) {
      command[i] = SimpleVariableTextConverter.convertText(tokenizer.nextToken(), textVariable);
    }
    return command;
  }
}
