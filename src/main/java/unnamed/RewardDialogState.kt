package unnamed

/** Whether StarMobiRewardViewModel's refresh dialog shows; each DISMISS starts a pending refresh. */
enum class RewardDialogState { SHOW, DISMISS }
