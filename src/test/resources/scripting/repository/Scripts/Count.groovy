import de.gallanix.cadenza.scripting.*

class Count implements ICadenzaResultScript<IScriptResult> {
  IScriptResult call(ICadenzaResultScriptContext context) {
    def result = context.getResult()
    result.setPrintName("Gezählt")
    return context.getResultFactory().createInformationResult(
        result.getRowCount() + " Zeilen, erste: " + result.getAttributeValue(0, "name"))
  }
}
