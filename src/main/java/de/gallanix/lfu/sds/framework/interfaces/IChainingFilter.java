/*
 * Filter that receives a table result through setResult and decides for each selector description
 * whether to accept it.
 */
package de.gallanix.lfu.sds.framework.interfaces;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.lfu.sds.framework.description.IBasicSelectorDescription;

public interface IChainingFilter  	
	
{
	public void setResult( ITableResult result );

	public boolean acceptSelector(IBasicSelectorDescription selectorDescription);
}
