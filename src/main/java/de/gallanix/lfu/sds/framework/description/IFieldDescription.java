/*
 * Describes one input field of a condition. It holds a mode code, optional choice values, and the
 * operators, values and labels offered.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IFieldDescription extends Serializable {

  int SINGLE_VALUE = 0;
  int INTERVAL_VALUE = 1;
  int OPERATOR_VALUE = 2;
  int PATTERN_VALUE = 3;
  int RANGE_VALUE = 4;

  /**
   * Operator symbols as strings. VALUE_LIKE is a word rather than a symbol and is written with a
   * Unicode escape.
   */
  String VALUE_EQUALS = "="; //$NON-NLS-1$
  String VALUE_LESS_THAN = "<"; //$NON-NLS-1$
  String VALUE_GREATER_THAN = ">"; //$NON-NLS-1$
  String VALUE_LESS_EQUALS = "<="; //$NON-NLS-1$
  String VALUE_GREATER_EQUALS = ">="; //$NON-NLS-1$
  String VALUE_NOT_EQUALS = "<>"; //$NON-NLS-1$
  String VALUE_LIKE = "enth\u00e4lt"; //$NON-NLS-1$

  int getMode();

  boolean isChoice();

  String[] getOperators();

  Object[] getValues();

  String[] getLabels();
}
