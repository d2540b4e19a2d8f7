package de.gallanix.cadenza.visualizer.chart.generation.model;

import de.gallanix.cadenza.diag.mapping.AnnotationMethod;

/**
 * Fixed set of axis kinds, written as constants of an abstract class; the private constructor
 * stops any other instances, so comparing by identity is enough. Only NUMERIC annotates with
 * values and only DATE annotates with dates. The two discrete kinds and OTHER use labels. DATE and
 * DATE_DISCRETE are the only date axes.
 */
public abstract class AxisType {

  public static final AxisType NUMERIC = new AxisType() {

    @Override
    public AnnotationMethod getAnnotationMethod() {
      return AnnotationMethod.VALUES;
    }

    @Override
    public boolean isDateAxis() {
      return false;
    }
  };

  public static final AxisType DATE = new AxisType() {

    @Override
    public AnnotationMethod getAnnotationMethod() {
      return AnnotationMethod.DATES;
    }

    @Override
    public boolean isDateAxis() {
      return true;
    }
  };

  /**
   * Differs from NUMERIC only in annotating with labels instead of values.
   */
  public static final AxisType NUMERIC_DISCRETE = new AxisType() {

    @Override
    public AnnotationMethod getAnnotationMethod() {
      return AnnotationMethod.LABELS;
    }

    @Override
    public boolean isDateAxis() {
      return false;
    }
  };

  /**
   * A date axis that still annotates with labels, unlike DATE.
   */
  public static final AxisType DATE_DISCRETE = new AxisType() {

    @Override
    public AnnotationMethod getAnnotationMethod() {
      return AnnotationMethod.LABELS;
    }

    @Override
    public boolean isDateAxis() {
      return true;
    }
  };

  public static final AxisType OTHER = new AxisType() {

    @Override
    public AnnotationMethod getAnnotationMethod() {
      return AnnotationMethod.LABELS;
    }

    @Override
    public boolean isDateAxis() {
      return false;
    }
  };

  private AxisType() {
  // Prevent Instantiation
  }

  public abstract AnnotationMethod getAnnotationMethod();

  public abstract boolean isDateAxis();

}
