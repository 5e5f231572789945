/*
 * Checks PowerSet on ordered sets: how many subsets it creates and in what order, and that each
 * subset is a new set apart from the input.
 */
package de.lormetia.math.sets;

import static org.junit.Assert.assertEquals;

import de.lormetia.basics.collections.OrderedSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PowerSetTest
{
    @Test
    public void createsAllSubsets()
    {
        // The empty set has only the empty subset, and n elements give 2^n subsets, here 8 for
        // three, ordered by size and then by the elements' order in the set.
        assertEquals( List.of( List.of() ), powerSet() );
        assertEquals( List.of( List.of(), List.of( "a" ) ), powerSet( "a" ) );
        assertEquals( List.of( List.of(), List.of( "a" ), List.of( "b" ), List.of( "c" ),
                List.of( "a", "b" ), List.of( "a", "c" ), List.of( "b", "c" ), List.of( "a", "b", "c" ) ),
            powerSet( "a", "b", "c" ) );
    }
    
    
    
    @Test
    public void subsetsAreNewSets()
    {
        OrderedSet< String > set = new OrderedSet<>();
        set.add( "a" );
        List< OrderedSet< String > > subsets = new PowerSet<>( set ).create();
        // Subset 1 is {a}; adding b to it leaves the input set at one element.
        subsets.get( 1 ).add( "b" );
        assertEquals( 1, set.size() );
    }
    
    
    
    /**
     * Builds an ordered set from the arguments and copies each subset into a plain list, so the
     * results compare with List.of values by element order.
     */
    private static List< List< String > > powerSet( String... elements )
    {
        OrderedSet< String > set = new OrderedSet<>();
        for ( String element : elements )
        {
            set.add( element );
        }
        List< List< String > > result = new ArrayList<>();
        for ( OrderedSet< String > subset : new PowerSet<>( set ).create() )
        {
            List< String > list = new ArrayList<>();
            subset.forEach( list::add );
            result.add( list );
        }
        return result;
    }
}
