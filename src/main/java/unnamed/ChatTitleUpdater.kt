package unnamed

import dev.fox.opencode.chat.ChatMeta

/**
 * Variant 0 runs a RepositoryTask and variant 1 runs a ChatTask. Both write the task result into
 * the StateHolder given to invoke.
 */
class ChatTitleUpdater(
    val repository: Repository,
    val chat: ChatMeta,
    continuation: CoroutineContinuation?,
    val variant: Byte
) : CoroutineLambda(2, continuation), BinaryFunction {
    var savedHolder: StateHolder? = null
    var started: Boolean = false
    /**
     * Filled by create with the invoke argument. Before suspending it is moved to savedHolder and
     * cleared.
     */
    var holder: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val stateHolder = p1 as StateHolder?
        val completion = p2 as CoroutineContinuation?
        when (variant.toInt()) {
            0 -> return (create(completion, stateHolder) as ChatTitleUpdater).invokeSuspend(unit)
            else -> return (create(completion, stateHolder) as ChatTitleUpdater).invokeSuspend(unit)
        }
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val variant = this.variant
        val chat = this.chat
        val repository = this.repository
        when (variant.toInt()) {
            0 -> {
                val updater = ChatTitleUpdater(repository, chat, completion, 0)
                updater.holder = value
                return updater
            }
            else -> {
                val updater = ChatTitleUpdater(repository, chat, completion, 1)
                updater.holder = value
                return updater
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val unit: Any? = UnitValue.INSTANCE
        val chat = this.chat
        val repository = this.repository
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                var holder = this.holder as StateHolder?
                val started = this.started
                var outcome = result
                if (started) {
                    if (!started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = this.savedHolder
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val defaultDispatcher = DispatcherProvider.DEFAULT
                    val io = IoDispatcher.INSTANCE
                    val task = RepositoryTask(repository, chat, null, 3)
                    // The holder is moved and started is set before withContext. If the call
                    // suspends, the resume path reads savedHolder instead of the cleared field.
                    this.holder = null
                    this.savedHolder = holder
                    this.started = true
                    // результат вычисляется на IO-диспетчере
                    outcome = CoroutineBuilders.withContext(io, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // On resume, throwOnFailure has already rethrown a failed result, so only a
                // successful value is written. A null holder would throw here.
                holder!!.setValue(outcome)
                return unit
            }
            else -> {
                var holder = this.holder as StateHolder?
                val started = this.started
                var outcome = result
                if (started) {
                    if (!started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = this.savedHolder
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val defaultDispatcher = DispatcherProvider.DEFAULT
                    val io = IoDispatcher.INSTANCE
                    val task = ChatTask(repository, chat, null, 3)
                    this.holder = null
                    this.savedHolder = holder
                    this.started = true
                    outcome = CoroutineBuilders.withContext(io, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Same ordering as variant 0: the result is written only after a success, on both
                // the direct path and the resumed path.
                holder!!.setValue(outcome)
                return unit
            }
        }
    }
}
