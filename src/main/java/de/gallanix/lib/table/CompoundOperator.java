package de.gallanix.lib.table;

/**
 * composite-Operator: <code>operate(x) := operator2(operator1(x))</code>
 * 
 */
public class CompoundOperator implements Operator {
	
	/**
	 * Applied first; its result is the input to operator2.
	 */
	private final Operator operator1;
	private final Operator operator2;
	
	/**
	 * Constructor of a composite-Operator. This operator returns internal
	 * <code>operator2(operator1(x))</code> with input parameter x.
	 * 
	 * @param operator1
	 * @param operator2
	 */
	public CompoundOperator(Operator operator1, Operator operator2) {
		this.operator1 = operator1;
		this.operator2 = operator2;
	}
	
	/**
	 * Return the first operator of internal <code>Operator</code>
	 * 
	 * @return first Operator
	 */
	protected Operator getFirstOperator() {
		return operator1;
	}
	
	/**
	 * Return the second operator of internal <code>Operator</code>
	 * 
	 * @return second Operator
	 */
	protected Operator getSecondOperator() {
		return operator2;
	}

	/**
	 * Return the result of <code>operator2(operator1(x))</code>
	 */
	public Object operate(Object value) {
		// Order matters: with operator1 = parse and operator2 = format, a string is parsed and
		// then formatted, not the other way round.
		return operator2.operate(operator1.operate(value));
	}
}
