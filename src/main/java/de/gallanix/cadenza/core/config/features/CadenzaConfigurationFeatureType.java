/*
 * Defines named feature constants that each add themselves to a static name-to-instance map as
 * they are built, so getByName and getAllFeatures both read from that one registry. Because equals
 * is not overridden, instances compare by identity. readResolve keeps identity comparison working
 * after deserialization by swapping the read copy for the registered instance with the same name.
 */
package de.gallanix.cadenza.core.config.features;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CadenzaConfigurationFeatureType implements Serializable {

  /**
   * Must stay above the constants, because static fields initialize in text order. A constant
   * declared first would call put on a null map and class loading would fail.
   */
  private static final Map<String, CadenzaConfigurationFeatureType> byName =
      new HashMap<String, CadenzaConfigurationFeatureType>();

  public static final CadenzaConfigurationFeatureType REPORT_SERVICE =
      new CadenzaConfigurationFeatureType("Report"); //$NON-NLS-1$
  public static final CadenzaConfigurationFeatureType SAVE_SELECTOR =
      new CadenzaConfigurationFeatureType("SaveSelector"); //$NON-NLS-1$
  public static final CadenzaConfigurationFeatureType DBASSISTENT_SERVICE =
      new CadenzaConfigurationFeatureType("DBAssistent"); //$NON-NLS-1$
  public static final CadenzaConfigurationFeatureType MODIFY_CENTRAL_REPOSITORY =
      new CadenzaConfigurationFeatureType("ModifyCentralRepository"); //$NON-NLS-1$
  public static final CadenzaConfigurationFeatureType SIMPLE_TABLE_ANALYZER =
      new CadenzaConfigurationFeatureType("SimpleTableAnalyzer"); //$NON-NLS-1$
  public static final CadenzaConfigurationFeatureType REPOSITORY_EXPORT =
      new CadenzaConfigurationFeatureType("RepositoryExport"); //$NON-NLS-1$
  public static final CadenzaConfigurationFeatureType REPOSITORY_IMPORT =
      new CadenzaConfigurationFeatureType("RepositoryImport"); //$NON-NLS-1$
  public static final CadenzaConfigurationFeatureType COMPLEX_CHART_WIZARD =
      new CadenzaConfigurationFeatureType("ComplexChartWizard"); //$NON-NLS-1$
  public static final CadenzaConfigurationFeatureType ZWK_PFLEGE =
      new CadenzaConfigurationFeatureType("ZwkPflege");
  public static final CadenzaConfigurationFeatureType DATA_CLEANSER =
      new CadenzaConfigurationFeatureType("DataCleanser");
  public static final CadenzaConfigurationFeatureType EXPORT_JASPER_REPORT =
      new CadenzaConfigurationFeatureType("ExportJasperReport");
  public static final CadenzaConfigurationFeatureType REPORT_DESIGNER =
      new CadenzaConfigurationFeatureType("ReportDesigner");
  public static final CadenzaConfigurationFeatureType RELOAD_REPOSITORY =
      new CadenzaConfigurationFeatureType("ReloadRepository");
  public static final CadenzaConfigurationFeatureType SHOW_MAP_VIEWER_ON_STARTUP =
      new CadenzaConfigurationFeatureType("ShowMapViewerOnStartup");

  private final String name;

  /**
   * Any new instance registers itself as well. Reusing a name replaces the earlier entry, so after
   * new CadenzaConfigurationFeatureType("Report"), getByName("Report") returns the new object
   * instead of REPORT_SERVICE.
   */
  public CadenzaConfigurationFeatureType(String name) {
    this.name = name;
    byName.put(name, this);
  }

  public String getName() {
    return name;
  }

  /**
   * Order follows HashMap iteration, not declaration order, and there is one entry per distinct
   * name.
   */
  public static CadenzaConfigurationFeatureType[] getAllFeatures() {
    return byName.values().toArray(new CadenzaConfigurationFeatureType[byName.size()]);
  }

  public static CadenzaConfigurationFeatureType getByName(String name) {
    return byName.get(name);
  }

  /**
   * Returns null when the name is not registered in the receiving JVM, the same as getByName does
   * for an unknown name.
   */
  private Object readResolve() {
    return getByName(getName());
  }

  @Override
  public String toString() {
    return getName();
  }
}
