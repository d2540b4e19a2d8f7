/*
 * Builds a Swing search panel with an editable combo box that keeps a short history, a search
 * button, one checkbox per navigator search extension, and two read-only title bars for the query
 * and hit count. A search starts from the toolbar action, or when the combo box fires an action
 * while its editor has focus. Either way it runs the provider's search action inside a progress
 * dialog, passing the dialog's cancel handle and the current combo text. The constructor must
 * build the components before wiring the listeners, and callers read the result through the
 * getters.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.lfu.navigator.search.INavigatorSearchExtension;
import de.gallanix.lib.gui.TitleBar;
import de.gallanix.lib.gui.layout.LayoutUtilities;
import de.gallanix.lib.gui.resources.BasicActionIconResources;
import de.gallanix.lib.resources.IResources;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;
import javax.swing.SwingConstants;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.progress.IInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;
import net.gallanix.commons.swing.layout.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.toolbar.ToolBarUtilities;
import net.gallanix.commons.swing.util.GuiUtilities;

public class SearchView implements IComponentContainer {
  private static IResources resources = NavigatorProResources.getInstance();
  private static final int MAX_COMBOBOX_ENTRIES = 10;

  private JPanel mainPanel;
  private JLabel searchLabel;
  private JComboBox searchCombobox;
  private JButton advSearchB;
  private final boolean advancedSearchButtonVisible;
  private TitleBar searchTerm;
  private TitleBar resultCounter;

  private ExtensionCheckBox[] searchExtensionCheckBoxes;

  private final ISearchActionProvider searchActionProvider;
  private final IExtensionProvider<IPlatformExtension> extensionProvider;
  private final NavigatorStatusBar statusBar;

  /**
   * The fields are assigned first because initComponents reads extensionProvider to build the
   * checkboxes. initController must follow initComponents because it attaches to searchCombobox.
   * The two listeners come last because getContent returns mainPanel, which exists only after
   * initComponents.
   */
  public SearchView(
      ISearchActionProvider searchActionProvider,
      IExtensionProvider<IPlatformExtension> extensionProvider,
      boolean advSearchisVisible,
      NavigatorStatusBar statusBar) {
    Ensure.ensureArgumentNotNull(extensionProvider);
    Ensure.ensureArgumentNotNull(searchActionProvider);
    Ensure.ensureArgumentNotNull(statusBar);

    this.statusBar = statusBar;
    this.searchActionProvider = searchActionProvider;
    this.extensionProvider = extensionProvider;

    advancedSearchButtonVisible = advSearchisVisible;
    initComponents();
    initController();
    // When the panel gains focus or is resized, focus is passed on to the combo box so the user
    // can type a query at once.
    getContent().addFocusListener(new FocusAdapter() {

      @Override
      public void focusGained(FocusEvent e) {
        searchCombobox.requestFocus();
      }
    });
    getContent().addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent e) {
        searchCombobox.requestFocus();
      }
    });
  }

  /**
   * Delegates with the advanced search button hidden.
   */
  public SearchView(ISearchActionProvider searchActionProvider,
      IExtensionProvider extensionProvider,
                    NavigatorStatusBar statusBar) {
    this(searchActionProvider, extensionProvider, false, statusBar);
  }

  public JComboBox getSearchCombo() {
    return searchCombobox;
  }

  @Override
  public JComponent getContent() {
    return mainPanel;
  }

  /**
   * The cast assumes the item is a String, which holds for text typed into the editable editor and
   * for history entries added from it.
   */
  public String getSearchString() {
    return (String) searchCombobox.getSelectedItem();
  }

  /**
   * Setting the item fires the combo box's action event, but initController starts a search only
   * if the editor has focus.
   */
  public void setSearchString(String searchString) {
    searchCombobox.setSelectedItem(searchString);
  }

  private void initComponents() {

    final String searchLabelText = resources.getString("navigator.Searchterm");

    final String searchActionLabel = resources.getString("navigator.StartSearch");
    final SmartAction searchAction = new SmartAction(searchActionLabel, BasicActionIconResources.SEARCH) {
      @Override
      protected void execute(Component parentComponent) {

        performSearch(parentComponent);

      };

    };
    searchAction.setToolTipText(searchActionLabel);
    final AbstractButton searchButton = ToolBarUtilities.createToolBarButton(searchAction);

    searchLabel = new JLabel(searchLabelText);


    searchCombobox = new JComboBox();
    searchCombobox.setEditable(true);
    // The limit serves both as the popup row count and as the history cap, so a full history fits
    // without scrolling.
    searchCombobox.setMaximumRowCount(MAX_COMBOBOX_ENTRIES);
    searchCombobox.setPreferredSize(new Dimension(searchCombobox.getPreferredSize().width,
        searchButton.getPreferredSize().height));

    // the history keeps at most MAX_COMBOBOX_ENTRIES entries
    searchCombobox.setModel(new DefaultComboBoxModel() {

      @Override
      public void addElement(final Object o) {
        // Once the list holds 10 entries, the element at index 9 is removed and the new one is
        // appended there. The size stays at 10 and the first nine entries are kept.
        if (getSize() >= MAX_COMBOBOX_ENTRIES) {
          removeElementAt(getSize() - 1);

        }
        super.addElement(o);

      }
    });


    advSearchB = new JButton();
    advSearchB.setText("..");
    advSearchB.setToolTipText(resources.getString("navigator.AdvancedSearch"));
    // The button takes the toolbar button's size so both buttons in the panel match.
    advSearchB.setPreferredSize(new Dimension(searchButton.getPreferredSize().width,
        searchButton.getPreferredSize().height));

    final JLabel searchTermLabel = new JLabel(resources.getString("navigator.Query"));
    searchTerm = new TitleBar();


    // Each RGB channel is scaled and truncated. For example, a channel value of 200 becomes 160.
    final double colorFactor = 0.8;
    final Color origColor = searchTerm.getBackground();
    final Color nonEditableTextFieldColor =
        // darken the background of the non-editable fields
        new Color((int) (origColor.getRed() * colorFactor),
            (int) (origColor.getGreen() * colorFactor), (int) (origColor.getBlue() * colorFactor));
    searchTerm.setBackground(nonEditableTextFieldColor);

    final JLabel resultCounterLabel = new JLabel(resources.getString("navigator.Hits"));
    resultCounter = new TitleBar();
    resultCounter.setBackground(nonEditableTextFieldColor);
    resultCounter.setHorizontalAlignment(SwingConstants.RIGHT);

    searchExtensionCheckBoxes = createSearchExtensionCheckBoxes();
    // The grid has one column and any number of rows, so each extension checkbox gets its own row.
    final JPanel extensionPanel = new JPanel(new GridLayout(0, 1));
    for (final ExtensionCheckBox element : searchExtensionCheckBoxes) {
      extensionPanel.add(element.getCheckBox());
    }

    // With three columns, the first row is label, combo box and search button. The extension panel
    // then spans all three columns, and the last row is query label, sub-panel and result counter.
    mainPanel = new JPanel(new GridDialogLayout(3, false));

    mainPanel.setBorder(LayoutUtilities.createEmptyComponentBorder());
    mainPanel.setOpaque(false);
    mainPanel.add(searchLabel);
    mainPanel.add(searchCombobox, GridDialogLayoutData.FILL_HORIZONTAL);
    mainPanel.add(searchButton);
    mainPanel.add(extensionPanel, GridDialogLayoutDataFactory.createHorizontalSpanData(3,
        GridDialogLayoutDataFactory.createHorizontalFillNoGrab()));
    mainPanel.add(searchTermLabel);
    // The sub-panel takes three or two columns depending on whether the advanced search button is
    // included, so the query bar fills the remaining width either way.
    if (advancedSearchButtonVisible) {
      final JPanel subPanel = new JPanel(new GridDialogLayout(3, false));

      subPanel.add(searchTerm, GridDialogLayoutData.FILL_BOTH);
      subPanel.add(advSearchB);
      subPanel.add(resultCounterLabel);
      mainPanel.add(subPanel, GridDialogLayoutData.FILL_HORIZONTAL);
    }
    else {
      final JPanel subPanel = new JPanel(new GridDialogLayout(2, false));
      subPanel.add(searchTerm, GridDialogLayoutData.FILL_BOTH);
      subPanel.add(resultCounterLabel);
      mainPanel.add(subPanel, GridDialogLayoutData.FILL_HORIZONTAL);
    }
    mainPanel.add(resultCounter, GridDialogLayoutDataFactory.createFillNoGrab());

  }

  /**
   * The search runs inside the progress dialog, and the cancelable handle is passed through so the
   * search action can stop early. An InterruptedException, thrown when the run is interrupted, is
   * reported in the status bar instead of being propagated. An InvocationTargetException is
   * wrapped in an unchecked exception and rethrown.
   */
  private void performSearch(Component parentComponent) {
    final ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(parentComponent, "Suche");
    try {

      progressMonitorDialog.run(new IInterruptableRunnableWithProgress() {
        @Override
        public void run(IProgressMonitor monitor, ICancelable cancelable) throws InterruptedException{
          // The total work is unknown, so the dialog shows indeterminate progress.
          monitor.beginTaskWithUnknownTotalWork("Suche");
          searchActionProvider.getSearchAction().performSearch(cancelable,
              getSearchString());
        }
      });
    }
    catch (InterruptedException e) {
      statusBar.setStatusText(resources.getString("navigator.SearchStoped"));
    }
    catch (InvocationTargetException e) {
      throw new UnreachableCodeReachedException(e);
    }
  }

  /**
   * Checkboxes appear in the order the extension provider returns the extensions. An empty result
   * gives an empty panel.
   */
  private ExtensionCheckBox[] createSearchExtensionCheckBoxes() {
    final INavigatorSearchExtension[] extensions =
        extensionProvider.getExtensions(INavigatorSearchExtension.class);
    final List<ExtensionCheckBox> checkBoxes = new ArrayList<ExtensionCheckBox>();
    for (final INavigatorSearchExtension element : extensions) {
      checkBoxes.add(new ExtensionCheckBox(element));
    }
    return checkBoxes.toArray(new ExtensionCheckBox[checkBoxes.size()]);
  }

  /**
   * The listener does two things. It records newly typed text in the history, and it starts a
   * search only when the action comes from the user editing the combo box.
   */
  private void initController() {

    searchCombobox.addActionListener(new ActionListener() {
      @SuppressWarnings("unchecked")
      @Override
      public void actionPerformed(ActionEvent e) {

        /*
         * A newly typed, non-empty search string is added to the history.
         * On 1.4 VMs no search is started in that case.
         */

          if (searchCombobox.getSelectedIndex() == -1) {
            // A selected index of -1 means the text does not match any history entry. Null and
            // empty strings are never stored. On VMs whose version property starts with "1.4", the
            // listener returns right after storing, so no search starts for that event.
            if (searchCombobox.getSelectedItem() != null && !(""
                .equals(searchCombobox.getSelectedItem()))) {
              ((MutableComboBoxModel) searchCombobox.getModel()).addElement(searchCombobox.getSelectedItem());
              final String jdkVersion = System.getProperty("java.vm.version");
              if (jdkVersion.startsWith("1.4")) {
                return;

              }
            }
          }
          // The focus test keeps actions with the editor unfocused, such as a setSearchString call
          // while focus is elsewhere, from starting a search.
          if (searchCombobox.getEditor().getEditorComponent().hasFocus()) {
            performSearch(GuiUtilities.getWindowForComponent(e));
          }
      }

    });
  }

  /**
   * Returns only the extensions whose checkboxes are ticked, in display order. If none are ticked,
   * the array is empty.
   */
  public INavigatorSearchExtension[] getSelectedSearchExtensions() {
    final List<INavigatorSearchExtension> extensions = new ArrayList<INavigatorSearchExtension>();
    for (final ExtensionCheckBox extensionCheckBox : searchExtensionCheckBoxes) {
      if (extensionCheckBox.getCheckBox().isSelected()) {
        extensions.add(extensionCheckBox.getExtension());
      }
    }
    return extensions.toArray(new INavigatorSearchExtension[extensions.size()]);
  }


  public TitleBar getSearchTerm() {
    return searchTerm;
  }

  public TitleBar getResultCounter() {
    return resultCounter;

  }

  /**
   * Pairs each search extension with the checkbox that turns it on or off. The checkbox is
   * labelled with the extension's description and starts selected, so every extension is active
   * until the user clears it.
   */
  private static class ExtensionCheckBox {
    private final INavigatorSearchExtension extension;
    private final JCheckBox checkBox;

    public ExtensionCheckBox(INavigatorSearchExtension extension) {
      this.extension = extension;
      this.checkBox = new JCheckBox(extension.getDescription(), true);
    }

    public JCheckBox getCheckBox() {
      return checkBox;
    }

    public INavigatorSearchExtension getExtension() {
      return extension;
    }
  }
}
