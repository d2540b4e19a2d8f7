/*
 * Context for Excel-based condition loading that exposes the key attributes and wraps table models
 * for conditions and key attributes. It also applies a completed key attribute mapping.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

import javax.swing.table.TableModel;

public interface ILoadConditionExcelContext {

  IAttributeWithMapping [] getKeyAttributes ();

  TableModel createConditionTableModel (TableModel model);

  TableModel createKeyAttributeTableModel (TableModel model);

  void applySettings (TableModel conditionKeyAttributeMapping);
}
