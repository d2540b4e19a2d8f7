package de.gallanix.lib.io;

/**
 * VirtualFiles are used to indicate the location of files, directories
 * or other items in virtual file systems.
 * 
 */
public interface VirtualFile {

    /**
     * Get the name of this file.
     * 
     * @see File#getName()
     * @return this file's name
     */
    public String getName();
    
    /**
     * Get the parent directory of this file.
     * 
     * @see File#getParentFile()
     * @return this file's parent directory
     */
    public VirtualFile getParent();
    
    /**
     * Get an array of elements representing this file's logical path.
     * 
     * @see File#getCanonicalPath()
     * @return an array representing this file's canonical path
     */
    public String[] getPath();
    
    /**
     * Get the type of this file.
     * 
     * @see VirtualFileSystem#TYPE_DIRECTORY
     */
    public String getType();
}
