/*
 * Dialog page that lets the user pick a processing from a tree built for one table result and run
 * it. createContent builds the tree through ResultTreeBuilder, runs the tree's completion hooks,
 * wires up popup menus and double-click finishing, and re-checks input on each selection change.
 * createCurrentMessage reports an error while nothing is selected, and executeStartAction hands
 * over to the tree component. createContent must run before both, since they use the component it
 * creates.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.view.processing.ResultNodeBuilderConfiguration;
import de.gallanix.cadenza.pro.view.processing.ResultTreeComponent;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class ExecuteProcessingDialogPage extends AbstractDialogPage {

  private static final String TITLE = "Weiterverarbeitung ausführen";

  private static final IBasicMessage DEFAULT_MESSAGE =
      new BasicMessage("Bitte wählen Sie eine Weiterverarbeitung aus, die ausgeführt werden soll.");

  private static final IBasicMessage NO_NODE_SELECTED_MESSAGE =
      new BasicMessage(
          "Es ist keine Weiterverarbeitung ausgewählt. Bitte wählen Sie eine Weiterverarbeitung aus.",
          MessageType.ERROR);

  private final ITableResult result;
  /**
   * Not final because it is only set in createContent; it is null before that call.
   */
  private ResultTreeComponent resultTreeComponent;
  private final ICadenzaModel cadenzaModel;

  public ExecuteProcessingDialogPage(ITableResult result, ICadenzaModel cadenzaModel) {
    super(DEFAULT_MESSAGE);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(result);
    this.cadenzaModel = cadenzaModel;
    this.result = result;
  }

  public IBasicMessage createCurrentMessage() {
    if (!resultTreeComponent.isResultTreeNodeSelected()) {
      return NO_NODE_SELECTED_MESSAGE;
    }
    return DEFAULT_MESSAGE;
  }

  @Override
  public String getTitle() {
    return TITLE;
  }

  @Override
  public JComponent createContent() {
    CadenzaProModule module = cadenzaModel.getPlatform().getModule(CadenzaProModule.class);
    ProResultTree resultTree = new ProResultTree(module.getModuleObject());
    ResultTreeBuilder resultTreeBuilder =
        new ResultTreeBuilder(resultTree, cadenzaModel, new ResultNodeBuilderConfiguration(false));
    resultTreeBuilder.updateTree(result);
    resultTreeComponent = new ResultTreeComponent(resultTree);
    final JTree tree = resultTreeComponent.getContent();
    resultTree.jTreeCompleted(tree);
    // Popup triggers are checked on both press and release because Swing platforms differ in which
    // of the two events reports them.
    tree.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
          resultTreeComponent.showContextMenu(e);
        }
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
          resultTreeComponent.showContextMenu(e);
        }
        // A double click finishes the dialog only when a processing node is selected afterwards; a
        // double click that leaves nothing selected keeps the page open.
        if (e.getClickCount() == 2 && resultTreeComponent.isResultTreeNodeSelected()) {
          fireRequestFinish();
        }
      }
    });
    // Every selection change runs the page's input check, so the dialog reacts as soon as a node
    // is selected or the selection is cleared.
    tree.getSelectionModel().addTreeSelectionListener(getCheckInputValidListener());
    return new JScrollPane(tree);
  }

  public void executeStartAction() {
    resultTreeComponent.executeStartAction();
  }
}
