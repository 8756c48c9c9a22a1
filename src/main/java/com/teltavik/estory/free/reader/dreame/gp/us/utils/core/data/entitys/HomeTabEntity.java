package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;

/** One of the reader's home tabs (v1/card_groups): its title and the card group it lists. */
public class HomeTabEntity extends BaseEntity<HomeTabEntity> {
    public String name;
    public int value;
}
