/*
 * Checks the conversion between long values and base-62 strings in both directions, and that
 * negative numbers are refused.
 */
package de.lormetia.math.numbertheory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SixtytwoNumberingSystemTest
{
    @Test
    public void convertsBothWays()
    {
        assertEquals( "0", SixtytwoNumberingSystem.decimalToSixtytwo( 0 ) );
        assertEquals( 0, SixtytwoNumberingSystem.sixtytwoToDecimal( "0" ) );
        // 61, the largest digit, is Z, and 62 carries over to "10"; with A at 36 and Z at 61, the
        // capitals are the top 26 digits.
        assertEquals( "Z", SixtytwoNumberingSystem.decimalToSixtytwo( 61 ) );
        assertEquals( "10", SixtytwoNumberingSystem.decimalToSixtytwo( 62 ) );
        assertEquals( 36, SixtytwoNumberingSystem.sixtytwoToDecimal( "A" ) );
        
        // Long.MAX_VALUE lies between 62^10 and 62^11, so it needs 11 digits, and it converts back
        // without loss.
        String large = SixtytwoNumberingSystem.decimalToSixtytwo( Long.MAX_VALUE );
        assertEquals( "aZl8N0y58M7", large );
        assertEquals( Long.MAX_VALUE, SixtytwoNumberingSystem.sixtytwoToDecimal( large ) );
    }
    
    
    
    @Test( expected = IllegalArgumentException.class )
    public void negativeNumberIsRejected()
    {
        SixtytwoNumberingSystem.decimalToSixtytwo( -1 );
    }
}
