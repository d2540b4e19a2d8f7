package de.gallanix.cadenza.core.config;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves external entities without a public id by opening their system id as
 * a URL. Entities that cannot be opened resolve to empty input.
 */
public class ConfigurationEntityResolver implements EntityResolver {
    private static final Logger logger = Logging.getLogger(ConfigurationEntityResolver.class);

    /**
     * Only entities without a public id are resolved here; returning null leaves all others to the
     * parser's default handling.
     */
    public InputSource resolveEntity(String directory, String filename) {
        if (directory != null) {
            return null;
        }
        logger.info("Resolving external entity:" + filename);
        InputStream inputStream = getInputStream(filename);
        return new InputSource(inputStream);
    }

    private InputStream getInputStream(String filename) {
        try {
            URL url = new URL(filename);
            return url.openStream();
        } catch (Exception e) {
            logger.warn("External Entity not found: ", e);
            return new ByteArrayInputStream(new byte[0]);
        }
    }
}
