/*
 * Decompresses the bytes of a buffered Okio source with a java.util.zip.Inflater, writing output
 * straight into the sink's tail segment. read hands the inflater the source's whole head segment
 * without copying, then skips from the source only the bytes the inflater actually consumed,
 * tracked in pendingBytes. close ends the inflater and closes the source once, after which read
 * stops inflating.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.RealBufferedSource;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class InflaterSource implements Source {
   public final RealBufferedSource source;
   public final Inflater inflater;
   /**
    * Bytes handed to the inflater with setInput but not yet skipped from the source.
    */
   public int pendingBytes;
   /**
    * Set only by close; it ends the read loop.
    */
   public boolean finished;

   public InflaterSource(RealBufferedSource source, Inflater inflater) {
      this.source = source;
      this.inflater = inflater;
   }

   @Override
   public final Timeout timeout() {
      return this.source.source.timeout();
   }

   @Override
   public final long read(Buffer sink, long byteCount) {
      try {
         Inflater inflater = this.inflater;
         sink.getClass();
         if (byteCount == 0L) {
            return 0L;
         }
         while (!this.finished) {
            RealBufferedSource source = this.source;
            try {
               Segment tail = sink.writableSegment$okio(1);
               // The output is limited to byteCount and to the free space left in the tail
               // segment.
               int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
               // New input is fed only once the inflater has used up its previous input;
               // exhausted() pulls more bytes into the buffer when it is empty.
               boolean needsInput = inflater.needsInput();
               if (needsInput && !source.exhausted()) {
                  Segment head = source.bufferField.head;
                  head.getClass();
                  int limit = head.limit;
                  int pos = head.pos;
                  int available = this.pendingBytes = limit - pos;
                  inflater.setInput(head.data, pos, available);
               }

               int inflated = inflater.inflate(tail.data, tail.limit, toRead);
               int pending = this.pendingBytes;
               if (pending != 0) {
                  // consumed is what the inflater took since the last setInput. Example:
                  // pendingBytes 500 and getRemaining 120 skip 380 source bytes and leave
                  // pendingBytes at 120.
                  int consumed = pending - inflater.getRemaining();
                  this.pendingBytes -= consumed;
                  source.skip(consumed);
               }

               long count;
               if (inflated > 0) {
                  tail.limit += inflated;
                  long size = sink.size();
                  count = inflated;
                  sink.setSize$okio(size + count);
               } else {
                  // A tail segment that got no output and holds no data is unlinked and recycled
                  // rather than left empty in the sink.
                  if (tail.pos == tail.limit) {
                     sink.head = tail.pop();
                     SegmentPool.recycle(tail);
                  }
                  count = 0L;
               }

               if (count > 0L) {
                  return count;
               }
            } catch (DataFormatException e) {
               throw new IOException(e);
            }

            // With no output, an unfinished stream that needs no dictionary loops for more input
            // or throws EOFException if the source is empty; a finished stream or one needing a
            // dictionary returns -1.
            if (!inflater.finished() && !inflater.needsDictionary()) {
               if (source.exhausted()) {
                  throw new EOFException("source exhausted prematurely");
               }
               continue;
            }

            return -1L;
         }

         ErrorReporter.reportError("closed");
         return 0L;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void close() throws IOException {
      if (!this.finished) {
         this.inflater.end();
         this.finished = true;
         this.source.close();
      }

   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
