/*
 * Emits Oracle SUBSTR and INSTR; for INSTR the first argument's text is saved, reset() follows,
 * and the text is appended after the second argument or at finish.
 */
package jeus.security.util;

public class OracleSQLBuilder extends SQLBuilder {

	private int beforeLocateFuncIndex;
	private String locateString1;

	public void beginSubstringFunc() {
		beginFunc("SUBSTR");
	}

	public void beginLocateFunc() {
		beginFunc("INSTR");
		beforeLocateFuncIndex = generatedSQL.length();
		mark();
	}

	public void afterLocateFuncParam1() {
		// Starting one character before the recorded length also keeps the last character written
		// by beginFunc.
		locateString1 = generatedSQL.substring(beforeLocateFuncIndex - 1);
		reset();
	}

	public void afterLocateFuncParam2() {
		generatedSQL.append(", ").append(locateString1);
		locateString1 = null;
	}

	public void finishLocateFunc() {
		if (locateString1 != null)
			generatedSQL.append(", ").append(locateString1);
		super.finishLocateFunc();
	}
}
