/*
 * Collects a node's processings, then restructures that node. A new child with the parent's name
 * and icon is inserted at index 0 and takes over the parent's context menu processings plus the
 * collected context menu ones. The parent becomes a folder, and the collected non-context-menu
 * processings become leaf children sorted by name right after that child. Every processing must be
 * added before addResultProcessings, which reads the list once.
 */
package de.gallanix.cadenza.core.result.template;

import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescriptionFactory;
import de.gallanix.cadenza.core.processingtree.IProcessingTreeNode;
import de.gallanix.cadenza.core.processingtree.ProcessingTreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * <p>
 * Adds result table processings in a certain order.
 * 
 */
public class ResultTableProcessingNodeBuilder {

  private final List<IProcessing> resultTableProcessings;
  private final IIconDescriptionFactory iconDescriptionFactory;

  public ResultTableProcessingNodeBuilder(final IIconDescriptionFactory iconDescriptionFactory) {
    this.iconDescriptionFactory = iconDescriptionFactory;
    resultTableProcessings = new ArrayList<IProcessing>();
  }

  public void addResultTableProcessing(final IProcessing processing) {
    resultTableProcessings.add(processing);
  }

  public void addResultProcessings(final IProcessingTreeNode parent) {
    // Name and icon are copied here, before the parent's icon is replaced by the folder icon
    // below.
    final ProcessingTreeNode node = new ProcessingTreeNode(parent.getName(), parent.getIcon());

    final IProcessing[] contextMenuProcessings = getContextMenuResultTableProcessings();
    // Read before removeAllContextMenuProcessings clears them; the parent's entries are added to
    // the new node first, then the collected ones.
    final IProcessing[] parentProcessings = parent.getContextMenuProcessings();

    parent.insert(node, 0);
    for (final IProcessing element : parentProcessings) {
      node.addContextMenuProcessing(element);
    }
    for (final IProcessing element : contextMenuProcessings) {
      node.addContextMenuProcessing(element);
    }

    final IProcessing[] nodeProcessings = node.getContextMenuProcessings();
    if (nodeProcessings.length > 0) {
      // E.g. parent [A] and collected [B, C] give [A, B, C] with default A; with no parent
      // entries, B would be the default.
      node.setDefaultProcessing(nodeProcessings[0]);
    }

    parent.removeAllContextMenuProcessings();
    parent.setIcon(iconDescriptionFactory.createFolderIconDescription());
    addDirectProcessingNodes(parent);
  }

  private void addDirectProcessingNodes(final IProcessingTreeNode parent) {
    final IProcessing[] directProcessings = getDirectResultTableProcessings();
    if (directProcessings.length == 0) {
      return;
    }
    // String.compareTo on print names orders by character code, so uppercase names sort before
    // lowercase ones.
    Arrays.sort(directProcessings, new Comparator<IProcessing>() {
      @Override
      public int compare(final IProcessing processing1, final IProcessing processing2) {
        return processing1.getPrintName().compareTo(processing2.getPrintName());
      }
    });
    for (int i = 0; i < directProcessings.length; i++) {
      final IProcessing processing = directProcessings[i];
      // Index 1 + i places them after the result table node at 0 and before the existing children,
      // e.g. sorted [X, Y] land at 1 and 2.
      parent.insert(
          new ProcessingTreeNode(processing.getPrintName(), processing.getIconDescription(), processing),
          1 + i);
    }
  }

  private IProcessing[] getContextMenuResultTableProcessings() {
    return getResultTableProcessings(true);
  }

  private IProcessing[] getDirectResultTableProcessings() {
    return getResultTableProcessings(false);
  }

  /**
   * Picks processings whose isContextMenuEntry equals the flag, in the order they were added.
   */
  private IProcessing[] getResultTableProcessings(final boolean contextMenuEntry) {
    final List<IProcessing> result = new ArrayList<IProcessing>();
    for (int i = 0; i < resultTableProcessings.size(); i++) {
      final IProcessing processing = resultTableProcessings.get(i);
      if (processing.isContextMenuEntry() == contextMenuEntry) {
        result.add(processing);
      }
    }
    return result.toArray(new IProcessing[result.size()]);
  }
}
