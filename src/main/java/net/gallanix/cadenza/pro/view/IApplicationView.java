package net.gallanix.cadenza.pro.view;

/**
 * The application view represents the main user interface. It gives access to the views it contains by their type.
 */
public interface IApplicationView {

  /**
   * Returns the contained view of the given type.
   */
  public <T> T getView(Class<T> type);
}
