package de.lormetia.algorithm.backtracking;

/**
 * Eine Aktion, die auf einen aktuellen Zustand angewendet werden kann. Dadurch wird ein neuer Zustand erreicht, von
 * dem wiederum aus Aktionen weiter auf Lösbarkeit "durchprobiert" werden können.
 */
public interface AlgorithmSolutionStep {

}
