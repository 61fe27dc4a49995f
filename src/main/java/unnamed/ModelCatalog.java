/*
 * Builds lists of ModelInfo from a JSON model catalogue kept in the app cache as models.json. The
 * file is seeded from a bundled asset and refreshed over HTTP. ensureBundledCatalog copies the
 * asset in when the file is missing or empty. refreshCatalog downloads at most once a day unless
 * forced, sends a stored ETag for a conditional request, and swaps in a new file by renaming a
 * temporary one. loadModels lists one provider's non-deprecated models, while loadOpencodeModels
 * lists only zero-input-cost "opencode" models and caches its result in a static field keyed by
 * the file's modification time and length.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonNull;

public final class ModelCatalog {
    public static final ModelCatalogCompanion Companion = new ModelCatalogCompanion();

    /**
     * Shared by all instances. It holds a Pair of ((lastModified, length), model list). It is
     * volatile so a list stored by one thread is seen by others. While the file keeps the same
     * time and length, the same list instance is returned without parsing.
     */
    public static volatile Pair cachedCatalog;
    public final Context context;
    public final AppPaths paths;

    public ModelCatalog(final Context context, final AppPaths paths) {
        this.context = context;
        this.paths = paths;
    }

    /**
     * Finds the first object in "reasoning_options" whose "type" is "effort" and returns the
     * strings in its "values" array, minus "default". Example:
     * [{"type":"effort","values":["low","default","high"]}] gives ["low","high"]. Default.EMPTY is
     * returned when the key, an effort entry or its "values" is missing.
     */
    public static List getReasoningEffortOptions(final JsonObject jsonObject) {
        final JsonElement jsonElement = (JsonElement) jsonObject.get("reasoning_options");
        if (jsonElement != null) {
            final JsonArray array = JsonSupport.toArray(jsonElement);
            final ArrayList options = new ArrayList<>();
            // Elements that are not JSON objects are dropped here, so the type lookup below only
            // sees objects.
            final Iterator iterator = array.iterator();
            while (iterator.hasNext()) {
                final JsonElement element = (JsonElement) iterator.next();
                JsonObject option;
                if (element instanceof JsonObject) {
                    option = (JsonObject) element;
                } else {
                    option = null;
                }
                if (option != null) {
                    options.add(option);
                }
            }
            // The loop breaks at the first match, so any later "effort" entry is ignored.
            JsonObject effortOption = null;
            for (final Object candidate : options) {
                final JsonElement typeElement = (JsonElement) ((JsonObject) candidate).get("type");
                JsonPrimitive typePrimitive;
                String type;
                // A missing "type" and a JSON null "type" both count as null, which never equals
                // "effort".
                if (typeElement != null && !((typePrimitive = JsonSupport.toPrimitive(typeElement)) instanceof JsonNull)) {
                    type = typePrimitive.getContent();
                } else {
                    type = null;
                }
                if (Intrinsics.areEqual(type, "effort")) {
                    effortOption = (JsonObject) candidate;
                    break;
                }
            }
            if (effortOption != null) {
                final JsonElement valuesElement = (JsonElement) effortOption.get("values");
                if (valuesElement != null) {
                    final JsonArray values = JsonSupport.toArray(valuesElement);
                    final ArrayList valueNames = new ArrayList<>();
                    for (final JsonElement value : (List<JsonElement>) values) {
                        final JsonPrimitive primitive = JsonSupport.toPrimitive(value);
                        String string;
                        // JSON null values are skipped rather than added as null strings.
                        if (primitive instanceof JsonNull) {
                            string = null;
                        } else {
                            string = primitive.getContent();
                        }
                        if (string != null) {
                            valueNames.add(string);
                        }
                    }
                    final ArrayList result = new ArrayList<>();
                    for (final Object valueName : valueNames) {
                        // Only the exact string "default" is removed; other values keep their
                        // order from the catalogue.
                        if (!Intrinsics.areEqual((String) valueName, "default")) {
                            result.add(valueName);
                        }
                    }
                    return result;
                }
            }
        }
        return Default.EMPTY;
    }

    /**
     * Reads limit.output as a long. Example: {"limit":{"output":8192}} gives 8192. It returns 0
     * when "limit" is not an object, "output" is missing, the conversion throws
     * NumberFormatException, or it yields null.
     */
    public static long getOutputLimit(final JsonObject jsonObject) {
        final Object limit = jsonObject.get("limit");
        Long value = null;
        JsonObject limitObject;
        if (limit instanceof JsonObject) {
            limitObject = (JsonObject) limit;
        } else {
            limitObject = null;
        }
        if (limitObject != null) {
            final JsonElement outputElement = (JsonElement) limitObject.get("output");
            if (outputElement != null) {
                final JsonPrimitive primitive = JsonSupport.toPrimitive(outputElement);
                try {
                    value = JsonSupport.toLong(primitive);
                } catch (NumberFormatException ex) {
                }
                if (value != null) {
                    return value;
                }
            }
        }
        return 0L;
    }

    /**
     * Reads "reasoning" as a boolean. A missing key, or a value that toBooleanOrNull turns into
     * null, gives false.
     */
    public static boolean isReasoningEnabled(final JsonObject jsonObject) {
        final JsonElement jsonElement = (JsonElement) jsonObject.get("reasoning");
        if (jsonElement != null) {
            final Boolean enabled = JsonSupport.toBooleanOrNull(JsonSupport.toPrimitive(jsonElement));
            if (enabled != null) {
                return enabled;
            }
        }
        return false;
    }

    /**
     * Does nothing when models.json exists and is non-empty. Otherwise it copies
     * bootstrap/models-opencode.json from the app assets over it. A zero-length file counts as
     * missing and is overwritten.
     */
    public final void ensureBundledCatalog() throws IOException {
        if (this.getCatalogFile().exists() && this.getCatalogFile().length() > 0L) {
            return;
        }
        // The cache directory must exist before FileOutputStream can create the file inside it.
        this.paths.cacheDir.mkdirs();
        final InputStream open = this.context.getAssets().open("bootstrap/models-opencode.json");
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(this.getCatalogFile());
            try {
                ResultUtils.copyTo(open, fileOutputStream);
            } catch (Throwable t) {
                // On failure, each stream is closed through closeFinally together with the
                // original throwable, which is then rethrown. On success, the output stream is
                // closed before the input stream.
                ExceptionUtils.closeFinally(fileOutputStream, t);
                throw t;
            }
            fileOutputStream.close();
        } catch (Throwable t) {
            ExceptionUtils.closeFinally(open, t);
            throw t;
        }
        open.close();
    }

    /**
     * Builds a new File for the same path on every call and does no I/O, so exists and length are
     * read fresh each time.
     */
    public final File getCatalogFile() {
        return new File(this.paths.cacheDir, "models.json");
    }

    /**
     * For "opencode" this returns loadOpencodeModels' cached, free-only list. For any other
     * provider id it parses the file on every call, takes root[s].models, and builds a ModelInfo
     * for each non-deprecated entry. An unparsable file, a missing provider or missing models
     * gives Default.EMPTY. The file must hold the bundled format, so ensureBundledCatalog runs
     * first.
     */
    public final List loadModels(final String s) throws IOException {
        if (s.equals("opencode")) {
            return this.loadOpencodeModels();
        }
        this.ensureBundledCatalog();
        Object o;
        try {
            // A read or parse failure is caught and stored as a Failure, and the cast below turns
            // it into null. A corrupt file therefore yields an empty list here, and unlike the
            // opencode path the file is left in place.
            o = JsonSupport.toObject(Json.Default.parseToJsonElement(FileLinks.readText(this.getCatalogFile())));
        } catch (Throwable ex) {
            o = new Failure(ex);
        }
        final JsonObject root = (JsonObject) ((o instanceof Failure) ? null : o);
        final List emptyList = Default.EMPTY;
        if (root != null) {
            // A provider value that is not a JSON object is treated as missing.
            final Object providerElement = root.get(s);
            JsonObject provider;
            if (providerElement instanceof JsonObject) {
                provider = (JsonObject) providerElement;
            } else {
                provider = null;
            }
            if (provider != null) {
                final JsonElement modelsElement = (JsonElement) provider.get("models");
                if (modelsElement != null) {
                    final JsonObject models = JsonSupport.toObject(modelsElement);
                    final ArrayList collection = new ArrayList<>();
                    // Entry keys are model ids and values their JSON objects. Non-object values
                    // and models whose status is "deprecated" become null and are not added.
                    for (final Map.Entry entry : (Set<Map.Entry>) ((Map) models).entrySet()) {
                        final String key = (String) entry.getKey();
                        final JsonElement value = (JsonElement) entry.getValue();
                        Object o2;
                        try {
                            JsonObject model;
                            if (value instanceof JsonObject) {
                                model = (JsonObject) value;
                            } else {
                                model = null;
                            }
                            if (model != null) {
                                final JsonElement statusElement = (JsonElement) model.get("status");
                                JsonPrimitive statusPrimitive;
                                String status;
                                if (statusElement != null && !((statusPrimitive = JsonSupport.toPrimitive(statusElement)) instanceof JsonNull)) {
                                    status = statusPrimitive.getContent();
                                } else {
                                    status = null;
                                }
                                if (!Intrinsics.areEqual(status, "deprecated")) {
                                    final Object modalitiesElement = model.get("modalities");
                                    JsonObject modalities;
                                    if (modalitiesElement instanceof JsonObject) {
                                        modalities = (JsonObject) modalitiesElement;
                                    } else {
                                        modalities = null;
                                    }
                                    JsonElement inputElement;
                                    List inputs;
                                    // A missing "modalities" object or "input" key falls back to
                                    // the shared empty list, so the image test below is false.
                                    if (modalities != null && (inputElement = (JsonElement) modalities.get("input")) != null) {
                                        final JsonArray inputArray = JsonSupport.toArray(inputElement);
                                        final ArrayList inputList = new ArrayList<>();
                                        inputs = inputList;
                                        for (final JsonElement item : (List<JsonElement>) inputArray) {
                                            final JsonPrimitive primitive = JsonSupport.toPrimitive(item);
                                            String input;
                                            if (primitive instanceof JsonNull) {
                                                input = null;
                                            } else {
                                                input = primitive.getContent();
                                            }
                                            if (input != null) {
                                                inputList.add(input);
                                            }
                                        }
                                    } else {
                                        inputs = emptyList;
                                    }
                                    final JsonElement nameElement = (JsonElement) model.get("name");
                                    String displayName;
                                    if (nameElement != null) {
                                        final JsonPrimitive primitive = JsonSupport.toPrimitive(nameElement);
                                        if (primitive instanceof JsonNull) {
                                            displayName = null;
                                        } else {
                                            displayName = primitive.getContent();
                                        }
                                        // The display name falls back to the entry key when "name"
                                        // is absent or JSON null. Example: key "m1" with no "name"
                                        // gives the display name "m1".
                                        if (displayName == null) {
                                            displayName = key;
                                        }
                                    } else {
                                        displayName = key;
                                    }
                                    // Here attachment support follows only from "image" appearing
                                    // in the inputs; no "attachment" field is read.
                                    final boolean attachment = inputs.contains("image");
                                    final Object limitElement = model.get("limit");
                                    JsonObject limit;
                                    if (limitElement instanceof JsonObject) {
                                        limit = (JsonObject) limitElement;
                                    } else {
                                        limit = null;
                                    }
                                    long contextLimit;
                                    if (limit != null) {
                                        // The context limit is limit.context as a long. It falls
                                        // back to 0 when "limit" is not an object, "context" is
                                        // absent, or the conversion throws NumberFormatException
                                        // or gives null.
                                        final JsonElement contextElement = (JsonElement) limit.get("context");
                                        if (contextElement != null) {
                                            final JsonPrimitive primitive = JsonSupport.toPrimitive(contextElement);
                                            Long contextValue = null;
                                            try {
                                                contextValue = JsonSupport.toLong(primitive);
                                            } catch (NumberFormatException ex) {
                                            }
                                            if (contextValue != null) {
                                                contextLimit = contextValue;
                                            } else {
                                                contextLimit = 0L;
                                            }
                                        } else {
                                            contextLimit = 0L;
                                        }
                                    } else {
                                        contextLimit = 0L;
                                    }
                                    final boolean reasoningEnabled = isReasoningEnabled(model);
                                    final List reasoningEffortOptions = getReasoningEffortOptions(model);
                                    final long outputLimit = getOutputLimit(model);
                                    // The fourth argument is false on this path and true in
                                    // loadOpencodeModels. The provider id passed in is stored as
                                    // given.
                                    o2 = new ModelInfo(s, key, displayName, false, attachment, contextLimit, reasoningEnabled, reasoningEffortOptions, outputLimit);
                                } else {
                                    o2 = null;
                                }
                            } else {
                                o2 = null;
                            }
                        } catch (Throwable ex) {
                            // Any throwable from one entry is caught, so a malformed model is
                            // logged and skipped without losing the rest of the provider.
                            o2 = new Failure(ex);
                        }
                        final Throwable exceptionOrNull = Result.exceptionOrNull(o2);
                        if (exceptionOrNull != null) {
                            final String message = exceptionOrNull.getMessage();
                            // The warning names the provider and model id, and o2 is cleared so
                            // the cast below gives null and the entry is dropped.
                            Log.w("Fox.catalog", new StringBuilder().append("skipping ").append(s).append(" model ").append(key).append(": ").append(message).toString(), null);
                            o2 = null;
                        }
                        final ModelInfo info = (ModelInfo) o2;
                        if (info != null) {
                            collection.add(info);
                        }
                    }
                    // The result is a new sorted list ordered by EntryComparator kind 7. The
                    // collection is not reordered in place.
                    return CollectionsKt.sortedWith(collection, new EntryComparator((byte) 7));
                }
            }
        }
        return emptyList;
    }

    /**
     * Returns true only when a new catalogue was downloaded and stored. It returns false when the
     * cached file is recent enough or the server answers 304. Other non-success codes throw
     * IOException, and a body without opencode.models throws IllegalArgumentException. It runs a
     * blocking OkHttp call, so it belongs off the main thread.
     */
    public final boolean refreshCatalog(final OkHttpClient httpClient, final boolean onPremise) throws IOException {
        final AppPaths paths = this.paths;
        paths.cacheDir.mkdirs();
        // 86400000 ms is 24 hours. Unless onPremise is true, a file modified less than a day ago
        // means no request: one modified 3 hours ago returns false at once. When the file is
        // missing the request always goes out.
        if (!onPremise && this.getCatalogFile().exists() && System.currentTimeMillis() - this.getCatalogFile().lastModified() < 86400000L) {
            return false;
        }
        final Request.Builder requestBuilder = new Request.Builder();
        // The catalogue's address: the "catalogUrl" setting, by default the public catalogue.
        requestBuilder.url(this.context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("catalogUrl", "https://models.opencode.ai/api.json"));
        final boolean exists = this.getCatalogFile().exists();
        String etag = null;
        // The ETag is sent only when both the catalogue and models.etag exist. A missing catalogue
        // always gets a full body back.
        if (exists) {
            File etagFile = new File(paths.cacheDir, "models.etag");
            if (!etagFile.exists()) {
                etagFile = null;
            }
            if (etagFile != null) {
                requestBuilder.header("If-None-Match", FileLinks.readText(etagFile));
            }
        }
        final Request request = requestBuilder.build();
        final Response response = httpClient.newCall(request).execute();
        boolean updated;
        try {
            final int code = response.code();
            // 304 means the stored file is still current. Touching its time restarts the 24-hour
            // window, and it also changes the key used by loadOpencodeModels, so the next call
            // there parses the file again.
            if (code == 304) {
                this.getCatalogFile().setLastModified(System.currentTimeMillis());
                updated = false;
            } else {
                if (!response.isSuccessful()) {
                    throw new IOException("catalog HTTP " + code);
                }
                final String body = response.body().string();
                final JsonObject object = JsonSupport.toObject(Json.Default.parseToJsonElement(body));
                final JsonElement jsonElement = (JsonElement) object.get("opencode");
                // The body must contain opencode.models before anything is written. A response
                // without them throws and leaves the existing file and ETag as they were.
                if ((jsonElement != null ? (JsonElement) JsonSupport.toObject(jsonElement).get("models") : null) == null) {
                    throw new IllegalArgumentException("catalog without opencode provider");
                }
                // The body goes to models.json.tmp first and is then renamed over models.json, so
                // the file is replaced in one step instead of being written in place.
                final File file = new File(this.getCatalogFile().getPath() + ".tmp");
                FileLinks.writeText(file, body);
                file.renameTo(this.getCatalogFile());
                // models.etag is rewritten only when the response has an ETag header. Otherwise
                // the previous ETag file stays.
                final String header = response.headers().get("ETag");
                if (header != null) {
                    etag = header;
                }
                if (etag != null) {
                    FileLinks.writeText(new File(paths.cacheDir, "models.etag"), etag);
                }
                // object.size() counts the top-level keys, which this log line reports as
                // providers.
                Log.i("Fox.catalog", "catalog updated: " + body.length() + " bytes, " + object.size() + " providers");
                updated = true;
            }
        } catch (Throwable t) {
            // On any failure after execute, the response is closed with the original throwable,
            // which is then rethrown. On success it is closed after the block.
            ExceptionUtils.closeFinally(response, t);
            throw t;
        }
        response.close();
        return updated;
    }

    /**
     * Lists the "opencode" models whose input cost is zero, sorted by two Transform keys. The list
     * is cached in cachedCatalog under the file's (lastModified, length). If the file cannot be
     * parsed, it is deleted and replaced by the bundled asset, which is parsed without a guard, so
     * a failure there propagates.
     */
    public final List loadOpencodeModels() throws IOException {
        this.ensureBundledCatalog();
        // The key is read after ensureBundledCatalog, so a file just copied from the asset is
        // keyed by its new state.
        final Long lastModified = this.getCatalogFile().lastModified();
        final Long length = this.getCatalogFile().length();
        final Pair key = new Pair(lastModified, length);
        final Pair cached = ModelCatalog.cachedCatalog;
        if (cached != null) {
            final Pair cachedKey = (Pair) cached.getFirst();
            final List cachedModels = (List) cached.getSecond();
            // Pair equality compares both Longs. A rewrite by refreshCatalog changes the time and
            // usually the length, so its content is parsed again.
            if (Intrinsics.areEqual(cachedKey, key)) {
                return cachedModels;
            }
        }
        List result = Default.EMPTY;
        Object o;
        try {
            o = JsonSupport.toObject(Json.Default.parseToJsonElement(FileLinks.readText(this.getCatalogFile())));
        } catch (Throwable ex) {
            o = new Failure(ex);
        }
        final Throwable exceptionOrNull = Result.exceptionOrNull(o);
        if (exceptionOrNull != null) {
            // The warning keeps the parse exception. The broken download is removed so
            // ensureBundledCatalog sees no file and restores the snapshot.
            Log.w("Fox.catalog", "bad catalog, using snapshot", exceptionOrNull);
            this.getCatalogFile().delete();
            this.ensureBundledCatalog();
            o = JsonSupport.toObject(Json.Default.parseToJsonElement(FileLinks.readText(this.getCatalogFile())));
        }
        // If the root has no "opencode" key or no "models" under it, result stays Default.EMPTY
        // and that empty list is what gets cached.
        final JsonElement providerElement = (JsonElement) ((JsonObject) o).get("opencode");
        if (providerElement != null) {
            final JsonElement modelsElement = (JsonElement) JsonSupport.toObject(providerElement).get("models");
            if (modelsElement != null) {
                final JsonObject models = JsonSupport.toObject(modelsElement);
                final ArrayList collection = new ArrayList<>();
                for (final Map.Entry entry : (Set<Map.Entry>) ((Map) models).entrySet()) {
                    final String key2 = (String) entry.getKey();
                    final JsonElement value = (JsonElement) entry.getValue();
                    Object kept = null;
                    Object o2;
                    try {
                        JsonObject model;
                        if (value instanceof JsonObject) {
                            model = (JsonObject) value;
                        } else {
                            model = null;
                        }
                        if (model != null) {
                            final Object costElement = model.get("cost");
                            JsonObject cost;
                            if (costElement instanceof JsonObject) {
                                cost = (JsonObject) costElement;
                            } else {
                                cost = null;
                            }
                            if (cost != null) {
                                final JsonElement inputCostElement = (JsonElement) cost.get("input");
                                if (inputCostElement != null) {
                                    // only free models are listed
                                    final Double inputCost = StringsKt.toDoubleOrNull(JsonSupport.toPrimitive(inputCostElement).getContent());
                                    // The input cost's text must parse as a double equal to 0.0.
                                    // "0" keeps the model, while "0.15", non-numeric text, or a
                                    // missing "cost" or "input" drops it.
                                    if (inputCost != null && inputCost.doubleValue() == 0.0) {
                                        final JsonElement statusElement = (JsonElement) model.get("status");
                                        JsonPrimitive statusPrimitive;
                                        String status;
                                        if (statusElement != null && !((statusPrimitive = JsonSupport.toPrimitive(statusElement)) instanceof JsonNull)) {
                                            status = statusPrimitive.getContent();
                                        } else {
                                            status = null;
                                        }
                                        // Deprecated models are dropped after the cost check, in
                                        // the same way as in loadModels.
                                        if (!Intrinsics.areEqual(status, "deprecated")) {
                                            final Object modalitiesElement = model.get("modalities");
                                            JsonObject modalities;
                                            if (modalitiesElement instanceof JsonObject) {
                                                modalities = (JsonObject) modalitiesElement;
                                            } else {
                                                modalities = null;
                                            }
                                            JsonElement inputElement;
                                            List inputs;
                                            if (modalities != null && (inputElement = (JsonElement) modalities.get("input")) != null) {
                                                final JsonArray inputArray = JsonSupport.toArray(inputElement);
                                                final ArrayList inputList = new ArrayList<>();
                                                inputs = inputList;
                                                for (final JsonElement item : (List<JsonElement>) inputArray) {
                                                    final JsonPrimitive primitive = JsonSupport.toPrimitive(item);
                                                    String input;
                                                    if (primitive instanceof JsonNull) {
                                                        input = null;
                                                    } else {
                                                        input = primitive.getContent();
                                                    }
                                                    if (input != null) {
                                                        inputList.add(input);
                                                    }
                                                }
                                            } else {
                                                // result is still Default.EMPTY at this point, since
                                                // it is assigned only after the loop, so a model
                                                // without input modalities gets an empty list and no
                                                // image support.
                                                inputs = result;
                                            }
                                            final JsonElement nameElement = (JsonElement) model.get("name");
                                            String p1;
                                            if (nameElement != null) {
                                                final JsonPrimitive primitive = JsonSupport.toPrimitive(nameElement);
                                                if (primitive instanceof JsonNull) {
                                                    p1 = null;
                                                } else {
                                                    p1 = primitive.getContent();
                                                }
                                                if (p1 == null) {
                                                    p1 = key2;
                                                }
                                            } else {
                                                p1 = key2;
                                            }
                                            boolean attachment;
                                            // Attachment support needs both "image" among the
                                            // inputs and an "attachment" value of true. A missing
                                            // or non-boolean "attachment" gives false.
                                            if (inputs.contains("image")) {
                                                final JsonElement attachmentElement = (JsonElement) model.get("attachment");
                                                Boolean attachmentValue;
                                                boolean supportsAttachment;
                                                if (attachmentElement != null && (attachmentValue = JsonSupport.toBooleanOrNull(JsonSupport.toPrimitive(attachmentElement))) != null) {
                                                    supportsAttachment = attachmentValue;
                                                } else {
                                                    supportsAttachment = false;
                                                }
                                                if (supportsAttachment) {
                                                    attachment = true;
                                                } else {
                                                    attachment = false;
                                                }
                                            } else {
                                                attachment = false;
                                            }
                                            final Object limitElement = model.get("limit");
                                            JsonObject limit;
                                            if (limitElement instanceof JsonObject) {
                                                limit = (JsonObject) limitElement;
                                            } else {
                                                limit = null;
                                            }
                                            // n is the context limit, with the same fallback to 0
                                            // as in loadModels.
                                            long n;
                                            if (limit != null) {
                                                final JsonElement contextElement = (JsonElement) limit.get("context");
                                                if (contextElement != null) {
                                                    final JsonPrimitive primitive = JsonSupport.toPrimitive(contextElement);
                                                    Long contextValue = null;
                                                    try {
                                                        contextValue = JsonSupport.toLong(primitive);
                                                    } catch (NumberFormatException ex) {
                                                    }
                                                    if (contextValue != null) {
                                                        n = contextValue;
                                                    } else {
                                                        n = 0L;
                                                    }
                                                } else {
                                                    n = 0L;
                                                }
                                            } else {
                                                n = 0L;
                                            }
                                            final boolean reasoningEnabled = isReasoningEnabled(model);
                                            final List reasoningEffortOptions = getReasoningEffortOptions(model);
                                            final long outputLimit = getOutputLimit(model);
                                            // The provider id is fixed to "opencode" and the
                                            // fourth argument is true.
                                            o2 = new ModelInfo("opencode", key2, p1, true, attachment, n, reasoningEnabled, reasoningEffortOptions, outputLimit);
                                        } else {
                                            o2 = null;
                                        }
                                    } else {
                                        o2 = null;
                                    }
                                } else {
                                    o2 = null;
                                }
                            } else {
                                o2 = null;
                            }
                        } else {
                            o2 = null;
                        }
                    } catch (Throwable ex) {
                        o2 = new Failure(ex);
                    }
                    final Throwable exceptionOrNull2 = Result.exceptionOrNull(o2);
                    // Only a successful entry is kept. A failure is logged as a "zen model"
                    // warning and kept stays null, so nothing is added.
                    if (exceptionOrNull2 == null) {
                        kept = o2;
                    } else {
                        Log.w("Fox.catalog", "skipping zen model " + key2 + ": " + exceptionOrNull2.getMessage(), null);
                    }
                    final ModelInfo info = (ModelInfo) kept;
                    if (info != null) {
                        collection.add(info);
                    }
                }
                // compareBy orders by the first Transform's key and breaks ties with the second.
                result = CollectionsKt.sortedWith(collection, ComparisonsKt.compareBy(new Transform((byte) 5), new Transform((byte) 6)));
            }
        }
        // The result is stored even when empty, so an unchanged file returns it again without
        // parsing.
        ModelCatalog.cachedCatalog = new Pair(key, result);
        return result;
    }

    /** The models the Google (Antigravity) provider entry of a chat's config lists. */
    public static final List<AntigravityModel> models = AntigravityModels.ALL;
}
