package de.gallanix.lib.server.application.entity;

import java.io.Serializable;

/**
 * An Entity is the base interface for all  the things
 * the kernel implentation of LS-Application-Platform
 * looks at. It is essentially anything that has <i>to</i>
 * to an high-aggregation level.
 * <p>
 * There is a subtle difference between Entity instances
 * and Attribute, Request and Notification instances. While
 * Entity instances are (directly) visible to the
 * Implementation to an application implemented
 * with this Framework, the other Interfaces are used
 * to abstract ...
 */
public interface Entity	extends Serializable {

  /**
   * Returns the overall object that is moved behind the entity.
   * This is not necessarily the only "real" object that is moved
   * over the pipes since for complex and aggregated data there
   * may be several Payloads necessary to server the complete Entity.
   *
   * @return Object
   */
  public Object getValue();

  /**
   * Set the "real" data.
   *
   * @param object Object
   */
  public void setValue(Object object);

  /**
   * Set the name of the Entity
   */
  public void setName(String name);

  /**
   * Get the name of the Entity
   * @return String
   */
  public String getName();
	
	/**
   * Set the label of the Entity.
   */
  public void setLabel(String label);

  /**
   * Get the label of the Entity.
   * @return String
   */
  public String getLabel();

  /**
   * return the origin of this entity. Without a parent this is
   * the own entityOriginID, otherwise the origin path of the parent.
   */
	public String getEntityOriginPath();

  /**
   * Set the origin for this entity (final form)
   * @param entityOriginID The id which identifies the table or table group which
   * served as the origin for this entity.
   */
  public void setEntityOriginID(String entityOriginID);

  /**
   * Prepend the given id to the origin path of this entity
   * @param entityOriginID The id which identifies the table or table group which
   * served as the origin for this entity.
   */
  public void prependToEntityOriginPath(String entityOriginID);

	/**
	 * In AbstractEntity this clears the entity's own origin id, so the path comes only from the
	 * parent.
	 */
	public void setParentEntity(Entity parentEntity);

  /**
   * Clears name, label, annotation, parent and origin; in TableModelEntityList also the value,
   * after which getValue blocks.
   */
  public void reset();


	/**
	 * Replaces any previous annotation text.
	 */
	public void setAnnotation( String newAnnotation);

  /**
   * Adds to the existing annotation without any separator.
   */
  public void appendAnnotation( String newAnnotation);

  public String getAnnotation();
}
