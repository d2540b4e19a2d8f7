/*
 * Package-private empty class with no members or behavior.
 */
package de.gallanix.lib.tools;

class StringListClosure {}
