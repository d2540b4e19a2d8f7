/*
 * Shows an empty panel titled "Alle Objekte": stopEditing and updateView do nothing and showWizard
 * returns false, so this view never edits or creates anything.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.lib.basics.IPublicCloneable;
import de.gallanix.tools.auth.data.ObjectEditData;
import de.gallanix.tools.auth.model.AllObjectsModel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class AllObjectsView extends AdminEditView<IPublicCloneable, ObjectEditData, AllObjectsModel> {
	
  public AllObjectsView(AllObjectsModel model) {
    super(model);
  }

  @Override
  protected String getTitle() {
    return "Alle Objekte";
  }

  @Override
  protected JComponent createEditorComponent() {
    return new JPanel();
  }

  @Override
  protected void stopEditing() {
  }

  @Override
  protected void updateView() {
  }

	@Override
	protected boolean showWizard(IPublicCloneable editData) {
		return false;
	}
}
