package jeus.security.impl.callback;

import java.io.IOException;
import java.util.StringTokenizer;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.ChoiceCallback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

import jeus.security.util.SecurePasswordReader;

/**
 * <code>CommandLineCallbackHandler</code> is an implementation of
 * <code>javax.security.auth.callback.CallbackHandler</code>.<p>
 *
 * It prompts for username and password on the command line, and retrieves the
 * name and password values from the <code>NameCallback</code> and
 * <code>PasswordCallback</code>.
 *
 * It also supports:
 *   - support for handling TextInputCallbacks
 *   - support for handling TextOutputCallbacks
 *   - support for handling ChoiceCallbacks
 */
public class CommandLineCallbackHandler extends SystemPropertyCallbackHandler
{
    /**
     * Lets the superclass fill values from properties first; any callback it has already answered
     * is skipped below.
     */
    public void handle(Callback[] callbacks)
	throws IOException, UnsupportedCallbackException
    {
        super.handle(callbacks);

	// Every callback must be one of the five handled types, or an UnsupportedCallbackException is
	// thrown and the remaining callbacks are left unhandled.
	for (int i = 0; i < callbacks.length; i++)
	{
            // get name from user

            if (callbacks[i] instanceof NameCallback)
	    {
                NameCallback nc;

		nc = (NameCallback)callbacks[i];

		// if name set or given in property,
		// no need to query it

                if (nc.getName() != null)
		    continue;

		System.out.print(nc.getPrompt());
		System.out.flush();
		// Each prompt reads one line without read-ahead; null is returned at end of input.
		nc.setName(SecurePasswordReader.readLine());

            }
	    else

            // get password from user
	
            if (callbacks[i] instanceof PasswordCallback)
	    {
                PasswordCallback pc;

		pc = (PasswordCallback)callbacks[i];

		// if password set or given in property,
		// no need to query it

		if (pc.getPassword() != null)
		    continue;

		System.out.print(pc.getPrompt());
		System.out.flush();
		
		// Echoed passwords are read as a plain line; a null line at end of input throws
		// NullPointerException on toCharArray.
		if (pc.isEchoOn())
		{
                    pc.setPassword(SecurePasswordReader.readLine().toCharArray());
		}
		else
                    pc.setPassword(readPassword());

            }
	    else

            // read free text from user
	
            if (callbacks[i] instanceof TextInputCallback)
	    {
                TextInputCallback tic;

		tic = (TextInputCallback)callbacks[i];

		// prompt the user

		System.out.print(tic.getPrompt());
		System.out.flush();

		tic.setText(SecurePasswordReader.readLine());

            }
	    else

            // present messages to end-user
	
            if (callbacks[i] instanceof TextOutputCallback)
	    {
                TextOutputCallback toc;

		toc = (TextOutputCallback)callbacks[i];

		// Any other message type is printed without a prefix.
		switch (toc.getMessageType())
		{
		case TextOutputCallback.INFORMATION:
		    System.out.print("[INFORMATION] ");
		    break;

		case TextOutputCallback.WARNING:
		    System.out.print("[WARNING] ");
		    break;

		case TextOutputCallback.ERROR:
		    System.out.print("[ERROR] ");
		    break;
		}

		System.out.println(toc.getMessage());
		System.out.flush();

            }
	    else

            // list the choices and read the selected numbers

	    if (callbacks[i] instanceof ChoiceCallback)
	    {
                ChoiceCallback cc;

		cc = (ChoiceCallback)callbacks[i];
		
		for (int j = 0; j < cc.getChoices().length; j++)
		{
		    String choice = cc.getChoices()[j];

		    // Choices are shown 1-based; the input is turned back to 0-based below, for example
		    // "2" selects index 1.
		    System.out.println((j + 1) + ". " + choice);
		}

		System.out.println(cc.getPrompt());
		System.out.flush();


		String answer = SecurePasswordReader.readLine();

		StringTokenizer st = new StringTokenizer(answer, " ");
		int[] selected = new int[st.countTokens()];
		int j = 0;

		while (st.hasMoreTokens())
		{
		    // A token that is not an integer throws NumberFormatException, and the index is not
		    // range-checked.
		    int index = Integer.parseInt(st.nextToken()) - 1;

		    // single selection ends the handling with the first number
		    if (!cc.allowMultipleSelections())
		    {
			// The break leaves only this loop, so callbacks after this one are still
			// processed.
			cc.setSelectedIndex(index);
			break;
		    }

		    selected[j] = index;
		    j++;
		}

		if (cc.allowMultipleSelections())
		    cc.setSelectedIndexes(selected);
		else if (selected.length == 0)
		    cc.setSelectedIndex(cc.getDefaultChoice());

            }
	    else

	    // other callbacks are not supported

	    {
                throw new UnsupportedCallbackException
                    (callbacks[i], "Unhandled Callback");
            }
        }
    }

    // read text in non-echo mode from console

    private char[] readPassword()
	throws IOException
    {
	return SecurePasswordReader.readPasswordSecurely();
    }
}
