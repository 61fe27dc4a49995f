/*
 * Composable body for the main screen, run in one of two modes chosen by kind. Kind 0 remembers a
 * ScreenSnapshot and a handler built from it, installs a back handler, and provides the snapshot
 * through ViewModelOwnerLocal. It then composes a second MainContent of kind 1 for the same route
 * and activity. Any other kind tests the route against each known route in turn and calls exactly
 * one screen function, passing the activity's container and callbacks remembered per activity.
 * Every route branch opens and closes its own replaceable group, so groups stay balanced whichever
 * route is shown.
 */
package unnamed;

import dev.fox.opencode.MainActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainContent implements Function2 {
    /**
     * Mode selector: 0 runs the outer wrapper, and every other value runs the route switch.
     */
    public final byte kind;
    /**
     * Route to render. Singleton routes are matched with equals; ChatRoute, FilesRoute and
     * PreviewRoute are matched by type because their fields are read.
     */
    public final Route state;
    /**
     * Supplies the container, the navigation stack and every callback target.
     * composer.changed(activity) decides whether each cached callback is rebuilt.
     */
    public final MainActivity activity;

    public MainContent(Route state, MainActivity activity, byte kind) {
        this.kind = kind;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // rememberedValue returns this empty marker for a slot that has stored nothing yet. Each
        // cache below uses it to detect first composition and create its value.
        EmptyMarker companion = ComposerCompanion.Empty;
        MainActivity activity = this.activity;
        Route state = this.state;
        boolean skip = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                MainActivityCompanion companion2 = MainActivity.Companion;
                // Despite its name, skip is true unless the low two bits of flags equal 2, and it
                // is the second argument to shouldExecute. For example, flags 2 gives false, and
                // flags 3 gives true with bit 1 passed as the first argument. When shouldExecute
                // refuses, skipToGroupEnd skips the whole body.
                if ((flags & 3) != 2) {
                    skip = true;
                }
                if (composer.shouldExecute(flags & 1, skip)) {
                    // The first remembered slot holds the ScreenSnapshot, created once on first
                    // composition and reused on every later pass.
                    Object cached = composer.rememberedValue();
                    if (cached == companion) {
                        cached = new ScreenSnapshot();
                        composer.updateRememberedValue(cached);
                    }
                    ScreenSnapshot snapshot = (ScreenSnapshot) cached;
                    // Slots are consumed in call order by changed and rememberedValue alike, so
                    // this handler read must follow the snapshot read. The handler is rebuilt
                    // whenever the snapshot is reported changed or the slot is still empty.
                    boolean aliveChanged = composer.changed(snapshot);
                    Object handlerCache = composer.rememberedValue();
                    if (aliveChanged || handlerCache == companion) {
                        handlerCache = new ObserverHandler(snapshot, (byte) 5);
                        composer.updateRememberedValue(handlerCache);
                    }
                    Function1 actionHandler = (Function1) handlerCache;
                    // Installs the back handler with Unit as its key and the remembered
                    // ObserverHandler as the action.
                    NodeViews.installBackHandler(unit, actionHandler, composer);
                    int staticFlags = 48;
                    // Provides the snapshot to ViewModelOwnerLocal.local and composes the route
                    // switch inside a composable lambda wrapping a kind-1 MainContent. That inner
                    // instance receives the same route and activity, so the default branch below
                    // is what actually renders a screen.
                    ExceptionUtils.use(ViewModelOwnerLocal.local.provides(snapshot),
                            ComposableLambdas.composableLambda(-1158292615, new MainContent(state, activity, (byte) 1), composer),
                            composer, staticFlags);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                MainActivityCompanion companion3 = MainActivity.Companion;
                // Same flag test as kind 0: the second argument is true unless the low two bits of
                // flags equal 2.
                if ((flags & 3) != 2) {
                    skip = true;
                }
                if (composer.shouldExecute(flags & 1, skip)) {
                    // Routes are tested in a fixed order and the first match wins, so a route
                    // matching nothing falls through every test to the final branch. Each branch
                    // below calls activity.getContainer() on every composition rather than
                    // remembering it.
                    boolean isHome = state.equals(SetupRoute.INSTANCE);
                    if (isHome) {
                        composer.startReplaceableGroup(-722670989);
                        // SetupRoute renders IconButtons.homeScreen with the container, a
                        // remembered ActivityTask and a back action that may be null.
                        ModelRepository homeModel = activity.getContainer();
                        boolean homeChanged = composer.changed(activity);
                        Object callbackCache = composer.rememberedValue();
                        // The callback is rebuilt when the composer reports a different activity
                        // or nothing is stored yet, so a recreated activity gets fresh callbacks
                        // instead of ones bound to the old instance.
                        if (homeChanged || callbackCache == companion) {
                            callbackCache = new ActivityTask(activity, (byte) 22);
                            composer.updateRememberedValue(callbackCache);
                        }
                        Function0 openDrawer = (Function0) callbackCache;
                        Function0 backAction = null;
                        // A back action exists only when the navigation stack holds more than one
                        // entry; for example, a stack of one leaves backAction null. The two cases
                        // open groups with different keys, so the remembered back callback lives
                        // only in the with-back group and is recreated when the stack grows past
                        // one again.
                        if (activity.navStack.size() > 1) {
                            composer.startReplaceableGroup(-927797056);
                            boolean backChanged = composer.changed(activity);
                            Object backCache = composer.rememberedValue();
                            if (backChanged || backCache == companion) {
                                backCache = new ActivityTask(activity, (byte) 15);
                                composer.updateRememberedValue(backCache);
                            }
                            backAction = (Function0) backCache;
                        } else {
                            composer.startReplaceableGroup(-927781340);
                        }
                        // Closes the inner back group; the outer SetupRoute group is closed only
                        // after homeScreen returns.
                        composer.endGroup(false);
                        IconButtons.homeScreen(homeModel, openDrawer, backAction, composer, 8);
                        composer.endGroup(false);
                    } else {
                        // HomeRoute renders NodeViews.listScreen with the container and a
                        // remembered one-argument ActivityCallback.
                        if (state.equals(HomeRoute.INSTANCE)) {
                            composer.startReplaceableGroup(-722663041);
                            ModelRepository listModel = activity.getContainer();
                            boolean listChanged = composer.changed(activity);
                            Object callbackCache2 = composer.rememberedValue();
                            if (listChanged || callbackCache2 == companion) {
                                callbackCache2 = new ActivityCallback(activity, (byte) 0);
                                composer.updateRememberedValue(callbackCache2);
                            }
                            Function1 onCreateSession = (Function1) callbackCache2;
                            NodeViews.listScreen(listModel, onCreateSession, composer, 8);
                            composer.endGroup(false);
                        } else {
                            // ChatRoute passes its chatId to ChatComposables.renderMessage along
                            // with a back task and a one-argument callback. Each is held in its
                            // own remembered slot and checked against the activity separately.
                            if (state instanceof ChatRoute) {
                                composer.startReplaceableGroup(-722660551);
                                ModelRepository chatModel = activity.getContainer();
                                String chatId = ((ChatRoute) state).chatId;
                                boolean chatChanged = composer.changed(activity);
                                Object chatBackCache = composer.rememberedValue();
                                if (chatChanged || chatBackCache == companion) {
                                    chatBackCache = new ActivityTask(activity, (byte) 16);
                                    composer.updateRememberedValue(chatBackCache);
                                }
                                Function0 onChatBack = (Function0) chatBackCache;
                                // The second changed(activity) call uses its own slot, so both
                                // caches are refreshed independently after an activity change.
                                boolean sessionChanged = composer.changed(activity);
                                Object sessionCache = composer.rememberedValue();
                                if (sessionChanged || sessionCache == companion) {
                                    sessionCache = new ActivityCallback(activity, (byte) 1);
                                    composer.updateRememberedValue(sessionCache);
                                }
                                Function1 updateMessage = (Function1) sessionCache;
                                ChatComposables.renderMessage(chatModel, chatId, onChatBack, updateMessage, composer, 8);
                                composer.endGroup(false);
                            } else {
                                // SettingsRoute renders DensityProvider.providersScreen with three
                                // remembered callbacks in a fixed slot order: a back task, a
                                // one-argument ActivityCallback and a further task. The last one
                                // is passed directly from its cache.
                                if (state.equals(SettingsRoute.INSTANCE)) {
                                    composer.startReplaceableGroup(-722657186);
                                    ModelRepository providersModel = activity.getContainer();
                                    boolean providersChanged = composer.changed(activity);
                                    Object provBackCache = composer.rememberedValue();
                                    if (providersChanged || provBackCache == companion) {
                                        provBackCache = new ActivityTask(activity, (byte) 17);
                                        composer.updateRememberedValue(provBackCache);
                                    }
                                    Function0 onProvidersBack = (Function0) provBackCache;
                                    boolean settingChanged = composer.changed(activity);
                                    Object settingCache = composer.rememberedValue();
                                    if (settingChanged || settingCache == companion) {
                                        settingCache = new ActivityCallback(activity, (byte) 2);
                                        composer.updateRememberedValue(settingCache);
                                    }
                                    Function1 onModelSettings = (Function1) settingCache;
                                    boolean modelsChanged = composer.changed(activity);
                                    Object modelsCache = composer.rememberedValue();
                                    if (modelsChanged || modelsCache == companion) {
                                        modelsCache = new ActivityTask(activity, (byte) 18);
                                        composer.updateRememberedValue(modelsCache);
                                    }
                                    DensityProvider.providersScreen(providersModel, onProvidersBack, onModelSettings, (Function0) modelsCache, composer, 8);
                                    composer.endGroup(false);
                                } else {
                                    // ProvidersRoute renders ComposeUtils.providerSettingsContent
                                    // with the container and one remembered task.
                                    if (state.equals(ProvidersRoute.INSTANCE)) {
                                        composer.startReplaceableGroup(-722652703);
                                        ModelRepository modelsModel = activity.getContainer();
                                        boolean toolsChanged = composer.changed(activity);
                                        Object toolsCache = composer.rememberedValue();
                                        if (toolsChanged || toolsCache == companion) {
                                            toolsCache = new ActivityTask(activity, (byte) 19);
                                            composer.updateRememberedValue(toolsCache);
                                        }
                                        Function0 onToolsClick = (Function0) toolsCache;
                                        ComposeUtils.providerSettingsContent(modelsModel, onToolsClick, composer, 8);
                                        composer.endGroup(false);
                                    } else {
                                        // AccountsRoute renders ToolScreens.toolsScreen with the
                                        // container and one remembered task.
                                        if (state.equals(AccountsRoute.INSTANCE)) {
                                            composer.startReplaceableGroup(-722650144);
                                            ModelRepository toolsModel = activity.getContainer();
                                            boolean aboutClick = composer.changed(activity);
                                            Object aboutCache = composer.rememberedValue();
                                            if (aboutClick || aboutCache == companion) {
                                                aboutCache = new ActivityTask(activity, (byte) 20);
                                                composer.updateRememberedValue(aboutCache);
                                            }
                                            Function0 onAboutClick = (Function0) aboutCache;
                                            ToolScreens.toolsScreen(toolsModel, onAboutClick, composer, 8);
                                            composer.endGroup(false);
                                        } else {
                                            // StorageRoute renders
                                            // ComposeUtils.storeSectionContent with the container
                                            // and one remembered back task.
                                            if (state.equals(StorageRoute.INSTANCE)) {
                                                composer.startReplaceableGroup(-722647649);
                                                ModelRepository settingsModel = activity.getContainer();
                                                boolean settingsChanged = composer.changed(activity);
                                                Object settingsBackCache = composer.rememberedValue();
                                                if (settingsChanged || settingsBackCache == companion) {
                                                    settingsBackCache = new ActivityTask(activity, (byte) 5);
                                                    composer.updateRememberedValue(settingsBackCache);
                                                }
                                                Function0 onSettingsBack = (Function0) settingsBackCache;
                                                ComposeUtils.storeSectionContent(settingsModel, onSettingsBack, composer, 8);
                                                composer.endGroup(false);
                                            } else {
                                                // AboutRoute is the one singleton branch that does
                                                // not read the container. AboutScreens.aboutScreen
                                                // receives only the remembered task and flags 0.
                                                if (state.equals(AboutRoute.INSTANCE)) {
                                                    composer.startReplaceableGroup(-722645258);
                                                    boolean aboutBackChanged = composer.changed(activity);
                                                    Object aboutBackCache = composer.rememberedValue();
                                                    if (aboutBackChanged || aboutBackCache == companion) {
                                                        aboutBackCache = new ActivityTask(activity, (byte) 6);
                                                        composer.updateRememberedValue(aboutBackCache);
                                                    }
                                                    AboutScreens.aboutScreen((Function0) aboutBackCache, composer, 0);
                                                    composer.endGroup(false);
                                                } else {
                                                    // PermissionsRoute renders TypeCasts.storageScreen
                                                    // with the container and a remembered back task.
                                                    if (state.equals(PermissionsRoute.INSTANCE)) {
                                                        composer.startReplaceableGroup(-722642301);
                                                        ModelRepository storageModel = activity.getContainer();
                                                        boolean storageChanged = composer.changed(activity);
                                                        Object storageBackCache = composer.rememberedValue();
                                                        if (storageChanged || storageBackCache == companion) {
                                                            storageBackCache = new ActivityTask(activity, (byte) 7);
                                                            composer.updateRememberedValue(storageBackCache);
                                                        }
                                                        Function0 onStorageBack = (Function0) storageBackCache;
                                                        TypeCasts.storageScreen(storageModel, onStorageBack, composer, 8);
                                                        composer.endGroup(false);
                                                    } else {
                                                        // FilesRoute passes its path as the second argument
                                                        // of NodeViews.sessionScreen, together with the
                                                        // container and a remembered back task.
                                                        if (state instanceof FilesRoute) {
                                                            composer.startReplaceableGroup(-722639035);
                                                            ModelRepository sessionModel = activity.getContainer();
                                                            String sessionId = ((FilesRoute) state).path;
                                                            boolean sessionNavChanged = composer.changed(activity);
                                                            Object sessionNavCache = composer.rememberedValue();
                                                            if (sessionNavChanged || sessionNavCache == companion) {
                                                                sessionNavCache = new ActivityTask(activity, (byte) 8);
                                                                composer.updateRememberedValue(sessionNavCache);
                                                            }
                                                            Function0 onSessionBack = (Function0) sessionNavCache;
                                                            NodeViews.sessionScreen(sessionModel, sessionId, onSessionBack, composer, 8);
                                                            composer.endGroup(false);
                                                        } else {
                                                            // PreviewRoute passes only its index and a
                                                            // remembered task to NodeViews.stepScreen. No
                                                            // container is read here, and the flags are 0.
                                                            if (state instanceof PreviewRoute) {
                                                                composer.startReplaceableGroup(-722635646);
                                                                int stepIndex = ((PreviewRoute) state).index;
                                                                boolean stepNavChanged = composer.changed(activity);
                                                                Object stepNavCache = composer.rememberedValue();
                                                                if (stepNavChanged || stepNavCache == companion) {
                                                                    stepNavCache = new ActivityTask(activity, (byte) 9);
                                                                    composer.updateRememberedValue(stepNavCache);
                                                                }
                                                                Function0 onStepBack = (Function0) stepNavCache;
                                                                NodeViews.stepScreen(stepIndex, onStepBack, composer, 0);
                                                                composer.endGroup(false);
                                                            } else {
                                                                // GitHubRoute renders TypeCasts.filesScreen with the
                                                                // container and a remembered back task.
                                                                if (state.equals(GitHubRoute.INSTANCE)) {
                                                                    composer.startReplaceableGroup(-722632482);
                                                                    ModelRepository filesModel = activity.getContainer();
                                                                    boolean filesBackChanged = composer.changed(activity);
                                                                    Object filesBackCache = composer.rememberedValue();
                                                                    if (filesBackChanged || filesBackCache == companion) {
                                                                        filesBackCache = new ActivityTask(activity, (byte) 10);
                                                                        composer.updateRememberedValue(filesBackCache);
                                                                    }
                                                                    Function0 onFilesBack = (Function0) filesBackCache;
                                                                    TypeCasts.filesScreen(filesModel, onFilesBack, composer, 8);
                                                                    composer.endGroup(false);
                                                                } else {
                                                                    // McpRoute renders TypeCasts.logScreen with the
                                                                    // container and a remembered back task.
                                                                    if (state.equals(McpRoute.INSTANCE)) {
                                                                        composer.startReplaceableGroup(-722629541);
                                                                        ModelRepository logModel = activity.getContainer();
                                                                        boolean logBackChanged = composer.changed(activity);
                                                                        Object logBackCache = composer.rememberedValue();
                                                                        if (logBackChanged || logBackCache == companion) {
                                                                            logBackCache = new ActivityTask(activity, (byte) 11);
                                                                            composer.updateRememberedValue(logBackCache);
                                                                        }
                                                                        Function0 onLogBack = (Function0) logBackCache;
                                                                        TypeCasts.logScreen(logModel, onLogBack, composer, 8);
                                                                        composer.endGroup(false);
                                                                    } else {
                                                                        // CommandsRoute renders
                                                                        // DensityProvider.screenshotScreen with the
                                                                        // container and a remembered back task.
                                                                        if (state.equals(CommandsRoute.INSTANCE)) {
                                                                            composer.startReplaceableGroup(-722626528);
                                                                            ModelRepository screenshotModel = activity.getContainer();
                                                                            boolean screenshotBackChanged = composer.changed(activity);
                                                                            Object screenshotBackCache = composer.rememberedValue();
                                                                            if (screenshotBackChanged || screenshotBackCache == companion) {
                                                                                screenshotBackCache = new ActivityTask(activity, (byte) 12);
                                                                                composer.updateRememberedValue(screenshotBackCache);
                                                                            }
                                                                            Function0 onScreenshotBack = (Function0) screenshotBackCache;
                                                                            DensityProvider.screenshotScreen(screenshotModel, onScreenshotBack, composer, 8);
                                                                            composer.endGroup(false);
                                                                        } else {
                                                                            // BridgeRoute renders IconButtons.installScreen with
                                                                            // the container and a remembered back task.
                                                                            if (state.equals(BridgeRoute.INSTANCE)) {
                                                                                composer.startReplaceableGroup(-722623426);
                                                                                ModelRepository installModel = activity.getContainer();
                                                                                boolean installBackChanged = composer.changed(activity);
                                                                                Object installBackCache = composer.rememberedValue();
                                                                                if (installBackChanged || installBackCache == companion) {
                                                                                    installBackCache = new ActivityTask(activity, (byte) 13);
                                                                                    composer.updateRememberedValue(installBackCache);
                                                                                }
                                                                                Function0 onInstallBack = (Function0) installBackCache;
                                                                                IconButtons.installScreen(installModel, onInstallBack, composer, 8);
                                                                                composer.endGroup(false);
                                                                            } else if (state.equals(ControlRoute.INSTANCE)) {
                                                                                composer.startReplaceableGroup(-722620353);
                                                                                ModelRepository exportModel = activity.getContainer();
                                                                                boolean exportBackChanged = composer.changed(activity);
                                                                                Object exportBackCache = composer.rememberedValue();
                                                                                if (exportBackChanged || exportBackCache == companion) {
                                                                                    exportBackCache = new ActivityTask(activity, (byte) 14);
                                                                                    composer.updateRememberedValue(exportBackCache);
                                                                                }
                                                                                Function0 onExportBack = (Function0) exportBackCache;
                                                                                ToolScreens.exportScreen(exportModel, onExportBack, composer, 8);
                                                                                composer.endGroup(false);
                                                                            } else {
                                                                                // Any other route still opens and closes a group,
                                                                                // keeping group structure balanced, and then calls
                                                                                // ErrorReporter.unreachable. unit is set to null, so
                                                                                // invoke returns null if that call returns.
                                                                                composer.startReplaceableGroup(-722671082);
                                                                                composer.endGroup(false);
                                                                                ErrorReporter.unreachable();
                                                                                unit = null;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When shouldExecute refuses, no route is tested and no screen is called; the
                    // previous output for this group is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
