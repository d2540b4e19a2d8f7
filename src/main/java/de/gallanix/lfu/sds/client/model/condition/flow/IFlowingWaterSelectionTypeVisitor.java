/*
 * Declares one callback per FlowingWaterSelectionType constant; each constant's accept calls its
 * method with itself. Implementers supply per-type behaviour, as the default flowing water
 * condition does when expanding picked rows.
 */
package de.gallanix.lfu.sds.client.model.condition.flow;

public interface IFlowingWaterSelectionTypeVisitor {

  public void visitRiverSelectedSection(FlowingWaterSelectionType type);

  public void visitRiverBelowWithMainStream(FlowingWaterSelectionType type);

  public void visitRiverBelow(FlowingWaterSelectionType type);

  public void visitRiverSystem(FlowingWaterSelectionType type);

  public void visitRiverAboveWithTributaries(FlowingWaterSelectionType type);

  public void visitRiverAbove(FlowingWaterSelectionType type);

  public void visitWholeRiver(FlowingWaterSelectionType type);
}
