/*
 * Marker interface without members; implementers only declare the type.
 */
package de.gallanix.lfu.navigator;

public interface INavigatorNodeActionData {

}
