package jeus.util;

/**
 * The pid is read once at class load and narrowed from long to int, keeping only its low 32 bits.
 */
public class CUtility {
	/** The id of this JVM's process. */
	public static int thisProcessPID = (int) ProcessHandle.current().pid();
}
