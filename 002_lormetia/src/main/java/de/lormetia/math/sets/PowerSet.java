package de.lormetia.math.sets;

import de.lormetia.basics.collections.OrderedSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects all subsets of a given set, ordered by their size.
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
        // a second call starts anew instead of adding the subsets once more
        this.subsets.clear();
        for ( int i = 0; i <= n; i++ )
        {
            addSubsetsOfGivenSize( i );
        }
        
        return this.subsets;
    }



    /**
     * Adds each subset of k elements as a new set, in the order of the given set: the chosen
     * positions start with the first k and move on like a counter, so 0 and n give one set each.
     */
    private void addSubsetsOfGivenSize( int k )
    {
        List< Element > elements = new ArrayList< Element >();
        for ( Element element : set )
        {
            elements.add( element );
        }
        
        int[] positions = new int[ k ];
        for ( int i = 0; i < k; i++ )
        {
            positions[ i ] = i;
        }
        
        while ( true )
        {
            OrderedSet< Element > subset = new OrderedSet<>();
            for ( int position : positions )
            {
                subset.add( elements.get( position ) );
            }
            subsets.add( subset );
            
            // the last position that can still move on, all behind it follow directly
            int i = k - 1;
            while ( i >= 0 && positions[ i ] == n - k + i )
            {
                i--;
            }
            if ( i < 0 )
            {
                return;
            }
            positions[ i ]++;
            for ( int j = i + 1; j < k; j++ )
            {
                positions[ j ] = positions[ j - 1 ] + 1;
            }
        }
    }
}
