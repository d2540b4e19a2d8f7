/*
 * Message indicator contract plus a setter that hands it another indicator.
 */
package de.gallanix.cadenza.core.message;

import net.gallanix.commons.core.message.IMessageIndicator;

public interface IProxyMessageIndicator extends IMessageIndicator {

  void setMessageIndicator(IMessageIndicator messageIndicator);

}
