import de.gallanix.cadenza.scripting.*

class Hello implements ICadenzaScript {
  void call(ICadenzaScriptContext context) {
    context.getProgressMonitor().subTask("Hallo " + context.getCadenzaContext().getClass().getSimpleName())
  }
}
