/*
 * Declares a shared interface constant holding the MIME type for HTML.
 */
package de.gallanix.lib.web;

public interface IWebConstants {

	String MIME_TYPE_HTML = "text/html";

}
