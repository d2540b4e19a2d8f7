/*
 * Callback that yields an int result and takes no arguments.
 */
package de.gallanix.lib.tools.block;

public interface IIntFunction {
    public int getInt();
}
