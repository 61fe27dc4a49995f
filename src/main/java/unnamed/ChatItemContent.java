/*
 * Draws one row of a chat list, as an item callback that takes the item, the index, the composer
 * and the change flags. It takes the chat at the given index and finds that chat's first run. It
 * then picks a status label and color from the pending, stopping and run states, checked in a
 * fixed order. A produced long value, keyed to the chat, goes to NodeViews.render together with
 * two remembered click lambdas, and a divider is drawn below the row. All inputs are captured at
 * construction and read again on each call.
 */
package unnamed;

import android.content.Context;

import dev.fox.opencode.R;
import dev.fox.opencode.chat.ChatMeta;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Pair;

public final class ChatItemContent implements Function4 {
    public final List chatMetas;
    public final StatusColors colors;
    public final ModelRepository scope;
    public final Function1 onAction;
    /**
     * runs holds a List of JobState, pendingIds a Set of chat ids, and stoppingIds a List of chat
     * ids; each is read through getValue on every call.
     */
    public final State runs;
    public final State pendingIds;
    public final State stoppingIds;
    public final ChatStateFlow onOpen;

    public ChatItemContent(List list, StatusColors colors, ModelRepository kanbanViewModel, Function1 chatListener, State state, State state2, State state3, ChatStateFlow function1) {
        this.chatMetas = list;
        this.colors = colors;
        this.scope = kanbanViewModel;
        this.onAction = chatListener;
        this.runs = state;
        this.pendingIds = state2;
        this.stoppingIds = state3;
        this.onOpen = function1;
    }

    @Override
    public final Object invoke(Object itemObj, Object indexObj, Object composerObj, Object changedObj) {
        Pair session;
        Item item = (Item) itemObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Function1 eventListener = this.onAction;
        ModelRepository scopeObj = this.scope;
        EmptyMarker sentinel = ComposerCompanion.Empty;
        StatusColors colorsObj = this.colors;
        // Bits 6 describe the item (4 changed, 2 unchanged) and bits 48 describe the index (32
        // changed, 16 unchanged); they are filled in from the composer only when the caller passed
        // neither bit. For example, changed=0 with an unchanged item and index gives 2|16=18.
        int changedFlags = ((changed & 6) == 0)
                ? ((composer.changed(item) ? 4 : 2) | changed)
                : changed;
        if ((changed & 48) == 0) {
            changedFlags |= (composer.changedInt(index) ? 32 : 16);
        }
        // (changedFlags & 147) != 146 is false only when both the item and the index report
        // unchanged (2 and 16), bit 128 is set and bit 1 is clear; the 18 from the example gives
        // 18, so the body runs.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 147) != 146)) {
            // index must be within chatMetas, or get throws.
            ChatMeta chat = (ChatMeta) this.chatMetas.get(index);
            composer.startGroup(1975612613);
            List runList = (List) this.runs.getValue();
            JobState run = null;
            // Linear search that keeps only the first run whose chatId equals this chat's id;
            // later runs for the same chat are ignored, and run stays null when none match.
            Iterator iter = runList.iterator();
            while (true) {
                boolean matchFound = iter.hasNext();
                if (!matchFound) {
                    break;
                }
                Object candidate = iter.next();
                JobState candidateRun = (JobState) candidate;
                String chatId = candidateRun.chatId;
                if (SharedUtils.areEqual(chatId, chat.getId())) {
                    run = candidateRun;
                    break;
                }
            }
            JobState matchedRun = run;
            // Pending wins over every other state, so a pending chat shows home_17 whatever its
            // run says.
            boolean isPending = ((Set) this.pendingIds.getValue()).contains(chat.getId());
            if (isPending) {
                // Each status branch opens its own group with a distinct key, so the composer can
                // tell the branches apart when a row's status changes.
                composer.startGroup(-1044646112);
                composer.endGroup(false);
                Context context = AppContext.appContext;
                String title = AppContext.getString(R.string.home_17);
                long pendingColor = colorsObj.pending;
                ColorValue pendingColorValues = new ColorValue(pendingColor);
                session = new Pair(title, pendingColorValues);
            } else {
                // stoppingIds is a List, so contains scans it from the start, unlike the Set
                // lookup for pending ids.
                boolean matchFound = ((List) this.stoppingIds.getValue()).contains(chat.getId());
                if (matchFound) {
                    composer.startGroup(-1044643488);
                    composer.endGroup(false);
                    Context context = AppContext.appContext;
                    String string = AppContext.getString(R.string.home_18);
                    long stoppingColor = colorsObj.pending;
                    ColorValue stoppingColorValues = new ColorValue(stoppingColor);
                    session = new Pair(string, stoppingColorValues);
                } else {
                    // No matching run and a run with status "stopped" both fall here and show the
                    // same label and the stopped color.
                    if (matchedRun == null || SharedUtils.areEqual(matchedRun.status, "stopped")) {
                        composer.startGroup(-1044639615);
                        composer.endGroup(false);
                        Context context = AppContext.appContext;
                        String string2 = AppContext.getString(R.string.home_19);
                        long stoppedColor = colorsObj.stopped;
                        ColorValue stoppedColorValues = new ColorValue(stoppedColor);
                        session = new Pair(string2, stoppedColorValues);
                    } else if (SharedUtils.areEqual(matchedRun.status, "failed")) {
                        composer.startGroup(-1044636193);
                        composer.endGroup(false);
                        Context context = AppContext.appContext;
                        String string3 = AppContext.getString(R.string.home_20);
                        long failedColor = colorsObj.failed;
                        ColorValue failedColorValues = new ColorValue(failedColor);
                        session = new Pair(string3, failedColorValues);
                    } else if (SharedUtils.areEqual(matchedRun.status, "starting")) {
                        // The "starting" and stale branches read the content color through consume
                        // inside their group, so they close the group only after building the
                        // pair.
                        composer.startGroup(-1044632743);
                        Context context = AppContext.appContext;
                        String string4 = AppContext.getString(R.string.home_21);
                        ColorValue contentColor = (ColorValue) composer.consume(LocalColorScheme.contentColor);
                        long startingColor = contentColor.value;
                        ColorValue startingValues = new ColorValue(startingColor);
                        session = new Pair(string4, startingValues);
                        composer.endGroup(false);
                    } else if (matchedRun.isStale()) {
                        composer.startGroup(-1044629511);
                        Context context = AppContext.appContext;
                        String string5 = AppContext.getString(R.string.home_22);
                        ColorValue contentColor = (ColorValue) composer.consume(LocalColorScheme.contentColor);
                        long staleColor = contentColor.value;
                        ColorValue staleValues = new ColorValue(staleColor);
                        session = new Pair(string5, staleValues);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1044626402);
                        composer.endGroup(false);
                        Context context = AppContext.appContext;
                        String string6 = AppContext.getString(R.string.home_23);
                        long runningColor = colorsObj.running;
                        ColorValue runningValues = new ColorValue(runningColor);
                        session = new Pair(string6, runningValues);
                    }
                }
            }
            // -1 is the value the produced state holds until the updater supplies one.
            Long staleValue = -1L;
            // Keyed on the chat id and its update time.
            boolean updaterKeysChanged = composer.changedInstance(scopeObj) | composer.changedInstance(chat);
            Object titleUpdater = composer.rememberedValue();
            // The updater is rebuilt on first composition (rememberedValue returns the Empty
            // sentinel) or when the repository or chat instance changes.
            if (updaterKeysChanged || titleUpdater == sentinel) {
                titleUpdater = new ChatTitleUpdater(scopeObj, chat, null, (byte) 1);
                composer.updateRememberedValue(titleUpdater);
            }
            // produceState restarts its producer whenever the chat id or updatedAt changes, and
            // meanwhile keeps the last produced long.
            State titleState = StateBuilders.produceState(staleValue, chat.getId(), chat.getUpdatedAt(), (Function2) titleUpdater, composer, 0);
            String statusLabel = (String) session.getFirst();
            long statusColor = ((ColorValue) session.getSecond()).value;
            long producedValue = ((Number) titleState.getValue()).longValue();
            boolean actionKeysChanged = composer.changed(eventListener) | composer.changedInstance(chat);
            Object actionLambda = composer.rememberedValue();
            // The action lambda is rebuilt only when the listener or the chat instance changes, so
            // an unchanged row reuses the same instance.
            if (actionKeysChanged || actionLambda == sentinel) {
                actionLambda = new ChatItemLambda(eventListener, chat);
                composer.updateRememberedValue(actionLambda);
            }
            ClickAction onActionClick = (ClickAction) actionLambda;
            boolean chatChanged = composer.changedInstance(chat);
            Object openLambda = composer.rememberedValue();
            if (chatChanged || openLambda == sentinel) {
                // The open lambda is remembered against the chat instance alone.
                openLambda = new ChatItemLambda(chat, this.onOpen, (byte) 1);
                composer.updateRememberedValue(openLambda);
            }
            NodeViews.render(chat, statusLabel, statusColor, producedValue, onActionClick, (ClickAction) openLambda, composer, 0);
            long dividerColor = ((ColorScheme) composer.consume(LocalColorScheme.local)).divider;
            // The divider's padding gets 16 as its first value and 0 for the other three, and its
            // color comes from the current color scheme's divider field.
            SharedUtils.divider(SharedUtils.padding(ModifierCompanion.instance, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, dividerColor, composer, 6, 2);
            composer.endGroup(false);
        } else {
            // Nothing relevant changed, so the composer reuses the row's previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
