package de.lormetia.basics.random;

import java.util.Random;

/**
 * Zum zufälligen Variieren von Werten.
 */
public class Randomizer {
    private final Random random;

    public Randomizer() {
        random = new Random();
    }

    /**
     * Example: 250 ms gives tenPercent 25 and a result between 225 and 275 ms.
     */
    public long randomizeFrom90To110Percent(final long milliseconds) {
        // 10 % als Variationsspielraum oben und unten.
        long tenPercent = milliseconds / 10;
        // Negative und 0 vermeiden!
        if (tenPercent < 1) {
            // Integer division yields 0 below 10 ms. Forcing 1 keeps a spread of plus or minus 1,
            // so 5 ms gives 4 to 6.
            tenPercent = 1;
        }
        // Neue Zeit zwischen 90 und 110 % der angegebenen.
        return milliseconds - tenPercent + Math.round(random.nextDouble() * 2 * tenPercent);
    }
}
