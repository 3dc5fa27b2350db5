/* Stands in for the JSP container's scope-event API. */
package oracle.jsp.event;

public interface JspScopeListener {
    void outOfScope(JspScopeEvent ae);
}
