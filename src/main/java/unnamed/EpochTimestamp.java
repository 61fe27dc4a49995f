/*
 * Holds an epoch seconds value and a nanosecond count, and uses them in two ways. As a stream
 * filter factory, wrapStream reads seconds as a selector among fixed filter setups, gives each a
 * position offset from nanos, and wraps the input in a FilteringInputStream. As an instant source,
 * toInstant folds nanos into whole seconds, clamps results beyond its bounds to EpochInstant.MIN
 * or MAX, and throws when seconds itself lies outside the range Instant can hold.
 */
package unnamed;

import java.io.InputStream;

public final class EpochTimestamp implements StreamDecoderFactory, StreamFilterInfo, InstantConvertible {
   public long seconds;
   public int nanos;

   @Override
   public boolean changesSize() {
      return false;
   }

   @Override
   public int memoryUsage() {
      int bufferSize = FilteringInputStream.BUFFER_SIZE;
      return 5;
   }

   @Override
   public boolean supportsNonLast() {
      return true;
   }

   @Override
   public boolean supportsLast() {
      return false;
   }

   @Override
   public InputStream wrapStream(InputStream input, BufferPool cache) {
      int nanos = this.nanos;
      long seconds = this.seconds;
      Object decoder;
      // Only selector values 4 through 11 pick a filter; any other value passes a null reader to
      // FilteringInputStream.
      if (seconds == 4L) {
         decoder = new ShiftFilter();
         ((ShiftFilter)decoder).state = 0;
         ((ShiftFilter)decoder).position = 5 + nanos;
      } else if (seconds == 5L) {
         decoder = new VariantFilter((byte) 6);
         ((VariantFilter)decoder).position = nanos;
      } else if (seconds == 6L) {
        decoder = new VariantFilter((byte) 0);
        ((VariantFilter)decoder).position = nanos;
      } else if (this.seconds == 7L) {
        decoder = new VariantFilter((byte) 2);
        ((VariantFilter)decoder).position = 8 + nanos;
      } else if (this.seconds == 8L) {
        decoder = new VariantFilter((byte) 3);
        ((VariantFilter)decoder).position = 4 + nanos;
      } else if (this.seconds == 9L) {
        decoder = new VariantFilter((byte) 8);
        ((VariantFilter)decoder).position = nanos;
      } else if (this.seconds == 10L) {
        decoder = new VariantFilter((byte) 1);
        ((VariantFilter)decoder).position = nanos;
      } else if (this.seconds == 11L) {
        decoder = new VariantFilter((byte) 7);
        ((VariantFilter)decoder).position = nanos;
      } else {
        decoder = null;
      }

      return new FilteringInputStream(input, (ByteReader)decoder);
   }

   @Override
   public EpochInstant toInstant() {
      long seconds = this.seconds;
      EpochInstant min = EpochInstant.MIN;
      // Seconds outside MIN..MAX epochSeconds skip every branch and reach the exception at the
      // end.
      if (seconds >= min.epochSeconds) {
         EpochInstant max = EpochInstant.MAX;
         if (seconds <= max.epochSeconds) {
            long nanos = this.nanos;
            // floorDiv and the floorMod below split nanos so the nano part stays in 0..999999999
            // even when nanos is negative: nanos -1 gives extraSeconds -1 and a nano part of
            // 999999999, while 1500000000 gives 1 and 500000000.
            long extraSeconds = Math.floorDiv(nanos, 1000000000L);
            long totalSeconds = seconds + extraSeconds;
            // the addition overflowed: clamp by the sign of the seconds
            if ((seconds ^ totalSeconds) < 0L && (extraSeconds ^ seconds) >= 0L) {
               if (seconds > 0L) {
                  return max;
               }
            } else if (totalSeconds >= -31557014167219200L) {
               if (totalSeconds > 31556889864403199L) {
                  return max;
               }
               return new EpochInstant((int) Math.floorMod(nanos, 1000000000L), totalSeconds);
            }
            return min;
         }
      }
      throw new DateTimeRangeException("The parsed date is outside the range representable by Instant (Unix epoch second " + seconds + ")");
   }
}
