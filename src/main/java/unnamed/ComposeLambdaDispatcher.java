/*
 * Runs one of many two-argument bodies, chosen by a kind byte that is fixed at construction, so
 * one class serves many call sites. Kinds 0 to 6 copy the second argument onto the view looked up
 * for a layout node. Kinds 7 and 8 fold coroutine context elements into comma-separated text.
 * Every other kind is a composable body that takes a Composer and a change mask. When a guard on
 * that mask passes, it emits text, icons or an icon-and-label row; otherwise it skips to the group
 * end. Each call returns Unit, except the two folds and one unreachable path.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import dev.fox.opencode.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;

/**
 * Lambda dispatcher for Compose call sites.
 *
 * A single type whose `kind` tag selects which two-argument lambda
 * body runs on each call.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Set once per instance. The values 0 to 28 select a listed case, and every other byte value,
     * negatives included, falls to the default body. An instance therefore always runs the same
     * body.
     */
    public final byte kind;

    public ComposeLambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Each case casts arg1 and arg2 to the types its body expects, so arguments meant for another
     * kind throw ClassCastException before anything happens. The fold kinds return the joined
     * String or the same StringBuilder. Kind 4 returns null on its unreachable path, and the rest
     * return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                LayoutNode layoutNode = (LayoutNode) arg1;
                UiModifier modifier = (UiModifier) arg2;
                // Kinds 0 through 6 share one shape: NodeViews looks up the node's view on every
                // call, without caching, and the second argument goes straight to one setter.
                NodeViews.getView(layoutNode).setModifier(modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutNode layoutNode = (LayoutNode) arg1;
                Density density = (Density) arg2;
                // Like kind 0, except the value passed is the Density.
                NodeViews.getView(layoutNode).setDensity(density);
                return Unit.INSTANCE;
            }
            case 2: {
                LayoutNode layoutNode = (LayoutNode) arg1;
                CoroutineScopeHolder lifecycleOwner = (CoroutineScopeHolder) arg2;
                // The CoroutineScopeHolder is passed to setLifecycleOwner unchanged.
                NodeViews.getView(layoutNode).setLifecycleOwner(lifecycleOwner);
                return Unit.INSTANCE;
            }
            case 3: {
                LayoutNode layoutNode = (LayoutNode) arg1;
                SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) arg2;
                // Passes the SavedStateRegistryOwner through to the view.
                NodeViews.getView(layoutNode).setSavedStateRegistryOwner(savedStateRegistryOwner);
                return Unit.INSTANCE;
            }
            case 4: {
                LayoutNode layoutNode = (LayoutNode) arg1;
                Frame frame = (Frame) arg2;
                View parentView = NodeViews.getView(layoutNode);
                // Maps the enum position onto Android layout direction values: ordinal 0 gives 0
                // (left to right) and ordinal 1 gives 1 (right to left). Any other ordinal goes to
                // ErrorReporter.unreachable and returns null instead of Unit, and the view's
                // direction is not set.
                int ordinal = frame.ordinal();
                int direction;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ErrorReporter.unreachable();
                        return null;
                    }
                    direction = 1;
                } else {
                    direction = 0;
                }
                parentView.setLayoutDirection(direction);
                return Unit.INSTANCE;
            }
            case 5: {
                LayoutNode layoutNode = (LayoutNode) arg1;
                Function1 chatListener = (Function1) arg2;
                // Kinds 5 and 6 take the same Function1 argument but pass it to setUpdateBlock and
                // setReleaseBlock respectively.
                NodeViews.getView(layoutNode).setUpdateBlock(chatListener);
                return Unit.INSTANCE;
            }
            case 6: {
                LayoutNode layoutNode = (LayoutNode) arg1;
                Function1 chatListener = (Function1) arg2;
                NodeViews.getView(layoutNode).setReleaseBlock(chatListener);
                return Unit.INSTANCE;
            }
            case 7: {
                String acc = (String) arg1;
                CoroutineContext.Element next = (CoroutineContext.Element) arg2;
                // A fold step over context elements. An empty accumulator yields just the
                // element's text, so no leading separator appears. Folding A then B from an empty
                // string gives "A" and then "A, B".
                if (acc.length() == 0) {
                    return next.toString();
                }
                StringBuilder sb = new StringBuilder(acc);
                sb.append(", ");
                // The element is appended through its toString, the same text as in the empty
                // case.
                sb.append(next);
                return sb.toString();
            }
            case 8: {
                StringBuilder acc = (StringBuilder) arg1;
                CoroutineContext.Element next = (CoroutineContext.Element) arg2;
                // The in-place variant of kind 7. The separator is added only when the builder
                // already holds more than one character, so a builder of length 0 or 1 gets none
                // before the element.
                if (acc.length() > 1) {
                    acc.append(", ");
                }
                // Returns the same builder it was given, so the caller's builder already holds the
                // appended text.
                return acc.append(next);
            }
            case 9: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // The guard shared by every composable kind. It passes the low bit of changed, and
                // whether the two low bits differ from 2, to shouldExecute. With changed = 2 the
                // call gets 0 and false; with changed = 3 it gets 1 and true. When the guard
                // fails, the body emits nothing and calls skipToGroupEnd instead.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    // Joins two resource strings with one space. Unlike the other text kinds,
                    // which pass null in that position, this one passes the TypeScale's textStyle,
                    // read from the composer through LocalTypeScale.key.
                    String string = Strings.concat(ColorVisionUtil.getString(R.string.about_6), " ", ColorVisionUtil.getString(R.string.about_7));
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((TypeScale) composer.consume(LocalTypeScale.key)).textStyle, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                // The skip branch; it is reached only when shouldExecute returns false.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    // Kinds 10, 11, 12, 17, 18, 21, 23, 24 and 28 differ only in the resource
                    // string. Each emits one Text call with otherwise default arguments.
                    String string = ColorVisionUtil.getString(R.string.acc_google_warn_title);
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.acc_google_warn);
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.acc_code_label);
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Kinds 13 and 14 emit nothing when the guard passes. The composer is touched
                    // only by the guard itself and by skipToGroupEnd when the guard fails.
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The icon is cached in the static field ExceptionUtils.moreVertIcon. A call
                    // that finds the field null builds the vector and stores it, and later calls
                    // reuse that instance instead of rebuilding it.
                    ImageVector defaultIcon = ExceptionUtils.moreVertIcon;
                    if (defaultIcon == null) {
                        // Build and cache the three-dot "more" icon on first use
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidColor solidColor = new SolidColor(ColorValue.Black);
                        PathBuilder pathBuilder = new PathBuilder();
                        // Each moveTo-to-close run outlines one dot, starting at x 12 and at y 8,
                        // 10 and 16. All three runs go into the single node list that is added
                        // below with a black SolidColor fill.
                        pathBuilder.moveTo(12.0f, 8.0f);
                        pathBuilder.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.quadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.quadTo(-2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.quadTo(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 10.0f);
                        pathBuilder.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.quadTo(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.quadTo(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.quadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 16.0f);
                        pathBuilder.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.quadTo(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.quadTo(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.quadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor, null, 1.0f, 0, 2, 1.0f);
                        defaultIcon = builder.build();
                        // The cache is written only after build() returns, so the field never
                        // holds a half-built vector from this path.
                        ExceptionUtils.moreVertIcon = defaultIcon;
                    }
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_more);
                    // Draws the cached vector sized 20 through IconDefaults.size on the bare
                    // modifier, labelled with the chat_more string.
                    Icon.Icon(defaultIcon, string, IconDefaults.size(ModifierCompanion.INSTANCE, 20.0f), 0L, composer, 384, 8);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds a horizontal row node directly: the measure policy uses the default
                    // arrangement with vertical centering, and Long.hashCode folds the composer's
                    // long key hash into an int.
                    VerticalAlignment centerVert = Keys.CenterVertically;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    RowPolicy rowMeasurePolicy = RowColumn.rowMeasurePolicy(Arrangements.Default, centerVert, composer, 48);
                    int identityHashCode = Long.hashCode(composer.compositeKeyHash);
                    LocalMap compositionContext = composer.getCompositionContext();
                    UiModifier modifier2 = ComposeUtils.materialize(composer, modifier);
                    ComposeDefaults.defaults.getClass();
                    Function0 layoutNodeConstructor = LayoutNode.Constructor;
                    // startNode comes first. It is followed by createNode when the composer is
                    // inserting new content, or by useNode when it reuses an existing node. The
                    // set calls that follow apply to that node.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition context and key hash are set before commit,
                    // and the modifier after it. Kinds 22, 25, 26 and 27 use the same order.
                    ContentRenderer.set(Keys.SetMeasurePolicy, composer, rowMeasurePolicy);
                    ContentRenderer.set(Keys.SetCompositionContext, composer, compositionContext);
                    Integer identityHash = identityHashCode;
                    ContentRenderer.set(Keys.SetCompositeKeyHash, composer, identityHash);
                    ContentRenderer.commit(composer);
                    ContentRenderer.set(Keys.SetModifier, composer, modifier2);
                    // The icon, size 18, and the label are emitted between startNode and
                    // endNode(true), so both sit inside the row. The label carries 10 of start
                    // padding, which sets it apart from the icon.
                    Icon.Icon(ComparisonUtils.getIcon(), null, IconDefaults.size(modifier, 18.0f), 0L, composer, 432, 8);
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_rename);
                    UiModifier paddingStart = Intrinsics.padding(modifier, 10.0f, 0.0f, 0.0f, 0.0f, 14);
                    Renderer.Text(string, paddingStart, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                    // Closes the node opened by startNode. Every row kind pairs the two calls
                    // within the executing branch only.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                // The row kinds share this single return, so both the executing branch and the
                // skip branch yield Unit.
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_rename);
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_rename_label);
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = ComparisonUtils.getImage();
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_apk_hide);
                    // The icon tint is the long value read from the LocalColorScheme composition
                    // local, so the icon follows whatever value is provided there.
                    long tint = ((ColorValue) composer.consume(LocalColorScheme.contentColor)).value;
                    // The icon is sized 18 on the bare modifier and tinted with the color read
                    // just above.
                    Icon.Icon(icon, string, IconDefaults.size(ModifierCompanion.INSTANCE, 18.0f), tint, composer, 384, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = ComparisonUtils.getImage();
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_19);
                    // Unlike the other icons, this one gets its size from
                    // IconDefaults.fixedSize(14), with no modifier argument.
                    Icon.Icon(icon, string, IconDefaults.fixedSize(14.0f), 0L, composer, 384, 8);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_32);
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    VerticalAlignment centerVert = Keys.CenterVertically;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    RowPolicy rowMeasurePolicy = RowColumn.rowMeasurePolicy(Arrangements.Default, centerVert, composer, 48);
                    int identityHashCode = Long.hashCode(composer.compositeKeyHash);
                    LocalMap compositionContext = composer.getCompositionContext();
                    UiModifier modifier2 = ComposeUtils.materialize(composer, modifier);
                    ComposeDefaults.defaults.getClass();
                    Function0 layoutNodeConstructor = LayoutNode.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(Keys.SetMeasurePolicy, composer, rowMeasurePolicy);
                    ContentRenderer.set(Keys.SetCompositionContext, composer, compositionContext);
                    Integer identityHash = identityHashCode;
                    ContentRenderer.set(Keys.SetCompositeKeyHash, composer, identityHash);
                    ContentRenderer.commit(composer);
                    ContentRenderer.set(Keys.SetModifier, composer, modifier2);
                    // Kinds 22, 25, 26 and 27 repeat kind 16's row but lead with an IconButton.
                    // Their icons are Icons.Files, Play, Play and Hibernate.
                    IconButtons.IconButton(Icons.Files, 0L, 18.0f, null, composer, 384, 10);
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.files_title);
                    UiModifier paddingStart = Intrinsics.padding(modifier, 10.0f, 0.0f, 0.0f, 0.0f, 14);
                    Renderer.Text(string, paddingStart, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_37);
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_38);
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    VerticalAlignment centerVert = Keys.CenterVertically;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    RowPolicy rowMeasurePolicy = RowColumn.rowMeasurePolicy(Arrangements.Default, centerVert, composer, 48);
                    int identityHashCode = Long.hashCode(composer.compositeKeyHash);
                    LocalMap compositionContext = composer.getCompositionContext();
                    UiModifier modifier2 = ComposeUtils.materialize(composer, modifier);
                    ComposeDefaults.defaults.getClass();
                    Function0 layoutNodeConstructor = LayoutNode.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(Keys.SetMeasurePolicy, composer, rowMeasurePolicy);
                    ContentRenderer.set(Keys.SetCompositionContext, composer, compositionContext);
                    Integer identityHash = identityHashCode;
                    ContentRenderer.set(Keys.SetCompositeKeyHash, composer, identityHash);
                    ContentRenderer.commit(composer);
                    ContentRenderer.set(Keys.SetModifier, composer, modifier2);
                    // Same as kind 22, except for the Play icon and the preview_run label.
                    IconButtons.IconButton(Icons.Play, 0L, 18.0f, null, composer, 384, 10);
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.preview_run);
                    UiModifier paddingStart = Intrinsics.padding(modifier, 10.0f, 0.0f, 0.0f, 0.0f, 14);
                    Renderer.Text(string, paddingStart, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    VerticalAlignment centerVert = Keys.CenterVertically;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    RowPolicy rowMeasurePolicy = RowColumn.rowMeasurePolicy(Arrangements.Default, centerVert, composer, 48);
                    int identityHashCode = Long.hashCode(composer.compositeKeyHash);
                    LocalMap compositionContext = composer.getCompositionContext();
                    UiModifier modifier2 = ComposeUtils.materialize(composer, modifier);
                    ComposeDefaults.defaults.getClass();
                    Function0 layoutNodeConstructor = LayoutNode.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(Keys.SetMeasurePolicy, composer, rowMeasurePolicy);
                    ContentRenderer.set(Keys.SetCompositionContext, composer, compositionContext);
                    Integer identityHash = identityHashCode;
                    ContentRenderer.set(Keys.SetCompositeKeyHash, composer, identityHash);
                    ContentRenderer.commit(composer);
                    ContentRenderer.set(Keys.SetModifier, composer, modifier2);
                    // Identical to kind 25 apart from the label string, chat_12.
                    IconButtons.IconButton(Icons.Play, 0L, 18.0f, null, composer, 384, 10);
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_12);
                    UiModifier paddingStart = Intrinsics.padding(modifier, 10.0f, 0.0f, 0.0f, 0.0f, 14);
                    Renderer.Text(string, paddingStart, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    VerticalAlignment centerVert = Keys.CenterVertically;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    RowPolicy rowMeasurePolicy = RowColumn.rowMeasurePolicy(Arrangements.Default, centerVert, composer, 48);
                    int identityHashCode = Long.hashCode(composer.compositeKeyHash);
                    LocalMap compositionContext = composer.getCompositionContext();
                    UiModifier modifier2 = ComposeUtils.materialize(composer, modifier);
                    ComposeDefaults.defaults.getClass();
                    Function0 layoutNodeConstructor = LayoutNode.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ContentRenderer.set(Keys.SetMeasurePolicy, composer, rowMeasurePolicy);
                    ContentRenderer.set(Keys.SetCompositionContext, composer, compositionContext);
                    Integer identityHash = identityHashCode;
                    ContentRenderer.set(Keys.SetCompositeKeyHash, composer, identityHash);
                    ContentRenderer.commit(composer);
                    ContentRenderer.set(Keys.SetModifier, composer, modifier2);
                    // Same row with the Hibernate icon and the chat_hibernate label.
                    IconButtons.IconButton(Icons.Hibernate, 0L, 18.0f, null, composer, 384, 10);
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_hibernate);
                    UiModifier paddingStart = Intrinsics.padding(modifier, 10.0f, 0.0f, 0.0f, 0.0f, 14);
                    Renderer.Text(string, paddingStart, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_11);
                    Renderer.Text(string, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reached by every kind not listed above. It shows an Icons.Info icon button
                    // with 0 as the size value and the chat_21 string as its text argument.
                    ImageVector icon = Icons.Info;
                    Context context = ColorVisionUtil.appContext;
                    String string = ColorVisionUtil.getString(R.string.chat_21);
                    IconButtons.IconButton(icon, 0L, 0.0f, string, composer, 0, 6);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
