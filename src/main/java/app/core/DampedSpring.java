/*
 * Computes where a damped spring sits and how fast it moves at a given time after release, using
 * the closed-form solution for the overdamped, critically damped or underdamped case. The
 * constructors set angular frequency sqrt(1500) ≈ 38.73 rad/s and damping ratio 0.5. The first
 * sampleAt call derives the damping-dependent constants once and sets started. Later changes to
 * dampingRatio or angularFrequency therefore do not refresh them. Each call writes into the single
 * currentValue object and returns it, so a returned pair is overwritten by the next call.
 */
package app.core;

public final class DampedSpring {
    public double angularFrequency;
    public double dampedFrequency;
    public double dampingRatio;
    public double finalPosition;
    public final FloatPair2 currentValue;
    public double initialDisplacement;
    public double initialVelocity;
    public double overdampedRootNegative;
    public double overdampedRootPositive;
    public boolean started;

    public DampedSpring() {
        this.angularFrequency = Math.sqrt(1500.0);
        this.dampingRatio = 0.5d;
        this.started = false;
        // Double.MAX_VALUE marks the rest position as unset, and sampleAt refuses to run while it
        // holds.
        this.finalPosition = Double.MAX_VALUE;
        this.currentValue = new FloatPair2();
    }

    public DampedSpring(float finalPosition) {
        this.angularFrequency = Math.sqrt(1500.0);
        this.dampingRatio = 0.5d;
        this.started = false;
        this.currentValue = new FloatPair2();
        this.finalPosition = finalPosition;
    }

    public final FloatPair2 sampleAt(double initialDisplacement, double initialVelocity, long timeMillis) {
        // The derived constants are computed once, on the first sample, and cached for every later
        // call.
        if (!this.started) {
            if (this.finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            double d = this.dampingRatio;
            double d2 = this.angularFrequency;
            if (d > 1.0d) {
                // Overdamped roots are ω(−ζ ± √(ζ²−1)). For example, ζ = 2 and ω = 1 give roots
                // −0.268 and −3.732, both negative, so both terms decay.
                double sqrt = Math.sqrt((d * d) - 1.0d) * d2;
                this.overdampedRootPositive = (d2 * (-d)) + sqrt;
                this.overdampedRootNegative = (d2 * (-d)) - sqrt;
            } else if (d >= 0.0d && d < 1.0d) {
                this.dampedFrequency = Math.sqrt(1.0d - (d * d)) * d2;
            }
            this.started = true;
        }
        // Time is converted to seconds, and displacement is measured from the rest position; the
        // rest position is added back before returning.
        double d3 = timeMillis / 1000.0d;
        double d4 = initialDisplacement - this.finalPosition;
        double d5 = this.dampingRatio;
        if (d5 > 1.0d) {
            // Overdamped
            double d6 = this.overdampedRootNegative;
            double d7 = this.overdampedRootPositive;
            // The coefficients A (d8) and B (d9) satisfy A + B = x0 and r₋A + r₊B = v0, so the
            // curve starts at the given displacement and velocity.
            double d8 = d4 - (((d6 * d4) - initialVelocity) / (d6 - d7));
            double d9 = ((d4 * d6) - initialVelocity) / (d6 - d7);
            // Position is A·e^(r₋t) + B·e^(r₊t), and the velocity below is its time derivative.
            initialDisplacement = (Math.pow(2.718281828459045d, d6 * d3) * d8) + (Math.pow(2.718281828459045d, this.overdampedRootPositive * d3) * d9);
            double pow = Math.pow(2.718281828459045d, this.overdampedRootNegative * d3) * (this.overdampedRootNegative * d8);
            double d10 = this.overdampedRootPositive;
            initialVelocity = (Math.pow(2.718281828459045d, d10 * d3) * (d9 * d10)) + pow;
        } else if (d5 == 1.0d) {
            // Critically damped
            double d11 = this.angularFrequency;
            // Position is (x0 + (ωx0 + v0)t)·e^(−ωt). Velocity is (ωx0 + v0)·e^(−ωt) − ω·x(t).
            double d12 = (d11 * d4) + initialVelocity;
            double d13 = (d12 * d3) + d4;
            initialDisplacement = d13 * Math.pow(2.718281828459045d, (-d11) * d3);
            initialVelocity = (Math.pow(2.718281828459045d, (-this.angularFrequency) * d3) * d12) + ((-this.angularFrequency) * initialDisplacement);
        } else {
            // Underdamped
            double d14 = 1.0d / this.dampedFrequency;
            // Position is e^(−ζωt)(x0·cos ωd·t + ((ζωx0 + v0)/ωd)·sin ωd·t), and the velocity is
            // its derivative.
            double d15 = d5 * this.angularFrequency;
            double d16 = (d15 * d4) + initialVelocity;
            double d17 = d16 * d14;
            double pow2 = Math.pow(2.718281828459045d, (-d5) * this.angularFrequency * d3) * ((Math.sin(this.dampedFrequency * d3) * d17) + (Math.cos(this.dampedFrequency * d3) * d4));
            initialDisplacement = pow2;
            initialVelocity = (Math.pow(2.718281828459045d, (-this.dampingRatio) * this.angularFrequency * d3) * ((Math.cos(this.dampedFrequency * d3) * (this.dampedFrequency * d17)) + (Math.sin(this.dampedFrequency * d3) * ((-d4) * this.dampedFrequency)))) + ((-this.angularFrequency) * pow2 * this.dampingRatio);
        }
        // The returned pair holds the absolute position as horizontal and the velocity as
        // vertical, both narrowed to float.
        float f = (float) (initialDisplacement + this.finalPosition);
        FloatPair2 floatPair2 = this.currentValue;
        floatPair2.horizontal = f;
        floatPair2.vertical = (float) initialVelocity;
        return floatPair2;
    }
}
