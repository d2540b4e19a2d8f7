package de.gallanix.cadenza.pro.repository.save;

/**
 * Texts of the repository save dialog: the proposed name, the title and the description.
 */
public class RepositorySaveDialogVisualizationProperties {

  private final String defaultName;
  private final String title;
  private final String description;

  /**
   * Values are stored as given and none is checked for null, so each getter may return null.
   */
  public RepositorySaveDialogVisualizationProperties(String defaultName, String title, String description) {
    this.defaultName = defaultName;
    this.title = title;
    this.description = description;
  }

  public String getDefaultName() {
    return defaultName;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }
}
