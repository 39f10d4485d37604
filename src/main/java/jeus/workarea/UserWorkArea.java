package jeus.workarea;

import java.io.Serializable;

/**
 * The UserWorkArea interface, which can be obtained by calling
 * {@link jeus.workarea.WorkAreaServiceHelper#getUserWorkArea()}, holds a group
 * of explicitly-modifiable properties for the current thread. The operations
 * on a UserWorkArea follow the stack or nested block model: a scope is opened
 * with "begin" and closed with "complete". Keys set in an inner scope shadow
 * the same keys of outer scopes while the inner scope is active, and are
 * discarded when the inner scope is completed.
 */
public interface UserWorkArea {
	/**
	 * Begins a new nested scope on top of the current ones.
	 *
	 * @param name The name of the scope.
	 */
	void begin(String name);

	/**
	 * Completes the innermost scope and discards the properties set in it.
	 *
	 * @throws NoWorkAreaException   If no scope has been begun or all scopes are already completed
	 * @throws NotOriginatorException If the innermost scope was propagated to this thread
	 */
	void complete() throws NoWorkAreaException, NotOriginatorException;

	/**
	 * Returns the name of the innermost scope.
	 *
	 * @return The name or null if there is no scope
	 */
	String getName();

	/**
	 * Returns all of the keys that are set in any scope of the WorkArea. If no
	 * scope has been begun or no key-value pairs are set, null is returned.
	 *
	 * @return The keys of the key-value pairs found in the UserWorkArea
	 */
	String[] retrieveAllKeys();

	/**
	 * Sets the key property with a value in the innermost scope. If the key has
	 * already been set in that scope, its associated value will be replaced.
	 * {@link PropertyModeType PropertyModeType.NORMAL} will be applied to key.
	 *
	 * @param key   The name of the key property
	 * @param value The value of the property that is being set
	 * @throws NoWorkAreaException            If no scope has been begun or all scopes
	 *                                     are already completed
	 * @throws NotOriginatorException          If the innermost scope was propagated
	 *                                     to this thread
	 * @throws PropertyReadOnlyException If the key is already set with
	 *                                     {@link PropertyModeType PropertyModeType.READ_ONLY}
	 */
	void set(String key, Serializable value) throws NoWorkAreaException, NotOriginatorException,
			PropertyReadOnlyException;

	/**
	 * Sets the key property with value and mode in the innermost scope. If the
	 * key has already been set in that scope, its associated value will be replaced.
	 *
	 * @param key   The name of the key property
	 * @param value The value of the property that is being set
	 * @param modeType The mode of the property
	 * @throws NoWorkAreaException            If no scope has been begun or all scopes
	 *                                     are already completed
	 * @throws NotOriginatorException          If the innermost scope was propagated
	 *                                     to this thread
	 * @throws PropertyReadOnlyException If the key is already set with
	 *                                     {@link PropertyModeType PropertyModeType.READ_ONLY}
	 */
	void set(String key, Serializable value, PropertyModeType modeType) throws NoWorkAreaException,
			NotOriginatorException, PropertyReadOnlyException;

	/**
	 * Returns the value of a key property. If the key does not exist, it will
	 * return null. The return value should be casted to the expected type.
	 *
	 * @param key The property to be retrieved
	 * @return The Object to the key specified or null
	 */
	Serializable get(String key);

	/**
	 * Returns the {@link PropertyModeType mode} of the key-value
	 * pair specified by key.
	 *
	 * @param key The name of the key property
	 * @return The mode of the key, or null if the key does not exist
	 */
	PropertyModeType getMode(String key);

	/**
	 * Removes a key and its associated value from the innermost scope, if it
	 * is set there.
	 *
	 * @throws NoWorkAreaException            If no scope has been begun or all scopes
	 *                                     are already completed
	 * @throws NotOriginatorException          If the innermost scope was propagated
	 *                                     to this thread
	 * @throws PropertyReadOnlyException If the key is set with
	 *                                     {@link PropertyModeType PropertyModeType.READ_ONLY}
	 */
	void remove(String key) throws NoWorkAreaException, NotOriginatorException, PropertyReadOnlyException;
}
