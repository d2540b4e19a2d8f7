/*
 * Holds an entity's name, label, annotation text and an origin ID, and resolves an origin path
 * through an optional parent entity. Once a parent is set, the entity's own ID is cleared and the
 * path comes from the topmost ancestor. Setting an ID while a parent exists changes nothing and
 * only prints a console message. The annotation lives in a buffer that is created on first write
 * and can be replaced or extended.
 */
package de.gallanix.lib.server.application.entity;

public abstract class AbstractEntity implements Entity{

	private String name;
	private String label;

	private StringBuffer annotation;

	private Entity parentEntity;
	private String entityOriginID;

	private static final long serialVersionUID = 0L;

    public AbstractEntity() {
        this (null);
    }

    public AbstractEntity(String aName) {
        name = aName;
    }

	/**
	 * @see de.gallanix.lib.server.application.entity.Entity#setName(java.lang.String)
	 */
	public final void setName(String aName) {
		name = aName;
	}

	/**
	 * @see de.gallanix.lib.server.application.entity.Entity#getName()
	 */
	public final String getName() {
		return name;
	}

  public final void setLabel(String aLabel) {
    label = aLabel;
  }

  public final String getLabel() {
    return label;
  }

  public final String getEntityOriginPath() {
    // Walks up the parent chain, so with a parent the result is the topmost ancestor's ID, or null
    // if that ancestor has none.
    return parentEntity == null ? entityOriginID : parentEntity.getEntityOriginPath();
  }

  public void setEntityOriginID(final String entityOriginID) {
    setEntityOriginId(entityOriginID, false);
  }

  public void prependToEntityOriginPath(final String entityOriginID) {
    setEntityOriginId(entityOriginID, true);
  }

  /**
   * With a stored path "a", prepending "b" stores "b.a"; with no path, "b". A null or empty result
   * throws IllegalArgumentException only when there is no parent.
   */
  protected void setEntityOriginId(String entityOriginID, final boolean prepend) {
    if (prepend) {
      entityOriginID = createPrependedEntityOriginPath(entityOriginID);
    }
    if (parentEntity == null) {
      if (entityOriginID == null || "".equals(entityOriginID)) {
        throw new IllegalArgumentException("entityOriginID may not be empty");
      }
      this.entityOriginID = entityOriginID;
    }
    else {
      // entityOriginID must not be set, if parentEntity is set!
      System.out.println("setEntityOriginID found parent: " + parentEntity);
    }
  }

  protected String createPrependedEntityOriginPath(final String entityOriginID) {
     String previousPath = getEntityOriginPath();
     String newPath = entityOriginID;
     if (previousPath != null) {
       newPath += '.' + previousPath;
     }
     return newPath;
  }

  public final void setParentEntity(final Entity parentEntity) {
    this.parentEntity = parentEntity;
    // Cleared so that getEntityOriginPath takes the path from the parent alone.
    entityOriginID = null;
  }

  public void reset() {
    entityOriginID = null;
    annotation = null;
    parentEntity = null;
    name = null;
    label = null;
  }

	/**
	 * @see de.gallanix.lib.server.application.entity.Entity#setAnnotation(java.lang.String)
	 */
	public final void setAnnotation(String newAnnotation) {
		if (annotation == null) {
			annotation = new StringBuffer();
		}
		// Clearing before appending makes this a replacement, unlike appendAnnotation, which keeps
		// earlier text.
		annotation.setLength(0);
		annotation.append(newAnnotation);
	}

  /**
   * @see de.gallanix.lib.server.application.entity.Entity#appendAnnotation(java.lang.String)
   */
  public void appendAnnotation(String additionalAnnotation) {
    if (annotation == null) {
      annotation = new StringBuffer();
    }
    annotation.append(additionalAnnotation);
  }

	/**
	 * @see de.gallanix.lib.server.application.entity.Entity#getAnnotation()
	 */
	public String getAnnotation() {
		// Stays null until the first set or append, and becomes null again after reset.
		return (annotation == null) ? null : annotation.toString();
	}
}
