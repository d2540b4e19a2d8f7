/*
 * Loads branding values such as the title, footer, splash screen and login image from a bundled
 * customer.properties resource into one lazily created instance. Each lookup adds a configuration
 * key to the property name. That key comes from a system property read once in the constructor and
 * falls back to "default" when the property is unset.
 */
package de.gallanix.cadenza.core.customer;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.IOException;
import java.util.Properties;

public class CustomerProperties {

	private static final String SPLASHSCREEN_PROPERTY_NAME = "splashScreen"; //$NON-NLS-1$

	private static final String FOOTER_PROPERTY_NAME = "footer"; //$NON-NLS-1$

	private static final String TITLE_PROPERTY_NAME = "title"; //$NON-NLS-1$

	private static final String DEFAULT_CONFIGURATION_KEY = "default"; //$NON-NLS-1$

	private static final String CONFIGURATION_KEY_PROPERTY = "de.gallanix.cadenza.SplashScreen"; //$NON-NLS-1$

	private static final String LOGIN_IMAGE_PROPERTY_NAME = "loginImage"; //$NON-NLS-1$

	private static Logger logger = Logging.getLogger(CustomerProperties.class);

	private static CustomerProperties instance;

	private final Properties props = new Properties();

	private String configurationKey;

	private CustomerProperties() {
		try {
			// If loading fails with an IOException, the error is logged and props stays empty, so
			// every getter then returns null.
			props.load(CustomerProperties.class.getResourceAsStream("resources/customer.properties")); //$NON-NLS-1$
		}
		catch (IOException e) {
			logger.error(e);
		}
		// Read only once, so a later change to the system property has no effect on the existing
		// instance.
		configurationKey = System.getProperty(CONFIGURATION_KEY_PROPERTY);
		if (configurationKey == null) {
			configurationKey = DEFAULT_CONFIGURATION_KEY;
		}
	}

	public static CustomerProperties getInstance() {
		if (instance == null) {
			instance = new CustomerProperties();
		}
		return instance;
	}

	public String getTitle() {
		return getCustomerProperty(TITLE_PROPERTY_NAME);
	}

	public String getFooter() {
		return getCustomerProperty(FOOTER_PROPERTY_NAME);
	}

	public String getSplashScreenName() {
		return getCustomerProperty(SPLASHSCREEN_PROPERTY_NAME);
	}

	public String getLoginImageName() {
		return getCustomerProperty(LOGIN_IMAGE_PROPERTY_NAME);
	}

	private String getCustomerProperty(String propertyName) {
		// For example, getTitle with the system property set to "acme" looks up "title.acme". A
		// missing key yields null.
		return props.getProperty(propertyName + "." + configurationKey); //$NON-NLS-1$
	}
}
