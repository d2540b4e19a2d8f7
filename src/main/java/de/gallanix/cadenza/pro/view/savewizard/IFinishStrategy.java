/*
 * Decides whether the wizard may finish; SaveAuthorizationPage passes its canFinish to it.
 */
package de.gallanix.cadenza.pro.view.savewizard;

public interface IFinishStrategy {

    boolean canFinish();

}
