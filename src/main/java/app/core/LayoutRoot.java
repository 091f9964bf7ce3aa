package app.core;

import java.util.ArrayList;

/**
 * The root of a constraint layout tree: the node that holds the children laid out in it.
 */
public class LayoutRoot extends TreeNode {
    public ArrayList children = new ArrayList();
}
