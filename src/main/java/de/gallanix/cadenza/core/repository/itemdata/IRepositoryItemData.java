package de.gallanix.cadenza.core.repository.itemdata;

import java.io.Serializable;

/**
 * INTERNAL<br>
 * The Data & Model for the generic Item Persisters.
 * 
 * @cadenza.bean
 */
public interface IRepositoryItemData extends Serializable {

}
