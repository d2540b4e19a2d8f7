/*
 * Fixed set of tree kinds, each knowing how to fetch its tree from a repository; only the
 * repository tree and the theme navigator tree are supported, and the others throw
 * UnsupportedOperationException. Every instance registers itself in ALL with a sequential key when
 * constructed. Deserialization maps that key back to the registered constant, so identity
 * comparisons keep working across serialization.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class NavigatorTreeType implements Serializable {

  /**
   * Must be declared before the constants, because static fields initialize in textual order and
   * each constant's constructor adds itself here.
   */
  private static final List<NavigatorTreeType> ALL = new ArrayList<NavigatorTreeType>();

  /**
   * Keys follow declaration order: REPOSITORY_TREE 0, THEME_NAVIGATOR_TREE 1, BOOKMARKS_TREE 2,
   * DATA_CLEANSER_TREE 3, CONDITION_SETTINGS_TREE 4.
   */
  private static int keyCounter = 0;

  public static final NavigatorTreeType REPOSITORY_TREE = new NavigatorTreeType("Repository Tree") {
    @Override
    public IRepositoryTreeDescription getRepositoryTree(ICadenzaRepository repository) {
      return repository.getRepositoryTree();
    }
  };

  public static final NavigatorTreeType THEME_NAVIGATOR_TREE = new NavigatorTreeType(
      "Theme Navigator Tree") {
    @Override
    public IRepositoryTreeDescription getRepositoryTree(ICadenzaRepository repository) {
      return repository.getThemeNavigatorTree();
    }
  };

  public static final NavigatorTreeType BOOKMARKS_TREE = new NavigatorTreeType("Bookmarks") {
    @Override
    public IRepositoryTreeDescription getRepositoryTree(ICadenzaRepository repository) {
      throw new UnsupportedOperationException();
    }
  };

  public static final NavigatorTreeType DATA_CLEANSER_TREE = new NavigatorTreeType("DataCleanser") {
    @Override
    public IRepositoryTreeDescription getRepositoryTree(ICadenzaRepository repository) {
      throw new UnsupportedOperationException();
    }
  };

  public static final NavigatorTreeType CONDITION_SETTINGS_TREE = new NavigatorTreeType(
      "ConditionSettings") {
    @Override
    public IRepositoryTreeDescription getRepositoryTree(ICadenzaRepository repository) {
      throw new UnsupportedOperationException();
    }
  };

  private final String name;
  private final int key;

  private NavigatorTreeType(String name) {
    this.name = name;
    this.key = keyCounter++;
    ALL.add(this);
  }

  @Override
  public String toString() {
    return name;
  }

  public abstract IRepositoryTreeDescription getRepositoryTree(ICadenzaRepository repository);

  public static NavigatorTreeType[] getAll() {
    return ALL.toArray(new NavigatorTreeType[ALL.size()]);
  }

  /**
   * The serialized form is resolved through key alone, so reordering or inserting constants makes
   * previously serialized values resolve to a different type.
   */
  public Object readResolve() {
    return getByKey(key);
  }

  private static NavigatorTreeType getByKey(int key) {
    for (final NavigatorTreeType type : ALL) {
      if (type.key == key) {
        return type;
      }
    }
    throw new IllegalArgumentException("Unknown Navigator tree type key: " + key);
  }
}
