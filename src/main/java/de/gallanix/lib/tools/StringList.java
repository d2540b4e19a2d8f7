/*
 * Presents a String array as a head/tail list. buildStringList wraps a non-empty array without
 * copying it. Each getTail call wraps the current list in a new view offset by one, so walking the
 * list copies no elements. Once one element is left, getTail returns the shared empty list, whose
 * getHead and getTail throw IllegalArgumentException.
 */
package de.gallanix.lib.tools;

/**
 * Liste von Strings.
 * 
 * Die klasse besitzt fuer eine leere Liste ein Singleton-Objekt. Damit hat
 * man effizienten Zugriff auf die leere Liste.
 */
public abstract class StringList
{

  /**
   * Die leere Liste wird von allen leeren Listen gemeinsam genutzt.
   */
  private static StringList emptyStringList = new EmptyStringList();

  public abstract boolean isEmpty();

  public abstract String getHead();

  public abstract StringList getTail();

  public static StringList buildStringList(final String[] elements)
  {
    final int elementCount = elements.length;
    if (elementCount == 0)
    {
      // Any zero-length array maps to the one shared empty instance.
      return emptyStringList;
    }
    else
    {
      return new FullStringList(elements);
    }
  }

  private static final class EmptyStringList extends StringList
  {

    public EmptyStringList()
    {
      super();
    }

    public boolean isEmpty()
    {
      return true;
    }

    public String getHead()
    {
      throw new IllegalArgumentException();
    }

    public StringList getTail()
    {
      throw new IllegalArgumentException();
    }
  }

  private static abstract class NonEmptyStringList extends StringList
  {

    protected NonEmptyStringList()
    {
      super();
    }

    public final boolean isEmpty()
    {
      return false;
    }
  }

  private static abstract class IndexedStringList extends NonEmptyStringList
  {

    protected IndexedStringList()
    {
      super();
    }

    protected abstract int getLength();

    protected abstract String getStringAt(final int index);

    public final String getHead()
    {
      return getStringAt(0);
    }

    public final StringList getTail()
    {
      final int length = getLength();
      // ["a","b","c"] yields a length-2 view whose index 0 reads base index 1, then a length-1
      // view, then the empty list.
      if (length > 1)
      {
        return new PartialStringList(this);
      }
      else
      {
        return emptyStringList;
      }
    }
  }

  private static final class FullStringList extends IndexedStringList
  {

    private final String[] elements;

    private FullStringList(final String[] elements)
    {
      super();
      // Kept by reference, so later changes to the array show through the list.
      this.elements = elements;
    }

    protected int getLength()
    {
      return elements.length;
    }

    protected String getStringAt(final int index)
    {
      return elements[index];
    }
  }

  private static final class PartialStringList extends IndexedStringList
  {

    private final IndexedStringList baseList;

    private PartialStringList(final IndexedStringList baseList)
    {
      super();
      this.baseList = baseList;
    }

    protected int getLength()
    {
      // Each layer subtracts one and shifts the index by one, so after k tails a lookup passes
      // through k layers.
      return baseList.getLength() - 1;
    }

    protected String getStringAt(final int index)
    {
      return baseList.getStringAt(index + 1);
    }
  }
}
