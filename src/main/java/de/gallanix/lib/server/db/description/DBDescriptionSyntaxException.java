/*
 * Unchecked exception for malformed descriptions, carrying only a message.
 */
package de.gallanix.lib.server.db.description;

public class DBDescriptionSyntaxException extends RuntimeException
{

	private static final long serialVersionUID = 0L;

	public DBDescriptionSyntaxException(String message){

			super(message);
	}

} // end of de.gallanix.lib.server.db.description.DBDescriptionSyntaxException
