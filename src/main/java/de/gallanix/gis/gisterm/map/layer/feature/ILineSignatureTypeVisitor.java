/*
 * Callback interface with one method for each LineSignatureType constant, so each accept call
 * lands on exactly one of the three.
 */
package de.gallanix.gis.gisterm.map.layer.feature;

public interface ILineSignatureTypeVisitor {

  public void visitNormal(LineSignatureType signatureType);

  public void visitImage(LineSignatureType signatureType);

  public void visitCombined(LineSignatureType signatureType);
}
