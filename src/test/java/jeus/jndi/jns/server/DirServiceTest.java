/*
 * Exercises DirService directly with no network: names are slash-separated, and a context is bound
 * as a Reference whose namePrefix address carries its own name, which context() builds. Each test
 * makes its own DirService and binds contexts before the names under them. Between them the tests
 * cover list, rename and unbind of a context, links followed in the middle of a name, and filter
 * and attribute searches across one or more levels.
 */
package jeus.jndi.jns.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.naming.LinkRef;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import jeus.jndi.jns.common.Environment;
import jeus.jndi.jns.common.NameEnumerationImpl;

import org.junit.jupiter.api.Test;

class DirServiceTest {
	/**
	 * Address 0 is bindingEnv and address 1 is namePrefix; the rename test reads index 1 to see
	 * the new name.
	 */
	private static Reference context(String name) {
		Reference ref = new Reference("jeus.jndi.JNSContext", "jeus.jndi.JNSContextFactory", null);
		ref.add(new StringRefAddr("bindingEnv", Integer.toString(Environment.defaultEnvValue)));
		ref.add(new StringRefAddr("namePrefix", name));
		return ref;
	}

	private static List<String> names(NameEnumerationImpl e) {
		List<String> names = new ArrayList<String>();
		// Keeps enumeration order. The assertions expect sorted names, such as b before x,
		// although x was bound first.
		while (e.hasMore())
			names.add(((NameClassPair) e.next()).getName());
		return names;
	}

	@Test
	void listShowsDirectChildrenAndALeafAlone() throws Exception {
		DirService dir = new DirService();
		dir.bind("a", context("a"), Environment.defaultEnv, null);
		dir.bind("a/x", "1", Environment.defaultEnv, null);
		dir.bind("a/b", context("a/b"), Environment.defaultEnv, null);
		dir.bind("a/b/y", "2", Environment.defaultEnv, null);
		// ab begins with "a" but is not under the context a, so listing a must not show it.
		dir.bind("ab", "3", Environment.defaultEnv, null);
		assertEquals(List.of("b", "x"), names(dir.list("a")));
		assertEquals(List.of("a", "ab"), names(dir.list("")));
		// Listing a leaf returns that leaf alone, under its full name.
		assertEquals(List.of("a/x"), names(dir.list("a/x")));
		assertThrows(NameNotFoundException.class, () -> dir.list("nothing"));
		// Binding a name that is already bound throws rather than replacing the value.
		assertThrows(NameAlreadyBoundException.class, () -> dir.bind("a/x", "4", Environment.defaultEnv, null));
	}

	@Test
	void renamingAContextMovesItsBindingsAndItsName() throws Exception {
		DirService dir = new DirService();
		dir.bind("a", context("a"), Environment.defaultEnv, null);
		dir.bind("a/x", "1", Environment.defaultEnv, null);
		// Renaming a context carries every binding under it: a/x becomes c/x.
		dir.rename("a", "c");
		assertEquals("1", dir.lookup("c/x").obj);
		// The Reference's namePrefix address is rewritten from "a" to "c".
		assertEquals("c", ((Reference) dir.lookup("c").obj).get(1).getContent());
		assertThrows(NameNotFoundException.class, () -> dir.lookup("a/x"));
		// Unbinding a context removes the bindings under it as well.
		dir.unbind("c");
		assertThrows(NameNotFoundException.class, () -> dir.lookup("c/x"));
	}

	@Test
	void linksAreFollowedInTheMiddleOfNames() throws Exception {
		DirService dir = new DirService();
		dir.bind("a", context("a"), Environment.defaultEnv, null);
		dir.bind("a/x", "1", Environment.defaultEnv, null);
		dir.bind("l", new LinkRef("a"), Environment.defaultEnv, null);
		// The link l resolves to a in the middle of the name, and x is then found under a.
		assertEquals("1", dir.dereference(new LinkRef("l/x")));
		dir.bind("m", new LinkRef("l/x"), Environment.defaultEnv, null);
		// The link is followed twice in a chain: m gives l/x, which gives a/x, which holds "1".
		assertEquals("1", dir.dereference(new LinkRef("m")));
		// A java:comp/env name this service does not hold gives null, not an exception.
		assertNull(dir.dereference(new LinkRef("java:comp/env/x")));
	}

	@Test
	void aLinkToALinkInTheMiddleOfANameIsFollowed() throws Exception {
		DirService dir = new DirService();
		dir.bind("a", context("a"), Environment.defaultEnv, null);
		dir.bind("a/x", "1", Environment.defaultEnv, null);
		dir.bind("l", new LinkRef("a"), Environment.defaultEnv, null);
		dir.bind("k", new LinkRef("l"), Environment.defaultEnv, null);
		// Two links are followed before the rest of the name: k gives l, l gives a, then x is
		// found under a.
		assertEquals("1", dir.dereference(new LinkRef("k/x")));
	}

	@Test
	void searchMatchesFiltersOverTheScope() throws Exception {
		DirService dir = new DirService();
		dir.bind("a", context("a"), Environment.defaultEnv, null);
		// The true argument makes attribute ids ignore case.
		BasicAttributes attrs = new BasicAttributes(true);
		attrs.put("color", "red");
		attrs.put("size", "10");
		dir.bind("a/x", "1", Environment.defaultEnv, attrs);
		dir.bind("a/y", "2", Environment.defaultEnv, new BasicAttributes("color", "blue", true));
		SearchControls cons = new SearchControls();
		cons.setReturningObjFlag(true);
		// {0} is replaced by "RED", which matches x's "red", so value comparison here ignores
		// case. The pattern 1* matches "10". Names in the results are relative to a, so the match
		// reads "x".
		List results = dir.search("a", "(&(color={0})(size=1*))", new Object[] { "RED" }, cons);
		assertEquals(1, results.size());
		assertEquals("x", ((SearchResult) results.get(0)).getName());
		assertEquals("1", ((SearchResult) results.get(0)).getObject());
		// y matches both branches, being blue and having no size. x is red and has a size, so it
		// matches neither, which gives 1.
		assertEquals(1, dir.search("a", "(|(color=blue)(!(size=*)))", null, cons).size());
		// Searching by attributes matches y alone.
		assertEquals(1, dir.search("a", new BasicAttributes("color", "blue", true), null).size());
		cons.setSearchScope(SearchControls.SUBTREE_SCOPE);
		// The default one-level scope from the root sees only a, which has no color. Subtree scope
		// reaches x and y, which gives 2.
		assertTrue(dir.search("", "(color=*)", null, cons).size() == 2);
	}
}
