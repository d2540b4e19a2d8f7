/*
 * Edits a property holding an image path, using a read-only text field, a thumbnail on the left
 * and a button that opens a JFileChooser limited to TIFF, GIF and JPEG files with an ImagePreview
 * accessory. setParameters reads "type", "pathtype" and "relpathstart". When pathtype is
 * "relative", the chosen path is shortened before it is stored. setValue both shows the path and
 * reloads the thumbnail, blocking until the image has loaded.
 */
package de.gallanix.tools.configure;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class PropertyPicturenameField extends JPanel implements PropertyField
{
    private static final String EMPTY = "";

    private static final String PARAM_RELPATHSTART = "relpathstart";

    private static final String PARAM_PATHTYPE = "pathtype";

    private static final String PARAM_TYPE = "type";

    /**
     * Set by setParameters and compared in the button handler without a default, so setParameters
     * must run before the button is used.
     */
    private String type;

    private JTextField text;

    private JButton button;

    private Image image;

    private ImageIcon imageIcon;

    private JLabel bild;

    private PropertiesView propertiesView;

    private String propertyName;

    /**
     * When non-empty, a relative path starts at the first occurrence of this text in the chosen
     * path.
     */
    private String relPathStart = EMPTY;

    private String pathtype = EMPTY;

    /**
     * The working directory followed by a separator, recomputed on each relative choice made
     * without relPathStart.
     */
    private String startPath = EMPTY;

    public PropertyPicturenameField(PropertiesView propertiesView,
                                    String propertyName)
    {
        super(new BorderLayout());
        this.propertiesView = propertiesView;
        this.propertyName = propertyName;
        text = new JTextField();
        // Read-only, so the value changes only through the chooser or setValue.
        text.setEditable(false);
        add(text, "Center");
        imageIcon = new ImageIcon();
        bild = new JLabel(imageIcon);
        button = new JButton("choose");
        button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    String dir = getValue();
                    JFileChooser chooser;
                    // The chooser opens in the parent of the current value, e.g. "/img/logo.gif"
                    // opens "/img"; for directories the stored trailing separator is cut first.
                    if ((dir != null) && (!dir.equals(EMPTY)))
                    {
                        if (type.equals("directories"))
                        {
                            dir = dir.substring(0, dir.length() - 1);
                        }
                        dir = new File(dir).getParent();
                        chooser = new JFileChooser(dir);
                    } else
                    {
                        chooser = new JFileChooser();
                    }
                    if (type.equals("files"))
                    {
                        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                    } else if (type.equals("directories"))
                    {
                        chooser
                                .setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                    }
                    FileFilter filter = new FileFilter()
                        {
                            public String getDescription()
                            {
                                return EMPTY;
                            }

                            public boolean accept(File f)
                            {
                                if (f.isDirectory())
                                {
                                    return true;
                                } else
                                {
                                    // The extension is the text after the last dot, lower-cased,
                                    // and only when that dot is neither first nor last: "Logo.JPG"
                                    // yields "jpg" and passes, while ".gif" and "photo." have no
                                    // extension and are rejected.
                                    String extension = null;
                                    String s = f.getName();
                                    int i = s.lastIndexOf('.');
                                    if (i > 0 && i < s.length() - 1)
                                    {
                                        extension = s.substring(i + 1)
                                                .toLowerCase();
                                    }
                                    if (extension != null)
                                    {
                                        if (extension.equals("tiff")
                                                || extension.equals("tif")
                                                || extension.equals("gif")
                                                || extension.equals("jpeg")
                                                || extension.equals("jpg"))
                                        {
                                            return true;
                                        } else
                                        {
                                            return false;
                                        }
                                    } else
                                    {
                                        return false;
                                    }
                                }
                            }
                        };
                    chooser.setFileFilter(filter);
                    chooser.setAccessory(new ImagePreview(chooser));
                    if (chooser.showDialog(JOptionPane
                            .getFrameForComponent(PropertyPicturenameField.this),
                            "choose") == JFileChooser.APPROVE_OPTION)
                    {
                        String path = chooser.getSelectedFile().getPath();
                        if (type.equals("directories"))
                        {
                            path = path + File.separator;
                        }
                        if (pathtype.equals("relative"))
                        {
                            if (!relPathStart.equals(EMPTY))
                            {
                                // With relPathStart "images", "/home/u/app/images/a.gif" becomes
                                // "images/a.gif"; a path that does not contain it is kept whole.
                                if (path.indexOf(relPathStart) != -1)
                                {
                                    path = new String(path.substring(path
                                            .indexOf(relPathStart)));
                                }
                            } else
                            {
                                // The absolute path of File(".") is the working directory plus a
                                // separator and a dot; dropping the last character leaves e.g.
                                // "/opt/app/". A path containing that text loses its first
                                // startPath.length() characters, so "/opt/app/img/a.gif" becomes
                                // "img/a.gif".
                                File f = new File(".");
                                startPath = f.getAbsolutePath();
                                startPath = startPath.substring(0, startPath
                                        .length() - 1);
                                if (path.indexOf(startPath) != -1)
                                {
                                    path = new String(path.substring(startPath
                                            .length()));
                                }
                            }
                        }
                        setValue(path);
                    }
                    // The owning model is notified even when the dialog was cancelled.
                    propertiesView.getPropertiesModel().propertyValueHasChanged(
                            PropertyPicturenameField.this);
                }
            });
        add(bild, "West");
        add(button, "East");
    }

    public String getName()
    {
        return propertyName;
    }

    public void setToolTipText(String toolTip)
    {
        super.setToolTipText(toolTip);
        text.setToolTipText(toolTip);
        button.setToolTipText(toolTip);
    }

    /**
     * A missing pathtype or relpathstart becomes an empty string, so the equals checks on those
     * two in the button handler never see null; type gets no such default.
     */
    public void setParameters(Hashtable params)
    {
        type = getParameter(params, PARAM_TYPE);
        pathtype = getParameter(params, PARAM_PATHTYPE);
        if (pathtype == null)
        {
            pathtype = EMPTY;
        }
        relPathStart = getParameter(params, PARAM_RELPATHSTART);
        if (relPathStart == null)
        {
            relPathStart = EMPTY;
        }
    }

    /**
     * Parameters map each name to a Vector of strings; returns the first entry, or null when the
     * name is missing.
     */
    protected static String getParameter(Hashtable params, String name)
    {
        Vector v = (Vector) params.get(name);
        if (v == null)
        {
            return null;
        }
        return (String) v.elementAt(0);
    }

    /**
     * Returns every entry for the name as an array, or an empty array when the name is missing.
     */
    protected static String[] getParameters(Hashtable parameters, String name)
    {
        Vector v = (Vector) parameters.get(name);
        if (v == null)
        {
            v = new Vector();
        }
        String[] params = new String[v.size()];
        v.copyInto(params);
        return params;
    }

    public String getValue()
    {
        return text.getText().trim();
    }

    /**
     * Replaces the thumbnail label with a new one built from the image file named by value, and
     * asks for a 30 by 30 pixel label.
     */
    public void setValue(String value)
    {
        text.setText(value);
        remove(bild);
        MediaTracker tracker = new MediaTracker(this);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        image = toolkit.getImage(value);
        tracker.addImage(image, 0);
        imageIcon = new ImageIcon(image);
        bild = new JLabel(imageIcon);
        Dimension dim = new Dimension(30, 30);
        bild.setPreferredSize(dim);
        try
        {
            // waitForAll blocks the calling thread until the image has loaded or failed, so the
            // icon has its real size before the panel is laid out again.
            tracker.waitForAll();
        } catch (InterruptedException e)
        {}
        // Re-adding the label at West and calling revalidate lays the panel out with the new
        // thumbnail.
        add("West", bild);
        repaint();
        revalidate();
    }
}
