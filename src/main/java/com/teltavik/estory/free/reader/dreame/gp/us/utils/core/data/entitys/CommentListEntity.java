package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;

/** The answer BookService names for its endpoint; no job reads its fields yet. */
public class CommentListEntity extends BaseEntity<CommentListEntity> {
    /** One comment (PageView.setMyCommentData). */
    public static class ItemsDTO {
    }
}
