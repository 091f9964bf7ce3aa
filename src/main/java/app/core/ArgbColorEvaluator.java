/*
 * Blends two packed ARGB Integer colors for property animations. Red, green and blue are scaled
 * from 0–255 to 0–1 and raised to 2.2 before blending, then raised to 1/2.2 and scaled back, so
 * the blend happens in linear light; alpha is blended without that conversion. A shared evaluator
 * is exposed as instance.
 */
package app.core;

import android.animation.TypeEvaluator;

public final class ArgbColorEvaluator implements TypeEvaluator {
    public static final ArgbColorEvaluator instance = new ArgbColorEvaluator();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
		int fromInt = (Integer) startValue;
		float fromA = (fromInt >> 24 & 0xff) / 255.0F; // alpha
		int toInt = (Integer) endValue;
    	float fromR = (float) Math.pow((fromInt >> 16 & 0xff) / 255.0F, 2.2);
	    float fromG = (float) Math.pow((fromInt >> 8 & 0xff) / 255.0F, 2.2);
	    float fromB = (float) Math.pow((fromInt & 0xff) / 255.0F, 2.2);
	    
	    float toR = (float) Math.pow((toInt >> 16 & 0xff) / 255.0F, 2.2);
	    float toG = (float) Math.pow((toInt >> 8 & 0xff) / 255.0F, 2.2);
	    float toB = (float) Math.pow((toInt & 0xff) / 255.0F, 2.2);
		
		float toA = HashUtils.lerp((toInt >> 24 & 0xff) / 255.0F, fromA, fraction, fromA);
		float lerpR = HashUtils.lerp(toR, fromR, fraction, fromR);
		float lerpG = HashUtils.lerp(toG, fromG, fraction, fromG);
		float lerpB = HashUtils.lerp(toB, fromB, fraction, fromB);
		
		// 0.4545… is 1/2.2 and undoes the earlier power: a blended value of 0.5 becomes
		// 0.5^(1/2.2)·255 ≈ 186, not 128.
		float r = (float) Math.pow(lerpR, 0.45454545454545453) * 255.0F;
		float g = (float) Math.pow(lerpG, 0.45454545454545453) * 255.0F;
		float b = (float) Math.pow(lerpB, 0.45454545454545453) * 255.0F;
		
		int alpha = Math.round(toA * 255.0F) << 24;
		int argb = Math.round(r) << 16 | alpha | Math.round(g) << 8;
		return Math.round(b) | argb;
    }
}
