/*
 * Forwards JSP scope-end events to a method found by reflection on a page object. setPage must
 * come before setMethodName, since the lookup uses the page's class; after that, ending a request
 * or page scope invokes the method with the event's application and container.
 */
package oracle.jsp.sample.event;

import java.lang.reflect.Method;

import javax.servlet.jsp.PageContext;

import oracle.jsp.event.JspScopeEvent;
import oracle.jsp.event.JspScopeListener;

public class PageEventDispatcher implements JspScopeListener {
    // The page that has been associated with this dispatcher
    private Object page;
    private String methodName;

    /**
     * Stays null until setMethodName succeeds, so outOfScope does nothing before then.
     */
    private Method method;

    public Object getPage() {
	return page;
    }
    
    public void setPage(Object page) {
	this.page = page;
    }

    public String getMethodName() {
	return methodName;
    }
    
    public void setMethodName(String m) 
	throws ClassNotFoundException, NoSuchMethodException
    {
	// The lookup runs first, so a failing name leaves both fields unchanged.
	method = verifyMethod(m);
	methodName = m;
    }

    public void outOfScope(JspScopeEvent ae) {
	int scope = ae.getScope();
	// Nothing happens until a method has been verified.
	if ((scope == PageContext.REQUEST_SCOPE ||
	     scope == PageContext.PAGE_SCOPE) &&
	    method != null) 
	{
	    try {
		Object[] args = { 
		    ae.getApplication(), ae.getContainer()
		};
		
		method.invoke(page, args);
	    }
	    catch (Exception e) { }
	}
    }

    private Method verifyMethod(String m) 
	throws ClassNotFoundException, NoSuchMethodException
    {
	if (page == null)
	    throw new NoSuchMethodException("A page hasn't been set yet.");
	Class c = page.getClass();
	Class[] pTypes = { Class.forName("javax.servlet.ServletContext"), 
			   Class.forName("javax.servlet.jsp.PageContext") };
	try {
	    // getDeclaredMethod only finds methods declared on the page's own class, not inherited
	    // ones.
	    return c.getDeclaredMethod(m, pTypes);
	}
	catch (NoSuchMethodException e) {
	    // Fall back to a (ServletContext, HttpServletRequest) signature
	    pTypes[1] = Class.forName("javax.servlet.http.HttpServletRequest");
	    // If this second lookup also fails, its NoSuchMethodException reaches the caller of
	    // setMethodName.
	    return c.getDeclaredMethod(m, pTypes);
	}
    }
}
