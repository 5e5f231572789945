package de.lormetia.algorithm.backtracking;

import java.util.List;

/**
 * State of a problem solved by Backtracking: it is mutated in place by forward and undone by
 * backward, so after a failed branch the state must be exactly as before the step.
 */
public interface AlgorithmState<Step extends AlgorithmSolutionStep> {
	/**
	 * Gibt an, ob der aktuelle Zustand des Problems gültig ist, das heißt er mag noch nicht komplett sein, muss aber
	 * noch lösbar sein.
	 */
	public boolean isValid();

	/**
	 * Gibt an, ob das Problem komplett zu einer Lösung gebracht wurde.
	 */
	public boolean isComplete();

	/**
	 * Führt den Schritt vorwärts aus. Für das Backtracking wird von außen sichergestellt, dass dieses Auslösen auf dem
	 * aktuellen Zustand auch möglich ist, sie von {@link #chooseNextStep(List)} vorgeschlagen wurde.
	 */
	public void forward(Step step);

	/**
	 * Führt den Schritt rückwärts aus. Für das Backtracking wird von außen sichergestellt, dass dieses Auslösen auf
	 * dem aktuellen Zustand auch möglich ist, sie von {@link #forward(AlgorithmSolutionStep)} vorher ausgeführt wurde.
	 */
	public void backward(Step step);

	/**
	 * Sucht von dem aktuellen Zustand heraus eine weitere Aktion.
	 * 
	 * Dem Problem wird eine Liste von bereits mal ausgeführten, aber letztendlich nicht zum Ziel führenden Schritte
	 * gegeben. Das Backtracking will sich dann den nächsten frischen Schritt holen. Wird kein Schritt gefunden, muss
	 * {@link #chooseNextStepWasSuccessfull()} danach "false" zurückliefern.
	 */
	public Step chooseNextStep(List<Step> triedSteps);

	/**
	 * Informiert Backtracking ob {@link #chooseNextStep(List)} einen Schritt zurückgeliefert hat oder nicht.
	 * Sonst würde durch Rückgabe von "null" erkannt werden müssen, ob eine Aktion tatsächlich gefunden wurde und das
	 * ist irgendwie nicht schön.
	 */
	public boolean chooseNextStepWasSuccessfull();
}
