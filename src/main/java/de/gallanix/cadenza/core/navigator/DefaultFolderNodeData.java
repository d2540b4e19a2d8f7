/*
 * Node data for a plain folder in the navigator tree; its type is always the fixed folder type and
 * its name cannot be changed.
 */
package de.gallanix.cadenza.core.navigator;

public class DefaultFolderNodeData implements INodeData {

  public static final String FOLDER_TYPE = "folder";

  private final INodeId id;

  public DefaultFolderNodeData(final INodeId id) {
    this.id = id;
  }

  @Override
  public String getType() {
    return FOLDER_TYPE;
  }

  @Override
  public INodeId getId() {
    return id;
  }

  @Override
  public void setPrintName(final String newName) {
    throw new UnsupportedOperationException("Rename not possible");
  }
}
