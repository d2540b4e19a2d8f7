package de.gallanix.smartgraphics.view.contextmenu;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.gui.resources.BasicActionIconResources;
import de.gallanix.lib.resources.IResources;
import de.gallanix.smartgraphics.SmartGraphicsResources;
import de.gallanix.smartgraphics.model.IGraphicsDocument;
import de.gallanix.smartgraphics.processing.AbstractVoidRegisteredActionGraphicsObjectProcessing;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import java.awt.Component;

import javax.swing.Action;

import net.gallanix.commons.swing.action.SmartAction;

/**
 * Analog zu {@link AbstractActionGraphicsObjectProcessing} für registrierte Processings.
 * 
 * @see IGraphicsObjectProcessing
 * @see IRegisteredGraphicsObjectProcessing
 * @see AbstractActionGraphicsObjectProcessing
 * @see DeleteGraphicsObjectProcessing
 */
public abstract class AbstractInsertGraphicsObjectProcessing extends AbstractVoidRegisteredActionGraphicsObjectProcessing {

  private final static IResources resources = SmartGraphicsResources.getInstance();

  /**
   * Die Implementierung von {@link AbstractInsertGraphicsObjectProcessing} legt ein Insert-Menüpunkt über dieser
   * Position an. Diese Methode ist {@code final} und erzeugt deshalb für alle Subklassen eine Standardbezeichnung.
   * Wenn eine andere Beschriftung gewünscht wird, dann muss {@link IGraphicsObjectProcessing} implementiert
   * werden.
   * 
   * @see IGraphicsObjectProcessing#createMenuItem(IDocumentContainer,
   *      de.gallanix.smartgraphics.model.objects.IGraphicsObject[], PhysicalPosition)
   */
  @Override
  public final Action createAction(
      final IDocumentContainer documentContainer,
      final PhysicalPosition position) {

    // The label and icon are fixed for every subclass because this method is final; another
    // caption means implementing the processing interface directly.
    return new SmartAction(resources.getString("Action.Insert"), BasicActionIconResources.NEW) { //$NON-NLS-1$

      @Override
      protected void execute(Component parentComponent) {
        // The document is fetched when the menu item is clicked, not when the menu is built, so
        // the new object goes into whichever document the container holds at that moment.
        createNewObjectAt(position, documentContainer.getDocument());
      }
    };
  }

  /**
   * Hier muss der Nutzer die Logik implementieren um ein neues Objekt an {@code selectedPosition} zu
   * erzeugen. Diese Methode wird beim Anklicken des Menüpunktes aufgerufen.
   * 
   * @param selectedPosition Die Position, die der Ort des Mausklicks nach dem Startpunkt der Transformation
   *          entspricht.
   * @param document Das aktuelle {@link IGraphicsDocument}.
   * 
   */
  protected abstract void createNewObjectAt(
      PhysicalPosition selectedPosition,
      IGraphicsDocument document);
}
