/*
 * Prints a line from pageEnded or requestEnded, while main stands in for the container: it gives a
 * PageEventDispatcher a new Example and the method name args[0], then sends one out-of-scope event
 * at scope args[1].
 */
package oracle.jsp.sample.event;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import oracle.jsp.event.JspScopeEvent;
import org.springframework.mock.web.MockPageContext;

public class Example {
    public void pageEnded(ServletContext application, PageContext pageContext) {
	System.out.println("page ended");
    }

    public void requestEnded(ServletContext application, HttpServletRequest request) {
	System.out.println("request ended");
    }

    // Plays the JSP container.
    public static void main(String[] args) throws Exception {
	MockPageContext pageContext = new MockPageContext();
	PageEventDispatcher dispatcher = new PageEventDispatcher();
	dispatcher.setPage(new Example());
	dispatcher.setMethodName(args[0]);
	int scope = Integer.parseInt(args[1]);
	// With PAGE_SCOPE (1) the event's container is the page context itself; any other number, such
	// as 2, gives the mock request instead.
	dispatcher.outOfScope(new JspScopeEvent(pageContext.getServletContext(),
	    scope == PageContext.PAGE_SCOPE ? pageContext : pageContext.getRequest(), scope));
    }
}
