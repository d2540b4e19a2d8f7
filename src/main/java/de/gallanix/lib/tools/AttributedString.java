package de.gallanix.lib.tools;

import java.io.Serializable;
import java.util.Vector;

/**
* Diese Klasse dient als Container fuer Strings mit Attributen.
*/
public class AttributedString implements Serializable
{
    /** das Daten-Object */
    private String string;

    /** das Attribut */
    private String attribute;

	/**
	 * Erzeugt ein String-Objekt mit einem String und ohne
	 * Attribut.
	 */
    public AttributedString(String string)
    {
        this.string = string;
        this.attribute=null;
    }

	/**
	 * Erzeugt ein String-Objekt mit einem String und einem Attribut.
	 */
    public AttributedString(String string,String attribute)
    {
        this.string = string;
        this.attribute = attribute;
    }

	/**
	 * Liefert den String zurueck.
	 */
    public String getString()
    {
        return string;
    }

	/**
	 * Liefert das Attribut zurueck.
	 */
    public String getAttribute()
    {
        return attribute;
    }
    
    
    /**
     * Equality is decided only by the toString forms, so it covers the attribute as well as the
     * string.
     */
    public boolean equals(Object o)
    {
        if (o instanceof AttributedString)
        {
            return (toString().equals(o.toString()));
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        String s = toString();
        // toString is null only when there is no attribute and the string is null; the hash is
        // then 0.
        return (s == null) ? 0 : s.hashCode();
    }

	/**
	 * Liefert den String als <code>String</code> zurueck.
	 */
    public String toString()
    {
        // Without an attribute the bare string is returned. With one, both parts are quoted and
        // joined by an asterisk: string a with attribute b gives "a"*"b".
        if (getAttribute()!=null)
            return "\"" + getString() + "\"" + "*" + "\"" + getAttribute() + "\"";
        else
            return getString(); 
    }
    
	/**
	 * Liefert die Menge der Strings als <code>Vector</code>.
	 */
    public static Vector createStringVector(AttributedString[] attributedStrings)
    {
        int size = attributedStrings.length;
        Vector v = new Vector();
        for (int i = 0; i < size; i++)
        {
            // Only the strings are collected and the attributes are dropped. A null entry in the
            // array throws NullPointerException.
            v.addElement(attributedStrings[i].getString());
        }
        return v;
    }

	/**
	 * Liefert die Menge der Strings als Feld von <code>String</code> zurueck.
	 */
    public static String[] createStringArray(AttributedString[] attributedStrings)
    {
        int size = attributedStrings.length;
        String[] v = new String[size];
        for (int i = 0; i < size; i++)
        {
            v[i] = attributedStrings[i].getString();
        }
        return v;
    }
}
