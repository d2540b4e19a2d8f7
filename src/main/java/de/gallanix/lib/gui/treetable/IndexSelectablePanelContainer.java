package de.gallanix.lib.gui.treetable;

import de.gallanix.lib.common.model.table.sort.TableSortOptions;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Wird durch ein TabbedPane gekapselt.
 * Erlaubt Objekten, die IIndexSelectablePanel implementieren, in einem TabbedPane dazustellen.
 * Behält dabei den ModelIndex der Selektion und die TableSortOption unabhängig der Ansicht bei.
 * D.h. wechselt man z. B. von einer MPH-TreeView in eine Tabellenansicht wird der zuletzt in 
 * der MPH-TreeView ausgewählte ModelIndex auch in der Tabellenansicht selektiert. 
 * Schaltet man von diesem Modus um in die TreeTable, wird das Modell-Item ausgewählt.
 * 
 */
public class IndexSelectablePanelContainer
{
  private final JTabbedPane tabbedPane;
  private TableSortOptions tableSortOptions;

  /**
   * Kept in the same order as the tabs, so a tab index is also the index into this list.
   */
  private final List indexSelectablePanels = new ArrayList();
  private IIndexSelectablePanel currentPanel;

  public IndexSelectablePanelContainer()
  {
    tabbedPane = new JTabbedPane();
  }

  /** Liefert das aktuelle SelectionPlane
   */
  public IIndexSelectablePanel getSelectedIndexSelection()
  {
    return(IIndexSelectablePanel) indexSelectablePanels.get(tabbedPane.getSelectedIndex());
  }

  /** Fügt ein neuen JTab unter dem Titel des IIndexSelectablePlanes hinzu. 
   */
  public void addTab(IIndexSelectablePanel panel)
  {
    tabbedPane.addTab(panel.getTitle(), panel.getContent());
    indexSelectablePanels.add(panel);
  }

  /** Liefert die Component, die die indexSelectablePanels verwaltet
   * 
   * @return The Component
   */
  public JComponent getContent()
  {
    // Each call adds another listener, so this should be called only once per container.
    tabbedPane.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {

        // Calls stay correct because the first panel is set as current below before any tab change
        // can fire.
        IIndexSelectablePanel previousPanel = currentPanel;

        currentPanel = (IIndexSelectablePanel) indexSelectablePanels.get(tabbedPane.getSelectedIndex());

        panelsSwitched(previousPanel, currentPanel);
      }
    });
    // The first tab starts out selected, so at least one panel must have been added before this
    // call.
    currentPanel = (IIndexSelectablePanel) indexSelectablePanels.get(0);
    currentPanel.panelActivated();
    return tabbedPane;
  }

  public int getSelectedPanelIndex()
  {
    return tabbedPane.getSelectedIndex();
  }

  /** Bei einem Aktivitätswechsel werden die vorherigen Ansichten deaktiviert und
   * die neuen Ansichten aktiviert.
   * Sollte es TableSortOptions geben, werden diese bei der neuen Ansicht gesetzt.
   * Der zuletzt aktive ModelIndex wird auf die neuen Panels übertragen und selektiert.
   */
  private void panelsSwitched(IIndexSelectablePanel previousPanel, IIndexSelectablePanel currentPanel)
  {
    // Sort options are remembered only when the panel being left has some, so a panel without
    // sorting keeps the last known ones.
    if (previousPanel.getSortOptions() != null)
    {
      tableSortOptions = previousPanel.getSortOptions();
    }
    previousPanel.panelDeactivated();
    currentPanel.panelActivated();
    if (tableSortOptions != null)
    {
      currentPanel.setSortOptions(tableSortOptions);

    }
    // The selection is carried over as model indices and not view rows, so it names the same items
    // in both views.
    currentPanel.setSelectedIndices(previousPanel.getSelectedIndices());
  }
}
