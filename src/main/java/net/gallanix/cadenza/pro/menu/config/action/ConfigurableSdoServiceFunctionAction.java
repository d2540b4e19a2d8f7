/*
 * Launches the SDO service's function mode as a separate Java process from a configured menu
 * entry. The constructor wraps the label and tooltip in an action configuration without an icon
 * and keeps the function name and error text. getCommandString later joins those with the data
 * source name and URL into one command line.
 */
package net.gallanix.cadenza.pro.menu.config.action;

import de.gallanix.cadenza.core.model.ICadenzaModelProvider;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceReference;

import java.io.File;
import java.net.URL;
import java.util.Properties;

import javax.swing.Icon;

import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.gis.sdo.service.SdoService;
import net.gallanix.gis.sdo.service.SdoServiceApplication;
import net.gallanix.gis.sdo.service.action.AbstractServiceLauncherAction;

public class ConfigurableSdoServiceFunctionAction extends AbstractServiceLauncherAction {

  private final String errorMessageText;
  private final String functionName;

  public ConfigurableSdoServiceFunctionAction(ICadenzaModelProvider cadenzaModelProvider,
      final String labelName, final String toolTipText, final String errorMessageText,
      IDataSourceReference dataSourceReference, final String functionName) {
    super(new IActionConfiguration() {

      @Override
      public Icon getIcon() {
        return null;
      }

      @Override
      public String getName() {
        return labelName;
      }

      @Override
      public String getToolTipText() {
        return toolTipText;
      }
    }, cadenzaModelProvider, dataSourceReference);
    this.errorMessageText = errorMessageText;
    this.functionName = functionName;
  }

  /**
   * Builds <java.home>/bin/java <SdoServiceApplication class name> "FUNCTION" "<url>"
   * "<dataSourceName>" "<functionName>" "<errorMessageText>". For example, with java.home /opt/jre
   * on Unix the line starts with /opt/jre/bin/java, the same runtime as the caller. An unset
   * java.home becomes the text null through String.valueOf.
   */
  @Override
  protected String getCommandString(String dataSourceName, URL dataSourcesSourceUrl) {
    Properties properties = System.getProperties();
    StringBuilder builder = new StringBuilder(String.valueOf(properties.getProperty("java.home"))).append( //$NON-NLS-1$
        File.separator).append("bin").append(File.separator).append("java").append(" ").append( //$NON-NLS-1$ //$NON-NLS-2$
        SdoServiceApplication.class.getName()).append(" \"").append(SERVICE_NAME).append("\" \""). //$NON-NLS-1$ //$NON-NLS-2$ 
        append(dataSourcesSourceUrl.toString()).append("\" \"").append(dataSourceName). //$NON-NLS-1$ 
        append("\" \"").append(functionName).append("\" \"").append(errorMessageText).
        append("\""); //$NON-NLS-1$ //$NON-NLS-2$
    return builder.toString();
  }
  /**
   * name() of the enum constant, so the first quoted argument is always FUNCTION. Because it is
   * static it is set at class initialization, even though it is declared after the method that
   * reads it.
   */
  private static final String SERVICE_NAME = SdoService.FUNCTION.name();
}
