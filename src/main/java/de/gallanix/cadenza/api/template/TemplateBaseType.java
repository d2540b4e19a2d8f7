/*
 * Enumerates the base kinds of templates, passed to the selection facade with the template name.
 */
package de.gallanix.cadenza.api.template;

public enum TemplateBaseType {
  ProgrammedReport,
  SimpleChart,
  SpatialVisualization,
  ReportTemplate,
  TableAnalyzer,
  ExecuteCSV,
  ResultScript,
  ReportScript,
  CustomTemplate,
}
