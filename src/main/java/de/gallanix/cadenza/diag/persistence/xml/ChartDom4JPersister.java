/*
 * Declares no members, so only the implicit default constructor exists.
 */
package de.gallanix.cadenza.diag.persistence.xml;

public class ChartDom4JPersister {
}
