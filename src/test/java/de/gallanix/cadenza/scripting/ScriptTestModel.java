package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.core.config.ConfigurationSettings;
import de.gallanix.cadenza.core.message.ProxyMessageIndicator;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.pro.configuration.ProPlatformInitializer;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.scripting.file.FileResultConfiguration;

import groovy.lang.Closure;

import net.gallanix.cadenza.pro.authorization.DialogLogin;

/**
 * Session on the test code base src/test/resources/scripting (scripts and a workflow), logged in
 * the way the program does it; script results are their message texts.
 */
public class ScriptTestModel {

  /** Logs in on a new platform; a Pro module left by an earlier start in this JVM is dropped. */
  public static ICadenzaModel start() throws Exception {
    // Any module left by an earlier start in this JVM is dropped first, so the login builds a new
    // one.
    CadenzaProModule.killTestInstance();
    // A relative path, resolved against the folder the tests run in.
    System.setProperty("cadenza.workDir", "src/test/resources/scripting");
    ConfigurationSettings settings = new ConfigurationSettings();
    settings.setLicenseRequired(false);
    return new DialogLogin(ProPlatformInitializer.create().initialize(
        new ProxyMessageIndicator(new SwingMessageIndicator(null)), settings), visible -> {
        }).login().getCadenzaModel();
  }

  public static IScriptResultFactory<IScriptResult> messages() {
    return new IScriptResultFactory<IScriptResult>() {
      @Override
      public IScriptResult createErrorResult(String message, Exception exception) {
        return message("Fehler: " + message);
      }

      @Override
      public IScriptResult createErrorResult(String message) {
        return message("Fehler: " + message);
      }

      @Override
      public IScriptResult createInformationResult(String message) {
        return message(message);
      }

      @Override
      public IScriptResult createFileResult(FileResultConfiguration config, Closure closure) {
        // A file result becomes its suggested file name; the closure is not run.
        return message(config.getSuggestedFileName());
      }
    };
  }

  private static IScriptResult message(final String text) {
    // Tests compare results through toString, which is the given text.
    return new IScriptResult() {
      @Override
      public String toString() {
        return text;
      }
    };
  }
}
