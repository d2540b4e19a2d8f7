/*
 * Expands the rows a user picked in a tree of flowing water sections before they become the
 * condition result. For each picked row, the current type of the selection type model is
 * dispatched to an anonymous visitor. The visitor adds more rows found by walking the tree:
 * children come from the inherited child lookup, and parents come from each row's parent key. The
 * collected rows are filtered to the allowed ones and then passed to the inherited result
 * handling.
 */
package de.gallanix.lfu.sds.client.model.condition.flow;

import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.framework.description.specialized.IFlowingWaterConditionDescription;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Flowing water condition over a tree of sections: a chosen section adds, by the selection type,
 * the sections above (children) or below (parents) it.
 */
public class DefaultFlowingWaterConditionModel extends AbstractFlowingWaterConditionModel {

  /**
   * Five types are offered, and the model starts with the first one, WHOLE_RIVER_ONLY.
   * SELECTED_SECTION and RIVER_BELOW_WITH_SUCCESSORS are not in the list, so setSelectionType
   * rejects them here.
   */
  private final FlowingWaterSelectionTypeModel selectionTypeModel = new FlowingWaterSelectionTypeModel(
      new FlowingWaterSelectionType[] { FlowingWaterSelectionType.WHOLE_RIVER_ONLY, FlowingWaterSelectionType.RIVER_ABOVE,
          FlowingWaterSelectionType.RIVER_ABOVE_WITH_TRIBUTARIES, FlowingWaterSelectionType.RIVER_BELOW,
          FlowingWaterSelectionType.RIVER_SYSTEM });

  public DefaultFlowingWaterConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  @Override
  public FlowingWaterSelectionTypeModel getSelectionTypeModel() {
    return selectionTypeModel;
  }

  public IFlowingWaterConditionDescription getFlowingWaterConditionDescription() {
    // Precondition: the description's specialized part must be a flowing water description, or the
    // cast fails.
    return (IFlowingWaterConditionDescription) conDesc.getSpecializedConditionDescription();
  }

  /**
   * Finds the projection column of the flow section attribute by its logical name, then widens the
   * cell in that row to long. The cell must hold a non-null Number.
   */
  public long getSectionNumber(int row) {
    int column = RepositoryUtilities.getProjectionColumnIndex(conDesc,
        getFlowingWaterConditionDescription().getFlowSectionAttribute().getAttribute().getLogicalName());
    return ((Number) getTableModel().getValueAt(row, column)).longValue();
  }

  @Override
  public void moveToConditionResult(int[] selectedRowIndices) {
    // Insertion order keeps the picked rows first, and the set drops rows reached twice, for
    // example a child of two picked rows.
    final Set<Integer> rows = new LinkedHashSet<Integer>();
    for (final int row : selectedRowIndices) {
      rows.add(Integer.valueOf(row));
      selectionTypeModel.getSelectionType().accept(new IFlowingWaterSelectionTypeVisitor() {
        public void visitRiverSelectedSection(FlowingWaterSelectionType type) {
          // the section alone
        }

        public void visitWholeRiver(FlowingWaterSelectionType type) {
          // the section alone
        }

        public void visitRiverAbove(FlowingWaterSelectionType type) {
          // Adds only the direct children, without their children.
          for (int child : getChildIndices(row)) {
            rows.add(Integer.valueOf(child));
          }
        }

        public void visitRiverAboveWithTributaries(FlowingWaterSelectionType type) {
          addDescendants(row, rows);
        }

        public void visitRiverSystem(FlowingWaterSelectionType type) {
          // Climbs parent by parent until getParentRow gives -1, then adds the top row and its
          // whole subtree. Example: a pick at row 5 whose parent is 2, whose parent key resolves
          // to itself, reaches root 2.
          int root = row;
          for (int parent = getParentRow(row); parent >= 0; parent = getParentRow(parent)) {
            root = parent;
          }
          rows.add(Integer.valueOf(root));
          addDescendants(root, rows);
        }

        public void visitRiverBelow(FlowingWaterSelectionType type) {
          // Adds every ancestor up to the top, but no siblings or children of those ancestors.
          for (int parent = getParentRow(row); parent >= 0; parent = getParentRow(parent)) {
            rows.add(Integer.valueOf(parent));
          }
        }

        public void visitRiverBelowWithMainStream(FlowingWaterSelectionType type) {
          visitRiverBelow(type);
        }
      });
    }
    // Turns the set into an int array in insertion order and trims it to the allowed rows before
    // the superclass moves them.
    super.moveToConditionResult(reduceSelectionToAllowed(rows.stream().mapToInt(Integer::intValue).toArray()));
  }

  /**
   * A row whose parent key resolves to its own index is a top-level section and reports -1, which
   * ends the upward loops in the visitor.
   */
  private int getParentRow(int row) {
    int parent = getIndexForKey(getParentKey(getTableModel(), row));
    return parent == row ? -1 : parent;
  }

  /**
   * Recurses only when a child is newly added, so subtrees already collected are not walked again.
   */
  private void addDescendants(int row, Set<Integer> rows) {
    for (int child : getChildIndices(row)) {
      if (rows.add(Integer.valueOf(child))) {
        addDescendants(child, rows);
      }
    }
  }
}
