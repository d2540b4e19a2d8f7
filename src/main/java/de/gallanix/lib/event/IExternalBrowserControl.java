package de.gallanix.lib.event;

import java.net.URL;

/**
 * Interface to decouples browser actions from the application by routing all actions using this
 * interface.
 * Within application maybe you rather want to call webstarts showDocument "not here", maybe
 * depending on the url, should be controlled in the part of the application.
 */
public interface IExternalBrowserControl {

    /**
     * @param url handing the url to show
     */
    void showDocument(URL url);
}
