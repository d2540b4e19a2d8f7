/*
 * Maps a URL to an encoded form, as ResponseUrlEncoder does through a servlet response.
 */
package de.gallanix.lib.web;

public interface IUrlEncoder {

  public String getEncodedUrl(String originalUrl);
}
