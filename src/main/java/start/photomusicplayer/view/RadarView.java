/*
 * Draws an animated radar made of filled discs, rings, axes, diagonals, a scan sweep image and
 * randomly placed points. onMeasure computes the size, center and ring unit once, on the first
 * measure that yields a non-zero size, and onDraw depends on those values and on scanBitmap, which
 * only onMeasure creates. While searching, onDraw turns the sweep 3 degrees and invalidates
 * itself, so it keeps redrawing until setSearching(false). Each nextScan raises scanCount, later
 * draws add points until their number matches it, and reset clears both.
 */
package start.photomusicplayer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import star.musicplayer.photomusicplayer.R;

@SuppressLint("DrawAllocation")
public class RadarView extends View{

    private Paint paint;

    private Context context;

    private int viewWidth,viewHeight;

    private Bitmap scanBitmap;

    private Bitmap defaultPoint, lightPoint;

    private boolean searching = false;

    private int rotation = 0;

    /**
     * Points are stored as "x/y" strings in pixels and parsed back on every draw.
     */
    private List points = new ArrayList();

    private int scanCount = 0;
    private Random random = new Random();

    public RadarView(Context context) {
        super(context);
        init(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Returns the default when the spec is unspecified, the smaller of spec and default under
     * AT_MOST, and the spec size when EXACTLY. Example: AT_MOST 300 with default 200 gives 200.
     */
    private int measureSize(int measureSpec,int defaultSize){
        int result = defaultSize;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specModel = MeasureSpec.getMode(measureSpec);

        switch (specModel){
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize,defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    private void init(Context context){
        paint = new Paint();
        this.context = context;

        // Both point images are decoded once and drawn later at their natural size.
        defaultPoint = Bitmap.createBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.set_radar_default_point_ico));
        lightPoint = Bitmap.createBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.set_radar_light_point_ico));
    }

    public void nextScan(){
        // Only raises the count; the matching point is added during the next onDraw.
        scanCount ++;
        invalidate();
    }

    public void reset(){
        scanCount = 0;
        points.clear();
        invalidate();
    }

    /**
     * Set by onMeasure. unitRadius is one eighth of the width minus the margin, so four units
     * reach the edge of the scan image.
     */
    int centerX,centerY;
    int outerRadius;
    int unitRadius;
    int margin;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);

        // filled background discs
        paint.setStyle(Paint.Style.FILL);
        // The outer disc spans half the width, and the darker four-unit disc matches the scan
        // image's radius.
        paint.setColor(0xffb8dcfc);
        canvas.drawCircle(centerX ,centerY, outerRadius, paint);
        paint.setColor(0xff3278b4);
        canvas.drawCircle(centerX ,centerY, unitRadius*4, paint);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(0xff31c9f2);

        // inner rings
        canvas.drawCircle(centerX ,centerY, unitRadius*3, paint);
        canvas.drawCircle(centerX ,centerY, unitRadius*2, paint);
        canvas.drawCircle(centerX ,centerY, unitRadius, paint);

        // horizontal and vertical axes
        canvas.drawLine(margin/2,centerY,viewWidth-margin/2,centerY, paint);

        // The vertical axis uses the same half-margin inset, measured against the height instead
        // of the width.
        canvas.drawLine(centerX, viewHeight-margin/2, centerX, margin/2, paint);

        // diagonal from 45 to 225 degrees
        double angel = Math.toRadians(45);
        // Endpoints lie four units from the center at the given angle, and since canvas y points
        // down, 45 degrees is down and right. Example: center 200,200 and unit 45 give 327,327.
        int angelX = (int) (centerX + (unitRadius*4* Math.cos(angel)));
        int angelY = (int) (centerY + (unitRadius*4* Math.sin(angel)));

        double angelRever = Math.toRadians(225);
        int angelReverX = (int) (centerX + (unitRadius*4* Math.cos(angelRever)));
        int angelReverY = (int) (centerY + (unitRadius*4* Math.sin(angelRever)));

        canvas.drawLine(angelX, angelY, angelReverX, angelReverY, paint);

        // diagonal from 135 to 315 degrees
        angel = Math.toRadians(135);
        angelX = (int) (centerX + (unitRadius*4* Math.cos(angel)));
        angelY = (int) (centerY + (unitRadius*4* Math.sin(angel)));

        angelRever = Math.toRadians(315);
        angelReverX = (int) (centerX + (unitRadius*4* Math.cos(angelRever)));
        angelReverY = (int) (centerY + (unitRadius*4* Math.sin(angelRever)));

        canvas.drawLine(angelX, angelY, angelReverX, angelReverY, paint);

        // scan sweep, rotated while searching
        canvas.save();
        if(searching){
            // rotation grows by 3 each frame while searching and is kept when searching stops, so
            // a later sweep resumes from its last angle.
            canvas.rotate(rotation,centerX,centerY);
            canvas.drawBitmap(scanBitmap, centerX-scanBitmap.getWidth()/2, centerY-scanBitmap.getHeight()/2, null);
            rotation = rotation + 3;
        }else{
            canvas.drawBitmap(scanBitmap, centerX-scanBitmap.getWidth()/2, centerY-scanBitmap.getHeight()/2, null);
        }

        // Restoring here keeps the rotation from affecting the points drawn below.
        canvas.restore();

        // found points; the last three are highlighted
        if(scanCount > 0){
            // At most one point is added per draw, so several nextScan calls between redraws are
            // caught up over later frames.
            if(scanCount > points.size()){
                // Each value is the image's top-left corner and falls from one unit up to seven
                // units minus one pixel. Example: unit 45 gives 45 to 314.
                int y = unitRadius + random.nextInt(unitRadius*6);

                int x = unitRadius + random.nextInt(unitRadius*6);

                points.add(x+"/"+y);
            }

            for (int i = 0; i < points.size(); i++){
                String point = (String) points.get(i);
                String[] XandY = point.split("/");
                // The three newest points use the light image. Example: with 5 points, indices 0
                // and 1 are default and 2 to 4 are light.
                if(i < points.size() -3){
                    canvas.drawBitmap(defaultPoint, Integer.parseInt(XandY[0]), Integer.parseInt(XandY[1]), null);
                }else{
                    canvas.drawBitmap(lightPoint, Integer.parseInt(XandY[0]), Integer.parseInt(XandY[1]), null);
                }


            }
        }

        // Invalidating from onDraw schedules the next frame, which drives the sweep animation.
        if(searching)
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes are computed only once, so later measures with other specs keep the first values
        // and the first scaled sweep image.
        if(viewWidth == 0 || viewHeight == 0){

            int width = getSuggestedMinimumWidth();
            int height = getSuggestedMinimumHeight();

            viewWidth = measureSize(widthMeasureSpec, width);
            viewHeight = measureSize(heightMeasureSpec, height);

            // Example: width 400 gives margin 40, a 360-pixel square sweep image, outer radius 200
            // and unit 45.
            margin = viewWidth/10;

            scanBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.set_radar_scan_img),viewWidth - margin,viewWidth - margin,false);

            centerX = viewWidth /2;
            centerY = viewHeight /2;

            outerRadius = viewWidth / 2;
            unitRadius = (viewWidth - margin) / 4 / 2;

        }
    }

    /**
     * Turning searching on starts the self-invalidating loop in onDraw. Turning it off draws one
     * more frame with the sweep unrotated.
     */
    public void setSearching(boolean searching) {
        this.searching = searching;
        invalidate();
    }
}
