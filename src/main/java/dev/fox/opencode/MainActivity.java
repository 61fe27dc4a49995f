package dev.fox.opencode;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import dev.fox.opencode.chat.ChatMeta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import unnamed.AboutRoute;
import unnamed.AccountsRoute;
import unnamed.ActivityLauncher;
import unnamed.ActivityLifecycle;
import unnamed.ArgumentChecks;
import unnamed.ActivityTask;
import unnamed.BootstrapStatus;
import unnamed.ComposableLambdas;
import unnamed.BridgeRoute;
import unnamed.ChatRoute;
import unnamed.CollectionUtils;
import unnamed.CommandsRoute;
import unnamed.ComposableBlock;
import unnamed.ComposeRuntime;
import unnamed.ComposeView;
import unnamed.Composer;
import unnamed.ContentLayout;
import unnamed.ContinuationLambda;
import unnamed.ControlRoute;
import unnamed.Coroutines;
import unnamed.DarkModeDetector;
import unnamed.Default;
import unnamed.PendingShare;
import unnamed.EdgeToEdge;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeApiBase;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeDetectorView;
import unnamed.EdgeToEdgeImpl;
import unnamed.ComposerCompanion;
import unnamed.ErrorReporter;
import unnamed.FilesRoute;
import unnamed.FoxUtilsKt;
import unnamed.GitHubRoute;
import unnamed.HomeRoute;
import unnamed.HostActivity;
import unnamed.IntentExtras;
import unnamed.Intrinsics;
import unnamed.LifecycleLevel;
import unnamed.MainActivityCompanion;
import unnamed.MainContent;
import unnamed.McpRoute;
import unnamed.ModelRepository;
import unnamed.NavStack;
import unnamed.NumberParsing;
import unnamed.PermissionsRoute;
import unnamed.PreviewRoute;
import unnamed.ProvidersRoute;
import unnamed.ScopeUpdate;
import unnamed.RegistrationEntry;
import unnamed.RegistrationObserver;
import unnamed.RememberedScope;
import unnamed.RenderBlock;
import unnamed.ResultRegistry;
import unnamed.Route;
import unnamed.SavedStateOwners;
import unnamed.SettingsRoute;
import unnamed.SetupRoute;
import unnamed.StartupCoroutine;
import unnamed.StorageRoute;
import unnamed.StringUtils;
import unnamed.SystemBarStyle;
import unnamed.TypeCasts;
import unnamed.UiState;
import unnamed.Arrangements;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

/**
 * Hosts the Compose UI; navigation is a stack of typed Route objects that is
 * saved to and restored from the instance state.
 */
public final class MainActivity extends HostActivity {
    public static final MainActivityCompanion Companion = new MainActivityCompanion();
    public final NavStack navStack;
    public final ActivityLauncher permissionLauncher;

    public MainActivity() {
        Route[] routes = {SetupRoute.INSTANCE};
        NavStack navStack = new NavStack();
        navStack.addAll(ArraysKt.asList(routes));
        this.navStack = navStack;
        // Register the notification permission request before the activity is started.
        Arrangements contract = new Arrangements((byte) 3);
        ErrorReporter callback = new ErrorReporter((byte) 28);
        ResultRegistry registry = this.resultRegistry;
        String key = "activity_rq#" + this.nextLocalRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.lifecycleContainers;
        ActivityLifecycle lifecycle = this.lifecycleRegistry;
        if (lifecycle.state.compareTo(LifecycleLevel.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        RegistrationEntry entry = (RegistrationEntry) containers.get(key);
        if (entry == null) {
            entry = new RegistrationEntry(lifecycle);
        }
        RegistrationObserver observer = new RegistrationObserver(registry, key, callback, contract);
        entry.lifecycle.addObserver(observer);
        entry.observers.add(observer);
        containers.put(key, entry);
        this.permissionLauncher = new ActivityLauncher(registry, key, contract, (byte) 0);
    }

    public final void RenderContent(int i, Composer composer) {
        composer.startRestartGroup(1433148069);
        int dirty = (composer.h(this) ? 4 : 2) | i;
        boolean canGoBack = true;
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            NavStack navStack = this.navStack;
            Route route = (Route) CollectionUtils.last(navStack);
            RememberedScope stateHolder = ComposeRuntime.rememberStateHolder(composer);
            if (navStack.size() <= 1) {
                canGoBack = false;
            }
            boolean changed = composer.h(this);
            Object obj = composer.rememberedValue();
            if (changed || obj == ComposerCompanion.Empty) {
                obj = new ActivityTask(this, (byte) 21);
                composer.updateRememberedValue(obj);
            }
            TypeCasts.backHandler(canGoBack, (Function0) obj, composer, 0);
            composer.V(-1429197040, 0, route, null);
            stateHolder.provide(route.toString(), ComposableLambdas.remember(-1447872839, new MainContent(route, this, (byte) 0), composer), composer, 48);
            composer.p(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new RenderBlock(this, i);
        }
    }

    public final ModelRepository getContainer() {
        Application application = getApplication();
        application.getClass();
        return (ModelRepository) ((FoxApp) application).containerLazy.getValue();
    }

    public final void updateStartRoute() {
        NavStack navStack = this.navStack;
        navStack.clear();
        navStack.add(HomeRoute.INSTANCE);
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0
                || !getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(getPackageName())
                || !getPackageManager().canRequestPackageInstalls()) {
            navStack.add(PermissionsRoute.INSTANCE);
        }
    }

    public final boolean handleShareIntent(Intent intent) {
        List files = Default.EMPTY;
        if (intent == null || ((UiState) getContainer().bootstrapper.state.getValue()).phase != BootstrapStatus.READY) {
            return false;
        }
        String action = intent.getAction();
        if (action == null) {
            return false;
        }
        String text = "";
        switch (action.hashCode()) {
            case -1173264947: {
                if (!action.equals("android.intent.action.SEND")) {
                    return false;
                }
                String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
                if (stringExtra == null) {
                    CharSequence charSequenceExtra = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                    stringExtra = charSequenceExtra != null ? charSequenceExtra.toString() : null;
                }
                if (stringExtra != null) {
                    text = stringExtra;
                }
                Object stream = null;
                if (Build.VERSION.SDK_INT >= 34) {
                    stream = IntentExtras.getParcelable(intent, "android.intent.extra.STREAM", Uri.class);
                } else {
                    Parcelable parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                    if (Uri.class.isInstance(parcelableExtra)) {
                        stream = parcelableExtra;
                    }
                }
                Uri uri = (Uri) stream;
                if (uri != null) {
                    files = ArgumentChecks.listOfOne(uri);
                }
                break;
            }
            case -58484670: {
                if (!action.equals("android.intent.action.SEND_MULTIPLE")) {
                    return false;
                }
                List list;
                if (Build.VERSION.SDK_INT >= 34) {
                    list = IntentExtras.getStreamList(intent);
                } else {
                    list = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                }
                if (list != null) {
                    files = list;
                }
                break;
            }
            case 1703997026: {
                if (!action.equals("android.intent.action.PROCESS_TEXT")) {
                    return false;
                }
                CharSequence charSequenceExtra = intent.getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
                if (charSequenceExtra != null) {
                    text = charSequenceExtra.toString();
                }
                break;
            }
            default:
                return false;
        }
        if (!StringUtils.isBlank(text) || !files.isEmpty()) {
            ChatMeta current = getContainer().chatManager.createChat();
            getContainer().modelCache = new PendingShare(current.getId(), StringUtils.trim(text).toString(), files);
            openChat(current.getId());
            return true;
        }
        return false;
    }

    public final void openChat(String chatId) {
        if (((UiState) getContainer().bootstrapper.state.getValue()).phase != BootstrapStatus.READY) {
            return;
        }
        if (getContainer().chatStore.findChat(chatId) == null) {
            return;
        }
        NavStack navStack = this.navStack;
        Route route = (Route) CollectionUtils.last(navStack);
        if (!Intrinsics.areEqual(route, new ChatRoute(chatId))) {
            if (route instanceof ChatRoute) {
                navStack.set(navStack.size() - 1, new ChatRoute(chatId));
            } else {
                navStack.add(new ChatRoute(chatId));
            }
        }
    }

    public final void popBackStack() {
        NavStack navStack = this.navStack;
        if (navStack.size() > 1) {
            navStack.remove(ArgumentChecks.lastIndex(navStack));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge setup with automatic light/dark system bars.
        SystemBarStyle systemBarStyle = new SystemBarStyle(0, 0, new DarkModeDetector((byte) 5));
        int i = EdgeToEdge.a;
        int i2 = EdgeToEdge.b;
        SystemBarStyle systemBarStyle2 = new SystemBarStyle(i, i2, new DarkModeDetector((byte) 5));
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        EdgeToEdgeApiBase edgeToEdgeApi35 = EdgeToEdge.c;
        if (edgeToEdgeApi35 == null) {
            int i3 = Build.VERSION.SDK_INT;
            if (i3 >= 35) {
                edgeToEdgeApi35 = new EdgeToEdgeApi35();
            } else if (i3 >= 30) {
                edgeToEdgeApi35 = new EdgeToEdgeApi30();
            } else {
                edgeToEdgeApi35 = new EdgeToEdgeApiBase();
            }
            EdgeToEdge.c = edgeToEdgeApi35;
        }
        EdgeToEdgeImpl k = edgeToEdgeApi35;
        EdgeToEdgeController h = new EdgeToEdgeController(k, systemBarStyle, systemBarStyle2, this, decorView);
        int i4 = 0;
        while (true) {
            if (!(i4 < ((ViewGroup) decorView).getChildCount())) {
                Context context = ((ViewGroup) decorView).getContext();
                View view = new EdgeToEdgeDetectorView(h, context);
                view.setTag(k);
                view.setVisibility(8);
                view.setWillNotDraw(true);
                ((ViewGroup) decorView).addView(view);
                break;
            }
            int i5 = i4 + 1;
            View childAt = ((ViewGroup) decorView).getChildAt(i4);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof EdgeToEdgeImpl) {
                break;
            }
            i4 = i5;
        }
        h.run();
        Window window = getWindow();
        window.getClass();
        k.a(window);
        super.onCreate(bundle);
        ArrayList arrayList = null;
        if (bundle != null) {
            ArrayList<String> stringArrayList = bundle.getStringArrayList("fox.nav.stack");
            if (stringArrayList != null) {
                ArrayList arrayList2 = new ArrayList();
                for (String str : stringArrayList) {
                    str.getClass();
                    // Entries are "Name" or "Name\0argument".
                    int separator = StringUtils.indexOf(str, (char) 0, 0, 6);
                    String substring = separator >= 0 ? str.substring(0, separator) : str;
                    String substring2 = separator >= 0 ? str.substring(separator + 1) : null;
                    Object route;
                    switch (substring.hashCode()) {
                        case -2072502266:
                            if (!substring.equals("Accounts")) {
                                route = null;
                                break;
                            } else {
                                route = AccountsRoute.INSTANCE;
                                break;
                            }
                        case -1678770883:
                            if (!substring.equals("Control")) {
                                route = null;
                                break;
                            } else {
                                route = ControlRoute.INSTANCE;
                                break;
                            }
                        case -1493394332:
                            if (!substring.equals("Permissions")) {
                                route = null;
                                break;
                            } else {
                                route = PermissionsRoute.INSTANCE;
                                break;
                            }
                        case -537891160:
                            if (!substring.equals("Commands")) {
                                route = null;
                                break;
                            } else {
                                route = CommandsRoute.INSTANCE;
                                break;
                            }
                        case -219620773:
                            if (!substring.equals("Storage")) {
                                route = null;
                                break;
                            } else {
                                route = StorageRoute.INSTANCE;
                                break;
                            }
                        case 77178:
                            if (!substring.equals("Mcp")) {
                                route = null;
                                break;
                            } else {
                                route = McpRoute.INSTANCE;
                                break;
                            }
                        case 2099064:
                            if (!substring.equals("Chat") || substring2 == null) {
                                route = null;
                                break;
                            } else {
                                route = new ChatRoute(substring2);
                                break;
                            }
                        case 2255103:
                            if (!substring.equals("Home")) {
                                route = null;
                                break;
                            } else {
                                route = HomeRoute.INSTANCE;
                                break;
                            }
                        case 63058797:
                            if (!substring.equals("About")) {
                                route = null;
                                break;
                            } else {
                                route = AboutRoute.INSTANCE;
                                break;
                            }
                        case 67881559:
                            if (!substring.equals("Files") || substring2 == null) {
                                route = null;
                                break;
                            } else {
                                route = new FilesRoute(substring2);
                                break;
                            }
                        case 79776349:
                            if (!substring.equals("Setup")) {
                                route = null;
                                break;
                            } else {
                                route = SetupRoute.INSTANCE;
                                break;
                            }
                        case 1346468776:
                            if (!substring.equals("Preview") || substring2 == null) {
                                route = null;
                                break;
                            } else {
                                Number parsed = NumberParsing.toIntOrNull(substring2, 10);
                                route = parsed != null ? new PreviewRoute(parsed.intValue()) : null;
                                break;
                            }
                        case 1456396418:
                            if (!substring.equals("Providers")) {
                                route = null;
                                break;
                            } else {
                                route = ProvidersRoute.INSTANCE;
                                break;
                            }
                        case 1499275331:
                            if (!substring.equals("Settings")) {
                                route = null;
                                break;
                            } else {
                                route = SettingsRoute.INSTANCE;
                                break;
                            }
                        case 1998032809:
                            if (!substring.equals("Bridge")) {
                                route = null;
                                break;
                            } else {
                                route = BridgeRoute.INSTANCE;
                                break;
                            }
                        case 2133168099:
                            if (!substring.equals("GitHub")) {
                                route = null;
                                break;
                            } else {
                                route = GitHubRoute.INSTANCE;
                                break;
                            }
                        default:
                            route = null;
                            break;
                    }
                    if (route != null) {
                        arrayList2.add(route);
                    }
                }
                arrayList = arrayList2;
            }
        }
        if (arrayList != null && !arrayList.isEmpty()) {
            NavStack navStack = this.navStack;
            navStack.clear();
            navStack.addAll(arrayList);
        }
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        Coroutines.launch(Coroutines.lifecycleScope(this), null, new ContinuationLambda(this, arrayList, null, (byte) 21), 3);
        Coroutines.launch(Coroutines.lifecycleScope(this), null, new StartupCoroutine(this, null, (byte) 0), 3);
        Coroutines.launch(Coroutines.lifecycleScope(this), null, new StartupCoroutine(this, null, (byte) 2), 3);
        ComposableBlock content = new ComposableBlock(1925387155, true, new RenderBlock(this, (byte) 1));
        ViewGroup.LayoutParams layoutParams = ContentLayout.defaultLayoutParams;
        View childAt2 = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView = childAt2 instanceof ComposeView ? (ComposeView) childAt2 : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView2 = getWindow().getDecorView();
        if (FoxUtilsKt.findLifecycleOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ComposeRuntime.findViewModelStoreOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwners.findSavedStateRegistryOwner(decorView2) == null) {
            decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ContentLayout.defaultLayoutParams);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        if (!handleShareIntent(intent)) {
            String stringExtra = intent.getStringExtra("chat");
            if (stringExtra != null) {
                openChat(stringExtra);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        super.onSaveInstanceState(bundle);
        NavStack navStack = this.navStack;
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(navStack, 10));
        ListIterator listIterator = navStack.listIterator();
        while (listIterator.hasNext()) {
            Route route = (Route) listIterator.next();
            String entry;
            if (Intrinsics.areEqual(route, SetupRoute.INSTANCE)) {
                entry = "Setup";
            } else if (Intrinsics.areEqual(route, HomeRoute.INSTANCE)) {
                entry = "Home";
            } else if (Intrinsics.areEqual(route, SettingsRoute.INSTANCE)) {
                entry = "Settings";
            } else if (Intrinsics.areEqual(route, ProvidersRoute.INSTANCE)) {
                entry = "Providers";
            } else if (Intrinsics.areEqual(route, AccountsRoute.INSTANCE)) {
                entry = "Accounts";
            } else if (Intrinsics.areEqual(route, StorageRoute.INSTANCE)) {
                entry = "Storage";
            } else if (Intrinsics.areEqual(route, AboutRoute.INSTANCE)) {
                entry = "About";
            } else if (Intrinsics.areEqual(route, PermissionsRoute.INSTANCE)) {
                entry = "Permissions";
            } else if (Intrinsics.areEqual(route, GitHubRoute.INSTANCE)) {
                entry = "GitHub";
            } else if (Intrinsics.areEqual(route, McpRoute.INSTANCE)) {
                entry = "Mcp";
            } else if (Intrinsics.areEqual(route, CommandsRoute.INSTANCE)) {
                entry = "Commands";
            } else if (Intrinsics.areEqual(route, BridgeRoute.INSTANCE)) {
                entry = "Bridge";
            } else if (Intrinsics.areEqual(route, ControlRoute.INSTANCE)) {
                entry = "Control";
            } else if (route instanceof ChatRoute) {
                entry = "Chat\u0000" + ((ChatRoute) route).chatId;
            } else if (route instanceof FilesRoute) {
                entry = "Files\u0000" + ((FilesRoute) route).path;
            } else if (route instanceof PreviewRoute) {
                entry = "Preview\u0000" + ((PreviewRoute) route).index;
            } else {
                ErrorReporter.unreachable();
                return;
            }
            arrayList.add(entry);
        }
        bundle.putStringArrayList("fox.nav.stack", new ArrayList<>(arrayList));
    }
}
