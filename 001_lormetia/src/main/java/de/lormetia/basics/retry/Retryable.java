/*
 * Task run by Retry; tryIt signals failure by throwing an exception.
 */
package de.lormetia.basics.retry;

public interface Retryable {
    void tryIt();
}
