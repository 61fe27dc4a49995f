package unnamed;

import kotlin.Unit;

/**
 * Composable box whose draw callback is remembered per key and rebuilt only when key changes.
 */
public final class AnimatedLambda implements ChatEventSink {
    public final ValueHolder key;
    public final long duration;
    public final EasingCurve easing;
    public final Callback2 content;

    public AnimatedLambda(AnimatedValue key, long duration, EasingCurve easing, Callback2 content) {
        this.key = key;
        this.duration = duration;
        this.easing = easing;
        this.content = content;
    }

    @Override
    public final Object emit(Object obj, Object obj2, Object obj3) {
        ComposerScope modifier = (ComposerScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int changed = ((Number) obj3).intValue();
        // When bits 1 to 2 are unset, the modifier's change state is probed: 4 means changed and 2
        // means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // Skipped only when the masked bits equal 18, meaning the modifier and this lambda are
        // unchanged, and bit 0 is clear.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            ValueHolder currentKey = this.key;
            boolean keyChanged = composer.changed(currentKey);
            Object remembered = composer.rememberedValue();
            // RememberSentinel.EMPTY marks the first composition, which has nothing remembered
            // yet.
            if (keyChanged || remembered == RememberSentinel.EMPTY) {
                remembered = new ValueCallback(currentKey, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            ComposerScope drawn = ModifierExtensions.withDrawing(modifier, (Callback1) remembered);
            BoxPolicy boxPolicy = BoxLayouts.policyFor(NodeSetters.topStartAlignment, false);
            int keyHash = ArgumentChecks.compositeKeyHash(composer);
            LocalValues locals = composer.currentLocals();
            ComposerScope materialized = CancelChecks.materialize(composer, drawn);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(UiNode.factory);
            } else {
                composer.useNode();
            }
            ContentRenderer.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
            ContentRenderer.set(NodeSetters.setLocals, composer, locals);
            NodeSetter keyHashSetter = NodeSetters.setKeyHash;
            if (composer.inserting || !Equality.same(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                CompositionKeys.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ContentRenderer.set(NodeSetters.setModifier, composer, materialized);
            AnimatedContent.render(this.duration, this.easing, this.content, composer, 0);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
