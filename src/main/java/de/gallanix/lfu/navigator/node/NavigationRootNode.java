/*
 * Top-level navigator node that can be switched in and out of searches and that finds the search
 * roots beneath it. getSearchNodes loads children, then descends through child nodes that are
 * themselves roots and gathers their search nodes. A node that has no root children stands for
 * itself. Text search returns null while the node is not selected, and callers that collect
 * results skip such nulls.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.navigator.search.SearchParameter;
import de.gallanix.lfu.navigator.search.DefaultSearchParameter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class NavigationRootNode extends DefaultNavigationNode implements INavigationRootNode {

  private boolean isSelected = true;

  private SearchParameter searchParameter;

  public NavigationRootNode(INavigationNodeConfiguration configuration) {
    super(configuration);
  }

  public SearchParameter createSearchParameter() {
    // Created on first request; later calls return the same instance, so changes made to it are
    // kept.
    if (searchParameter == null) {
      searchParameter = new DefaultSearchParameter();
    }
    return searchParameter;
  }

  public INavigationRootNode[] getSearchNodes() {
    return getSearchNodes(this);
  }

  public static INavigationRootNode[] getSearchNodes(INavigationRootNode rootNode) {
    final List nodesList = getRootNodesFromChildren(rootNode);
    // The one-element array decides the result. With no child roots it is returned as is,
    // containing only rootNode. With child results, toArray either overwrites that single slot or
    // allocates a new array, so rootNode is then left out. Example: a root with two leaf root
    // children yields just those two children.
    INavigationRootNode[] nodesArray = new INavigationRootNode[] { rootNode };

    if (nodesList.size() > 0) {
      nodesArray = (INavigationRootNode[]) nodesList.toArray(nodesArray);
    }

    return nodesArray;
  }

  protected static List getRootNodesFromChildren(INavigationRootNode parent) {
    // Loads lazily built children before enumerating them; only direct children that are roots are
    // followed, so roots below ordinary nodes are not found.
    parent.initChildren();
    final Enumeration children = parent.children();
    final List nodesList = new ArrayList();

    while (children.hasMoreElements()) {
      final Object node = children.nextElement();
      if (node instanceof INavigationRootNode) {
        final INavigationRootNode[] subNodesArray = ((INavigationRootNode) node).getSearchNodes();

        final int length = subNodesArray.length;
        for (int i = 0; i < length; i++) {
          nodesList.add(subNodesArray[i]);
        }
      }
    }

    return nodesList;
  }

  @Override
  public INavigationNode[] search(String searchTerm) {
    if (!isSelected()) {
      return null;
    }
    return super.search(searchTerm);
  }

  public INavigationNode[] search(SearchParameter parameter) {
    // Only the parameter's search term is used.
    return search(parameter.getSearchTerm());
  }

  public void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public boolean isSelected() {
    return isSelected;
  }
}
