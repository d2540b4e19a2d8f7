/*
 * Decides whether a single character passes a filter.
 */
package de.gallanix.lib.basics;

public interface ICharacterFilter {

    public boolean isAccepted(char character);

}
