/*
 * Loads an XML configuration into JAXB objects for a package and then resolves environment
 * properties in the resulting tree. A file with a baseConfiguration element anywhere is an
 * optional configuration: it is unmarshalled with the package's .optional context. The main file
 * then comes from OptionalConfiguration.getConfigUrl, and the optional values are merged into it
 * before the merged root is validated. JAXB contexts are cached per package string across all
 * instances.
 */
package de.gallanix.cadenza.core.config;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ConfigurationReader implements IConfigurationReader {

    /**
     * Keyed by the exact package string, so topPackage and topPackage.optional get separate
     * contexts; entries are never removed.
     */
    private static Hashtable<String, JAXBContext> jaxbContextCache = new Hashtable<String, JAXBContext>();

    private final ConfigurationSettings settings;

    private static final String BASE_CONFIGURATION_TAG = "baseConfiguration";
    private static final String OPTIONAL_CONFIGURATION_INDICATOR = "//" + BASE_CONFIGURATION_TAG;

    private final Logger logger = Logging.getLogger(getClass());

    private final BeanEnvironmentPropertyResolver resolver;

    public ConfigurationReader(ConfigurationSettings settings) {
        this.resolver = new BeanEnvironmentPropertyResolver(new LoggingErrorHandler("Configuration"), settings
                .getEnvironmentPropertiesProvider());
        this.settings = settings;
    }

    /**
     * Cache JAXBContexts.
     * 
     * @param contextKey -
     *            the packages to create the context for
     * @return the JAXBContext
     * @throws JAXBException
     */
    private static JAXBContext createJaxbContext(String contextKey) throws JAXBException {
        JAXBContext jaxbContext = jaxbContextCache.get(contextKey);
        if (jaxbContext == null) {
            jaxbContext = JAXBContext.newInstance(contextKey);
            jaxbContextCache.put(contextKey, jaxbContext);
        }
        return jaxbContext;
    }

    public static Unmarshaller createUnmarshaller(String packages) throws JAXBException {
        JAXBContext jaxbContext = createJaxbContext(packages);
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        try {
            unmarshaller.setValidating(true);
        } catch (UnsupportedOperationException jaxb2Context) {
            // JAXB-2 contexts (e.g. the configurable menu's) have no switch for this.
        }
        unmarshaller.setEventHandler(new SimpleValidationEventHandler());
        return unmarshaller;
    }

    public Object getConfiguration(URL configUrl, String topPackage) throws ConfigurationException {
        try {
            Object object = loadConfiguration(configUrl, topPackage);
            // Environment properties are resolved only after merging, so values taken over from
            // the optional file are resolved too.
            resolver.resolve(topPackage, object);
            return object;
        } catch (Exception e) {
            // Every failure, including checked parser and JAXB errors, reaches callers as
            // ConfigurationException.
            throw new ConfigurationException(e);
        }
    }

    private boolean isBaseConfiguration(URL configUrl) throws DocumentException {
        SAXReader saxReader = new SAXReader();
        saxReader.setEntityResolver(new ConfigurationEntityResolver());
        // The whole document is parsed with dom4j just for this test, before JAXB reads it again;
        // external entities go through ConfigurationEntityResolver here as well.
        Document document = saxReader.read(configUrl);
        Node selectSingleNode = document.selectSingleNode(OPTIONAL_CONFIGURATION_INDICATOR);
        // True when no baseConfiguration element is present at any depth.
        return selectSingleNode == null;
    }

    private Object loadConfiguration(URL configUrl, String topPackage) throws Exception {
        OptionalConfiguration optionalConfiguration = readOptionalConfiguration(configUrl, topPackage);

        final Unmarshaller unmarshaller = createUnmarshaller(topPackage);
        // The file unmarshalled as the main configuration always comes from OptionalConfiguration,
        // for base configurations as well.
        URL configFileUrl = optionalConfiguration.getConfigUrl();
        logger.info("reading " + configFileUrl);
        SAXSource saxSource = getSaxSource(configFileUrl);
        Object parsedConfiguration = unmarshaller.unmarshal(saxSource);

        // Validation runs again only after a merge, because the combined tree has not yet been
        // checked as a whole.
        if (optionalConfiguration.hasConfiguration()) {
            Object optionalConfig = optionalConfiguration.getConfiguration();
            new ConfigurationMerger().merge(optionalConfig, parsedConfiguration, topPackage);
            logger.info("validating merged configuration");
            JAXBContext jaxbContext = createJaxbContext(topPackage);
            Validator validator = jaxbContext.createValidator();
            validator.setEventHandler(new SimpleValidationEventHandler());
            validator.validateRoot(parsedConfiguration);

        }
        return parsedConfiguration;
    }

    private OptionalConfiguration readOptionalConfiguration(URL configUrl, String topPackage) throws Exception {
        if (isBaseConfiguration(configUrl)) {
            return OptionalConfiguration.getEmpty(configUrl, settings);
        }
        logger.info("reading " + configUrl);
        Unmarshaller unmarshaller = createUnmarshaller(topPackage + ".optional");
        return new OptionalConfiguration(configUrl, unmarshaller, settings);
    }

    public static SAXSource getSaxSource(URL configUrl) throws IOException, SAXException, ParserConfigurationException {
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness lets elements reach the unmarshaller with their namespace URIs.
        factory.setNamespaceAware(true);
        final SAXParser parser = factory.newSAXParser();
        XMLReader xmlReader = parser.getXMLReader();
        xmlReader.setEntityResolver(new ConfigurationEntityResolver());
        // The stream opened here is handed to the SAXSource and is not closed in this class.
        final InputSource inputSource = new InputSource(configUrl.openStream());
        return new SAXSource(xmlReader, inputSource);
    }
}
