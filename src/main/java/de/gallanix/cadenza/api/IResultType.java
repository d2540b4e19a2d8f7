/*
 * Marks a kind of result; selector descriptors report one and template listing takes one.
 */
package de.gallanix.cadenza.api;

public interface IResultType {
}
