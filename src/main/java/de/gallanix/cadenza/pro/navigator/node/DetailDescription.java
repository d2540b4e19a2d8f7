package de.gallanix.cadenza.pro.navigator.node;

import de.gallanix.cadenza.pro.navigator.view.DetailDescriptionView;

import java.net.MalformedURLException;
import java.net.URL;

public class DetailDescription {

  private static final String defaultMimeType = "text/plain"; //$NON-NLS-1$
  
  
  /**
   * Set in the static block; it stays null if the URL constructor throws, and then instances built
   * without an explicit base get a null base.
   */
  private static final URL defaultBase;
  static {
    URL defBase = null;
    try {
      defBase = new URL("file:///."); //$NON-NLS-1$
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    defaultBase = defBase;
  }
  
  /**
   * Shared by all instances; created on the first getView call and reused afterwards.
   */
  private static DetailDescriptionView defaultView;
  
  private String title;
  private String text;
  private final URL base;
  private final String mimeType;
  
  public DetailDescription(String information) {
    this(information, defaultMimeType);
  }
  
  
  public DetailDescription(String information, String mimeType) {
    this(information, defaultBase, mimeType);
  }
  
  public DetailDescription(String information, URL base, String mimeType) {
    super();
    this.text = information;
    this.base = base;
    // A null or empty MIME type falls back to text/plain, so getMimeType never returns null; the
    // base, by contrast, is kept even when null.
    if (mimeType == null || mimeType.length() == 0) {
      mimeType = defaultMimeType;
    }
    this.mimeType = mimeType;
  }
  
  public void setTitle(String title){
    this.title = title;
  }
  
  public String getTitle(){
    return title;
  }

  /**
   * Text stays mutable while base and MIME type are fixed at construction.
   */
  public void setText(String information) {
    this.text = information;
  }

  public String getText() {
    return text;
  }

  public URL getBase() {
    return base;
  }

  public String getMimeType() {
    return mimeType;
  }

  public DetailDescriptionView getView() {
    return getDefaultView();
  }

  protected static DetailDescriptionView getDefaultView() {
    if (defaultView == null) {
      defaultView = new DetailDescriptionView();
    }
    return defaultView;
  }

  public static String getDefaultMimeType() {
    return defaultMimeType;
  }

  @Override
  public String toString() {
    // Returns the text as is, so this gives null for a description built or set with null text.
    return getText();
  }
}
