/*
 * Abstract NodeBase that subclasses complete by supplying a value and a list of children for a
 * given argument.
 */
package app.nav;

import java.util.List;

public abstract class SelectableNode extends NodeBase {
    public abstract List getChildren(Object obj);

    public abstract Object getValue();

    public SelectableNode(boolean z) {
        super(z);
    }
}
