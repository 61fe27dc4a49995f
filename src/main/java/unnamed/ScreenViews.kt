/*
 * Draws the app's Compose screens (setup, home, settings and each settings sub-screen), each as a
 * static function of the repository, navigation callbacks, the composer and its change flags.
 * Every screen opens a replace or restart group with its own constant key, reads flows through
 * collectAsState, keeps local UI state in values remembered in the composition, and closes the
 * group before returning. Private helpers wrap conditional groups, columns, remembered values,
 * texts, buttons and text fields so the screens share one call pattern. Edits to stored providers,
 * MCP servers and commands load the list, replace or append by id, and save, all under the store's
 * lock. The screen then reloads its list and signals the change.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import dev.fox.opencode.MainActivity
import dev.fox.opencode.R
import dev.fox.opencode.chat.ChatMeta
import dev.fox.opencode.core.BootstrapState
import dev.fox.opencode.models.GitHubConfig
import dev.fox.opencode.models.ByokModel
import dev.fox.opencode.models.ByokProvider
import dev.fox.opencode.models.McpServer
import dev.fox.opencode.models.SlashCommand
import java.io.File
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * The app's screens, as MainContent calls them (there under the names of the shrinker's merged classes, which hand
 * on to these). Each is put together from the parts the sources keep for it; the texts of their own titles and
 * buttons are not in the sources, so where a screen had only those, it shows its parts and no more.
 */
object ScreenViews {
    /**
     * In Kotlin a suspend lambda with a receiver is also a function of its receiver and a
     * continuation, which is why this unchecked cast to a two-argument function holds when
     * launchedEffect or Coroutines.launch invoke it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun effect(block: suspend CoroutineScope.() -> Unit) = block as (Any?, Any?) -> Any?

    /** A column (a plain layout node) around content. */
    private inline fun column(composer: Composer, key: Int, content: () -> Unit) {
        // LayoutNode.begin and finish must pair around content. Because column is inline,
        // content's composable calls go to the caller's composer between them, so any group
        // content opens must also close inside it.
        LayoutNode.begin(composer, key, null, null)
        content()
        LayoutNode.finish(composer)
    }

    /** A group of its own key around content shown on a condition, so what follows keeps its place. */
    private inline fun shown(composer: Composer, key: Int, condition: Boolean, content: () -> Unit) {
        // The group key depends on the condition: with key 5, a false condition opens group 6 and
        // draws nothing, and turning true switches to group 5, so the composer treats the content
        // as new rather than misreading old slots. Callers therefore space their keys two apart
        // (1, 3, 5, 7 or 10, 12, 14), so one call's false key never equals the next call's true
        // key.
        composer.startReplaceGroup(if (condition) key else key + 1)
        if (condition) content()
        composer.endReplaceGroup()
    }

    /** A value remembered in the composition, made once. */
    private inline fun <T> remember(composer: Composer, make: () -> T): T {
        // The slot holds the Empty sentinel only on the first composition at this position. Only
        // then does make run and its result get stored, so later recompositions return the same
        // object. Since slots are found by position, each remember call must happen in the same
        // order every time.
        var value = composer.rememberedValue()
        if (value === ComposerCompanion.Empty) {
            value = make()
            composer.updateRememberedValue(value)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * Draws a string with every optional style argument left unset; a null text is passed on as it
     * is.
     */
    private fun text(composer: Composer, text: String?) =
        Text.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)

    /** A label (a composable lambda of a composer and its flags) as a button's content. */
    private fun label(body: (Any?, Any?) -> Any?): (Any?, Any?, Any?) -> Any? = { _, composer, changed -> body(composer, changed) }

    /** A dialog button: its click, and its label (a button's content). */
    private fun label(content: (Any?, Any?, Any?) -> Any?, onClick: () -> Unit): (Any?, Any?) -> Any? = { composer, _ ->
        ButtonWidgets.textButton(onClick, null, false, null, null, null, content, composer as Composer, 0, 4)
    }

    /**
     * Every screen except homeScreen passes a title read through AppContext. homeScreen passes a
     * null title and draws this bar only when it has an onBack.
     */
    private fun topBar(composer: Composer, title: String?, onBack: Function0<*>?) =
        Widgets.topBar(title, null, onBack, null, null, composer, 0, 0)

    /**
     * Setup (IconButtons.homeScreen): the plan to agree to, or the progress of the install (title, layers, log),
     * the status message and the buttons for the setup's phase. When the setup is ready, onDone leaves it.
     */
    @JvmStatic
    fun homeScreen(model: ModelRepository, onDone: Function0<*>, onBack: Function0<*>?, composer: Composer, changed: Int) {
        // This group closes at the end of the function; every branch in between must keep its own
        // opens and closes balanced.
        composer.startReplaceGroup(-1045561390)
        val context = composer.consume(AndroidLocals.LocalContext) as Context
        // The bootstrapper's state flow becomes Compose state, so each new UiState recomposes this
        // screen; ui is the value read in this composition.
        val state = ChatStateFlow.collectAsState(model.bootstrapper.state, composer)
        val ui = state.value as UiState
        // Keyed on ui.phase: each phase change cancels the running effect and starts it again with
        // the same onDone and state.
        Effects.launchedEffect(GenerateSummaryAction(onDone, state, null, 5), composer, ui.phase)
        val colors = ComposeUtils.colors(composer)
        val setupColors = SetupColors(colors.secondaryText, colors.error)
        // resetting is a remembered RetryAction whose value acts as a flag. It is passed twice to
        // StatusScreen below, and the effect after it runs whenever that value changes.
        val resetting = remember(composer) { RetryAction() }
        // The reset of a broken install: the saved state is dropped and the setup works out what to install again.
        Effects.launchedEffect(effect {
            // The effect is keyed on resetting.value, so it also runs again when it sets the flag
            // back to false itself; this check makes that second run do nothing.
            if (resetting.value == true) {
                // Writing the state file and refreshing both run on the IO dispatcher. A fresh
                // BootstrapState() replaces whatever state was saved.
                withContext(Dispatchers.IO) {
                    model.bootstrapper.writeState(BootstrapState())
                    model.bootstrapper.refresh()
                }
                // Cleared only after both IO steps return. That changes the key once more and
                // leads to the no-op run described above.
                resetting.value = false
            }
        }, composer, resetting.value)
        // The top bar appears only when onBack is non-null. Wrapping it in shown keeps the column
        // below at the same place in the composition either way.
        shown(composer, -1045561395, onBack != null) { topBar(composer, null, onBack) }
        column(composer, -1045561391) {
            // Parts chosen by phase or by content sit in groups 1, 3, 5 and 7; step content 0 and
            // the status column always show.
            val phase = ui.phase
            // The plan to agree to appears only in the CONSENT phase.
            shown(composer, 1, phase == BootstrapStatus.CONSENT) { SetupStepContent(setupColors, state, 1).invoke(composer, 0) }
            // Progress shows while the phase is CHECKING or RUNNING.
            shown(composer, 3, phase == BootstrapStatus.CHECKING || phase == BootstrapStatus.RUNNING) { StateContentLambda(state, 16).invoke(composer, 0) }
            // Layers show in every phase except CONSENT, but only once ui.layers has entries.
            shown(composer, 5, phase != BootstrapStatus.CONSENT && ui.layers.isNotEmpty()) { StateContentLambda(state, 17).invoke(composer, 0) }
            SetupStepContent(setupColors, state, 0).invoke(composer, 0)
            column(composer, -1045561392) {
                // With no onBack, onDone is also used as the status screen's way back, so leaving
                // and finishing take the same path.
                StatusScreen(model, context, onDone, onBack ?: onDone, state, resetting, resetting).invoke(SharedInstance.instance, composer, 6)
            }
            // The log appears below the buttons once ui.log has any entry.
            shown(composer, 7, ui.log.isNotEmpty()) { StateContentLambda(state, 18).invoke(composer, 0) }
        }
        composer.endReplaceGroup()
    }

    /**
     * Home (NodeViews.listScreen): the accounts' sign-in row, the chats (with their runtime's state and size, a search
     * field once there are many), and the ways to a new chat, the settings, about and storage; a chat's delete asks
     * first. onNavigate pushes a route.
     */
    @JvmStatic
    fun listScreen(model: ModelRepository, onNavigate: Function1<Any?, *>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1820342141)
        // Four flows feed Home: the chats, each job slot's state, the names being deleted and the
        // slot names. All four go to HomeContentLambda together.
        val chats = ChatStateFlow.collectAsState(model.chatStore.chatsState, composer)
        val runs = ChatStateFlow.collectAsState(model.jobs.slotStates, composer)
        val deleting = ChatStateFlow.collectAsState(model.chatManager.ignoredNames, composer)
        val waiting = ChatStateFlow.collectAsState(model.jobs.slotNames, composer)
        // query and selected survive recompositions. selected holds the ChatMeta whose delete is
        // waiting for confirmation, or null.
        val query = remember(composer) { MutableState("") }
        val selected = remember(composer) { MutableState(null) }
        val scope = Effects.rememberScope(composer)
        // One MessageHost serves the whole screen: the delete-result collector and the new-chat
        // callbacks both receive it, and snackbarHost at the end draws it.
        val host = remember(composer) { MessageHost() }
        val cloneOpen = remember(composer) { MutableState(false) }
        val cloneUrl = remember(composer) { MutableState("") }
        // One ExclusiveRunner, remembered across recompositions, is handed to the clone dialog's
        // confirm action.
        val runner = remember(composer) { ExclusiveRunner() }
        // A finished delete (FileDeleter) is told in the message host.
        Effects.launchedEffect(effect {
            // Keyed on model, this collector starts once and runs for as long as the screen stays.
            val handler = HomeActionHandler(host, 1)
            // Each delete result is handed to the handler's emit together with the collector's own
            // continuation. If emit suspends, the collector waits before taking the next result.
            model.chatManager.deleteResults.collect { result -> suspendCoroutineUninterceptedOrReturn<Any?> { handler.emit(result, it) } }
        }, composer, model)
        // The accounts' row: when the sign-in file was written, and the earliest expiry of its tokens (-1: none).
        val auth = model.app.paths.authFile
        // Both values are read from disk on every composition of Home; -1 means there is no auth
        // file.
        val signedIn = MutableState(if (auth.exists()) auth.lastModified() else -1L)
        // Takes the smallest numeric "expires" over all entries of the auth JSON object and skips
        // entries without one. A missing or unparsable file, a non-object entry, or no expiry at
        // all (min throws on an empty list) gives -1. Example:
        // {"a":{"expires":200},"b":{"expires":100},"c":{}} gives 100.
        val expires = MutableState(runCatching {
            Json.parseToJsonElement(auth.readText()).jsonObject.values.mapNotNull { it.jsonObject["expires"]?.jsonPrimitive?.longOrNull }.min()
        }.getOrDefault(-1L))
        val colors = ComposeUtils.colors(composer)
        // StatusColors takes five theme colours in this fixed order: error, secondary text,
        // secondary text, error, content.
        val statusColors = StatusColors(colors.error, colors.secondaryText, colors.secondaryText, colors.error, colors.content)
        // Home's bar carries the app's name and no back action.
        topBar(composer, AppContext.getString(R.string.app_name), null)
        column(composer, -1820342142) {
            // Settings, About and Storage each push their route object through onNavigate.
            ButtonWidgets.textButton({ onNavigate.invoke(SettingsRoute.INSTANCE) }, null, false, null, null, null, label(ScreenContentLambda(2)), composer, 0, 4)
            ButtonWidgets.textButton({ onNavigate.invoke(AboutRoute.INSTANCE) }, null, false, null, null, null, label(ScreenContentLambda(5)), composer, 0, 4)
            ButtonWidgets.textButton({ onNavigate.invoke(StorageRoute.INSTANCE) }, null, false, null, null, null, label(ScreenContentLambda(8)), composer, 0, 4)
            // The new-chat handler is remembered, so the same ClickCallbacks, with its three flags
            // starting false, survives recompositions. ArgumentChecks.button draws it.
            val newChat = remember(composer) { ClickCallbacks(scope, onNavigate, model, MutableState(false), MutableState(false), MutableState(false), host) }
            ArgumentChecks.button(newChat, null, false, null, null, null, label(ScreenContentLambda(0)), composer, 0, 4)
            // Clone only opens the dialog; the work starts from the dialog's confirm button.
            ButtonWidgets.textButton({ cloneOpen.value = true }, null, false, null, null, null, label(ScreenContentLambda(11)), composer, 0, 4)
        }
        // The chat list, with its search, receives every collected state plus signedIn and
        // expires, with zero padding.
        HomeContentLambda(model, onNavigate, runs, deleting, statusColors, waiting, signedIn, expires, chats, query, selected)
            .invoke(InsetPadding.ZERO, composer, 0)
        // A non-null selection opens the delete confirmation. Dismiss and Cancel both set selected
        // to null, which closes it on the next composition.
        val chat = selected.value as ChatMeta?
        shown(composer, -1820342145, chat != null) {
            // The confirm button is ScreenLambda built with the chat, selected and model; the
            // cancel button only clears the selection.
            Widgets.alertDialog({ selected.value = null }, ScreenLambda(chat, selected, model, null, 8), null,
                label(ButtonDialogContent(17)) { selected.value = null }, ComposeLambdaDispatcher(24), null, null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
        }
        // Clone from GitHub: the repository's URL; Clone opens a new chat for it (SubmitAction).
        shown(composer, -1820342147, cloneOpen.value == true) {
            // Dismiss and Cancel only close the dialog. The confirm action receives scope,
            // navigation, model, the URL state, the open flag and the runner. The body is a text
            // field bound to cloneUrl.
            Widgets.alertDialog({ cloneOpen.value = false }, BoundFunction2(scope, onNavigate, model, cloneUrl, cloneOpen, runner), null,
                label(ButtonDialogContent(4)) { cloneOpen.value = false }, ScreenContentLambda(12), { c: Any?, _: Any? ->
                    field(c as Composer, cloneUrl, ScreenContentLambda(13), ScreenContentLambda(14))
                }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
        }
        // Drawn last, the host shows the messages posted by the delete collector and the new-chat
        // callbacks.
        MessageHost.snackbarHost(host, null, composer)
        composer.endReplaceGroup()
    }

    /** The update banner above Home's chats (NodeViews.settingsHeader): shown while an update is offered. */
    @JvmStatic
    fun settingsHeader(model: ModelRepository, composer: Composer, changed: Int) {
        // update is read as a plain value, while status is passed on as a State, so the banner
        // reads the current status itself. This function opens no group of its own.
        val update = ChatStateFlow.collectAsState(model.sessionStore.updateFlow, composer).value
        val status = ChatStateFlow.collectAsState(model.sessionStore.statusFlow, composer)
        val scope = Effects.rememberScope(composer)
        // Any value of updateFlow that is not an UpdateEvent hides the banner. The cast inside
        // runs only after the is-check has passed.
        shown(composer, -1520322141, update is UpdateEvent) {
            ScreenLambda((update as UpdateEvent).info, status, model, scope, 0).invoke(composer, 0)
        }
    }

    /** The Settings hub's rows: each sub-screen with its title. */
    private val SUB_SCREENS = listOf(
        ProvidersRoute.INSTANCE to R.string.set_providers, AccountsRoute.INSTANCE to R.string.set_accounts,
        StorageRoute.INSTANCE to R.string.home_14, AboutRoute.INSTANCE to R.string.home_7,
        PermissionsRoute.INSTANCE to R.string.set_permissions, GitHubRoute.INSTANCE to R.string.set_github,
        McpRoute.INSTANCE to R.string.set_mcp, CommandsRoute.INSTANCE to R.string.set_commands,
        BridgeRoute.INSTANCE to R.string.set_bridge, ControlRoute.INSTANCE to R.string.set_control,
    )

    /** The maintenance actions' labels (SetupStatusTask 0-2: the health check, the package cache, the package repair). */
    private val MAINTENANCE = listOf(R.string.set_check, R.string.set_clean, R.string.set_repair)

    /**
     * Settings (ScreenViews.screen; DensityProvider.providersScreen in MainContent): a row for each sub-screen (onNavigate
     * opens it); the optional layer (extra tools), which asks to accept the SDK licence (from the repository XML that the
     * setting sdkRepository names, by default the SDK's own) and, once its text is there, shows the setup (onSetup);
     * the default reasoning; the server check, the package cache clean-up and the package repair, each with its status.
     */
    @JvmStatic
    fun screen(model: ModelRepository, onBack: Function0<*>, onNavigate: Function1<Any?, *>, onSetup: Function0<*>, composer: Composer, changed: Int) {
        // Unlike the other screens, this one opens a restart group. Its end hands back a scope
        // whose block, set at the bottom, lets Compose re-run this function alone.
        composer.startRestartGroup(-1296453301)
        topBar(composer, AppContext.getString(R.string.home_6), onBack)
        val context = composer.consume(AndroidLocals.LocalContext) as Context
        val scope = Effects.rememberScope(composer)
        // licenceShown opens the dialog. licence and licenceError stay null until
        // LicenseAndStorageLoader fills one of them.
        val licenceShown = remember(composer) { MutableState(false) }
        val licence = remember(composer) { MutableState(null) }
        val licenceError = remember(composer) { MutableState(null) }
        // The saved reasoning level is read from preferences once, when first remembered, and is
        // null if none was saved. The state is then passed to each level's ActionTask.
        val reasoning = remember(composer) { MutableState(model.prefs.prefs.getString("reasoning", null)) }
        column(composer, -1296453302) {
            // Each sub-screen row is a movable group keyed by its route, so a row keeps its slots
            // if the list's order changes.
            for ((route, title) in SUB_SCREENS) {
                composer.startMovableGroup(-1296453303, route)
                ButtonWidgets.textButton({ onNavigate.invoke(route) }, null, false, null, null, null, ButtonLabel(title), composer, 0, 4)
                composer.endMovableGroup()
            }
            // The click shows the dialog at once and starts the loader in the screen's scope.
            // Until the loader fills licence or licenceError, the dialog body shows the fallback
            // text.
            ButtonWidgets.textButton({
                licenceShown.value = true
                Coroutines.launch(scope, null, LicenseAndStorageLoader(model, licence, licenceError, null, 0), 3)
            }, null, false, null, null, null, ButtonLabel(R.string.setup_4), composer, 0, 4)
            text(composer, AppContext.getString(R.string.set_reasoning))
            // Each reasoning level is a button whose label gets " ✓" appended when that level
            // equals the current choice, and is the plain level otherwise.
            for (level in ReasoningLevels.REASONING_LEVELS) {
                composer.startMovableGroup(-1296453304, level)
                ButtonWidgets.textButton(ActionTask(level, model, reasoning, 17), null, false, null, null, null, { _: Any?, c: Any?, _: Any? ->
                    text(c as Composer, if (reasoning.value == level) "$level ✓" else level as String)
                }, composer, 0, 4)
                composer.endMovableGroup()
            }
            // kind 0, 1 or 2 chooses both the label from MAINTENANCE and the kind of
            // SetupStatusTask. Each kind's status is remembered in its own movable group keyed by
            // kind, so the three results stay apart.
            for (kind in 0..2) {
                composer.startMovableGroup(-1296453305, kind)
                val status = remember(composer) { MutableState(null) }
                ArgumentChecks.button({ Coroutines.launch(scope, null, SetupStatusTask(model, status, null, kind.toByte()), 3) },
                    null, false, null, null, null, ButtonLabel(MAINTENANCE[kind]), composer, 0, 4)
                // Keys 10, 12 and 14 for kinds 0, 1 and 2 keep each status group's true and false
                // keys (10/11, 12/13, 14/15) from meeting the next kind's.
                shown(composer, 10 + 2 * kind, status.value != null) { text(composer, status.value as String?) }
                composer.endMovableGroup()
            }
        }
        shown(composer, -1296453306, licenceShown.value == true) {
            // Accepting refreshes the bootstrapper and then calls onSetup. ScreenLambda kind 12
            // also receives licenceShown and the context.
            val accept = ScreenLambda(model, { _: Any? -> model.bootstrapper.refresh(); onSetup.invoke() }, licenceShown, context, 12)
            // Accept does nothing while the licence text is null or blank, so a failed or
            // still-loading licence cannot be accepted. The body shows the licence, else the
            // error, else the fallback text.
            Widgets.alertDialog({ licenceShown.value = false }, label(ButtonLabel(R.string.set_accept)) { if (!(licence.value as String?).isNullOrBlank()) accept.invoke(licence.value, true) }, null,
                label(ButtonDialogContent(4)) { licenceShown.value = false }, { c: Any?, _: Any? -> text(c as Composer, AppContext.getString(R.string.setup_4)) },
                { c: Any?, _: Any? -> text(c as Composer, (licence.value ?: licenceError.value ?: AppContext.getString(R.string.set_28)) as String) },
                null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
        }
        // The ?. skips setting the block when endRestartGroup returns null. Otherwise the block
        // re-runs this screen with the same arguments and changed flags.
        composer.endRestartGroup()?.block = ScreenLambda(onBack, onNavigate, model, onSetup, changed, 14)
    }

    /**
     * Accounts (ToolScreens.toolsScreen): each subscription provider, to connect (in the browser; a Google account
     * warns first; a pasted code finishes a code sign-in, and Finish waits for one) or disconnect, and what the sign-in says.
     */
    @JvmStatic
    fun toolsScreen(model: ModelRepository, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1561010246)
        topBar(composer, AppContext.getString(R.string.set_accounts), onBack)
        val context = composer.consume(AndroidLocals.LocalContext) as Context
        val scope = Effects.rememberScope(composer)
        // status, link, code, pair and progress are handed to the sign-in flow (OpenAuthUrl) and
        // read by the dialogs below; a non-null pair opens the code dialog.
        val status = remember(composer) { MutableState(null) }
        val link = remember(composer) { MutableState(null) }
        val code = remember(composer) { MutableState(null) }
        val pair = remember(composer) { MutableState(null) }
        val progress = remember(composer) { MutableState(null) }
        val defaultModel = remember(composer) { MutableState(null) }
        // google opens the warning that comes before a Google sign-in.
        val google = remember(composer) { MutableState(false) }
        // A disconnect resets the default model (MultiStepTask 0): reading that state here shows the change.
        val connected = defaultModel.value.let { model.serverManager.connectedProviders() }
        // connect launches OpenAuthUrl for one provider id in the screen's scope. Both the row
        // buttons and the warning's confirm use it, so the Google path differs only by the warning
        // step.
        val connect = { id: String -> Coroutines.launch(scope, null, effect(OpenAuthUrl(model, id, context, status, link, code, pair, progress)), 3) }
        column(composer, -1561010247) {
            // Each provider id from OpencodeServerManager.PROVIDERS gets its own movable group
            // keyed by that id.
            for (id in OpencodeServerManager.PROVIDERS) {
                id as String
                composer.startMovableGroup(-1561010248, id)
                text(composer, id)
                // Disconnect (MultiStepTask 0) shows only for a provider that is already
                // connected.
                if (id in connected) {
                    ButtonWidgets.textButton(MultiStepTask(0, model, defaultModel, pair, id), null, false, null, null, null, ButtonDialogContent(5), composer, 0, 4)
                }
                // For "google" the click only raises the warning, and the connect runs from the
                // warning's confirm. The label is ButtonDialogContent 6 for a connected provider
                // and 7 otherwise.
                ButtonWidgets.textButton({ if (id == "google") google.value = true else connect(id) }, null, false, null, null, null,
                    ButtonDialogContent(if (id in connected) 6 else 7), composer, 0, 4)
                composer.endMovableGroup()
            }
            shown(composer, 1, status.value != null) { text(composer, status.value as String?) }
        }
        shown(composer, -1561010249, google.value == true) {
            // Confirm closes the warning first and then connects; cancel only closes it.
            Widgets.alertDialog({ google.value = false }, label(ButtonDialogContent(3)) { google.value = false; connect("google") }, null,
                label(ButtonDialogContent(4)) { google.value = false }, ComposeLambdaDispatcher(10), ComposeLambdaDispatcher(11), null,
                0L, 0L, 0L, 0L, null, composer, 0, 0)
        }
        shown(composer, -1561010251, pair.value != null) {
            // Remembered inside the dialog's group, so Finish is built afresh each time the dialog
            // opens again. It gets pair, progress, status, model, code and link.
            val finish = remember(composer) { ClickCallbacks(scope, pair, progress, status, model, code, link) }
            // Finish is ignored while code is null or blank. Dismiss and Cancel clear pair, which
            // closes the dialog, and the body's field writes straight into code.
            Widgets.alertDialog({ pair.value = null }, label(ButtonDialogContent(8), { if (!(code.value as String?).isNullOrBlank()) finish.invoke() }), null,
                label(ButtonDialogContent(9)) { pair.value = null }, ComposeLambdaDispatcher(12), { c: Any?, _: Any? ->
                    TextFields.textField((code.value ?: "") as String, { v: Any? -> code.value = v }, null, false, null, null, null,
                        null, null, null, null, null, null, true, 1, 1, null, null, c as Composer, 0, 0, 0)
                }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
        }
        composer.endReplaceGroup()
    }

    /**
     * Providers (ComposeUtils.providerSettingsContent): the providers of one's own keys, each with its address and models,
     * to edit or delete; Add opens the same dialog for a new one (its id "byok-" and a number, as the key proxy routes
     * it). In the dialog, "Fetch models" asks the base URL for the model ids the key offers (CloneRootfsTask 7), each to
     * keep or leave, or shows why it failed; Save stores the provider with its key encrypted (an empty key field keeps
     * the saved one). A change stops the running chats, which start again with it.
     */
    @JvmStatic
    fun providerSettingsContent(model: ModelRepository, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1393047238)
        topBar(composer, AppContext.getString(R.string.set_providers), onBack)
        val scope = Effects.rememberScope(composer)
        // Loaded once, when first remembered; later changes arrive only through store below, which
        // reloads the list.
        val providers = remember(composer) { MutableState(model.providersStore.loadProviders()) }
        val editing = remember(composer) { MutableState(null) }
        // store applies change to a fresh load and saves it inside the store's lock, so another
        // writer cannot slip between the read and the write. It then reloads the list, closes the
        // editor and stops the running chats through RepoEvents.stopRunning.
        val store = { change: (List<ByokProvider>) -> List<ByokProvider> ->
            synchronized(model.providersStore) {
                model.providersStore.saveProviders(ArrayList(change(model.providersStore.loadProviders().map { it as ByokProvider })))
            }
            providers.value = model.providersStore.loadProviders()
            editing.value = null
            RepoEvents.stopRunning(model)
        }
        column(composer, -1393047239) {
            for (provider in providers.value as List<*>) {
                provider as ByokProvider
                // Rows are movable groups keyed by provider id.
                composer.startMovableGroup(-1393047240, provider.id)
                text(composer, provider.name)
                ButtonDialogContent(19).invoke(RowScope.INSTANCE, composer, 0)
                text(composer, provider.baseUrl)
                for (byokModel in provider.models) text(composer, (byokModel as ByokModel).name)
                ButtonWidgets.textButton({ editing.value = provider }, null, false, null, null, null, NodeViews.editContent, composer, 0, 4)
                // Delete keeps every provider whose id differs from this one's, without asking
                // first.
                IconActions.iconButton({ store { list -> list.filter { it.id != provider.id } } }, null, false, null, null, NodeViews.deleteIcon, composer, 1572864, 62)
                composer.endMovableGroup()
            }
            ButtonWidgets.textButton({
                // The new id is one above the largest number found after "byok-"; ids without a
                // number there are skipped. Example: byok-1, byok-3 and custom give byok-4, and an
                // empty list gives byok-1.
                val numbers = (providers.value as List<*>).mapNotNull { (it as ByokProvider).id.removePrefix("byok-").toIntOrNull() }
                editing.value = ByokProvider("byok-" + ((numbers.maxOrNull() ?: 0) + 1))
            }, null, false, null, null, null, ButtonLabel(R.string.prov_add), composer, 0, 4)
        }
        // The dialog edits editing.value; a new provider enters the stored list only on Save.
        val provider = editing.value as ByokProvider?
        shown(composer, -1393047241, provider != null) {
            provider!!
            // Keyed by provider id, so the remembered fields below start again from the provider
            // each time the dialog opens for a different one, and keep their edits while it stays
            // open.
            composer.startMovableGroup(-1393047242, provider.id)
            val name = remember(composer) { MutableState(provider.name) }
            val url = remember(composer) { MutableState(provider.baseUrl) }
            // The key field always starts empty, and the saved cipher is never shown in it. An
            // empty field on Save keeps the saved key.
            val key = remember(composer) { MutableState("") }
            // offered is every model the dialog lists, and kept the ids switched on; at first both
            // are the provider's saved models.
            val offered = remember(composer) { MutableState(provider.models) }
            val kept = remember(composer) { MutableState(provider.models.map { it.id }.toSet()) }
            val status = remember(composer) { MutableState(null) }
            val fetch = {
                Coroutines.launch(scope, null, effect {
                    // With an empty key field, the saved key is decrypted instead; a failing
                    // decrypt yields an empty key rather than an error.
                    val apiKey = (key.value as String).trim().ifEmpty { runCatching { SharedHelpers.decryptKey(provider.keyCipher) }.getOrDefault("") }
                    @Suppress("UNCHECKED_CAST")
                    val result = withContext(Dispatchers.IO) { (CloneRootfsTask(model, apiKey, url, null, 7) as suspend CoroutineScope.() -> Any?)(this) } as unnamed.Result
                    val failure = unnamed.Result.exceptionOrNull(result.value)
                    if (failure != null) {
                        // The failure's message, or its class name when it has none, is formatted
                        // into the fetch-failed text.
                        status.value = AndroidContext.formatString(R.string.prov_fetch_failed, failure.message ?: failure.javaClass.simpleName)
                    } else {
                        val ids = (result.value as List<*>).map { it as String }
                        // Fetched ids replace the offered list, in the fetched order. An id
                        // already saved keeps its stored ByokModel and any other gets a new
                        // ByokModel(id). Saved models the server no longer lists drop out of the
                        // dialog.
                        offered.value = ids.map { id -> provider.models.firstOrNull { it.id == id } ?: ByokModel(id) }
                        // Every fetched id starts switched on.
                        kept.value = ids.toSet()
                        status.value = null
                    }
                }, 3)
            }
            val save = {
                val typed = (key.value as String).trim()
                if ((url.value as String).isBlank() || typed.isEmpty() && provider.keyCipher.isEmpty()) {
                    // Save needs a non-blank URL and either a typed key or a saved cipher;
                    // otherwise it shows the prov_need text and stores nothing.
                    status.value = AppContext.getString(R.string.prov_need)
                } else {
                    runCatching {
                        // Name and URL are trimmed and every trailing slash is cut from the URL,
                        // so "a/b//" becomes "a/b". Only offered models whose id is in kept are
                        // stored.
                        val edited = provider.copy(name = (name.value as String).trim(), baseUrl = (url.value as String).trim().trimEnd('/'),
                            keyCipher = if (typed.isEmpty()) provider.keyCipher else SharedHelpers.encryptKey(typed),
                            models = (offered.value as List<*>).map { it as ByokModel }.filter { it.id in (kept.value as Set<*>) })
                        // saved puts the edited provider in place of the one with the same id, or
                        // appends it. An exception before store finishes shows the save-failed
                        // text and leaves the dialog open.
                        store { list -> saved(list, edited) { it.id } }
                    }.onFailure { status.value = AndroidContext.formatString(R.string.gh_save_failed, it.message ?: it.javaClass.simpleName) }
                }
            }
            // adding is true when no listed provider has this id, which gives the dialog the Add
            // title instead of Edit.
            val adding = (providers.value as List<*>).none { (it as ByokProvider).id == provider.id }
            Widgets.alertDialog({ editing.value = null }, label(ButtonDialogContent(21)) { save() }, null, label(ButtonDialogContent(20)) { editing.value = null },
                ButtonLabel(if (adding) R.string.prov_add else R.string.cmd_edit), { c: Any?, _: Any? ->
                    c as Composer
                    field(c, name, ButtonLabel(R.string.mcp_name))
                    field(c, url, ButtonLabel(R.string.prov_base_url))
                    field(c, key, ButtonLabel(R.string.prov_api_key))
                    // The fetch runs in the screen's scope, so it keeps running if the dialog
                    // closes first.
                    ButtonWidgets.textButton({ fetch() }, null, false, null, null, null, ButtonLabel(R.string.prov_fetch), c, 0, 4)
                    shown(c, -1393047243, status.value != null) { text(c, status.value as String?) }
                    // Each offered model is a movable group keyed by its id, with a switch that
                    // adds that id to kept or removes it.
                    for (offer in offered.value as List<*>) {
                        offer as ByokModel
                        c.startMovableGroup(-1393047245, offer.id)
                        column(c, -1393047246) {
                            text(c, offer.id)
                            Switches.toggle(offer.id in (kept.value as Set<*>), { on: Any? ->
                                kept.value = if (on == true) (kept.value as Set<*>) + offer.id else (kept.value as Set<*>) - offer.id
                            }, null, false, null, c, 0)
                        }
                        c.endMovableGroup()
                    }
                }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
            composer.endMovableGroup()
        }
        composer.endReplaceGroup()
    }

    /**
     * Storage (ComposeUtils.storeSectionContent): the overview (app, used, free, total) and what takes the space; each
     * chat of the breakdown can be deleted, asked first as on Home (ScreenLambda 8: ActionTask 11, PersistIdsTask,
     * FileDeleter, ChatManager.deleteEntry). After a delete the sizes are measured again.
     */
    @JvmStatic
    fun storeSectionContent(model: ModelRepository, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1661430870)
        topBar(composer, AppContext.getString(R.string.home_14), onBack)
        // overview and breakdown start empty and are filled by LicenseAndStorageLoader kind 1.
        val overview = remember(composer) { MutableState(emptyList<Any>()) }
        val breakdown = remember(composer) { MutableState(emptyList<Any>()) }
        val chats = ChatStateFlow.collectAsState(model.chatStore.chatsState, composer)
        val deleting = ChatStateFlow.collectAsState(model.chatManager.ignoredNames, composer)
        val selected = remember(composer) { MutableState(null) }
        // deleted counts delete results; it serves only as the key of the measuring effect.
        val deleted = remember(composer) { MutableState(0) }
        // Keyed on model, this collector lives with the screen and raises the count on every value
        // deleteResults emits.
        Effects.launchedEffect(effect {
            model.chatManager.deleteResults.collect { deleted.value = (deleted.value as Int) + 1 }
        }, composer, model)
        // Keyed on the count, the measurement runs when the screen opens and again after each
        // delete; a new count restarts it.
        Effects.launchedEffect(LicenseAndStorageLoader(model, overview, breakdown, null, 1), composer, deleted.value)
        // Both lists are drawn by the same StateContentLambda kind 19, the overview first.
        StateContentLambda(overview, 19).invoke(composer, 0)
        StateContentLambda(breakdown, 19).invoke(composer, 0)
        column(composer, -1661430871) {
            for (chat in chats.value as List<*>) {
                chat as ChatMeta
                composer.startMovableGroup(-1661430872, chat.id)
                // Chats listed in ignoredNames are hidden at once, before their delete result
                // arrives.
                shown(composer, 1, chat.id !in (deleting.value as Set<*>)) {
                    // A blank title falls back to the first eight characters of the chat id.
                    text(composer, AppContext.getString(R.string.store_7) + chat.title.ifBlank { chat.id.take(8) })
                    ButtonWidgets.textButton({ selected.value = chat }, null, false, null, null, null, ButtonLabel(R.string.chat_39), composer, 0, 4)
                }
                composer.endMovableGroup()
            }
        }
        // This is the same confirmation as Home's: ScreenLambda kind 8 with the chat, selected and
        // model, and a cancel that only clears the selection.
        val chat = selected.value as ChatMeta?
        shown(composer, -1661430873, chat != null) {
            Widgets.alertDialog({ selected.value = null }, ScreenLambda(chat, selected, model, null, 8), null,
                label(ButtonDialogContent(17)) { selected.value = null }, ComposeLambdaDispatcher(24), null, null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
        }
        composer.endReplaceGroup()
    }

    /** About (AboutScreens.aboutScreen): what the app is. */
    @JvmStatic
    fun aboutScreen(onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1120283454)
        topBar(composer, AppContext.getString(R.string.home_7), onBack)
        // The page body is ComposeLambdaDispatcher kind 9, which gets no arguments from this
        // screen.
        ComposeLambdaDispatcher(9).invoke(composer, 0)
        composer.endReplaceGroup()
    }

    /** Files (NodeViews.sessionScreen): what the folder at path holds. */
    @JvmStatic
    fun sessionScreen(model: ModelRepository, path: String, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1433202934)
        topBar(composer, AppContext.getString(R.string.files_title), onBack)
        column(composer, -1433202935) {
            // list() returns null when path is not a readable directory, which leaves the page
            // empty. Names are sorted in String order, which is case-sensitive ("B" before "a"),
            // and are read again on every composition.
            val names = File(path).list()?.sorted().orEmpty()
            for (name in names) {
                // Rows are keyed by name, so each row follows its name as the folder's contents
                // change.
                composer.startMovableGroup(-1433202936, name)
                text(composer, name)
                composer.endMovableGroup()
            }
        }
        composer.endReplaceGroup()
    }

    /** Preview (NodeViews.stepScreen): the web page the agent's server shows on the port. */
    @JvmStatic
    fun stepScreen(port: Int, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1762090541)
        topBar(composer, AppContext.getString(R.string.preview_run), onBack)
        // webView keeps the created view across recompositions; TaggedFunction kind 2 gets it
        // together with the port.
        val webView = remember(composer) { MutableState(null) }
        AndroidViews.androidView(TaggedFunction(2, port, webView), null, composer)
        composer.endReplaceGroup()
    }

    /**
     * Permissions (TypeCasts.storageScreen): the three that MainActivity.updateStartRoute sends the user here for, each
     * with whether it is granted and the button that asks Android for it: notifications (MainActivity's permission
     * launcher), the battery exemption (ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) and installing apps
     * (InstallHelper: ACTION_MANAGE_UNKNOWN_APP_SOURCES). The rows are read again when the activity resumes.
     */
    @JvmStatic
    fun storageScreen(model: ModelRepository, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1703519510)
        topBar(composer, AppContext.getString(R.string.set_permissions), onBack)
        val context = composer.consume(AndroidLocals.LocalContext) as Context
        // The lifecycle comes from the composition's lifecycle owner, which is the activity
        // hosting this screen.
        val lifecycle = (composer.consume(AndroidLocals.LocalLifecycleOwner) as StateOwner).lifecycle()
        val resumed = remember(composer) { MutableState(0) }
        // The observer is added when the effect starts and removed when it is disposed; a
        // different lifecycle, the effect's key, replaces it.
        Effects.disposableEffect(lifecycle, { _: Any? ->
            val observer = StateChangeListener { _, event -> if (event == LifecycleEvent.ON_RESUME) resumed.value = (resumed.value as Int) + 1 }
            lifecycle.addObserver(observer)
            DisposableResult { lifecycle.removeObserver(observer) }
        }, composer)
        // Reading resumed here ties this composition to it, so every resume recomputes the rows
        // below from the system.
        resumed.value
        val power = context.getSystemService(PowerManager::class.java)
        // Each row is a title, whether the permission is granted, and the action that asks for it.
        // Notifications count as granted below API 33, where POST_NOTIFICATIONS is not a runtime
        // permission. The notification action casts the context to MainActivity, so this screen
        // must be hosted there.
        val rows = listOf(
            Triple(R.string.perm_notifications, Build.VERSION.SDK_INT < 33 || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                (context as MainActivity).permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            },
            Triple(R.string.perm_battery, power.isIgnoringBatteryOptimizations(context.packageName)) {
                // The package: URI names this app, and FLAG_ACTIVITY_NEW_TASK lets the settings
                // page start from this context.
                context.startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            },
            Triple(R.string.perm_install, context.packageManager.canRequestPackageInstalls()) { InstallHelper.requestInstallPermission(context) },
        )
        column(composer, -1703519511) {
            // Each row is a movable group keyed by its title; the Allow button appears only while
            // the permission is missing.
            for ((title, granted, ask) in rows) {
                composer.startMovableGroup(-1703519512, title)
                text(composer, AppContext.getString(title))
                text(composer, AppContext.getString(if (granted) R.string.perm_granted else R.string.perm_missing))
                shown(composer, 1, !granted) {
                    ButtonWidgets.textButton(ask, null, false, null, null, null, ButtonLabel(R.string.perm_allow), composer, 0, 4)
                }
                composer.endMovableGroup()
            }
        }
        composer.endReplaceGroup()
    }

    /**
     * GitHub (TypeCasts.filesScreen): the access token's field, its hint and help while none is saved, the user name and
     * e-mail for commits, Save (the token encrypted as FileChecksum reads it; an empty field keeps the saved one, and
     * without one it asks for it) and the token's removal. A change stops the running chats, which start again with it.
     */
    @JvmStatic
    fun filesScreen(model: ModelRepository, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-2002120870)
        topBar(composer, AppContext.getString(R.string.set_github), onBack)
        // token starts empty; the saved token is never loaded into the field.
        val token = remember(composer) { MutableState("") }
        val help = remember(composer) { MutableState(false) }
        // Whether a token is stored is read once. Save sets it to true, and the removal button
        // below receives it.
        val saved = remember(composer) { MutableState(model.fileChecksum.hasToken()) }
        val status = remember(composer) { MutableState(null) }
        // The stored config is loaded once, and the user name and e-mail fields start from it.
        val stored = remember(composer) { model.fileChecksum.load() }
        val username = remember(composer) { MutableState(stored.username) }
        val email = remember(composer) { MutableState(stored.email) }
        // ScreenLambda kind 1 draws the token part with token and help; its first argument is a
        // callback that does nothing.
        ScreenLambda({ _: Any? -> Unit }, token, model, help, 1).invoke(composer, 0)
        field(composer, username, ButtonLabel(R.string.gh_username))
        field(composer, email, ButtonLabel(R.string.gh_email))
        ButtonWidgets.textButton({
            val typed = (token.value as String).trim()
            // An empty field with no saved token asks for one and saves nothing. For example, "  "
            // trims to empty, so with saved false the need-token text is shown.
            if (typed.isEmpty() && saved.value != true) {
                status.value = AppContext.getString(R.string.gh_need_token)
            } else {
                // runCatching's result becomes the status text: gh_saved on success, or
                // gh_save_failed with the message or class name.
                status.value = runCatching {
                    synchronized(model.fileChecksum) {
                        // Under the checksum's lock, an empty field re-reads the stored cipher, so
                        // the saved token is kept while the name and e-mail change.
                        val cipher = if (typed.isEmpty()) model.fileChecksum.load().patCipher else SharedHelpers.encryptKey(typed)
                        model.fileChecksum.save(GitHubConfig(cipher, (username.value as String).trim(), (email.value as String).trim()))
                    }
                    token.value = ""
                    saved.value = true
                    // Only slots whose JobState is not done are stopped; finished slots are left
                    // as they are.
                    for (slot in model.jobs.slots) {
                        if (!((slot as SlotClient).stateAlias.value as JobState).done) slot.stop(null)
                    }
                    AppContext.getString(R.string.gh_saved)
                }.getOrElse { AndroidContext.formatString(R.string.gh_save_failed, it.message ?: it.javaClass.simpleName) }
            }
        }, null, false, null, null, null, ButtonLabel(R.string.prov_22), composer, 0, 4)
        shown(composer, -2002120871, saved.value == true) {
            // Removal (MultiStepTask 5) shows only while a token is saved, and it gets saved,
            // token and status.
            ButtonWidgets.textButton(MultiStepTask(5, model, saved, token, status), null, false, null, null, null, ButtonLabel(R.string.chat_19), composer, 0, 4)
        }
        shown(composer, -2002120873, status.value != null) { text(composer, status.value as String?) }
        shown(composer, -2002120875, help.value == true) {
            // The help dialog has only a confirm button, which closes it; its dismiss button
            // argument is null.
            Widgets.alertDialog({ help.value = false }, label(ButtonDialogContent(12)) { help.value = false }, null, null, ButtonLabel(R.string.gh_pat_hint),
                ButtonLabel(R.string.gh_token_hint), null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
        }
        composer.endReplaceGroup()
    }

    /** A text field with its label (a composable) bound to a state of text. */
    private fun field(composer: Composer, state: MutableState, label: Any?, placeholder: Any? = null) =
        TextFields.textField(state.value as String, { v: Any? -> state.value = v }, null, false, null, label, placeholder, null, null, null,
            null, null, null, true, 1, 1, null, null, composer, 0, 0, 0)

    /** Lines "KEY=value" (or "Key: value") into a map, and back. */
    private fun parsePairs(text: String, separator: Char): Map<String, String> = text.lines().mapNotNull { line ->
        val at = line.indexOf(separator)
        // Splits each line at the first separator and trims both sides. Lines with no separator,
        // or with one at the very start, are dropped, and a repeated key keeps its last value.
        // With ':', "Accept: a:b" gives Accept to "a:b", and ": x" is dropped.
        if (at <= 0) null else line.substring(0, at).trim() to line.substring(at + 1).trim()
    }.toMap()

    /** A store's list with the edited entry in place of the one of its id, or added when it is new. */
    private fun <T> saved(list: List<T>, edited: T, id: (T) -> String): List<T> =
        if (list.any { id(it) == id(edited) }) list.map { if (id(it) == id(edited)) edited else it } else list + edited

    /**
     * Builds one line per entry, key then separator then value, joined by newlines. With "=",
     * {A=1, B=2} gives "A=1" and "B=2" on two lines, which parsePairs reads back.
     */
    private fun pairLines(map: Map<String, String>, separator: String) = map.entries.joinToString("\n") { it.key + separator + it.value }

    /**
     * MCP servers (TypeCasts.logScreen): each server, to switch on or off, edit or delete; a new one is added with the
     * same dialog (its fields are the mcp_* labels of ScreenContentLambda 17-28).
     */
    @JvmStatic
    fun logScreen(model: ModelRepository, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1979233437)
        topBar(composer, AppContext.getString(R.string.set_mcp), onBack)
        // Loaded once; later changes come through this screen's save, which reloads the list.
        val servers = remember(composer) { MutableState(model.mcpStore.loadServers()) }
        val editing = remember(composer) { MutableState(null) }
        column(composer, -1979233438) {
            for (server in servers.value as List<*>) {
                // Rows are movable groups keyed by the server object itself; ScreenLambda kind 11
                // gets the server, the list, model and editing.
                composer.startMovableGroup(-1979233439, server)
                ScreenLambda(server, servers, model, editing, 11).invoke(composer, 0)
                composer.endMovableGroup()
            }
            // A new server gets a random UUID id and an empty name, and enters the stored list
            // only on Save.
            ButtonWidgets.textButton({ editing.value = McpServer(UUID.randomUUID().toString(), "") }, null, false, null, null, null,
                label(ScreenContentLambda(16)), composer, 0, 4)
        }
        val server = editing.value as McpServer?
        shown(composer, -1979233440, server != null) {
            server!!
            // Keyed by id, so the remembered fields below start again from the server each time
            // the dialog opens for another one.
            composer.startMovableGroup(-1979233441, server.id)
            val name = remember(composer) { MutableState(server.name) }
            val remote = remember(composer) { MutableState(server.remote) }
            val url = remember(composer) { MutableState(server.url) }
            // Headers are shown as "Key: value" lines and the environment as "KEY=value" lines,
            // and are read back by parsePairs on save.
            val headers = remember(composer) { MutableState(pairLines(server.headers, ": ")) }
            val command = remember(composer) { MutableState(server.command) }
            val env = remember(composer) { MutableState(pairLines(server.env, "=")) }
            val timeout = remember(composer) { MutableState(server.timeoutMs.toString()) }
            // Text fields are trimmed on save. A timeout that is not an integer keeps the server's
            // old timeoutMs: "30000" gives 30000, while "abc" keeps the saved value.
            val save = {
                val edited = server.copy(name = (name.value as String).trim(), remote = remote.value as Boolean, url = (url.value as String).trim(),
                    headers = parsePairs(headers.value as String, ':'), command = (command.value as String).trim(),
                    env = parsePairs(env.value as String, '='), timeoutMs = (timeout.value as String).trim().toIntOrNull() ?: server.timeoutMs)
                synchronized(model.mcpStore) {
                    // Reading, replacing or appending by id, and writing all happen under
                    // mcpStore's lock, so other writers cannot interleave.
                    val stored = model.mcpStore.loadServers().map { it as McpServer }
                    model.mcpStore.saveServers(ArrayList(saved(stored, edited) { it.id }))
                }
                servers.value = model.mcpStore.loadServers()
                editing.value = null
                McpEvents.onServersChanged(model)
            }
            // Save runs directly as the confirm click; dismiss and cancel only clear editing.
            Widgets.alertDialog({ editing.value = null }, label(ButtonDialogContent(21), save), null, label(ButtonDialogContent(20)) { editing.value = null },
                ScreenContentLambda(16), { c: Any?, _: Any? ->
                    c as Composer
                    field(c, name, ScreenContentLambda(17))
                    // The switch only flips remote; which fields are shown follows from it below.
                    Switches.toggle(remote.value as Boolean, { v: Any? -> remote.value = v }, null, false, null, c, 0)
                    ScreenContentLambda(if (remote.value == true) 18 else 19).invoke(c, 0)
                    // Remote servers show URL and headers, local ones command and environment. The
                    // hidden mode's fields keep their text and are saved too.
                    shown(c, -1979233442, remote.value == true) {
                        field(c, url, ScreenContentLambda(20))
                        field(c, headers, ScreenContentLambda(22))
                    }
                    shown(c, -1979233444, remote.value != true) {
                        field(c, command, ScreenContentLambda(24))
                        ScreenContentLambda(26).invoke(c, 0)
                        field(c, env, ScreenContentLambda(27))
                    }
                    // Timeout is shown for both modes and read by save as described above.
                    field(c, timeout, ScreenContentLambda(28))
                }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
            composer.endMovableGroup()
        }
        composer.endReplaceGroup()
    }

    /**
     * Slash commands (DensityProvider.screenshotScreen): each command, to edit (its dialog saves through ClickCallbacks 1)
     * or delete; Add opens the same dialog for a new command.
     */
    @JvmStatic
    fun screenshotScreen(model: ModelRepository, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1354205662)
        topBar(composer, AppContext.getString(R.string.set_commands), onBack)
        // Loaded once; later changes come through onSave, which reloads the list.
        val commands = remember(composer) { MutableState(model.commandStore.loadCommands()) }
        val editing = remember(composer) { MutableState(null) }
        column(composer, -1354205663) {
            for (command in commands.value as List<*>) {
                // Rows are movable groups keyed by the command object; ScreenLambda kind 6 gets
                // the command, editing, model and the list.
                composer.startMovableGroup(-1354205664, command)
                ScreenLambda(command, editing, model, commands, 6).invoke(composer, 0)
                composer.endMovableGroup()
            }
            // A new command gets a random UUID id and enters the stored list only on Save.
            ButtonWidgets.textButton({ editing.value = SlashCommand(UUID.randomUUID().toString()) }, null, false, null, null, null,
                ButtonLabel(R.string.cmd_add), composer, 0, 4)
        }
        val command = editing.value as SlashCommand?
        shown(composer, -1354205665, command != null) {
            command!!
            // Keyed by id, so the five field states below start again from the command each time
            // the dialog opens for another one.
            composer.startMovableGroup(-1354205666, command.id)
            val name = remember(composer) { MutableState(command.name) }
            val description = remember(composer) { MutableState(command.description) }
            val template = remember(composer) { MutableState(command.template) }
            val agent = remember(composer) { MutableState(command.agent) }
            val commandModel = remember(composer) { MutableState(command.model) }
            // onSave does the locked replace-or-append by id, reloads the list, closes the dialog
            // and signals RepoEvents.onCommandsChanged.
            val onSave = { edited: Any? ->
                edited as SlashCommand
                synchronized(model.commandStore) {
                    val stored = model.commandStore.loadCommands().map { it as SlashCommand }
                    model.commandStore.saveCommands(ArrayList(saved(stored, edited) { it.id }))
                }
                commands.value = model.commandStore.loadCommands()
                editing.value = null
                RepoEvents.onCommandsChanged(model)
            }
            // ClickCallbacks receives onSave, the command being edited and its five field states.
            // The dialog's title reads cmd_edit for new commands too.
            val save = ClickCallbacks(onSave, command, name, description, template, agent, commandModel)
            Widgets.alertDialog({ editing.value = null }, label(ButtonDialogContent(23)) { save.invoke() }, null,
                label(ButtonDialogContent(24)) { editing.value = null }, ButtonLabel(R.string.cmd_edit), { c: Any?, _: Any? ->
                    c as Composer
                    field(c, name, ButtonLabel(R.string.mcp_name))
                    field(c, description, ButtonLabel(R.string.cmd_description))
                    field(c, template, ButtonLabel(R.string.cmd_template))
                    field(c, agent, ButtonLabel(R.string.cmd_agent))
                    field(c, commandModel, ButtonLabel(R.string.cmd_model))
                }, null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
            composer.endMovableGroup()
        }
        composer.endReplaceGroup()
    }

    /** Bridge (IconButtons.installScreen): the switch that lets the agent use the phone's capabilities. */
    @JvmStatic
    fun installScreen(model: ModelRepository, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1145011741)
        topBar(composer, AppContext.getString(R.string.set_bridge), onBack)
        val prefs: SharedPreferences = model.prefs.prefs
        // Read once from the preference "bridge", which defaults to false.
        val on = remember(composer) { MutableState(prefs.getBoolean("bridge", false)) }
        column(composer, -1145011742) {
            text(composer, AppContext.getString(R.string.set_bridge))
            Switches.toggle(on.value as Boolean, { value: Any? ->
                prefs.edit().putBoolean("bridge", value as Boolean).apply()
                on.value = value
            }, null, false, null, composer, 0)
        }
        composer.endReplaceGroup()
    }

    /** Screen control (ToolScreens.exportScreen): its switch, with a warning to confirm before it is on. */
    @JvmStatic
    fun exportScreen(model: ModelRepository, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1230290566)
        topBar(composer, AppContext.getString(R.string.set_control), onBack)
        val context = composer.consume(AndroidLocals.LocalContext) as Context
        // Starts from the preference "screenControl", default false. ComposeLambda kind 7 draws
        // the switch with enabled and warning.
        val enabled = remember(composer) { MutableState(model.prefs.prefs.getBoolean("screenControl", false)) }
        val warning = remember(composer) { MutableState(false) }
        ComposeLambda(model, enabled, warning, 7).invoke(composer, 0)
        ButtonWidgets.textButton({
            // Opens the system accessibility settings; FLAG_ACTIVITY_NEW_TASK lets the page start
            // from this context.
            context.startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }, null, false, null, null, null, ButtonDialogContent(26), composer, 0, 4)
        shown(composer, -1230290567, warning.value == true) {
            // Confirm is ScreenLambda kind 7 with the context, warning, model and enabled; cancel
            // only closes the warning.
            Widgets.alertDialog({ warning.value = false }, ScreenLambda(context, warning, model, enabled, 7), null,
                label(ButtonDialogContent(28)) { warning.value = false }, ButtonLabel(R.string.ctl_warn_title), ButtonLabel(R.string.ctl_warn_text), null,
                0L, 0L, 0L, 0L, null, composer, 0, 0)
        }
        composer.endReplaceGroup()
    }
}
