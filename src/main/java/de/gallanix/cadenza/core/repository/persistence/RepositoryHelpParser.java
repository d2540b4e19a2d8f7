/*
 * Reads help texts from a repository's help XML into a map from help name to HelpDesc. The
 * one-argument form builds the file URL from the repository's Help folder and fills a fresh map.
 * The two-argument form adds entries to a map the caller supplies, so several files can be merged
 * into one map. Configuration, read and parse failures are only logged, so the result may be empty
 * or only partly filled.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.repository.HelpDesc;
import de.gallanix.cadenza.core.repository.HelpDescription;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.xml.dom.DOMUtilities;
import de.gallanix.lib.xml.dom.ElementIterator;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class RepositoryHelpParser extends AbstractRepositoryParser {

  private static Logger logger = Logging
      .getLogger(RepositoryHelpParser.class);

  public Map<String, HelpDescription> parseHelp(final URL repositoryUrl) {
    final URL helpFileUrl = FileUtilities.createUrl(
        FileUtilities.createUrl(repositoryUrl, "Help/"), //$NON-NLS-1$
        "help.xml"); //$NON-NLS-1$

    // A new map is made on every call, so this form never returns null, even when the file is
    // missing or broken.
    final Map<String, HelpDescription> help = new HashMap<String, HelpDescription>();
    parseHelp(helpFileUrl, help);
    return help;
  }

  public void parseHelp(
      final URL helpFileUrl,
      final Map<String, HelpDescription> help) {
    try {
      final Element root = parseUrl(helpFileUrl);
      checkRoot(root, "helpList"); //$NON-NLS-1$

      final ElementIterator it = new ElementIterator(root);
      final Element[] helps = it.nextElements("help", false); //$NON-NLS-1$
      for (final Element elem : helps) {
        final String key = DOMUtilities.getRequiredAttribute(elem, "name"); //$NON-NLS-1$
        final String value = DOMUtilities.getText(elem);
        // A later help element with the same name replaces an earlier one, and so does any name
        // already present in a caller-supplied map, because HashMap.put overwrites.
        help.put(key, new HelpDesc(key, value));
      }
      // This runs after the entries were put, so if it fails, the entries already read stay in the
      // map.
      it.checkForNoMoreElements();
    }
    catch (final ParserConfigurationException e) {
      logger.error(e);
    }
    catch (final SAXException e) {
      final MessageFormat messageFormat = new MessageFormat(
          "*** Error in Help-Declaration in File \"{0}\"!"); //$NON-NLS-1$
      logger.error(messageFormat
          .format(new Object[] { helpFileUrl.toString() }), e);
    }
    catch (final IOException e) {
      final MessageFormat messageFormat = new MessageFormat(
          "*** Can't read Help-Declaration in File \"{0}\"!"); //$NON-NLS-1$
      logger.error(messageFormat
          .format(new Object[] { helpFileUrl.toString() }), e);
    }
    catch (final XmlParseException e) {
      final MessageFormat messageFormat = new MessageFormat(
          "*** Error in Help-Declaration in File \"{0}\"!"); //$NON-NLS-1$
      logger.error(messageFormat
          .format(new Object[] { helpFileUrl.toString() }), e);
    }
  }
}
