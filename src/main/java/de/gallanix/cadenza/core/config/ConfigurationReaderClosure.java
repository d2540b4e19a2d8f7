/*
 * An empty package-private class with no fields or methods.
 */
package de.gallanix.cadenza.core.config;

class ConfigurationReaderClosure {}
