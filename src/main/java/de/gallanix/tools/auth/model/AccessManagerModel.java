/*
 * Central model of the access manager for an administrator. It starts the auth database through an
 * AuthManipulation, wires the auth plugins to it, and builds the group, user and all-objects
 * models, which read the manipulation back through this class. A repository reload rebuilds the
 * manipulation and refreshes all three models, so the manipulation and plugin array returned here
 * can change over time.
 */
package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.repository.IRepositoryModelListener;
import de.gallanix.cadenza.core.usermanagement.AuthUtilities;
import de.gallanix.cadenza.core.usermanagement.DefaultAccessManagerUserData;
import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.cadenza.core.usermanagement.authorization.IAuthPluginExtension;
import de.gallanix.cadenza.core.usermanagement.authorization.IUserEditor;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.lib.auth.AuthFacade;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.IOException;
import java.util.Properties;

import net.gallanix.commons.core.util.Ensure;

public class AccessManagerModel implements IAccessManagerModel {

  private static final Logger logger = Logging.getLogger(AccessManagerModel.class);

  private final AuthFacade authFacade;
  private AuthManipulation authManip;

  private AdminGroupModel groupModel;
  private AdminUserModel userModel;
  private AllObjectsModel allObjectsModel;
  private final ICadenzaModel cadenzaModel;
  private final String jdbcUrl;
  private final Properties authProps;

  private IAuthPluginExtension[] plugins;
  private IUserEditor userEditor;

  /**
   * Constructor for the AccessManagerModel. The user of <code>cadenzaModel</code> must be an administrator.
   * @param authProps the properties to initialize the <code>authFacade</code>
   * @param cadenzaModel
   */
  public AccessManagerModel(Properties authProps, ICadenzaModel cadenzaModel) {
    this.authProps = authProps;
    this.cadenzaModel = cadenzaModel;

    // The cast requires the user data to be a DefaultAccessManagerUserData; a non-administrator
    // fails here before any database work starts.
    DefaultAccessManagerUserData userData = (DefaultAccessManagerUserData) cadenzaModel.getUserData();
    Ensure.ensureTrue("User must be administrator.", userData.isAdministrator());

    authFacade = new AuthFacade();

    // Null when the properties have no jdbcURL entry.
    jdbcUrl = authProps.getProperty("jdbcURL"); //$NON-NLS-1$

    // DBException and IOException are passed on, as the model is of no use without the auth
    // database, its models and plugins.
    try {
      initAuthManipultaion();
      initModels();
    } catch (DBException e) {
      throw new RuntimeException("Initializing the access manager failed", e);
    } catch (IOException e) {
      throw new RuntimeException("Initializing the access manager failed", e);
    }
  }

  /**
   * Creates a fresh AuthManipulation and starts the database server with the platform's SQL script
   * and a schema description that depends on the user-condition setting. It then takes the plugins
   * from the manipulation and hands each one that same instance. Used at construction and on every
   * repository reload.
   */
  private void initAuthManipultaion() throws DBException, IOException {
    ICadenzaPlatform platform = cadenzaModel.getPlatform();
    authManip = new AuthManipulation(authFacade, platform);
    boolean userConditionSettingsEnabled = cadenzaModel.getPlatform().getProperties().isUserConditionSettingsEnabled();
    authFacade.initDBServer(authProps, AuthUtilities.getSqlScriptFile(platform),
            AuthUtilities.getSchemaDescription(userConditionSettingsEnabled));
    plugins = authManip.getPlugins();
    // manually initialize admin plugins property
    for (IAuthPluginExtension plugin : plugins) {
      plugin.setAuthManipulation(authManip);
    }
  }

  /**
   * Must run after initAuthManipultaion, because the model constructors call back into
   * getAuthManipulation, and AdminGroupModel's constructor already builds a blank group through
   * it.
   */
  private void initModels() {
    groupModel = new AdminGroupModel(this);
    userModel = new AdminUserModel(this);
    userEditor = authManip.getUserEditor();
    allObjectsModel = new AllObjectsModel(this);
    cadenzaModel.getRepositoryModel().addRepositoryModelListener(new IRepositoryModelListener() {

      @Override
      public void repositoryReloaded() {
        try {
          // reset administration
          initAuthManipultaion();
          // The user editor is kept but pointed at the new manipulation.
          userEditor.setAuthManipulation(authManip);
          // Each reset reloads its rows through the new manipulation and starts a blank edit, so
          // any unsaved edit is dropped.
          groupModel.resetTableModel();
          userModel.resetTableModel();
          allObjectsModel.resetTableModel();
        } catch (DBException e) {
          // Errors are only logged and not rethrown to the repository code that fired the event.
          logger.error(e);
        } catch (IOException e) {
          logger.error(e);
        }
      }

      @Override
      public void rawNavigatorTreesReloaded() {
        // nothing to do
      }
    });
  }

  @Override
  public AuthManipulation getAuthManipulation() {
    return authManip;
  }

  public AdminGroupModel getGroupModel() {
    return groupModel;
  }

  public AdminUserModel getUserModel() {
    return userModel;
  }

  public AllObjectsModel getAllObjectsModel() {
    return allObjectsModel;
  }

  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  public String getJdbcUrl() {
    return jdbcUrl;
  }

  public IAuthPluginExtension[] getPlugins() {
    return plugins;
  }

  @Override
  public UserManagementPermission[] getPermissions() {
    // Always asks the current manipulation, so the results follow a reload.
    return getAuthManipulation().getPermissions();
  }

  @Override
  public String[] getObjectTypes() {
    return getAuthManipulation().getObjectTypes();
  }
}
