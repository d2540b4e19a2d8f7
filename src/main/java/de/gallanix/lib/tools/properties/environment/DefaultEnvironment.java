/*
 * Resolves a datum against a Properties table, using the datum's string form as the key and
 * wrapping the found value in a Symbol.
 */
package de.gallanix.lib.tools.properties.environment;

import de.gallanix.lib.tools.properties.datum.Datum;
import de.gallanix.lib.tools.properties.datum.Symbol;

import java.util.Properties;

public final class DefaultEnvironment implements Environment {

  private final Properties properties;

  public DefaultEnvironment(Properties properties) {
    this.properties = properties;
  }

  public Datum lookup(Datum datum) {
    // For a Symbol, toString is its name, so the property of that name is read.
    String key = datum.toString();
    String value = properties.getProperty(key);
    // An absent property yields a symbol with a null name.
    return Symbol.createSymbol(value);
  }

}
