package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;

/** An answer whose data is an empty object. */
public class EmptyEntity extends BaseEntity<EmptyEntity> {
}
