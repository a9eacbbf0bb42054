package unnamed

class AnimEffectHelper private constructor() {
    /** The coin sound that goes with the money animation. */
    fun play() {
        SoundPlayer.getInstance().playRedPaperSound()
    }

    companion object {
        private val instance = AnimEffectHelper()
        fun instance(): AnimEffectHelper = instance
    }
}
