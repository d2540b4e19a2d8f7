/*
 * Parses the repository list XML into a RepositoryList of named repository descriptors. The URL
 * form opens the list file directly under the given repository URL, parses it into a dom4j DOM
 * tree and hands the root to the element form. The element form reads each repository element
 * through parseReporitoryListItem. Server and client URL texts are passed through the property
 * resolver, and its result is what gets stored. Failures in the URL form are logged and yield
 * null, whereas the element form throws XmlParseException.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.core.repository.repositories.RepositoryList;
import de.gallanix.cadenza.core.repository.repositories.RepositoryListItem;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.xml.dom.ElementIterator;
import de.gallanix.lib.xml.dom4j.Dom4jDomUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;

import org.dom4j.DocumentException;
import org.dom4j.dom.DOMElement;
import org.w3c.dom.Element;

public class RepositoryListParser extends AbstractRepositoryParser {

  private static final Logger logger = Logging
      .getLogger(RepositoryListParser.class);
  private final BeanEnvironmentPropertyResolver propertyResolver;

  public RepositoryListParser(
      final BeanEnvironmentPropertyResolver propertyResolver) {
    this.propertyResolver = propertyResolver;
  }

  public RepositoryList parseRepositoryList(final URL repositoryUrl) {
    final URL listFileUrl = FileUtilities.createUrl(
        repositoryUrl,
        "repositoryList.xml"); //$NON-NLS-1$
    // This is declared outside the try blocks so that the finally clause sees it on every exit
    // path, including the returns from inside the inner try blocks.
    InputStream in = null;
    try {
      try {
        logger.info("Loading repositoryList from: " + listFileUrl); //$NON-NLS-1$
        in = listFileUrl.openStream();
      }
      catch (final IOException e) {
        logger.warn("repositoryList.xml is not accessible (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        // An unreachable list file is logged as a warning rather than an error. It still returns
        // null like a parse failure, so callers cannot tell the two cases apart.
        return null;
      }
      try {
        final DOMElement root = Dom4jDomUtilities.parse(in);
        return parseRepositoryList(root);
      }
      catch (final DocumentException e) {
        final MessageFormat messageFormat = new MessageFormat(
            "*** Error in Repository-List-Declaration in File \"{0}\"!"); //$NON-NLS-1$
        logger.error(
            messageFormat.format(new Object[] { listFileUrl.toString() }),
            e);
      }
      catch (final XmlParseException e) {
        final MessageFormat messageFormat = new MessageFormat(
            "*** Error in Repository-List-Declaration in File \"{0}\"!"); //$NON-NLS-1$
        logger.error(
            messageFormat.format(new Object[] { listFileUrl.toString() }),
            e);
      }
      return null;
    }
    finally {
      IOUtilities.close(in);
    }
  }

  public RepositoryList parseRepositoryList(final DOMElement root)
      throws XmlParseException {
    checkRoot(root, "repositoryList"); //$NON-NLS-1$

    final ElementIterator iterator = new ElementIterator(root);
    final Element[] repositoryElements = iterator.nextElements(
        "repository",
        false);

    final RepositoryList list = new RepositoryList();
    for (final Element element : repositoryElements) {
      // The cast relies on the children of a dom4j DOMElement tree being DOMElement instances
      // themselves.
      final IRepositoryDescriptor item = parseReporitoryListItem((DOMElement) element);
      // Repository names must be unique within the list. A second repository with an earlier
      // repository's name stops parsing with an XmlParseException, and no part of the list is
      // returned.
      if (list.containsRepository(item.getName())) {
        throw new XmlParseException(
            "Duplicate repository name '" + item.getName() + "' in repository list."); //$NON-NLS-1$ //$NON-NLS-2$
      }
      list.add(item);
    }
    iterator.checkForNoMoreElements();
    return list;
  }

  private IRepositoryDescriptor parseReporitoryListItem(final DOMElement element)
      throws XmlParseException {
    final String name = ElementUtilities.getRequiredStringAttributeValue(
        element,
        "name"); //$NON-NLS-1$
    final ElementIterator iterator = new ElementIterator(element);
    // serverUrl must be the first child, and clientUrl may follow it. When clientUrl is absent it
    // stays null and is passed to RepositoryListItem as null.
    final Element serverUrlElement = iterator.nextElement("serverUrl", true); //$NON-NLS-1$
    final String serverUrl = getSubstitutedElementText(serverUrlElement);

    final Element clientUrlElement = iterator.nextElement("clientUrl", false); //$NON-NLS-1$
    String clientUrl = null;
    if (clientUrlElement != null) {
      clientUrl = getSubstitutedElementText(clientUrlElement);
    }
    iterator.checkForNoMoreElements();
    return new RepositoryListItem(name, serverUrl, clientUrl);
  }

  private String getSubstitutedElementText(final Element element) {
    return propertyResolver.resolve(((DOMElement) element).getText());
  }
}
