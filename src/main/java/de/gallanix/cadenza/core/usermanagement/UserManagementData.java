/*
 * Collects permissions, object types, repository-tree object types, configuration features and an
 * editor registry through add methods, and returns them as fresh arrays. The sets drop duplicates
 * and keep no fixed order. Repository-tree types are held in a list that preserves insertion order
 * and duplicates, and each one is also added to the object type set.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.config.features.CadenzaConfigurationFeatureType;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Container for specific user management data. */
public class UserManagementData implements IUserManagementData {

  private final Set<UserManagementPermission> permissions = new HashSet<>();
  private final Set<String> objectTypes = new HashSet<>();
  private final List<String> repositoryTreeObjectTypes = new ArrayList<>();
  private final Set<CadenzaConfigurationFeatureType> features = new HashSet<>();
  /**
   * Created once per instance and always returned as the same object, so editors set on it are
   * visible to every caller.
   */
  private final UserManagementEditorRegistry editorFactory = new UserManagementEditorRegistry();

  public UserManagementData() {
  }

  public void addPermission(UserManagementPermission permission) {
    permissions.add(permission);
  }

  @Override
  public UserManagementPermission[] getPermissions() {
    // Each call copies into a new array, so changing the result leaves the set untouched.
    return permissions.toArray(new UserManagementPermission[permissions.size()]);
  }

  public void addObjectType(String objectType) {
    objectTypes.add(objectType);
  }

  public void addRepositoryTreeObjectType(String objectType) {
    repositoryTreeObjectTypes.add(objectType);
    // This ensures that every repository-tree type also appears in getObjectTypes.
    addObjectType(objectType);
  }

  public String[] getRepositoryTreeObjectTypes() {
    return repositoryTreeObjectTypes.toArray(new String[repositoryTreeObjectTypes.size()]);
  }

  @Override
  public String[] getObjectTypes() {
    return objectTypes.toArray(new String[objectTypes.size()]);
  }

  public void addFeature(CadenzaConfigurationFeatureType feature) {
    features.add(feature);
  }

  public CadenzaConfigurationFeatureType[] getFeatures() {
    return features.toArray(new CadenzaConfigurationFeatureType[features.size()]);
  }

  public UserManagementEditorRegistry getEditorRegistry() {
    return editorFactory;
  }

}
