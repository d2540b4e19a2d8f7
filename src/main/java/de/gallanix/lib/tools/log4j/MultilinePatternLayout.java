package de.gallanix.lib.tools.log4j;

import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

/**
 * Diese Klasse stellt ein Layout zur Verfügung, das auf PatternLayout aufsetzt. Sie splittet multiline-Einträge
 * in mehrere Zeilen auf, die jeweils durch eine Patternangabe formatiert werden. Ebenso werden Stacktraces, die als
 * Array von Strings vorliegen, jeweils als einzelne Zeilen ausgegeben.
 */
public class MultilinePatternLayout extends PatternLayout {

  /**
   * Konstruiert ein neues Layout. Das Renderpattern muß noch im Anschluß konfiguriert werden.
   */
  public MultilinePatternLayout() {
    super();
  }

  /**
   * Konstruiert ein neues Layout mit übergebenem Renderpattern.
   * @param pattern Das zu verwendende Rendermuster.
   */
  public MultilinePatternLayout(String pattern) {
    super(pattern);
  }

  /** {@inheritDoc} */
  public String format(LoggingEvent event) {
    // Each message line and each stack trace line becomes its own event, so the pattern prefix
    // repeats on every line.
    StringBuffer sb = new StringBuffer();
    ThrowableInformation ti = event.getThrowableInformation();

    String msg = event.getRenderedMessage();

    if (msg != null) {
      // Tokenizing drops empty lines, so "a\n\nb" yields two formatted lines, and a trailing "\r"
      // stays in the text.
      StringTokenizer st = new StringTokenizer(msg, "\n");
      Logger logger = Logger.getLogger(event.getLoggerName());

      while (st.hasMoreTokens()) {
        String m = st.nextToken();
        LoggingEvent le = new LoggingEvent(
            event.fqnOfCategoryClass,
            logger,
            event.timeStamp,
            event.getLevel(),
            m,
            null);

        sb.append(super.format(le));
      }
    }

    if (ti != null) {
      // One string per stack trace line, each formatted with the original event's time, level and
      // logger.
      String[] lines = ti.getThrowableStrRep();
      Logger logger = Logger.getLogger(event.getLoggerName());

      for (int i = 0; i < lines.length; i++) {
        LoggingEvent le = new LoggingEvent(
            event.fqnOfCategoryClass,
            logger,
            event.timeStamp,
            event.getLevel(),
            lines[i],
            null);

        sb.append(super.format(le));
      }
    }

    return sb.toString();
  }

  /**
   * Gibt immer <code>false</code> zurück, da Throwables bereits abgehandelt werden. Hier handelt es sich um ein
   * Vorschriftendetail des Log4j.
   * @return <code>false</code>.
   */
  public boolean ignoresThrowable() {
    return false;
  }
}
