/*
 * Combines several message providers into one: the current or default message is the one with the
 * highest type priority among those the providers return. Each added provider gets a listener that
 * re-fires this list's own change event, so listeners of the list hear about changes in any
 * member.
 */
package de.gallanix.lib.message;

import de.gallanix.lib.collection.DelegatingComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.IMessageProvider;
import net.gallanix.commons.core.model.listener.IChangeListener;

public class MessageProviderList extends AbstractMessageProvider {

  private final List providers = new ArrayList();

  @Override
  public IBasicMessage getCurrentMessage() {
    List messages = getCurrentMessages();
    return getHighestPriorityMessage(messages);
  }

  @Override
  public IBasicMessage getDefaultMessage() {
    List messages = getDefaultMessages();
    return getHighestPriorityMessage(messages);
  }

  private List getCurrentMessages() {
    List<IBasicMessage> messages = new ArrayList<IBasicMessage>();
    for (Iterator iter = providers.iterator(); iter.hasNext();) {
      IBasicMessage message = ((IMessageProvider) iter.next()).getCurrentMessage();
      messages.add(message);
    }
    return messages;
  }

  private List getDefaultMessages() {
    List<IBasicMessage> messages = new ArrayList<IBasicMessage>();
    for (Iterator iter = providers.iterator(); iter.hasNext();) {
      IBasicMessage message = ((IMessageProvider) iter.next()).getDefaultMessage();
      messages.add(message);
    }
    return messages;
  }

  private static IBasicMessage getHighestPriorityMessage(List messages) {
    // Collections.max throws on an empty list, so with no providers the result is null instead.
    if (messages.isEmpty()) {
      return null;
    }
    IBasicMessage message = (IBasicMessage) Collections.max(
        messages,
        new DelegatingComparator() {

          @Override
          protected Comparable getComparable(Object o) {
            IBasicMessage currentMessage = (IBasicMessage) o;
            // A provider may return no message; its entry gets a null comparable, which
            // DelegatingComparator then has to handle.
            if (currentMessage == null) {
              return null;
            }
            return currentMessage.getType().getPriority();
          }
        });
    return message;
  }

  public void addMessageProvider(IMessageProvider provider) {
    providers.add(provider);
    provider.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        fireStateChanged();
      }
    });
    // Fired once on adding, because the new provider's message may now be the winner.
    fireStateChanged();
  }
}
