/*
 * JAAS login settings: a list of login modules and an optional callback handler class name, whose
 * presence isSetCallbackHandlerClassname tests by a null check.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JaasLoginConfigType implements Serializable {
	protected List<LoginModuleType> loginModule;
	protected String callbackHandlerClassname;

	public List<LoginModuleType> getLoginModule() {
		if (loginModule == null)
			loginModule = new ArrayList<LoginModuleType>();
		return loginModule;
	}

	public String getCallbackHandlerClassname() {
		return callbackHandlerClassname;
	}

	public boolean isSetCallbackHandlerClassname() {
		return callbackHandlerClassname != null;
	}
}
