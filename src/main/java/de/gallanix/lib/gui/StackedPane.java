/*
 * Stacks components vertically, each wrapped in a StackedPanePanel with a title bar carrying
 * minimize and maximize buttons, and shares the pane's height among them. Heights live in each
 * panel's preferred size: add, setStateAt, title drags and sizeComponentsToFit rewrite them, and
 * StackedPaneLayout re-runs sizeComponentsToFit(null) on every layout pass before placing panels
 * top to bottom at full width. titlePanelSize is the unit all this arithmetic subtracts once per
 * panel. Each panel's index must equal its position, which remove keeps current, and the button
 * icons sit in static fields shared by all instances.
 */
package de.gallanix.lib.gui;

import de.gallanix.lib.image.ImageLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

public class StackedPane extends JComponent {
  /**
   * Only orientation accepted; the private constructor rejects any other value.
   */
  public static final int VERTICAL_STACK = 0;

  /**
   * Panel states; a panel's state also picks the icons shown on its title-bar buttons.
   */
  public static final int STATE_NORMAL = 0;

  public static final int STATE_MINIMIZED = 1;

  public static final int STATE_MAXIMIZED = 2;

  /**
   * Static, so every pane shares the images fetched by the first constructor that finds the field
   * null.
   */
  private static Icon miniIcon;

  private static Icon maxiIcon;

  private static Icon normIcon;

  /**
   * Preferred title-bar height, taken from the panel added most recently; a panel whose preferred
   * height equals it shows only its title bar, and anything above it counts as content height.
   */
  private int titlePanelSize;

  public StackedPane() {
    this(VERTICAL_STACK);
  }

  private StackedPane(int orientation) {
    setLayout(new StackedPaneLayout());
    if (orientation != VERTICAL_STACK)
      throw new IllegalArgumentException("Bad value for orientation");
    if (miniIcon == null)
      miniIcon = ImageLoader.getImageIcon(getClass(), "frame/Minimize.gif");
    if (maxiIcon == null)
      maxiIcon = ImageLoader.getImageIcon(getClass(), "frame/Maximize.gif");
    if (normIcon == null)
      normIcon = ImageLoader.getImageIcon(getClass(), "frame/Normalize.gif");
  }

  /**
   * Wraps c in a new panel whose index is its position at the end of the stack. The label may be a
   * String, turned into a new JLabel, or a JLabel used as it is.
   */
  public void add(Component c, Object label) {
    JLabel jLabel = null;
    if (label instanceof String) {
      final String title = (String) label;
      jLabel = new JLabel(title);
    } else if (label instanceof JLabel) {
      jLabel = (JLabel) label;
    }
    StackedPanePanel panel = new StackedPanePanel(jLabel, c, getComponentCount());
    titlePanelSize = panel.getTitlePanel().getPreferredSize().height;
    // Requests an equal share of the current height for the newcomer: with 600 px, two panels
    // present and a 20 px title bar, 600 / 3 - 20 = 180, so the panel asks for 200. Before the
    // pane has a size the share is negative and only the title bar is requested.
    int prefHeight = getHeight() / (getComponentCount() + 1) - titlePanelSize;
    panel.setPreferredSize(new Dimension(panel.getPreferredSize().width, prefHeight > 0 ? prefHeight + titlePanelSize
        : titlePanelSize));
    // Adding goes through the layout manager, which calls sizeComponentsToFit with this panel,
    // keeping its requested height and rescaling the others into what is left.
    super.add(panel);
  }

  /**
   * Looks for the panel wrapping c, not c itself; if none matches, nothing changes. Later panels'
   * indexes drop by one so that each index stays equal to its position, which setStateAt calls and
   * title drags rely on.
   */
  public void remove(Component c) {
    final Component[] comps = getComponents();
    for (int i = 0; i < comps.length; i++) {
      if (((StackedPanePanel) comps[i]).getComponent() == c) {
        super.remove(comps[i]);
        for (int j = i + 1; j < comps.length; j++) {
          ((StackedPanePanel) comps[j]).index = j - 1;
        }
        break;
      }
    }
  }

  /**
   * Refits the panels to the pane's height; index -1 lets every panel scale, while any other index
   * keeps that panel's height fixed and fits the rest around it.
   */
  public void sizeComponentsToFit(int index) {
    if (index == -1) {
      sizeComponentsToFit(null);
    } else {
      sizeComponentsToFit((StackedPanePanel) getComponent(index));
    }
    revalidate();
    repaint();
  }

  /**
   * Rewrites the preferred heights of every panel except the given one (of all panels, if null) so
   * that title bars plus content fill the pane. oldHeight is the content height those panels
   * request now, and newHeight is the content height they may have.
   */
  private void sizeComponentsToFit(StackedPanePanel panel) {
    int oldHeight = 0;
    final Component[] comps = getComponents();
    for (int i = 0; i < comps.length; i++) {
      if (comps[i] != panel) {
        oldHeight += comps[i].getPreferredSize().height - titlePanelSize;
      }
    }
    int newHeight = getHeight() - getComponentCount() * titlePanelSize;
    if (panel != null)
      newHeight -= panel.getPreferredSize().height - titlePanelSize;
    // No room left, so everything except the kept panel collapses to its title bar.
    if (newHeight <= 0) {
      for (int i = 0; i < comps.length; i++) {
        if (comps[i] != panel) {
          ((StackedPanePanel) comps[i]).setPreferredSize(new Dimension(comps[i].getPreferredSize().width,
              titlePanelSize));
        }
      }
    } else if (oldHeight <= 0) {
      // The panels being fitted request no content height, so they cannot be scaled; the space
      // goes wholly to a maximized panel if there is one, or else is split evenly among those not
      // minimized.
      Component maxComp = null;
      // Ends as the number of fitted panels that are not minimized.
      int compCount = getComponentCount();
      if (panel != null)
        compCount--;
      for (int i = 0; i < comps.length; i++) {
        if (comps[i] != panel) {
          final int state = ((StackedPanePanel) comps[i]).getState();
          if (state == STATE_MINIMIZED) {
            compCount--;
          } else if (state == STATE_MAXIMIZED) {
            maxComp = comps[i];
          }
        }
      }
      if (maxComp != null) {
        for (int i = 0; i < comps.length; i++) {
          if (comps[i] != panel) {
            if (comps[i] == maxComp) {
              ((StackedPanePanel) comps[i]).setPreferredSize(new Dimension(comps[i].getPreferredSize().width,
                  newHeight + titlePanelSize));
            } else {
              ((StackedPanePanel) comps[i]).setPreferredSize(new Dimension(comps[i].getPreferredSize().width,
                  titlePanelSize));
            }
          }
        }
      } else {
        // Even split with a carried remainder: 100 px among three panels gives 33, 33 and 34,
        // because each step adds newHeight to the carry, hands out carry / compCount and keeps
        // carry % compCount. Minimized panels keep their current height.
        int remain = 0;
        for (int i = 0; i < comps.length; i++) {
          if (comps[i] != panel && ((StackedPanePanel) comps[i]).getState() != STATE_MINIMIZED) {
            remain += newHeight;
            ((StackedPanePanel) comps[i]).setPreferredSize(new Dimension(comps[i].getPreferredSize().width, remain
                / compCount + titlePanelSize));
            // Minimized panels take no share, so compCount counts exactly the panels reached here.
            remain %= compCount;
          }
        }
      }
    } else {
      // Proportional scaling with a carried remainder, so the parts add up exactly. For example,
      // contents of 1 and 2 (oldHeight 3) scaled into newHeight 10 give 10 / 3 = 3 with carry 1,
      // then (1 + 20) / 3 = 7, for a total of 10. Title-only panels have zero content and stay
      // collapsed.
      int remain = 0;
      for (int i = 0; i < comps.length; i++) {
        if (comps[i] != panel) {
          int actHeight = comps[i].getPreferredSize().height - titlePanelSize;
          remain += actHeight * newHeight;
          ((StackedPanePanel) comps[i]).setPreferredSize(new Dimension(comps[i].getPreferredSize().width, remain
              / oldHeight + titlePanelSize));
          remain %= oldHeight;
        }
      }
    }
  }

  public int getState(int index) {
    return ((StackedPanePanel) getComponent(index)).getState();
  }

  /**
   * lastSize holds the height a panel had before it was minimized or maximized, and is reset to -1
   * once the panel has been restored.
   */
  public void setStateAt(int index, int state) {
    final StackedPanePanel panel = (StackedPanePanel) getComponent(index);
    if (panel.getState() != state) {
      Dimension prefSize;
      Component[] comps;
      switch (state) {
        case STATE_MAXIMIZED:
          // Maximizing a minimized panel first restores it, so the height saved below is its
          // normal height.
          if (panel.getState() == STATE_MINIMIZED) {
            setStateAt(index, STATE_NORMAL);
          }
          panel.setLastSize(panel.getPreferredSize().height);
          comps = getComponents();
          for (int i = 0; i < comps.length; i++) {
            StackedPanePanel spp = (StackedPanePanel) comps[i];
            if (spp != panel) {
              prefSize = spp.getPreferredSize();
              // Panels that are already minimized keep the height saved when they were minimized,
              // so a later restore brings that height back rather than the title-bar height.
              if (spp.getState() == STATE_NORMAL) {
                spp.setLastSize(prefSize.height);
              }
              spp.setPreferredSize(new Dimension(prefSize.width, titlePanelSize));
              spp.setState(STATE_MINIMIZED);
            }
          }
          // The request shrinks by every title bar except its own, with the title height as a
          // floor: 300 px with three panels and 20 px bars becomes 260. The next layout pass then
          // scales it to all the content space, since the others now request none.
          int prefHeight = panel.getPreferredSize().height - getComponentCount() * titlePanelSize;
          panel.setPreferredSize(new Dimension(panel.getPreferredSize().width, prefHeight > 0 ? prefHeight
              + titlePanelSize : titlePanelSize));
          revalidate();
          repaint();
          // revalidate only queues the layout pass, so that pass already sees the new state.
          panel.setState(STATE_MAXIMIZED);
          break;
        case STATE_MINIMIZED:
          // Because && binds tighter than ||, the first panel can never be minimized, and any
          // other panel only when it is the last or the panel below it is already minimized. With
          // three normal panels, only the bottom one can collapse, and after it the middle one.
          if (index < getComponentCount() - 1 && (getState(index + 1) == STATE_MAXIMIZED || getState(index + 1) == STATE_NORMAL) || index == 0)
            break; // Can't minimize if next comp is maximized or not minimized
          // Restoring a maximized panel first also reopens the panels that its maximizing
          // collapsed.
          if (panel.getState() == STATE_MAXIMIZED) {
            setStateAt(index, STATE_NORMAL);
          }
          prefSize = panel.getPreferredSize();
          panel.setLastSize(prefSize.height);
          panel.setPreferredSize(new Dimension(prefSize.width, titlePanelSize));
          // Passing the collapsed panel keeps it at title height while the freed space is shared
          // among the others in proportion to their heights.
          sizeComponentsToFit(panel);
          revalidate();
          repaint();
          panel.setState(STATE_MINIMIZED);
          break;
        case STATE_NORMAL:
          // Leaving the maximized state reopens every minimized panel at its saved height,
          // including panels collapsed before the maximize, and then rescales all of them to fit
          // the pane.
          if (panel.getState() == STATE_MAXIMIZED) {
            comps = getComponents();
            for (int i = 0; i < comps.length; i++) {
              StackedPanePanel spp = (StackedPanePanel) comps[i];
              if (spp != panel && spp.getState() == STATE_MINIMIZED) {
                spp.setPreferredSize(new Dimension(spp.getPreferredSize().width, spp.getLastSize()));
                spp.setLastSize(-1);
                spp.setState(STATE_NORMAL);
              }
            }
            panel.setPreferredSize(new Dimension(panel.getPreferredSize().width, panel.getLastSize()));
            panel.setLastSize(-1);
            sizeComponentsToFit(null);
            revalidate();
            repaint();
            panel.setState(STATE_NORMAL);
          } else if (panel.getState() == STATE_MINIMIZED) {
            panel.setPreferredSize(new Dimension(panel.getPreferredSize().width, panel.getLastSize()));
            panel.setLastSize(-1);
            sizeComponentsToFit(panel);
            revalidate();
            repaint();
            panel.setState(STATE_NORMAL);
          }
          break;
      }
    }
  }

  /**
   * One stack entry: a title bar above the wrapped component, plus the state, position and saved
   * height that setStateAt and the title-bar handlers read and write.
   */
  protected class StackedPanePanel extends JPanel {
    private final Component comp;

    private final JPanel titlePanel;

    /**
     * Position within the pane, used to address this panel through setStateAt and getComponent;
     * remove keeps it current.
     */
    private int index;

    /**
     * Starts at 0, which is STATE_NORMAL, matching the icons that createTitleActions assigns.
     */
    private int state;

    /**
     * Resizes by dragging the title bar: height is taken from panels on the side the bar moves
     * toward and given to the panel on the other side, so the total height stays the same.
     */
    private final class TitleMouseInputListener extends MouseInputAdapter {
      private final int STATE_NORMAL;

      /**
       * Y position of the press within the title label, or -1 when no button is down.
       */
      private int dragPos = -1;

      private TitleMouseInputListener(int STATE_NORMAL) {
        this.STATE_NORMAL = STATE_NORMAL;
      }

      public void mousePressed(MouseEvent e) {
        dragPos = e.getY();
      }

      public void mouseReleased(MouseEvent e) {
        dragPos = -1;
      }

      public void mouseDragged(MouseEvent e) {
        // The top panel has no divider above it; the check matters because remove can move a panel
        // that carries this listener to index 0.
        if (index == 0)
          return;
        int dragDist = e.getY() - dragPos;
        int absDragDist = dragDist;
        if (absDragDist < 0)
          absDragDist = -absDragDist;
        // Dragging down grows the panel above and shrinks this panel and those below it; dragging
        // up grows this panel and shrinks those above it, nearest first.
        int ind = dragDist < 0 ? index : index - 1;
        final StackedPanePanel panel = (StackedPanePanel) StackedPane.this.getComponent(ind);
        final int maxIndex = StackedPane.this.getComponentCount();
        while (absDragDist > 0 && (dragDist > 0 ? ++ind != maxIndex : --ind >= 0)) {
          final StackedPanePanel shrinkingPanel = (StackedPanePanel) StackedPane.this.getComponent(ind);
          int height = shrinkingPanel.getPreferredSize().height;
          // Panels already at title height are skipped, and each other panel gives up at most its
          // content height. With 20 px bars, dragging up 50 px past panels of 50 and 120 px
          // shrinks them to 20 and 100.
          if (height > titlePanelSize) {
            if (height - titlePanelSize >= absDragDist) {
              shrinkingPanel.setPreferredSize(new Dimension(shrinkingPanel.getPreferredSize().width, height - absDragDist));
              absDragDist = 0;
            } else {
              absDragDist -= height - titlePanelSize;
              shrinkingPanel.setPreferredSize(new Dimension(shrinkingPanel.getPreferredSize().width, titlePanelSize));
            }
            // Resized panels become normal and lose any saved height, so a later restore cannot
            // bring back a stale size.
            shrinkingPanel.setState(STATE_NORMAL);
            shrinkingPanel.lastSize = -1;
          }
        }
        // The growing panel gains only what the others actually gave up: the drag distance minus
        // the part that could not be met.
        int height = panel.getPreferredSize().height;
        if (dragDist > 0) {
          dragDist -= absDragDist;
        } else {
          dragDist = -dragDist - absDragDist;
        }
        // If nothing was given up, nothing changes and no relayout is requested.
        if (dragDist > 0) {
          panel.setPreferredSize(new Dimension(panel.getPreferredSize().width, height + dragDist));
          panel.setState(STATE_NORMAL);
          panel.lastSize = -1;
          StackedPane.this.revalidate();
          StackedPane.this.repaint();
        }
      }
    }

    /**
     * Preferred height saved before minimizing or maximizing, or -1 when none is saved.
     */
    private int lastSize = -1;

    private AbstractAction miniAction;

    private AbstractAction maxiAction;

    public StackedPanePanel(JLabel label, Component c, int index) {
      super(new BorderLayout());
      this.comp = c;
      this.index = index;
      // titlePanelSize still holds the value from the previous add (0 for the first panel),
      // because add updates it only after this constructor returns.
      setMinimumSize(new Dimension(getMinimumSize().width, titlePanelSize));
      // A very large maximum height leaves the actual height to the preferred sizes the pane sets.
      setMaximumSize(new Dimension(getMaximumSize().width, 1000000));
      JLabel titleLabel = label;
      titleLabel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
      titleLabel.addMouseListener(new MouseAdapter() {
        public void mouseReleased(MouseEvent e) {
          // A left-button double-click on the title toggles between maximized and minimized;
          // setStateAt may refuse the minimize, for example for the first panel.
          if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0 && e.getClickCount() == 2) {
            if (state == STATE_MAXIMIZED) {
              setStateAt(StackedPanePanel.this.index, STATE_MINIMIZED);
            } else {
              setStateAt(StackedPanePanel.this.index, STATE_MAXIMIZED);
            }
          }
        }
      });
      // Only panels below the first get the drag handler, since the first has no panel above it to
      // trade height with.
      if (index > 0) {
        MouseInputListener mia = new TitleMouseInputListener(STATE_NORMAL);
        titleLabel.addMouseListener(mia);
        titleLabel.addMouseMotionListener(mia);
      }
      // createTitleActions must run here, before any setState call, because setState changes the
      // icons of the actions it creates.
      titlePanel = GuiUtilities.createTitlePanel(titleLabel, createTitleActions());
      add(titlePanel, BorderLayout.NORTH);
      add(c, BorderLayout.CENTER);
    }

    /**
     * The minimize button restores a minimized panel and minimizes it otherwise; the maximize
     * button restores a maximized panel and maximizes it otherwise.
     */
    private Action[] createTitleActions() {
      miniAction = new AbstractAction("min", miniIcon) {
        public void actionPerformed(ActionEvent e) {
          switch (state) {
            case STATE_MINIMIZED:
              setStateAt(index, STATE_NORMAL);
              break;
            case STATE_MAXIMIZED:
            case STATE_NORMAL:
              setStateAt(index, STATE_MINIMIZED);
              break;
          }
        }
      };
      maxiAction = new AbstractAction("max", maxiIcon) {
        public void actionPerformed(ActionEvent e) {
          switch (state) {
            case STATE_MINIMIZED:
            case STATE_NORMAL:
              setStateAt(index, STATE_MAXIMIZED);
              break;
            case STATE_MAXIMIZED:
              setStateAt(index, STATE_NORMAL);
              break;
          }
        }
      };
      return new Action[] { miniAction, maxiAction };
    }

    public int getState() {
      return state;
    }

    /**
     * Also swaps the button icons so that the button which would undo the current state shows
     * normIcon.
     */
    public void setState(int state) {
      this.state = state;
      switch (state) {
        case STATE_MINIMIZED:
          miniAction.putValue(Action.SMALL_ICON, normIcon);
          maxiAction.putValue(Action.SMALL_ICON, maxiIcon);
          break;
        case STATE_MAXIMIZED:
          miniAction.putValue(Action.SMALL_ICON, miniIcon);
          maxiAction.putValue(Action.SMALL_ICON, normIcon);
          break;
        case STATE_NORMAL:
          miniAction.putValue(Action.SMALL_ICON, miniIcon);
          maxiAction.putValue(Action.SMALL_ICON, maxiIcon);
          break;
      }
    }

    public int getLastSize() {
      return lastSize;
    }

    public void setLastSize(int lastSize) {
      this.lastSize = lastSize;
    }

    public Component getComponent() {
      return comp;
    }

    public JPanel getTitlePanel() {
      return titlePanel;
    }
  }

  /**
   * Places panels at their preferred heights from top to bottom, refitting them first on every
   * pass.
   */
  private class StackedPaneLayout implements LayoutManager2 {
    public void addLayoutComponent(String name, Component c) {
      // Container.add reaches this method; fitting with the new panel keeps its requested height
      // and rescales the rest.
      sizeComponentsToFit((StackedPanePanel) c);
    }

    public void addLayoutComponent(Component c, Object constraints) {
      // The constraints are cast to String; the pane's own add passes none, so this is null.
      addLayoutComponent((String) constraints, c);
    }

    public void removeLayoutComponent(Component c) {
    }

    public float getLayoutAlignmentX(Container parent) {
      return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
      return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }

    /**
     * Sums the panels' heights and takes the widest width, as suits a vertical stack.
     */
    public Dimension minimumLayoutSize(Container parent) {
      final Dimension dim = new Dimension(0, 0);
      final Component[] comps = parent.getComponents();
      for (int i = 0; i < comps.length; i++) {
        Dimension minSize = comps[i].getMinimumSize();
        dim.height += minSize.height;
        if (minSize.width > dim.width) {
          dim.width = minSize.width;
        }
      }
      return dim;
    }

    public Dimension preferredLayoutSize(Container parent) {
      final Dimension dim = new Dimension(0, 0);
      final Component[] comps = parent.getComponents();
      for (int i = 0; i < comps.length; i++) {
        Dimension prefSize = comps[i].getPreferredSize();
        dim.height += prefSize.height;
        if (prefSize.width > dim.width) {
          dim.width = prefSize.width;
        }
      }
      return dim;
    }

    public Dimension maximumLayoutSize(Container parent) {
      return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
      // Refitting first means a change in the pane's height rescales all panels proportionally
      // before they are placed.
      sizeComponentsToFit(null);
      int width = parent.getWidth();
      int y = 0;
      final Component[] comps = parent.getComponents();
      for (int i = 0; i < comps.length; i++) {
        final Component c = comps[i];
        final int height = c.getPreferredSize().height;
        c.setBounds(0, y, width, height);
        y += height;
      }
    }
  }
}
