/*
 * Offers subclasses two static helpers for chart XML: reading a stream into a dom4j document and
 * returning its root element, and creating a new document whose only content is an empty root
 * element with the given name.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class AbstractChartXmlFactory {

	protected static final Element loadDocumentRoot(InputStream inputStream) throws DisyIOException {
		return DocumentUtilities.read(inputStream).getRootElement();
	}

	protected static final Document createDocument(String rootName) {
		return DocumentHelper.createDocument(DocumentHelper.createElement(rootName));
	}

}
