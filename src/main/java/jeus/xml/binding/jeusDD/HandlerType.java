/*
 * Collects log handlers of mixed kinds into one list of CommonHandlerType.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

public class HandlerType implements Serializable {
	/**
	 * The element name picks the subclass built, so consoleHandler becomes a ConsoleHandlerType
	 * and fileHandler a FileHandlerType; the list keeps the elements' order.
	 */
	@XmlElements({@XmlElement(name = "consoleHandler", type = ConsoleHandlerType.class),
		@XmlElement(name = "fileHandler", type = FileHandlerType.class),
		@XmlElement(name = "smtpHandler", type = SmtpHandlerType.class),
		@XmlElement(name = "socketHandler", type = SocketHandlerType.class),
		@XmlElement(name = "userHandler", type = UserHandlerType.class)})
	protected List<CommonHandlerType> consoleHandlerOrFileHandlerOrSmtpHandler;

	/**
	 * Creates the list when it is null and returns it live.
	 */
	public List<CommonHandlerType> getConsoleHandlerOrFileHandlerOrSmtpHandler() {
		if (consoleHandlerOrFileHandlerOrSmtpHandler == null)
			consoleHandlerOrFileHandlerOrSmtpHandler = new ArrayList<CommonHandlerType>();
		return consoleHandlerOrFileHandlerOrSmtpHandler;
	}
}
