package jeus.transaction;

/**
 * Thrown to indicate that there is no Transaction Manager for JTA service or 
 * if Transaction Manager stopped after use JTA resource.
 */
public class TMNotAvailableException extends TMException {

	/**
	 *  Constructs a new TMNotAvailableException.
	 *  
	 *  @param s string about trouble.
	 */
	public TMNotAvailableException(String s) {
		super(s);
	}
}
