/*
 * Edits a property holding a file or directory path, using a text field and a button that opens a
 * JFileChooser. setParameters reads "type" ("files" or "directories"), "description" and every
 * "extension" entry. The chooser starts in the parent of the current path, filters by those
 * extensions and writes the chosen path back into the field. Directory paths are stored with a
 * trailing separator.
 */
package de.gallanix.tools.configure;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class PropertyFilenameField extends JPanel implements PropertyField
{
    /**
     * Set only by setParameters and read in the button handler, so setParameters must run before
     * the button is used; only "files" and "directories" change the chooser's selection mode.
     */
    private String type;

    private String description;

    /**
     * Extensions without the dot, e.g. "xml"; empty when the parameter is missing, which leaves
     * the chooser without a filter.
     */
    private String[] extensions;

    private JTextField text;

    private JButton button;

    private PropertiesView propertiesView;

    private String propertyName;

    public PropertyFilenameField(PropertiesView propertiesView, String propertyName)
    {
        super(new BorderLayout());
        this.propertiesView = propertiesView;
        this.propertyName = propertyName;
        text = new JTextField();
        add(text, "Center");
        button = new JButton("Auswählen ...");
        button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    String dir = getValue();
                    JFileChooser chooser;
                    // The chooser opens in the parent of the current value, e.g. "/data/a.txt"
                    // opens "/data"; for directories the stored trailing separator is cut first,
                    // so "/data/out/" also opens "/data".
                    if ((dir != null) && (!dir.equals("")))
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
                        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                    }
                    if (extensions.length > 0)
                    {
                        FileFilter filter = new FileFilter()
                            {
                                public boolean accept(File f)
                                {
                                    // Directories always pass so the user can navigate; a file
                                    // passes when its name ends with "." plus one of the
                                    // extensions, case-sensitively, so "xml" accepts "conf.xml"
                                    // but not "conf.XML".
                                    if (f.isDirectory())
                                    {
                                        return true;
                                    }
                                    for (int i = 0; i < extensions.length; i++)
                                    {
                                        if (f.getName().endsWith("." + extensions[i]))
                                        {
                                            return true;
                                        }
                                    }
                                    return false;
                                }

                                public String getDescription()
                                {
                                    return description;
                                }
                            };
                        chooser.setFileFilter(filter);
                    }
                    if (chooser.showDialog(
                        JOptionPane.getFrameForComponent(PropertyFilenameField.this),
                        "Auswählen") == JFileChooser.APPROVE_OPTION)
                    {
                        String path = chooser.getSelectedFile().getPath();
                        if (type.equals("directories"))
                        {
                            // The trailing separator marks directory values, and the next opening
                            // strips exactly one character on that basis.
                            path = path + File.separator;
                        }
                        setValue(path);
                    }
                    // The owning model is notified even when the dialog was cancelled.
                    propertiesView.getPropertiesModel().propertyValueHasChanged(
                        PropertyFilenameField.this);
                }
            });
        add(button, "East");
    }

    public String getName()
    {
        return propertyName;
    }

    /**
     * The tool tip is copied onto both child components, which cover the panel, so hovering over
     * either one shows it.
     */
    public void setToolTipText(String toolTip)
    {
        super.setToolTipText(toolTip);
        text.setToolTipText(toolTip);
        button.setToolTipText(toolTip);
    }

    public void setParameters(Hashtable params)
    {
        type = getParameter(params, "type");
        description = getParameter(params, "description");
        extensions = getParameters(params, "extension");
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

    public void setValue(String value)
    {
        text.setText(value);
    }
}
