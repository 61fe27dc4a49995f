/*
 * Composable content for a box whose drawing follows a keyed state. invoke takes a modifier, the
 * composer and change flags. It remembers a draw callback built from the key state and wraps the
 * modifier with it. It then emits one layout node with a top-start box policy, whose child is the
 * animated content rendered from duration, easing and content. When the composer reports nothing
 * to execute, the whole group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class AnimatedLambda implements Function3 {
    public final State key;
    public final long duration;
    public final EasingCurve easing;
    public final Function2 content;

    public AnimatedLambda(AnimatedValue key, long duration, EasingCurve easing, Function2 content) {
        this.key = key;
        this.duration = duration;
        this.easing = easing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiModifier modifier = (UiModifier) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When bits 2 and 4 are both clear, the caller did not know whether the modifier changed,
        // so it is compared here and bit 4 (changed) or bit 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // The second argument is false only when the masked flags equal 18, that is the modifier
        // is marked unchanged and bit 16 is set; the first argument passes bit 0 through.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            State currentKey = this.key;
            boolean keyChanged = composer.changed(currentKey);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt when the key state object differs from last time or nothing
            // has been remembered yet, so the drawing never holds a stale key.
            if (keyChanged || remembered == ComposerCompanion.Empty) {
                remembered = new ValueCallback(currentKey, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            UiModifier drawn = ModifierExtensions.withDrawing(modifier, (Function1) remembered);
            BoxPolicy boxPolicy = BoxLayout.policyFor(NodeSetters.topStartAlignment, false);
            int keyHash = ArgumentChecks.compositeKeyHash(composer);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = ComposeUtils.materialize(composer, drawn);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeDefaults.factory);
            } else {
                composer.useNode();
            }
            ContentRenderer.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
            ContentRenderer.set(NodeSetters.setLocals, composer, locals);
            NodeSetter keyHashSetter = NodeSetters.setKeyHash;
            // The key hash is pushed only for a new node or when the stored value differs, so an
            // unchanged hash costs no setter call.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Exceptions.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ContentRenderer.set(NodeSetters.setModifier, composer, materialized);
            // The content renders after every node setter and before endNode, so it lays out under
            // the policy, locals and modifier just set.
            AnimatedContent.render(this.duration, this.easing, this.content, composer, 0);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
