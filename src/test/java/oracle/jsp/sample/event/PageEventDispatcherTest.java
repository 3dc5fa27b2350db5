/*
 * Runs Example.main with System.out swapped for a buffer, so each run returns the trimmed printed
 * text, and checks which method name and scope pairs print a line, print nothing or throw
 * NoSuchMethodException.
 */
package oracle.jsp.sample.event;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PageEventDispatcherTest {
    private String run(String... args) throws Exception {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	System.setOut(new PrintStream(out));
	Example.main(args);
	return out.toString().trim();
    }

    @Test
    public void callsMethodOnPageAndRequestScopeOnly() throws Exception {
	assertEquals("page ended", run("pageEnded", "1"));
	assertEquals("request ended", run("requestEnded", "2"));
	// Scope 3 is APPLICATION_SCOPE, so the expected empty output means no line was printed for it.
	assertEquals("", run("pageEnded", "3"));
    }

    @Test(expected = NoSuchMethodException.class)
    public void unknownMethodIsRefused() throws Exception {
	run("missing", "1");
    }

    @Test(expected = NoSuchMethodException.class)
    public void methodNameBeforePageIsRefused() throws Exception {
	new PageEventDispatcher().setMethodName("pageEnded");
    }
}
