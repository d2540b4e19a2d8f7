package de.gallanix.lib.table;

import java.io.Serializable;

/**
 * Operator that aggregates ColumnVector objects into scalar objects.
 * This operator may be problematic since it depends on the object type.
 * In fact there should be a typing system paired with operators that work
 * on objects of these types. This, however, does not exist still. So
 * one has to infer object types at invocation time.
 */
public class AggregateOperator implements Operator, Serializable {
    private final Aggregator aggregator;

    /**
     * Basic constructor.
     * @param aggregator aggregator used to do the job.
     */
    public AggregateOperator(Aggregator aggregator) { this.aggregator = aggregator; }

    protected Aggregator getAggregator() { return aggregator; }

    /**
     * Aggregate column vector object passed in value, pass any other to output.
     */
    public Object operate(Object value) {
        Object result;

        // Non-vector inputs pass through unchanged, so the type is checked at call time.
        if (value instanceof ColumnVector) result = TableOperations.aggregate((ColumnVector)value, aggregator);
        else result = value;

        return result;
    }
}
