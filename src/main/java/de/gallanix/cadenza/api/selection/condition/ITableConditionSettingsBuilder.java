package de.gallanix.cadenza.api.selection.condition;

import java.util.Map;

/**
 * Extended interface which allows to add settings as maps of column values.
 */
public interface ITableConditionSettingsBuilder extends IConditionSettingsBuilder {
    /**
     * Each map adds one settings row, keyed by column name.
     */
    void addSetting(Map<String, Object> columnValues);

    void clearSettings();

}
