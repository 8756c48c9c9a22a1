package unnamed

/** A row of the award table under the name the award queries and the reward records use. */
typealias AwardRecord = com.zenvovia.happy.look.database.AwardBean
