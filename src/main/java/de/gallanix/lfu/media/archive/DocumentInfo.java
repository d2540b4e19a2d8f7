/*
 * Holds the data of one media document exactly as passed to the constructor and exposes it through
 * getters; only the URL is checked on construction. The constructor parses the URL string with
 * java.net.URL and keeps it only if parsing succeeds. For documents of type URL_DOCUMENT, a
 * missing or unparsable URL replaces the remark with an error text.
 */
package de.gallanix.lfu.media.archive;

import de.gallanix.lfu.media.archive.db.DocumentType;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * In Objekten dieser Klasse werden die Informationen eines Mediendokumentes abgespeichert.
 * @see de.gallanix.lfu.media.archive.db.DocumentStore
 * 
 */
public class DocumentInfo {

  private static final Logger logger = Logging.getLogger(DocumentInfo.class);
	
  private String langname;
  private String kurzname;
  private String bemerkung;
  private int ffc;
  private int oac;
  private long dokumentNr;
  private String url;
  private String fileExtension;
  private DocumentType type;
  
  public DocumentInfo(
  	String langName, String kurzName, String bemerkung, 
  	int ffc, int oac, long dokumentNr, 
  	DocumentType documentType, String url, String fileExtension)	{
    
    this.langname = langName;
    this.kurzname = kurzName;
    this.bemerkung = bemerkung;
    this.ffc = ffc;
    this.oac = oac;
    this.dokumentNr = dokumentNr;
    this.type = documentType;
    // The type must be assigned before setUrl runs, because setUrl reads it to decide whether a
    // missing or bad URL overwrites the remark.
    this.setUrl(url);
    this.fileExtension = fileExtension;
  }
  
  public String getBemerkung() {
    return bemerkung;
  }
  
  public String getKurzname() {
    return kurzname;
  }
  
  public String getLangname() {
    return langname;
  }
  
  public DocumentType getType() {
    return type;
  }
    
  public long getDokumentNr()	{
    return dokumentNr;
  }
  
  public int getFfc()	{
    return ffc;
  }
  
  public int getOac()	{
    return oac;
  }
  
  public boolean hasUrl()  {
    return this.getUrl() != null;
  }
  
  public String getUrl()	{
    return url;
  }
  
  private void setUrl(String url)	{
    
  	if(type == DocumentType.URL_DOCUMENT && url == null) {
  		bemerkung = "URL fehlt.";
  	} else	{
  		// Example: a URL_DOCUMENT with url "abc" fails parsing for lack of a protocol, so url
  		// stays null, hasUrl is false and the remark becomes the invalid-URL text; any other type
  		// keeps its remark.
  		String urlString = this.testURL(url);
	    if(urlString == null || urlString.length() == 0) {
  	    this.url = null;
  	    if(type == DocumentType.URL_DOCUMENT) {
  	      bemerkung = "URL ist fehlerhaft.";
  	    }
    	} else {
  	    this.url = urlString;
    	}
	  }
  }
  
  /**
   * Returns the input unchanged when java.net.URL accepts it; otherwise it logs the exception and
   * returns null.
   */
  private String testURL(String urlStr)  {
  	
    String urlString = urlStr;
    try	{
      new URL(urlString);
    } catch(MalformedURLException mue) {
      urlString = null;
      logger.error(mue);
    }
    return urlString;
  }
  
  public String getFileExtension()	{
    return fileExtension;
  }

}
