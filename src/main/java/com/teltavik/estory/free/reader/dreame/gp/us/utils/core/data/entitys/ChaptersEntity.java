/*
 * One chapter's id, name, position and whether it can be read.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;


/** One chapter of BookChapterProgressEntity. */
public class ChaptersEntity extends Object {
    public String id;
    public String name;
    public int index;
    public boolean unlock;
}
