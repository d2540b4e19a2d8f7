package de.gallanix.lib.table;

/**
 * Schnittstelle fuer einen Filter, der nach
 * Zeilen filtert.
 */
public interface RowFilter
{
	
	/**
	 * accept entscheidet, ob die Zeile, deren 
	 * Eintraege represent uebergeben wird, durch
	 * den Filter passt oder nicht.
	 */
	public boolean accept(RowVector representant);

}
