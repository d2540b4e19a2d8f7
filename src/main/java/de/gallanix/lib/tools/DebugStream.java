/*
 * Switchable global debug output. Every print method writes to one shared PrintStream, which is
 * System.out until setPrintStream replaces it. Nothing is written while the static debug flag,
 * initially true, is off.
 */
package de.gallanix.lib.tools;

import java.io.PrintStream;

import javax.swing.table.TableModel;

public final class DebugStream
{

  private static PrintStream stream = System.out;

  private static boolean debug = true;

  public static void setPrintStream(PrintStream stream)
  {
    DebugStream.stream = stream;
  }

  public static void setDebug(boolean debug)
  {
    DebugStream.debug = debug;
  }

  public static boolean isDebug()
  {
    return debug;
  }

  public static void print(String string)
  {
    if (debug)
    {
      stream.print(string);
    }
  }

  public static void print(Object line)
  {
    // toString is called before the debug check, so a null argument fails even with debugging off.
    print(line.toString());
  }

  public static void println()
  {
    if (debug)
    {
      stream.println();
    }
  }

  public static void println(double val)
  {
    if (debug)
    {
      stream.println(val);
    }
  }

  public static void println(String string)
  {
    if (debug)
    {
      stream.println(string);
    }
  }

  public static void println(Object line)
  {
    // toString is called before the debug check, so a null argument fails even with debugging off.
    println(line.toString());
  }

  public static void println(Object[] objects)
  {
    if (!debug)
    {
      return;  
    }
    // Each element is preceded by a bar and one closes the line: {a,b} prints "|a|b|".
    int numObjects = objects.length;
    for (int i = 0; i < numObjects; i++)
    {
      print("|");
      print(objects[i]);
    }
    println("|");
  }

  public static void println(TableModel table)
  {
    if (!debug)
    {
      return;  
    }
    if (table == null)
    {
      println("TableModel is null");
    }
    else
    {
      int numRows = table.getRowCount();
      int numColumns = table.getColumnCount();
      // Prints a size line, a line of column names, then one line per row.
      println("Rows: " + numRows + " Columns: " + numColumns);
      for (int j = 0; j < numColumns; j++)
      {
        print(table.getColumnName(j));
        print(" ");
      }
      println();
      for (int i = 0; i < numRows; i++)
      {
        for (int j = 0; j < numColumns; j++)
        {
          Object o;
          try
          {
            o = table.getValueAt(i, j);
          }
          catch (Exception e)
          {
            // A cell whose lookup throws shows the exception message, so one bad cell does not
            // stop the dump.
            o = e.getMessage();
          }
          print("" + o);
          print(" ");
        }
        println();
      }
    }
  }
}
