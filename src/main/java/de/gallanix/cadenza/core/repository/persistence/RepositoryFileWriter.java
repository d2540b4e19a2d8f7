/*
 * Creates repository.xml in the given directory unless it already exists, writing a root element
 * with the repository namespace and a version attribute.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.File;
import java.io.IOException;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class RepositoryFileWriter {

	public static void writeRepositoryFile(File repositoryPath) throws IOException {
		File repositoryFile = new File(repositoryPath, "repository.xml");
		// An existing descriptor is never overwritten, so repeated calls leave it as it is.
		if (repositoryFile.exists()) {
			return;
		}

		// Creates any missing directories first, so the later save has a folder to write into.
		repositoryPath.mkdirs();
		Element repositoryElement = DocumentHelper.createElement(IRepositoryConstants.TAG_REPOSITORY_ROOT);
		repositoryElement.add(IRepositoryConstants.NAMESPACE_REPOSITORY);
		Document document = DocumentHelper.createDocument(repositoryElement);
		// we write a Cadenza 2.0 Repository
		repositoryElement.addAttribute("version", "2.0");

		DocumentUtilities.save(document, repositoryFile);
	}
}
