/*
 * Marker interface with no members; implementing it only tags a type as a mapped-attributes
 * description.
 */
package de.gallanix.lfu.sds.framework.description;

public interface IMappedAttributesDescription {
}
