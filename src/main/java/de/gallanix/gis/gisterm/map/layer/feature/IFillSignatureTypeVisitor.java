/*
 * Callback interface with one method for each FillSignatureType constant, reached through that
 * constant's accept.
 */
package de.gallanix.gis.gisterm.map.layer.feature;

public interface IFillSignatureTypeVisitor {
  public void visitNormal(FillSignatureType signatureType);

  public void visitImage(FillSignatureType signatureType);
}
