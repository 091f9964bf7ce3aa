/*
 * Interpolator that steps a damped spring from its current position toward the target each time
 * getInterpolation is called with a later time. Position, velocity and the last time are kept as
 * state between calls. reset must run first to set the target, damping, mass, stiffness, threshold
 * and bounce flags, and it restarts the clock at 0.
 */
package app.core;

public final class SpringInterpolator implements Interpolator2 {
    public double damping = 0.5d;
    public int flags = 0;
    public double mass;
    public float position;
    public float stiffness;
    public double target;
    public float threshold;
    public float time;
    public float velocity;

    @Override
    public final boolean isAtRest() {
        // Measures the remaining energy as sqrt((mass * dx^2 + stiffness * v^2) / mass) and
        // reports rest once that value is at or below the threshold.
        double d = (double) this.position;
        double d2 = this.target;
        double d4 = this.mass;
        double d3 = d4 * (d - d2) * (d - d2);
        double d5 = (double) this.velocity;
        return Math.sqrt((d3 + ((d5 * d5) * this.stiffness)) / d4) <= ((double) this.threshold);
    }

    @Override
    public final float getVelocity() {
        // Returns 0 whatever value the velocity field holds.
        return 0.0f;
    }

    public final void reset(float f, float f2, float f3, float f4, float f5, float f6, int i) {
        this.target = (double) f2;
        this.damping = (double) f5;
        this.position = f;
        this.mass = (double) f4;
        this.stiffness = f3;
        this.threshold = f6;
        this.flags = i;
        // Resetting time to 0 makes the first later call advance by its whole input.
        this.time = 0.0f;
    }

    @Override
    public final float getInterpolation(float f) {
        double d = (double) (f - this.time);
        double d2 = this.mass;
        double d3 = this.damping;
        // The step count is 1 plus the integer part of 9 / (4 * dt * sqrt(mass / stiffness)). For
        // example, mass 4, stiffness 1 and dt 0.5 give 2.25, which becomes 3 steps of about 0.167.
        double sqrt = 9.0d / ((Math.sqrt(d2 / this.stiffness) * d) * 4.0d);
        int i = (int) (sqrt + 1.0d);
        double d4 = d / ((double) i);
        for (int i2 = 0; i2 < i; i2++) {
            double d5 = (double) this.position;
            double d6 = this.target;
            double d7 = (double) this.velocity;
            double d8 = (double) this.stiffness;
            // Midpoint step: velocity at half the time step, then the velocity change over the full step.
            double d9 = ((((-d2) * (d5 - d6)) - (d3 * d7)) / d8) * d4 / 2.0d + d7;
            // The acceleration is (-mass * (x - target) - damping * v) / stiffness.
            double d10 = ((-((d4 * d9) / 2.0d + d5 - d6)) * d2 - d9 * d3) / d8 * d4;
            this.velocity = (float) (d7 + d10);
            this.position = (float) ((d10 / 2.0d + d7) * d4 + d5);
            int i3 = this.flags;
            // Bit 1 bounces off 0, bit 2 bounces off 1.
            if (i3 > 0) {
                float f2 = this.position;
                if (f2 < 0.0f && (i3 & 1) == 1) {
                    this.position = -f2;
                    this.velocity = -this.velocity;
                }
                if (this.position > 1.0f && (this.flags & 2) == 2) {
                    this.position = 2.0f - this.position;
                    this.velocity = -this.velocity;
                }
            }
        }
        // Storing the time makes the next call advance only by the time elapsed since this one.
        this.time = f;
        return this.position;
    }
}
