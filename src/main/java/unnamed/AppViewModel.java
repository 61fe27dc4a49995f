/*
 * Holds the screen's observable state as MutableState cells, along with the repository,
 * application scope and API client it was built with. Typed getters read a cell and cast its
 * value, and the scan setters wrap a raw long in a DebugFlags before storing it. The constructor
 * builds an empty text editing processor, gives the emoji catalog the same API client, and creates
 * three ChangeDispatcher callbacks that point back at this instance and differ only in their case
 * byte.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AppViewModel {

    public final ScopeUpdate app;

    public final ApiClient api;

    public final EditProcessor time;

    /**
     * getMode, isBusy and getSession cast these cells to Status, Boolean and SessionInfo, so those
     * cells must only ever hold values of those types or the getters throw ClassCastException.
     */
    public final MutableState busy              = ContentRenderer.mutableStateOf(false);
    public final MutableState zoom             = ContentRenderer.mutableStateOf(new DimensionValue(0f));
    public final MutableState session      = ContentRenderer.mutableStateOf(null);
    public final MutableState mode                 = ContentRenderer.mutableStateOf(Status.None);
    public final MutableState sendPressed      = ContentRenderer.mutableStateOf(false);
    public final MutableState uploadBusy     = ContentRenderer.mutableStateOf(false);
    public final MutableState refreshing     = ContentRenderer.mutableStateOf(false);
    public final MutableState listening         = ContentRenderer.mutableStateOf(false);

    /**
     * Plain field rather than a state cell; it starts true and is read and written directly.
     */
    public boolean showCommandTipOnce = true;

    public final MutableState showTip      = ContentRenderer.mutableStateOf(true);
    public final EmojiSearcher catalog;
    public final MutableState settingsExpanded     = ContentRenderer.mutableStateOf(false);
    public final MutableState showPlanAgentInput   = ContentRenderer.mutableStateOf(false);

    /**
     * Not final, so it can be replaced after construction; it starts as a DispatchFunction with
     * case byte 6.
     */
    public Function1 listen = new DispatchFunction((byte) 6);
    public final ChangeDispatcher readAloud;
    public final ChangeDispatcher onNewChat;
    public final ChangeDispatcher select;

    public final PaintWrapper heartbeat;

    public long outboxEpoch = ColorValues.defaultColor;

    public TextContext chats;
    public TextSelection2 currentSession;
    public Coordinates tips;
    public SelectionContainer drafts;

    /**
     * Both scan bounds start at DebugFlags.NONE and get a new DebugFlags each time setScanFrom or
     * setScanTo is called.
     */
    public final MutableState scanFrom   = ContentRenderer.mutableStateOf(new DebugFlags(DebugFlags.NONE));
    public final MutableState scanTo     = ContentRenderer.mutableStateOf(new DebugFlags(DebugFlags.NONE));

    public Status getMode() {
        return (Status) mode.getValue();
    }

    public boolean isBusy() {
        return (Boolean) busy.getValue();
    }

    /** Returns the tips handle only while it is still attached. */
    public Coordinates getTips() {
        Coordinates tips = this.tips;
        if (tips != null && tips.isAttached()) {
            return tips;
        }
        return null;
    }

    public SessionInfo getSession() {
        return (SessionInfo) session.getValue();
    }

    /**
     * Wraps the raw long in a new DebugFlags, so the cell always receives a new value object
     * rather than a changed one.
     */
    public void setScanTo(long value) {
        DebugFlags flags = new DebugFlags(value);
        scanTo.setValue(flags);
    }

    public void setScanFrom(long value) {
        DebugFlags flags = new DebugFlags(value);
        scanFrom.setValue(flags);
    }

    public AppViewModel(TextContext repository, ScopeUpdate application, ApiClient apiService) {
        this.chats = repository;
        this.app = application;
        this.api = apiService;

        // Builds the text state from one empty text: the value gets NONE as its selection, and the
        // buffer is a CommandWriter over that same text and the value's selection, so value and
        // buffer start in step.
        EditProcessor selection = new EditProcessor();
        AnnotatedString text = TextDefaults.empty;
        TextValue value = new TextValue(text, DebugFlags.NONE, null);
        selection.value = value;
        selection.buffer = new CommandWriter(text, value.selection);
        time = selection;

        EmojiSearcher searcher = new EmojiSearcher();
        searcher.client = apiService;
        catalog = searcher;

        // Each dispatcher keeps a reference to this view model; they differ only in case byte 1, 2
        // or 3.
        readAloud = new ChangeDispatcher(this, (byte) 1);
        onNewChat = new ChangeDispatcher(this, (byte) 2);
        select = new ChangeDispatcher(this, (byte) 3);
        heartbeat = HandleFactory.create();
    }
}
