package unnamed;

/**
 * Request body whose size and written bytes both come from the wrapped source.
 */
public final class SourceBackedPayload extends RequestBodies {
   public final ByteContent source;

   public SourceBackedPayload(ByteContent source) {
      this.source = source;
   }

   @Override
public long getSize() {
      return this.source.size();
   }

   @Override
public void writeTo(PayloadWriter sink) {
      sink.write(this.source);
   }
}
