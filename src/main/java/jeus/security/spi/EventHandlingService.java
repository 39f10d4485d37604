package jeus.security.spi;

import java.util.Iterator;

import jeus.security.base.Domain;
import jeus.security.base.Event;
import jeus.security.base.Service;
import jeus.security.util.LoggerUtil;
import jeus.util.message.JeusMessage_Security;

/**
 * Security SPI class EventHandlingService
 * An EventHandlingService implementation is used to provide
 * a callback mechanism for various events that are thrown during
 * the life time of a shared security provider,
 * such as the life of a server.
 * It is implemented for each domain, and all events thrown in the domain
 * after that point will be provided to the implementation for handling.
 * A EventHandlingService implementation can override an existing implementation
 * just by being deployed in the same domain.
 */
public abstract class EventHandlingService extends Service {
	/**
	 * Handle this event. A call to this method must
	 * cause this implementation to handle the thrown event
	 * according to its particular needs.
	 *
	 * @param event The event object including the details of the event
	 *       to be handled.
	 */
	public static void handleEvent(Event event) {
		// No events are dispatched or printed at all when security is not installed.
		if (!SecurityInstaller.isSecurityInstalled()) return;

		try {
			if (event == null) {
				return;
			}
			// FATAL events go to standard output as well as to handlers, so they are visible even
			// with no handler registered.
			if (event.getLevel().hasSamePriorityAs(Event.FATAL)) {
				System.out.println(event);
			}

			// Zero handlers is allowed; an event then reaches nobody except the FATAL print.
			Iterator eventHandlers
					= Domain.getCurrentDomain().getZeroOrMoreServices(EventHandlingService.class).iterator();

			while (eventHandlers.hasNext()) {
				EventHandlingService handler
						= (EventHandlingService) eventHandlers.next();
				// Every handler that accepts the event gets it, not only the first.
				if (handler.doHandlesEvent(event)) {
					// An exception from any handler ends the loop, so later handlers miss this
					// event.
					handler.doHandleEvent(event);
				}
			}
		} catch (Exception e) {
			// All errors, including a null level, are logged and swallowed so publishing never
			// fails the security operation that raised the event.
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._30_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._30_LEVEL, JeusMessage_Security._30, e);
			}
		}
	}

	/**
	 * Handle this event. A call to this method must
	 * cause this implementation to handle the thrown event
	 * according to its particular needs.
	 *
	 * @param event The event object including the details of the event
	 *       to be handled.
	 */
	protected abstract void doHandleEvent(Event event);

	/**
	 * Return true if this implementation of SecurityEventHandler
	 * will intended to handle this event. This method allows
	 * one to add multiple implementations of handlers to a
	 * Domain which will be given all events.
	 *
	 * @param event The event object including the details of the event
	 *       that was thrown.
	 * @return <code>true</code> If this event will be handled by this
	 *         impl.
	 */
	protected abstract boolean doHandlesEvent(Event event);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Class getType() {
		// Final so all handlers are found under EventHandlingService.class during dispatch.
		return EventHandlingService.class;
	}
}
