/*
 * Turns a report design URL and a bean list into a filled JasperPrint. getPrint checks that a
 * design is set, builds the parameter map, loads or compiles the design through loadReport, then
 * fills it with the beans as data source, one record per bean. The setters must run before
 * getPrint, and the design URL is required. The bean list defaults to empty, so a report filled
 * without setBeanList has no records.
 */
package de.gallanix.cadenza.reporting;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Creates Jasper reports from a design URL and a bean list. The design gets the repository URL as
 * parameter REPOSITORY_URL, e.g. to find subreports and images there.
 */
public class JasperReportCreator implements IReportCreator {

  public static final String REPOSITORY_URL_PARAMETER = "REPOSITORY_URL"; //$NON-NLS-1$

  private final URL repositoryUrl;
  private URL configurationUrl;
  /**
   * Starts as an empty list so filling works without setBeanList; the setter keeps the given list
   * itself, not a copy.
   */
  private List beanList = new ArrayList();

  public JasperReportCreator(URL repositoryUrl) {
    this.repositoryUrl = repositoryUrl;
  }

  @Override
  public void setConfigurationUrl(URL configurationUrl) {
    this.configurationUrl = configurationUrl;
  }

  @Override
  public void setBeanList(List beanList) {
    Ensure.ensureArgumentNotNull(beanList);
    this.beanList = beanList;
  }

  @Override
  public JasperPrint getPrint() throws JRException {
    // Fails before anything is loaded if no design URL was set.
    Ensure.ensureNotNull("Keine Reportvorlage (resultEntryConfigurationURL) angegeben", configurationUrl); //$NON-NLS-1$
    final Map<String, Object> parameters = new HashMap<String, Object>();
    // Without a repository URL the parameter is left out of the map rather than put in as null.
    if (repositoryUrl != null) {
      parameters.put(REPOSITORY_URL_PARAMETER, repositoryUrl.toExternalForm());
    }
    return JasperFillManager.fillReport(loadReport(), parameters, new JRBeanCollectionDataSource(beanList));
  }

  private JasperReport loadReport() throws JRException {
    // Chosen by path suffix: "reports/list.jasper" is loaded as an already compiled report, while
    // any other path, e.g. "reports/list.jrxml", is compiled from its XML on every call.
    if (configurationUrl.getPath().endsWith(".jasper")) { //$NON-NLS-1$
      return (JasperReport) JRLoader.loadObject(configurationUrl);
    }
    try (InputStream stream = configurationUrl.openStream()) {
      return JasperCompileManager.compileReport(stream);
    }
    catch (IOException e) {
      // Wrapped so that stream errors fit the JRException that getPrint declares.
      throw new JRException(e);
    }
  }
}
