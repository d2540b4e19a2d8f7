package de.gallanix.cadenza.diag.config.generated;

public interface VisualizerConfigurationType {


    /**
     * Gets the value of the areaChartNormedToZero property.
     * 
     */
    boolean isAreaChartNormedToZero();

    /**
     * Sets the value of the areaChartNormedToZero property.
     * 
     */
    void setAreaChartNormedToZero(boolean value);

}
