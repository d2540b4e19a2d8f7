/*
 * Finds simple-chart templates for a table result factory and wraps them as named charts. It can
 * also load a template and combine it with the table result into a chart generation model. Listing
 * and lookup only read template descriptions, so no template file is read and no table result is
 * created at that point. NamedSimpleChart later calls the static createTemplateModel, which reads
 * the template from the model's template input stream and then builds the table result. All
 * instance methods share the chart generation context passed to the constructor, and every chart
 * they create is handed the same context.
 */
package de.gallanix.cadenza.visualizer.chart.generation;

import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.repositories.DefaultTemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.template.TemplateInputStreamProviderFactory;
import de.gallanix.cadenza.core.repository.template.TemplateUtilities;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.diag.platform.INamedChart;
import de.gallanix.cadenza.visualizer.chart.generation.model.IChartGenerationContext;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.SimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.xml.SimpleChartTemplateReader;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.IOUtilities;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChartDataProcessing {
	private IChartGenerationContext context;

	public ChartDataProcessing(IChartGenerationContext context) {
		this.context = context;
	}

	/**
	 * Lists the saved SIMPLE_CHART templates for the business object's type and returns one
	 * NamedSimpleChart per template, in the order listed. The list is empty when there are none,
	 * and it is raw-typed.
	 */
	public List getAvailableCharts(ITableResultFactory businessObject) {
		List chartList = new ArrayList();
		ICadenzaObjectType businessType = businessObject.getCadenzaObjectType();
		// Reads the context directly instead of through getCadenzaModel, so overriding that method
		// does not affect this listing.
		ICadenzaModel cadenzaModel = context.getCadenzaModel();
		ISavedTemplateData[] simpleCharts = TemplateUtilities.listTemplates(
				cadenzaModel, businessType, TemplateType.SIMPLE_CHART);
		for (int i = 0; i < simpleCharts.length; i++) {
			ITemplateDescription templateDescription = simpleCharts[i]
					.getTemplateDescription();
			NamedSimpleChart simpleChart = new NamedSimpleChart(businessObject,
					templateDescription, context);
			chartList.add(simpleChart);
		}

		return chartList;
	}

	/**
	 * Looks the template up in the repository of the context's model, by way of a default
	 * description provider over its repository map.
	 */
	public INamedChart getNamedChart(String idOfChartTemplate,
			ITableResultFactory businessObject) throws NoSuchTemplateException {
		ICadenzaRepositoryMap repositoryMap = getCadenzaModel()
				.getRepositoryModel().getRepository().getRepositoryMap();
		ITemplateDescriptionProvider repoProvider = new DefaultTemplateDescriptionProvider(
				repositoryMap);
		return getNamedChart(idOfChartTemplate,
				businessObject, repoProvider);
	}

	/**
	 * Overridable source of the model for the repository lookup in getNamedChart.
	 */
	protected ICadenzaModel getCadenzaModel() {
		return context.getCadenzaModel();
	}

	/**
	 * Turns the id into a repository key and asks the provider for a SIMPLE_CHART description
	 * matching that key and the business object's type description. It throws when nothing is
	 * found, so this method never returns null.
	 */
	public INamedChart getNamedChart(String idOfChartTemplate,
			ITableResultFactory businessObject,
			ITemplateDescriptionProvider templateDescriptionProvider)
			throws NoSuchTemplateException {
		IRepositoryItemKey identifyingTemplateKey = RepositoryItemKey
				.createItemKey(idOfChartTemplate);
		ICadenzaObjectTypeDescription businessObjectDescription = businessObject
				.getCadenzaObjectType().getDescription();
		ITemplateDescription templateDescription = templateDescriptionProvider
				.getTemplateDescription(TemplateType.SIMPLE_CHART,
						identifyingTemplateKey, businessObjectDescription);
		if (templateDescription != null) {
			return new NamedSimpleChart(businessObject, templateDescription,
					context);
		} else {
			throw new NoSuchTemplateException("No chart template with id "
					+ idOfChartTemplate + " found.");
		}
	}

	/**
	 * Loads the template before creating the table result. If reading the template fails,
	 * createTableResult is never called and no result is computed.
	 */
	public static SimpleChartGenerationModel createTemplateModel(
			IChartGenerationContext context,
			ITableResultFactory businessObject,
			ITemplateDescription templateDescription) throws DisyIOException,
			ExecutionFailedException, PreconditionFailedException {
		SimpleChartTemplate template = loadTemplate(context.getCadenzaModel(),
				templateDescription);
		ITableResult tableResult = businessObject.createTableResult();
		return new SimpleChartGenerationModel(
				tableResult, context, template);
	}

	/**
	 * Reads and parses the template from the stream the process input stream provider returns for
	 * this description.
	 */
	public static SimpleChartTemplate loadTemplate(
			ICadenzaModel cadenzaModel, ITemplateDescription templateDescription) throws DisyIOException {
		// Declared before the try block so that the finally block can close it.
		InputStream is = null;
		try {
			is = TemplateInputStreamProviderFactory
					.createProcessInputStreamProvider(cadenzaModel)
					.getInputStream(templateDescription, null);
			SimpleChartTemplateReader templateReader = new SimpleChartTemplateReader();
			return templateReader
					.readSimpleChartTemplate(is);
		} finally {
			// Runs on both success and parse failure, so the stream is closed in either case.
			IOUtilities.close(is);
		}

	}

}
