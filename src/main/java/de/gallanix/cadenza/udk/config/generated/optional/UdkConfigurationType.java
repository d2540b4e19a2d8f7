package de.gallanix.cadenza.udk.config.generated.optional;

/**
 * <p>Die folgende Klasse ist Java-Definition des komplexen Inhalts-Typs "UdkConfigurationType".<p>
 */
public interface UdkConfigurationType {

    /**
     * <p>Liefert den Wert von <b>urlTemplate</b>.</p>
     */
    java.lang.String getUrlTemplate();

    /**
     * <p>Setzt den Wert von <b>urlTemplate</b>.</p>
     */
    void setUrlTemplate(java.lang.String urlTemplate);

    /**
     * <p>Überprüft, ob der Wert von <b>urlTemplate</b> gesetzt ist.</p>
     *
     * @see #getUrlTemplate()
     * @see #setUrlTemplate(java.lang.String)
     * @see #unsetUrlTemplate()
     */
    boolean isSetUrlTemplate();

    /**
     * <p>Entfernt den Wert von <b>urlTemplate</b>.</p>
     */
    void unsetUrlTemplate();

    /**
     * <p>Liefert den Wert von <b>baseConfiguration</b>.</p>
     */
    java.lang.String getBaseConfiguration();

    /**
     * <p>Setzt den Wert von <b>baseConfiguration</b>.</p>
     */
    void setBaseConfiguration(java.lang.String baseConfiguration);

}
