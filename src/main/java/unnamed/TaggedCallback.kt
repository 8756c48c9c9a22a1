package unnamed

/**
 * The "next show" callback that HomeTabFragment (tag 20) and the drama-back path of
 * MainActivityStartupCoroutine (tag 7) hand to PopularRecommendManager: it posts the action it is
 * given ("next_show") to [LiveEvents.textEvent]. Both tags do the same.
 */
class TaggedCallback(val tag: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        LiveEvents.textEvent.postValue(text)
    }
}
