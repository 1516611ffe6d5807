/*
 * Computes an ease-out-back curve for float animations: the value runs from start to end, passes
 * the end briefly, then settles. evaluateFloat multiplies fraction by duration and easeOutBack
 * divides it out again, so a nonzero duration must be set first.
 */
package com.quadalor.app.animation;

import android.animation.TypeEvaluator;

public class OvershootEvaluator implements TypeEvaluator {

    private final float overshootTension = 1.70158f;  // 反弹张力
    float duration=0f;;//动画执行时间

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluateFloat(fraction, (Float) startValue, (Float) endValue);
    }
    public void setDuration(float duration){this.duration=duration;}
    public Float evaluateFloat(float fraction, Float startValue, Float endValue) {
        return easeOutBack(fraction * duration, startValue, endValue - startValue, duration);
    }
    public Float easeOutBack(float time, float begin, float change, float duration) {
        // t runs from -1 to 0. At -1 the bracket is 0, giving begin; at 0 it is 1, giving begin +
        // change.
        float t = time / duration - 1;
        return  change *((t*(overshootTension+1) + overshootTension)*(t*t) + 1) + begin;
    }
}
