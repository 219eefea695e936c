/*
 * Serves as a Float evaluator for property animations; its result depends only on the fraction and
 * the start and end values passed in.
 */
package com.misadex.cheerdai.util;

import android.animation.TypeEvaluator;

/**
 * 回弹估值器：先越过终点一点再退回（back-out 缓动），duration 为缓动所用的时长
 */
public class KickBackAnimator implements TypeEvaluator<Float> {

    private static final float OVERSHOOT = 1.70158f;
    private float duration = 0;

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        // 已走的时间 t 占 duration 的比例，套用 back-out 曲线
        float t = fraction * duration;
        // With a positive duration, t / duration gives back fraction, so x is fraction − 1 in both
        // branches; at fraction 0.5 the factor is 0.25 × 0.35079 + 1 ≈ 1.088, past the end value,
        // and at fraction 1 it is exactly 1.
        float x = (duration > 0 ? t / duration : fraction) - 1;
        float change = endValue - startValue;
        return startValue + change * (x * x * ((OVERSHOOT + 1) * x + OVERSHOOT) + 1);
    }
}
