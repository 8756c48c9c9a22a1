package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean;

/** The reader's signed-in user (a login's answer): name and avatar. */
public class PrimaryUser extends BaseEntity<PrimaryUser> {
    public String name;
    public String avatar;
}
