/*
 * Describes an item with an id that can place itself into a Swing menu or into a toolbar being
 * built.
 */
package de.gallanix.cadenza.pro.module.contribution;

import javax.swing.JMenu;

import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

public interface IContributionItem {

  String getId();

  void addTo(JMenu menu);

  void addTo(ToolBarBuilder toolBuilder);

}
