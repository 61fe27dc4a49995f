package unnamed;

/** Route object: the Accounts screen. */
public final class AccountsRoute extends Route {
    public static final AccountsRoute INSTANCE = new AccountsRoute();

    private AccountsRoute() {
        super("Accounts");
    }
}
