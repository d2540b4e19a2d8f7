/*
 * A named chart backed by a simple-chart template, whose generation model is built on first use
 * and then kept. The first call to createChart or checkPrecondition loads the template and creates
 * the table result through ChartDataProcessing, and later calls reuse that model. Each createChart
 * first runs every registered template modificator on the model's template, in the order they were
 * added, then converts the model into a chart. Modificators therefore see the same cached model's
 * template on every call, and any change they make to it stays for later charts.
 */
package de.gallanix.cadenza.visualizer.chart.generation;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.NamedTemplate;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.platform.INamedChart;
import de.gallanix.cadenza.visualizer.chart.generation.converter.SimpleChartGenerationModelConverter;
import de.gallanix.cadenza.visualizer.chart.generation.model.IChartGenerationContext;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.lib.io.DisyIOException;

import java.util.ArrayList;
import java.util.List;

public class NamedSimpleChart extends NamedTemplate implements INamedChart {
	/**
	 * The shared generation context, needed only when the model is first built.
	 */
	private IChartGenerationContext context;
	/**
	 * Stays null until first needed, and stays null again after a failed load so that the next
	 * call retries.
	 */
	private SimpleChartGenerationModel model;
	/**
	 * Kept in insertion order; the same modificator may be added more than once and is then
	 * applied more than once.
	 */
	private final List<IChartTemplateModificator> modificators = new ArrayList<IChartTemplateModificator>();

	public NamedSimpleChart(ITableResultFactory resultFactory,
			ITemplateDescription templateDescription,
			IChartGenerationContext context) {
		super(resultFactory, templateDescription);
		this.context = context;
	}

	@Override
	public DChart createChart() throws ExecutionFailedException,
			PreconditionFailedException {
		SimpleChartGenerationModel model = this.getModel();
		// Runs on every createChart call, not only the first, against the template of the cached
		// model.
		for (IChartTemplateModificator modificator : modificators) {
			modificator.apply(model.getTemplate());
		}
		final SimpleChartGenerationModelConverter converter = new SimpleChartGenerationModelConverter(
				model);
		return converter.convert();
	}

	private SimpleChartGenerationModel getModel()
			throws ExecutionFailedException, PreconditionFailedException {
		// Lazy creation delays reading the template and computing the table result until a chart
		// or precondition check actually needs them.
		if (model == null) {
			try {
				model = ChartDataProcessing.createTemplateModel(context,
						getResultFactory(), getTemplateDescription());
			} catch (DisyIOException e) {
				// Wrapped so that template I/O errors fit the ExecutionFailedException that
				// callers of createChart and checkPrecondition already handle.
				throw new ExecutionFailedException(e);
			}
		}
		return model;
	}

	/**
	 * The modification is applied to the template whenever a chart is created.
	 */
	public void addTemplateModificator(IChartTemplateModificator modificator) {
		// A modificator added after a chart was made takes effect from the next createChart call.
		modificators.add(modificator);
	}

	@Override
	public void checkPrecondition() throws PreconditionFailedException,
			ExecutionFailedException {
		// Also triggers model loading, so a precondition check can fail with
		// ExecutionFailedException on template read errors, and a later createChart reuses the
		// model it loaded.
		getModel().checkPreconditions();
	}

}
