/*
 * Click handler for a book detail screen that performs one of three actions for the stored book,
 * chosen by actionType. Action 0 opens the author center with the book's name and author. Action 1
 * adds the book's CollBookBean to the shelf with source "book_detail" and a
 * BookDetailShelfCallback bound to the activity. Any other value opens the reader.
 */
package unnamed;

import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.BookDetailShelfCallback;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.author.SAuthorCenterActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity;

import java.util.HashMap;
import java.util.Objects;

public final class BookDetailClickListener implements View.OnClickListener {
    public final int actionType;
    public final ESBookDetailActivity activity;
    public final BookDetailEntity bookEntity;

    public BookDetailClickListener(ESBookDetailActivity activity, BookDetailEntity bookEntity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.bookEntity = bookEntity;
    }

    @Override
    public final void onClick(View view) {
        // actionType is fixed at construction; every value other than 0 and 1 falls to the reader
        // branch.
        switch (this.actionType) {
            case 0: {
                ESBookDetailActivity activity = this.activity;
                // A listener built with a null activity throws NullPointerException here, before
                // any navigation.
                Objects.requireNonNull(activity);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("BookName", this.bookEntity.name);
                hashMap.put("BookId", this.bookEntity.id);
                MultiTypeFactory.getInstance();
                String name = this.bookEntity.name;
                String author = this.bookEntity.author;
                // The source tag "WriterPage_Click" is passed as the last argument to
                // openAuthorCenter.
                SAuthorCenterActivity.openAuthorCenter(activity, name, author, "WriterPage_Click");
                return;
            }
            case 1: {
                final ESBookDetailActivity activity = this.activity;
                Objects.requireNonNull(activity);
                final HashMap<String, String> hashMap = new HashMap<>();
                final BookDetailEntity bookEntity = this.bookEntity;
                hashMap.put("BookName", bookEntity.name);
                hashMap.put("BookId", bookEntity.id);
                MultiTypeFactory.getInstance();
                // The shelf callback is built on the same activity that performs the add.
                new ShelfBookAdder(activity).addToShelf(bookEntity.getCollBookBean(), "book_detail",
                        new BookDetailShelfCallback(activity));
                return;
            }
            default: {
                final ESBookDetailActivity activity = this.activity;
                Objects.requireNonNull(activity);
                final HashMap<String, String> hashMap = new HashMap<>();
                final BookDetailEntity bookEntity = this.bookEntity;
                hashMap.put("BookName", bookEntity.name);
                hashMap.put("BookId", bookEntity.id);
                MultiTypeFactory.getInstance();

                // The reader gets id, name, author and cover straight from the entity, with source
                // "StartRead". A null bookEntity has already failed with NullPointerException at
                // the map puts above.
                SReaderActivity.gotoActivity(activity, bookEntity.id, bookEntity.name, bookEntity.author, bookEntity.cover,
                        "StartRead");
                return;
            }
        }
    }
}
