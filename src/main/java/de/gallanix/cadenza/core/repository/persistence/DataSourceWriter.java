/*
 * Writes data source descriptions back into the XML layout that DataSourceParser reads: a
 * dataSources root with one dataSource element per entry, sorted by name. Each entry is written
 * from its original, unresolved connection data, so property references survive a save, and the
 * password is always written encoded. The public method owns the file stream and closes it, while
 * the private overload builds and saves the document.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.repository.datasource.DataSourceStatus;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.tools.PasswordEncoder;
import de.gallanix.lib.xml.dom.DOMUtilities;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.SortedSet;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.ITransformer;

import org.dom4j.dom.DOMDocument;
import org.dom4j.dom.DOMDocumentFactory;
import org.dom4j.dom.DOMElement;
import org.w3c.dom.Element;

public class DataSourceWriter implements IRepositoryConstants {

  /**
   * @param dataSources
   *            Dataservers, welche geschrieben werden sollen
   * @param repositoryPath
   *            Ablageort der Repository Definitionsdateien
   * @param dataSourcesFileName
   *            Dateiname fuer die Dataserver Definitionen (erwartet ohne Path)
   */
  public void writeDataSources(
      ICadenzaDataSources dataSources,
      File repositoryPath,
      String dataSourcesFileName) throws IOException {
    BufferedOutputStream os = null;
    try {
      File file = new File(repositoryPath, dataSourcesFileName);
      // Creates the repository folder and any missing parents first; if that fails,
      // FileOutputStream throws FileNotFoundException.
      file.getParentFile().mkdirs();
      os = new BufferedOutputStream(new FileOutputStream(file));
      writeDataSources(dataSources, os);
    }
    finally {
      // Runs even when writing fails, so no file handle stays open.
      IOUtilities.close(os);
    }
  }

  private void writeDataSources(ICadenzaDataSources dataSources, OutputStream os)
      throws IOException {
    // The dom4j DOM factory creates nodes that also implement the W3C DOM interfaces, which lets
    // DOMUtilities and org.w3c Element work on them; the casts depend on that factory.
    DOMDocument doc = (DOMDocument) DOMDocumentFactory.getInstance().createDocument();
    DOMElement root = (DOMElement) doc.addElement(TAG_DATASOURCES);

    final SortedSet<String> dataSourceNamesList = dataSources.getDataSourceNames();
    String[] dataSourceNames = dataSourceNamesList.toArray(new String[dataSourceNamesList.size()]);

    // Resolves each name to its description before sorting.
    IDataSourceDescription[] dataSourcesArray = ArrayUtilities.transform(
        dataSourceNames,
        IDataSourceDescription.class,
        new ITransformer<String, IDataSourceDescription>() {
          @Override
          public IDataSourceDescription transform(String input) {
            return dataSources.getDataSource(input);
          }
        });
    // Sorting by each description's own name keeps the element order stable between saves; entries
    // B and A, for example, are written as A and then B.
    Arrays.sort(dataSourcesArray, new Comparator<IDataSourceDescription>() {
      @Override
      public int compare(IDataSourceDescription o1, IDataSourceDescription o2) {
        return o1.getName().compareTo(o2.getName());
      }
    });

    for (IDataSourceDescription element : dataSourcesArray) {
      Element elem = addDataSource(doc, element);
      root.appendChild(elem);
    }
    // Serializes the finished document in one step, after every entry has been appended.
    DocumentUtilities.save(doc, os);
  }

  private Element addDataSource(DOMDocument doc, IDataSourceDescription ds) {
    Element elem = doc.createElement(TAG_DATASOURCE);
    DOMUtilities.addTextElement(doc, elem, TAG_NAME, ds.getName());
    DOMUtilities.addTextElement(
        doc,
        elem,
        TAG_DRIVER_NAME,
        ds.getOriginalConnectionData().getDriverName());
    DOMUtilities.addTextElement(
        doc,
        elem,
        TAG_STATEMENT_GENERATOR,
        ds.getOriginalConnectionData().getStatementGenerator());
    DOMUtilities.addTextElement(
        doc,
        elem,
        TAG_JDBC_URL,
        ds.getOriginalConnectionData().getJdbcUrl());
    DOMUtilities.addTextElement(
        doc,
        elem,
        TAG_USER_NAME,
        ds.getOriginalConnectionData().getUserName());
    // Always encoded, which matches the parser's default of encrypted=true, so no encrypted
    // attribute is written.
    DOMUtilities.addTextElement(
        doc,
        elem,
        TAG_PASSWORD,
        PasswordEncoder.encode(ds.getOriginalConnectionData().getPassword()));
    // The last argument is the parser's default for each attribute: false for remote, and
    // UNCHECKED for status.
    DOMUtilities.setAttribute(elem, ATT_REMOTE, ds.isRemote(), false);
    DOMUtilities.setAttribute(elem, ATT_STATUS, ds.getStatus().getName(), DataSourceStatus.UNCHECKED
        .getName());
    return elem;
  }
}
