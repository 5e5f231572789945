/*
 * Checks that Combinations builds every pick of one element from each inner list and refuses an
 * empty inner list.
 */
package de.lormetia.math.sets;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class CombinationsTest
{
    @Test
    public void takesOneElementFromEachPosition()
    {
        List< List< Integer > > lists = List.of( List.of( 1, 2 ), List.of( 3 ), List.of( 4, 5, 6 ) );
        // The sizes 2, 1 and 3 give 6 picks, ordered so that the first list changes fastest, then
        // the third.
        assertEquals( List.of( List.of( 1, 3, 4 ), List.of( 2, 3, 4 ), List.of( 1, 3, 5 ),
                List.of( 2, 3, 5 ), List.of( 1, 3, 6 ), List.of( 2, 3, 6 ) ),
            new Combinations<>( lists ).createCombinations() );
    }
    
    
    
    @Test( expected = IllegalArgumentException.class )
    public void emptyListIsRejected()
    {
        // An empty inner list leaves no pick to make, so the constructor throws.
        new Combinations<>( List.of( List.of( 1 ), List.< Integer >of() ) );
    }
}
