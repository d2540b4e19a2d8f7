package de.gallanix.lib.tools.log4j;

import de.gallanix.lib.logging.Logger;

import java.io.OutputStream;

/**
 * This class implements an <code>OutputStream</code> which logs to a <code>de.gallanix.lib.logging.Logger</code> object.
 */
public class OutputStreamLogger extends OutputStream {
	private final StringBuffer buff;
	private final Logger logger;

	/**
	 * Use the given logger for logging the information coming through this <code>OutputStream</code>.
	 * @param log the <code>Logger</code> object to use.
	 */
	public OutputStreamLogger(Logger log) {
		logger = log;
		buff = new StringBuffer();
	}

	/**
	 * Each byte becomes one char, so multi-byte encodings are not decoded; a line is logged only
	 * on '\n', and a trailing partial line stays buffered.
	 */
	public void write (int b) {
		if (b == '\n') {
			logger.info(buff.toString());
			buff.setLength(0);
		}
		else buff.append((char)b);
	}
}
