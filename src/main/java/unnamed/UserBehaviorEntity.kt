package unnamed

/**
 * A row of the user_behavior table, one per day (yyyy-MM-dd): the app's opens that day
 * (app_enter_time) and the seconds of drama watched (watch_time).
 */
class UserBehaviorEntity(var date: String = "", var count: Int = 0, var watchTime: Int = 0)
