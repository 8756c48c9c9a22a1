package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean;

/** The answer BookService names for its endpoint; no job reads its fields yet. */
public class LockChapterEntity extends BaseEntity<LockChapterEntity> {
}
