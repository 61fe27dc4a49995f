package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class OpenCodeClient implements ServerClient {
   public final int port;
   public final String authHeader;
   public final MediaType jsonMediaType;
   public final String directoryQuery;
   public final OkHttpClient readClient;
   public final OkHttpClient eventStreamClient;
   public final OkHttpClient commandClient;
   public final OkHttpClient longPollClient;
   public static final RequestBuilder Companion = new RequestBuilder();
   /**
    * Any checked failure here, such as URLEncoder rejecting the charset name, is rethrown
    * unchecked rather than declared.
    */
   public OpenCodeClient(OkHttpClient baseClient, int port, String password, String directory) {
      try {
         this.port = port;
         // The header is the Base64 of the UTF-8 bytes of a fixed user name, a colon and the
         // password, as HTTP Basic authentication expects.
         String cred = "opencode:".concat(password);
         byte[] bytes = cred.getBytes(Charsets.UTF_8);
         String auth = Base64.getEncoder().encodeToString(bytes);
         this.authHeader = "Basic ".concat(auth);
         // Each call type gets its own client so its timeout can differ: 60 for plain reads, 0 for
         // the event stream and commands, 180 for session creation.
         OkHttpClient.Builder readBuilder = baseClient.newBuilder();
         readBuilder.readTimeout(60L, TimeUnit.SECONDS);
         this.readClient = readBuilder.build();
         OkHttpClient.Builder eventStreamBuilder = baseClient.newBuilder();
         eventStreamBuilder.readTimeout(0L, TimeUnit.SECONDS);
         this.eventStreamClient = eventStreamBuilder.build();
         OkHttpClient.Builder commandBuilder = baseClient.newBuilder();
         commandBuilder.readTimeout(0L, TimeUnit.SECONDS);
         this.commandClient = commandBuilder.build();
         OkHttpClient.Builder longPollBuilder = baseClient.newBuilder();
         longPollBuilder.readTimeout(180L, TimeUnit.SECONDS);
         this.longPollClient = longPollBuilder.build();
         // URLEncoder uses form encoding, so a directory of /tmp/a b becomes
         // directory=%2Ftmp%2Fa+b.
         String encodedDirectory = URLEncoder.encode(directory, "UTF-8");
         this.directoryQuery = "directory=".concat(encodedDirectory);
         this.jsonMediaType = ArgumentChecks.parseMediaType("application/json");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Posts command, arguments and an optional model to the session's command path on
    * commandClient, which has no read timeout, and returns nothing. The response body is read only
    * to fill ChatCreateException on failure.
    */
   public static void sendCommand(OpenCodeClient client, String sessionId, String command, String arguments, String model) throws ChatCreateException {
      JsonObjectBuilder builder = new JsonObjectBuilder();
      ComparisonUtils.put(builder, "command", command);
      ComparisonUtils.put(builder, "arguments", arguments);
      // A null or blank model is left out of the body entirely rather than sent empty.
      if (model == null) {
      } else if (StringUtils.isBlank(model)) {
      } else {
         ComparisonUtils.put(builder, "model", model);
      }

      JsonObject body = builder.build();
      OkHttpClient httpClient = client.commandClient;
      String path = "/session/" + sessionId + "/command";
      Request.Builder requestBuilder = newRequest(client, path);
      requestBuilder.method("POST", RequestBody.create(body.toString(), client.jsonMediaType));
      Request request = requestBuilder.build();
      Call call = httpClient.newCall(request);
      Response response = executeCall(call);
      // Any failure in this block, including the ChatCreateException just thrown, reaches the
      // catch, where closeFinally closes the response and attaches any close error to the original
      // as suppressed. The success path closes at the end instead, so each path closes exactly
      // once.
      try {
         String errorBody = response.body().string();
         if (!response.isSuccessful()) {
            throw new ChatCreateException(errorBody, response.code());
         }
      } catch (Throwable thrown) {
         try {
            throw sneakyThrow(thrown);
         } finally {
            CloseableKt.closeFinally(response, thrown);
         }
      }
      response.close();
   }

   /**
    * Posts an empty JSON object to /session and returns the reply parsed as a JSON object.
    */
   public static JsonObject createSession(OpenCodeClient client) {
      try {
         LinkedHashMap fields = new LinkedHashMap();
         JsonObject requestBody = new JsonObject(fields);
         OkHttpClient httpClient = client.longPollClient;
         Request.Builder requestBuilder = newRequest(client, "/session");
         requestBuilder.method("POST", RequestBody.create(requestBody.toString(), client.jsonMediaType));
         Request request = requestBuilder.build();
         Call call = httpClient.newCall(request);
         Response response = call.execute();
         JsonObject session;
         try {
            String responseBody = response.body().string();
            if (!response.isSuccessful()) {
               throw new ChatCreateException(responseBody, response.code());
            }
            session = JsonSupport.asJsonObject(Json.Default.parseToJsonElement(responseBody));
         } catch (Throwable thrown) {
            try {
               // The failure is rethrown unchanged here and made unchecked by the outer catch.
               throw thrown;
            } finally {
               CloseableKt.closeFinally(response, thrown);
            }
         }
         response.close();
         return session;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static JsonArray getMessages(OpenCodeClient client, String sessionId) throws ChatCreateException {
      Json format = Json.Default;
      String path = "/session/" + sessionId + "/message";
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(client.buildUrl(path, "limit=200"));
      requestBuilder.header("Authorization", client.authHeader);
      return JsonSupport.asJsonArray(format.parseToJsonElement(client.execute(requestBuilder.build())));
   }

   /**
    * Sends {"reply": reply} for the permission through execute, so it uses readClient and discards
    * the response text.
    */
   public static void replyPermission(OpenCodeClient client, String permissionId, String reply) throws ChatCreateException {
      Map fields = new LinkedHashMap();
      JsonPrimitive replyValue = JsonSupport.primitive(reply);
      fields.put("reply", replyValue);
      JsonObject body = new JsonObject(fields);
      String path = "/permission/" + permissionId + "/reply";
      Request.Builder requestBuilder = newRequest(client, path);
      requestBuilder.method("POST", RequestBody.create(body.toString(), client.jsonMediaType));
      client.execute(requestBuilder.build());
   }

   /**
    * Returns a builder that already holds the URL and the Authorization header; it stays a GET
    * until a caller sets POST with method().
    */
   public static Request.Builder newRequest(OpenCodeClient client, String path) {
      Request.Builder builder = new Request.Builder();
      builder.url(client.buildUrl(path, null));
      builder.header("Authorization", client.authHeader);
      return builder;
   }

   /**
    * Posts an empty JSON object to the session's abort path; only success or a ChatCreateException
    * comes back.
    */
   public final void abortSession(String sessionId) throws ChatCreateException {
      Request.Builder requestBuilder = newRequest(this, "/session/" + sessionId + "/abort");
      requestBuilder.method("POST", RequestBody.create("{}", this.jsonMediaType));
      this.execute(requestBuilder.build());
   }

   /**
    * Every request routed here uses readClient, whatever its path, and the body is returned as
    * text.
    */
   public final String execute(Request req) throws ChatCreateException {
      Call call = this.readClient.newCall(req);
      Response resp = executeCall(call);
      String responseBody;
      try {
         // The body is read before the status check so that the server's error text can be carried
         // by ChatCreateException.
         responseBody = resp.body().string();
         if (!resp.isSuccessful()) {
            throw new ChatCreateException(responseBody, resp.code());
         }
      } catch (Throwable thrown) {
         // close the response without hiding the original failure
         try {
            throw sneakyThrow(thrown);
         } finally {
            CloseableKt.closeFinally(resp, thrown);
         }
      }
      // Reached only on success; the failure path has already closed the response in closeFinally.
      resp.close();
      return responseBody;
   }

   public final void rejectQuestion(String requestId) throws ChatCreateException {
      String path = "/question/" + requestId + "/reject";
      Request.Builder requestBuilder = newRequest(this, path);
      requestBuilder.method("POST", RequestBody.create("{}", this.jsonMediaType));
      Request req = requestBuilder.build();
      this.execute(req);
   }

   /**
    * answers is a list of string lists and becomes an array of arrays: [[a, b], [c]] is posted as
    * {"answers":[["a","b"],["c"]]}, and an empty list as {"answers":[]}.
    */
   public final void replyQuestion(String requestId, List answers) throws ChatCreateException {
      Map fields = new LinkedHashMap();
      ArrayList answerArrays = new ArrayList();
      Iterator answerIterator = answers.iterator();

      while(answerIterator.hasNext()) {
         List answer = (List)answerIterator.next();
         Iterable values = (Iterable)answer;
         // Presized to the inner list's size when it is a collection, else to 10.
         ArrayList primitives = new ArrayList(CollectionUtils.collectionSizeOrDefault(values, 10));
         Iterator valueIterator = values.iterator();

         while(valueIterator.hasNext()) {
            Object value = valueIterator.next();
            // Each element is cast to String, so a non-string value fails here with
            // ClassCastException.
            JsonPrimitive primitive = JsonSupport.primitive((String)value);
            primitives.add(primitive);
         }

         List primitiveList = (List)primitives;
         answerArrays.add(new JsonArray(primitiveList));
      }

      JsonArray answersArray = new JsonArray(answerArrays);
      fields.put("answers", answersArray);
      JsonObject body = new JsonObject(fields);
      String path = "/question/" + requestId + "/reply";
      Request.Builder requestBuilder = newRequest(this, path);
      requestBuilder.method("POST", RequestBody.create(body.toString(), this.jsonMediaType));
      Request req = requestBuilder.build();
      this.execute(req);
   }

   // =============================================
   // Todos
   // =============================================

   public final JsonArray getTodos(String sessionId) throws ChatCreateException {
      Json format = Json.Default;
      Request.Builder requestBuilder = newRequest(this, "/session/" + sessionId + "/todo");
      return JsonSupport.asJsonArray(format.parseToJsonElement(this.execute(requestBuilder.build())));
   }

   public final String buildUrl(String path, String query) {
      String extra = query != null ? "&" + query : "";
      return "http://127.0.0.1:" + this.port + path + "?" + this.directoryQuery + extra;
   }

   // okhttp's execute without its checked IOException (the agent server's calls report failures as thrown, as in Kotlin)
   private static Response executeCall(Call call) {
      try {
         return call.execute();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast erases to Throwable, so the original exception is thrown as is. The
      // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
      // treats that branch as ending.
      throw (T) thrown;
   }

   // As the chat's event stream reads it (ServerClient, helper "screens"): the client without a read timeout.
   @Override
   public OkHttpClient getHttpClient() {
      return eventStreamClient;
   }

   @Override
   public String getAuthHeader() {
      // The same Basic header that is attached to every request this client builds.
      return authHeader;
   }
}
