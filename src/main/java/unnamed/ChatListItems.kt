/*
 * Supplies the function objects a lazy list takes: keys and content types by index, and content
 * lambdas. IndexedKeys composes an item-to-key function such as ItemKeys with the item list, so
 * index i yields the key of items[i]. PendingFooter reads the UI state on every composition and
 * draws only while a retry note exists.
 */
package unnamed

/*
 * The chat's message list (ActionLambda 8 fills it): one item per message (its key is the message's id, its content
 * type its role), the empty chat's item, and the footer while the server retries the request.
 */

/** The colours the footer is drawn with. */
typealias FooterCallback = ChatTheme

/** The request the server is retrying, shown under the messages. */
val ChatUiState.pendingRequest: String? get() = retryNote

/** The list's key of a message (kind 8: its id). */
class ItemKeys(val kind: Int) : (Any?) -> Any? {
    /**
     * Casts to Message2, so any other item type throws ClassCastException.
     */
    override fun invoke(message: Any?): Any? = (message as Message2).id
}

/** A key function of the list's items by index (kind 3: the key of the message at that index). */
class IndexedKeys(val keys: (Any?) -> Any?, val items: List<*>, val kind: Int) : (Any?) -> Any? {
    /**
     * The index must be an Int within bounds; for example, index 2 gives keys(items[2]).
     */
    override fun invoke(index: Any?): Any? = keys(items[index as Int])
}

/** The content type of the item at an index: kind 0, a message's role; kind 2 (ActionLambda's row list), one type. */
class ItemTypes(val items: List<*>, val kind: Int) : (Any?) -> Any? {
    /**
     * Only kind 0 gives per-item types; for any other kind every item shares the null type.
     */
    override fun invoke(index: Any?): Any? = if (kind == 0) (items[index as Int] as Message2).role else null
}

/** The key of a row of ActionLambda's row list (kind 15: the row itself); nothing in the sources builds that list. */
class RowKeys(val kind: Int) : (Any?) -> Any? {
    /**
     * The row is its own key, so two equal rows would share one key.
     */
    override fun invoke(row: Any?): Any? = row
}

/** A row of ActionLambda's row list: its content is not in the sources (nothing builds that list), so it shows nothing. */
class RowContent(val items: List<*>, val owner: StateHolder, val runtime: StateHolder) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** The message at an index, as the chat shows it. */
typealias MessageRows = AttachmentListItem

/** The empty chat's item (kind 0); its text is not in the sources, so it shows nothing. */
class EmptyChatContent(val chatId: String, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** The footer (kind 0): the note of the request the server retries, muted. */
class PendingFooter(val theme: ChatTheme, val state: StateHolder, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Returns early while retryNote is null, so no footer text is drawn unless a request is
        // being retried.
        val note = (state.value as ChatUiState).pendingRequest ?: return Unit
        Text.text(note, null, theme.muted, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 131066)
        return Unit
    }
}
