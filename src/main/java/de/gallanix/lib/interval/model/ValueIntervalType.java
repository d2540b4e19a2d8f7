/*
 * Names the value kinds an interval can hold. Each constant's accept calls the one visitor method
 * for its own kind and passes itself, so callers branch on kind through a visitor instead of a
 * switch.
 */
package de.gallanix.lib.interval.model;

public enum ValueIntervalType {

  DOUBLE {

    @Override
    public void accept(IValueIntervalTypeVisitor visitor) {
      visitor.visitDouble(this);
    }

  },

  INTEGER {

    @Override
    public void accept(IValueIntervalTypeVisitor visitor) {
      visitor.visitInteger(this);
    }

  },

  DATE {

    @Override
    public void accept(IValueIntervalTypeVisitor visitor) {
      visitor.visitDate(this);
    }

  },

  STRING {

    @Override
    public void accept(IValueIntervalTypeVisitor visitor) {
      visitor.visitString(this);
    }
  };

  public abstract void accept(IValueIntervalTypeVisitor visitor);
}
