package de.gallanix.lib.server.application.entity;

/**
 * This is a special rectangle-class to show bboxes in
 * lucidity. 
 */
public final class BBoxAttribute extends AbstractAttribute{ 
  /**
   * Coordinates are kept as untyped objects; no ordering of x1/x2 or y1/y2 is enforced.
   */
  private Object x1;
  private Object y1;
  private Object x2;
  private Object y2;
  
  private static final long serialVersionUID = 0L;

  public BBoxAttribute(String name, String label, Object x1, Object y1, Object x2, Object y2) {
  	super(name,label);
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }
	
	public Object getX1() { return this.x1;}
	public Object getY1() { return this.y1;}
	public Object getX2() { return this.x2;}
	public Object getY2() { return this.y2;}

	/**
	 * Accept the visitor and let is visit this attribute.
   * @see AttributeVisitor
   */	
  public void accept(AttributeVisitor visitor){
  	// Dispatches to visitBBox; the default visitor throws unless overridden.
  	visitor.visitBBox(this);
  }
}
