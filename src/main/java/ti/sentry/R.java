package ti.sentry;

/** Automatically generated resource IDs. */
public final class R {
    private R() {}
}
