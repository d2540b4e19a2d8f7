package de.gallanix.cadenza.core.license.persistence;

import de.gallanix.cadenza.core.license.ClientHostname;
import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.IClientId;
import de.gallanix.cadenza.core.license.ILicenseInfo;
import de.gallanix.cadenza.core.license.LicenseEntity;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.license.LicenseInfo;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * Class handling reading/writing from/to the license mapping file.
 * 
 */
public class XMLLicenseInfoPersister implements ILicenseInfoPersister {

    /** The cadenza license mapping filename. */
    private static final String CADENZA_CLIENTS_MAPPING = "license-mapping.xml";

    /** XML elements and attributes. */
    private static final String LICENSE_MAPPING = "licenseMapping";
    private static final String LICENSE_ENTITY = "licenseEntity";
    private static final String CLIENT_ID = "clientId";
    private static final String HOSTNAME = "hostname";
    private static final String VALUE = "value";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String FEATURES = "features";
    private static final String FEATURE = "feature";

    /** The logger. */
    private final static Logger logger = Logging.getLogger(XMLLicenseInfoPersister.class);

    /** License. */
    private final ICadenzaProLicense license;

    /** The file to the license mapping. */
    private final File licenseInfoFile;

    /**
     * Standard constructor.
     * 
     * @param license
     *            The Cadenza license
     * @param clientsMappingFolder
     *            The folder in which the mapping is written
     */
    public XMLLicenseInfoPersister(ICadenzaProLicense license, File clientsMappingFolder) {
        this.license = license;
        // Always uses the fixed file name inside the given folder.
        this.licenseInfoFile = new File(clientsMappingFolder, CADENZA_CLIENTS_MAPPING);
    }

    /**
     * Read the LicenseInfo from the file.
     * 
     * @return LicenseInfo The LicenseInfo
     */
    @Override
    public ILicenseInfo readLicenseInfo() throws LicenseException {

        logger.debug("Reading license mapping file from " + licenseInfoFile);
        ILicenseInfo licenseInfo = null;

        // If file does not exist, create empty licenseInfo
        if (!licenseInfoFile.exists()) {
            logger.warn("License mapping file " + licenseInfoFile + " does not exists. An empty one will be created.");
            licenseInfo = new LicenseInfo();
            return licenseInfo;
        }

        // Read XML-File
        try {
            Document document = getDocument(licenseInfoFile);
            // Parsing only builds the entities, and the limits below are enforced afterwards.
            licenseInfo = getLicenseInfo(document);

            // Check if licenseInfo matches the license
            checkConsistency(licenseInfo);

            return licenseInfo;
        } catch (DocumentException e) {
            // The parser cause is not passed on, so only this message reaches the caller.
            throw new LicenseException("Problems reading license mapping file.");
        }
    }

    /**
     * Get the document from the mapping file.
     * 
     * @param file
     *            license mapping file
     * @return Document the document for XML handling
     * @throws DocumentException
     *             if the file cannot be read or parsed
     */
    private Document getDocument(File file) throws DocumentException {
        SAXReader reader = new SAXReader();
        // Do not resolve external entities or DTDs
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            // A parser that rejects one of these features stops the read rather than parsing
            // without it.
            throw new DocumentException("Unable to configure XML parser", e);
        }
        Document document = reader.read(file);
        return document;
    }

    /**
     * Get LicenseInfo from document.
     * 
     * @param document
     *            the XML document
     * @return ILicenseInfo the LicenseInfo
     */
    private ILicenseInfo getLicenseInfo(Document document) {
        final Element root = document.getRootElement();
        ILicenseInfo licenseInfo = new LicenseInfo();
        // Only licenseEntity children of the root are read, and the root name itself is not
        // checked.
        for (Element entityElement : ElementUtilities.getElementList(root, LICENSE_ENTITY)) {
            LicenseEntity entity = getLicenseEntity(entityElement);
            licenseInfo.addLicenseEntity(entity);
        }

        return licenseInfo;
    }

    /**
     * Handles a license mapping entry element.
     * 
     * @param entityElement
     *            the element to handle
     * @return LicenseEntity the license entity
     */
    private LicenseEntity getLicenseEntity(Element entityElement) {
        Node clientIdNode = entityElement.selectSingleNode(CLIENT_ID);
        // A missing clientId node is passed on as null.
        IClientId clientId = getClientId(clientIdNode);
        Node featuresNode = entityElement.selectSingleNode(FEATURES);
        Set featureTypeSet = getFeatures(featuresNode);
        return new LicenseEntity(clientId, featureTypeSet);
    }

    /**
     * Get the LicenseClientId from the XML file.
     * 
     * @param clientIdNode
     *            the element of the entry of a user
     * @return LicenseClientId the LicenseClientId
     */
    private IClientId getClientId(Node clientIdNode) {
        IClientId clientId = null;

        // get list of id elements
        List ids = ElementUtilities.selectNodes(clientIdNode, ID);
        for (Iterator iter = ids.iterator(); iter.hasNext();) {
            Node id = (Node) iter.next();
            // Uses the first id whose name is hostname. With none, the client id stays null.
            if (id.valueOf("@" + NAME).compareTo(HOSTNAME) == 0) {
                clientId = new ClientHostname(id.valueOf("@" + VALUE));
                break;
            }
        }
        return clientId;
    }

    /**
     * Get the list of features the LicenseClientId wants to use.
     * 
     * @param featuresNode
     *            the element of entries of a user
     * @return Set the set of usable feature types.
     */
    private Set<LicenseFeatureType> getFeatures(Node featuresNode) {
        Set featureSet = new HashSet();
        List features = ElementUtilities.selectNodes(featuresNode, FEATURE);
        for (Iterator iter = features.iterator(); iter.hasNext();) {
            Node feature = (Node) iter.next();
            featureSet.add(LicenseFeatureType.getByName(feature.valueOf("@" + NAME)));
        }
        return featureSet;
    }

    /**
     * Check if the licenseInfo matches the features and users of the license.
     * 
     * @param licenseInfo
     *            the LicenseInfo to check
     * @throws LicenseException
     *             if mapping file is invalid
     */
    private void checkConsistency(ILicenseInfo licenseInfo) throws LicenseException {
        List hostnames = new ArrayList();

        // Check, if maximum Cadenza license count is exceeded
        checkMaxCadenzaLicenseCount(licenseInfo);

        // Check users and features
        Map featureCountMap = new HashMap();
        for (int i = 0; i < licenseInfo.getLicenseEntityCount(); i++) {
            LicenseEntity entity = licenseInfo.getLicenseEntity(i);

            // Check hostname
            checkHostname(entity);

            // Check, if there are duplicate hostnames
            if (hostnames.contains(entity.getClientId()) == true) {
                throw new LicenseException("Duplicate hostname: " + entity.getClientId());
            }
            hostnames.add(entity.getClientId());

            // Count use of features for every user separately
            Set featureSet = entity.getFeatureTypes();
            for (Iterator iter = featureSet.iterator(); iter.hasNext();) {
                LicenseFeatureType featureType = (LicenseFeatureType) iter.next();
                if (featureCountMap.containsKey(featureType)) {
                    featureCountMap.put(featureType, new Integer(((Integer) featureCountMap.get(featureType)).intValue() + 1));
                } else {
                    featureCountMap.put(featureType, new Integer(1));
                }
            }
        }

        // Check if a feature type is used more often than the license allows
        for (Iterator iter = featureCountMap.keySet().iterator(); iter.hasNext();) {
            LicenseFeatureType featureType = (LicenseFeatureType) iter.next();
            int featureTypeFileCount = ((Integer) featureCountMap.get(featureType)).intValue();
            // Every counted feature type must have an entry in the license count map, or the
            // unboxing throws.
            int featureTypeMaxCount = ((Integer) license.getFeatureTypesCount().get(featureType)).intValue();
            // An equal count passes, so 3 uses against a limit of 3 is allowed.
            if (featureTypeMaxCount < featureTypeFileCount) {
                throw new LicenseException("Too many modules " + featureType.getName());
            }
        }
    }

    /**
     * Checks, if the maximum Cadenza license count of the ClientId is exceeded.
     * 
     * @param licenseInfo
     *            the LicenseInfo to check
     * @throws LicenseException
     *             if the the maximum Cadenza license count of the ClientId is exceeded.
     */
    private void checkMaxCadenzaLicenseCount(ILicenseInfo licenseInfo) throws LicenseException {
        // The limit is inclusive, so a license for 5 clients accepts exactly 5 entities.
        if (licenseInfo.getLicenseEntityCount() > license.getCadenzaProClientCount().intValue()) {
            throw new LicenseException("Too many enities. Your license allows maximal "
                    + license.getCadenzaProClientCount().intValue() + " entities.");
        }
    }

    /**
     * Check the hostname.
     * 
     * @param entity
     *            the license entity to check
     * @throws LicenseException
     *             if the hostname is invalid
     */
    private void checkHostname(LicenseEntity entity) throws LicenseException {
        // Needs a non-null client id, because a null id from a missing hostname throws here before
        // the check.
        if (entity.getClientId().toString() == null || entity.getClientId().toString().length() == 0) {
            throw new LicenseException("Invalid hostname");
        }
    }

    /**
     * Write the LicenseInfo to the file.
     * 
     * @param licenseInfo
     *            the LicenseInfo
     * @throws LicenseException
     *             if mapping file cannot be written
     */
    @Override
    public void writeLicenseInfo(ILicenseInfo licenseInfo) throws LicenseException {

        logger.debug("Writing license info into file.");

        try {
            // Writes without a consistency check, so the limits are enforced only when the file is
            // read back.
            Document document = getDocument(licenseInfo);
            writeDocument(document);
        } catch (IOException e) {
            throw new LicenseException("Problems writing the license maopping file");
        }
    }

    /**
     * Creates the document of the licenseInfo.
     * 
     * @param licenseInfo
     *            the ILicenseInfo to write
     * @return Document the document to the ILicenseInfo
     */
    private Document getDocument(ILicenseInfo licenseInfo) {
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement(LICENSE_MAPPING);
        for (int i = 0; i < licenseInfo.getLicenseEntityCount(); i++) {
            LicenseEntity entity = licenseInfo.getLicenseEntity(i);
            Element entityElement = root.addElement(LICENSE_ENTITY);
            configureEntityElement(entityElement, entity);
        }
        return document;
    }

    /**
     * Configures the entity element in the document.
     * 
     * @param entityElement
     *            the element in the document
     * @param entity
     *            the LicenseEntity
     */
    private void configureEntityElement(Element entityElement, LicenseEntity entity) {
        // Always writes a single hostname id, which matches what getClientId reads back.
        entityElement.addElement(CLIENT_ID).addElement(ID).addAttribute(NAME, HOSTNAME).addAttribute(VALUE,
                entity.getClientId().toString());
        Element features = entityElement.addElement(FEATURES);
        Set featureSet = entity.getFeatureTypes();
        for (Iterator iter = featureSet.iterator(); iter.hasNext();) {
            LicenseFeatureType feature = (LicenseFeatureType) iter.next();
            // Feature order follows the set's iteration order and carries no meaning.
            features.addElement(FEATURE).addAttribute(NAME, feature.getName());
        }
    }

    /**
     * Writes the document to the file.
     * 
     * @param document
     *            the document to write
     * @throws IOException
     *             any write problem
     */
    private void writeDocument(Document document) throws IOException {
        final OutputFormat format = OutputFormat.createPrettyPrint();
        // FileWriter uses the platform default encoding and truncates the existing file before
        // writing.
        final XMLWriter writer = new XMLWriter(new FileWriter(licenseInfoFile), format);
        writer.write(document);
        // Not in a finally block, so a failing write leaves the file handle open.
        writer.close();
    }
}
