package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.common.model.hierarchy.AbstractHierarchyModel;
import de.gallanix.lib.common.model.hierarchy.HierarchyModel;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.TableModelRow;
import de.gallanix.lib.common.model.table.TableUtilities;

import java.util.HashSet;
import java.util.Set;

import javax.swing.table.TableModel;

/**
 * Table condition over hierarchical keys: the rows of a level are those whose key has the level's
 * key length (e.g. district "08" above community "08111"). A chosen key restricts the selector by
 * the description's hierarchy mode: by itself (LEVEL_SELECTED), together with the keys below it
 * (LEVEL_ALL) or by the keys of the lowest level below it (LEVEL_DEEPEST).
 */
public class HierarchyConditionModel extends TableConditionModel {

  private HierarchyModel hierarchyModel;

  public HierarchyConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  public HierarchyModel getHierarchyModel() {
    // Built once, with one level name for each hierarchy level of the description.
    if (hierarchyModel == null) {
      int count = conDesc.getHierarchyLevelCount();
      String[] names = new String[count];
      for (int i = 0; i < count; i++) {
        names[i] = conDesc.getHierarchyLevel(i).getLevelName();
      }
      // One selected row per level, shared with the hierarchy model below.
      final TableModelRow[] selectedValues = new TableModelRow[count];
      hierarchyModel = new AbstractHierarchyModel(count, names) {
        /** The rows of the level below the value selected on the level above. */
        public TableModel getTableModel(int level) {
          TableModelRow parent = level > 0 ? selectedValues[level - 1] : null;
          // With a row selected above, this returns the rows of this level that start with its
          // trimmed key: parent "08" gives "08111". With none selected, the prefix "" keeps every
          // row of the level's length.
          return parent == null ? getOriginalTableModel(level) : getLevelRows(level, String.valueOf(parent.getValue(getKeyColumn())).trim());
        }

        public TableModel getOriginalTableModel(int level) {
          return getLevelRows(level, "");
        }

        public void setSelectedLevel(int level, TableModelRow selectedValue) {
          setSelectedLevel(level);
          // A new choice clears this level and all below it before it is stored, so no lower
          // choice outlives a change above it.
          resetLevel(level);
          selectedValues[level] = selectedValue;
        }

        public void resetLevel(int level) {
          for (int i = level; i < selectedValues.length; i++) {
            selectedValues[i] = null;
          }
        }
      };
    }
    return hierarchyModel;
  }

  /** The indices are rows of the selected level's table; they count as the value table's rows with their keys. */
  @Override
  public int[] reduceSelectionToAllowed(int[] indices) {
    TableModel level = getHierarchyModel().getTableModel(getHierarchyModel().getSelectedLevel());
    TableModel table = getTableModel();
    int[] rows = new int[indices.length];
    for (int i = 0; i < rows.length; i++) {
      // Each index is mapped to the value-table row with the same key; if several rows match, the
      // last one is used.
      Object key = level.getValueAt(indices[i], getKeyColumn());
      for (int row = 0; row < table.getRowCount(); row++) {
        if (key.equals(table.getValueAt(row, getKeyColumn()))) {
          rows[i] = row;
        }
      }
    }
    return super.reduceSelectionToAllowed(rows);
  }

  /** The chosen keys, with or replaced by the keys below them as the hierarchy mode says. */
  @Override
  public ConditionSpecification createConditionSpecification() {
    return new ConditionSpecification(this) {
      @Override
      public TableModel getValueTable() {
        return getHierarchyValueTable(super.getValueTable());
      }
    };
  }

  private TableModel getHierarchyValueTable(TableModel chosen) {
    int mode = conDesc.getHierarchyMode();
    // The key length of the last level is the length of the lowest keys.
    int lowest = conDesc.getHierarchyLevel(conDesc.getHierarchyLevelCount() - 1).getKeyLength();
    TableModel all = RepositoryUtilities.createKeyAttributeTableModel(conDesc, getTableModel());
    MutableDefaultTableModel values = new MutableDefaultTableModel(TableUtilities.getColumnNames(chosen), 0);
    Set<String> added = new HashSet<String>();
    for (int row = 0; row < chosen.getRowCount(); row++) {
      String key = String.valueOf(chosen.getValueAt(row, 0)).trim();
      // LEVEL_DEEPEST keeps a chosen key only if it is already of the lowest length. The added set
      // stops duplicates when chosen keys overlap, such as "08" and "08111".
      if ((mode != IConditionDescription.LEVEL_DEEPEST || key.length() == lowest) && added.add(key)) {
        values.addRow(TableUtilities.getRow(chosen, row));
      }
      // LEVEL_SELECTED skips this loop. Keys below must be strictly longer and start with the key.
      // Example: LEVEL_DEEPEST with lowest length 5 adds "08111" for "08".
      for (int below = 0; mode != IConditionDescription.LEVEL_SELECTED && below < all.getRowCount(); below++) {
        String text = String.valueOf(all.getValueAt(below, 0)).trim();
        if (text.length() > key.length() && text.startsWith(key) && (mode == IConditionDescription.LEVEL_ALL || text.length() == lowest)
            && added.add(text)) {
          values.addRow(TableUtilities.getRow(all, below));
        }
      }
    }
    return values;
  }

  private int getKeyColumn() {
    return TableUtilities.getColumnIndex(getTableModel(), RepositoryUtilities.getKeyAttributeNamesAsArray(conDesc)[0]);
  }

  /** Rows whose key has the level's length and starts with the prefix. */
  private TableModel getLevelRows(int level, String prefix) {
    int keyLength = conDesc.getHierarchyLevel(level).getKeyLength();
    TableModel table = getTableModel();
    MutableDefaultTableModel rows = new MutableDefaultTableModel(TableUtilities.getColumnNames(table), 0);
    for (int row = 0; row < table.getRowCount(); row++) {
      Object key = table.getValueAt(row, getKeyColumn());
      // A null key becomes empty text, which fits no level with a key length above zero.
      String text = key == null ? "" : String.valueOf(key).trim();
      if (text.length() == keyLength && text.startsWith(prefix)) {
        rows.addRow(TableUtilities.getRow(table, row));
      }
    }
    // Wrapping the rows makes the level rows read-only, like the value table.
    return new ValueTableModel(rows);
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitHierarchyConditionModel(this);
  }
}
