/*
 * Checks Interval's relations with closed ends, where 3 belongs to both 1..3 and 3..5, and that an
 * interval whose start lies after its end is refused.
 */
package de.lormetia.math.numbertheory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IntervalTest
{
    private final Interval oneToThree = new Interval( 1, 3 );
    private final Interval threeToFive = new Interval( 3, 5 );
    private final Interval oneToFive = new Interval( 1, 5 );
    
    
    
    @Test
    public void relationsWithTouchingEnds()
    {
        // Touching at 3 counts as intersecting in both directions, while 1..2 and 3..5 share
        // nothing.
        assertTrue( oneToThree.intersect( threeToFive ) );
        assertTrue( threeToFive.intersect( oneToThree ) );
        assertFalse( new Interval( 1, 2 ).intersect( threeToFive ) );
        
        // intersectBefore fails from 3..5 toward 1..3 and for 1..3 against 1..5, which start
        // together.
        assertTrue( oneToThree.intersectBefore( threeToFive ) );
        assertFalse( threeToFive.intersectBefore( oneToThree ) );
        assertFalse( oneToThree.intersectBefore( oneToFive ) );
        
        // including holds for an interval and itself, and 1..3 does not include the longer 1..5.
        assertTrue( oneToFive.including( oneToFive ) );
        assertTrue( oneToFive.including( threeToFive ) );
        assertFalse( oneToThree.including( oneToFive ) );
    }
    
    
    
    @Test( expected = RuntimeException.class )
    public void fromGreaterThanToIsRejected()
    {
        // A start of 2 after an end of 1 must throw.
        new Interval( 2, 1 );
    }
}
