/*
 * Collects the results of synchronizer runs and turns them into one information message for the
 * user, plus the set of all committed object ids. Results arrive through addResult, and
 * getResultMessage and getCommittedObjectIds read the list in insertion order, so they should be
 * called only after every synchronizer has reported.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.gallanix.commons.core.message.IMessageIndicator;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;

public class SynchronizeResultMessageBuilder implements ISynchronizeResultList {

  private final List<SynchronizeResult> results = new ArrayList<SynchronizeResult>();

  @Override
  public void addResult(SynchronizeResult result) {
    results.add(result);
  }

  public void showResultMessage(final IMessageIndicator indicator) {
    final Message message = getResultMessage();
    indicator.showMessage(message);
  }

  public Message getResultMessage() {
    // Stays null until the first result, so the newline separator goes only between result blocks,
    // and with no results the message text is empty. Two results give four lines: the committed
    // and deleted lines of the first, then those of the second.
    StringBuffer messageSb = null;
    for (int i = 0; i < results.size(); i++) {
      final SynchronizeResult result = results.get(i);
      if (messageSb == null) {
        messageSb = new StringBuffer();
      }
      else {
        messageSb.append("\n");
      }
      messageSb.append(createCommitedMessage(result));
      messageSb.append("\n");
      messageSb.append(createDeletedMessage(result));
    }

    return new Message(messageSb == null ? "" : messageSb.toString(), MessageType.INFORMATION);
  }

  private String createCommitedMessage(final SynchronizeResult result) {
    final int count = result.getCommittedObjectsCount();
    final String name = getResultName(result, count);
    // A count of exactly 1 takes the singular noun and verb; any other count, including 0, takes
    // the plural, so 3 gives the plural name with "wurden".
    return count + " " + name + " " + getSingularOrPluralString(count, "wurde", "wurden")
        + " in die Benutzerverwaltung übernommen";
  }

  private String createDeletedMessage(final SynchronizeResult result) {
    final int count = result.getDeletedObjectsCount();
    final String name = getResultName(result, count);
    return count + " " + name + " " + getSingularOrPluralString(count, "wurde", "wurden")
        + " aus der Benutzerverwaltung gelöscht";
  }

  private String getSingularOrPluralString(final int count, final String singular, final String plural) {
    return count == 1 ? singular : plural;
  }

  private String getResultName(final SynchronizeResult result, final int count) {
    return getSingularOrPluralString(count, result.getSingularName(), result.getPluralName());
  }

  public Set<Integer> getCommittedObjectIds() {
    // A HashSet, so an id reported by several results appears only once.
    final Set<Integer> objectIds = new HashSet<Integer>();
    for (final SynchronizeResult result : results) {
      objectIds.addAll(result.getCommittedObjectIds());
    }
    return objectIds;
  }

}
