package app.core;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

/** Shared helpers that several features reach through one name. */
public class PorterDuffConverter {

    /** The application context that the feedback pages work with; set by init. */
    public static Context context;
    /** The install channel that the feedback pages report. */
    public static String channel;
    /** The contact that a feedback ticket carries when the user gave no valid address. */
    public static final String DEFAULT_TEXT = "";

    /** Keeps the application context for the feedback pages. */
    public static void init(Context context) {
        PorterDuffConverter.context = context;
    }

    /** A fresh random value for each feedback ticket, so every submission is told apart. */
    public static String randomValue() {
        return UUID.randomUUID().toString();
    }

    /**
     * Adds to the group every layout node that the node is linked to on the axis (0 horizontal:
     * left and right sides, else top and bottom), following the links, each node once.
     */
    public static void collect(TreeNode node, int orientation, ArrayList groups, NodeVisitor group) {
        HashSet seen = new HashSet();
        seen.add(node);
        ArrayDeque pending = new ArrayDeque();
        pending.add(node);
        while (!pending.isEmpty()) {
            TreeNode current = (TreeNode) pending.poll();
            Anchor[] sides = orientation == 0 ? new Anchor[]{current.left, current.right} : new Anchor[]{current.top, current.bottom};
            for (Anchor side : sides) {
                if (side.target != null && seen.add(side.target.owner)) {
                    group.visit(side.target.owner);
                    pending.add(side.target.owner);
                }
            }
        }
    }
}
