/*
 * Holds the naming server's whole name space in one sorted map from slash-separated names to
 * entries, so every name under a prefix lies in one contiguous run that children, unbind and
 * rename scan. Each method that reads or changes the map or the listener list holds the object
 * lock; bind, rebind, unbind, rename and modifyAttributes build their listener notifications under
 * that lock and run them only after releasing it. Exact lookups never follow links, while
 * dereference and resolve do, bounded by a hop limit. Searches match either a set of attributes or
 * an RFC 2254 filter parsed by hand here.
 */
package jeus.jndi.jns.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.InvalidNameException;
import javax.naming.LinkRef;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InvalidSearchFilterException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.event.NamingEvent;

import jeus.jndi.jns.common.Environment;
import jeus.jndi.jns.common.JNS;
import jeus.jndi.jns.common.JeusNameClassPair;
import jeus.jndi.jns.common.NameEnumerationImpl;

/**
 * The name space of the naming server. Bindings are kept under their full names ("a/b/c");
 * a context is bound as a Reference to jeus.jndi.JNSContext, the clients resolve links and walk
 * contexts themselves. Listener proxies registered here are told of every change.
 */
public class DirService {
	/**
	 * Bounds the link hops in dereference and resolve, so a cycle such as a linking to b and b
	 * back to a ends in a NamingException instead of looping.
	 */
	private static final int MAX_LINK_DEPTH = 32;

	/**
	 * Sorted by name; since all strings sharing a prefix sort together, children can start at
	 * tailMap(prefix) and stop at the first key without it.
	 */
	private final TreeMap<String, Entry> bindings = new TreeMap<String, Entry>();
	/**
	 * Guarded by this object's lock, like bindings; collectEvents reads it while that lock is
	 * held.
	 */
	private final List<ListenerProxy> listeners = new ArrayList<ListenerProxy>();

	/** One binding: the object, its binding environment and its attributes. */
	static class Entry {
		/**
		 * Replaced by rename when the bound object is a context reference, so the moved context
		 * carries its new name.
		 */
		Object obj;
		/**
		 * The binding Environment in its int form (Environment.toInt), not the object.
		 */
		int env;
		/**
		 * May be null, meaning the binding has no attributes; readers treat that as an empty set.
		 */
		Attributes attrs;

		Entry(Object obj, int env, Attributes attrs) {
			this.obj = obj;
			this.env = env;
			this.attrs = attrs;
		}
	}

	/**
	 * The caller's env must not be null, because toInt is called on it.
	 */
	public void bind(String name, Object obj, Environment env, Attributes attrs) throws NamingException {
		List<Runnable> events;
		synchronized (this) {
			// Rejects null and empty names, so the root itself can never hold an entry.
			checkName(name);
			if (bindings.containsKey(name))
				throw new NameAlreadyBoundException(name);
			bindings.put(name, new Entry(obj, env.toInt(), attrs));
			events = collectEvents(name, NamingEvent.OBJECT_ADDED, new Binding(name, obj), null, attrs);
		}
		// Listener notification happens only after the lock is released, so listener calls do not
		// hold up other naming operations.
		fire(events);
	}

	public void rebind(String name, Object obj, Environment env, Attributes attrs) throws NamingException {
		List<Runnable> events;
		synchronized (this) {
			checkName(name);
			Entry old = bindings.get(name);
			// rebind keeps the attributes of the old binding unless new ones are given
			if (attrs == null && old != null)
				attrs = old.attrs;
			bindings.put(name, new Entry(obj, env.toInt(), attrs));
			// A name that was unbound produces OBJECT_ADDED; an existing one produces
			// OBJECT_CHANGED carrying both the old and the new object.
			if (old == null)
				events = collectEvents(name, NamingEvent.OBJECT_ADDED, new Binding(name, obj), null, attrs);
			else
				events = collectEvents(name, NamingEvent.OBJECT_CHANGED, new Binding(name, obj),
						new Binding(name, old.obj), attrs);
		}
		fire(events);
	}

	/**
	 * Removes the binding, and everything under it when it is a context. A name that is not
	 * bound is no error.
	 */
	public void unbind(String name) throws NamingException {
		List<Runnable> events;
		synchronized (this) {
			checkName(name);
			// A name that is not bound returns here without events.
			Entry old = bindings.remove(name);
			if (old == null)
				return;
			// The '/' in the prefix test keeps siblings that merely share the letters: unbinding
			// context "a/b" removes "a/b/c" but leaves "a/bc". Only one OBJECT_REMOVED event, for
			// the top name, is raised.
			if (JNS.isJNSContext(old.obj))
				bindings.keySet().removeIf(key -> key.startsWith(name + "/"));
			events = collectEvents(name, NamingEvent.OBJECT_REMOVED, null, new Binding(name, old.obj), old.attrs);
		}
		fire(events);
	}

	/**
	 * Moves a binding (with everything under it, for a context) to a new name; the context
	 * references moved along get their new name.
	 */
	public void rename(String oldName, String newName) throws NamingException {
		List<Runnable> events;
		synchronized (this) {
			checkName(oldName);
			checkName(newName);
			Entry old = bindings.get(oldName);
			if (old == null)
				throw new NameNotFoundException(oldName);
			if (bindings.containsKey(newName))
				throw new NameAlreadyBoundException(newName);
			// Moved entries are gathered in a separate map and put back after the loop, because
			// the iterator may only remove from bindings while it is iterating.
			Map<String, Entry> moved = new TreeMap<String, Entry>();
			for (Iterator<Map.Entry<String, Entry>> i = bindings.entrySet().iterator(); i.hasNext();) {
				Map.Entry<String, Entry> e = i.next();
				String key = e.getKey();
				// Matches the binding itself and everything under it; the '/' keeps "a/bc" out
				// when "a/b" is renamed.
				if (key.equals(oldName) || key.startsWith(oldName + "/")) {
					// The old prefix is swapped for the new one: renaming "a/b" to "x" turns
					// "a/b/c" into "x" + "/c" = "x/c".
					String movedName = newName + key.substring(oldName.length());
					Entry entry = e.getValue();
					if (JNS.isJNSContext(entry.obj))
						entry.obj = renameContext((Reference) entry.obj, movedName);
					moved.put(movedName, entry);
					i.remove();
				}
			}
			bindings.putAll(moved);
			// Never null here, since the entry under oldName itself was moved to newName.
			Entry now = bindings.get(newName);
			events = collectEvents(oldName, NamingEvent.OBJECT_RENAMED, new Binding(newName, now.obj),
					new Binding(oldName, old.obj), now.attrs);
		}
		fire(events);
	}

	/**
	 * Builds a fresh reference with the same class, factory and location, keeping address 0 as it
	 * was and setting address 1 to a "namePrefix" address with the new name; the source must have
	 * at least one address.
	 */
	private static Reference renameContext(Reference ctx, String name) {
		Reference ref = new Reference(ctx.getClassName(), ctx.getFactoryClassName(), ctx.getFactoryClassLocation());
		ref.add(0, ctx.get(0));
		ref.add(1, new StringRefAddr("namePrefix", name));
		return ref;
	}

	/**
	 * Returns the binding of exactly this name (links are not followed).
	 */
	public synchronized Entry lookup(String name) throws NamingException {
		Entry entry = bindings.get(name);
		if (entry == null)
			throw new NameNotFoundException(name);
		return entry;
	}

	/**
	 * Returns the object a link leads to, following links in the middle of names and links to
	 * links; null when the target is not bound here (for example a java: or corba URL).
	 */
	public synchronized Object dereference(LinkRef link) throws NamingException {
		Object obj = link;
		for (int depth = 0; obj instanceof LinkRef; depth++) {
			if (depth == MAX_LINK_DEPTH)
				throw new NamingException("too many links: " + link.getLinkName());
			// Links inside the target name are replaced first; the last component is then looked
			// up exactly, and if it is itself a link the loop takes another hop.
			String name = resolve(((LinkRef) obj).getLinkName(), depth);
			Entry entry = name == null ? null : bindings.get(name);
			if (entry == null)
				return null;
			obj = entry.obj;
		}
		return obj;
	}

	/** Replaces link components in the middle of name by their targets. */
	private String resolve(String name, int depth) throws NamingException {
		// A leading '/' is dropped, so "/a/b" and "a/b" resolve the same way.
		if (name.startsWith("/"))
			name = name.substring(1);
		String[] parts = name.split("/");
		String resolved = "";
		for (int i = 0; i < parts.length - 1; i++) {
			resolved = resolved.length() == 0 ? parts[i] : resolved + "/" + parts[i];
			Entry entry = bindings.get(resolved);
			while (entry != null && entry.obj instanceof LinkRef) {
				// Shares the hop limit with dereference by carrying depth through the recursive
				// calls.
				if (depth >= MAX_LINK_DEPTH)
					throw new NamingException("too many links: " + name);
				resolved = resolve(((LinkRef) entry.obj).getLinkName(), depth + 1);
				if (resolved == null)
					return null;
				entry = bindings.get(resolved);
				depth++;
			}
		}
		return resolved.length() == 0 ? parts[parts.length - 1] : resolved + "/" + parts[parts.length - 1];
	}

	/**
	 * Lists the direct children of a context; a leaf binding is listed alone under its name.
	 */
	public synchronized NameEnumerationImpl list(String name) throws NamingException {
		List<JeusNameClassPair> list = new ArrayList<JeusNameClassPair>();
		if (name.length() > 0) {
			Entry entry = lookup(name);
			// A name bound to something that is not a context is returned as a one-element list
			// under its full name, with contextList false.
			if (!JNS.isJNSContext(entry.obj)) {
				list.add(new JeusNameClassPair(name, className(entry.obj), entry.obj, false));
				return new NameEnumerationImpl(list, false);
			}
		}
		for (Map.Entry<String, Entry> e : children(name, SearchControls.ONELEVEL_SCOPE).entrySet()) {
			Object obj = e.getValue().obj;
			list.add(new JeusNameClassPair(relative(name, e.getKey()), className(obj), obj, false));
		}
		return new NameEnumerationImpl(list, true);
	}

	/**
	 * The root has no entry, so an empty name yields null. When attrIds is null the stored
	 * Attributes object is returned as is, not copied.
	 */
	public synchronized Attributes getAttributes(String name, String[] attrIds) throws NamingException {
		if (name.length() == 0)
			return null;
		Attributes attrs = lookup(name).attrs;
		return attrs == null || attrIds == null ? attrs : select(attrs, attrIds);
	}

	public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException {
		List<Runnable> events;
		synchronized (this) {
			Entry entry = lookup(name);
			// Changes are made on a copy, so a failure partway leaves the stored attributes
			// untouched; a new set ignores the case of attribute IDs.
			Attributes attrs = entry.attrs == null ? new BasicAttributes(true) : (Attributes) entry.attrs.clone();
			for (int i = 0; i < mods.length; i++) {
				Attribute attr = mods[i].getAttribute();
				switch (mods[i].getModificationOp()) {
				case DirContext.ADD_ATTRIBUTE:
					Attribute current = attrs.get(attr.getID());
					if (current == null) {
						attrs.put((Attribute) attr.clone());
					} else {
						for (NamingEnumeration values = attr.getAll(); values.hasMore();)
							current.add(values.next());
					}
					break;
				case DirContext.REPLACE_ATTRIBUTE:
					// Replacing with an attribute that has no values deletes the attribute.
					if (attr.size() == 0)
						attrs.remove(attr.getID());
					else
						attrs.put((Attribute) attr.clone());
					break;
				case DirContext.REMOVE_ATTRIBUTE:
					Attribute present = attrs.get(attr.getID());
					if (present != null) {
						// Removing with no values deletes the whole attribute; removing values
						// deletes just those and drops the attribute once it is empty.
						if (attr.size() == 0) {
							attrs.remove(attr.getID());
						} else {
							for (NamingEnumeration values = attr.getAll(); values.hasMore();)
								present.remove(values.next());
							if (present.size() == 0)
								attrs.remove(attr.getID());
						}
					}
					break;
				}
			}
			entry.attrs = attrs;
			Binding binding = new Binding(name, entry.obj);
			// Both bindings in the OBJECT_CHANGED event are the same, since only the attributes
			// changed.
			events = collectEvents(name, NamingEvent.OBJECT_CHANGED, binding, binding, attrs);
		}
		fire(events);
	}

	/**
	 * The children of the context whose attributes contain all the given ones.
	 */
	public synchronized List search(String name, Attributes matching, String[] attrIds) throws NamingException {
		// The name must be the root or a bound context, or NotContextException or
		// NameNotFoundException follows.
		checkContext(name);
		List<SearchResult> results = new ArrayList<SearchResult>();
		for (Map.Entry<String, Entry> e : children(name, SearchControls.ONELEVEL_SCOPE).entrySet()) {
			Entry entry = e.getValue();
			if (contains(entry.attrs, matching))
				results.add(new SearchResult(relative(name, e.getKey()), className(entry.obj), null,
						entry.attrs == null ? new BasicAttributes(true) : attrIds == null ? entry.attrs : select(entry.attrs, attrIds)));
		}
		return results;
	}

	/**
	 * The bindings in the scope of the controls whose attributes satisfy an RFC 2254 filter.
	 */
	public synchronized List search(String name, String filterExpr, Object[] filterArgs, SearchControls cons)
			throws NamingException {
		// Default controls search one level, with no count limit, and return no objects.
		if (cons == null)
			cons = new SearchControls();
		String filter = fillArgs(filterExpr, filterArgs);
		Map<String, Entry> scope;
		// Object scope looks only at the name itself, so for the root the scope is empty and
		// nothing is found. The result name is the full name, since relative leaves a name
		// unchanged when it equals the prefix.
		if (cons.getSearchScope() == SearchControls.OBJECT_SCOPE) {
			scope = new TreeMap<String, Entry>();
			if (name.length() > 0)
				scope.put(name, lookup(name));
		} else {
			checkContext(name);
			scope = children(name, cons.getSearchScope());
		}
		List<SearchResult> results = new ArrayList<SearchResult>();
		for (Map.Entry<String, Entry> e : scope.entrySet()) {
			Entry entry = e.getValue();
			if (!matches(entry.attrs, filter))
				continue;
			// The limit is checked only on a match, before adding it: with a limit of 2, the third
			// matching entry ends the loop. A limit of 0 means no limit.
			if (cons.getCountLimit() > 0 && results.size() == cons.getCountLimit())
				break;
			Attributes attrs = entry.attrs == null ? new BasicAttributes(true) : entry.attrs;
			if (cons.getReturningAttributes() != null)
				attrs = select(attrs, cons.getReturningAttributes());
			results.add(new SearchResult(relative(name, e.getKey()), className(entry.obj),
					cons.getReturningObjFlag() ? entry.obj : null, attrs));
		}
		return results;
	}

	public synchronized void addNamingListener(ListenerProxy listener) {
		listeners.add(listener);
	}

	public synchronized void removeNamingListener(ListenerProxy listener) {
		listeners.remove(listener);
	}

	/** Removes the listeners of a client connection (its id given), or all when id is null. */
	public synchronized void removeNamingListeners(Object connection, Integer listenerID) {
		for (Iterator<ListenerProxy> i = listeners.iterator(); i.hasNext();) {
			ListenerProxy proxy = i.next();
			if (proxy.getSocketStream() == connection && (listenerID == null || listenerID.equals(proxy.getListenerID())))
				i.remove();
		}
	}

	/** Events for the listeners interested in a change of name, sent after the lock is left. */
	private List<Runnable> collectEvents(String name, int type, Binding newBinding, Binding oldBinding, Attributes attrs) {
		List<Runnable> events = new ArrayList<Runnable>();
		for (final ListenerProxy proxy : listeners) {
			String target = proxy.getTarget();
			if (!proxy.isInterested(type) || !inScope(target, name, proxy.getScope())
					|| (proxy.getFilter() != null && !matchesQuietly(attrs, proxy.getFilter())))
				continue;
			// When the target is a bound context its reference becomes the event source and names
			// are made relative to it; for the root target there is no entry, so the source is
			// null and names stay full.
			Entry ctx = bindings.get(target);
			final Reference source = ctx != null && JNS.isJNSContext(ctx.obj) ? (Reference) ctx.obj : null;
			String prefix = source == null ? "" : target;
			final int eventType = type;
			final Binding newBd = newBinding == null ? null : new Binding(relative(prefix, newBinding.getName()), newBinding.getObject());
			final Binding oldBd = oldBinding == null ? null : new Binding(relative(prefix, oldBinding.getName()), oldBinding.getObject());
			events.add(new Runnable() {
				public void run() {
					proxy.notify(source, eventType, newBd, oldBd);
				}
			});
		}
		return events;
	}

	/**
	 * Runs each event in order on the calling thread.
	 */
	private static void fire(List<Runnable> events) {
		for (Runnable event : events)
			event.run();
	}

	/**
	 * Object scope needs the exact name; one-level needs the target as direct parent, as "a/b" is
	 * for "a/b/c"; any other scope value acts as subtree, where an empty target covers every name.
	 */
	private static boolean inScope(String target, String name, int scope) {
		switch (scope) {
		case SearchControls.OBJECT_SCOPE:
			return name.equals(target);
		case SearchControls.ONELEVEL_SCOPE:
			return parent(name).equals(target);
		default:
			return target.length() == 0 || name.equals(target) || name.startsWith(target + "/");
		}
	}

	/**
	 * With name "a" the prefix is "a/": "a/b", "a/b/c" and "a/d" share it, and "ab" sorts after
	 * them ('/' is below 'b') and ends the loop. One-level scope keeps only keys with no further
	 * '/', here "a/b" and "a/d".
	 */
	private Map<String, Entry> children(String name, int scope) {
		Map<String, Entry> result = new TreeMap<String, Entry>();
		String prefix = name.length() == 0 ? "" : name + "/";
		for (Map.Entry<String, Entry> e : bindings.tailMap(prefix).entrySet()) {
			String key = e.getKey();
			if (!key.startsWith(prefix))
				break;
			if (key.length() > prefix.length()
					&& (scope == SearchControls.SUBTREE_SCOPE || key.indexOf('/', prefix.length()) < 0))
				result.put(key, e.getValue());
		}
		return result;
	}

	/**
	 * The root always counts as a context; any other name must be bound, and bound to a context.
	 */
	private void checkContext(String name) throws NamingException {
		if (name.length() > 0 && !JNS.isJNSContext(lookup(name).obj))
			throw new javax.naming.NotContextException(name);
	}

	private static void checkName(String name) throws InvalidNameException {
		if (name == null || name.length() == 0)
			throw new InvalidNameException("empty name");
	}

	/**
	 * "a/b/c" gives "a/b", and a name without '/' gives the root "".
	 */
	private static String parent(String name) {
		int slash = name.lastIndexOf('/');
		return slash < 0 ? "" : name.substring(0, slash);
	}

	/**
	 * relative("a", "a/b/c") is "b/c"; a name not under the prefix, such as "ab", is returned
	 * whole.
	 */
	private static String relative(String prefix, String name) {
		return prefix.length() == 0 || !name.startsWith(prefix + "/") ? name : name.substring(prefix.length() + 1);
	}

	static String className(Object obj) {
		if (obj instanceof Reference)
			return ((Reference) obj).getClassName();
		return obj == null ? null : obj.getClass().getName();
	}

	/**
	 * IDs not present are skipped; the selected set ignores ID case and holds the same Attribute
	 * objects, not copies.
	 */
	private static Attributes select(Attributes attrs, String[] attrIds) {
		Attributes selected = new BasicAttributes(true);
		for (int i = 0; i < attrIds.length; i++) {
			Attribute attr = attrs.get(attrIds[i]);
			if (attr != null)
				selected.put(attr);
		}
		return selected;
	}

	/**
	 * A wanted attribute with no values only has to be present; otherwise each of its values must
	 * be in the entry's attribute.
	 */
	private static boolean contains(Attributes attrs, Attributes matching) throws NamingException {
		if (matching == null || matching.size() == 0)
			return true;
		if (attrs == null)
			return false;
		for (NamingEnumeration e = matching.getAll(); e.hasMore();) {
			Attribute wanted = (Attribute) e.next();
			Attribute present = attrs.get(wanted.getID());
			if (present == null)
				return false;
			for (NamingEnumeration values = wanted.getAll(); values.hasMore();) {
				if (!present.contains(values.next()))
					return false;
			}
		}
		return true;
	}

	// ---- RFC 2254 search filters: (&..)(|..)(!..), (a=v) with * wildcards, (a=*), (a>=v), (a<=v), (a~=v)

	private static String fillArgs(String filter, Object[] args) throws InvalidSearchFilterException {
		if (args == null || filter.indexOf('{') < 0)
			return filter;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < filter.length(); i++) {
			char c = filter.charAt(i);
			int end;
			if (c == '{' && (end = filter.indexOf('}', i)) > 0) {
				int index;
				try {
					index = Integer.parseInt(filter.substring(i + 1, end));
				} catch (NumberFormatException e) {
					throw new InvalidSearchFilterException("invalid argument reference in " + filter);
				}
				if (index < 0 || index >= args.length)
					throw new InvalidSearchFilterException("no argument {" + index + "} for " + filter);
				sb.append(escape(String.valueOf(args[index])));
				i = end;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Writes *, (, ), backslash and NUL as a backslash and two hex digits, as RFC 2254 requires
	 * for values.
	 */
	static String escape(String value) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '*')
				sb.append("\\2a");
			else if (c == '(')
				sb.append("\\28");
			else if (c == ')')
				sb.append("\\29");
			else if (c == '\\')
				sb.append("\\5c");
			else if (c == '\0')
				sb.append("\\00");
			else
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Turns each backslash followed by two hex digits back into that character, e.g. "\2a" into
	 * '*'; any other backslash is kept as it is.
	 */
	private static String unescape(String s) {
		if (s.indexOf('\\') < 0)
			return s;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0
					&& Character.digit(s.charAt(i + 2), 16) >= 0) {
				sb.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Used for listener filters, where an unparsable filter means the listener is not told.
	 */
	private static boolean matchesQuietly(Attributes attrs, String filter) {
		try {
			return matches(attrs, filter);
		} catch (NamingException e) {
			return false;
		}
	}

	/**
	 * Trimmed empty filters and the objectClass presence filter match every entry, even one
	 * without attributes. pos is a one-element array so the recursive calls share one cursor.
	 */
	static boolean matches(Attributes attrs, String filter) throws NamingException {
		filter = filter.trim();
		if (filter.length() == 0 || filter.equals("(objectClass=*)") || filter.equals("(objectclass=*)"))
			return true;
		int[] pos = { 0 };
		boolean result = matchFilter(attrs, filter, pos);
		// The whole string must be one filter; trailing text such as a second "(b=2)" after
		// "(a=1)" is rejected.
		if (pos[0] != filter.length())
			throw new InvalidSearchFilterException("invalid filter " + filter);
		return result;
	}

	/**
	 * The operator is read after '('; for & and | every consecutive subfilter is parsed even after
	 * the result is known, because parsing is what moves pos past them. & starts true and | starts
	 * false, so an empty list gives true and false.
	 */
	private static boolean matchFilter(Attributes attrs, String filter, int[] pos) throws NamingException {
		if (pos[0] >= filter.length() || filter.charAt(pos[0]) != '(')
			throw new InvalidSearchFilterException("invalid filter " + filter);
		pos[0]++;
		char op = filter.charAt(pos[0]);
		boolean result;
		if (op == '&' || op == '|') {
			pos[0]++;
			result = op == '&';
			while (pos[0] < filter.length() && filter.charAt(pos[0]) == '(') {
				boolean item = matchFilter(attrs, filter, pos);
				result = op == '&' ? result && item : result || item;
			}
		} else if (op == '!') {
			pos[0]++;
			result = !matchFilter(attrs, filter, pos);
		} else {
			// A simple item runs to the first ')', so a ')' inside a value must be written escaped
			// as \29.
			int end = filter.indexOf(')', pos[0]);
			if (end < 0)
				throw new InvalidSearchFilterException("invalid filter " + filter);
			result = matchItem(attrs, filter.substring(pos[0], end));
			pos[0] = end;
		}
		if (pos[0] >= filter.length() || filter.charAt(pos[0]) != ')')
			throw new InvalidSearchFilterException("invalid filter " + filter);
		pos[0]++;
		return result;
	}

	/**
	 * The character before '=' picks the kind: "cn>=m" gives kind '>', ID "cn", value "m". "~=" is
	 * treated like plain equality. A missing attribute never matches, and a value of "*" under =
	 * or ~= only tests that the attribute is present.
	 */
	private static boolean matchItem(Attributes attrs, String item) throws NamingException {
		int eq = item.indexOf('=');
		if (eq <= 0)
			throw new InvalidSearchFilterException("invalid filter item " + item);
		char kind = item.charAt(eq - 1);
		String id = item.substring(0, kind == '>' || kind == '<' || kind == '~' ? eq - 1 : eq).trim();
		String value = item.substring(eq + 1);
		Attribute attr = attrs == null ? null : attrs.get(id);
		if (attr == null)
			return false;
		if (kind != '>' && kind != '<' && value.equals("*"))
			return true;
		for (NamingEnumeration values = attr.getAll(); values.hasMore();) {
			// Values are compared as strings, so ordering is textual and case-insensitive: under
			// "<=", "10" is below "9".
			String v = String.valueOf(values.next());
			boolean hit;
			if (kind == '>')
				hit = v.compareToIgnoreCase(unescape(value)) >= 0;
			else if (kind == '<')
				hit = v.compareToIgnoreCase(unescape(value)) <= 0;
			else
				hit = wildcard(v.toLowerCase(), value.toLowerCase());
			if (hit)
				return true;
		}
		return false;
	}

	/**
	 * Splits on '*' keeping empty parts, so "ab*" gives "ab" and "". Unescaping happens after the
	 * split, so an escaped \2a stays a literal '*'; each part is lowercased again because an
	 * escape can produce an uppercase letter.
	 */
	private static boolean wildcard(String v, String pattern) {
		String[] parts = pattern.split("\\*", -1);
		for (int i = 0; i < parts.length; i++)
			parts[i] = unescape(parts[i]).toLowerCase();
		if (parts.length == 1)
			return v.equals(parts[0]);
		if (!v.startsWith(parts[0]))
			return false;
		// Middle parts must occur in order after the matched prefix: "ab*cd*ef" on "abXcdYef"
		// finds "cd" at 3, moving the cursor to 5.
		int at = parts[0].length();
		for (int i = 1; i < parts.length - 1; i++) {
			int found = v.indexOf(parts[i], at);
			if (found < 0)
				return false;
			at = found + parts[i].length();
		}
		String last = parts[parts.length - 1];
		// The last part must fit after the cursor, so "ab*bc" rejects "abc": "abc" ends with "bc",
		// but 3 - 2 = 1 is less than 2.
		return v.length() - last.length() >= at && v.endsWith(last);
	}
}
