package de.gallanix.lib.io;

import java.io.IOException;
import java.util.Hashtable;

/**
 * A virtual file system is a mechanism for storing collections of objects
 * in a (somewhat) hierarchical manner. The file abstraction is use to access
 * items in the file system.
 * 
 */
public interface VirtualFileSystem {

    /**
     * Type string given to directories, including every parent returned by DefaultVirtualFile.
     */
    public static final String TYPE_DIRECTORY = "Directory";

    /**
     * Get this file system's root element. Needn't exist to be a valid file.
     * 
     * @see File#listRoots()
     * @return the root of this file system
     */
    public VirtualFile getRoot();

    /**
     * Get a file representing the element in the file system identified by the
     * given path. Needn't exist to be a valid file.
     * 
     * @param path the element's path
     * @param type the element's type
     * @return a file representing the element in the file system identified by
     * the given path
     */
    public VirtualFile getFile(String[] path, String type);

    /**
     * Get a file representing the item with the given name, placed in
     * the given directory. Needn't exist to be a valid file.
     * 
     * @param parent the directory in which the specified item is to be placed
     * @param name the name of the item
     * @param type the item's type
     * @return a file representing the item identified by the given parameters
     */
    public VirtualFile getFile(VirtualFile parent, String name, String type);

    /**
     * Test whether the file denoted by the given abstract pathname exists.
     * 
     * @see File#exists()
     * @param file the element in question
     * @return whether the given element exists
     */
    public boolean exists(VirtualFile file);

    /**
     * Test whether the file denoted by the given element is a directory.
     * 
     * @see File#isDirectory()
     * @param file the element in question
     * @return whether the given element is a directory
     */
    public boolean isDirectory(VirtualFile file);

    /**
     * Returns whether the file denoted by the given abstract file object
     * exists and is readable.
     * 
     * @see File#canRead()
     * @param file the element in question
     * @return whether the given element exists and is readable
     */
    public boolean isReadable(VirtualFile file);

    /**
     * Returns whether the file denoted by the given abstract file object
     * exists and is writable.
     * 
     * @see File#canWrite()
     * @param file the element in question
     * @return whether the given element exists and is writable
     */
    public boolean isWritable(VirtualFile file);
    
    /**
     * Returns whether the given permission is granted for the specific file.
     * 
     * @param file the element in question
     * @param permission the permission in question
     * @return whether the given permission is granted for the given file
     */
    public boolean hasPermission(VirtualFile file, String permission);

    /**
     * Get the files contained in the given directory. The given file filter
     * is used to filter the returned files.
     * 
     * @see File#listFiles(FileFilter)
     * @param parent a file representing the directory in question
     * @return an array containing the files in the given directory
     */
    public VirtualFile[] list(VirtualFile parent, VirtualFileFilter filter)
            throws IOException;

    /**
     * Get the object stored in the given file. The object itself is returned
     * rather than an input stream since the implementation of this interface
     * cannot know which stream types it should return. Note that the object
     * that is returned will probably have to be cast to the correct type.
     * 
     * @param file the element in question
     * @return the object stored in the given file
     */
    public Object read(VirtualFile file) throws IOException;

    /**
     * Get a set of attributes representing the given object.
     * 
     * @param file element in question
     * @return a set of attributes representing the given object
     */
    public Hashtable getAttributes(VirtualFile file) throws IOException;

    /**
     * Write the given object to the specified item.
     * 
     * @param file the element in question
     * @param attributes the attributes to be associated with the given item, in
     * addition to anything that is done automatically
     * @param object the object to be stored
     * @param forceOverwrite whether to overwrite an existing item if necessary
     */
    public void write(VirtualFile file, Hashtable attributes, Object object,
            boolean forceOverwrite) throws IOException;

    /**
     * Create the directory given by the specified element. Note that this method
     * does not influence attributes, so they must be separately set if
     * necessary.
     * 
     * @see File#mkdir()
     * @param file the element to be made a directory
     * @param attributes the attributes to be associated with the given item, in
     * addition to anything that is done automatically
     */
    public void mkdir(VirtualFile file, Hashtable attributes) throws IOException;

    /**
     * Delete the file specified by the given element.
     * 
     * @see File#delete()
     * @param file the element in question
     */
    public void delete(VirtualFile file) throws IOException;
}
