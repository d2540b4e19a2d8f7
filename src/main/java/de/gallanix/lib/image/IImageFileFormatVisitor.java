/*
 * Visitor with one callback per image file format: GIF, JPEG, PNG, SVG, PDF, WMF and TIFF.
 */
package de.gallanix.lib.image;

public interface IImageFileFormatVisitor {

	public void visitGif();
	
	public void visitJpg();
	
	public void visitPng();
	
	public void visitSvg();
	
	public void visitPdf();
	
	public void visitWmf();
	
	public void visitTiff();
	
}
