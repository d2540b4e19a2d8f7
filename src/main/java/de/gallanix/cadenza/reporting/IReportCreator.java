package de.gallanix.cadenza.reporting;

import java.net.URL;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Fills a report design with a list of beans, one report record per bean.
 */
public interface IReportCreator {

  /** Sets the report design (compiled .jasper or .jrxml). */
  public void setConfigurationUrl(URL configurationUrl);

  /**
   * Each element becomes one record; JasperReportCreator rejects a null list.
   */
  public void setBeanList(List beanList);

  /**
   * Builds a new filled report on every call.
   */
  public JasperPrint getPrint() throws JRException;
}
