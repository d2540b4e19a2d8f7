package de.gallanix.cadenza.core.template.file;

/**
 * Produces repository file names that do not clash with existing ones.
 */
public interface IRepositoryFileNameFactory {

	/**
	 * Creates a new available file name in the given <code>directory</code> of
	 * the repository. <br>
	 * <br>
	 * The given directory name could be <code>null</code>.
	 * 
	 * @param printName
	 *            The name which has been set for the template.
	 * @param fileNameExistenceChecker
	 *            Supports to find out if the created file name already exists
	 *            or not.
	 * @return The unique file name.
	 */
	String createNewFileName(
			String directory,
			String printName,
			IFileNameExistenceChecker fileNameExistenceChecker);

}
