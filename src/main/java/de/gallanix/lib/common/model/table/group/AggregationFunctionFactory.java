/*
 * Resolves an aggregate function from the name it is persisted under by searching a fixed, shared
 * array holding one instance of each of eight function classes. Every lookup of a name returns the
 * same shared instance rather than a new object.
 */
package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.table.group.function.AvgAggregateFunction;
import de.gallanix.lib.common.model.table.group.function.CountAggregateFunction;
import de.gallanix.lib.common.model.table.group.function.IAggregateFunction;
import de.gallanix.lib.common.model.table.group.function.MaxAggregateFunction;
import de.gallanix.lib.common.model.table.group.function.MedianAggregateFunction;
import de.gallanix.lib.common.model.table.group.function.MinAggregateFunction;
import de.gallanix.lib.common.model.table.group.function.PercentileAggregateFunction;
import de.gallanix.lib.common.model.table.group.function.StandardDeviationAggregateFunction;
import de.gallanix.lib.common.model.table.group.function.SumAggregateFunction;

public class AggregationFunctionFactory {

	/**
	 * Array order decides ties: if two entries reported the same persistence name, the earlier one
	 * would win.
	 */
	private static final IAggregateFunction[] AVAILABLE_AGGREGATE_FUNCTIONS = new IAggregateFunction[] {
			new MedianAggregateFunction(),
			new PercentileAggregateFunction(),
			new AvgAggregateFunction(),
			new CountAggregateFunction(),
			new MaxAggregateFunction(),
			new MinAggregateFunction(),
			new StandardDeviationAggregateFunction(),
			new SumAggregateFunction()
	};

	public static IAggregateFunction getByPersistenceName(String persistenceName) {
		for (int i=0; i<AVAILABLE_AGGREGATE_FUNCTIONS.length; i++) {
			if (persistenceName.equals(AVAILABLE_AGGREGATE_FUNCTIONS[i].getPersistenceName())) {
				return AVAILABLE_AGGREGATE_FUNCTIONS[i];
			}
		}
		// An unknown name yields null rather than an exception; a null argument throws
		// NullPointerException at the equals call.
		return null;
	}
}
