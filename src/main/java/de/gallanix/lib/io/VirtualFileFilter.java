package de.gallanix.lib.io;

/**
 * A filter that can be used to filter virtual files.
 * 
 */
public interface VirtualFileFilter {

    /**
     * Returns whether the given file should be accepted.
     * 
     * @param file the file to be tested
     * @return whether the given file should be accepted
     */
    public boolean accept(VirtualFile file);
    
}
