/*
 * Custom View that draws AR measurements over the camera picture. Each PoseData supplies two 3D
 * points (its position and rotation arrays) plus view and projection matrices. The points are
 * projected to view pixels, drawn as dots joined by a line and labelled with their distance in cm
 * or in. addPlane and clearPlanes change the list under the view's monitor, and drawing holds the
 * same monitor, so the list never changes in the middle of a draw. Nothing is drawn until
 * setRenderStart(true). drawToBitmap repeats the same drawing onto a captured bitmap, and
 * captureMode keeps the screen-centre dot out of it.
 */
package com.meizu.measure.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meizu.measure.arcore.PoseData;
import com.meizu.measure.util.PreferenceHelper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlaneDrawView extends View {
    private Context context;
    /**
     * Measurements in insertion order; they are added, cleared and drawn only while holding this
     * view's monitor.
     */
    private ArrayList<PoseData> planes;
    private Paint linePaint, textPaint, labelPaint;
    private DashPathEffect dashEffect;
    private int viewWidth, viewHeight;
    private ScreenPoint centerPoint;
    /**
     * renderStarted gates all drawing; captureMode hides the white centre dot both for an empty
     * list and for state 6.
     */
    private boolean renderStarted = false, captureMode = false;
    /**
     * Scratch value used during label clipping; it is only read inside the drawLabel call that set
     * it.
     */
    private float clipDistance = 0;

    public PlaneDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        planes = new ArrayList<>();
        // Dashes of 10px with gaps of 10px, applied only to lines whose start point has color 0.
        dashEffect = new DashPathEffect(new float[]{10, 10}, 0);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#FFFFFFFF"));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(10f);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dpToPx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#FCC927"));
        labelPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rounds to the nearest pixel: 12dp at density 2.625 is 31.5, plus 0.5 is 32.0, which
     * truncates to 32.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Type 0 projects the position point and any other type projects the rotation point, which
     * holds the second point's xyz. Returns null if the chosen point or either matrix is missing,
     * and every draw helper skips a null point.
     */
    private ScreenPoint computeScreenPoint(PoseData poseData, int type, int color) {
        float[] planeData;
        if (type == 0) {
            planeData = poseData.getPosition();
        } else {
            planeData = poseData.getRotation();
        }
        float[] viewMatrix = poseData.getView();
        float[] projectMatrix = poseData.getProjection();
        ScreenPoint point = null;
        if (planeData != null && viewMatrix != null && projectMatrix != null) {
            float[] tempPlane = new float[]{planeData[0], planeData[1], planeData[2], 1.0f};
            float[] matrix = new float[16];
            float[] transformPlane = new float[4];
            float[] screenXY = new float[2];
            // multiplyMM(result, P, V) gives P·V, so the point passes through the view matrix
            // first and then the projection.
            Matrix.multiplyMM(matrix, 0, projectMatrix, 0, viewMatrix, 0);
            Matrix.multiplyMV(transformPlane, 0, matrix, 0, tempPlane, 0);
            // Dividing x and y by |w| gives normalized device coordinates, where -1..1 spans the
            // view.
            float scale = 1 / Math.abs(transformPlane[3]);
            screenXY[0] = transformPlane[0] * scale;
            screenXY[1] = transformPlane[1] * scale;
            // Maps normalized coordinates to pixels using the integer half size minus 1, with y
            // flipped. In a 1080x1920 view, x=0 gives 539, y=1 gives 0 (the top edge) and y=-1
            // gives 2*959 = 1918.
            float x = ((screenXY[0] + 1) * ((viewWidth / 2) - 1));
            float y = ((1 - screenXY[1]) * ((viewHeight / 2) - 1));
            point = new ScreenPoint(x, y, color);
        }
        return point;
    }

    /**
     * The tracking state picks the style. State 2 draws yellow points and a dashed line; state 3
     * draws white points and a solid line. Both add a label when the distance is at least 1cm.
     * State 5 draws only the first point, in yellow. State 6 draws the centre dot unless
     * capturing. Any other state draws nothing.
     */
    private void drawPlanes(Canvas canvas) {
        if (renderStarted) {
            synchronized (this) {
                canvas.save();
                // With an empty list the white centre dot serves as the aiming mark. captureMode
                // hides it so it does not end up in a saved screenshot.
                if ((planes.size() == 0) && !captureMode) {
                    drawPoint(canvas, centerPoint);
                }
                for (int i = 0; i < planes.size(); i++) {
                    PoseData poseData = planes.get(i);
                    ScreenPoint startPoint, endPoint;
                    if (poseData.getTrackingState() == 2) {
                        startPoint = computeScreenPoint(poseData, 0, 0);
                        drawPoint(canvas, startPoint);
                        endPoint = computeScreenPoint(poseData, 1, 0);
                        drawPoint(canvas, endPoint);
                        String text = formatDistance(poseData);
                        drawLine(canvas, startPoint, endPoint);
                        if (TextUtils.isEmpty(text)) {
                            // This continue skips only the label, since the points and the line
                            // are already drawn; formatDistance returns null below 1cm or when a
                            // point is missing.
                            continue;
                        }
                        drawLabel(canvas, startPoint, endPoint, text);
                    } else if (poseData.getTrackingState() == 3) {
                        startPoint = computeScreenPoint(poseData, 0, 1);
                        drawPoint(canvas, startPoint);
                        endPoint = computeScreenPoint(poseData, 1, 1);
                        drawPoint(canvas, endPoint);
                        String text = formatDistance(poseData);
                        drawLine(canvas, startPoint, endPoint);
                        if (TextUtils.isEmpty(text)) {
                            continue;
                        }
                        drawLabel(canvas, startPoint, endPoint, text);
                    } else if (poseData.getTrackingState() == 5) {
                        startPoint = computeScreenPoint(poseData, 0, 0);
                        drawPoint(canvas, startPoint);
                    } else if (poseData.getTrackingState() == 6) {
                        if (captureMode) {
                            continue;
                        }
                        startPoint = centerPoint;
                        drawPoint(canvas, startPoint);
                    }
                }
                canvas.restore();
            }
        }
    }

    private void drawPoint(Canvas canvas, ScreenPoint point) {
        if (point != null) {
            // linePaint is shared between circles and lines, so each call sets its own colour:
            // color 0 gives #FCC927 and anything else gives white.
            linePaint.setColor(Color.parseColor(point.color == 0 ? "#FCC927" : "#FFFFFFFF"));
            linePaint.setStrokeWidth(8);
            canvas.drawCircle(point.x, point.y, 15, linePaint);
        }
    }

    private void drawLine(Canvas canvas, ScreenPoint startPoint, ScreenPoint endPoint) {
        if (startPoint != null && endPoint != null) {
            linePaint.setColor(Color.parseColor(startPoint.color == 0 ? "#FCC927" : "#FFFFFFFF"));
            linePaint.setStrokeWidth(8);
            // The dash is set or cleared on every call, so a yellow dashed line never passes its
            // dash on to a later white line.
            linePaint.setPathEffect(startPoint.color == 0 ? dashEffect : null);
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, linePaint);
        }
    }

    /**
     * Draws the distance in a rounded pill at the middle of the on-screen part of the segment,
     * rotated to follow the line. If one endpoint is past an edge and the other is on the inner
     * side of it, that endpoint is slid along the line to the edge, using y/x or x/y as the slope.
     * The left and right edges are tested first, then the top and bottom edges, and a later test
     * overwrites an earlier one.
     */
    private void drawLabel(Canvas canvas, ScreenPoint startPoint, ScreenPoint endPoint, String distance) {
        if (startPoint != null && endPoint != null) {
            canvas.save();
            Rect bounds = new Rect();
            textPaint.getTextBounds(distance, 0, distance.length(), bounds);
            int textWidth = bounds.width();
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            int textHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            float y = endPoint.y - startPoint.y;
            float x = endPoint.x - startPoint.x;
            // Direction from start to end in degrees, within -180..180; screen y grows downward,
            // so positive angles turn clockwise.
            float rotateAngle = (float) Math.toDegrees(Math.atan2(y, x));
            float startX = startPoint.x, startY = startPoint.y;
            float endX = endPoint.x, endY = endPoint.y;
            // Example: start (1200, 500) and end (600, 800) in a 1080-wide view give x=-600 and
            // y=300. Then clipDistance = |480*300/-600| = 240, and because start.y < end.y, startY
            // = 800-240 = 560. The point (1080, 560) lies on the line.
            if (startPoint.x > viewWidth && endPoint.x < viewWidth) {
                startX = viewWidth;
                clipDistance = Math.abs((viewWidth - endPoint.x) * y / x);
                if (startPoint.y > endPoint.y) {
                    startY = endPoint.y + clipDistance;
                } else {
                    startY = endPoint.y - clipDistance;
                }
            } else if (startPoint.x < 0 && endPoint.x > 0) {
                clipDistance = Math.abs(endPoint.x * y / x);
                if (endPoint.y > startPoint.y) {
                    startY = endPoint.y - clipDistance;
                } else {
                    startY = endPoint.y + clipDistance;
                }
                startX = 0;
            }

            if (endPoint.x > viewWidth && startPoint.x < viewWidth) {
                endX = viewWidth;
                clipDistance = Math.abs((viewWidth - startPoint.x) * y / x);
                if (endPoint.y > startPoint.y) {
                    endY = startPoint.y + clipDistance;
                } else {
                    endY = startPoint.y - clipDistance;
                }
            }
            if (endPoint.x < 0 && startPoint.x > 0) {
                clipDistance = Math.abs(startPoint.x * y / x);
                if (startPoint.y > endPoint.y) {
                    endY = startPoint.y - clipDistance;
                } else {
                    endY = startPoint.y + clipDistance;
                }
                endX = 0;
            }

            // Clips against the bottom edge only when the start point's x is strictly inside the
            // view.
            if (startPoint.y > viewHeight && endPoint.y < viewHeight) {
                if (startPoint.x > 0 && startPoint.x < viewWidth) {
                    startY = viewHeight;
                    clipDistance = Math.abs((startPoint.y - viewHeight) * x / y);
                    if (startPoint.x > endPoint.x) {
                        startX = startPoint.x - clipDistance;
                    } else {
                        startX = startPoint.x + clipDistance;
                    }
                }
            }

            if (startPoint.y < 0 && endPoint.y > 0) {
                if (startPoint.x < viewWidth && startPoint.x > 0) {
                    clipDistance = Math.abs(startPoint.y * x / y);
                    if (startPoint.x > endPoint.x) {
                        startX = startPoint.x - clipDistance;
                    } else {
                        startX = startPoint.x + clipDistance;
                    }
                    startY = 0;
                }
            }

            if (endPoint.y > viewHeight && startPoint.y < viewHeight) {
                if (endPoint.x < viewWidth) {
                    endY = viewHeight;
                    clipDistance = Math.abs((viewHeight - startPoint.y) * x / y);
                    if (endPoint.x > startPoint.x) {
                        endX = startPoint.x + clipDistance;
                    } else {
                        endX = startPoint.x - clipDistance;
                    }
                }
            }

            if (endPoint.y < 0 && startPoint.y > 0) {
                if (endPoint.x < viewWidth) {
                    clipDistance = Math.abs(startPoint.y * x / y);
                    if (startPoint.x < endPoint.x) {
                        endX = startPoint.x + clipDistance;
                    } else {
                        endX = startPoint.x - clipDistance;
                    }
                    endY = 0;
                }
            }

            float midX = (startX + endX) * 0.5f;
            float midY = (startY + endY) * 0.5f;
            // Angles past ±90 are turned by 180 so the text is never upside down: -135 becomes 45,
            // and 135 becomes 315, which draws the same as -45.
            if (Math.abs(rotateAngle) > 90) {
                rotateAngle = rotateAngle + 180;
            }
            canvas.rotate(rotateAngle, midX, midY);
            // Centres the text box on the midpoint, using the measured glyph bounds horizontally
            // and the font's full top-to-bottom height vertically.
            float left = midX + bounds.left - textWidth * 0.5f;
            float top = midY - textHeight * 0.5f;
            float right = midX + bounds.right - textWidth * 0.5f;
            float bottom = midY + textHeight * 0.5f;
            RectF rectF = new RectF(left, top, right, bottom);
            // The pill extends 5dp past the text on each side and has 15dp corner radii.
            RectF labelRect = new RectF(rectF.left - dpToPx(5), rectF.top,
                    rectF.right + dpToPx(5), rectF.bottom);
            labelPaint.setColor(Color.parseColor(startPoint.color == 0 ? "#FCC927" : "#FFFFFFFF"));
            canvas.drawRoundRect(labelRect, dpToPx(15), dpToPx(15), labelPaint);
            // The baseline sits halfway between the box centre and its bottom, and with CENTER
            // alignment, x is the box centre.
            canvas.drawText(distance, rectF.centerX(), (rectF.centerY() + rectF.bottom) * 0.5f, textPaint);
            canvas.restore();
        }
    }

    /**
     * Euclidean distance between the position and rotation points, treated as metres and rounded
     * half up to whole units. For example, 0.125 gives 13cm, and with the unit_type_in preference
     * set to true, 0.2543 gives 10.01, shown as 10in. Returns null below 0.01 or when either point
     * is missing.
     */
    private String formatDistance(PoseData poseData) {
        float[] start = poseData.getPosition();
        float[] end = poseData.getRotation();
        if (start != null && end != null) {
            double dy = start[1] - end[1];
            double dx = start[0] - end[0];
            double dz = start[2] - end[2];
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            boolean isInchMode = PreferenceHelper.getBoolean(context, "unit_type_in", false);
            DecimalFormat df = new DecimalFormat("0");
            df.setRoundingMode(RoundingMode.HALF_UP);
            if (distance >= 0.01) {
                return isInchMode ? df.format((distance * 39.3701)) + "in" : df.format(distance * 100) + "cm";
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPlanes(canvas);
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The cached size feeds projection and clipping. Before the first layout both values are 0
        // and centerPoint is null, so the centre dot is silently skipped.
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Uses the same half-size-minus-1 mapping as the projection: 1080x1920 gives (539, 959).
        centerPoint = new ScreenPoint(viewWidth / 2 - 1, viewHeight / 2 - 1, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Holds the monitor that drawing uses, so a draw sees either the full list or an empty one.
     */
    public void clearPlanes() {
        synchronized (this) {
            for (PoseData planeData : planes) {
                planeData.clear();
            }
            planes.clear();
        }
    }

    /**
     * Uses the same rules as onDraw, including the renderStarted gate and captureMode; coordinates
     * are in this view's pixels.
     */
    public void drawToBitmap(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        drawPlanes(canvas);
    }

    /**
     * Adding does not invalidate the view, so refresh must follow for the new measurement to
     * appear.
     */
    public void addPlane(PoseData poseData) {
        synchronized (this) {
            planes.add(poseData);
        }
    }

    public void setPlaneReady(boolean ready) {
        refresh();
    }

    public void setCapture(boolean captureMode) {
        this.captureMode = captureMode;
    }

    /**
     * Takes effect at the next draw; setting it does not invalidate the view.
     */
    public void setRenderStart(boolean started) {
        renderStarted = started;
    }

    public void setRequestLayoutView(float aspectRatio) {
    }

    /**
     * A pixel position plus a style: color 0 means yellow with a dashed line, and any other value
     * means white with a solid line.
     */
    private class ScreenPoint {
        public float x, y;
        public int color;

        public ScreenPoint(float x, float y, int color) {
            this.x = x;
            this.y = y;
            this.color = color;
        }
    }
}
