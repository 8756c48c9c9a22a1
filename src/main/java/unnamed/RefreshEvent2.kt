package unnamed

/** Asks the open reader to lay its chapter out again (its text settings changed). */
class RefreshEvent2
