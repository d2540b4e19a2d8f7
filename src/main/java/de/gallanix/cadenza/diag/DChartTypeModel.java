/*
 * Records which chart type draws which series indices, plus the indices that no chart draws. Two
 * parallel lists pair each chart type with its int array of series, so every add touches both
 * lists together. addChartType rejects indices another chart type already owns, then either routes
 * them to the not-used array, extends an existing type's array or opens a new pair. fillUpUnused
 * later moves given indices that no chart type owns into the not-used array.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.util.Utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DChartTypeModel {

	/**
	 * Kept aligned with associatedSeries: position i in both lists describes one chart type and
	 * its series.
	 */
	private final List usedChartTypes = new ArrayList();
	private final List associatedSeries = new ArrayList();
	private int[] notUsedSeries;

	/**
	 * Managers that are null or manage no series are skipped, so no chart type enters the model
	 * with an empty series array.
	 */
	DChartTypeModel(
			final DChartTypeManager[] chartTypeManagers,
			final int[] notUsedSeries) {
		for (int i = 0; i < chartTypeManagers.length; i++) {
			if (chartTypeManagers[i] == null
					|| chartTypeManagers[i].getManagedSeries().length <= 0) {
				continue;
			}
			usedChartTypes.add(chartTypeManagers[i].getChartType());
			associatedSeries.add(chartTypeManagers[i].getManagedSeries());
		}
		this.notUsedSeries = notUsedSeries;
	}

	public DChartTypeModel(
			final DChartType[] chartTypes,
			final int[][] series,
			final int[] unusedSeries) {
		// Any failure while pairing, such as series holding fewer arrays than chartTypes, is
		// reported as a DDiagRuntimeException.
		try {
			for (int i = 0; i < chartTypes.length; i++) {
				usedChartTypes.add(chartTypes[i]);
				associatedSeries.add(series[i]);
			}
		} catch (final Exception e) {
			throw new DDiagRuntimeException(
					"DChartTypeModel is not correct constructed.");
		}
		this.notUsedSeries = unusedSeries;
	}

	public DChartTypeModel() {
		notUsedSeries = new int[0];
	}

	/**
	 * Only arrays owned by chart types are gathered; the not-used array is not part of this check.
	 * Example: with one type owning [0, 2], a series argument of [2, 5] throws.
	 */
	private void ensureNotSetYet(final int[] series) {
		int[] allUsedSeries = new int[0];
		for (final Iterator associations = associatedSeries.iterator(); associations
				.hasNext();) {
			allUsedSeries = Utilities.concat(allUsedSeries,
					(int[]) associations.next());
		}
		if (Utilities.haveEntriesInCommon(allUsedSeries, series)) {
			throw new IllegalChartTypeAssertionException(
					"A series of "
							+ Utilities.getStringRepresentation(series)
							+ " has already been assigned to a chart type.");
		}
	}

	public void addChartType(final DChartType chartType, final int[] series) {
		// The check runs before any branch, so a clash leaves the model unchanged.
		ensureNotSetYet(series);
		if (chartType == DChartType.NO_CHART) {
			addNotUsedSeries(series);
		} else if (usedChartTypes.contains(chartType)) {
			// Replacing the entry at the same index keeps the two lists aligned.
			final int chartTypeIndex = usedChartTypes.indexOf(chartType);
			associatedSeries.set(chartTypeIndex, Utilities.concat(
					getAssociatedCurves(chartType),
					series));
		} else {
			usedChartTypes.add(chartType);
			associatedSeries.add(series);
		}
	}

	public void addNotUsedSeries(final int[] series) {
		notUsedSeries = Utilities.concat(notUsedSeries, series);
	}

	public void setNotUsedSeries(final int[] series) {
		notUsedSeries = series;
	}

	public int getChartTypeCount() {
		return usedChartTypes.size();
	}

	public Iterator getUsedChartTypes() {
		return usedChartTypes.iterator();
	}

	public DChartType getChartTypeAt(final int index) {
		return (DChartType) usedChartTypes.get(index);
	}

	public int[] getSeriesAt(final int index) {
		return (int[]) associatedSeries.get(index);
	}

	public int[] getNotUsedSeries() {
		return notUsedSeries;
	}

	/**
	 * An unknown chart type yields an empty array rather than an error.
	 */
	public int[] getAssociatedCurves(final DChartType chartType) {
		if (chartType == DChartType.NO_CHART) {
			return getNotUsedSeries();
		} else if (!usedChartTypes.contains(chartType)) {
			return new int[0];
		} else {
			return (int[]) associatedSeries.get(usedChartTypes
					.indexOf(chartType));
		}
	}

	/**
	 * Example: if chart types own [0, 2] and curves is [0, 1, 2, 3], indices 1 and 3 remain after
	 * the removals and are merged into the not-used array through getSortedCombination.
	 */
	public void fillUpUnused(final int[] curves) {
		final int[] allCurves = getAllAssociatedCurves();
		int[] notYetSet = Utilities.concat(new int[0], curves);
		for (int i = 0; i < allCurves.length; i++) {
			notYetSet = Utilities.remove(notYetSet, allCurves[i]);
		}
		notUsedSeries = Utilities.getSortedCombination(
				notUsedSeries,
				notYetSet);
	}

	private int[] getAllAssociatedCurves() {
		int[] allCurves = new int[0];
		for (final Iterator chartTypes = getUsedChartTypes(); chartTypes
				.hasNext();) {
			final DChartType chartType = (DChartType) chartTypes.next();
			allCurves = Utilities.concat(allCurves, getAssociatedCurves(chartType));
		}
		return allCurves;
	}

	public boolean usesChartType(final DChartType chartType) {
		return usedChartTypes.contains(chartType);
	}
}
