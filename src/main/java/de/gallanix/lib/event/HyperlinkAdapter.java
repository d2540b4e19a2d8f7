/*
 * Routes Swing hyperlink events by type: activation goes to the abstract hyperlinkActivate, and
 * entering a link saves the component's cursor and swaps in a hand cursor. Exiting restores the
 * saved cursor, and each case then calls an overridable hook that does nothing by default.
 */
package de.gallanix.lib.event;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public abstract class HyperlinkAdapter implements HyperlinkListener {

  private final Component component;

  private Cursor cursor;

  public HyperlinkAdapter(Component c) {
    this.component = c;
  }

  public abstract void hyperlinkActivate(HyperlinkEvent e);

  public void hyperlinkEntered(HyperlinkEvent e) {
  }

  public void hyperlinkExited(HyperlinkEvent e) {
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      hyperlinkActivate(e);
    } else if (e.getEventType() == HyperlinkEvent.EventType.ENTERED) {
      cursor = component.getCursor();
      component.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      hyperlinkEntered(e);
    } else if (e.getEventType() == HyperlinkEvent.EventType.EXITED) {
      // The cursor stays null until the first ENTERED event, so an earlier EXITED leaves the
      // cursor unchanged.
      if (cursor != null) {
        component.setCursor(cursor);
      }
      hyperlinkExited(e);
    }
  }

}
