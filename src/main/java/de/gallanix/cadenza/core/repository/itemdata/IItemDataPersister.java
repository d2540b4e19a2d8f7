package de.gallanix.cadenza.core.repository.itemdata;

import de.gallanix.lib.io.XmlParseException;

import org.dom4j.Element;

/**
 * T is the kind of item data the persister reads and writes.
 */
public interface IItemDataPersister<T extends IRepositoryItemData> {

  /**
   * Key under which the registry stores this persister; it must be unique there.
   */
  public abstract String getItemType();

  public abstract T load(Element element) throws XmlParseException;

  public abstract void save(Element element, T itemData);

}
