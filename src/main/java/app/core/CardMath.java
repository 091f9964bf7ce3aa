package app.core;

/**
 * Padding that a card keeps around its content for its shadow, with the extra room that rounded
 * corners need when corner overlap is prevented.
 */
public final class CardMath {
    /** cos(45°): a corner of radius r leaves (1 - cos 45°) * r uncovered along the diagonal. */
    public static final double COS_45 = Math.cos(Math.toRadians(45));
    /** The shadow is drawn lower than it is wide, so vertical padding is half again as large. */
    public static final float SHADOW_MULTIPLIER = 1.5f;

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }
}
