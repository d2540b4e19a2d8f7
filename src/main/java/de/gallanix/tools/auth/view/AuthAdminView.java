/*
 * Builds the access-manager admin screen: a card panel with one view each for groups, users and
 * objects, plus a toolbar and a menu bar that share the same Action objects. The New, Save and
 * Delete actions always work on whichever edit view is currently active. Switching cards is
 * wrapped in an IStateChange and, once an edit view is active, passed to that view rather than run
 * directly. A change listener on each sub-model keeps the Delete and New actions enabled or
 * disabled to match the model's state.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.authorization.IAuthPluginExtension;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;
import de.gallanix.cadenza.pro.view.icon.IconDecoration;
import de.gallanix.cadenza.pro.view.servicepanel.ServicePanel;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.resources.IResources;
import de.gallanix.tools.auth.data.UserEditData;
import de.gallanix.tools.auth.model.AccessManagerModel;
import de.gallanix.tools.auth.model.AdminEditModel;
import de.gallanix.tools.auth.model.AdminGroupModel;
import de.gallanix.tools.auth.model.AdminUserModel;
import de.gallanix.tools.auth.model.AllObjectsModel;
import de.gallanix.tools.auth.model.IAdminUserModel;
import de.gallanix.tools.auth.module.AccessManagerResources;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import net.gallanix.commons.core.model.listener.IChangeListener;

public class AuthAdminView {

  /**
   * Each card name is used twice, when the view is added to cardPanel and in cardLayout.show; if
   * the two differ, CardLayout shows nothing for that call.
   */
  private static final String GROUP_CARD = "groups"; //$NON-NLS-1$
  private static final String USER_CARD = "users"; //$NON-NLS-1$
  private static final String OBJECT_CARD = "object"; //$NON-NLS-1$

  /**
   * Static, so every instance shares one resource bundle for the icons.
   */
  private static IResources resources = AccessManagerResources.getInstance();

  private final AccessManagerModel model;

  private ServicePanel servicePanel;

  /** Card-Panel */
  private CardLayout cardLayout;
  private JPanel cardPanel;

  /** Aktionen */
  private Action groupAction;
  private Action userAction;
  private Action objectAction;
  private Action newAction;
  private Action saveAction;
  private Action deleteAction;

  /** Views fuer die einzelnen Tabellen */
  private AdminGroupView groupView;
  private AbstractAdminEditView<CadenzaUserData, UserEditData, IAdminUserModel> userView;
  private AllObjectsView allObjectsView;

  /** Aktuell geoeffnetes Edit-View */
  private AdminEditView<?, ?, ?> activeEditView;

  /** Plugins fuer Menue */
  private IAuthPluginExtension[] plugins;

  /** CTOR */
  public AuthAdminView(AccessManagerModel model) {
    this.model = model;
    // model must be assigned first, because initGUI reads plugins and sub-models from it.
    initGUI(model.getJdbcUrl());
  }

  /** GUI erzeugen */
  private void initGUI(String jdbcUrl) {
    // Read here because createMenuBar, called below, iterates over plugins.
    plugins = model.getPlugins();

    JPanel mainPanel = new JPanel(new BorderLayout());
    JPanel contentPanel = new JPanel(new BorderLayout());
    mainPanel.add(contentPanel, BorderLayout.CENTER);

    // The views are built before the actions exist; their listeners read the action fields only
    // later, when a model fires a change.
    cardPanel = createCardPanel();
    contentPanel.add(cardPanel, BorderLayout.CENTER);

    // Must run before the toolbar and menu bar are built, since both add these action fields.
    createActions();

    contentPanel.add(createToolBar(), BorderLayout.NORTH);
    // The menu bar sits in mainPanel's north and the toolbar in contentPanel's north, so the menu
    // appears above the toolbar.
    mainPanel.add(createMenuBar(), BorderLayout.NORTH);

    Icon icon = resources.getImageIcon("auth_title.gif"); //$NON-NLS-1$
    icon = IconDecoration.createDecoratedIcon(
        IconDecoration.RECTANGULAR_BACKGROUND_DECORATION,
        icon);
    // The JDBC URL becomes part of the title, so the user sees which database is being managed.
    servicePanel = new ServicePanel(
        mainPanel,
        "Access Manager: " + jdbcUrl, //$NON-NLS-1$
        icon);
    // The group card shows first, so its view is the active one and lists its rows at once.
    changeView(groupView, GROUP_CARD);
  }

  /** Aktionen erzeugen */
  private void createActions() {

    groupAction = new AbstractAction("Gruppen", resources.getImageIcon("type/group.gif")) {

      @Override
      public void actionPerformed(ActionEvent e) {
        changeView(groupView, GROUP_CARD);
      }
    };

    userAction = new AbstractAction("Benutzer", resources.getImageIcon("type/user.gif")) {

      @Override
      public void actionPerformed(ActionEvent e) {
        changeView(userView, USER_CARD);
      }
    };

    objectAction = new AbstractAction("Objekte", resources.getImageIcon("type/object.gif")) {

      @Override
      public void actionPerformed(ActionEvent e) {
        changeView(allObjectsView, OBJECT_CARD);
      }
    };

    newAction = new AbstractAction("Neu", new ImageIcon(getClass().getResource("/images/New16.gif"))) { //$NON-NLS-1$//$NON-NLS-2$

      @Override
      public void actionPerformed(ActionEvent e) {
        // With no active view the action does nothing.
        if (activeEditView != null) {
          activeEditView.editNew();
        }
      }
    };
    // Starts disabled; only the model change listener enables it.
    newAction.setEnabled(false);

    saveAction = new AbstractAction("Speichern", new ImageIcon(getClass().getResource(
        "/images/Save16.gif"))) { //$NON-NLS-1$

          @Override
          public void actionPerformed(ActionEvent e) {
            if (activeEditView != null) {
              activeEditView.save();
            }
          }
        };

    deleteAction = new AbstractAction("L\u00f6schen", new ImageIcon(getClass().getResource(  //$NON-NLS-1$
        "/images/Delete16.gif"))) { //$NON-NLS-1$

          @Override
          public void actionPerformed(ActionEvent e) {
            if (activeEditView == null) {
              return;
            }
            try {
              // Only OK deletes; Cancel or closing the dialog leaves the data unchanged.
              if (JOptionPane.showConfirmDialog(
                  null,
                  "Wirklich l\u00f6schen?",
                  "Best\u00e4tigen",
                  JOptionPane.OK_CANCEL_OPTION,
                  JOptionPane.WARNING_MESSAGE) == JOptionPane.OK_OPTION) {
                activeEditView.getModel().delete();
              }
            } catch (AuthException ex) {
              // A failed delete is printed and shown to the user, and the view stays as it was.
              ex.printStackTrace();
              JOptionPane.showMessageDialog(
                  null,
                  ex.getMessage(),
                  "Fehler",
                  JOptionPane.ERROR_MESSAGE);
            }
          }
        };
    // Starts disabled until a model reports a row that is not new.
    deleteAction.setEnabled(false);
  }

  /** Aendert allgemeinen Zustand der Oberflaeche (z.B. Tab) */
  private void initiateStateChange(IStateChange stateChange) {
    // With no active view, the change runs at once; otherwise the active view receives it and runs
    // performChange or cancelChange itself.
    if (activeEditView == null) {
      stateChange.performChange();
    }
    else {
      activeEditView.initiateStateChange(stateChange);
    }
  }

  /** Toolbar erzeugen */
  private JToolBar createToolBar() {
    JToolBar toolBar = new JToolBar();
    addToolBarAction(toolBar, groupAction);
    addToolBarAction(toolBar, userAction);
    addToolBarAction(toolBar, objectAction);
    toolBar.addSeparator();
    addToolBarAction(toolBar, newAction);
    addToolBarAction(toolBar, saveAction);
    addToolBarAction(toolBar, deleteAction);
    return toolBar;
  }

  /** fuegt Aktion der Toolbar hinzu */
  private void addToolBarAction(JToolBar toolBar, Action action) {
    // toolBar.add returns the button created for the action.
    JButton button = toolBar.add(action);
    // Icon buttons lose their text, and the action name moves to the tooltip; a button whose icon
    // failed to load keeps its text.
    if (button.getIcon() != null) {
      button.setToolTipText((String) action.getValue(Action.NAME));
      button.setText(null);
    }
  }

  /** Menuebar erzeugen */
  private JMenuBar createMenuBar() {
    JMenuBar menuBar = new JMenuBar();

    JMenu file = new JMenu("Datei");
    JMenuItem menuItem = file.add(newAction);
    // Menu items share the toolbar's actions and so their enabled state, but they drop the icon.
    menuItem.setIcon(null);
    menuItem = file.add(saveAction);
    menuItem.setIcon(null);
    menuBar.add(file);

    JMenu edit = new JMenu("Bearbeiten");
    menuItem = edit.add(deleteAction);
    menuItem.setIcon(null);
    menuBar.add(edit);

    JMenu display = new JMenu("Ansicht");
    menuItem = display.add(groupAction);
    menuItem.setIcon(null);
    menuItem = display.add(userAction);
    menuItem.setIcon(null);
    menuItem = display.add(objectAction);
    menuItem.setIcon(null);
    menuBar.add(display);

    // The Extras menu is added only when at least one plugin exists.
    if (plugins.length > 0) {
      JMenu plug = new JMenu("Extras");
      for (IAuthPluginExtension plugin : plugins) {
        // Each plugin receives the Cadenza model before its menu item is created.
        plugin.setCadenzaModel(model.getCadenzaModel());
        plug.add(createMenuItem(plugin));
      }
      menuBar.add(plug);
    }

    return menuBar;
  }

  /** erzeugt einzelnen Menu-Eintrag */
  private JMenuItem createMenuItem(final IAuthPluginExtension plugin) {
    // Name and small icon are copied once, when the item is created, so later changes to the
    // plugin's action do not reach the menu.
    final Action action = plugin.getAction();
    return new JMenuItem(new AbstractAction(
        (String) action.getValue(Action.NAME),
        (Icon) action.getValue(Action.SMALL_ICON)) {

          @SuppressWarnings("unchecked")
          @Override
          public void actionPerformed(ActionEvent e) {
            action.actionPerformed(e);
            // After the plugin runs, the object table is reloaded and the active model starts a
            // new record, so neither shows data from before the plugin ran.
            allObjectsView.getModel().resetTableModel();
            if (activeEditView != null) {
              activeEditView.getModel().editNew();
            }
          }
        });
  }

  /** erzeugt Card-Panel */
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  private JPanel createCardPanel() {
    // Kept in a field because changeView calls cardLayout.show on it.
    cardLayout = new CardLayout();
    JPanel cardPanel = new JPanel(cardLayout);

    /** GroupView */
    AdminGroupModel groupModel = model.getGroupModel();
    groupView = new AdminGroupView(groupModel);
    groupView.initGUI();
    // Each model is wired to the action states before its view is placed on a card.
    addModelChangeListener(groupModel);
    cardPanel.add(groupView.getComponent(), GROUP_CARD);

    /** UserView */
    AdminUserModel userModel = model.getUserModel();
    userView = new AdminUserView(userModel);
    userView.initGUI();
    addModelChangeListener(userModel);
    cardPanel.add(userView.getComponent(), USER_CARD);

    /** ObjectView */
    AllObjectsModel allObjectsModel = model.getAllObjectsModel();
    allObjectsView = new AllObjectsView(allObjectsModel);
    allObjectsView.initGUI();
    addModelChangeListener(allObjectsModel);
    cardPanel.add(allObjectsView.getComponent(), OBJECT_CARD);

    return cardPanel;
  }

  /** Model-Listener hinzufuegen */
  private void addModelChangeListener(final AdminEditModel<?> editModel) {
    editModel.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        // Example: while the user model holds an unsaved new user, isNew is true, so Delete is
        // disabled.
        deleteAction.setEnabled(!editModel.isNew());
        // New stays disabled only while the change comes from the all-objects model; it is
        // compared by identity.
        newAction.setEnabled(editModel != allObjectsView.getModel());
      }
    });
  }

  /** Wechselt die Ansicht */
  private void changeView(
      final AdminEditView<?, ?, ?> editView,
      final String card) {
    // Choosing the view that is already active does nothing, so its table is not reset.
    if (activeEditView != editView) {
      IStateChange stateChange = new IStateChange() {

        @SuppressWarnings({
            "unchecked",
            "rawtypes"
        })
        @Override
        public void performChange() {
          // The active view is set first, because the next line resets the table of the view just
          // chosen.
          activeEditView = editView;
          activeEditView.getModel().resetTableModel();
          // The card is shown only after its data has been reset.
          cardLayout.show(cardPanel, card);
        }

        // If the change is cancelled, the previous view and card stay active.
        @Override
        public void cancelChange() {
        }
      };
      initiateStateChange(stateChange);
    }
  }

  /**
   * The panel is built in the constructor and is never null afterwards.
   */
  public ServicePanel getServicePanel() {
    return servicePanel;
  }
}
