/*
 * Builds Android Drawable backgrounds from colours, stroke widths and corner radii: filled rounded
 * rectangles, gradient boxes and circles, boxes with borders on chosen sides only, and tinted
 * images. The simple variants pass their colour, or the same colour twice, and a fixed radius down
 * to getGradientRoundRectBorder, which sets up a top-to-bottom GradientDrawable. The side-border
 * and image variants return anonymous Drawable subclasses. Their draw methods read colours, stroke
 * width and side mask from an int array packed when the drawable is created, not from the final
 * parameters. Sides are picked with a bitmask built from the TYPE_BORDER_ flags.
 */
package com.talbetec.BRClass.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * Shape Drawable 생성 Util
 */
public class DrawUtil {

    /**
     * Tint states used only by getImageBack: NORMAL draws the image unfiltered, PRESS darkens it
     * and DISABLE lightens it.
     */
    public final static int TYPE_IMAGE_NORMAL = 0;

    public final static int TYPE_IMAGE_PRESS = 1;

    public final static int TYPE_IMAGE_DISABLE = 2;

    /**
     * Each side flag is a separate bit, so the combined masks below are sums that equal a bitwise
     * OR; the draw methods test each side with a bit AND.
     */
    public final static int TYPE_BORDER_LEFT = 1;

    public final static int TYPE_BORDER_TOP = 2;

    public final static int TYPE_BORDER_RIGHT = 4;

    /**
     * Left, top and right: 1 + 2 + 4 = 7.
     */
    public final static int TYPE_BORDER_TLR = TYPE_BORDER_LEFT + TYPE_BORDER_TOP + TYPE_BORDER_RIGHT;

    public final static int TYPE_BORDER_BOTTOM = 8;

    /**
     * Bottom and left: 8 + 1 = 9.
     */
    public final static int TYPE_BORDER_BL = TYPE_BORDER_BOTTOM + TYPE_BORDER_LEFT;

    public final static int TYPE_BORDER_TB = TYPE_BORDER_BOTTOM + TYPE_BORDER_TOP;

    public final static int TYPE_BORDER_BR = TYPE_BORDER_BOTTOM + TYPE_BORDER_RIGHT;

    /**
     * Bottom, left and right: 9 + 4 = 13.
     */
    public final static int TYPE_BORDER_BLR = TYPE_BORDER_BL + TYPE_BORDER_RIGHT;

    /**
     * All four sides: 7 + 8 = 15, so every bit test in draw passes.
     */
    public final static int TYPE_BORDER_ALL = TYPE_BORDER_TLR + TYPE_BORDER_BOTTOM;

    /**
     * Returns a solid rounded rectangle with the same radius at every corner and no stroke.
     */
    public static ShapeDrawable getRoundRectFill(int roundPixel, int color) {
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners, so
        // all eight get the same pixel radius.
        float[] arrRadius = new float[]{roundPixel, roundPixel, roundPixel, roundPixel, roundPixel, roundPixel,
                roundPixel, roundPixel};
        // Passing null for the inset and inner radii makes a solid shape with no hole cut out.
        ShapeDrawable sd1 = new ShapeDrawable(new RoundRectShape(arrRadius, null, null));
        Paint paint1 = sd1.getPaint();
        paint1.setColor(color);
        return sd1;
    }

    /**
     * Using fillColor as both gradient ends gives a flat fill with a stroked outline.
     */
    public static Drawable getRoundRectBorder(int radius, int fillColor, int strokeColor, int strokeSize) {
        return getGradientRoundRectBorder(radius, fillColor, fillColor, strokeColor, strokeSize);
    }

    public static Drawable getGradientRoundRectBorder(int radius, int startColor, int endColor, int strokeColor,
            int strokeSize) {
        int[] colors = {startColor, endColor};
        return getGradientRoundRectBorder(radius, colors, strokeColor, strokeSize);
    }

    public static Drawable getGradientRoundRectBorder(int radius, int[] colors, int strokeColor,
            int strokeSize) {
        // The colours run from the top edge to the bottom edge, and the stroke width is in pixels;
        // a stroke size of 0 draws no outline.
        GradientDrawable rectShape = new GradientDrawable(Orientation.TOP_BOTTOM, colors);
        rectShape.setStroke(strokeSize, strokeColor);
        rectShape.setCornerRadius(radius);
        return rectShape;
    }

    /**
     * Per-corner variant: GradientDrawable.setCornerRadii expects eight floats, as x/y pairs for
     * top-left, top-right, bottom-right and bottom-left.
     */
    public static Drawable getGradientRoundRectBorder(float[] radius, int[] colors, int strokeColor,
            int strokeSize) {
        GradientDrawable rectShape = new GradientDrawable(Orientation.TOP_BOTTOM, colors);
        rectShape.setStroke(strokeSize, strokeColor);
        rectShape.setCornerRadii(radius);
        return rectShape;
    }

    public static Drawable getCircleBorder(int fillColor, int strokeColor, int strokeSize) {
        return getGradientCircleBorder(fillColor, fillColor, strokeColor, strokeSize);
    }

    public static Drawable getGradientCircleBorder(int startColor, int endColor, int strokeColor,
            int strokeSize) {
        // A corner radius of 1000 lets the corners meet on any shape up to 2000 pixels on its
        // shorter side. A square bound therefore draws as a circle and a longer one as a pill.
        return getGradientRoundRectBorder(1000, startColor, endColor, strokeColor, strokeSize);
    }

    public static Drawable getRectBorder(int fillColor, int strokeColor, int strokeSize) {
        return getGradientRectBorder(fillColor, fillColor, strokeColor, strokeSize);
    }

    public static Drawable getGradientRectBorder(int startColor, int endColor, int strokeColor,
            int strokeSize) {
        // Radius 0 gives square corners.
        return getGradientRoundRectBorder(0, startColor, endColor, strokeColor, strokeSize);
    }

    // gradient colors, stroke color, stroke size and direction are passed to draw() through the state array
    public static Drawable getGradientRectBorder(final int[] gradientColor, final int strokeColor,
            final int strokeSize, final int direction) {
        Drawable dr = null;
        // Draw takes the colours, stroke colour, stroke size and side mask from the drawable's
        // state array, which is filled just before returning.
        dr = new Drawable() {

            @Override
            public void draw(Canvas canvas) {
                // Right and bottom serve as width and height, so the drawing expects bounds that
                // start at 0,0.
                Rect boundRect = getBounds();
                int[] colorInfo = getState();
                int endX = boundRect.right;
                int endY = boundRect.bottom;
                // State layout is the gradient colours followed by stroke colour, stroke size and
                // direction. For colours {A, B}, colour S, size 3 and direction 9, the state is
                // [A, B, S, 3, 9], and colors gets the first 5 - 3 = 2 entries.
                int[] colors = new int[colorInfo.length - 3];
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = colorInfo[i];
                }
                int strokeColor = colorInfo[colorInfo.length - 3];
                int strokeSize = colorInfo[colorInfo.length - 2];
                int direction = colorInfo[colorInfo.length - 1];
                Paint paint = new Paint();

                // draw fill gradient
                Drawable grad = getGradientRoundRectBorder(0, colors, 0, 0);
                // Bitmap.createBitmap throws for a zero width or height, so the fill is skipped
                // until the drawable has a real size. The gradient is drawn without stroke into an
                // offscreen bitmap, then copied onto the canvas at the origin.
                if (endX > 0 && endY > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(endX, endY, Bitmap.Config.ARGB_8888);
                    Canvas newCanvas = new Canvas(bitmap);
                    grad.setBounds(0, 0, endX, endY);
                    grad.draw(newCanvas);
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                }

                // draw border
                paint.setStrokeWidth(strokeSize);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(strokeColor);

                // A stroke is centred on its line, so for widths above 1 the left and top lines
                // move in by one pixel to keep more of the stroke inside the bounds.
                int dx = 0;
                if (strokeSize > 1) {
                    dx++;
                }

                // Each set bit draws one side. With direction 9 (TYPE_BORDER_BL), only the left
                // line at x = dx and the bottom line at y = endY - 1 are drawn.
                if ((direction & TYPE_BORDER_LEFT) != 0) {
                    canvas.drawLine(dx, 0, dx, endY, paint);
                }
                if ((direction & TYPE_BORDER_TOP) != 0) {
                    canvas.drawLine(0, dx, endX, dx, paint);
                }
                if ((direction & TYPE_BORDER_RIGHT) != 0) {
                    // The right and bottom lines sit on the last pixel column and row, one pixel
                    // inside right and bottom, whatever the stroke size.
                    canvas.drawLine(endX - 1, 0, endX - 1, endY, paint);
                }
                if ((direction & TYPE_BORDER_BOTTOM) != 0) {
                    canvas.drawLine(0, endY - 1, endX, endY - 1, paint);
                }
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                // UNKNOWN tells the framework nothing about transparency, since the fill colours
                // may or may not be opaque.
                return PixelFormat.UNKNOWN;
            }
        };

        // Packs the gradient colours, then stroke colour, stroke size and direction, as the last
        // three slots, into the layout draw unpacks.
        int[] mDrawerColor = new int[gradientColor.length + 3];
        for (int i = 0; i < gradientColor.length; i++) {
            mDrawerColor[i] = gradientColor[i];
        }
        mDrawerColor[mDrawerColor.length - 3] = strokeColor;
        mDrawerColor[mDrawerColor.length - 2] = strokeSize;
        mDrawerColor[mDrawerColor.length - 1] = direction;

        // setState is used here only to carry these values; draw reads them back with getState.
        dr.setState(mDrawerColor);

        return dr;
    }

    public static Drawable getRectBorder(final int backColor, final int strokeColor, final int strokeSize,
            final int direction) {
        LBDrawable dr = null;
        // Single-colour version of the bordered box. The four settings are stored with
        // setTagForCustom, and draw expects getTagArrayInt to return them in the order packed
        // below.
        dr = new LBDrawable() {

            @Override
            public void draw(Canvas canvas) {
                Rect boundRect = getBounds();
                int[] colorInfo = getTagArrayInt();
                int endX = boundRect.right;
                int endY = boundRect.bottom;
                // Slot order is background, stroke colour, stroke size, direction, matching the
                // packing after this class.
                int backColor = colorInfo[0];
                int strokeColor = colorInfo[1];
                int strokeSize = colorInfo[2];
                int direction = colorInfo[3];
                Paint paint = new Paint();

                // draw background color
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(backColor);
                // drawPaint floods the whole canvas clip with the background, then the selected
                // sides are stroked over it.
                canvas.drawPaint(paint);

                // draw border
                paint.setStrokeWidth(strokeSize);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(strokeColor);

                int dx = 0;
                if (strokeSize > 1) {
                    dx++;
                }

                if ((direction & TYPE_BORDER_LEFT) != 0) {
                    canvas.drawLine(dx, 0, dx, endY, paint);
                }
                if ((direction & TYPE_BORDER_TOP) != 0) {
                    canvas.drawLine(0, dx, endX, dx, paint);
                }
                if ((direction & TYPE_BORDER_RIGHT) != 0) {
                    canvas.drawLine(endX - 1, 0, endX - 1, endY, paint);
                }
                if ((direction & TYPE_BORDER_BOTTOM) != 0) {
                    canvas.drawLine(0, endY - 1, endX, endY - 1, paint);
                }
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        };
        // Four slots: background, stroke colour, stroke size, direction.
        int[] colors = new int[4];
        colors[0] = backColor;
        colors[1] = strokeColor;
        colors[2] = strokeSize;
        colors[3] = direction;
        dr.setTagForCustom(colors);

        return dr;
    }

    // strokeColor holds left, top, right, bottom colors and an optional second bottom line color
    public static Drawable getRectBorder(final int backColor, final int[] strokeColor, final int strokeSize,
            final int direction) {
        LBDrawable dr = null;
        // Per-side colour version. draw reads an eight-slot array of background, stroke size and
        // direction, then the left, top, right, bottom and second-bottom colours.
        dr = new LBDrawable() {

            @Override
            public void draw(Canvas canvas) {
                Rect boundRect = getBounds();
                int[] colorInfo = getTagArrayInt();
                int endX = boundRect.right;
                int endY = boundRect.bottom;
                int backColor = colorInfo[0];
                int strokeSize = colorInfo[1];
                // The side colours start at index 3, after background, stroke size and direction.
                int strLength = 3;
                int direction = colorInfo[2];
                int leftStrokeColor = colorInfo[strLength];
                int topStrokeColor = colorInfo[strLength + 1];
                int rightStrokeColor = colorInfo[strLength + 2];
                int bottomStrokeColor = colorInfo[strLength + 3];
                // Slot 7 holds the optional fifth stroke colour, or 0 when only four were given.
                int bottomStrokeColorRight = colorInfo[strLength + 4];
                Paint paint = new Paint();

                // draw background color
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(backColor);
                canvas.drawPaint(paint);

                // draw border
                paint.setStrokeWidth(strokeSize);
                paint.setStyle(Paint.Style.STROKE);

                int dx = 0;
                if (strokeSize > 1) {
                    dx++;
                }

                // Each side's colour is set before its bit test, so a skipped side still changes
                // the paint but draws nothing.
                paint.setColor(leftStrokeColor);
                if ((direction & TYPE_BORDER_LEFT) != 0) {
                    canvas.drawLine(dx, 0, dx, endY, paint);
                }
                paint.setColor(topStrokeColor);
                if ((direction & TYPE_BORDER_TOP) != 0) {
                    canvas.drawLine(0, dx, endX, dx, paint);
                }
                paint.setColor(rightStrokeColor);
                if ((direction & TYPE_BORDER_RIGHT) != 0) {
                    canvas.drawLine(endX - 1, 0, endX - 1, endY, paint);
                }
                paint.setColor(bottomStrokeColor);
                if ((direction & TYPE_BORDER_BOTTOM) != 0) {
                    canvas.drawLine(0, endY - 1, endX, endY - 1, paint);
                }

                // A 0 colour (fully transparent) counts as no second line. Otherwise a second
                // bottom line is drawn at endY - 2, just above the first, when the bottom bit is
                // set.
                if (bottomStrokeColorRight != 0) {
                    // second bottom line, one pixel above the first
                    paint.setColor(bottomStrokeColorRight);
                    if ((direction & TYPE_BORDER_BOTTOM) != 0) {
                        canvas.drawLine(0, endY - 2, endX, endY - 2, paint);
                    }
                }
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        };
        // strokeColor must hold at least four entries: left, top, right and bottom. A fifth entry,
        // if present, is the second bottom line colour.
        int[] colors = new int[8];
        colors[0] = backColor;
        colors[1] = strokeSize;
        colors[2] = direction;
        colors[3] = strokeColor[0];
        colors[4] = strokeColor[1];
        colors[5] = strokeColor[2];
        colors[6] = strokeColor[3];
        if (strokeColor.length > 4) {
            colors[7] = strokeColor[4];
        } else {
            colors[7] = 0;
        }
        dr.setTagForCustom(colors);

        return dr;
    }

    /**
     * Returns a drawable that paints a drawable resource stretched to its bounds, tinted by type;
     * the resource id and type are packed as [resourceId, type].
     */
    public static Drawable getImageBack(final Context context, int resourceId, final int type) {
        LBDrawable dr = null;
        dr = new LBDrawable() {

            @Override
            public void draw(Canvas canvas) {

                Paint paint = new Paint();
                Rect boundRect = getBounds();
                int[] colorInfo = getTagArrayInt();
                // Slot 1 is the tint type; slot 0, the resource id, is read again where the
                // drawable is loaded.
                int mFlag = colorInfo[1];
                int endX = boundRect.right;
                int endY = boundRect.bottom;

                // Without a context or resources nothing is drawn.
                if (context == null || context.getResources() == null) {
                    return;
                }
                // The resource is loaded again on every draw, and its colour filter is set each
                // time so a press or disable tint does not linger.
                Drawable grad = context.getResources().getDrawable(getTagArrayInt()[0]);

                // A type other than the three TYPE_IMAGE_ values leaves the loaded drawable's
                // filter untouched.
                switch (mFlag) {
                    case TYPE_IMAGE_NORMAL:
                        grad.clearColorFilter();
                        break;
                    case TYPE_IMAGE_PRESS:
                        // Alpha 125 of 255 is about half-opaque black. SRC_ATOP applies it only
                        // over the image's own non-transparent pixels, so transparent areas stay
                        // clear.
                        grad.setColorFilter(Color.argb(125, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                        break;
                    case TYPE_IMAGE_DISABLE:
                        // Same overlay in half-opaque white, which washes the image out for the
                        // disabled state.
                        grad.setColorFilter(Color.argb(125, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
                        break;
                }

                // As in the gradient box, the image is rendered into an offscreen bitmap the size
                // of the bounds, and only once both sides are positive.
                if (endX > 0 && endY > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(endX, endY, Bitmap.Config.ARGB_8888);
                    Canvas newCanvas = new Canvas(bitmap);
                    grad.setBounds(0, 0, endX, endY);
                    grad.draw(newCanvas);
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                }
            }

        };
        int[] colors = new int[2];
        colors[0] = resourceId;
        colors[1] = type;
        dr.setTagForCustom(colors);

        return dr;
    }

    private static int conversionSize(int value) {
        return SizeCtrl.transWidth(value);
    }
}
