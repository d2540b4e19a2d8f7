package de.gallanix.lib.web;

/**
 * Used to externalize the web application's basic configuration settings.
 */
public interface IWebApplicationConfiguration {

	/**
	 * Host part used to address the web application.
	 */
	String getContextHost();

	String getContextName();

	int getContextPort();

}
