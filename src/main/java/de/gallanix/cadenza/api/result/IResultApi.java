package de.gallanix.cadenza.api.result;

import de.gallanix.cadenza.api.IResult;

import java.io.IOException;
import java.io.Writer;

public interface IResultApi {
    /**
     * Takes an existing IResult and groups the data together which have the same value in the specified attributes.
     *
     * @return IGroupedResult
     */
    IGroupedResult group(IResult result, String[] groupByAttributes);

    /**
     * Returns the rows ordered by the named attributes, first name first.
     */
    IBasicResult sort(IBasicResult basicResult, String[] sortByAttributes);

    /**
     * Writes only the listed attributes as CSV columns to the given writer.
     */
    void writeCsv(IBasicResult basicResult, String[] attributesToShow, Writer out) throws IOException;

    <T extends Comparable<T>> T getMinimumAttributeValue(IAttribute<T> attribute);

    <T extends Comparable<T>> T getMaximumAttributeValue(IAttribute<T> attribute);
}
