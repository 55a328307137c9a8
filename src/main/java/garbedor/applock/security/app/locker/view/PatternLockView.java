/*
 * Draws a 3x3 grid of touch nodes, records the order in which a finger passes through them, and
 * hands the finished sequence to a CallBack. onTouchEvent feeds each touch point to onPoint, which
 * adds the nodes that findNode locates. Lifting the finger calls finishPattern, whose callback
 * result sets the state that onDraw uses to pick line colours and node drawables. A delayed
 * clearRunnable returns the view to its empty neutral state. Every clear cancels any pending one
 * first, so an old timer cannot wipe a newer pattern.
 */
package garbedor.applock.security.app.locker.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 pattern lock. Nodes are numbered 1..9, row by row from the top left:
 * <pre>
 * 1 2 3
 * 4 5 6
 * 7 8 9
 * </pre>
 * A drawn pattern is handed to {@link CallBack#onFinish(Password)}; its return value
 * decides what is shown next: 0 clears now, 1 shows the correct state, 2 the error state
 * (both cleared after {@link #CLEAR_DELAY}).
 */
public class PatternLockView extends View {
    private static final int RESULT_NEUTRAL = 0;
    private static final int RESULT_CORRECT = 1;
    private static final int RESULT_ERROR = 2;
    /**
     * In milliseconds, as postDelayed takes it; this is how long a correct or wrong result stays
     * on screen.
     */
    private static final long CLEAR_DELAY = 700;
    private static final int NODE_COUNT = 9;

    /**
     * Node centres in pixels, indexed 0..8, where the index is the node id minus 1.
     */
    private final float[] nodeX = new float[NODE_COUNT];
    private final float[] nodeY = new float[NODE_COUNT];
    private float nodeRadius;
    /**
     * Holds -1 until the first layout, so the size check in onTouchEvent forces computeNodes if
     * touches arrive before onSizeChanged.
     */
    private int layoutWidth = -1;
    private int layoutHeight = -1;

    /**
     * Node ids in the order they were touched; onPoint never adds the same id twice.
     */
    private final List<Integer> selectedNodes = new ArrayList<>();
    /**
     * Last finger position, which is the end of the trailing line drawn while isDrawing is true.
     */
    private float touchX;
    private float touchY;
    private boolean isDrawing = false;
    private int state = RESULT_NEUTRAL;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineColor = Color.parseColor("#9E9E9E");
    private int lineCorrectColor = Color.parseColor("#4CAF50");
    private int lineErrorColor = Color.parseColor("#F44336");

    // Null until MyCustomDrawablea is called; plain circles are drawn meanwhile
    private Drawable nodeDrawable;
    private Drawable nodeHighlightDrawable;
    private Drawable nodeCorrectDrawable;
    private Drawable nodeErrorDrawable;

    private CallBack callBack;
    private OnNodeTouchListener onNodeTouchListener;

    /**
     * A single shared instance, so removeCallbacks can cancel exactly the pending clear.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        // The line stroke is 6 dp and the node outline 2 dp; on a density of 3 that is 18 and 6
        // pixels.
        linePaint.setStrokeWidth(6 * density);
        nodePaint.setStrokeWidth(2 * density);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnNodeTouchListener(OnNodeTouchListener onNodeTouchListener) {
        this.onNodeTouchListener = onNodeTouchListener;
    }

    /**
     * Applies a pattern theme: line colours as "#RRGGBB"/"#AARRGGBB" strings
     * ("#00000000" hides the trail) and node drawable resource ids.
     */
    public void MyCustomDrawablea(Activity activity, String lineColor, String lineCorrectColor, String lineErrorColor,
                                  int nodeCorrectSrc, int nodeErrorSrc, int nodeHighlightSrc, int nodeSrc) {
        // Falls back to the view's own context when no Activity is given.
        Context context = activity != null ? activity : getContext();
        // A colour that fails to parse keeps the colour already set, so one bad theme string
        // changes nothing.
        this.lineColor = parseColor(lineColor, this.lineColor);
        this.lineCorrectColor = parseColor(lineCorrectColor, this.lineCorrectColor);
        this.lineErrorColor = parseColor(lineErrorColor, this.lineErrorColor);
        // A resource id of 0, or one that cannot be loaded, leaves that state's drawable null, and
        // onDraw then draws a plain circle for it.
        nodeCorrectDrawable = loadDrawable(context, nodeCorrectSrc);
        nodeErrorDrawable = loadDrawable(context, nodeErrorSrc);
        nodeHighlightDrawable = loadDrawable(context, nodeHighlightSrc);
        nodeDrawable = loadDrawable(context, nodeSrc);
        invalidate();
    }

    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            Log.e("PatternLockView", "Bad colour: " + color);
            return fallback;
        }
    }

    private static Drawable loadDrawable(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        try {
            return ContextCompat.getDrawable(context, resId);
        } catch (RuntimeException e) {
            Log.e("PatternLockView", "Missing drawable: " + resId);
            return null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeNodes(w, h);
    }

    private void computeNodes(int w, int h) {
        layoutWidth = w;
        layoutHeight = h;
        // Node i sits in column i%3 and row i/3, at the centre of its cell. For a 900x900 view the
        // cells are 300 px, node 1 is at (150,150), node 5 at (450,450), node 9 at (750,750), and
        // the radius is 90.
        float cellWidth = w / 3f;
        float cellHeight = h / 3f;
        for (int i = 0; i < NODE_COUNT; i++) {
            nodeX[i] = (i % 3 + 0.5f) * cellWidth;
            nodeY[i] = (i / 3 + 0.5f) * cellHeight;
        }
        // The radius is 0.3 of the smaller cell side, so two neighbouring circles span at most 0.6
        // of a cell, never overlap, and any point lies in at most one.
        nodeRadius = Math.min(cellWidth, cellHeight) * 0.3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled view's touches go to other handlers.
        if (!isEnabled()) {
            return false;
        }
        if (layoutWidth != getWidth() || layoutHeight != getHeight()) {
            computeNodes(getWidth(), getHeight());
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag once it has started here.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Clears the previous pattern and cancels its pending clear before a new one
                // starts.
                clearPattern();
                isDrawing = true;
                onPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDrawing) {
                    break;
                }
                // Historical samples are replayed so that a fast swipe between move events still
                // picks up every node it crossed.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    onPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                onPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (!isDrawing) {
                    break;
                }
                onPoint(event.getX(), event.getY());
                isDrawing = false;
                finishPattern();
                break;
            // A cancelled gesture is dropped without reporting to the callback.
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    private void onPoint(float x, float y) {
        touchX = x;
        touchY = y;
        int node = findNode(x, y);
        // A node already in the list is ignored, so each id appears once and the listener fires
        // once per node.
        if (node != -1 && !selectedNodes.contains(node)) {
            selectedNodes.add(node);
            if (onNodeTouchListener != null) {
                onNodeTouchListener.onNodeTouched(node);
            }
        }
        // Redraws on every point, not only on new nodes, so the trailing line follows the finger.
        invalidate();
    }

    /** Returns the id (1..9) of the node whose circle contains (x, y), or -1. */
    private int findNode(float x, float y) {
        // Nodes are scanned in id order and the first circle that contains the point wins; a point
        // in the gaps between circles selects nothing.
        for (int i = 0; i < NODE_COUNT; i++) {
            float dx = x - nodeX[i];
            float dy = y - nodeY[i];
            if (dx * dx + dy * dy <= nodeRadius * nodeRadius) {
                return i + 1;
            }
        }
        return -1;
    }

    private void finishPattern() {
        // A gesture that touched no node is cleared without calling back.
        if (selectedNodes.isEmpty()) {
            clearPattern();
            return;
        }
        int result = RESULT_NEUTRAL;
        if (callBack != null) {
            // Password copies the list, so the clear that follows does not change what the
            // callback received.
            result = callBack.onFinish(new Password(selectedNodes));
        }
        // Any return value other than 1 or 2, or no callback at all, is treated as neutral and
        // cleared at once.
        if (result == RESULT_CORRECT || result == RESULT_ERROR) {
            state = result;
            invalidate();
            postDelayed(clearRunnable, CLEAR_DELAY);
        } else {
            clearPattern();
        }
    }

    private void clearPattern() {
        // Cancelling first means a clear scheduled for an earlier result cannot fire in the middle
        // of a new gesture.
        removeCallbacks(clearRunnable);
        selectedNodes.clear();
        isDrawing = false;
        state = RESULT_NEUTRAL;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending clear from running after the view has left the window.
        removeCallbacks(clearRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line colour and the filled-circle colour both follow the result state.
        int color = state == RESULT_CORRECT ? lineCorrectColor : state == RESULT_ERROR ? lineErrorColor : lineColor;
        // A fully transparent colour skips all line drawing, but the nodes are still drawn.
        if (Color.alpha(color) != 0 && !selectedNodes.isEmpty()) {
            linePaint.setColor(color);
            for (int i = 1; i < selectedNodes.size(); i++) {
                // Ids are 1-based, so 1 is subtracted to index the centre arrays.
                int from = selectedNodes.get(i - 1) - 1;
                int to = selectedNodes.get(i) - 1;
                canvas.drawLine(nodeX[from], nodeY[from], nodeX[to], nodeY[to], linePaint);
            }
            // The segment to the finger shows only while a gesture is in progress, not while a
            // result is displayed.
            if (isDrawing) {
                int last = selectedNodes.get(selectedNodes.size() - 1) - 1;
                canvas.drawLine(nodeX[last], nodeY[last], touchX, touchY, linePaint);
            }
        }
        for (int i = 0; i < NODE_COUNT; i++) {
            boolean selected = selectedNodes.contains(i + 1);
            Drawable drawable = nodeDrawable;
            if (selected) {
                // Selected nodes use the drawable for the current state; unselected nodes always
                // use nodeDrawable.
                drawable = state == RESULT_CORRECT ? nodeCorrectDrawable
                        : state == RESULT_ERROR ? nodeErrorDrawable : nodeHighlightDrawable;
            }
            if (drawable != null) {
                drawable.setBounds((int) (nodeX[i] - nodeRadius), (int) (nodeY[i] - nodeRadius),
                        (int) (nodeX[i] + nodeRadius), (int) (nodeY[i] + nodeRadius));
                drawable.draw(canvas);
            } else if (selected) {
                nodePaint.setStyle(Paint.Style.FILL);
                nodePaint.setColor(state == RESULT_NEUTRAL ? Color.GRAY : color);
                canvas.drawCircle(nodeX[i], nodeY[i], nodeRadius, nodePaint);
            } else {
                nodePaint.setStyle(Paint.Style.STROKE);
                nodePaint.setColor(Color.GRAY);
                canvas.drawCircle(nodeX[i], nodeY[i], nodeRadius, nodePaint);
            }
        }
    }

    /**
     * Called from finishPattern when the finger lifts, on the thread that handles touch events.
     */
    public interface CallBack {
        /** Returns 0 (neutral, clear now), 1 (correct) or 2 (wrong). */
        int onFinish(Password password);
    }

    public interface OnNodeTouchListener {
        /**
         * Receives the id (1..9) of each node as it joins the pattern.
         */
        void onNodeTouched(int NodeId);
    }

    /** A drawn pattern: node ids (1..9) in order, and the same as an "n,n,n" string. */
    public static class Password {
        public List<Integer> list;
        public String string;

        public Password(List<Integer> list) {
            // A null list gives an empty password whose string is also empty.
            this.list = list == null ? new ArrayList<Integer>() : new ArrayList<>(list);
            StringBuilder builder = new StringBuilder();
            // The ids are joined with commas, so nodes 1, 5 and 9 give "1,5,9".
            for (int i = 0; i < this.list.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(this.list.get(i));
            }
            this.string = builder.toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Password)) {
                return false;
            }
            // Equality compares the id lists in order, so 1,2,3 and 3,2,1 differ; hashCode uses
            // the same list, so equal passwords hash alike.
            return list.equals(((Password) o).list);
        }

        @Override
        public int hashCode() {
            return list.hashCode();
        }
    }
}
