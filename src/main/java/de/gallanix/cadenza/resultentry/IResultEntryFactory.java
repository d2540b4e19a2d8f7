/*
 * Loads result entries for selected row indices and exposes a configuration URL.
 */
package de.gallanix.cadenza.resultentry;

import java.net.URL;
import java.util.List;

public interface IResultEntryFactory {

  IResultEntry getResultEntry(int selectedIndex);

  List getResultEntryList(int[] selectedIndices);

  URL getConfigurationURL();

}
