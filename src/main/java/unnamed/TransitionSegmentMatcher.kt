/*
 * Tests whether a Compose transition segment runs from one given state to another, either as a
 * plain function or as a Segment extension.
 */
package unnamed

import androidx.compose.animation.core.Transition

abstract class TransitionSegmentMatcher {
    companion object {
        @JvmStatic
        fun <T> matchesTransition(
            segment: Transition.Segment<T>,
            mappedFrom: T,
            mappedTo: T,
        ) = mappedFrom == segment.initialState && mappedTo == segment.targetState

        /**
         * Direction matters: a segment from B to A does not match (A, B).
         */
        @JvmStatic
        fun <T> Transition.Segment<T>.isTransitionBetween(
            mappedFrom: T,
            mappedTo: T,
        ) = matchesTransition(this, mappedFrom, mappedTo)
    }
}
