/*
 * Draws a ring of coloured arcs, one per AnnulusBean passed to setProgress, each sweeping that
 * bean's degrees in its parsed colour, or a single light grey circle when the list is null or
 * empty. The stroke width set through setmCircleLineStrokeWidth takes effect at the next draw, as
 * neither setter requests a redraw.
 */
package com.quadalor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quadalor.app.bean.AnnulusBean;

import java.util.ArrayList;
import java.util.List;

public class RingView extends View {

    private final RectF mRectF;
    private final Paint mPaint;
    List<AnnulusBean> mList=new ArrayList<>();
    private int mCircleLineStrokeWidth=4;


    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRectF=new RectF();
        mPaint=new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mViewWidth = this.getWidth();
        int mViewHeight = this.getHeight();

        int targetWidth = mViewWidth;
        int targetHeight = mViewHeight;

        // The ring fits a square whose side is the smaller of width and height, anchored at the
        // top-left corner, so a 300 by 200 view draws within 200 by 200.
        if (mViewWidth != mViewHeight) {
            int min = Math.min(mViewWidth, mViewHeight);
            targetWidth = min;
            targetHeight = min;
        }


        mPaint.setAntiAlias(true);
        canvas.drawColor(0);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // Insetting the bounds by the stroke width keeps the stroke, which is centred on the arc
        // path, inside the view instead of clipped at its edges.
        mRectF.left = mCircleLineStrokeWidth; // 左上角x
        mRectF.top = mCircleLineStrokeWidth; // 左上角y
        mRectF.right = targetWidth - mCircleLineStrokeWidth; // 右下角x
        mRectF.bottom = targetHeight - mCircleLineStrokeWidth; // 右下角y

        float startangle=-90;
        if(mList==null||mList.size()==0){
            mPaint.setColor(Color.parseColor("#ededed"));
            canvas.drawArc(mRectF, -90, 360, false, mPaint);
        }else{
            int count=mList.size();
            // Arcs are laid end to end clockwise from the top: with degrees 90 and 180, the first
            // covers -90 to 0 and the second 0 to 180, leaving the rest of the circle undrawn.
            for (int i=0 ;i<count;i++){
                if(i!=0){
                    startangle=startangle+mList.get(i-1).getDegrees();
                }
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, so each bean needs a form such as #RRGGBB.
                mPaint.setColor(Color.parseColor(mList.get(i).getColor()));
                canvas.drawArc(mRectF, startangle,mList.get(i).getDegrees() , false, mPaint);
            }
        }

    }


    public void setmCircleLineStrokeWidth(int mCircleLineStrokeWidth) {
        this.mCircleLineStrokeWidth = mCircleLineStrokeWidth;
    }

    public void setProgress(List<AnnulusBean> list) {
        mList=list;
    }
}
