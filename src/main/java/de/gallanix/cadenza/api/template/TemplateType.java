/*
 * Defines a fixed set of template kinds as anonymous-subclass constants. Each constant carries an
 * authorization key, a directory, a localized display name, a short name, a file extension and a
 * sort rank. Every constructor call registers the new constant in a static map keyed by its
 * authorization key, and key lookup, the known-key test and getAllTypes all read that one
 * registry. Callers branch on the kind through accept, and deserialization resolves back through
 * the same registry.
 */
package de.gallanix.cadenza.api.template;

import de.gallanix.cadenza.api.CadenzaApiMessages;
import de.gallanix.lib.basics.Ensure;

import java.util.HashMap;
import java.util.Map;

import org.hamcrest.Matchers;

public abstract class TemplateType implements Comparable<TemplateType>, IRepositoryObjectType {
    // attention: allTypesByUserAuthorizationType HashMap must be declared BEFORE all TemplateType constants
    private static Map<String, TemplateType> allTypesByUserAuthorizationType = new HashMap<String, TemplateType>();

    private final String userAuthorizationType;
    /**
     * Null for EXECUTE_CSV and CUSTOM. REPORT_DESIGNER and PROGRAMMED_RESULT_REPORT share
     * Reports/, and both script types share Scripts/.
     */
    private final String directory;
    private final String printName;
    private final String shortName;
    private final String fileNameExtension;
    /**
     * Rank read by compareTo; ranks need not be unique or positive, since SCRIPT and REPORT_SCRIPT
     * share 6 and PROGRAMMED_RESULT_REPORT uses -1.
     */
    private final int sortOrder;

    public static final TemplateType REPORT_DESIGNER = new TemplateType("ReportTemplate", "Reports/", CadenzaApiMessages.TemplateType_PrintNameTemplateTypeReport, "report", "rml", 3) { //$NON-NLS-3$
        @Override
        public void accept(ITemplateTypeVisitor visitor) {
            visitor.visitReportDesignerTemplateType(this);
        }
    };
    public static final TemplateType SIMPLE_CHART = new TemplateType("SimpleChart", "Charts/", CadenzaApiMessages.TemplateType_PrintNameTemplateTypeChart, "chart", "cht", 1) { //$NON-NLS-3$
        @Override
        public void accept(ITemplateTypeVisitor visitor) {
            visitor.visitSimpleChartTemplateType(this);
        }
    };
    public static final TemplateType TABLE_ANALYZER = new TemplateType("TableAnalyzer", "TableAnalyzer/", CadenzaApiMessages.TemplateType_PrintNameTemplateTypeTable, "table", "ttd", 4) { //$NON-NLS-3$
        @Override
        public void accept(ITemplateTypeVisitor visitor) {
            visitor.visitTableAnalyzerTemplateType(this);
        }
    };
    public static final TemplateType SPATIAL_VISUALIZATION = new TemplateType("SpatialVisualization", "SpatialVisualizations/", CadenzaApiMessages.TemplateType_PrintNameTemplateTypeMap, "spatialvis", "svt", 2) { //$NON-NLS-3$
        @Override
        public void accept(ITemplateTypeVisitor visitor) {
            visitor.visitSpatialVisualizationTemplateType(this);
        }
    };
    public static final TemplateType EXECUTE_CSV = new TemplateType("ExecuteCSV", null, CadenzaApiMessages.TemplateType_PrintNameTemplateTypeExecuteCvs, null, null, 5) { //$NON-NLS-3$
        @Override
        public void accept(ITemplateTypeVisitor visitor) {
            visitor.visitExecuteCsvTemplateType(this);
        }
    };
    public static final TemplateType PROGRAMMED_RESULT_REPORT = new TemplateType("ProgrammedReport", "Reports/", CadenzaApiMessages.TemplateType_PrintNameTemplateTypeProgrammedReport, "report", "rpt", -1) { //$NON-NLS-3$
        @Override
        public void accept(ITemplateTypeVisitor visitor) {
            visitor.visitProgrammedResultReport(this);
        }
    };
    public static final TemplateType SCRIPT = new TemplateType("ResultScript", "Scripts/", CadenzaApiMessages.TemplateType_PrintNameTemplateTypeScript, "script", "groovy", 6) { //$NON-NLS-3$
        @Override
        public void accept(ITemplateTypeVisitor visitor) {
            visitor.visitScript(this);
        }
    };
    /**
     * Shares its directory, short name, extension and rank with SCRIPT, so createFileName gives
     * the same name for the same id and compareTo returns 0 between the two.
     */
    public static final TemplateType REPORT_SCRIPT = new TemplateType("ReportScript", "Scripts/", CadenzaApiMessages.TemplateType_PrintNameTemplateTypeReportScript, "script", "groovy", 6) { //$NON-NLS-3$
        @Override
        public void accept(ITemplateTypeVisitor visitor) {
            visitor.visitReportScript(this);
        }

        @Override
        public boolean isTemplateExecutable() {
            return false;
        }
    };

    public static final TemplateType CUSTOM = new TemplateType("CustomTemplate", null, CadenzaApiMessages.TemplateType_PrintNameTemplateTypeCustom, "custom", null, 7) { //$NON-NLS-3$
        @Override
        public void accept(ITemplateTypeVisitor visitor) {
            visitor.visitCustom(this);
        }
    };

    /**
     * Private, so the only instances are the anonymous subclasses declared here. The final put
     * runs during static initialization of the constants, so the map must already exist by then. A
     * repeated key would replace the earlier entry.
     */
    private TemplateType(String userAuthorizationType, String directory, String printName, String shortName, String fileNameExtension, int sortOrder) {
        this.userAuthorizationType = userAuthorizationType;
        this.directory = directory;
        this.printName = printName;
        this.shortName = shortName;
        this.fileNameExtension = fileNameExtension;
        this.sortOrder = sortOrder;
        allTypesByUserAuthorizationType.put(userAuthorizationType, this);
    }

    public String getPrintName() {
        return this.printName;
    }

    @Override
    public String getDirectory() {
        return this.directory;
    }

    public String getFileNameExtension() {
        return this.fileNameExtension;
    }

    public String getShortName() {
        return this.shortName;
    }

    public String getUserAuthorizationType() {
        return this.userAuthorizationType;
    }

    /**
     * Concatenates short name, id and extension; for example, REPORT_DESIGNER with id 12 gives
     * report12.rml.
     */
    public String createFileName(int id) {
        return getShortName() + id + "." + getFileNameExtension(); //$NON-NLS-2$
    }

    /**
     * Checks through Ensure and hasKey that the key is registered before the lookup.
     * isKnownUserAuthorizationType performs the same containsKey test as a plain boolean.
     */
    public static TemplateType getByUserAuthorizationType(String type) {
        Ensure.ensureThat(allTypesByUserAuthorizationType, Matchers.hasKey(type));
        return allTypesByUserAuthorizationType.get(type);
    }

    /**
     * Copies the registry values in HashMap iteration order, which is unrelated to sortOrder; sort
     * the array with compareTo when rank matters.
     */
    public static TemplateType[] getAllTypes() {
        return allTypesByUserAuthorizationType.values().toArray(new TemplateType[allTypesByUserAuthorizationType.size()]);
    }

    public abstract void accept(ITemplateTypeVisitor visitor);

    /**
     * Serialization hook that swaps the deserialized object for the registered constant with the
     * same key, so identity comparisons with the constants still hold.
     */
    @SuppressWarnings({ "NullableProblems", "unused" })
    public Object readResolve() {
        return getByUserAuthorizationType(this.userAuthorizationType);
    }

    @Override
    public String toString() {
        // Shows the short name and extension, for example chart(cht) for SIMPLE_CHART.
        return this.shortName + "(" + this.fileNameExtension + ")"; //$NON-NLS-2$
    }

    @Override
    public int compareTo(TemplateType other) {
        // Subtracts ranks: SIMPLE_CHART (1) against TABLE_ANALYZER (4) gives -3, so SIMPLE_CHART
        // sorts first.
        return this.sortOrder - other.sortOrder;
    }

    /**
     * True for every constant except REPORT_SCRIPT, which overrides it to return false.
     */
    public boolean isTemplateExecutable() {
        return true;
    }

    public static boolean isKnownUserAuthorizationType(String templateType) {
        return allTypesByUserAuthorizationType.containsKey(templateType);
    }
}
