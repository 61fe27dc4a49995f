/*
 * OkHttp request body backed by a fixed ByteString. Its length is the byte count and writeTo
 * writes all of the bytes, so each write sends the same content.
 */
package unnamed;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;

public final class SourceBackedPayload extends RequestBody {
   public final ByteString source;

   public SourceBackedPayload(ByteString source) {
      this.source = source;
   }

   @Override
public long contentLength() {
      return this.source.size();
   }

   @Override
public void writeTo(BufferedSink sink) throws IOException {
      sink.write(this.source);
   }

   // The wrapped bytes carry no media type.
   @Override
public MediaType contentType() {
      return null;
   }
}
