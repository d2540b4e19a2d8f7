import de.gallanix.cadenza.scripting.*

class Zeilen implements ICadenzaResultScript<IScriptResult> {
  IScriptResult call(ICadenzaResultScriptContext context) {
    return context.getResultFactory().createInformationResult(context.getResult().getRowCount() + " Messstellen")
  }
}
