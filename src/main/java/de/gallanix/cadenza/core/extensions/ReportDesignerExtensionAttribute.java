/*
 * Type-safe constants naming report designer extension attributes; since the constructor is
 * private, the eight constants declared here are the only instances, and toString returns each
 * one's name.
 */
package de.gallanix.cadenza.core.extensions;

public class ReportDesignerExtensionAttribute {

	public static final ReportDesignerExtensionAttribute REPORT_PERSISTER =
			new ReportDesignerExtensionAttribute("ReportPersister");

	public static final ReportDesignerExtensionAttribute REPORT =
			new ReportDesignerExtensionAttribute("Report");

	public static final ReportDesignerExtensionAttribute ZOOM_PERCENT =
			new ReportDesignerExtensionAttribute("Zoom_Percent");

	public static final ReportDesignerExtensionAttribute PROCESSING =
			new ReportDesignerExtensionAttribute("Processing");

	public static final ReportDesignerExtensionAttribute ADD_ELEMENT_SOURCE =
			new ReportDesignerExtensionAttribute("Add ElementSource");
	
	public static final ReportDesignerExtensionAttribute EDITABLE_REPORT_WIDTH =
			new ReportDesignerExtensionAttribute("Editable Report Width");

	public static final ReportDesignerExtensionAttribute ALLOWED_FORMATS =
			new ReportDesignerExtensionAttribute("Allowed Render Formats");

	public static final ReportDesignerExtensionAttribute OUTPUT_FORMAT_PROVIDER =
			new ReportDesignerExtensionAttribute("Ouput Format Provider");

	/**
	 * Read only by toString; equals and hashCode are not overridden, so two attributes match only
	 * when they are the same constant.
	 */
	private final String name;

	/**
	 * Private so that the public constants stay the only instances.
	 */
	private ReportDesignerExtensionAttribute(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
