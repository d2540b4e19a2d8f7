/*
 * Holds startup settings and derives the code base, work directory and configuration file URL from
 * system properties, falling back to values set on the instance. One EnvironmentPropertyProvider
 * is created per instance and handed out to readers.
 */
package de.gallanix.cadenza.core.config;

import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.lib.io.FileUtilities;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class ConfigurationSettings {

    private final static String CODE_BASE_PROPERTY = "cadenza.codeBase";

    public final static String CONFIG_FILENAME_PROPERTY = "cadenza.configFile";

    private final static String WORK_DIR_PROPERTY = "cadenza.workDir";

    private final EnvironmentPropertyProvider propertiesProvider = createPropertiesProvider();

    private boolean isHeadlessMode;

    private URL defaultCodeBase;

    /**
     * This field is static, so setDefaultConfigFilename on any instance changes the default for
     * all instances.
     */
    private static String defaultConfigFilename = "cadenza-config.xml";

    private String defaultWorkDir = ".";

    private ApplicationMode applMode;
    
    /**
     * Required by default until setLicenseRequired(false) is called.
     */
    private boolean licenseRequired = true;

    public ConfigurationSettings() {
        // Standalone mode is the default until setApplicationMode is called.
        this.applMode = ApplicationMode.STANDALONE;
        
    }
    
    private static EnvironmentPropertyProvider createPropertiesProvider() {
        return new EnvironmentPropertyProvider();
    }

    public String getWorkDir() {
        // The cadenza.workDir system property, when set, overrides defaultWorkDir, which starts as
        // the current directory.
        return System.getProperty(WORK_DIR_PROPERTY, defaultWorkDir);
    }

    public boolean isHeadlessMode() {
        return isHeadlessMode;
    }

    public void setDefaultCodeBase(URL defaultCodeBase) {
        this.defaultCodeBase = defaultCodeBase;
    }

    public void setDefaultConfigFilename(String defaultConfigFile) {
        defaultConfigFilename = defaultConfigFile;
    }

    /**
     * Headless mode can be switched on but not off again.
     */
    public void setHeadlessMode() {
        isHeadlessMode = true;
    }

    public void setDefaultWorkDir(String defaultWorkDir) {
        this.defaultWorkDir = defaultWorkDir;
    }

    /**
     * The cadenza.codeBase property takes precedence over defaultCodeBase, which takes precedence
     * over the work directory converted to a URL.
     */
    public URL getCodeBase() throws MalformedURLException {
        String codeBase = System.getProperty(CODE_BASE_PROPERTY);
        if (codeBase != null) {
            // C:\app becomes C:/app/ after these two steps and then file:/C:/app/ below.
            codeBase = codeBase.replace('\\', '/');
            if (!codeBase.endsWith("/")) {
                codeBase = codeBase + "/";
            }
            // A path starting with a drive letter is given the file protocol.
            if (codeBase.matches("[A-Za-z]:/.*")) {
                codeBase = "file:/" + codeBase;
            }
            return new URL(codeBase);
        }
        if (defaultCodeBase != null) {
            return defaultCodeBase;
        }
        return FileUtilities.toUrl(new File(getWorkDir()));
    }

    public URL getConfigUrl() throws MalformedURLException {
        // cadenza.configFile overrides the default filename; the name is then combined with the
        // config/ URL under the code base.
        String filename = System.getProperty(CONFIG_FILENAME_PROPERTY, defaultConfigFilename);
        return getConfigUrl(filename);
    }

    public URL getConfigUrl(String filename) throws MalformedURLException {
        URL baseUrl = FileUtilities.createUrl(this.getCodeBase(), "config/");
        return FileUtilities.createUrl(baseUrl, filename);
    }

    public ApplicationMode getApplicationMode() {
        return applMode;
    }

    public void setApplicationMode(ApplicationMode applMode) {
        this.applMode = applMode;
    }

    public EnvironmentPropertyProvider getEnvironmentPropertiesProvider() {
        return propertiesProvider;
    }

    public void setLicenseRequired(boolean b) {
        this.licenseRequired = b;
    }
    
    public boolean isLicenseRequired() {
        return this.licenseRequired;
    }


}
