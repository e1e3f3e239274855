/*
 * Keeps an ordered list of stickers and draws them, first to last, over its children. Touches run
 * a small state machine in mode: on down the selected sticker's icons are checked first, then the
 * stickers from the top. Each move rebuilds the matrix from downMatrix, the copy saved at down, so
 * it applies the whole change since the press. Icon events call back into the public flip, zoom
 * and remove methods, and the listener, when set, hears of each change.
 */
package com.telrania.lively.TextSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers over its background. A touch selects the sticker under it and drags it; on the
 * selected sticker the icons stand at their corners and run their events. A tap reports a click,
 * two taps in quick succession a double tap. A locked view ignores touches and draws no icons.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerClicked();

        void onStickerAdded(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerMoved(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /**
     * NONE ignores the gesture, DRAG moves handlingSticker, ICON forwards the gesture to
     * currentIcon.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ICON = 2;

    /**
     * Drawing order; findSticker scans from the end, so on overlap the last added wins.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<StickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The handled sticker's matrix at ACTION_DOWN; drag and zoom restart from it on each move.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Distance in pixels the finger may travel on each axis between down and up and still count as
     * a tap.
     */
    private final int touchSlop;
    /**
     * The selected sticker, or null; it gets the border and icons, and flip, zoom and remove act
     * on it.
     */
    private Sticker handlingSticker;
    /**
     * The sticker and time of the last single tap, kept to detect a double tap.
     */
    private Sticker lastClickedSticker;
    private StickerIcon currentIcon;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private int mode = NONE;
    private float downX;
    private float downY;
    /**
     * The sticker's mapped centre at icon down; the zoom and rotation pivot, and the point that
     * distance and rotation measure from.
     */
    private PointF midPoint = new PointF();
    /**
     * The finger's distance from midPoint and its angle, captured at icon down.
     */
    private float oldDistance;
    private float oldRotation;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setShadowLayer(2, 0, 0, Color.BLACK);
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach this view.
     */
    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // Redrawn because dispatchDraw leaves out the border and icons while locked.
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /**
     * The sticker is centred, shrunk to fit if it is larger than the view, and selected. Before
     * the view's first layout this waits for it.
     */
    public StickerView addSticker(final Sticker sticker) {
        // Before layout the width and height are zero and the centring below would be wrong, so
        // the add is posted to the UI thread's queue instead.
        if (ViewCompat.isLaidOut(this)) {
            addStickerImmediately(sticker);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    addStickerImmediately(sticker);
                }
            });
        }
        return this;
    }

    private void addStickerImmediately(Sticker sticker) {
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        // Centres first, then scales about the view's centre; view 1000 by 800, sticker 2000 by
        // 400: translate -500,200, scale 0.5, box ends at x 0 to 1000, y 300 to 500.
        matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        // Capped at 1, so a sticker that already fits keeps its natural size.
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        // Appended last, so it draws on top and is hit first.
        stickers.add(sticker);
        handlingSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void removeCurrentSticker() {
        if (handlingSticker != null) {
            Sticker removed = handlingSticker;
            stickers.remove(removed);
            // Nothing is selected afterwards, so the redraw shows no border or icons.
            handlingSticker = null;
            if (listener != null) {
                listener.onStickerDeleted(removed);
            }
            invalidate();
        }
    }

    public void flipCurrentSticker(boolean horizontally) {
        if (handlingSticker != null) {
            if (horizontally) {
                // Flips are flags that Sticker.concat applies when drawing; the matrix, and so the
                // bound and corners, stay as they were.
                handlingSticker.setFlippedHorizontally(!handlingSticker.isFlippedHorizontally());
            } else {
                handlingSticker.setFlippedVertically(!handlingSticker.isFlippedVertically());
            }
            if (listener != null) {
                listener.onStickerFlipped(handlingSticker);
            }
            invalidate();
        }
    }

    /**
     * Scales and turns the selected sticker about its centre, after the finger's distance and
     * angle from that centre since the icon was touched.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker != null) {
            // Current distance over the distance at the press; pressed 100px from the centre and
            // now 150 gives 1.5.
            float scale = distance(event.getX(), event.getY()) / oldDistance;
            Matrix matrix = handlingSticker.getMatrix();
            // Restarting from downMatrix makes scale and angle totals since the press instead of
            // compounding on each event.
            matrix.set(downMatrix);
            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
            // The change of angle in degrees; since y points down, going from 0 to 90 turns the
            // sticker a quarter turn clockwise on screen.
            matrix.postRotate(rotation(event.getX(), event.getY()) - oldRotation, midPoint.x, midPoint.y);
            invalidate();
        }
    }

    void onZoomFinished() {
        if (listener != null && handlingSticker != null) {
            listener.onStickerZoomFinished(handlingSticker);
        }
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - midPoint.x, y - midPoint.y);
    }

    private float rotation(float x, float y) {
        // atan2 gives -180 to 180; a jump of 360 when crossing the left side is a full turn and
        // changes nothing.
        return (float) Math.toDegrees(Math.atan2(y - midPoint.y, x - midPoint.x));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children first, then stickers, so stickers show over them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && handlingSticker != null) {
            // Pairs are top left, top right, bottom left, bottom right, and the four lines join
            // them into an outline that follows rotation.
            float[] c = handlingSticker.getMappedCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
            for (StickerIcon icon : icons) {
                // gravity picks a corner pair, so gravity 3 reads c[6] and c[7]; gravity must lie
                // between 0 and 3.
                icon.draw(canvas, c[2 * icon.getGravity()], c[2 * icon.getGravity() + 1]);
            }
        }
    }

    /**
     * Only the selected sticker's icons can be hit; the first in list order whose circle holds the
     * point wins.
     */
    private StickerIcon findIcon(float x, float y) {
        if (handlingSticker != null) {
            float[] c = handlingSticker.getMappedCorners();
            for (StickerIcon icon : icons) {
                if (Math.hypot(x - c[2 * icon.getGravity()], y - c[2 * icon.getGravity() + 1]) <= icon.getRadius()) {
                    return icon;
                }
            }
        }
        return null;
    }

    /**
     * Topmost first; contains maps the point through the inverse matrix, so rotated and scaled
     * boxes are hit correctly.
     */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    // Moves the sticker back inside the view where it stands out over an edge.
    private void constrain(Sticker sticker) {
        RectF bound = sticker.getMappedBound();
        // Left bound -30 gives dx 30; right 1030 in a view 1000 wide gives dx -30. The left and
        // top edges are checked first, so a sticker wider than the view lines up on the left.
        float dx = bound.left < 0 ? -bound.left : bound.right > getWidth() ? getWidth() - bound.right : 0;
        float dy = bound.top < 0 ? -bound.top : bound.bottom > getHeight() ? getHeight() - bound.bottom : 0;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Locked, the touch goes to FrameLayout's handling and its result is returned.
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // Icons take precedence, so an icon lying over another sticker still acts on the
                // selected one.
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    mode = ICON;
                    // Pivot, distance, angle and matrix are captured before the icon's own down
                    // handler runs.
                    midPoint = handlingSticker.getMappedCenterPoint();
                    oldDistance = distance(x, y);
                    oldRotation = rotation(x, y);
                    downMatrix.set(handlingSticker.getMatrix());
                    currentIcon.onActionDown(this, event);
                } else {
                    // Touching empty space clears the selection and sets NONE, which hides the
                    // border on redraw.
                    handlingSticker = findSticker(x, y);
                    mode = handlingSticker != null ? DRAG : NONE;
                    if (handlingSticker != null) {
                        downMatrix.set(handlingSticker.getMatrix());
                        if (listener != null) {
                            listener.onStickerTouchedDown(handlingSticker);
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ICON) {
                    currentIcon.onActionMove(this, event);
                } else if (mode == DRAG) {
                    // The total offset since down is applied to the saved matrix; down at 100,100
                    // and now at 130,90 moves the sticker 30 right and 10 up.
                    handlingSticker.getMatrix().set(downMatrix);
                    handlingSticker.getMatrix().postTranslate(x - downX, y - downY);
                    if (constrained) {
                        constrain(handlingSticker);
                    }
                    if (listener != null) {
                        listener.onStickerMoved(handlingSticker);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    currentIcon.onActionUp(this, event);
                } else if (mode == DRAG && listener != null) {
                    // Less than touchSlop on both axes counts as a tap, even though the sticker
                    // followed that small movement.
                    if (Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                        listener.onStickerClicked();
                        // A double tap needs the same sticker and an up within the double-tap
                        // timeout of the last tap's up; both taps still report onStickerClicked.
                        if (lastClickedSticker == handlingSticker
                                && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            listener.onStickerDoubleTapped(handlingSticker);
                            // Cleared so a third quick tap starts a new pair instead of another
                            // double tap.
                            lastClickedSticker = null;
                        } else {
                            lastClickedSticker = handlingSticker;
                            lastClickTime = event.getEventTime();
                        }
                    } else {
                        listener.onStickerDragFinished(handlingSticker);
                    }
                }
                // Every up ends the gesture, so the next one starts from NONE.
                mode = NONE;
                currentIcon = null;
                invalidate();
                break;
            default:
                break;
        }
        // Returns true while unlocked, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
