package jeus.rmi.rmic;

import java.io.OutputStream;

/**
 * The rmic driver the generators receive in parseArgs; the compile run is the one of
 * org.glassfish.rmic.Main.
 */
public class Main extends org.glassfish.rmic.Main {

	/**
	 * out and program pass unchanged to the glassfish driver.
	 */
	public Main(OutputStream out, String program) {
		super(out, program);
	}
}
