/*
 * Defines the fixed set of functions usable in table attribute expressions, each a constant with
 * its own argument count check and application. Constructing a constant registers it in a static
 * map under its name, and getByName serves that map to both parser and evaluator. String functions
 * return null for a null first argument. Arithmetic functions treat null as a neutral value and
 * convert other arguments to double, by Number.doubleValue or by parsing their text.
 */
package de.gallanix.cadenza.core.businessobject.function;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.primitives.ArrayDoubleList;
import org.apache.commons.collections.primitives.DoubleList;

public abstract class TableAttributeFunction {

    /**
     * Declared before the constants so the map already exists when their constructors register
     * into it during class initialization; placed after them, it would still be null at that
     * point.
     */
    private static final Map<String, TableAttributeFunction> byName = new HashMap<String, TableAttributeFunction>();

    public static final TableAttributeFunction CONCAT = new TableAttributeFunction("concat") { //$NON-NLS-1$

        @Override
        public boolean checkArgumentCount(int argumentCount) {
            return true;
        }

        @Override
        public Object applyFunction(Object[] arguments) {
            // Null arguments are skipped and the others are appended by their string form, so
            // concat("a", null, "b") gives "ab" and no arguments give the empty string.
            StringBuffer sb = new StringBuffer();
            for (Object argument : arguments) {
                if (argument != null) {
                    sb.append(argument);
                }
            }
            return sb.toString();
        }

    };

    public static final TableAttributeFunction TRIM = new TableAttributeFunction("trim") { //$NON-NLS-1$

        @Override
        public boolean checkArgumentCount(int argumentCount) {
            return argumentCount == 1;
        }

        @Override
        public Object applyFunction(Object[] arguments) {
            Object argument = arguments[0];
            return argument == null ? null : argument.toString().trim();
        }
    };

    public static final TableAttributeFunction SUBSTRING = new TableAttributeFunction("substr") { //$NON-NLS-1$

        @Override
        public boolean checkArgumentCount(int argumentCount) {
            return argumentCount == 2 || argumentCount == 3;
        }

        @Override
        public Object applyFunction(Object[] arguments) {
            if (arguments[0] == null) {
                return null;
            }
            String string = arguments[0].toString();
            // A null start counts as 0, and a null or missing end counts as the string length.
            // Index values are truncated toward zero, so 2.9 becomes 2. substr("abcdef", 1, 3)
            // gives "bc", and indices outside the string throw StringIndexOutOfBoundsException.
            int startIndex = arguments[1] == null ? 0 : (int) TableAttributeFunction.toDouble(arguments[1]);
            int endIndex = arguments.length >= 3 && arguments[2] != null
                    ? (int) TableAttributeFunction.toDouble(arguments[2])
                    : string.length();
            return string.substring(startIndex, endIndex);
        }

    };

    public static final TableAttributeFunction REPLACE = new TableAttributeFunction("replace") { //$NON-NLS-1$

        @Override
        public boolean checkArgumentCount(int argumentCount) {
            return argumentCount == 3;
        }

        @Override
        public Object applyFunction(Object[] arguments) {
            if (arguments[0] == null) {
                return null;
            }
            if (arguments[1] == null) {
                return arguments[0];
            }
            String replaceWith = arguments[2] == null ? "" : arguments[2].toString(); //$NON-NLS-1$
            // String.replaceAll treats the second argument as a regular expression and the third
            // as a replacement pattern, so characters such as "." or "$" keep their special
            // meaning.
            return arguments[0].toString().replaceAll(arguments[1].toString(), replaceWith);
        }
    };

    public static final TableAttributeFunction ADD = new TableAttributeFunction("add") { //$NON-NLS-1$

        @Override
        public boolean checkArgumentCount(int argumentCount) {
            return true;
        }

        @Override
        public Object applyFunction(Object[] arguments) {
            // Null arguments are dropped before summing, so add(null, 2, "3") gives 5.0, and add
            // with no usable arguments gives 0.0.
            double[] doubles = toDouble(arguments);
            double result = 0;
            for (double value : doubles) {
                result += value;
            }
            return new Double(result);
        }
    };

    public static final TableAttributeFunction SUBTRACT = new TableAttributeFunction("sub") { //$NON-NLS-1$

        @Override
        public boolean checkArgumentCount(int argumentCount) {
            return argumentCount == 2;
        }

        @Override
        public Object applyFunction(Object[] arguments) {
            // A null on either side counts as 0, so sub(null, 4) gives -4.0.
            return new Double(toDouble(arguments[0], 0) - toDouble(arguments[1], 0));
        }
    };

    public static final TableAttributeFunction MULTIPLY = new TableAttributeFunction("mul") { //$NON-NLS-1$

        @Override
        public boolean checkArgumentCount(int argumentCount) {
            return true;
        }

        @Override
        public Object applyFunction(Object[] arguments) {
            double[] doubles = toDouble(arguments);
            // Starting at 1 makes an empty or all-null argument list yield 1.0.
            double result = 1;
            for (double value : doubles) {
                result *= value;
            }
            return new Double(result);
        }
    };

    public static final TableAttributeFunction DIVIDE = new TableAttributeFunction("div") { //$NON-NLS-1$

        @Override
        public boolean checkArgumentCount(int argumentCount) {
            return argumentCount == 2;
        }

        @Override
        public Object applyFunction(Object[] arguments) {
            // A null on either side counts as 1, so div(null, 4) gives 0.25. Division by zero
            // follows double arithmetic and yields infinity or NaN instead of throwing.
            return new Double(toDouble(arguments[0], 1) / toDouble(arguments[1], 1));
        }
    };

    protected static double[] toDouble(Object[] objects) {
        ArrayDoubleList list = new ArrayDoubleList();
        for (Object object : objects) {
            if (object != null) {
                ((DoubleList) list).add(toDouble(object));
            }
        }
        return ((DoubleList) list).toArray();
    }

    protected static double toDouble(Object value, double nullValue) {
        if (value == null) {
            return nullValue;
        }
        return toDouble(value);
    }

    private static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number)value).doubleValue();
        } else {
            // Text that is not a number makes Double.parseDouble throw NumberFormatException,
            // which aborts the whole evaluation.
            return Double.parseDouble(value.toString());
        }
    }

    private final String name;

    private TableAttributeFunction(String name) {
        this.name = name;
        // Registration happens in the constructor, so a later constant with an existing name would
        // replace the earlier one in the map.
        byName.put(name, this);
    }

    public String getName() {
        return name;
    }

    public abstract boolean checkArgumentCount(int argumentCount);

    public abstract Object applyFunction(Object[] arguments);

    public static TableAttributeFunction getByName(String name) {
        // Returns null for an unknown name. The parser checks for that, and the evaluator relies
        // on the parser having done so.
        return byName.get(name);
    }

}
