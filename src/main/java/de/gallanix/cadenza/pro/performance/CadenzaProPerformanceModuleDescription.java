/*
 * Supplies the fixed, German-language metadata for the performance module and marks it as a
 * support-only module.
 */
package de.gallanix.cadenza.pro.performance;

import de.gallanix.cadenza.core.module.AbstractModuleDescription;

public class CadenzaProPerformanceModuleDescription extends AbstractModuleDescription {
  @Override
  public String getCustomer() {
    return "generisch"; //$NON-NLS-1$
  }

  @Override
  public String getDescription() {
    return "Programmmodul, das beim Starten der Plattform dafür sorgt, dass häufig benötigte Dialoge, wie zum Beispiel Dateiauswahldialoge, schon hier initialisiert werden. Dadurch läßt sich die Anwendung später deutlich flüssiger bedienen."; //$NON-NLS-1$
  }

  @Override
  public String getShortName() {
    return "Cadenza Pro Perfromance Modul"; //$NON-NLS-1$
  }

  @Override
  public boolean isSupportModuleOnly() {
    // Always true, so the platform can treat this module as a support module rather than a
    // user-facing feature.
    return true;
  }
}
