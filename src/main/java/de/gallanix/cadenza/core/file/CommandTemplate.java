/*
 * Runs an external program built from a whitespace-separated template, converting each token with
 * a "file" text variable set to the given file's absolute path, then starts the process without
 * waiting for it to finish.
 */
package de.gallanix.cadenza.core.file;

import de.gallanix.cadenza.core.textvariables.ISimpleTextVariable;
import de.gallanix.cadenza.core.textvariables.SimpleTextVariable;
import de.gallanix.cadenza.core.textvariables.SimpleVariableTextConverter;
import de.gallanix.lib.io.IOUtilities;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

public class CommandTemplate {

	private final String commandTemplate;

	public CommandTemplate(String template) {
		super();
		this.commandTemplate = template;
	}

	public void execute(File file) throws IOException {
		SimpleTextVariable textVariable =
				new SimpleTextVariable("file", file.getAbsolutePath());
		// The template is split on whitespace before the variable is replaced, so a path containing
		// spaces stays a single argument.
		StringTokenizer tokenizer = new StringTokenizer(commandTemplate);
		String[] command = new String[tokenizer.countTokens()];
		for (int i = 0; i < command.length; i++) {
			command[i] =
					SimpleVariableTextConverter.convertText(
							tokenizer.nextToken(),
							new ISimpleTextVariable[] { textVariable });
		}
		Process process = Runtime.getRuntime().exec(command);
		// Closing the child's input right away tells it that no input will come.
		process.getOutputStream().close();
		// Output and error streams are handed to consumer threads so a full pipe buffer cannot
		// stall the child; nothing waits for exit.
		IOUtilities.createInputStreamConsumerThread(process.getInputStream());
		IOUtilities.createInputStreamConsumerThread(process.getErrorStream());
	}

}
