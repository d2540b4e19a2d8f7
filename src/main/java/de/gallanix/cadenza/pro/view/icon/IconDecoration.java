/*
 * Holds shared decoration icons, loaded once from the module's resources by relative path when the
 * class initializes, plus one drawn error marker. createDecoratedIcon overlays a decoration onto a
 * base icon by delegating to CompositeIcon.
 */
package de.gallanix.cadenza.pro.view.icon;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

import net.gallanix.commons.swing.icon.CompositeIcon;

public class IconDecoration {
  
  public static final Icon NEW_DECORATION = getIcon("decoration/new_decoration.gif"); //$NON-NLS-1$
  public static final Icon WIZARD_NEW_DECORATION = getIcon("decoration/wizard_new_decoration.gif"); //$NON-NLS-1$

  public static final Icon EDIT_DECORATION = getIcon("decoration/edit_decoration.gif"); //$NON-NLS-1$

  public static final Icon EXECUTE_DECORATION = getIcon("decoration/execute_decoration.gif"); //$NON-NLS-1$

  public static final Icon LOCAL_DECORATION = getIcon("decoration/local_decoration.gif"); //$NON-NLS-1$

  public static final Icon ADD_TO_DECORATION = getIcon("decoration/add_to_decoration.gif"); //$NON-NLS-1$
  
  public static final Icon WEB_DECORATION = getIcon("decoration/web_decoration.gif"); //$NON-NLS-1$
  
  public static final Icon RECTANGULAR_BACKGROUND_DECORATION = getIcon("decoration/rect_back_decoration.gif"); //$NON-NLS-1$
  
  public static final Icon LINK_DECORATION = getIcon("decoration/link_decoration.gif"); //$NON-NLS-1$
  
  public static final Icon BROKEN_LINK_DECORATION = getIcon("decoration/broken_link_decoration.gif"); //$NON-NLS-1$

  public static final Icon GIF_DECORATION = getIcon("decoration/gif_decoration.gif"); //$NON-NLS-1$
  
  public static final Icon QUESTION_DECORATION = getIcon("decoration/question_decoration.gif"); //$NON-NLS-1$
  
  public static final Icon HYPERLINK_DECORATION = getIcon(
      "decoration/hyperlink_decoration.gif"); //$NON-NLS-1$

  /**
   * Called from the static field initializers above; being a static method, it can be used even
   * though it is declared after them.
   */
  private static Icon getIcon(String name) {
    return CadenzaProResources.getInstance().getImageIcon(name);
  }
  
  /**
   * Drawn rather than loaded: a 16 by 16 icon whose only mark is a 6 by 6 red square in its lower
   * left corner, covering x 0 to 5 and y 10 to 15.
   */
  public static final Icon LOAD_ERROR_DECORATION = new Icon() {
    @Override
    public int getIconHeight() {
      return 16;
    }

    @Override
    public int getIconWidth() {
      return 16;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      g.setColor(Color.RED);
      // The coordinates are fixed and do not add x and y, so the square is placed relative to the
      // origin of the Graphics passed in.
      g.fillRect(0, 10, 6, 6);
    }
  };
  
  public static Icon createDecoratedIcon(Icon baseIcon, Icon decoratingIcon) {
    return CompositeIcon.createDecoratedIcon(baseIcon, decoratingIcon);
  }
}
