/*
 * Turns a string into a Date, or throws ParseException if it does not fit.
 */
package net.gallanix.commons.core.date;

import java.text.ParseException;
import java.util.Date;

public interface IDateParser {

  Date parseDate(String dateString) throws ParseException;
}
