/*
 * Models a closed integer interval with fixed bounds, both ends inside, and tests overlap and
 * containment against another interval.
 */
package de.lormetia.math.numbertheory;

public class Interval
{
    private final int from;
    private final int to;
    
    
    
    public Interval( int from, int to )
    {
        // Equal bounds are allowed, giving a one-point interval.
        if ( from > to )
        {
            throw new RuntimeException( "'from' muss kleiner gleich 'to' sein" );
        }
        
        this.from = from;
        this.to = to;
    }
    
    
    
    public int getFrom()
    {
        return this.from;
    }
    
    
    
    public int getTo()
    {
        return this.to;
    }
    
    
    
    /**
     * Overlap holds when either interval starts inside the other, so [1, 3] and [3, 5] overlap at
     * 3.
     */
    public boolean intersect( Interval other )
    {
        if ( this.from >= other.from &&
            this.from <= other.to )
        {
            return true;
        }
        
        if ( other.from >= this.from &&
             other.from <= this.to )
        {
            return true;
        }
        
        return false;
    }
    
    
    
    /**
     * Needs this interval to start strictly earlier, e.g. [1, 4] and [3, 6] is true, reversed
     * false.
     */
    public boolean intersectBefore( Interval other )
    {
        return ( this.from < other.from ) && ( other.from <= this.to );
    }
    
    
    
    public boolean including( Interval other )
    {
        return ( this.from <= other.from ) && ( this.to >= other.to );
    }
    
    
    
    @Override
    public String toString()
    {
        return "[" + this.from + ", " + this.to + "]";
    }
}
