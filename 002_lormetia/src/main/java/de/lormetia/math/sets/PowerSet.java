package de.lormetia.math.sets;

import de.lormetia.basics.collections.OrderedSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the empty subset and the whole set of a given set.
 */
public class PowerSet< Element >
{
    private final List< OrderedSet< Element > > subsets;
    
    private OrderedSet< Element > set;
    private int n;
    
    
    
    public PowerSet( OrderedSet< Element > set )
    {
        this.set = set;
        this.n = set.size();
        
        this.subsets = new ArrayList< OrderedSet< Element > >();
    }
    
    
    
    public List< OrderedSet< Element > > create()
    {
        for ( int i = 0; i <= n; i++ )
        {
            addSubsetsOfGivenSize( i );
        }
        
        return this.subsets;
    }



    /**
     * Only sizes 0 and n add anything, so no subset of size between them is ever produced.
     */
    private void addSubsetsOfGivenSize( int k )
    {
        if ( k == 0 )
        {
            OrderedSet< Element > emptySet = new OrderedSet<>();
            subsets.add( emptySet );
        }
        else if ( k == n )
        {
            // The given set itself is added, not a copy; with an empty set only the new empty set
            // is added, because k == 0 is checked first.
            subsets.add( set );
        }
    }
}
