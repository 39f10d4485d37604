/*
 * A handler given by class name, with its own property set, and an optional formatter class with
 * its own property set.
 */
package jeus.xml.binding.jeusDD;

public class UserHandlerType extends CommonHandlerType {
	protected String handlerClass;
	protected HandlerPropertySetType handlerProperty;
	protected HandlerPropertySetType formatterProperty;
	protected String formatterClass;

	public String getHandlerClass() {
		return handlerClass;
	}

	public HandlerPropertySetType getHandlerProperty() {
		return handlerProperty;
	}

	public HandlerPropertySetType getFormatterProperty() {
		return formatterProperty;
	}

	public String getFormatterClass() {
		return formatterClass;
	}

	/**
	 * True only when a formatter class was given; getDefaultFormatterClass ignores all fields and
	 * returns the same name either way.
	 */
	public boolean isSetFormatterClass() {
		return formatterClass != null;
	}

	/** The formatter of a handler whose entry names none. */
	public String getDefaultFormatterClass() {
		return "jeus.util.logging.SimpleFormatter";
	}
}
