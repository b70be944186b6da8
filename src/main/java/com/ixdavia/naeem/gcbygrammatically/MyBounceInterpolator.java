/*
 * Maps animation time t to 1 − e^(−t/amplitude)·cos(frequency·t), a damped oscillation that starts
 * at 0 and settles toward 1. With amplitude 1 and frequency 10, t=1 gives 1 − 0.368·(−0.839) ≈
 * 1.309, an overshoot past 1.
 */
package com.ixdavia.naeem.gcbygrammatically;

import android.view.animation.Interpolator;

class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;


    MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
