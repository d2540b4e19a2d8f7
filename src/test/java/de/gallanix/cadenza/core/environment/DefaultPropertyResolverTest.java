/*
 * Checks a resolver built from an environment provider that knows only host, with a callback that
 * collects the names of absent properties.
 */
package de.gallanix.cadenza.core.environment;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Property references are replaced by the provider's value, else by their default, else by "". */
public class DefaultPropertyResolverTest {

  @Test
  public void replacesReferencesAndReportsAbsentOnes() {
    final List<String> absent = new ArrayList<String>();
    final IPropertyResolver resolver = PropertyResolverFactory.createPropertyResolver(
        absent::add,
        new EnvironmentPropertyProvider(Collections.singletonMap("host", "db1")));
    // host becomes db1 and port falls back to its braced default 5432. none has neither, so it
    // becomes empty and is the only name reported.
    assertEquals(
        "jdbc://db1:5432/-x",
        resolver.resolve("jdbc://$SYSTEM{host}:$SYSTEM{port}{5432}/$SYSTEM{none}-x"));
    assertEquals(Collections.singletonList("none"), absent);
  }
}
