/*
 * Dialog page that gathers one sub-page per preference editor into a master–detail panel. The
 * panel is built lazily, on the first call to createContent or getPages. Each edit model in the
 * manager model gets its view from the registry, the views are sorted by sort key and then by
 * print name, and they are added in that order. Both methods use the same cached panel, so the
 * pages reported to the aggregated base class are exactly the ones listed on screen.
 */
package de.gallanix.cadenza.preference.manager.dialog;

import de.gallanix.cadenza.preference.manager.framework.CadenzaPreferenceEditorRegistry;
import de.gallanix.cadenza.preference.manager.framework.CadenzaPreferenceSortKey;
import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferenceEditModel;
import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferenceEditorView;
import de.gallanix.lib.collection.CompoundComparable;
import de.gallanix.lib.collection.DelegatingComparator;

import java.util.Arrays;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.ITransformer;
import net.gallanix.commons.swing.dialog.userdialog.AbstractAggregatedDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.IBasicDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;

public class CadenzaPreferenceManagerDialogPage extends AbstractAggregatedDialogPage implements
    IDialogPage {

  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      "Bitte nehmen Sie hier Einstellungen für die Anwendung vor.");

  private final CadenzaPreferenceManagerModel model;
  private final CadenzaPreferenceEditorRegistry editorMap;
  private CadenzaPreferenceManagerPanel preferenceManagerPanel;

  public CadenzaPreferenceManagerDialogPage(final CadenzaPreferenceManagerModel model,
      final CadenzaPreferenceEditorRegistry editorMap) {
    super("Einstellungen");
    this.model = model;
    this.editorMap = editorMap;
  }

  @Override
  public IBasicMessage getDefaultMessage() {
    return DEFAULT_MESSAGE;
  }

  @Override
  public JComponent createContent() {
    return getPreferenceManagerPanel().getContent();
  }

  @Override
  protected IBasicDialogPage[] getPages() {
    return getPreferenceManagerPanel().getPages();
  }

  /**
   * The panel is built once; every later call returns the cached instance.
   */
  private CadenzaPreferenceManagerPanel getPreferenceManagerPanel() {
    if (preferenceManagerPanel != null) {
      return preferenceManagerPanel;
    }
    preferenceManagerPanel = new CadenzaPreferenceManagerPanel();
    final ICadenzaPreferenceEditorView[] editorViews = ArrayUtilities.transform(
        model.getEditModels(),
        ICadenzaPreferenceEditorView.class,
        new ITransformer<ICadenzaPreferenceEditModel<?>, ICadenzaPreferenceEditorView>() {

          @Override
          public ICadenzaPreferenceEditorView transform(ICadenzaPreferenceEditModel input) {
            return editorMap.createEditorView(input);
          }
        });
    // Views are compared first by getSortKey, and views with equal keys are compared by
    // getPrintName. For example, two pages with the same key appear in the alphabetical order of
    // their titles.
    Arrays.sort(editorViews, new DelegatingComparator() {
      @Override
      protected Comparable getComparable(Object o) {
        ICadenzaPreferenceEditorView editorView = (ICadenzaPreferenceEditorView) o;
        return new CompoundComparable<Comparable>(
            editorView.getSortKey(),
            editorView.getPrintName());
      }
    });
    // addEditorView selects each entry as it is added, so after this loop the last page in sort
    // order is selected and shown.
    for (ICadenzaPreferenceEditorView editorView : editorViews) {
      preferenceManagerPanel.addEditorView(editorView);
    }
    return preferenceManagerPanel;
  }

  @Override
  protected IBasicMessage getCurrentDefaultMessage() {
    // The same fixed prompt is returned whatever state the sub-pages are in.
    return DEFAULT_MESSAGE;
  }
}
