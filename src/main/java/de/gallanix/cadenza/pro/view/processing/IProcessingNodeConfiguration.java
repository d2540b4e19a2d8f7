/*
 * Supplies what ProcessingNode needs to build itself: the start and default actions, the
 * context-menu actions and the processing object.
 */
package de.gallanix.cadenza.pro.view.processing;

import de.gallanix.cadenza.core.businessobject.processing.IProcessingBaseObject;

import javax.swing.Action;

public interface IProcessingNodeConfiguration {

  Action getStartAction();

  Action getDefaultAction();

  Action[] getContextMenuActions();

  IProcessingBaseObject getProcessingBaseObject();
}
