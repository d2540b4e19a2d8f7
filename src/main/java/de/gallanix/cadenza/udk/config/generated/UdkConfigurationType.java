/*
 * Declares an optional urlTemplate property whose presence can be tested and cleared apart from
 * its value.
 */
package de.gallanix.cadenza.udk.config.generated;

public interface UdkConfigurationType {
    
    public String getUrlTemplate();
    
    public void setUrlTemplate(String urlTemplate);
    
    public boolean isSetUrlTemplate();
    
    public void unsetUrlTemplate();
    
}
