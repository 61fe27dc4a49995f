package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The chat's top bar actions: the overflow button, and while it is open its items: the chat's files, the preview of
 * the web server the agent runs, the chat's delete (asked first) and its hibernation.
 */
public final class ChatComposablesLambda4 implements Function3 {
    public final StateHolder overflowExpanded;
    public final Function1 onNavigate;
    public final String chatId;
    public final Context context;
    public final ChatViewModel viewModel;
    public final StateHolder showConfirmDialog;

    public ChatComposablesLambda4(StateHolder menuExpanded, StateHolder pendingText, Object uiState, Object onNavigate, String chatId, Context context,
            ChatViewModel viewModel, StateHolder showConfirmDialog, StateHolder overflowExpanded) {
        this.overflowExpanded = overflowExpanded;
        this.onNavigate = (Function1) onNavigate;
        this.chatId = chatId;
        this.context = context;
        this.viewModel = viewModel;
        this.showConfirmDialog = showConfirmDialog;
    }

    private static Function3 label(int kind) {
        Function2 body = new ComposeLambdaDispatcher((byte) kind);
        return (scope, composer, changed) -> body.invoke(composer, changed);
    }

    private void item(int kind, Function0 onClick, Composer composer) {
        ButtonWidgets.textButton(() -> {
            overflowExpanded.setValue(Boolean.FALSE);
            return onClick.invoke();
        }, null, false, null, null, null, label(kind), composer, 0, 4);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Widgets.iconButton(() -> {
            overflowExpanded.setValue(!(Boolean) overflowExpanded.getValue());
            return Unit.INSTANCE;
        }, null, false, null, null, UiParts.menuIcon, c, 0, 4);
        boolean open = (Boolean) overflowExpanded.getValue();
        c.startReplaceGroup(open ? 1 : 2);
        if (open) {
            item(22, () -> onNavigate.invoke(new FilesRoute(viewModel.server.app.getPaths().chat(chatId).workspace.getPath())), c);
            item(25, new MultiStepTask(context, viewModel, overflowExpanded, onNavigate, (byte) 2), c);
            item(24, () -> {
                showConfirmDialog.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, c);
            item(27, new MessageSender(viewModel, overflowExpanded, (byte) 2), c);
        }
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
