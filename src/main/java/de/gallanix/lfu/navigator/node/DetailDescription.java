/*
 * A text to show in the detail pane, together with its MIME type and a base URL for relative
 * references. Instances can be shown in one DetailDescriptionView that all of them share and that
 * is created on first use. Title and text can change later, but base and MIME type are fixed at
 * construction.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.lfu.navigator.view.DetailDescriptionView;

import java.net.MalformedURLException;
import java.net.URL;

public class DetailDescription {

	private static final String defaultMimeType ="text/plain";
	/**
	 * Set once in the static block; it stays null if the URL could not be built, and only the
	 * stack trace is printed.
	 */
	private static final URL defaultBase;
	static {
		URL defBase = null;
		try {
			defBase = new URL("file:///.");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		defaultBase = defBase;
	}
	
	/**
	 * Shared across all instances and created lazily in getDefaultView.
	 */
	private static DetailDescriptionView defaultView;

	private String title;
	private String text;
	private final URL base;
	private final String mimeType;



	/**
	 * Defaults to plain text with the default base, through the chained constructors.
	 */
	public DetailDescription(String information) {
		this(information, defaultMimeType);
	}
	
	public DetailDescription(String information, String mimeType) {
		this(information, defaultBase, mimeType);		
	}
	
	public DetailDescription(String information, URL base, String mimeType) {
		this.text = information;
		this.base = base;
		// A null or empty MIME type falls back to "text/plain", so getMimeType never returns null.
		if (mimeType==null || mimeType.length()==0) mimeType=defaultMimeType;
		this.mimeType = mimeType;
	}



	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public void setText(String information) {
		this.text = information;
	}

	public String getText() {
		return this.text;
	}
	
	public URL getBase() {
		return this.base;
	}
	
	public String getMimeType() {
		return this.mimeType;
	}
	
	public DetailDescriptionView getView() {
		// Every instance returns the same shared view unless a subclass overrides this method.
		return getDefaultView();
	}

	protected static DetailDescriptionView getDefaultView() {
		if (defaultView==null) {
			defaultView = new DetailDescriptionView();
		}
		return defaultView;
	}

	public static String getDefaultMimeType() {
		return defaultMimeType;
	}
	
	@Override
	public String toString() {
		// Returns the text, so it is null when the text was null.
		return getText();
	}

	
}
