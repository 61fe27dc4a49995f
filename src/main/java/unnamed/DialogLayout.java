/*
 * Hosts one child view as the content of a dialog window and sizes it against that window. The
 * composable content lives in a mutable state that Content invokes inside a restart group.
 * internalOnMeasure bounds the child by the space left after padding and can let it grow one pixel
 * taller than offered. When the content then overflows a wrap-content window, it switches the
 * window to a full-screen layout. internalOnLayout centers the measured child, and
 * onApplyWindowInsets trims insets by the gap around it. The usePlatformDefaultWidth and
 * decorFitsSystemWindows flags are read on every measure and insets pass.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import kotlin.jvm.functions.Function2;

public final class DialogLayout extends ComposeViewBase implements DialogContent {
    public final Window window;
    /**
     * Returned unchanged by getShouldCreateCompositionOnAttachedToWindow, so it is false until
     * something assigns it.
     */
    public boolean shouldCreateComposition;
    /**
     * Holds the Function2 that Content invokes; it starts as DefaultContents.INITIAL and is read
     * inside the restart group.
     */
    public final MutableState content$delegate;

    public DialogLayout(Context context, Window window) {
        super(context);
        this.window = window;
        this.content$delegate = ContentRenderer.mutableStateOf(DefaultContents.INITIAL);
        int tag = ViewIds.TAG;
        ViewTreeOwners.set(this, this);
        InsetsDispatcher dispatcher = new InsetsDispatcher(this, (byte) 1);
        InsetsAnimationCompat.setInsetsAnimationCallback(this, dispatcher);
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final void Content(int $changed, Composer $composer) {
        $composer.startRestartGroup(1735448596);
        // Merges whether this view changed into the caller's bits: 4 if it did, 2 if not. With
        // $changed 0 and an unchanged view, dirty is 2, so the second argument to shouldExecute is
        // false and the body may be skipped.
        int dirty = ($composer.changed(this) ? 4 : 2) | $changed;
        if (!$composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            $composer.skipToGroupEnd();
        } else {
            Function2 content = (Function2) this.content$delegate.getValue();
            content.invoke($composer, 0);
        }
        // A scope comes back only when the group can restart; its update block is given the same
        // $changed and this view.
        ScopeUpdate scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LambdaDispatcher((byte) 18, $changed, this);
        }
    }

    /**
     * When false and the window height is WRAP_CONTENT, measuring may choose a taller height and
     * later stretch the window to MATCH_PARENT.
     */
    public boolean usePlatformDefaultWidth;
    /**
     * When false, insets are reduced by the child's margins, and overflowing content turns on
     * full-screen window layout.
     */
    public boolean decorFitsSystemWindows;
    public boolean setLayoutCalled;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        if (!this.decorFitsSystemWindows) {
            // The four gaps between the child and this view's edges are clamped at zero. For
            // example, a 1080-wide view with the child spanning 40..1040 gives left 40 and right
            // 40, which are then subtracted from the insets.
            View child = getChildAt(0);
            int left = Math.max(0, child.getLeft());
            int top = Math.max(0, child.getTop());
            int right = Math.max(0, getWidth() - child.getRight());
            int bottom = Math.max(0, getHeight() - child.getBottom());
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                return insets.impl.subtractInsets(left, top, right, bottom);
            }
        }
        return insets;
    }

    // Centers the child inside the padded area.
    @Override
    public final void internalOnLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        // With a 1080-wide box, an 800-wide child and 20 px padding per side, dialogLeft is (1080
        // - 800 - 40) / 2 + 20 = 140. Integer division leaves an odd pixel on the right.
        if (child == null) {
            return;
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int measuredWidth = child.getMeasuredWidth();
        int measuredHeight = child.getMeasuredHeight();
        int dialogLeft = ((((r - l) - measuredWidth) - horizontalPadding) / 2) + getPaddingLeft();
        int dialogTop = ((((b - t) - measuredHeight) - verticalPadding) / 2) + getPaddingTop();
        child.layout(dialogLeft, dialogTop, dialogLeft + measuredWidth, dialogTop + measuredHeight);
    }

    @Override
    public final void internalOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            super.internalOnMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int totalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        Window window = this.window;
        int availableHeight;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and -2 is WRAP_CONTENT, so this path needs a
        // bounded height in a wrap-content window without the platform default width.
        if (heightMode == Integer.MIN_VALUE && !this.usePlatformDefaultWidth && window.getAttributes().height == -2) {
            if (!this.decorFitsSystemWindows) {
                // One extra pixel lets a child that needs all the space measure taller than
                // totalHeight, and the overflow check after setMeasuredDimension then sees it.
                availableHeight = totalHeight + 1;
            } else if (Build.VERSION.SDK_INT < 30) {
                availableHeight = LegacyWindow.INSTANCE.availableHeight(window);
            } else if (Build.VERSION.SDK_INT < 32) {
                availableHeight = Api30Window.INSTANCE.availableHeight(window);
            } else {
                availableHeight = totalHeight;
            }
        } else {
            availableHeight = totalHeight;
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int remainingWidth = horizontalPadding > totalWidth ? 0 : totalWidth - horizontalPadding;
        int remainingHeight = verticalPadding > availableHeight ? 0 : availableHeight - verticalPadding;
        int widthMeasureMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Mode 0 (UNSPECIFIED) passes through unchanged; a bounded mode becomes AT_MOST of the
        // space after padding, floored at zero.
        if (widthMeasureMode != 0) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(remainingWidth, Integer.MIN_VALUE);
        }
        if (heightMode != 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(remainingHeight, Integer.MIN_VALUE);
        }
        child.measure(widthMeasureSpec, heightMeasureSpec);
        int setWidth;
        // AT_MOST gives the child plus padding capped at the offer, EXACTLY gives the offer, and
        // UNSPECIFIED gives the child plus padding. For example, AT_MOST 1000 with 40 padding and
        // a 900-wide child gives 940.
        if (widthMeasureMode == Integer.MIN_VALUE) {
            int childMeasuredWidthPlusPadding = horizontalPadding + child.getMeasuredWidth();
            setWidth = Math.min(totalWidth, childMeasuredWidthPlusPadding);
        } else if (widthMeasureMode == 1073741824) {
            setWidth = totalWidth;
        } else {
            int childMeasuredWidthPlusPadding2 = horizontalPadding + child.getMeasuredWidth();
            setWidth = childMeasuredWidthPlusPadding2;
        }
        int setHeight;
        if (heightMode == Integer.MIN_VALUE) {
            int childMeasuredHeightPlusPadding = verticalPadding + child.getMeasuredHeight();
            setHeight = Math.min(totalHeight, childMeasuredHeightPlusPadding);
        } else if (heightMode == 1073741824) {
            setHeight = totalHeight;
        } else {
            int childMeasuredHeightPlusPadding2 = verticalPadding + child.getMeasuredHeight();
            setHeight = childMeasuredHeightPlusPadding2;
        }
        setMeasuredDimension(setWidth, setHeight);
        // Here Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and -1, -1 sets both window
        // dimensions to MATCH_PARENT.
        if (!this.decorFitsSystemWindows && verticalPadding + child.getMeasuredHeight() > totalHeight
                && window.getAttributes().height == -2) {
            window.addFlags(Integer.MIN_VALUE);
            if (!this.usePlatformDefaultWidth) {
                window.setLayout(-1, -1);
            }
        }
    }
}
