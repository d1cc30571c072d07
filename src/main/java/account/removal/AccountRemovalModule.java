/*
 * Keeps a single shared instance, and the private constructor allows no other.
 */
package account.removal;

public final class AccountRemovalModule {

    public static final AccountRemovalModule instance = new AccountRemovalModule();

    private AccountRemovalModule() { }

}
