/*
 * Receives a TemplateType through TemplateType.accept, where each constant calls the one method
 * matching its kind and passes itself. Implementations can therefore branch per kind without
 * instanceof checks or switches.
 */
package de.gallanix.cadenza.api.template;

public interface ITemplateTypeVisitor {

    void visitReportDesignerTemplateType(TemplateType reportTemplateType);

    void visitSpatialVisualizationTemplateType(TemplateType spatialVisualizationTemplateType);

    void visitTableAnalyzerTemplateType(TemplateType tableAnalyzerTemplateType);

    void visitSimpleChartTemplateType(TemplateType chartTemplateType);

    void visitComplexChartTemplateType(TemplateType chartTemplateType);

    void visitExecuteCsvTemplateType(TemplateType csvTemplateType);

    void visitProgrammedResultReport(TemplateType templateType);

    void visitScript(TemplateType reportTemplateType);

    void visitReportScript(TemplateType scriptTemplateType);

    void visitCustom(TemplateType templateType);

}
