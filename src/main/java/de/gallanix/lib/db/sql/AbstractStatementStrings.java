/*
 * Fills the public static String fields of a subclass with SQL text read from class-path
 * resources. load maps each declared field to <package path>/<field name>.sql, decodes the file in
 * the shared charset, trims it and turns CRLF into LF. Subclasses call initializeMessages from a
 * static initializer, so their fields are set when the class initializes. A resource missing for
 * any declared field stops loading with a RuntimeException. bind then substitutes {n} placeholders
 * in a loaded statement.
 */
package de.gallanix.lib.db.sql;

import de.gallanix.lib.logging.Logging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.logging.ILogger;

public abstract class AbstractStatementStrings {

	private static final ILogger logger = Logging.getLogger(AbstractStatementStrings.class);

	/**
	 * Shared by every later load: initializeMessages(clazz, encoding) replaces it for all classes
	 * loaded afterwards, not only for the one passed.
	 */
	private static Charset charset = Charset.forName("ISO-8859-1");
	private static final String EXTENSION = "sql";
	static final Object ASSIGNED = new Object();
	private static final int MOD_EXPECTED = Modifier.STATIC | Modifier.PUBLIC;
	/**
	 * A field qualifies only when its public, static and final bits equal public|static, so only
	 * public static non-final fields are written; a public static final field keeps all three bits
	 * under the mask and is skipped.
	 */
	private static final int MOD_MASK = MOD_EXPECTED | Modifier.FINAL;

	public static void initializeMessages(Class<?> clazz, String encoding) {
		charset = Charset.forName(encoding);
		initializeMessages(clazz);
	}

	public static void initializeMessages(final Class<?> clazz) {
		// With a security manager installed, loading runs inside doPrivileged, so the reflective
		// writes and resource reads use this code's own permissions rather than those of every
		// caller on the stack.
		if (System.getSecurityManager() == null) {
			load(clazz);
		}
		else {
			AccessController.doPrivileged(new PrivilegedAction<Object>() {

				@Override
				public Object run() {
					load(clazz);
					return null;
				}
			});
		}
	}

	public static String bind(String message, Object... arguments) {
		return internalBind(message, arguments);
	}

	/**
	 * Copies the statement character by character. Text between single quotes is copied unchanged
	 * with its quotes, so braces inside it stay as they are, and {n} becomes arguments[n]. For
	 * example, bind("SELECT {0} FROM T WHERE C = '{1}'", "ID") gives "SELECT ID FROM T WHERE C =
	 * '{1}'". An out-of-range index gives <missing argument>, {x} or {} throws
	 * IllegalArgumentException, and an unclosed quote or brace is copied as is.
	 */
	private static String internalBind(String statement, Object[] arguments) {
		if (statement == null) {
			return "No statement available.";
		}

		int countOfArguments = arguments == null ? 0 : arguments.length;
		int length = statement.length();
		// just a best guess, be 5 characters for each argument will be enough
		int bufLen = length + 5 * countOfArguments;
		StringBuffer buffer = new StringBuffer(bufLen);
		for (int index = 0; index < length; index++) {
			char ch = statement.charAt(index);
			switch (ch) {
				// literal
				case '\'':
				{
					int endIndex = index + 1;
					if (endIndex >= length) {
						buffer.append(ch);
					}
					else {
						endIndex = statement.indexOf('\'', endIndex);
						if (endIndex == -1) {
							buffer.append(ch);
						}
						else {
							buffer.append(ch);
							buffer.append(statement.substring(index + 1, endIndex));
							buffer.append(ch);
							// move the index
							index = endIndex;
						}
					}
					break;
				}

				// argument start
				case '{':
				{
					int endIndex = statement.indexOf('}', index);
					if (endIndex == -1) {
						buffer.append(ch);
					}
					else {
						index++;
						if (index >= length) {
							buffer.append(ch);
						}
						else {
							int argumentLocation = -1;
							try {
								argumentLocation = Integer.parseInt(statement.substring(index, endIndex));
							}
							catch (NumberFormatException e) {
								throw new IllegalArgumentException();
							}

							if (argumentLocation < countOfArguments && argumentLocation >= 0 && arguments != null) {
								buffer.append(arguments[argumentLocation]);
							}
							else {
								buffer.append("<missing argument>");
							}
							// move the index
							index = endIndex;
						}
					}
					break;
				}

				// all characters are just appended allowed
				default:
				{
					buffer.append(ch);
					break;
				}
			}

		}
		return buffer.toString();
	}

	/**
	 * Every declared field gets a path, including fields that setValue later skips because of
	 * their modifiers.
	 */
	private static Map<String, String> buildResouceUrls(String classRoot, Field[] fields) {
		String pathRoot = classRoot.replace('.', '/');
		Map<String, String> resources = new HashMap<String, String>();
		for (Field field : fields) {
			// Resource path is package path + field name + .sql, e.g.
			// de/gallanix/lib/db/oracle/CallableResetSequenceStatement.sql.
			resources.put(field.getName(), pathRoot + "/" + field.getName() + "." + EXTENSION);
		}
		return resources;
	}

	/**
	 * Gives each qualifying field that is not marked ASSIGNED a diagnostic text naming the field
	 * and the class, so that field holds a readable message rather than null.
	 */
	private static void computeMissingStatement(String bundleName, Map<Object, Object> myFields, Field[] fields, boolean isPublic) {
		for (int i = 0, len = fields.length; i < len; i++) {
			Field field = fields[i];
			if (((field.getModifiers() & MOD_MASK) == MOD_EXPECTED) && myFields.get(field.getName()) != ASSIGNED) {
				try {
					String value = "SQL statement reader missing statement: " +
							field.getName() +
							" in: " +
							bundleName;
					logger.debug(value);
					setValue(isPublic, field, value);
				}
				catch (Exception e) {
					logger.error("Error setting the missing statement value for: " + field.getName(), e);
				}
			}
		}
	}

	/**
	 * myFields starts by mapping each field name to its Field and swaps the entry for ASSIGNED
	 * once a value is stored; this is how setValue and computeMissingStatement tell handled fields
	 * apart.
	 */
	static void load(Class<?> clazz) {
		Field[] fields = clazz.getDeclaredFields();
		ClassLoader loader = clazz.getClassLoader();
		// For a non-public class, each field is made accessible before it is written.
		boolean isAccessible = (clazz.getModifiers() & Modifier.PUBLIC) != 0;
		// build field map
		Map<Object, Object> myFields = new HashMap<Object, Object>(fields.length * 2);
		for (int i = 0, len = fields.length; i < len; i++) {
			myFields.put(fields[i].getName(), fields[i]);
		}

		String bundleName = clazz.getPackage().getName();

		Map<String, String> resources = buildResouceUrls(bundleName, fields);

		for (Field field : fields) {
			String resourceUrl = resources.get(field.getName());
			// A class with no class loader, meaning one loaded by the bootstrap loader, reads its
			// resources through the system class loader instead.
			InputStream input = loader == null
					? ClassLoader.getSystemResourceAsStream(resourceUrl)
							: loader.getResourceAsStream(resourceUrl);

					// Every declared field needs its resource whatever its modifiers, and one
					// missing file aborts the whole load.
					if (input == null) {
						String message = "Error loading SQL resource '" + resourceUrl + "'";
						logger.error(message);
						throw new RuntimeException(message);
					}

					try {
						String value = readInputStream(input);
						setValue(myFields, field, value, isAccessible);
					}
					catch (IOException e) {
						String message = "Error loading SQL resource '" + resourceUrl + "'";
						logger.error(message, e);
						throw new RuntimeException(message, e);
					}
					finally {
						try {
							input.close();
						}
						catch (IOException e) {
							// ignore
						}
					}
		}

		computeMissingStatement(clazz.getName(), myFields, fields, isAccessible);
	}

	/**
	 * Marks the field ASSIGNED before any other check, so a repeated name and a field with the
	 * wrong modifiers are both left untouched. Reflection errors are logged rather than thrown.
	 */
	private static synchronized void setValue(Map<Object, Object> myFields, Field field, String value, boolean isPublic) {
		Object fieldObject = myFields.put(field.getName(), ASSIGNED);
		if (fieldObject == ASSIGNED) {
			// was already assigned
			return;
		}
		if (fieldObject == null) {
			// no field available for the given value
			String msg = "unused statement: " + field.getName();
			logger.debug(msg);
			return;
		}
		if ((field.getModifiers() & MOD_MASK) != MOD_EXPECTED) {
			// doesn't match the modifier wasn't set the value
			return;
		}

		try {
			setValue(isPublic, field, value);
		}
		catch (Exception e) {
			logger.error("Exception setting field value.", e);
		}
	}

	private static void setValue(boolean isPublic, Field field, String value) throws IllegalAccessException {
		if (!isPublic) {
			field.setAccessible(true);
		}
		// Static fields take a null target. CRLF becomes LF, so statements read the same whatever
		// line endings the resource file has.
		field.set(null, value.replace("\r\n", "\n"));
	}

	private static String readInputStream(InputStream inputStream) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length = 0;
		while (true) {
			length = inputStream.read(buffer);
			if (length <= -1) {
				break;
			}
			// Chunks are collected as bytes and decoded once at the end, so a multi-byte
			// character split across a 1024-byte boundary still decodes correctly.
			bytes.write(buffer, 0, length);
		}
		// Surrounding whitespace, including a trailing newline, is trimmed from the decoded text.
		return charset.decode(ByteBuffer.wrap(bytes.toByteArray())).toString().trim();
	}

}
