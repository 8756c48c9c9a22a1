/*
 * Carries a book's detail answer with its first chapter and recommendations, and passes between
 * screens as a Parcelable by writing itself to the parcel as one Gson JSON string. getCollBookBean
 * turns it into the form the shelf stores.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean;

import java.util.List;

/**
 * GET /v1/detail/{bookId}: the book, its first chapter and recommendations. It travels to the detail
 * fragment in a Bundle as its JSON.
 */
public class BookDetailEntity extends BookFields<BookDetailEntity> implements Parcelable {
    public String first_chapter_id;
    public String first_chapter_title;
    public boolean on_shelf;
    public List<RecommendationEntity> recommendation;

    /** The book as the shelf keeps it. */
    public BookShelfDbBean getCollBookBean() {
        // Copies only id, name, author and cover, so the shelf record's chapter counts and flags
        // stay 0, false or null.
        BookShelfDbBean bean = new BookShelfDbBean();
        bean._id = id;
        bean.name = name;
        bean.author = author;
        bean.cover = cover;
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just this one string, so createFromParcel has to read exactly one
        // string back, and both sides change together.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<BookDetailEntity> CREATOR = new Creator<BookDetailEntity>() {
        @Override
        public BookDetailEntity createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), BookDetailEntity.class);
        }

        @Override
        public BookDetailEntity[] newArray(int size) {
            return new BookDetailEntity[size];
        }
    };
}
