/*
 * Holds optional before and after callbacks, and a suspendable action that receives them, so a
 * runner can wrap the action between the two.
 */
package unnamed

/**
 * What BootstrapWorker.runChain runs around its action: an optional step before and one after (the
 * after-step also on failure). No caller of runChain is left in the code.
 */
class EffectChain(val before: (() -> Unit)?, val after: (() -> Unit)?)

/** The action BootstrapWorker.runChain runs inside an EffectChain. */
fun interface ViewTreeChain {
    suspend fun execute(chain: EffectChain)
}
