package jeus.transaction.profile;

/**
 * A stage at which the {@link ProfileManager} calls its listeners.
 */
public interface ProfileStages {
}
