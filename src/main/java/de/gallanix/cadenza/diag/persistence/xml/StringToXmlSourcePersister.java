/*
 * Adapts a persister that turns a data source source into a string, so the source can be stored
 * inside a dom4j element. On load, the root element and the PersisterData tag go to
 * PersisterWrapper to get the stored string, which the wrapped persister then parses. On save, the
 * wrapped persister produces the string and PersisterWrapper writes it back under the same tag.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.persistence.DDataSourceSource;
import de.gallanix.cadenza.diag.persistence.DDataSourceSourcePersister;
import de.gallanix.lib.io.SourceException;

import org.dom4j.Element;

/**
 * Converts a {@link de.gallanix.cadenza.diag.persistence.DDataSourceSourcePersister} into
 * a {@link DataSourceSourceDOMPersister}.
 */
public final class StringToXmlSourcePersister implements DataSourceSourceDOMPersister {
  /**
   * Tag name passed to PersisterWrapper on both load and save, so a change affects the reading and
   * writing of existing data alike.
   */
  public static final String TAG_PERSISTER_DATA = "PersisterData";

  private final DDataSourceSourcePersister persister;

  public StringToXmlSourcePersister(DDataSourceSourcePersister persister) {
    this.persister = persister;
  }

  @Override
  public DDataSourceSource load(final Element rootElement) throws SourceException {
    final String sourceData = PersisterWrapper.load(rootElement, TAG_PERSISTER_DATA);
    return persister.load(sourceData);
  }

  @Override
  public void save(final DDataSourceSource source, final Element rootElement) throws SourceException {
    String sourceData = persister.save(source);
    PersisterWrapper.save(rootElement, sourceData, TAG_PERSISTER_DATA);
  }

}
