/*
 * Toggle button that shows a save handler's icon and keeps the handler so code can read it back
 * from the button.
 */
package de.gallanix.cadenza.pro.view.savewizard.widgets;

import de.gallanix.cadenza.pro.view.savewizard.ISaveHandler;

import javax.swing.JToggleButton;

public class SaveHandlerToggleButton extends JToggleButton {

    private ISaveHandler typeHandler;

    public SaveHandlerToggleButton(ISaveHandler typeHandler) {
        // The icon is read before storing, so a null handler fails here.
        super(typeHandler.getIcon());
        this.typeHandler = typeHandler;
    }

    public ISaveHandler getSaveDialogTypeHandler() {
        return typeHandler;
    }
}
