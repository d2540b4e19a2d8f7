package de.gallanix.cadenza.pro.persistence;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Supplies the bytes of a template to be saved and is told the resulting description once the save
 * has succeeded.
 */
public interface IOutputStreamPersister {
/**
 * Writes the complete template content to the given stream; it is fully buffered before anything
 * reaches the repository.
 */
public void write(OutputStream stream) throws DisyIOException, IOException;

/**
 * Is called after the saving is done.
 * @param savedTemplateDescription
 */
public void postSave(ITemplateDescription savedTemplateDescription);
}
