/* Stands in for the JSP container's scope-event API. */
package oracle.jsp.event;

public class JspScopeEvent {
    private Object application, container;
    private int scope;

    public JspScopeEvent(Object application, Object container, int scope) {
	this.application = application;
	this.container = container;
	this.scope = scope;
    }

    public int getScope() {
	return scope;
    }

    public Object getApplication() {
	return application;
    }

    public Object getContainer() {
	return container;
    }
}
