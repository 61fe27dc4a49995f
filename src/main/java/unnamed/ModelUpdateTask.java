/*
 * Bundles unrelated one-argument actions behind one Function1, picked by the kind byte and fed
 * from five stored objects whose meaning depends on the kind. The BYOK constructor fixes kind 4
 * and the popup constructor fixes kind 2; the general constructor takes the kind directly. Kind 0
 * registers a result handler and hands it any pending result. Kind 1 fills a chat context, kind 2
 * shows a popup and returns a dispose handle, and kind 3 feeds pointer movement into velocity
 * tracking. Kind 4 writes a model's JSON description, and any other kind draws a text cursor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.graphics.Paint;
import android.os.Bundle;

import dev.fox.opencode.models.ByokModel;
import dev.fox.opencode.models.ByokProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.jvm.internal.Ref;

public final class ModelUpdateTask implements Function1 {
    public final byte kind;
    public final Object payload;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object extra;

    public ModelUpdateTask(ByokModel modelId, String apiKey, ByokProvider provider, String displayName, String capabilities) {
        this.kind = 4;
        this.payload = modelId;
        this.secondary = apiKey;
        this.tertiary = provider;
        this.quaternary = displayName;
        this.extra = capabilities;
    }

    /**
     * Argument order differs from field order: the second argument fills tertiary and the third
     * fills secondary.
     */
    public ModelUpdateTask(Object payload, Object tertiary, Object secondary, Object quaternary, Object extra, byte b) {
        this.kind = b;
        this.payload = payload;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.extra = extra;
    }

    /**
     * The tag goes into secondary and the dismiss callback into tertiary, which is where case 2
     * reads them.
     */
    public ModelUpdateTask(PopupView popup, Function0 onDismiss, PopupOptions options, String tag, LayoutDirection layoutDirection) {
        this.kind = 2;
        this.payload = popup;
        this.tertiary = onDismiss;
        this.quaternary = options;
        this.secondary = tag;
        this.extra = layoutDirection;
    }

    @Override
    public final Object invoke(Object target) {
        byte which = this.kind;
        // found is never set to true; it is only returned by kind 3 when there is no pointer
        // change.
        boolean found = false;
        Unit unit = Unit.INSTANCE;
        Object quaternaryValue = this.quaternary;
        Object tertiaryValue = this.tertiary;
        Object extraValue = this.extra;
        Object secondaryValue = this.secondary;
        Object payloadValue = this.payload;
        switch (which) {
            case 0:
                // Registers the result callback and delivers any result that arrived earlier
                Holder holder = (Holder) payloadValue;
                Controller controller = (Controller) tertiaryValue;
                String key = (String) secondaryValue;
                ResultParser parser = (ResultParser) quaternaryValue;
                StateHolder stateHolder = (StateHolder) extraValue;
                ActivityLauncher launcher = (ActivityLauncher) target;
                Listener listener = new Listener(stateHolder);
                Bundle bundle = controller.bundle;
                // getClass serves as a null check, so a null key throws before the controller is
                // touched.
                key.getClass();
                controller.check(key);
                controller.handlers.put(key, new Entry(listener, parser));
                LinkedHashMap pending = controller.pending;
                // A result already held in memory for this key is removed before delivery, so it
                // is delivered only once.
                if (pending.containsKey(key)) {
                    Object pendingValue = pending.get(key);
                    pending.remove(key);
                    listener.accept(pendingValue);
                }
                // A result saved in the bundle is also removed and delivered, parsed with its
                // result code. If both sources hold a result, the listener receives both.
                PendingResult pendingResult = (PendingResult) BundleHelpers.lookup(key, bundle);
                if (pendingResult != null) {
                    bundle.remove(key);
                    int resultCode = pendingResult.resultCode;
                    listener.accept(parser.parse(pendingResult.data, resultCode));
                }
                // The holder gets a wrapper for this registration, and the returned handle refers
                // to the holder.
                holder.value = new Wrapper(controller, key, parser, (byte) 1);
                return new DisposeHandle(holder, (byte) 1);
            case 1:
                SelectionEventHandler selectionEventHandler = (SelectionEventHandler) payloadValue;
                ChatConfig chatConfig = (ChatConfig) tertiaryValue;
                ChatArgs chatArgs = (ChatArgs) secondaryValue;
                ActionLambda actionLambda = (ActionLambda) quaternaryValue;
                Function1 actionHandler = (Function1) extraValue;
                ChatContext chatContext = (ChatContext) target;
                ChatSource source = chatConfig.current;
                chatContext.value = selectionEventHandler;
                chatContext.args = chatArgs;
                chatContext.action = actionLambda;
                chatContext.handler = actionHandler;
                // With no current source, primary, secondary and local all become null.
                chatContext.primary = source != null ? source.primary : null;
                chatContext.secondary = source != null ? source.secondary : null;
                chatContext.local = source != null ? (LocalValue) ComparisonUtils.readLocal(source, LocalKeys.key) : null;
                return unit;
            case 2:
                PopupView popupView = (PopupView) payloadValue;
                Function0 onDismiss = (Function0) tertiaryValue;
                PopupOptions popupOptions = (PopupOptions) quaternaryValue;
                String tag = (String) secondaryValue;
                LayoutDirection layoutDirection = (LayoutDirection) extraValue;
                ActivityLauncher scope = (ActivityLauncher) target;
                // The view is added to the window before update applies the dismiss callback,
                // options, tag and direction.
                popupView.windowManager.addView(popupView, popupView.layoutParams);
                popupView.update(onDismiss, popupOptions, tag, layoutDirection);
                return new DisposeHandle(popupView, (byte) 3);
            case 3:
                ScrollWatcher scrollWatcher = (ScrollWatcher) payloadValue;
                Ref.ObjectRef latest = (Ref.ObjectRef) tertiaryValue;
                Ref.FloatRef offsetBox = (Ref.FloatRef) secondaryValue;
                ScrollAxis axis = (ScrollAxis) quaternaryValue;
                Ref.BooleanRef flagHolder = (Ref.BooleanRef) extraValue;
                // target is the current offset along the axis, as a boxed Float.
                float floatValue = ((Float) target).floatValue();
                PointerInputChange change = ScrollWatcher.lastChange(scrollWatcher.changes);
                // Without a recent change nothing is tracked, the refs are left untouched and
                // false is returned.
                if (change != null) {
                    MotionTracker tracker = scrollWatcher.tracker;
                    long time = change.time;
                    long position = change.position;
                    // The position packs x in the high and y in the low 32 bits
                    ((AxisTracker) tracker.xTracker).addPoint(Float.intBitsToFloat((int) (position >> 32)), time);
                    ((AxisTracker) tracker.yTracker).addPoint(Float.intBitsToFloat((int) (position & 4294967295L)), time);
                    // Changes accumulate in latest. The merged position is projected onto the
                    // axis, stored, and compared with the incoming offset.
                    PointerInputChange merged = ((PointerInputChange) latest.element).plus(change);
                    latest.element = merged;
                    float projected = axis.project(axis.convert(merged.position));
                    offsetBox.element = projected;
                    // The flag is true when the projected offset differs from the incoming one by
                    // more than a negligible amount.
                    flagHolder.element = !ArgumentChecks.isNegligible(projected - floatValue);
                }
                return change != null ? true : found;
            default:
                // Draws the text cursor as a pixel-aligned vertical line
                Holder2 holder2 = (Holder2) payloadValue;
                OffsetMap offsetMap = (OffsetMap) tertiaryValue;
                SelectionEventHandler fieldValue = (SelectionEventHandler) secondaryValue;
                TextSelection2 textSelection2 = (TextSelection2) quaternaryValue;
                CursorBrush cursorBrush = (CursorBrush) extraValue;
                Frame frame = (Frame) target;
                // Content is drawn first so the cursor lies on top of it.
                frame.drawContent();
                Frame2 frame2 = frame.drawScope;
                float alpha = holder2.alpha.floatValue();
                // A fully transparent cursor draws nothing.
                if (alpha != 0.0f) {
                    long selection = fieldValue.selection;
                    int level = DebugFlags.level;
                    // The high 32 bits of selection are mapped through the offset map into
                    // transformed-text offsets.
                    int offset = offsetMap.toTransformed((int) (selection >> 32));
                    Rect2Holder layoutResult = textSelection2.layoutResult();
                    Rect2 cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.layout.cursorRect(offset);
                    } else {
                        // Without a layout result the cursor is a zero-size rect at the origin.
                        cursorRect = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // The stroke is 2 dp in pixels, floored, and at least 1 pixel; a density of
                    // 2.625 gives floor(5.25) = 5.
                    float strokeWidth = (float) Math.floor(frame.toPx(2.0f));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    float left = cursorRect.left;
                    float halfWidth = strokeWidth / 2.0f;
                    float x = left + halfWidth;
                    // The center is clamped to [halfWidth, width - halfWidth] so the stroke stays
                    // inside the area. The max is applied first, so the min wins when the area is
                    // narrower than the stroke.
                    float maxX = Float.intBitsToFloat((int) (frame2.size() >> 32)) - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    float clamped = halfWidth;
                    if (!(x < clamped)) {
                        clamped = x;
                    }
                    // Odd widths center on a pixel's middle and even widths on a pixel edge, so
                    // the stroke edges fall on whole pixels. At x 10.7, width 5 gives 10.5 and
                    // width 4 gives 11.0.
                    float lineX = ((int) strokeWidth) % 2 == 1 ? ((float) Math.floor(clamped)) + 0.5f : (float) Math.rint(clamped);
                    float top = cursorRect.top;
                    // Start and end pack the float bits of x in the high 32 bits and y in the low
                    // 32 bits, giving a vertical line from top to bottom.
                    long start = ((long) Float.floatToRawIntBits(lineX) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                    float bottom = cursorRect.bottom;
                    long end = ((long) Float.floatToRawIntBits(lineX) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L);
                    DrawTarget canvas = frame2.context.canvas;
                    PaintWrapper paintWrapper = frame2.strokePaint;
                    // The stroke paint is created once per draw scope and cached for later draws.
                    if (paintWrapper == null) {
                        paintWrapper = TypeCasts.newPaint();
                        paintWrapper.setStyle(1);
                        frame2.strokePaint = paintWrapper;
                    }
                    Paint paint = (Paint) paintWrapper.paint;
                    cursorBrush.applyTo(alpha, frame2.size(), paintWrapper);
                    // Each paint property is set only when it differs from the wanted value.
                    if (!Intrinsics.areEqual((ColorTint) paintWrapper.colorFilter, null)) {
                        paintWrapper.setColorFilter(null);
                    }
                    if (paintWrapper.blendMode != 3) {
                        paintWrapper.setBlendMode(3);
                    }
                    if (!(paint.getStrokeWidth() == strokeWidth)) {
                        paintWrapper.setStrokeWidth(strokeWidth);
                    }
                    if (!(paint.getStrokeMiter() == 4.0f)) {
                        paint.setStrokeMiter(4.0f);
                    }
                    if (paintWrapper.strokeCap() != 0) {
                        paintWrapper.setStrokeCap(0);
                    }
                    if (paintWrapper.strokeJoin() != 0) {
                        paintWrapper.setStrokeJoin(0);
                    }
                    if (!paint.isFilterBitmap()) {
                        paintWrapper.setFilterQuality(1);
                    }
                    canvas.drawLine(start, end, paintWrapper);
                }
                return unit;
            // Although it comes after default in the source, this case is still taken when the
            // kind is 4.
            case 4:
                // Builds the JSON description of a BYOK model
                ByokModel byokModel = (ByokModel) payloadValue;
                String optionValue = (String) secondaryValue;
                ByokProvider byokProvider = (ByokProvider) tertiaryValue;
                String providerId = (String) quaternaryValue;
                String modelId = (String) extraValue;
                JsonObjectBuilder json = (JsonObjectBuilder) target;
                // Null check on the builder before any field is written.
                json.getClass();
                ComparisonUtils.putString(json, "name", byokModel.getName());
                ComparisonUtils.putValue(json, "tool_call", Boolean.TRUE);
                ComparisonUtils.putValue(json, "attachment", byokModel.getImage());
                // Modalities: input is always text, plus image when the model supports images;
                // output is text only.
                Map map = new LinkedHashMap();
                ArrayList inputs = new ArrayList();
                JsonPrimitive text = JsonSupport.primitive("text");
                text.getClass();
                inputs.add(text);
                if (byokModel.getImage()) {
                    JsonPrimitive image = JsonSupport.primitive("image");
                    image.getClass();
                    inputs.add(image);
                }
                // The map starts empty, so these put calls return null.
                JsonElement input = (JsonElement) map.put("input", new JsonArray(inputs));
                ArrayList outputs = new ArrayList();
                JsonPrimitive outputText = JsonSupport.primitive("text");
                outputText.getClass();
                outputs.add(outputText);
                JsonElement output = (JsonElement) map.put("output", new JsonArray(outputs));
                json.put("modalities", new JsonObject(map));
                // limit is filled by a builder lambda over the model.
                ComparisonUtils.putObject(json, "limit", new LimitLambda(byokModel, (byte) 11));
                // options are written only when optionValue is present and both the provider id
                // and the model id match the stored strings.
                if (optionValue != null && Intrinsics.areEqual(byokProvider.getId(), providerId) && Intrinsics.areEqual(byokModel.getId(), modelId)) {
                    ComparisonUtils.putObject(json, "options", new OptionsLambda(optionValue, (byte) 7));
                }
                return unit;
        }
    }
}
