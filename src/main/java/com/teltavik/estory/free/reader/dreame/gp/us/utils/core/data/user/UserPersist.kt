package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.user

import com.google.gson.Gson
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.PrimaryUser
import unnamed.AppUtils4

/** The reader's signed-in user as kept on this device: whether the user has bought VIP reading. */
object UserPersist {
    /** VIP (no ad blocks, locked chapters open) once a purchase marked it; nothing here sells it. */
    @JvmStatic
    fun isVip(): Boolean = AppUtils4.getBoolean2("reader_user_vip", false)

    /** The user a Google or Facebook login signed in, kept as JSON; none while only the visitor login holds. */
    @JvmStatic
    fun getPrimaryUser(): PrimaryUser? =
        AppUtils4.getString2("reader_primary_user", null)?.let { Gson().fromJson(it, PrimaryUser::class.java) }

    @JvmStatic
    fun isAnonymousLogin(): Boolean = getPrimaryUser() == null

    /** The rewards account linked to the user (none here). */
    @JvmStatic
    fun loadRichOXUser(): Any? = null

    @JvmStatic
    val isVipForRead: Boolean
        get() = isVip()
}
