/*
 * Composes a card body when the composer executes. It builds a modifier that constrains size,
 * draws a border from shape, width and selection, then applies the card colors. It emits one
 * column node aligned top and start, whose children come from the content lambda called with the
 * row scope instance. Otherwise the whole group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    public final boolean selected;
    public final float elevation;
    public final ShapeSpec shape;
    public final float borderWidth;
    public final CardColors colors;
    public final ComposableLambda content;

    public CardContentLambda(boolean selected, float elevation, ShapeSpec shape, float borderWidth, CardColors colors, ComposableLambda content) {
        this.selected = selected;
        this.elevation = elevation;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The second argument to shouldExecute is false only when the low two flag bits equal 2.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            CardStyle style = CardTokens.style;
            float elevation = this.elevation;
            ModifierCompanion base = ModifierCompanion.empty;
            // 240 and the elevation field go to constrainSize with option 10. The border painter
            // draws over that, and the colors are applied last to the combined chain.
            UiModifier modifier = ComplexPointerUtils.applyColors(ModifierExtensions.withDrawing(SizeModifiers.constrainSize(base, 240.0f, elevation, 10), new CardBorderPainter(this.shape, this.borderWidth, this.selected, (byte) 0)).then(base), this.colors);
            ColumnPolicy columnPolicy = ColumnMeasure.measurePolicy(LayoutHelpers.top, NodeSetters.startAlignment, composer, 0);
            int keyHash = ArgumentChecks.compositeKeyHash(composer);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = ComposeUtils.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ComposeDefaults.factory);
            } else {
                composer.useNode();
            }
            ContentRenderer.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            ContentRenderer.set(NodeSetters.setLocals, composer, locals);
            NodeSetter keyHashSetter = NodeSetters.setKeyHash;
            // The key hash is set only on insert or when the remembered value no longer matches
            // it.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Exceptions.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ContentRenderer.set(NodeSetters.setModifier, composer, materialized);
            // Node setters must all run between createNode or useNode and this call, so the
            // content lays out under the measure policy, locals and modifier just set.
            this.content.compose(RowScope.instance, composer, 6);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
