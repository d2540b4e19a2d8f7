package de.gallanix.tools.configure;

import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;

public class ConfigureTreeModel extends DefaultTreeModel
{

    /**
     * Der Konstruktor braucht eine ConfigureTreeNode
     * 
     * @param newRoot Wurzelknoten
     */
    public ConfigureTreeModel(ConfigureTreeNode newRoot)
    {
        super(newRoot);
    }
    
    /**
     * Gibt die Pfade der Knoten in der Form A.B.C.D zurueck
     * 
     * @return Stringvektor mit Pfadelementen 
     */
    public Vector getPaths()
    {
        Vector vector = new Vector();
        // The root node itself never appears in the result. Only its descendants do.
        getPaths("", vector, (ConfigureTreeNode) getRoot());
        return vector;
    }

    /**
     * Gleiche wie <CODE>getPaths()</CODE>, arbeitet aber rekursiv. 
     * 
     * @param path bisheriger Pfad
     * @param vector Vektor, in den die Pfade eingetragen werden
     * @param node Knoten, dessen Kinder durchlaufen werden
     */
    public void getPaths(String path, Vector vector, ConfigureTreeNode node)
    {
        // Walks the tree depth-first, parent before children. A root with child A, which has child
        // B, and a second child C gives "A", "A.B", "C". Names containing dots make paths that are
        // ambiguous.
        int count = node.getChildCount();
        for (int i = 0; i < count; i++)
        {
            ConfigureTreeNode child = (ConfigureTreeNode) node.getChildAt(i);
            String name = child.getName();
            String next;
            if (path.length() == 0)
                next = name;
            else
                next = path + "." + name;
            vector.addElement(next);
            getPaths(next, vector, child);
        }

    }
}
