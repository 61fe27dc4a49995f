/*
 * Every invoke navigates to AccountsRoute.INSTANCE through onNavigate and returns Unit; the kind
 * byte is not kept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Home's row of the accounts' sign-in and expiry times (kind 7): a click opens Accounts. */
public final class ChatListenerAction implements Function0 {
    public final Function1 onNavigate;

    public ChatListenerAction(Function1 onNavigate, byte kind) {
        this.onNavigate = onNavigate;
    }

    @Override
    public Object invoke() {
        onNavigate.invoke(AccountsRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
