// Stand-in for the map engine (GISterm): the selected themes of a map model.
package de.gallanix.gis.gisterm.map.selection;

import de.gallanix.gis.gisterm.map.theme.ITheme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemeSelectionModel {

  private final List<ITheme> selectedThemes = new ArrayList<ITheme>();
  private final List<IThemeSelectionListener> listeners = new CopyOnWriteArrayList<IThemeSelectionListener>();

  public synchronized ITheme getSelectedTheme() {
    return selectedThemes.isEmpty() ? null : selectedThemes.get(0);
  }

  public synchronized ITheme[] getSelectedThemes() {
    return selectedThemes.toArray(new ITheme[selectedThemes.size()]);
  }

  /** Selects only the given theme; null clears the selection. */
  public void setSelectedTheme(ITheme theme) {
    synchronized (this) {
      selectedThemes.clear();
      if (theme != null) {
        selectedThemes.add(theme);
      }
    }
    fireSelectionChanged();
  }

  public void removeFromSelection(ITheme theme) {
    boolean removed;
    synchronized (this) {
      removed = selectedThemes.remove(theme);
    }
    if (removed) {
      fireSelectionChanged();
    }
  }

  public void addThemeSelectionListener(IThemeSelectionListener listener) {
    listeners.add(listener);
  }

  public void removeThemeSelectionListener(IThemeSelectionListener listener) {
    listeners.remove(listener);
  }

  private void fireSelectionChanged() {
    for (IThemeSelectionListener listener : listeners) {
      listener.themeSelectionChanged(this);
    }
  }
}
