package de.gallanix.lfu.sds.client.view;

import de.gallanix.lfu.sds.client.view.condition.ConditionResultView;

import java.awt.CardLayout;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Shows the views of a selector's conditions: the active condition's input above, the results of
 * all conditions below. Map conditions maximize the input part.
 */
public class ConditionContainerView {

  private final CardLayout cards = new CardLayout();
  private final JPanel conditionPanel = new JPanel(cards);
  private final JPanel resultPanel = new JPanel();
  private final JSplitPane splitPane;
  /**
   * Divider position to return to after maximizing. It is -1 while the divider is not maximized.
   */
  private int restoreLocation = -1;

  public ConditionContainerView() {
    resultPanel.setLayout(new BoxLayout(resultPanel, BoxLayout.Y_AXIS));
    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, conditionPanel, new JScrollPane(resultPanel));
    // Extra height on resize goes 60 % to the condition input and 40 % to the results.
    splitPane.setResizeWeight(0.6);
  }

  public JComponent getContent() {
    return splitPane;
  }

  public void addConditionView(IConditionView view, ConditionResultView resultView) {
    // The view's name is its card key, and showConditionView must be given that same name.
    conditionPanel.add(view.getContent(), view.getName());
    resultPanel.add(resultView.getComponent());
  }

  public void showConditionView(String name) {
    cards.show(conditionPanel, name);
  }

  /** Gives the whole height to the condition input, or restores the divider. */
  public void setDividerMaximized(boolean maximized) {
    if (maximized) {
      // Only the first maximize saves the position, so repeated calls keep the original one.
      if (restoreLocation < 0) {
        restoreLocation = splitPane.getDividerLocation();
      }
      // A proportion of 1.0 puts the divider at the bottom and hides the results.
      splitPane.setDividerLocation(1.0);
    }
    else if (restoreLocation >= 0) {
      splitPane.setDividerLocation(restoreLocation);
      restoreLocation = -1;
    }
  }
}
