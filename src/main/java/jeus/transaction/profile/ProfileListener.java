package jeus.transaction.profile;

/**
 * A listener the {@link ProfileManager} calls at the stages of a transaction.
 */
public interface ProfileListener {
}
