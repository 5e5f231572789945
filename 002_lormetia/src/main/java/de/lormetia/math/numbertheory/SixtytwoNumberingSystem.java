/*
 * Converts non-negative longs to and from base-62 text, where a character's index in a fixed digit
 * string is its value. That string's length supplies the base, and two single-digit helpers map
 * each way between a value and its character.
 */
package de.lormetia.math.numbertheory;

import de.lormetia.basics.debug.Assure;
import de.lormetia.basics.text.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Compressed number format with 62 digits (0 to 9, a to z and A to Z).
 */
public class SixtytwoNumberingSystem
{
    private static final String CHARS =
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    
    
    
    /**
     * Valid values are 0 to 61; the result is the one-character string at that index, e.g. 10
     * gives "a".
     */
    static String getDigitForDecimalValue( int decimalValue )
    {
        Assure.isInRange( "der übergebene Wert decimal", decimalValue, 0,
            CHARS.length() - 1 );
        return CHARS.substring( decimalValue, decimalValue + 1 );
    }
    
    
    
    static long getDecimalValueForDigit( String digit )
    {
        Assure.isEqual( 1, digit.length() );
        Assure.isTrue( CHARS.contains( digit ) );
        
        // Same index lookup in reverse, so "A" gives 36.
        return CHARS.indexOf( digit );
    }
    
    
    
    static int getNumberOfDigits()
    {
        return CHARS.length();
    }
    
    
    
    public static String decimalToSixtytwo( long decimal )
    {
        Assure.isAtLeast( decimal, 0L );
        
        // Zero is handled apart because the loop below would produce no digits for it.
        if ( 0 == decimal )
        {
            return CHARS.substring( 0, 1 );
        }
        
        List<String> digits = new ArrayList<String>();
        
        int numberOfDigits = getNumberOfDigits();
        
        // Remainders give digits least significant first, hence the reverse; e.g. 125 gives 1 then
        // 2, so "21".
        while ( decimal > 0 )
        {
            String digit = getDigitForDecimalValue ( (int) ( decimal % numberOfDigits ) );
            
            digits.add( digit );
            
            decimal = decimal / numberOfDigits;
        }
        
        Collections.reverse( digits );
        
        return Text.join( "", digits );
    }
    
    
    
    public static long sixtytwoToDecimal( String sixtytwo )
    {
        long result = 0;
        
        int length = sixtytwo.length();
        
        int sixtytwoBaseNumberingSystem = getNumberOfDigits();
        // Walks right to left so the exponent grows from 0; "21" gives 1 + 2·62 = 125, and an
        // empty string gives 0.
        for ( int i = length - 1; i >= 0; i-- )
        {
            String actualDigitString = sixtytwo.substring( i, i + 1 );
            
            long actualDigitDecimal = getDecimalValueForDigit( actualDigitString );
            
            int exponent = length - 1 - i;
            
            long powerFactor = (long) Math.pow( sixtytwoBaseNumberingSystem, exponent );
            
            // summed up as long, so large values keep all their digits
            result = result + ( actualDigitDecimal * powerFactor ); 
        }
        
        return result;
    }
}
