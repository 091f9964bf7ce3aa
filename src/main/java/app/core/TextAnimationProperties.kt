package app.core

import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue

/**
 * Text animation properties: the fill and stroke colour keyframes, then the stroke width and
 * tracking keyframes.
 */
class TextAnimationProperties {

    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(first: AnimatableColorValue?, second: AnimatableColorValue?, firstInfo: AnimatableFloatValue?, secondInfo: AnimatableFloatValue?) {
        primary = first
        secondary = second
        tertiary = firstInfo
        quaternary = secondInfo
    }
}
