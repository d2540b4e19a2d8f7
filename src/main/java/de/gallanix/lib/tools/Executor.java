package de.gallanix.lib.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * This primitive class executes a command line application (i.e. anything which runs in a shell).
 * Its methods however are not thread save!
 */
public final class Executor  {
	private final String[] commandArray;

	/**
	 * Basic constructor.
	 * @param command the command line to execute.
	 */
	public Executor(String command) { this(command, new String[0]); }

	/**
	 * Basic constructor. Builds the actual command line to pass to os from command and an
	 * optional set of command options.
	 * @param command the command line to execute.
	 * @param cmdOptions an array of command options. The option will be appended to the command
	 * line sequentially.
	 */
	public Executor(String command, String[] cmdOptions) {
		// A null cmdOptions throws NullPointerException here.
		int cmdOptSize = cmdOptions.length;
		// Command goes first, then options in order, e.g. "ls" with {"-l"} gives {"ls","-l"}.
		String[] cmdArray= new String[cmdOptSize+1];

		cmdArray[0] = command;
		System.arraycopy(cmdOptions, 0, cmdArray, 1, cmdOptSize);

		commandArray = cmdArray;
	}

	/**
	 * Run command and retrieve output from stdout of the process.
	 * @return an array of strings containing output lines.
	 */
	public String[] execute() throws IOException {
        // Start Process; stderr is discarded, so a full stderr pipe cannot hold the process.
        Process process = new ProcessBuilder( commandArray ).redirectError( ProcessBuilder.Redirect.DISCARD ).start();

        // ...read stdout
        BufferedReader procStdout
         = new BufferedReader( new InputStreamReader( process.getInputStream() ) );
        Vector responseLines = new Vector();

        // Reads stdout to end of stream before waiting, so a full pipe cannot hold the process.
        for ( String responseLn = procStdout.readLine(); responseLn != null; responseLn = procStdout.readLine() ) {
            responseLines.addElement( responseLn );
        }

        // ...and wait for process termination
		try { process.waitFor(); } catch (InterruptedException ignored) {}

		int responseSize = responseLines.size();
		String[] lines = new String[responseSize];

		responseLines.copyInto(lines);

        return lines;
    }
}
