/*
 * Appends optional metadata children to an existing W3C DOM element. createMeta reads the
 * description's meta description and adds version, author, date, description, comment and help
 * elements in that order. It skips each one whose value is null or empty, and adds nothing at all
 * when there is no meta description.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.repository.HelpDescription;
import de.gallanix.cadenza.core.repository.IDescription;
import de.gallanix.cadenza.core.repository.IMetaDescription;
import de.gallanix.lib.xml.dom.DOMUtilities;

import java.text.SimpleDateFormat;

import net.gallanix.commons.core.util.StringUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RepositoryWriter implements IRepositoryConstants {

  public static void createMeta(Element parent, IDescription desc) {
    // Takes the document from the parent, so this overload suits callers that only hold the
    // element.
    createMeta(parent.getOwnerDocument(), parent, desc);
  }

  public static void createMeta(Document doc, Element parent, IDescription desc) {
    IMetaDescription metaDescription = desc.getMetaDescription();
    if (metaDescription == null) {
      return;
    }
    if (!StringUtilities.isNullOrEmpty(metaDescription.getVersion())) {
      addTextElementNotNull(parent, "version", metaDescription.getVersion());
    }
    if (!StringUtilities.isNullOrEmpty(metaDescription.getAuthor())) {
      addTextElementNotNull(parent, "author", metaDescription.getAuthor());
    }
    if (metaDescription.getDate() != null) {
      // The date is written as year, month and day with zero-padded digits; a new formatter per
      // call means no SimpleDateFormat instance is shared between threads.
      addTextElementNotNull(
          parent,
          "date",
          new SimpleDateFormat("yyyy-MM-dd").format(metaDescription.getDate()));
    }
    if (!StringUtilities.isNullOrEmpty(metaDescription.getDescription())) {
      addTextElementNotNull(parent, "description", metaDescription.getDescription());
    }
    if (!StringUtilities.isNullOrEmpty(metaDescription.getComment())) {
      addTextElementNotNull(parent, "comment", metaDescription.getComment());
    }
    HelpDescription helpDescription = metaDescription.getHelpDescription();
    if (helpDescription != null && !StringUtilities.isNullOrEmpty(helpDescription.getURL())) {
      Element elem = doc.createElement("help");
      // A non-empty URL is what triggers the element, but only one attribute is written: url when
      // there is no tag, otherwise only tag, and the URL is then dropped.
      if (helpDescription.getTag() == null) {
        elem.setAttribute("url", helpDescription.getURL());
      }
      else {
        elem.setAttribute("tag", helpDescription.getTag());
      }
      parent.appendChild(elem);
    }
  }

  public static void addTextElementNotNull(Element parent, String tag, String text) {
    if (!StringUtilities.isNullOrEmpty(text)) {
      DOMUtilities.addTextElement(parent, tag, text);
    }
  }
}
