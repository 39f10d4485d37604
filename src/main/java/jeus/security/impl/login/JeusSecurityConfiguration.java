package jeus.security.impl.login;

import java.security.KeyException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

import jeus.security.util.Constants;
import jeus.xml.binding.jeusDD.JaasLoginConfigType;
import jeus.xml.binding.jeusDD.LoginModuleType;
import jeus.xml.binding.jeusDD.OptionType;

/**
 * Jeus LoginModule configuration.<br> Jeus can have multiple domainConfig and loginModule configuration. <br> It has
 * collection of domainConfig and callbackhandler. <br> domainConfig has collection of loginModule for single
 * configuration(domain).
 */
public class JeusSecurityConfiguration extends Configuration {

	private static Map appConfigs = Collections.synchronizedMap(new HashMap());

	public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
		// An unknown name returns null from the map, and null is returned to the caller.
		LoginModuleInfo info = (LoginModuleInfo) appConfigs.get(name);
		if (info == null) {
			return null;
		}
		return info.getAppConfigurationEntry();
	}

	/**
	 * This method clears all loaded domainConfig information.
	 */
	public void refresh() {
		appConfigs.clear();
	}

	/**
	 * This parses domainConfig information with element of domainConfig
	 */
	public void loadLoginConfig(String domainName, JaasLoginConfigType loginConfigType) {
		try {
			// no domainConfig with configuration for local security
			if (loginConfigType != null) {
				List list = loginConfigType.getLoginModule();

				ArrayList moduleList = new ArrayList();

				for (int i = 0; i < list.size(); i++) {
					parseModule(list.get(i), moduleList);
				}

				AppConfigurationEntry[] entries = new AppConfigurationEntry[moduleList.size()];
				moduleList.toArray(entries);

				LoginModuleInfo info = new LoginModuleInfo();
				info.setAppConfigurationEntry(entries);
				// need to set reflection class for CallbackHandler
				String callbackClassName = Constants.DEFAULT_CALLBACK_HANDLER_IMPL_CLASSNAME;
				if (loginConfigType.isSetCallbackHandlerClassname()) {
					callbackClassName = loginConfigType.getCallbackHandlerClassname();
				}
				// The handler class is loaded and instantiated for each domain, so it needs a
				// public no-argument constructor.
				Class clazz = Class.forName(callbackClassName);
				CallbackHandler handler = (CallbackHandler) clazz.newInstance();
				info.setAppCallbackHandler(handler);
				// store Jeus-Configuration with name
				if (appConfigs.containsKey(domainName)) {
					throw new KeyException("Config name: " + domainName + "already exists");
				} else {
					appConfigs.put(domainName, info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void parseModule(Object loginModule, ArrayList entries) throws Exception {
		AppConfigurationEntry.LoginModuleControlFlag controlFlag = AppConfigurationEntry.LoginModuleControlFlag.REQUIRED;

		LoginModuleType moduleType = (LoginModuleType) loginModule;
		// JAAS clazz
		String className = moduleType.getLoginModuleClassname();
		if (moduleType.isSetControlFlag()) {
			String flag = moduleType.getControlFlag().value();
			flag = flag.toLowerCase();
			// indexOf > 0 needs the flag to appear after the first character of the flag's
			// toString text. A value not found leaves REQUIRED as the default.
			if (AppConfigurationEntry.LoginModuleControlFlag.REQUIRED.toString().indexOf(flag) > 0) {
				controlFlag = AppConfigurationEntry.LoginModuleControlFlag.REQUIRED;
			} else if (AppConfigurationEntry.LoginModuleControlFlag.REQUISITE.toString().indexOf(flag) > 0) {
				controlFlag = AppConfigurationEntry.LoginModuleControlFlag.REQUISITE;
			} else if (AppConfigurationEntry.LoginModuleControlFlag.SUFFICIENT.toString().indexOf(flag) > 0) {
				controlFlag = AppConfigurationEntry.LoginModuleControlFlag.SUFFICIENT;
			} else if (AppConfigurationEntry.LoginModuleControlFlag.OPTIONAL.toString().indexOf(flag) > 0) {
				controlFlag = AppConfigurationEntry.LoginModuleControlFlag.OPTIONAL;
			}
		}
		// JAAS options
		List opts = moduleType.getOption();
		HashMap options = new HashMap();
		for (int n = 0; n < opts.size(); n++) {
			OptionType optType = (OptionType) opts.get(n);
			// A repeated option name keeps the last value.
			options.put(optType.getName(), optType.getValue());
		}

		AppConfigurationEntry entry = new AppConfigurationEntry(className, controlFlag, options);

		entries.add(entry);
	}

	public Map getAppConfigs() {
		return appConfigs;
	}

	public void setAppConfigs(Map map) {
		// This replaces the shared static map for every instance, and the replacement is not
		// wrapped as synchronized.
		appConfigs = map;
	}
}
