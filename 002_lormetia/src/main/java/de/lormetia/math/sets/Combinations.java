/*
 * Builds the cartesian product of per-position choice lists: each result list holds one element
 * from each input list, in input order. createCombinations resets the shared working list and
 * folds in one position at a time; each step either seeds single-element lists, appends a lone
 * choice to all, or copies the existing block once per further choice and extends each copy. The
 * first position varies fastest in the output.
 */
package de.lormetia.math.sets;

import java.util.ArrayList;
import java.util.List;

public class Combinations<Element>
{
    private final List<List<Element>> possibleElementsAtEachPositionList;
    
    private List<List<Element>> combinations;
    
    
    
    /**
     * Rejecting empty lists keeps the product non-empty; an empty outer list still yields an empty
     * result.
     */
    public Combinations( List<List<Element>> possibleElementsAtEachPositionList )
    {
        this.possibleElementsAtEachPositionList = possibleElementsAtEachPositionList;
        
        for ( List<Element> elementList : possibleElementsAtEachPositionList )
        {
            if ( elementList.isEmpty() )
            {
                throw new IllegalArgumentException( "Keine der Elementlisten darf leer sein!" );
            }
        }
    }
    
    
    
    public List<List<Element>> createCombinations()
    {
        this.combinations = new ArrayList<List<Element>>();
        
        for ( List<Element> elementList : possibleElementsAtEachPositionList )
        {
            workOnCombination( elementList );
        }
        
        return this.combinations;
    }
    
    
    
    private void workOnCombination( List<Element> elementList )
    {
        // Only true for the first list, since every later step keeps at least one combination.
        if ( combinations.isEmpty() )
        {
            for ( Element element : elementList )
            {
                List<Element> combination = new ArrayList<Element>();
                combination.add( element );
                combinations.add( combination );
            }
            
            return;
        }
        
        if ( elementList.size() == 1 )
        {
            for ( List<Element> combination : combinations )
            {
                combination.add( elementList.get( 0 ) );
            }
            
            return;
        }
        
        // E.g. [a], [b] with x, y, z becomes six lists in three blocks; x, y and z extend the
        // first, second and third block, giving ax, bx, ay, by, az, bz.
        int numberOfExistingCombinations = combinations.size();
        
        multiplyExistingCombinations( elementList.size() );
        
        // The block layout above relies on exactly one full copy per further choice.
        if ( combinations.size() != numberOfExistingCombinations * elementList.size() )
        {
            throw new RuntimeException( "Interner Fehler." );
        }
        
        int position = -1;
        for ( Element element : elementList )
        {
            for ( int i = 0; i < numberOfExistingCombinations; i++ )
            {
                combinations.get( ++position ).add( element );
            }
        }
    }
    
    
    
    private void multiplyExistingCombinations( int times )
    {
        List<List<Element>> combinationsToManyTimes = new ArrayList<List<Element>>();
        for ( int x = 0; x < ( times - 1 ); x++ )
        {
            // Fresh copies per round keep every combination a separate list, so appending to one
            // never changes another; elements themselves are shared.
            combinationsToManyTimes.addAll( copyListOfElementList( combinations ) );
        }
        combinations.addAll( combinationsToManyTimes );
    }
    
    
    
    private List<List<Element>> copyListOfElementList( List<List<Element>> listOfElementList )
    {
        List<List<Element>> resultList = new ArrayList<List<Element>>();
        for ( List<Element> elementList : listOfElementList )
        {
            List<Element> copiedList = copyElementList( elementList );
            resultList.add( copiedList );
        }
        return resultList;
    }
    
    
    
    private List<Element> copyElementList( List<Element> elementList )
    {
        List<Element> resultList = new ArrayList<Element>();
        for ( Element element : elementList )
        {
            resultList.add( element );
        }
        return resultList;
    }
}
