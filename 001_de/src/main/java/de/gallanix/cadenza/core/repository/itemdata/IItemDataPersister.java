package de.gallanix.cadenza.core.repository.itemdata;

import de.gallanix.lib.io.XmlParseException;

import org.dom4j.Element;

public interface IItemDataPersister {

  /**
   * Key under which the registry stores this persister; it must be unique there.
   */
  public abstract String getItemType();

  public abstract IRepositoryItemData load(Element element) throws XmlParseException;

  public abstract void save(Element element, IRepositoryItemData itemData);

}
