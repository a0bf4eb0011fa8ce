/*
 * Adjusts window insets and inset bounds for a container view, with behaviour chosen by variant.
 * Variant 0 hands g to the container's own applyWindowInsets. In h it shrinks both bounds by the
 * layout node's distance from each edge of the root, but only when that node is attached. Any
 * other variant treats the container as a ChildFrame and, unless insetsConsumed is set, shrinks
 * insets or bounds by the gap between its first child and the frame's edges. In all cases, when
 * every gap is zero the input is returned unchanged.
 */
package view.insets;

import android.view.View;
import android.view.ViewGroup;

import compat.BoundsPair;

import geometry.OffsetUtils;

import graphics.Insets;

import layout.LayoutUtils;

import node.NodeCoordinator;

import viewcompat.WindowInsetsCompat;

import widgets.ChildFrame;

public final class InsetsModifier extends androidx.datastore.preferences.protobuf.k_2 {
    /**
     * 0 requires the container to be a ViewHolderLayout and any other value requires a ChildFrame;
     * the casts below fail otherwise.
     */
    public final int variant;
    public final ViewGroup container;

    public InsetsModifier(ViewGroup viewGroup, int variant) {
        super(1);
        this.variant = variant;
        this.container = viewGroup;
    }

    @Override
    public final WindowInsetsCompat g(WindowInsetsCompat insets) {
        switch (this.variant) {
            case 0:
                return ((ViewHolderLayout) this.container).applyWindowInsets(insets);
            default:
                ChildFrame frame = (ChildFrame) this.container;
                if (!frame.insetsConsumed) {
                    // Distance of the child from each edge of this view.
                    View childAt = frame.getChildAt(0);
                    // Negative gaps are clamped to zero, so a child that overhangs an edge adds no
                    // inset there. For example, with a frame 100 wide and a child spanning 10 to
                    // 80, left is 10 and right is 20.
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, frame.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, frame.getHeight() - childAt.getBottom());
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        // The frame needs a first child here; getChildAt(0) returns null for an
                        // empty frame and the next line would throw.
                        return insets.impl.inset(max, max2, max3, max4);
                    }
                }
                return insets;
        }
    }

    @Override
    public final BoundsPair h(BoundsPair pair) {
        switch (this.variant) {
            case 0:
                NodeCoordinator coordinator = (NodeCoordinator) ((ViewHolderLayout) this.container).layoutNode.nodes.outerCoordinator;
                if (coordinator.node.isAttached) {
                    // Shrink the bounds by this node's distance from each edge of the root.
                    long topLeft = OffsetUtils.round(coordinator.localToRoot(0L));
                    // The rounded root offset packs x into the high 32 bits and y into the low 32
                    // bits, and this line unpacks x.
                    int left = (int) (topLeft >> 32);
                    int bottom = 0;
                    if (left < 0) {
                        left = 0;
                    }
                    int top = (int) (topLeft & 0xffffffffL);
                    if (top < 0) {
                        top = 0;
                    }
                    // The root's size is packed the same way, with width high and height low.
                    long rootSize = LayoutUtils.findRootCoordinates(coordinator).getSize();
                    int rootHeight = (int) (rootSize & 0xffffffffL);
                    long size = coordinator.measuredSize;
                    // The measured width and height are turned into float bits and packed into one
                    // offset, so localToRoot maps the node's bottom-right corner into root
                    // coordinates.
                    long bottomRight = OffsetUtils.round(coordinator.localToRoot((long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                            | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL));
                    // For example, a root 1080 wide with the node's right edge at 1000 gives a
                    // right gap of 80.
                    int right = (int) (rootSize >> 32) - (int) (bottomRight >> 32);
                    if (right < 0) {
                        right = 0;
                    }
                    int bottomGap = rootHeight - (int) (0xffffffffL & bottomRight);
                    // bottom keeps its starting value of 0 when the node reaches past the root's
                    // bottom edge.
                    if (bottomGap >= 0) {
                        bottom = bottomGap;
                    }
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        // Both the lower and upper bound are shrunk by the same four amounts.
                        pair = new BoundsPair(15, InsetsUtils.inset((Insets) pair.lowerBound, left, top, right, bottom),
                                InsetsUtils.inset((Insets) pair.upperBound, left, top, right, bottom));
                    }
                }
                return pair;
            default:
                ChildFrame frame = (ChildFrame) this.container;
                // Once the frame has consumed insets, the bounds pass through untouched.
                if (frame.insetsConsumed) {
                    return pair;
                }
                View childAt = frame.getChildAt(0);
                int max = Math.max(0, childAt.getLeft());
                int max2 = Math.max(0, childAt.getTop());
                int max3 = Math.max(0, frame.getWidth() - childAt.getRight());
                int max4 = Math.max(0, frame.getHeight() - childAt.getBottom());
                if (max == 0 && max2 == 0 && max3 == 0 && max4 == 0) {
                    return pair;
                }
                // The four gaps are computed exactly as in g, and the result applies the same
                // shrink to both bounds.
                Insets offsets = Insets.of(max, max2, max3, max4);
                return new BoundsPair(15,
                        WindowInsetsCompat.insetInsets((Insets) pair.lowerBound, offsets.left, offsets.top, offsets.right, offsets.bottom),
                        WindowInsetsCompat.insetInsets((Insets) pair.upperBound, offsets.left, offsets.top, offsets.right, offsets.bottom));
        }
    }
}
