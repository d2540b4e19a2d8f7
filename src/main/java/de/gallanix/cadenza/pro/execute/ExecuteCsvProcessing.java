/*
 * Template processing that exports the cached table result to a temporary CSV file and runs an
 * external command on it. execute formats the result, creates the file, builds the command from
 * the template item's name through CommandTemplate, and resolves each argument with a system
 * property resolver based on the environment property provider. It then writes the CSV and
 * launches the command. Any failure to create the file, write it or launch the command is wrapped
 * in ExecutionFailedException.
 */
package de.gallanix.cadenza.pro.execute;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingType;
import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.repository.persistence.AbstractRepositoryParser;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.pro.fileopen.CommandTemplate;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.processing.AbstractResultProTemplateProcessing;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.IWriterClosure;
import de.gallanix.lib.resources.IResources;
import de.gallanix.lib.tools.csv.CSVFormat;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.io.Writer;

import javax.swing.Icon;
import javax.swing.table.TableModel;

import org.apache.commons.lang.StringUtils;

public class ExecuteCsvProcessing extends AbstractResultProTemplateProcessing {

	private static final IResources resources = CadenzaProResources.getInstance();
	private final EnvironmentPropertyProvider propertiesProvider;

	public ExecuteCsvProcessing(ITableResultFactory resultFactory, ISavedTemplateData templateData,
			EnvironmentPropertyProvider propertiesProvider) {
		super(resultFactory, templateData);
		this.propertiesProvider = propertiesProvider;
	}

	@Override
	protected Icon getIcon() {
		return null;
	}

	@Override
	public void execute(Component parentComponent) throws ExecutionFailedException, PreconditionFailedException {
		ITableResult result = getResultCache().getResult();

		final TableModel tableModel = new TableResultHelper(result).getFormattedTableModel();

		File file;
		try {
			// The name gets the prefix export and the suffix .csv with a generated middle; an
			// IOException here aborts before any command is built.
			file = File.createTempFile("export", ".csv");
		}
		catch (IOException e) {
			throw new ExecutionFailedException(e);
		}
		// The file is only deleted when the JVM exits, so it stays on disk after execute returns.
		file.deleteOnExit();

		String executableItemName = getTemplateDescription().getItemKey().getItemName();
		// The command is derived from the template item's name and the export file.
		String[] templateCommand = new CommandTemplate(executableItemName).getCommand(file);

		BeanEnvironmentPropertyResolver resolver = AbstractRepositoryParser
				.createSystemPropertyResolver(propertiesProvider);

		// Each argument is resolved in place, so the array keeps the length and order of the
		// template command.
		final String[] resolvedCommand = new String[templateCommand.length];
		for (int i = 0; i < resolvedCommand.length; i++) {
			resolvedCommand[i] = resolver.resolve(templateCommand[i]);
		}

		try {
			// Writing comes before executeCommand, so the command is started only after the export
			// has been written.
			IOUtilities.withWriter(file, new IWriterClosure() {
				@Override
				public void execute(Writer writer) throws IOException {
					new CSVFormat().format(tableModel, true, writer);
				}
			});
			IOUtilities.executeCommand(resolvedCommand);
		}
		catch (IOException e) {
			// Whether writing or launching failed, the message shows the resolved command joined
			// by spaces: the arguments open and export1.csv appear as "open export1.csv".
			throw new ExecutionFailedException(resources.getString("ExecuteCsv.ErrorMessage", StringUtils.join(resolvedCommand, ' ')), e);
		}

	}

	@Override
	public TemplateProcessingType getProcessingType() {
		return TemplateProcessingType.EXECUTE;
	}
}
