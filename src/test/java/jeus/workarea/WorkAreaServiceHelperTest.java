/*
 * The caller's work area is captured as a propagation context before complete ends it. That
 * context is then installed on a fresh thread standing in for the callee. The values it reads, or
 * anything it throws, come back through an AtomicReference, because an assertion failing on that
 * thread would not fail the test by itself.
 */
package jeus.workarea;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

/**
 * A value put in a user work area on the calling side reaches the callee through the
 * propagation context that goes with the call.
 */
class WorkAreaServiceHelperTest {
	@Test
	void valuesReachTheCalleeWhichCannotChangeThem() throws Exception {
		UserWorkArea caller = WorkAreaServiceHelper.getUserWorkArea();
		caller.begin("order");
		caller.set("customer", "c-17");
		caller.set("region", "north", PropertyModeType.READ_ONLY);
		// The context is taken before complete, so it still carries both properties.
		Object context = WorkAreaServiceHelper.getPropagationContext();
		caller.complete();

		AtomicReference<Object> seen = new AtomicReference<Object>();
		Thread callee = new Thread(() -> {
			try {
				WorkAreaServiceHelper.setPropagatedContext(context);
				UserWorkArea area = WorkAreaServiceHelper.getUserWorkArea();
				seen.set(area.get("customer") + "/" + area.get("region"));
				assertThrows(NotOriginatorException.class, () -> area.set("customer", "c-18"));
			} catch (Throwable t) {
				seen.set(t);
			} finally {
				// Clearing in finally leaves no work area bound to the thread, even when a step
				// throws.
				WorkAreaServiceHelper.clearUserWorkArea();
			}
		});
		callee.start();
		callee.join();
		assertEquals("c-17/north", seen.get());
	}
}
