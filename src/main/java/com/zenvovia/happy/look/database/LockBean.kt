package com.zenvovia.happy.look.database

/** A row of the lock table: whether a drama's chapter is locked. */
data class LockBean(val dramaId: String, val chapterId: String, val isLock: Boolean)
