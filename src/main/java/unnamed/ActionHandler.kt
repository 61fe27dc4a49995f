/*
 * Bundles three click actions into one callable object. The `kind` byte set by each secondary
 * constructor picks the action. Kind 0 starts an authorization wait for a pending name/number
 * pair. Kind 1 hands an edited copy of a slash command to a listener. Kind 2 writes a preference
 * flag and then either flips two states or launches a new-chat task. The stored fields play
 * different roles in each kind, and `invoke` casts them to match, so an object must come from the
 * constructor that matches its kind.
 */
package unnamed

import android.content.SharedPreferences
import dev.fox.opencode.R
import dev.fox.opencode.models.SlashCommand
import kotlinx.coroutines.CoroutineScope

// The name ActionHandler is the other files' Function1 (kotlin.jvm.functions.Function1), so this class is ClickCallbacks.
/** Click callbacks picked by [kind]. */
class ClickCallbacks private constructor(
    val kind: Byte,
    val owner: Any?,
    val titleState: StateHolder,
    val loadingState: StateHolder,
    val messageState: StateHolder,
    val subject: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : () -> Any? {

    /**
     * Kind 0 stores the repository in `subject` and the two extra states in `secondary` and
     * `tertiary`, which is where branch 0 casts them back from.
     */
    constructor(
        scope: CoroutineScope,
        titleState: StateHolder,
        loadingState: StateHolder,
        messageState: StateHolder,
        repository: ModelRepository,
        secondary: StateHolder,
        tertiary: StateHolder,
    ) : this(0, scope, titleState, loadingState, messageState, repository, secondary, tertiary)

    /**
     * Kind 1 stores the listener in `owner` and the command in `subject`. The five states supply
     * the new field values of the command, in constructor order.
     */
    constructor(
        listener: (Any?) -> Any?,
        command: SlashCommand,
        titleState: StateHolder,
        loadingState: StateHolder,
        messageState: StateHolder,
        secondary: StateHolder,
        tertiary: StateHolder,
    ) : this(1, listener, titleState, loadingState, messageState, command, secondary, tertiary)

    /**
     * Kind 2 uses a different argument order from kind 0: the listener goes into `secondary` and
     * the host into `tertiary`.
     */
    constructor(
        scope: CoroutineScope,
        listener: (Any?) -> Any?,
        repository: ModelRepository,
        titleState: StateHolder,
        loadingState: StateHolder,
        messageState: StateHolder,
        host: MessageHost,
    ) : this(2, scope, titleState, loadingState, messageState, repository, listener, host)

    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                val scope = owner as CoroutineScope
                val repository = subject as ModelRepository
                // A null value means nothing is pending, so the click does nothing beyond
                // returning Unit.
                val pending = titleState.getValue() as Pair<*, *>?
                if (pending != null) {
                    val name = pending.first as String
                    val number = (pending.second as Number).toInt()
                    // The name and the waiting text are set before the task is launched, so they
                    // are in place while `AuthWaitTask` runs. The task also receives every state
                    // so it can update them itself.
                    loadingState.setValue(name)
                    messageState.setValue(AndroidContext.string(R.string.acc_waiting))
                    Coroutines.launch(
                        scope,
                        null,
                        AuthWaitTask(
                            name,
                            repository,
                            number,
                            secondary as StateHolder,
                            tertiary as StateHolder,
                            messageState,
                            loadingState,
                            titleState,
                            null,
                        ),
                        3,
                    )
                }
                return Unit
            }

            1 -> {
                val listener = owner as (Any?) -> Any?
                val command = subject as SlashCommand
                val cmd = secondary as StateHolder
                val extra = tertiary as StateHolder
                // `component1` is kept as it is, and the title value is passed untrimmed. The
                // remaining four values are trimmed, so "  ls " becomes "ls".
                listener.invoke(
                    command.copy(
                        command.component1(),
                        titleState.getValue() as String,
                        StringUtils.trim(loadingState.getValue() as String).toString(),
                        StringUtils.trim(messageState.getValue() as String).toString(),
                        StringUtils.trim(cmd.getValue() as String).toString(),
                        StringUtils.trim(extra.getValue() as String).toString(),
                    ),
                )
                return Unit
            }

            else -> {
                val m = subject as ModelRepository
                val scope = owner as CoroutineScope
                val listener = secondary as (Any?) -> Any?
                val host = tertiary as MessageHost
                (m.prefs.prefs as SharedPreferences).edit().putBoolean("disclosure", true).apply()
                val cleared = false
                titleState.setValue(cleared)
                // `titleState` becomes false in both branches. If `loadingState` holds true, it is
                // cleared and `messageState` is set to true, and no chat is started. Only a false
                // `loadingState` launches `NewChatTask`.
                if (loadingState.getValue() as Boolean) {
                    loadingState.setValue(cleared)
                    messageState.setValue(true)
                } else {
                    Coroutines.launch(scope, null, NewChatTask(m, listener, host, null), 3)
                }
                return Unit
            }
        }
    }
}
