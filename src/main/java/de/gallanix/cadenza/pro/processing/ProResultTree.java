/*
 * Holds the sorted Swing tree model behind the result tree and fills it from a core processing
 * tree. mapNodes walks the processing tree depth-first and turns each node into a ProcessingNode
 * carrying its default action, context-menu actions, icon and base object. The first child of the
 * given node becomes the root processing node. Once a JTree shows the model, jTreeCompleted runs
 * the module's customizer and then the registered listeners.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingBaseObject;
import de.gallanix.cadenza.core.processingtree.IProcessingTreeNode;
import de.gallanix.cadenza.core.processingtree.ProcessingTree;
import de.gallanix.cadenza.pro.module.CadenzaProModuleObject;
import de.gallanix.cadenza.pro.processing.icon.IProIconDescription;
import de.gallanix.cadenza.pro.view.processing.DefaultResultTreeNode;
import de.gallanix.cadenza.pro.view.processing.ProcessingNode;
import de.gallanix.cadenza.pro.view.processing.ResultTreeNode;
import de.gallanix.lib.common.model.tree.OrderComparatorTreeNode;
import de.gallanix.lib.common.model.tree.SortedTreeModel;

import java.util.Enumeration;

import javax.swing.Action;
import javax.swing.JTree;
import javax.swing.tree.MutableTreeNode;

import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IClosure;

public class ProResultTree {

  /**
   * Set by mapNodes to the first child of the mapped parent and cleared by resetRootNodes; null
   * until one of those runs.
   */
  private ResultTreeNode rootProcessingNode;
  private final SortedTreeModel resultTreeModel;
  private final ListenerList<IJTreeCompleteListener> listenerList = new ListenerList<IJTreeCompleteListener>();
  private final CadenzaProModuleObject moduleObject;

  public ProResultTree(final CadenzaProModuleObject moduleObject) {
    Ensure.ensureArgumentNotNull(moduleObject);
    this.moduleObject = moduleObject;

    // The root node defines the display order of the top-level nodes.
    final OrderComparatorTreeNode node = new OrderComparatorTreeNode("Root"); //$NON-NLS-1$
    node.addToOrder("Ergebnistabelle"); //$NON-NLS-1$
    node.addToOrder("Reports"); //$NON-NLS-1$
    node.addToOrder("weiterführende Selektion mit"); //$NON-NLS-1$
    resultTreeModel = new SortedTreeModel(node);
  }

  public void resetRootNodes() {
    this.rootProcessingNode = null;
  }

  public ResultTreeNode getRootProcessingNode() {
    return rootProcessingNode;
  }

  public void setRootProcessingNode(ResultTreeNode rootProcessingNode) {
    this.rootProcessingNode = rootProcessingNode;
  }

  public void insertNode(MutableTreeNode node, MutableTreeNode parentNode, int index) {
    resultTreeModel.insertNodeInto(node, parentNode, index);
  }

  public void addNode(MutableTreeNode processingNode, MutableTreeNode parentNode) {
    resultTreeModel.addNodeTo(processingNode, parentNode);
  }

  public MutableTreeNode getRootNode() {
    return (MutableTreeNode) resultTreeModel.getRoot();
  }

  public void removeNodeFromParent(MutableTreeNode node) {
    resultTreeModel.removeNodeFromParent(node);
  }

  public SortedTreeModel getTreeModel() {
    return resultTreeModel;
  }

  public void reload() {
    resultTreeModel.reload();
  }

  /**
   * The children are copied into an array first and removed afterwards, so the enumeration is
   * never walked while the child list changes. Only the root's direct children go, each with its
   * subtree; rootProcessingNode is left as is.
   */
  public void clear() {
    MutableTreeNode root = getRootNode();
    Enumeration<?> enumeration = root.children();
    MutableTreeNode[] children = new MutableTreeNode[root.getChildCount()];
    int i = 0;
    while (enumeration.hasMoreElements()) {
      children[i] = (MutableTreeNode) enumeration.nextElement();
      i++;
    }
    for (MutableTreeNode element : children) {
      removeNodeFromParent(element);
    }
  }

  /**
   * Linear search over the direct children by toString, returning the first match or null;
   * nodeName must not be null, since equals is called on it.
   */
  public MutableTreeNode findNode(MutableTreeNode parent, String nodeName) {
    for (int index = 0; index < parent.getChildCount(); index++) {
      if (nodeName.equals(parent.getChildAt(index).toString())) {
        return (MutableTreeNode) parent.getChildAt(index);
      }
    }
    return null;
  }

  /**
   * Expects node to have no children beforehand. The mapped root is appended at the end, yet the
   * first child is taken as the root processing node, and the cast requires that child to be a
   * DefaultResultTreeNode.
   */
  public void mapNodes(ProcessingTree tree, MutableTreeNode node) {
    mapNodes(node, tree.getRootProcessingNode());
    setRootProcessingNode((DefaultResultTreeNode) node.getChildAt(0));
  }

  /**
   * Pre-order: each node is inserted at its parent's end before its children are mapped. For
   * example, a root with children A and B is inserted as root, then A with its whole subtree, then
   * B.
   */
  public void mapNodes(MutableTreeNode parent, IProcessingTreeNode processingNode) {
    MutableTreeNode childNode = mapProcessingNode(processingNode);
    insertNode(childNode, parent, parent.getChildCount());
    for (int i = 0; i < processingNode.getChildCount(); i++) {
      mapNodes(childNode, processingNode.getChild(i));
    }
  }

  /**
   * The casts require the default processing to be an IProProcessing and the node icon to be an
   * IProIconDescription; ProcessingActionBuilder turns the processings into Swing actions.
   */
  private MutableTreeNode mapProcessingNode(IProcessingTreeNode processingTreeNode) {
    IProcessing defaultProcessing = processingTreeNode.getDefaultProcessing();
    Action defaultAction = ProcessingActionBuilder.createAction((IProProcessing) defaultProcessing);
    IProcessing[] contextMenuProcessings = processingTreeNode.getContextMenuProcessings();
    Action[] contextMenuActions = ProcessingActionBuilder.createActions(contextMenuProcessings);
    IProIconDescription iconDescription = (IProIconDescription) processingTreeNode.getIcon();
    IProcessingBaseObject baseObject = getBaseObject(contextMenuProcessings);
    return
        new ProcessingNode(
            processingTreeNode.getName(),
            iconDescription.getSwingIcon(),
            defaultAction,
            contextMenuActions,
            baseObject);
  }

  /**
   * Uses the base object of the first context-menu processing that has one; returns null if none
   * has one or the array is empty.
   */
  private IProcessingBaseObject getBaseObject(IProcessing[] contextMenuProcessings) {
    for (IProcessing processing : contextMenuProcessings) {
      if (processing.getBaseObject() != null) {
        return processing.getBaseObject();
      }
    }
    return null;
  }

  public void addJTreeCompleteListener(IJTreeCompleteListener completeListener) {
    listenerList.add(completeListener);
  }

  /**
   * The customizer runs before the listeners, so the listeners see the tree already customized,
   * for example with the result table node expanded.
   */
  public void jTreeCompleted(final JTree jTree) {
    moduleObject.getResultTreeCustomizer().customizeResultTree(jTree);

    listenerList.forAllDo(new IClosure<IJTreeCompleteListener>() {
      @Override
      public void execute(IJTreeCompleteListener input) {
        input.jTreeCompleted(jTree);
      }
    });
  }
}
