package app.core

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

    constructor(first: AnimatableColorValue?, second: AnimatableColorValue?, firstInfo: ListQueryTask?, secondInfo: ListQueryTask?) {
        primary = first
        secondary = second
        tertiary = firstInfo
        quaternary = secondInfo
    }
}
