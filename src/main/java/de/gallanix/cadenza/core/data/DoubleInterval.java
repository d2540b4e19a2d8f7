package de.gallanix.cadenza.core.data;

import java.io.Serializable;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class DoubleInterval implements Cloneable, Serializable {

	private double leftValue;
	private double rightValue;
	private IntervalType intervalType;

	public DoubleInterval(double singleValue, IntervalType intervalType) {
		Ensure.ensureArgumentTrue("Interval type must be single interval type.", intervalType //$NON-NLS-1$
				.isSingleInterval());
		initDoubleInterval(singleValue, singleValue, intervalType);
	}

	public DoubleInterval(double leftValue, double rightValue, IntervalType intervalType) {
		initDoubleInterval(leftValue, rightValue, intervalType);
	}

	public DoubleInterval(double leftValue, double rightValue, boolean leftClosed,
			boolean rightClosed) {
		initDoubleInterval(leftValue, rightValue,
				IntervalType.getIntervalType(leftClosed, rightClosed));
	}

	private void initDoubleInterval(double left, double right, IntervalType type) {
		if (type.isRangeInterval() && left > right) {
			throw new IllegalArgumentException(
					"Right value must be greater or equals left value. (Was:" + left + "," + right //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ ")"); //$NON-NLS-1$
		}
		leftValue = left;
		rightValue = right;
		intervalType = type;
	}

	public static DoubleInterval createClosedInterval(double left, double right) {
		return new DoubleInterval(left, right, IntervalType.LEFT_CLOSED_RIGHT_CLOSED);
	}

	public static DoubleInterval createOpenInterval(double left, double right) {
		return new DoubleInterval(left, right, IntervalType.LEFT_OPENED_RIGHT_OPENED);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DoubleInterval)) {
			return false;
		}
		DoubleInterval other = (DoubleInterval) obj;
		return other.getIntervalType().equals(getIntervalType())
				&& ((getIntervalType().isSingleInterval()) ? other.getSingleValue() == getSingleValue()
						: (ObjectUtilities.equals(other.getLeft(), getLeft()) && ObjectUtilities
								.equals(other.getRight(), getRight())));
	}

	@Override
	public int hashCode() {
		// Like equals; adding 0.0 turns -0.0 into 0.0, which the single value's == treats as equal.
		return ObjectUtilities.getHashCode(getIntervalType())
				+ ((getIntervalType().isSingleInterval()) ? Double.hashCode(getSingleValue() + 0.0)
						: ObjectUtilities.getHashCode(getLeft()) + ObjectUtilities.getHashCode(getRight()) * 2);
	}

	@Override
	public DoubleInterval clone() {
		try {
			return (DoubleInterval) super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new RuntimeException(e.toString());
		}
	}

	public double getLeft() {
		return leftValue;
	}

	public boolean isLeftClosed() {
		return intervalType.isLeftClosed();
	}

	public double getRight() {
		return rightValue;
	}

	public boolean isRightClosed() {
		return intervalType.isRightClosed();
	}

	public double getSingleValue() {
		Ensure.ensureTrue("Cannot get singlevalue from a non single DoubleInterval.", //$NON-NLS-1$
				intervalType.isSingleInterval());
		return rightValue;
	}

	public IntervalType getIntervalType() {
		return intervalType;
	}

	public void setIntervalType(IntervalType intervalType) {
		this.intervalType = intervalType;
	}

	public boolean contains(double value) {
		return getIntervalType().contains(this, value);
	}

	@Override
	public String toString() {
		String text = new StringRepresentationIntervalTypeVisitor(this).getStringRepresentation();
		return "DoubleInterval{" + text + "}";
	}

	public void setLeft(double left) {
		leftValue = left;
	}

	public void setRight(double right) {
		rightValue = right;
	}

	public boolean isValueBelow(final double value) {
		return intervalType.isValueBelowInterval(value, this);
	}

	public boolean isValueAbove(final double value) {
		return intervalType.isValueAboveInterval(value, this);
	}

	public double getLowerBoundary() {
		return getIntervalType().getLowerBoundary(this);
	}

	public double getUpperBoundary() {
		return getIntervalType().getUpperBoundary(this);
	}

	public DoubleInterval getClosedInterval() {
		return intervalType.getClosedInterval(this);
	}

	public boolean containsRange(double lower, double upper) {
		if (intervalType == IntervalType.NOT_EQUAL) {
			return !createClosedInterval(lower, upper).contains(getSingleValue());
		}
		else {
			return contains(upper) && contains(lower);
		}
	}

	public boolean isContainedWithinRange(double lower, double upper) {
		if (intervalType.isRangeInterval()) {
			return getRight() <= upper && getLeft() >= lower;
		}
		else if (intervalType == IntervalType.EQUAL) {
			return createClosedInterval(lower, upper).contains(getSingleValue());
		}
		return false;
	}

	public boolean touches(double value) {
		return intervalType.touches(this, value);
	}
}
