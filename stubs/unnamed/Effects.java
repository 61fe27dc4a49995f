package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Stands in for Compose's effects: LaunchedEffect (the block runs in the composition's coroutine
 * scope while its keys stay the same, and is cancelled when they change or it leaves) and
 * rememberCoroutineScope; rememberLauncherForActivityResult; also onGloballyPositioned, which adds
 * nothing as nothing is placed.
 */
public final class Effects {
    private Effects() {
    }

    static final class Launched implements RememberObserver {
        private final CoroutineScope scope;
        private final Function2 block;
        private Job job;

        Launched(CoroutineScope scope, Function2 block) {
            this.scope = scope;
            this.block = block;
        }

        @Override
        public void onRemembered() {
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        }

        @Override
        public void onForgotten() {
            job.cancel(null);
        }
    }

    static final class Scope implements RememberObserver, CoroutineScope {
        final CoroutineScope scope;

        Scope(CoroutineScope parent) {
            scope = CoroutineScopeKt.CoroutineScope(parent.getCoroutineContext().plus(JobKt.Job(JobKt.getJob(parent.getCoroutineContext()))));
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        composer.startReplaceGroup(1179185413);
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerCompanion.Empty) {
            composer.updateRememberedValue(new Launched(composer.coroutineScope, block));
        }
        composer.endReplaceGroup();
    }

    public static void launchedEffect3(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        launchedEffect(block, composer, java.util.Arrays.asList(key1, key2, key3));
    }

    /** createCompositionCoroutineScope: a scope the caller remembers itself; it is cancelled when forgotten. */
    public static CoroutineScope createScope(Composer composer) {
        return new Scope(composer.coroutineScope);
    }

    public static CoroutineScope rememberScope(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = createScope(composer);
            composer.updateRememberedValue(remembered);
        }
        return ((Scope) remembered).scope;
    }

    public static UiModifier onPositioned(UiModifier modifier, Function1 onPositioned) {
        return modifier;
    }

    /** rememberLauncherForActivityResult. */
    public static LauncherRef rememberLauncher(ResultParser contract, Object onResult, Composer composer, int changed) {
        composer.startReplaceGroup(-1408504823);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            HostActivity activity = (HostActivity) composer.consume(AndroidLocals.LocalContext);
            remembered = new LauncherRef(activity.resultRegistry, java.util.UUID.randomUUID().toString(), contract);
            ((LauncherRef) remembered).onResult = onResult;
            composer.updateRememberedValue(remembered);
        }
        LauncherRef launcher = (LauncherRef) remembered;
        launcher.onResult = onResult;
        composer.endReplaceGroup();
        return launcher;
    }

    static final class Disposable implements RememberObserver {
        private final Function1 effect;
        private DisposableResult result;

        Disposable(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void onRemembered() {
            result = (DisposableResult) effect.invoke(EffectScope.INSTANCE);
        }

        @Override
        public void onForgotten() {
            if (result != null) {
                result.dispose();
            }
        }
    }

    /** DisposableEffect(key): the effect runs when it enters (or the key changes); its result is disposed when it leaves. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        composer.startReplaceGroup(-1371986847);
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerCompanion.Empty) {
            composer.updateRememberedValue(new Disposable(effect));
        }
        composer.endReplaceGroup();
    }

    /** DisposableEffect with two keys (the chat screen's lifecycle observer, keyed by the lifecycle and its view model). */
    public static void lifecycleEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        composer.startReplaceGroup(-1239538271);
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerCompanion.Empty) {
            composer.updateRememberedValue(new Disposable(effect));
        }
        composer.endReplaceGroup();
    }

    /** An input row (its restart lambda is ComposeLambda 3, which nothing builds): a node with its modifier. */
    public static void inputRow(Function1 onFirst, UiModifier modifier, Function1 onSecond, Composer composer, int changed) {
        LayoutNode.begin(composer, 1705290610, null, modifier);
        LayoutNode.finish(composer);
    }

    /** An older screen's titled action (its restart lambda is ComposeLambda 16, which nothing builds): a clickable title. */
    public static void titledAction(MainViewModel viewModel, String title, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        LayoutNode.begin(composer, 1705290611, null, Clickable.clickable(ModifierCompanion.INSTANCE, false, null, onClick, 15));
        Text.text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        LayoutNode.finish(composer);
    }
}
