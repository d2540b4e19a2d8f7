/*
 * Converts a string for use in a URL by replacing spaces, the six German umlauts and the ampersand
 * with escape text, leaving every other character as it is. unicodeToURL feeds the separator
 * string built from the UNI_ tokens to a StringTokenizer, and maps each separator token to its
 * URL_ counterpart.
 */
package de.gallanix.lib.tools;

import java.util.StringTokenizer;

/**
 * <code>URLCoder</code> Class for encoding URLType identifiers
 *
 */
public class URLCoder {

 static final String UNI_TOKEN_SPACE = " ";
 static final String UNI_TOKEN_SAUML = "\u00e4";
 static final String UNI_TOKEN_BAUML = "\u00c4";
 static final String UNI_TOKEN_SOUML = "\u00f6";
 static final String UNI_TOKEN_BOUML = "\u00d6";
 static final String UNI_TOKEN_SUUML = "\u00fc";
 static final String UNI_TOKEN_BUUML = "\u00dc";
 static final String UNI_TOKEN_AMPER = "&";

 static final String URL_TOKEN_SPACE = "%20";
 static final String URL_TOKEN_SAUML = "%E4";
 static final String URL_TOKEN_BAUML = "%C4";
 static final String URL_TOKEN_SOUML = "%F6";
 static final String URL_TOKEN_BOUML = "%D6";
 static final String URL_TOKEN_SUUML = "%FC";
 static final String URL_TOKEN_BUUML = "%DC";
 static final String URL_TOKEN_AMPER = "&amp;";

 /**
  * Each character here is a tokenizer delimiter, so each occurrence comes back as its own
  * one-character token that the if-chain in unicodeToURL can match exactly.
  */
 static final String uniSeparators = new String(UNI_TOKEN_SPACE
                  + UNI_TOKEN_SAUML + UNI_TOKEN_BAUML
                  + UNI_TOKEN_SOUML + UNI_TOKEN_BOUML
                  + UNI_TOKEN_SUUML + UNI_TOKEN_BUUML
		  + UNI_TOKEN_AMPER);
 static final String URLSeparators = "+%";

 private URLCoder() {
 } // ctor

   /**
    * Replace bad characters in URLs.<br>
    * Which characters are replaced:
    * <ul>
    * <li>a space is replaced by %20</li>
    * <li>the umlauts \u00e4, \u00c4, \u00f6, \u00d6, \u00fc, \u00dc are replaced by their %-escapes</li>
    * <li>&amp; is replaced by &amp;amp;</li>
    * </ul>
    */
 public static String unicodeToURL(String arg) {

   // With returnDelims true, the tokens come back in order: for "a b&ä" they are "a", " ", "b",
   // "&", "ä", which gives "a%20b&amp;%E4". An empty argument yields no tokens and an empty
   // result.
   StringTokenizer st = new StringTokenizer(arg, uniSeparators,true);
   StringBuffer result = new StringBuffer();
   while (st.hasMoreTokens()) {
      String tmp = st.nextToken();
      if (tmp.equals(UNI_TOKEN_SPACE)) {
	 result.append(URL_TOKEN_SPACE);
      }
      else if (tmp.equals(UNI_TOKEN_SAUML)) {
	 result.append(URL_TOKEN_SAUML);
      }
      else if (tmp.equals(UNI_TOKEN_BAUML)) {
	 result.append(URL_TOKEN_BAUML);
      }
      else if (tmp.equals(UNI_TOKEN_SOUML)) {
	 result.append(URL_TOKEN_SOUML);
      }
      else if (tmp.equals(UNI_TOKEN_BOUML)) {
	 result.append(URL_TOKEN_BOUML);
      }
      else if (tmp.equals(UNI_TOKEN_SUUML)) {
	 result.append(URL_TOKEN_SUUML);
      }
      else if (tmp.equals(UNI_TOKEN_BUUML)) {
	 result.append(URL_TOKEN_BUUML);
      }
      else if (tmp.equals(UNI_TOKEN_AMPER)) {
	 result.append(URL_TOKEN_AMPER);
      }
      else {
	 result.append(tmp);
      }
   } // while tokens left
   return result.toString();
 } // unicodeToURL

 } // URLCoder
