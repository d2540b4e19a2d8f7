package de.gallanix.lfu.sds.client.view;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.workbench.IWorkbenchApi;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsData;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionResultView;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.client.view.condition.IConditionViewFactoryRegistryExtension;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;

/**
 * View of a selector: the list of its conditions, the chosen condition's input (one view per
 * condition, made by the factory registered for the condition's type) with the values of all
 * conditions below, and the tool bar whose run action executes the selector and makes its result
 * the current result.
 */
public class SelectorView {

  private final ISelectorExtended selector;
  private final SelectorServiceToolBar toolBar = new SelectorServiceToolBar();
  private final ConditionContainerView containerView = new ConditionContainerView();
  private final List<IConditionView> views = new ArrayList<IConditionView>();
  private final JPanel content = new JPanel(new BorderLayout());

  public SelectorView(ISelectorExtended selector, final ISelectionApi selectionApi, final IWorkbenchApi workbenchApi,
      IConditionViewFactoryRegistryExtension factories) {
    Ensure.ensureArgumentNotNull(selector);
    Ensure.ensureArgumentNotNull(factories);
    this.selector = selector;
    final DefaultListModel<String> names = new DefaultListModel<String>();
    // Kept parallel to names: list index i selects internalNames.get(i).
    final List<String> internalNames = new ArrayList<String>();
    // The conditions' settings are saved in the repository and listed in the tree of saved settings.
    ConditionSettingsData conditionSettingsData = new ConditionSettingsData(getModel().getContext().getCadenzaModel());
    // The model gets the same settings object that every condition view receives through its
    // setup.
    getModel().setConditionSettingsData(conditionSettingsData);
    for (ConditionModel conModel : getModel().getConditionModels()) {
      ConditionResultView resultView = new ConditionResultView(conModel);
      IConditionView view = factories.createConditionView(conModel,
          new ConditionViewSetup(resultView, conditionSettingsData, toolBar, containerView));
      // The registry logs a condition type without factory and gives no view for it.
      if (view != null) {
        // A condition without a view is left out of the cards, the list and setQueryRunning.
        containerView.addConditionView(view, resultView);
        views.add(view);
        // The list shows the print name. The view's name is only the internal key.
        names.addElement(conModel.getDescription().getPrintName());
        internalNames.add(view.getName());
      }
    }
    final JList<String> conditionList = new JList<String>(names);
    conditionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    conditionList.addListSelectionListener(e -> {
      // The index is -1 while the selection is cleared. That event is ignored and the active
      // condition stays.
      if (conditionList.getSelectedIndex() >= 0) {
        String name = internalNames.get(conditionList.getSelectedIndex());
        getModel().setActiveCondition(name);
        containerView.showConditionView(name);
      }
    });
    // Selecting the first entry fires the listener, so it becomes active and its card is shown.
    // With no views nothing is selected.
    if (!names.isEmpty()) {
      conditionList.setSelectedIndex(0);
    }
    // The action passes its parent component to run, and messages are placed on it.
    toolBar.addAction(new SmartAction("Ausführen") {
      @Override
      protected void execute(Component parentComponent) {
        run(parentComponent, selectionApi, workbenchApi);
      }
    });
    content.add(toolBar.getComponent(), BorderLayout.NORTH);
    // The list keeps the width of its condition names.
    JScrollPane conditions = new JScrollPane(conditionList);
    conditions.setMinimumSize(conditions.getPreferredSize());
    content.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, conditions, containerView.getContent()), BorderLayout.CENTER);
  }

  public SelectorModel getModel() {
    return selector.getSelectorModel();
  }

  public JComponent getContent() {
    return content;
  }

  /** Executes the selector and sets its result as current result; empty required conditions are reported. */
  private void run(Component parentComponent, ISelectionApi selectionApi, IWorkbenchApi workbenchApi) {
    try {
      // If a required condition is empty, the run ends here with a warning and nothing is
      // executed.
      getModel().checkRequiredConditions();
    }
    catch (IllegalStateException e) {
      // The exception's message is shown unchanged as the warning text.
      SwingMessageIndicator.showMessage(parentComponent, new Message(e.getMessage(), MessageType.WARNING));
      return;
    }
    // All condition views learn that the query runs. The finally block resets them whether execute
    // succeeds or throws.
    setQueryRunning(true);
    try {
      execute(parentComponent, selectionApi, workbenchApi);
    }
    catch (ProcessExecutionFailedException e) {
      // Only ProcessExecutionFailedException is reported here. Other exceptions propagate once the
      // views are reset.
      SwingMessageIndicator.showMessage(parentComponent, new Message("Der Selektor konnte nicht ausgeführt werden.", e));
    }
    finally {
      setQueryRunning(false);
    }
  }

  /** Runs the selector; its result becomes the current result. */
  protected void execute(Component parentComponent, ISelectionApi selectionApi, IWorkbenchApi workbenchApi)
      throws ProcessExecutionFailedException {
    // Protected so a subclass can run the selector differently or handle its result differently.
    workbenchApi.setCurrentResult(selectionApi.execute(selector));
  }

  private void setQueryRunning(boolean running) {
    // Only views that were created get the call.
    for (IConditionView view : views) {
      view.setQueryRunning(running);
    }
  }
}
