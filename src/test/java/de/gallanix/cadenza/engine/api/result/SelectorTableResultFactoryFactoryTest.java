/*
 * Creating a factory on a started test model that lacks the selection module must fail with an
 * IllegalStateException. Its message must mark the requested API as unavailable. The pro module's
 * test instance is dropped after each test, so a later test does not inherit it.
 */
package de.gallanix.cadenza.engine.api.result;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.scripting.ScriptTestModel;

import org.junit.After;
import org.junit.Test;

/** The engine's context factory is found on a started platform (here without selection module). */
public class SelectorTableResultFactoryFactoryTest {

  @After
  public void dropProModule() {
    CadenzaProModule.killTestInstance();
  }

  @Test
  public void missingSelectionModuleIsReportedByTheContext() throws Exception {
    try {
      new SelectorTableResultFactoryFactory().create(ScriptTestModel.start(), "Auswahl");
      // Reached only if create returns normally, which counts as a failure.
      fail();
    }
    catch (IllegalStateException expected) {
      // Only the start of the message is checked, so any detail appended after it may vary.
      assertTrue(expected.getMessage().startsWith("Requested API not available."));
    }
  }
}
