/*
 * One login module: its class name, a control flag that isSetControlFlag null-checks, and an
 * option list created empty on the first getOption call and returned live.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginModuleType implements Serializable {
	protected String loginModuleClassname;
	protected ControlFlagType controlFlag;
	protected List<OptionType> option;

	public String getLoginModuleClassname() {
		return loginModuleClassname;
	}

	public ControlFlagType getControlFlag() {
		return controlFlag;
	}

	public boolean isSetControlFlag() {
		return controlFlag != null;
	}

	public List<OptionType> getOption() {
		if (option == null)
			option = new ArrayList<OptionType>();
		return option;
	}
}
