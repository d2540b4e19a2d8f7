/*
 * Keeps selectors in an insertion-ordered map by internal name; each entry holds the description,
 * a number, read, write and logging flags and a list of print name paths. read fills the map from
 * the selector files of the repository's selector folder, in file name order. The add and remove
 * methods change only this map, and reloadRepository rebuilds it from disk, which drops those
 * changes. Listeners are notified on reload, add and remove, each time over a copy of the listener
 * list. Lookups through entry fail on unknown names, while the description getters return null.
 */
package de.gallanix.lfu.sds.server.repository;

import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.repository.IDescription;
import de.gallanix.cadenza.core.repository.categories.ICategoryFilter;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lfu.sds.framework.description.IBasicSelectorDescription;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;
import de.gallanix.lfu.sds.framework.repository.ISelectorConditionChainingData;
import de.gallanix.lfu.sds.framework.repository.Repository;
import de.gallanix.lfu.sds.framework.repository.RepositoryEvent;
import de.gallanix.lfu.sds.framework.repository.RepositoryListener;
import de.gallanix.lfu.sds.server.repository.parser.SelectorParser;
import de.gallanix.lfu.sds.server.repository.parser.internal.ElementDescription;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.VirtualFileSystem;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Selector repository read from the selector files (*.sel, see {@link SelectorParser}) in the
 * Selectors folder of a repository; selectors added later are kept in memory only.
 */
public class SelectorRepository implements Repository {

  private static final Logger logger = Logging.getLogger(SelectorRepository.class);

  /** A selector with its rights, number and print name paths. */
  private static class Entry implements java.io.Serializable {
    /**
     * The paths list below is mutable and used by the add and remove path methods; it starts
     * empty, and read or the add methods put in the first path.
     */
    private final IBasicSelectorDescription description;
    private final int id;
    private final boolean readable;
    private final boolean writable;
    private final boolean logging;
    private final List<String[]> paths = new ArrayList<String[]>();

    Entry(IBasicSelectorDescription description, int id, boolean readable, boolean writable, boolean logging) {
      this.description = description;
      this.id = id;
      this.readable = readable;
      this.writable = writable;
      this.logging = logging;
    }
  }

  /** Selector and object type of a selector that contains a condition. */
  private static class ChainingData implements ISelectorConditionChainingData {
    private final String selectorName;
    private final String objectTypeName;

    ChainingData(String selectorName, String objectTypeName) {
      this.selectorName = selectorName;
      this.objectTypeName = objectTypeName;
    }

    public String getSelectorName() {
      return selectorName;
    }

    public String getObjectTypeName() {
      return objectTypeName;
    }
  }

  private final File selectorFolder;
  /**
   * A LinkedHashMap keeps first insertion order, so names come back in file order followed by
   * later additions; putting an existing name again keeps its original position.
   */
  private final Map<String, Entry> entries = new LinkedHashMap<String, Entry>();
  private final List<RepositoryListener> listeners = new ArrayList<RepositoryListener>();
  /**
   * Null when no file marks a selector as start.
   */
  private String startSelector;

  /** Reads the selectors of the repository at the given URL. */
  public SelectorRepository(URL repositoryUrl) {
    this.selectorFolder = new File(FileUtilities.toFile(repositoryUrl), IObjectTypes.DIRECTORY_SELECTORS);
    read();
  }

  private void read() {
    // Clearing first makes a reload drop selectors that were added in memory and any earlier start
    // marking.
    entries.clear();
    startSelector = null;
    File[] files = selectorFolder.listFiles();
    // listFiles yields null when the folder is missing or cannot be listed; the repository then
    // stays empty.
    if (files == null) {
      return;
    }
    // Sorting fixes the read order, and with it the default numbers and which start marking wins.
    Arrays.sort(files);
    SelectorParser parser = new SelectorParser();
    for (File file : files) {
      // Only files ending in the selector object type's extension are parsed.
      if (!file.getName().endsWith(IObjectTypes.OBJECT_TYPE_SELECTOR.getExtension())) {
        continue;
      }
      try {
        Element element = parser.read(file);
        ISelectorDescription selector = parser.createSelectorDescription(element);
        // The number comes from the id element and defaults to the count of entries read so far
        // plus one; e.g. after two files were read, a third file without an id gets 3. A
        // non-numeric id throws NumberFormatException, which the catch logs, skipping the file.
        // Readable unless the attribute is exactly "false"; writable and logging only when exactly
        // "true".
        Entry entry = new Entry(selector, Integer.parseInt(ElementDescription.text(element, "id", String.valueOf(entries.size() + 1))),
            !"false".equals(element.attributeValue("readable")), "true".equals(element.attributeValue("writable")),
            "true".equals(element.attributeValue("logging")));
        String path = element.attributeValue("path");
        // The path attribute is split on slashes and the print name appended, e.g. path
        // "Water/Wells" and print name "Levels" give {"Water", "Wells", "Levels"}; without the
        // attribute the path is the print name alone.
        List<String> printNamePath = new ArrayList<String>(path == null ? new ArrayList<String>() : Arrays.asList(path.split("/")));
        printNamePath.add(selector.getPrintName());
        entry.paths.add(printNamePath.toArray(new String[printNamePath.size()]));
        // A later file with the same internal name replaces the earlier entry.
        entries.put(selector.getInternalName(), entry);
        // With several start markings, the last one in file order wins.
        if ("true".equals(element.attributeValue("start"))) {
          startSelector = selector.getInternalName();
        }
      }
      catch (DocumentException | RuntimeException e) {
        // A file that fails to parse or to build is logged and skipped; the remaining files are
        // still read.
        logger.error("Selektor-Datei " + file + " kann nicht gelesen werden", e);
      }
    }
  }

  private Entry entry(String selectorName) {
    Entry entry = entries.get(selectorName);
    if (entry == null) {
      throw new IllegalArgumentException("Unknown selector " + selectorName);
    }
    return entry;
  }

  public VirtualFileSystem getVirtualFileSystem() {
    // Selector files are read from the plain file system, not through a virtual one.
    return null;
  }

  public void reloadRepository() {
    read();
    // The copy lets a listener add or remove listeners during the callback without disturbing this
    // loop.
    for (RepositoryListener listener : new ArrayList<RepositoryListener>(listeners)) {
      listener.repositoryLoaded(new RepositoryEvent(this));
    }
  }

  public void addRepositoryListener(RepositoryListener repositoryListener) {
    listeners.add(repositoryListener);
  }

  public void removeRepositoryListener(RepositoryListener repositoryListener) {
    listeners.remove(repositoryListener);
  }

  public PrintNamedDescription<ISelectorDescription> getFirstNamedDescription(ISelectorDescription selectorDescription) {
    // Uses the entry's first path; an unknown selector throws IllegalArgumentException.
    return new PrintNamedDescription<ISelectorDescription>(selectorDescription, entry(selectorDescription.getInternalName()).paths.get(0));
  }

  public ISelectorConditionChainingData[] getSelectorNamesContainingCondition(IRepositoryItemKey conditionKey) {
    List<ISelectorConditionChainingData> found = new ArrayList<ISelectorConditionChainingData>();
    for (Entry entry : entries.values()) {
      // Basic descriptions carry no conditions and are skipped; a condition matches by item name
      // only, and a selector yields one result per matching condition.
      if (entry.description instanceof ISelectorDescription) {
        for (IConditionDescription condition : ((ISelectorDescription) entry.description).getConditionDescriptions()) {
          if (condition.getInternalName().equals(conditionKey.getItemName())) {
            found.add(new ChainingData(entry.description.getInternalName(), entry.description.getCadenzaObjectTypeName()));
          }
        }
      }
    }
    return found.toArray(new ISelectorConditionChainingData[found.size()]);
  }

  public String[] getSelectorNamesContainingObjectType(String objectType) {
    List<String> names = new ArrayList<String>();
    for (Entry entry : entries.values()) {
      // Entries whose object type name is null never match.
      if (objectType.equals(entry.description.getCadenzaObjectTypeName())) {
        names.add(entry.description.getInternalName());
      }
    }
    return names.toArray(new String[names.size()]);
  }

  public ISelectorDescription getSelectorDescription(String selectorName) {
    Entry entry = entries.get(selectorName);
    // Null both for unknown names and for entries that hold only a basic description.
    return entry != null && entry.description instanceof ISelectorDescription ? (ISelectorDescription) entry.description : null;
  }

  public IBasicSelectorDescription getBasicSelectorDescription(String selectorName) {
    Entry entry = entries.get(selectorName);
    return entry == null ? null : entry.description;
  }

  public String[] getSelectorNames() {
    return entries.keySet().toArray(new String[entries.size()]);
  }

  public boolean isSelectorReadable(String selectorName) {
    return entry(selectorName).readable;
  }

  public boolean isSelectorWritable(String selectorName) {
    return entry(selectorName).writable;
  }

  public boolean isSelectorLogging(String selectorName) {
    return entry(selectorName).logging;
  }

  /** The selector's paths; for a description inside it, each followed by its print name. */
  public String[][] getPrintNamePaths(IDescription description, String selectorName) {
    Entry entry = entry(selectorName);
    List<String[]> paths = new ArrayList<String[]>();
    for (String[] path : entry.paths) {
      // Identity comparison: only the entry's own description object counts as the selector
      // itself. Example: path {"Water", "Levels"} and a condition printed "Depth" give {"Water",
      // "Levels", "Depth"}.
      if (description == null || description == entry.description) {
        paths.add(path);
      }
      else {
        String[] inner = Arrays.copyOf(path, path.length + 1);
        inner[path.length] = description.getPrintName();
        paths.add(inner);
      }
    }
    return paths.toArray(new String[paths.size()][]);
  }

  public String getStartSelector() {
    return startSelector;
  }

  public void removePrintNamePath(String selectorName, String[] path) {
    List<String[]> paths = entry(selectorName).paths;
    // Walking backwards keeps removals from shifting the elements still to be checked; every path
    // equal by content is removed.
    for (int i = paths.size() - 1; i >= 0; i--) {
      if (Arrays.equals(paths.get(i), path)) {
        paths.remove(i);
      }
    }
  }

  public void addSelectorDescription(int id, IBasicSelectorDescription description, boolean readable, boolean writable) {
    // Logging is off; this replaces any entry of the same name, with its paths, and starts with
    // the print name alone as the only path.
    Entry entry = new Entry(description, id, readable, writable, false);
    entry.paths.add(new String[] { description.getPrintName() });
    entries.put(description.getInternalName(), entry);
    fireSelectorAdded(new RepositoryEvent(this));
  }

  public void addSelectorDescription(int id, PrintNamedDescription<ISelectorDescription> description, boolean readable,
      boolean writable, ICategoryFilter categoryFilter) {
    String name = description.getDescription().getInternalName();
    Entry entry = entries.get(name);
    // The existing entry is reused only when it holds the very same description object; then one
    // more path is added and the entry's number and rights stay. Otherwise a new entry replaces it
    // and the old paths are lost.
    if (entry == null || entry.description != description.getDescription()) {
      entry = new Entry(description.getDescription(), id, readable, writable, false);
      entries.put(name, entry);
    }
    entry.paths.add(description.getPrintNamePath());
    fireSelectorAdded(new RepositoryEvent(this, description));
  }

  private void fireSelectorAdded(RepositoryEvent event) {
    for (RepositoryListener listener : new ArrayList<RepositoryListener>(listeners)) {
      listener.selectorAdded(event);
    }
  }

  public void removeSelectorDescription(String name) {
    // Listeners hear only of removals of names that existed.
    if (entries.remove(name) != null) {
      for (RepositoryListener listener : new ArrayList<RepositoryListener>(listeners)) {
        listener.selectorRemoved(new RepositoryEvent(this));
      }
    }
  }

  public int getSelectorID(String name) {
    // The number from the file's id, or the one given when added; unknown names throw.
    return entry(name).id;
  }

  public String[][] getAllPrintNamePaths(IBasicSelectorDescription description) {
    List<String[]> paths = entry(description.getInternalName()).paths;
    return paths.toArray(new String[paths.size()][]);
  }
}
