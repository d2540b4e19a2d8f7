package de.gallanix.lib.tools.cache;

import java.util.Hashtable;
import java.util.LinkedList;

/**
 * Implements of a fix sized cache that implements LRU replacement schema.
 */
public class LeastRecentUsedCache implements Cache {
	
	/**
	 * Total cache size.
	 */
	private final int capacity;
	
	/**
	 * The actual number of elements in the cache.
	 */
	private int elementCount = 0;

    /**
     * Key mapping to array cells.
     */
    private final Hashtable keyMapper = new Hashtable();
    
    /**
     * Fast LRU access list.
     */
    private final LinkedList elemAges;
    
    /**
     * The actual elements.
     */
    private final Object[] elements;
    
    /**
     * Basic constructor.
     * @param capacity the fixed size of the cache.
     */
    public LeastRecentUsedCache(int capacity) {
        this.capacity = capacity;
        elements = new Object [capacity];
        elemAges = new LinkedList();
    }
    
    /**
     * Returns true if the key is available, regardless of the associated value.
     */
    @Deprecated
    public boolean isCached(Cacheable cacheable) {
    	// Not synchronized, unlike the other operations.
    	return keyMapper.containsKey(cacheable.getUniqueID());
    }
    
    /**
     * Inserts a new element into the cache.
     */
    public synchronized void insert(Cacheable cacheable, Object value) {
    	Object id = cacheable.getUniqueID();
    	
    	if (keyMapper.containsKey(id)) {
            Integer storedIndex = (Integer)keyMapper.get(id);
    		elements[storedIndex] = value;
            // Storing null does not refresh the entry's age.
            if(value != null)
                touchEntry(id);
    	}
        else {
    		// When full, the oldest ID's slot is taken over by the new ID.
    		if (elementCount >= capacity) {
        		// With capacity 0, getFirst throws NoSuchElementException on an empty list.
        		Integer oldestIndex = (Integer)keyMapper.remove(elemAges.getFirst());
        		keyMapper.put(id, oldestIndex);
    		
        		elements[oldestIndex] = value;
			
        		elemAges.removeFirst();
        		elemAges.addLast(id);
    		}
    		else {
        		// Slots fill in order 0..capacity-1 until the cache is full.
        		elements[elementCount] = value;
			
        		elemAges.addLast(id);
        		keyMapper.put(id, new Integer(elementCount));
			
        		elementCount++;
    		}
        }
    }

    public synchronized Object retrieve(Cacheable aCacheable) {
        Object id = aCacheable.getUniqueID();
        Integer index = (Integer)keyMapper.get(id);
        if(index != null)
        {
            Object cacheEntry = elements[index];
            // A null slot counts as a miss and does not change the entry's age.
            if(cacheEntry != null)
            touchEntry(id);
            return cacheEntry;
        }
        else
        return null;
    }
    
    private void touchEntry(Object id)
    {
        // A linear list scan, so each touch costs O(n).
        if(elemAges.remove(id))
        elemAges.addLast(id);
    }
    
    public synchronized void invalidateEntry(Cacheable cacheable)
    {
        Object id = cacheable.getUniqueID();
        Integer storedIndex = (Integer)keyMapper.get(id);
        if(storedIndex != null)
        {
            int index = storedIndex.intValue();
            elements[index] = null;
            // Only the last slot reduces elementCount, and its ID leaves keyMapper.
            if(index == capacity - 1) 
            {
                --elementCount;
                elemAges.remove(id);
                keyMapper.remove(id);
            }
            else
            {
                // Invalidated entries become the first candidates for replacement
                if(elemAges.remove(id))
                elemAges.addFirst(id);
            }
        }
    }
}
