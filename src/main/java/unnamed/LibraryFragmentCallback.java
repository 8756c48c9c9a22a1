/*
 * One callback object serves several RxJava and UI hooks of LibraryFragment, with caseIndex
 * picking the apply branch. Case 0 merges the shelf beans with stored records, cases 1 and 4 turn
 * a Long tick into a load, and any other index compares a new list with the adapter's items. That
 * last branch returns either the new list or a plain Object marker. accept puts a List into the
 * adapter and ignores anything else, and both paths refresh the history view. Refresh reloads only
 * when the network is up, and clicks are routed by item type.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class LibraryFragmentCallback implements io.reactivex.functions.Function<Object, Object>, com.scwang.smart.refresh.layout.listener.OnRefreshListener, ItemClickListener3, io.reactivex.functions.Consumer<Object> {
   public final int caseIndex;
   public final LibraryFragment owner;

   public LibraryFragmentCallback(LibraryFragment owner, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
      LibraryFragment fragment = this.owner;
      // When offline, the spinner is stopped without starting a load.
      if(!AppLogger.isNetworkConnected()) {
         if(fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
         }
      } else if(fragment.getContext() != null) {
         fragment.loadData(false);
      }

   }

   @Override
   public void accept(Object result) {
      LibraryFragment fragment = this.owner;
      // The marker from apply's default branch is not a List, so the adapter keeps its items and
      // the refresh is not finished here.
      if(result instanceof List) {
         AppLogger.trace("LibraryFragment");
         fragment.onShelfLoaded();
         fragment.adapter.setItems((List) result);
         if(fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
         }
      } else {
         AppLogger.trace("LibraryFragment");
      }

      fragment.refreshHistoryView();
   }

   @Override
   public Object apply(Object value) {
      switch(this.caseIndex) {
      case 0:
         List currentList = (List<BookShelfDbBean>) value;
         ArrayList recommendTop = new ArrayList();

         // Each bean is matched by id against the stored shelf record, and the stored values win
         // for the recommend state, sort time and name.
         for(int sortedItems = 0; sortedItems < currentList.size(); ++sortedItems) {
            BookShelfDbBean retacheTop = (BookShelfDbBean)currentList.get(sortedItems);
            BookShelfDbBean retacheAndShelf = CollBookHelper.getsInstance().findBookById(retacheTop.get_id());
            if(retacheAndShelf != null) {
               if(retacheAndShelf.getIsRecommend()) {
                  retacheTop.setIsRecommend(true);
                  // A recommended book with no stored sort time gets the current time, formatted
                  // like the stored times.
                  if(TextUtils.isEmpty(retacheAndShelf.getSortlocaltime())) {
                     retacheTop.setSortlocaltime(TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                  } else {
                     retacheTop.setSortlocaltime(retacheAndShelf.getSortlocaltime());
                  }
               } else {
                  retacheTop.setIsRecommend(false);
                  // A bean with more chapters than its stored copy is flagged as updated. The flag
                  // is never cleared in this branch.
                  if(retacheTop.getChapter_count() > retacheAndShelf.getChapter_count()) {
                     retacheTop.setIsUpdate(true);
                  }

                  try {
                     // If comparing the times throws, the setter is skipped and the bean keeps its
                     // own sort time.
                     retacheTop.setSortlocaltime(LibraryFragment.getLatestTime(retacheTop.getSortlocaltime(), retacheAndShelf.getSortlocaltime()));
                     AppLogger.log("LibraryFragment", "find db collBookBean.getLastRead():" + retacheTop.getSortlocaltime() + "---dbBean.getSortlocaltime():" + retacheAndShelf.getSortlocaltime());
                  } catch (Exception e) {
                     AppLogger.log("LibraryFragment", "lastestTime error:" + e.toString() + "----title:" + retacheTop.getName());
                  }
               }

               // The stored name replaces the bean's name only when it is non-empty.
               if(!TextUtils.isEmpty(retacheAndShelf.getName())) {
                  retacheTop.setName(retacheAndShelf.getName());
               }
            } else if(retacheTop.getIsRecommend()) {
               // recommended books not stored yet are dated far back, keeping their order
               Calendar cal = Calendar.getInstance();
               Date date = new Date();
               cal.setTime(date);
               // Field 5 is Calendar.DATE. For the item at index 2 this goes back 302 days and for
               // index 3 back 303 days, so later items are older.
               cal.add(5, -300 - sortedItems);
               retacheTop.setSortlocaltime(TimeFormatUtils.format(cal.getTime().getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
            }

            // Every bean is kept, whether or not a stored record was found.
            recommendTop.add(retacheTop);
         }

         return recommendTop;
      case 1:
         // The Long only triggers the call; its value is not used.
         Long shelfTrigger = (Long)value;
         return this.owner.fetchShelfData();
      case 4:
         Long localTrigger = (Long)value;
         return this.owner.loadLocalBooks();

      default:
         List refreshDataList = (List)value;
         LibraryFragment fragment = this.owner;
         Object newList = refreshDataList;

         try {
            BaseItemAdapter adapter = fragment.adapter;
            List oldList = null;
            if(adapter != null) {
               oldList = adapter.items;
            }

            // With no adapter or an empty adapter list, the new list is always passed on.
            if(oldList == null || oldList.size() <= 0) {
               return newList;
            }

            // Only the first items are compared. An empty new list against a non-empty old one
            // falls through to the marker, so the old items stay.
            if(newList != null && refreshDataList.size() > 0 && oldList.size() > 0) {
               LibBookBean newFirst = (LibBookBean)refreshDataList.get(0);
               LibBookBean oldFirst = (LibBookBean)oldList.get(0);
               // A different book id, last-read chapter or recommend flag on the first item counts
               // as a change, for example a book moved to the top after being read.
               if(!newFirst.bookId.equals(oldFirst.bookId) || newFirst.lastReadChapterPos != oldFirst.lastReadChapterPos || newFirst.isRecommend != oldFirst.isRecommend) {
                  return newList;
               }
            }
         } catch (Exception e) {
            // Any failure, such as a ClassCastException on an item, passes the new list through
            // unchanged.
            return newList;
         }

         // first item unchanged: return a non-list marker instead of the data
         newList = new Object();
         return newList;
      }

   }

   @Override
   public void onItemClick(BaseItemAdapter item, View view, int position) {
      LibraryFragment fragment = this.owner;
      LibBookBean bookCard = (LibBookBean)item.items.get(position);
      // Types 3 and 4 both log the same event and open the main activity. Type 1 opens the reader,
      // and other types are ignored.
      if(bookCard.type == 3) {
         MultiTypeFactory.getInstance();
         MultiTypeFactory.logEvent("Shelf_AddMore_Click");
         fragment.startActivity(new Intent(fragment.getActivity(), SMainActivity.class));
      } else if(bookCard.type == 1) {
         if(bookCard.isRecommend) {
            MultiTypeFactory.getInstance();
         } else {
            MultiTypeFactory.getInstance();
         }

         BookShelfDbBean bookEntrance = CollBookHelper.getsInstance().findBookById(bookCard.bookId);
         // A shelf item with no stored record opens nothing.
         if(bookEntrance == null) {
            return;
         }
         SReaderActivity.gotoActivity(fragment.getActivity(), bookEntrance.get_id(), bookEntrance.getName(), bookEntrance.getAuthor(), bookEntrance.getCover(), "BookShelf");
      } else if(bookCard.type == 4) {
         MultiTypeFactory.getInstance();
         MultiTypeFactory.logEvent("Shelf_AddMore_Click");
         fragment.startActivity(new Intent(fragment.getActivity(), SMainActivity.class));
      }

   }
}
