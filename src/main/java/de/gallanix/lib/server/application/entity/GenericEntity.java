/*
 * An entity whose value is an AttributeComposition named and labelled after the entity, plus an
 * optional by-name lookup of child entities. getValue and setValue go straight to that
 * composition, so setValue with anything else throws ClassCastException. The child map is created
 * lazily on first use.
 */
package de.gallanix.lib.server.application.entity;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class has been specifically designed to carry
 * a list of attributes only.
 */
public class GenericEntity extends AbstractEntity {
	private AttributeComposition attrComp;
	protected Hashtable          entities;
	private static final long serialVersionUID = 0L;
    
	public GenericEntity() {
		this(null);
	}
	
	public GenericEntity(String name) {
		super(name);
		attrComp = new AttributeComposition(name,name);
	}

	public Object getValue() {
		return getAttributeComposition();
	}

	public void setValue(Object value) {
		setAttributeComposition((AttributeComposition)value);
	}

	public AttributeComposition getAttributeComposition() {
		return attrComp;
	}
	
	public void setAttributeComposition(AttributeComposition attrComp) {
		this.attrComp = attrComp;
	}
	
	public void addEntity(Entity entity) {
		if ( entities == null ) entities = new Hashtable();
		// A child with a null name makes the Hashtable throw, and a child with the same name
		// replaces the earlier one.
		entities.put(entity.getName(), entity);
	}

	public Enumeration getEntityNames()	{
		if ( entities == null ) entities = new Hashtable();
		return entities.keys();
	}
	
	public Entity getEntity(String name) {
		// Returns null without creating the map, unlike getEntityNames.
		if ( entities == null ) return null;
		return (Entity)entities.get(name);
	}
}
