/*
 * Writes a resource to a dom4j element as a filePath or urlPath attribute, and rebuilds a resource
 * from such an element. On read, the stored string first goes through the injected
 * IStringResolver. The resolved form builds the File or URL, while the unresolved form is kept in
 * the new resource. Because write emits that unresolved form, a read followed by a write leaves
 * the attribute text as it was.
 */
package de.gallanix.cadenza.core.resources.persistence;

import de.gallanix.cadenza.core.resolve.IStringResolver;
import de.gallanix.cadenza.core.resolve.ResolveException;
import de.gallanix.cadenza.core.resources.FileResource;
import de.gallanix.cadenza.core.resources.IResource;
import de.gallanix.cadenza.core.resources.IResourceVisitor;
import de.gallanix.cadenza.core.resources.UnresolvedPath;
import de.gallanix.cadenza.core.resources.UrlResource;
import de.gallanix.lib.io.XmlParseException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Element;

public class ResourcePersister {

  public static final String ATTRIB_URL_PATH = "urlPath"; //$NON-NLS-1$
  public static final String ATTRIB_FILE_PATH = "filePath"; //$NON-NLS-1$

  private final IStringResolver resourceResolver;

  public ResourcePersister(IStringResolver resourceResolver) {
    Ensure.ensureArgumentNotNull(resourceResolver);
    this.resourceResolver = resourceResolver;
  }

  /**
   * The visitor picks the attribute by class: a FileResource yields filePath and a UrlResource
   * yields urlPath.
   */
  public void write(final Element element, IResource resource) {
    resource.accept(new IResourceVisitor() {

      @Override
      public void visitUrlResource(UrlResource resource) {
        element.addAttribute(ATTRIB_URL_PATH, resource.getUnresolvedPath().getPathString());
      }

      @Override
      public void visitFileResource(FileResource resource) {
        element.addAttribute(ATTRIB_FILE_PATH, resource.getUnresolvedPath().getPathString());
      }
    });
  }

  /**
   * A missing attribute reads as null, which the overloads below treat as absent.
   */
  public IResource read(Element element) throws XmlParseException {
    String unresolvedFilePathString = element.attributeValue(ATTRIB_FILE_PATH);
    String unresolvedUrlPathString = element.attributeValue(ATTRIB_URL_PATH);
    String elementName = element.getName();
    return read(elementName, unresolvedFilePathString, unresolvedUrlPathString);
  }

  /**
   * Maps null to null, so an absent attribute stays absent instead of reaching UnresolvedPath,
   * which requires a non-null string.
   */
  private static UnresolvedPath convertToUnresovedPath(String unresolvedPathString) {
    if (unresolvedPathString != null) {
      return new UnresolvedPath(unresolvedPathString);
    }
    return null;
  }

  public IResource read(String elementName, String unresolvedFilePath, String unresolvedUrlPath)
      throws XmlParseException {
    return read(
        elementName,
        convertToUnresovedPath(unresolvedFilePath),
        convertToUnresovedPath(unresolvedUrlPath));
  }

  private IResource read(
      String elementName,
      UnresolvedPath unresolvedFilePath,
      UnresolvedPath unresolvedUrlPath) throws XmlParseException {
    // filePath takes precedence, so urlPath is ignored when both are present. Example: with
    // NullStringResolver, filePath "data/a.csv" gives File("data/a.csv") and an UnresolvedPath of
    // the same text.
    if (unresolvedFilePath != null) {
      String resolvedFilePath = resolveResourcePath(unresolvedFilePath);
      File file = new File(resolvedFilePath);
      return new FileResource(file, unresolvedFilePath);
    }
    if (unresolvedUrlPath != null) {
      try {
        String resolvedUrlPath = resolveResourcePath(unresolvedUrlPath);
        // A resolved string that is not a valid URL, such as one without a scheme, becomes an
        // XmlParseException that names the unresolved path.
        URL url = new URL(resolvedUrlPath);
        return new UrlResource(url, unresolvedUrlPath);
      }
      catch (MalformedURLException e) {
        throw new XmlParseException("Unable to restore url path '" + unresolvedUrlPath + "'", e); //$NON-NLS-1$ //$NON-NLS-2$
      }
    }
    // Reached only when neither attribute was given.
    throw new XmlParseException("Missing resource attribute (filePath or urlPath) in element " + elementName); //$NON-NLS-1$
  }

  /**
   * Resolution failures surface as XmlParseException carrying the resolver's message, so callers
   * handle a single exception type for every read problem.
   */
  private String resolveResourcePath(UnresolvedPath unresolvedPath) throws XmlParseException {
    try {
      return resourceResolver.resolve(unresolvedPath.getPathString());
    }
    catch (ResolveException e) {
      throw new XmlParseException(e.getMessage());
    }
  }

}
