/*
 * Composes the chat's top bar on every call, reading ChatUiState once from uiState and branching
 * on two boolean states. menuExpanded gates the model menu and overflowExpanded gates the overflow
 * menu, and each menu sits in its own replace group so open and closed layouts stay apart. Model
 * menu buttons hand menuExpanded to their handler objects. Overflow entries go through item, which
 * closes the overflow menu before running the entry's action. The actions reach the view model,
 * navigation and the state holders given at construction.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The chat's top bar actions. The model button shows the chat's model and opens its menu (the models list is loaded
 * again, MessageSender 1): each model (ActionTask 3), the model's reasoning efforts (TaskRunner 18) and the ultracode
 * switch (ChatActionHandler 4). The overflow button opens the chat's menu: rename (the dialog, seeded with the title),
 * files, preview of the web server the agent runs, compaction (MessageSender 3), delete (asked first), hibernate.
 */
public final class ChatComposablesLambda4 implements Function3 {
    public final StateHolder menuExpanded;
    public final StateHolder renameText;
    public final StateHolder uiState;
    public final Function1 onNavigate;
    public final String chatId;
    public final Context context;
    public final ChatViewModel viewModel;
    public final StateHolder showConfirmDialog;
    public final StateHolder overflowExpanded;

    /**
     * uiState and onNavigate arrive as Object and are cast here, so a wrong type fails when the
     * bar is built rather than when it is clicked.
     */
    public ChatComposablesLambda4(StateHolder menuExpanded, StateHolder pendingText, Object uiState, Object onNavigate, String chatId, Context context,
            ChatViewModel viewModel, StateHolder showConfirmDialog, StateHolder overflowExpanded) {
        this.menuExpanded = menuExpanded;
        this.renameText = pendingText;
        this.uiState = (StateHolder) uiState;
        this.onNavigate = (Function1) onNavigate;
        this.chatId = chatId;
        this.context = context;
        this.viewModel = viewModel;
        this.showConfirmDialog = showConfirmDialog;
        this.overflowExpanded = overflowExpanded;
    }

    /**
     * Adapts a two-argument ComposeLambdaDispatcher of the given kind to the three-argument button
     * content slot by dropping the scope.
     */
    private static Function3 label(int kind) {
        Function2 body = new ComposeLambdaDispatcher((byte) kind);
        return (scope, composer, changed) -> body.invoke(composer, changed);
    }

    /**
     * Button content that draws the string with default styling; the scope and changed arguments
     * are ignored.
     */
    private static Function3 text(String text) {
        return (scope, composer, changed) -> {
            Text.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
            return Unit.INSTANCE;
        };
    }

    /**
     * Wraps the entry's action so the overflow menu is set to closed first, then returns whatever
     * the action returns.
     */
    private void item(int kind, Function0 onClick, Composer composer) {
        ButtonWidgets.textButton(() -> {
            overflowExpanded.setValue(Boolean.FALSE);
            return onClick.invoke();
        }, null, false, null, null, null, label(kind), composer, 0, 4);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ChatUiState state = (ChatUiState) uiState.getValue();
        ModelInfo model = state.model;
        // The model button shows the current model's name, or "-" when the state has no model.
        ButtonWidgets.textButton(new MessageSender(viewModel, menuExpanded, (byte) 1), null, false, null, null, null,
                text(model != null ? model.name : "-"), c, 0, 4);
        boolean models = (Boolean) menuExpanded.getValue();
        // Group keys 3 and 4 give the open and closed model menu different groups; the overflow
        // menu uses 1 and 2 the same way.
        c.startReplaceGroup(models ? 3 : 4);
        if (models) {
            for (Object entry : state.models) {
                ModelInfo option = (ModelInfo) entry;
                // A movable group keyed by the model's key lets each model button keep its
                // composition slot when the models list is reordered.
                c.startMovableGroup(5, option.getKey());
                ButtonWidgets.textButton(new ActionTask(viewModel, option, menuExpanded, (byte) 3), null, false, null, null, null, text(option.name), c, 0, 4);
                c.endMovableGroup();
            }
            // Efforts are listed only when the current model has reasoning; the efforts are cast
            // to a List and each entry to a String, so non-string entries fail.
            if (model != null && model.reasoning) {
                for (Object effort : (List) model.efforts) {
                    ButtonWidgets.textButton(new TaskRunner(effort, viewModel, (byte) 18), null, false, null, null, null, text((String) effort), c, 0, 4);
                }
            }
            Switches.toggle(state.ultracode, new ChatActionHandler(viewModel, (byte) 4), null, false, null, c, 0);
        }
        c.endReplaceGroup();
        Widgets.iconButton(() -> {
            // Flips the overflow menu between open and closed on each click.
            overflowExpanded.setValue(!(Boolean) overflowExpanded.getValue());
            return Unit.INSTANCE;
        }, null, false, null, null, UiParts.overflowIcon, c, 0, 4);
        boolean open = (Boolean) overflowExpanded.getValue();
        c.startReplaceGroup(open ? 1 : 2);
        if (open) {
            item(16, () -> {
                // Rename only copies the chat's current title into renameText; the dialog shows
                // its text from there.
                renameText.setValue(state.title);
                return Unit.INSTANCE;
            }, c);
            // The files route points at the path of this chat's workspace directory, found through
            // paths.chat(chatId).
            item(22, () -> onNavigate.invoke(new FilesRoute(viewModel.server.app.getPaths().chat(chatId).workspace.getPath())), c);
            item(25, new MultiStepTask(context, viewModel, overflowExpanded, onNavigate, (byte) 2), c);
            item(21, new MessageSender(viewModel, overflowExpanded, (byte) 3), c);
            item(24, () -> {
                // Delete only raises showConfirmDialog; nothing is removed by this click.
                showConfirmDialog.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, c);
            item(27, new MessageSender(viewModel, overflowExpanded, (byte) 2), c);
        }
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
