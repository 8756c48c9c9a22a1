package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import com.google.gson.reflect.TypeToken
import unnamed.ChapterItem

/** The type of a stored chapter list (ChapterListGsonBean.chapterbody). */
class ChapterListTypeToken : TypeToken<List<ChapterItem>>()
