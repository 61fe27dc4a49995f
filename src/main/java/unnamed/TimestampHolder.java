/*
 * Mutable holder for one long timestamp, with no synchronization.
 */
package unnamed;

public final class TimestampHolder extends ExceptionUtils
{
public long timestamp;
}
