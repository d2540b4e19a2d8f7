/*
 * Builds the URL of a named object type file in a repository: the name plus ".ctp" inside the
 * CadenzaObjectTypes folder.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.lib.io.FileUtilities;

import java.net.URL;

public class CadenzaObjectTypePersistenceUtilities {
  public static URL createCadenzaObjectTypeUrl(URL repositoryUrl, String name) {
    URL folderUrl = FileUtilities.createUrl(repositoryUrl, "CadenzaObjectTypes/");
    // For example, the name "Song" gives CadenzaObjectTypes/Song.ctp.
    return FileUtilities.createUrl(folderUrl, name + ".ctp");
  }

}
