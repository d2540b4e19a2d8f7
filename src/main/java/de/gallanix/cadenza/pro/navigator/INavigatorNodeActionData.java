/*
 * Empty marker interface that declares no methods.
 */
package de.gallanix.cadenza.pro.navigator;

public interface INavigatorNodeActionData {}
