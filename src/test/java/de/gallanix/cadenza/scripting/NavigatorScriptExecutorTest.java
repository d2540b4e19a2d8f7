/*
 * Runs the navigator script executor against a session that ScriptTestModel.start logs in once per
 * class and keeps in a static field shared by both tests. The module test instance is dropped
 * after the class. Each test builds an executor for a named script in the central root repository.
 * It runs the script with a progress monitor and the result factory from ScriptTestModel, so
 * results are compared by their message text.
 */
package de.gallanix.cadenza.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.pro.module.CadenzaProModule;

import java.io.IOException;

import net.gallanix.commons.core.progress.NullProgressMonitor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs scripts from the repository's Scripts folder as a script navigator node does.
 */
public class NavigatorScriptExecutorTest {

  private static ICadenzaModel model;

  @BeforeClass
  public static void login() throws Exception {
    model = ScriptTestModel.start();
  }

  @AfterClass
  public static void dropProModule() {
    CadenzaProModule.killTestInstance();
  }

  private static NavigatorScriptExecutor executor(String name) {
    return new NavigatorScriptExecutor(model,
        new RepositoryItemKey(RepositoryReference.CENTRAL_ROOT_REPOSITORY, name));
  }

  @Test
  public void scriptIsCalledWithTheCadenzaContext() throws Exception {
    // A one-element array lets the anonymous monitor hand the subtask name back, because an inner
    // class can only capture effectively final locals; each call overwrites it, so the last name
    // wins.
    final String[] subTask = new String[1];
    IScriptResult result = executor("Hello.groovy").executeScript(new NullProgressMonitor() {
      @Override
      public void subTask(String name) {
        subTask[0] = name;
      }
    }, ScriptTestModel.messages());
    assertEquals("Hallo CadenzaContext", subTask[0]);
    assertEquals("Skriptausführung erfolgreich abgeschlossen.", result.toString());
  }

  @Test
  public void unreadableScriptIsReportedAsScriptingException() throws Exception {
    try {
      executor("Missing.groovy").executeScript(new NullProgressMonitor(), ScriptTestModel.messages());
      fail();
    }
    catch (ScriptingException e) {
      // The read failure is expected as the wrapped cause, not as the thrown exception itself.
      assertTrue(e.getCause() instanceof IOException);
    }
  }
}
