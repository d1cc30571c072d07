package app.auth

/**
 * One allowed domain entry.
 */
sealed class AllowedDomain(val domain: String) {

    /**
     * Fixed entry: the domain string comes from this subclass, never from callers.
     */
    class AppleDomain() : AllowedDomain("apple.com")

}
