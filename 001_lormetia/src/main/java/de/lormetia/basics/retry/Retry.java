/*
 * Runs a Retryable until it completes without an exception or the try limit is passed, pausing
 * between failed tries. tryAndTry may run only once per instance. loop counts the tries, and
 * tryRetryable calls the task and pauses after a failure; the two flags end the loop and report
 * the outcome afterwards. Pauses are fixed, or spread through Randomizer after randomizeSleepTime.
 * Logging happens only when a Logger was passed.
 */
package de.lormetia.basics.retry;

import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.random.Randomizer;
import de.lormetia.basics.system.ExceptionHelper;
import de.lormetia.basics.system.SystemTools;

/**
 * Versucht eine Aufgabe trotz vorübergehender Fehler wieder und wieder, bis sie erledigt ist oder die
 * maximale Zahl an Versuchen erreicht wurde.
 */
public class Retry {
    private static final int INITIAL_MAXIMUM_NUMBER_OF_TRIES = 10;
    private static final long INITIAL_MILLISECONDS_TO_SLEEP_BY_ERRORS = 250L;

    private final Retryable retryable;
    private final int maximumNumberOfTries;
    private final long millisecondsToSleepByErrors;
    private final Logger logger;

    /**
     * Counts started passes; when all tries fail it ends at maximumNumberOfTries + 1, because the
     * loop increments once more before detecting the limit.
     */
    private int tryCount;

    private boolean sucessfullyDone;
    private boolean allTriesFailed;

    private boolean randomizeSleepTime;
    private final Randomizer randomizer;

    public Retry(final Retryable retryable) {
        this(retryable, INITIAL_MAXIMUM_NUMBER_OF_TRIES, INITIAL_MILLISECONDS_TO_SLEEP_BY_ERRORS, null);
    }

    public Retry(final Retryable retryable, final Logger logger) {
        this(retryable, INITIAL_MAXIMUM_NUMBER_OF_TRIES, INITIAL_MILLISECONDS_TO_SLEEP_BY_ERRORS, logger);
    }

    public Retry(final Retryable retryable, final int maximumNumberOfTries, final long millisecondsToSleepByErrors) {
        this(retryable, maximumNumberOfTries, millisecondsToSleepByErrors, null);
    }

    public Retry(final Retryable retryable, final int maximumNumberOfTries, final long millisecondsToSleepByErrors,
            final Logger logger) {
        this.retryable = retryable;
        this.maximumNumberOfTries = maximumNumberOfTries;
        this.millisecondsToSleepByErrors = millisecondsToSleepByErrors;
        this.logger = logger;
        tryCount = 0;
        sucessfullyDone = false;
        allTriesFailed = false;
        randomizeSleepTime = false;
        randomizer = new Randomizer();
    }

    /**
     * Streut die Wartezeit zwischen den Versuchen zufällig zwischen 90 und 110 % der angegebenen Zeit.
     */
    public void randomizeSleepTime() {
        // Must be called before tryAndTry; with the default 250 ms a pause then lies between 225
        // and 275 ms (250 - 25 + 0..50).
        randomizeSleepTime = true;
    }

    public void tryAndTry() {
        checkTryCountStart();
        loop();
    }

    private void checkTryCountStart() {
        // Any earlier run leaves tryCount above zero, whether it succeeded, failed or was cut
        // short by an Error from the task, which is not caught.
        if (tryCount != 0) {
            final String message = "Diese Klasse darf nicht mehrfach verwendet werden!";
            log(message);
            throw new RuntimeException(message);
        }
    }

    private void loop() {
        while (!sucessfullyDone && !allTriesFailed) {
            tryCount++;
            log("tryCount = '" + tryCount + "'");
            checkTryCountInLoop();
            if (!allTriesFailed) {
                tryRetryable();
            }
        }
    }

    private void checkTryCountInLoop() {
        // With the default of 10, tries 1 to 10 run and the 11th pass only sets the flag; a limit
        // of 0 or less means the task is never called.
        if (tryCount > maximumNumberOfTries) {
            allTriesFailed = true;
            log("Zu viele Versuche!");
        }
    }

    private void tryRetryable() {
        try {
            retryable.tryIt();
            sucessfullyDone = true;
            log("Success!");
        } catch (final Exception e) {
            log("Beim Versuch, die Aufgabe zu erledigen trat eine Ausnahme auf: "
                    + ExceptionHelper.getExceptionNameAndMessage(e));
            // No pause after the last allowed try, since the next pass ends the loop without
            // calling the task.
            if (tryCount < maximumNumberOfTries) {
                sleep();
            }
        }
    }

    private void sleep() {
        SystemTools.sleep(determineSleepTime());
    }

    private long determineSleepTime() {
        if (randomizeSleepTime) {
            return calculateRandomizedSleeptime();
        }
        return millisecondsToSleepByErrors;
    }

    private long calculateRandomizedSleeptime() {
        return randomizeFrom90To110Percent(millisecondsToSleepByErrors);
    }

    long randomizeFrom90To110Percent(final long milliseconds) {
        return randomizer.randomizeFrom90To110Percent(milliseconds);
    }

    /**
     * After tryAndTry returns, exactly one of this and isSucessfullyDone is true; before the call,
     * both are false.
     */
    public final boolean haveAllTriesFailed() {
        return allTriesFailed;
    }

    public final boolean isSucessfullyDone() {
        return sucessfullyDone;
    }

    private void log(final String text) {
        if (null != logger) {
            logger.log(text, 1);
        }
    }
}
