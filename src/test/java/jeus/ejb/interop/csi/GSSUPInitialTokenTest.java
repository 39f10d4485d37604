/*
 * Encodes a user, a scope and a password into a token, checks its first byte, then decodes it back
 * and checks each value. Finally it expects a token with a changed first byte to be refused with
 * CSIException.
 */
package jeus.ejb.interop.csi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;
import org.omg.IOP.Codec;
import org.omg.IOP.CodecFactory;
import org.omg.IOP.CodecFactoryHelper;
import org.omg.IOP.Encoding;

/**
 * The GSSUP user/password token a CSIv2 client sends in its EstablishContext.
 */
class GSSUPInitialTokenTest {

	static {
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
	}

	@Test
	void tokenDecodesToUserScopeAndPassword() throws Exception {
		ORB orb = ORB.init(new String[0], new Properties());
		try {
			CodecFactory factory = CodecFactoryHelper.narrow(orb.resolve_initial_references("CodecFactory"));
			// CDR encapsulation encoding, GIOP version 1.2.
			Codec codec = factory.create_codec(new Encoding((short) 0, (byte) 1, (byte) 2));
			byte[] token = new GSSUPInitialToken(orb, codec, "scott@x", "realm", "tiger", new byte[0]).getToken();
			assertEquals(0x60, token[0] & 0xFF);

			GSSUPInitialToken read = new GSSUPInitialToken(orb, codec, token);
			assertEquals("scott@x", read.getUsername());
			assertEquals("realm", read.getScope());
			assertEquals("tiger", read.getPassword());

			// The token is changed in place, and the lambda below sees the same array.
			token[0] = 0x30;
			assertThrows(CSIException.class, () -> new GSSUPInitialToken(orb, codec, token));
		} finally {
			// Destroying the ORB in finally releases it even when an assertion fails.
			orb.destroy();
		}
	}
}
