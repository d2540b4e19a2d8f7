/*
 * Supplies the icon and label that Swing views show for a TemplateType. getIcon picks the icon by
 * passing a visitor to the type's accept method, and the matching visit method stores its result
 * in a local holder that is read afterwards. getLabel simply uses the type's short name.
 */
package de.gallanix.cadenza.pro.view.template;

import de.gallanix.cadenza.api.template.ITemplateTypeVisitor;
import de.gallanix.cadenza.api.template.TemplateType;

import javax.swing.Icon;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class TemplateTypeUi extends AbstractObjectUi<TemplateType> {

  @Override
  public Icon getIcon(TemplateType value) {
    // A local holder is used because the anonymous visitor may only capture effectively final
    // locals, so it writes the chosen icon into a field of this object instead of into a variable.
    final class IconHolder {
      public Icon icon;
    }
    final IconHolder iconHolder = new IconHolder();
    // Each visit method assigns exactly one icon, and several types share one: programmed result
    // reports reuse the report icon, while script, custom and report-script types all get the
    // script icon.
    value.accept(new ITemplateTypeVisitor() {

      @Override
      public void visitReportDesignerTemplateType(TemplateType type) {
        iconHolder.icon = TemplateTypeIconResources.REPORT_ICON;
      }

      @Override
      public void visitSpatialVisualizationTemplateType(TemplateType type) {
        iconHolder.icon = TemplateTypeIconResources.MAP_ICON;
      }

      @Override
      public void visitTableAnalyzerTemplateType(TemplateType type) {
        iconHolder.icon = TemplateTypeIconResources.TABLE_ICON;
      }

      @Override
      public void visitSimpleChartTemplateType(TemplateType type) {
        iconHolder.icon = TemplateTypeIconResources.CHART_ICON;
      }

      @Override
      public void visitComplexChartTemplateType(TemplateType type) {
        iconHolder.icon = TemplateTypeIconResources.COMPLEX_CHART_ICON;
      }

      @Override
      public void visitExecuteCsvTemplateType(TemplateType type) {
        iconHolder.icon = TemplateTypeIconResources.EXECUTE_CSV_TEMPLATE_ICON;
      }

      @Override
      public void visitProgrammedResultReport(TemplateType type) {
        iconHolder.icon = TemplateTypeIconResources.REPORT_ICON;
      }

      @Override
      public void visitScript(TemplateType type) {
        iconHolder.icon = TemplateTypeIconResources.SCRIPT_ICON;
      }

      @Override
      public void visitCustom(TemplateType templateType) {
        iconHolder.icon = TemplateTypeIconResources.SCRIPT_ICON;
      }

      @Override
      public void visitReportScript(TemplateType templateType) {
        iconHolder.icon = TemplateTypeIconResources.SCRIPT_ICON;
      }

    });
    // If accept calls none of the visit methods, the holder's field keeps its initial null and
    // that is returned.
    return iconHolder.icon;
  }

  @Override
  public String getLabel(TemplateType value) {
    return value.getShortName();
  }
}
