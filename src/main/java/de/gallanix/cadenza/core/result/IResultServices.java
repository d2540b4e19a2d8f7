/*
 * Holds string constants naming result services; the condition service name extends the selection
 * service name with a suffix.
 */
package de.gallanix.cadenza.core.result;

public interface IResultServices {
  String SELECTION_SERVICE = "SelectionService";
  String CONDITION_SERVICE = "SelectionService.Condition";
  String TABLE_ANALYZER_SERVICE = "TableAnalyzerService";
  String GISTERM_SERVICE = "GistermService";
}
