/*
 * Thin wrapper over one SecureRandom; nextByte gets its result by having nextBytes fill a one-byte
 * array.
 */
package jeus.sessionmanager.util;

import java.security.SecureRandom;

public class JeusRandom
{
	private final SecureRandom random = new SecureRandom();
    
	public void setSeed(byte[] privateKeyBytes)
	{
		// SecureRandom.setSeed adds to its current seed rather than replacing it.
		random.setSeed(privateKeyBytes);
	}

	public byte nextByte()
	{
		byte[] bytes = new byte[1];
		bytes = nextBytes(bytes);

		return bytes[0];
	}

	public byte[] nextBytes(byte[] bytes)
	{
		// Fills and returns the caller's own array.
		random.nextBytes(bytes);
		return bytes;
	}
}
