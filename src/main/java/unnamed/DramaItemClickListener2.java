/*
 * Handles a click on a drama entry in a list. It records a "home_drama_click" analytics event with
 * the drama's title, numeric id, placement and the adapter's stat description. It then passes the
 * item, its position and that description to the adapter's callback if one is set. Both kinds
 * currently run identical steps.
 */
package unnamed;

import android.view.View;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;

import kotlin.Pair;

public final class DramaItemClickListener2 implements View.OnClickListener {
  public DramaItemClickListener2(DramaInfoItem dramaItem, DramaListAdapter5 parentHolder, int position, int kind) {
    this.kind = kind;
    this.dramaItem = dramaItem;
    this.parentHolder = parentHolder;
    this.position = position;
  }

  public final int kind;

  public final DramaInfoItem dramaItem;

  public final int position;

  public final DramaListAdapter5 parentHolder;

  @Override
  public final void onClick(View view) {
    // The position is the one given when the listener was built, not one read from the adapter at
    // click time.
    int i = position;
    DramaListAdapter5 dramaListAdapter5 = parentHolder;
    DramaInfoItem dramaInfoItem = dramaItem;
    switch (kind) {
      case 0:
        Pair pair = new Pair("drama_name", dramaInfoItem.getDrama_title());
        // The numeric id is sent as its decimal string.
        String valueOf = String.valueOf(dramaInfoItem.getDrama_intid());
        Pair pair2 = new Pair("drama_int_id", valueOf);
        String place_name = dramaInfoItem.getPlace_name();
        EventTracker.getInstance().logEventWithParams("home_drama_click", MapUtils2.pairsToMap(pair, pair2, new Pair("drama_place", place_name), new Pair("type", dramaListAdapter5.statDesc)));
        ClickCallback clickCallback = dramaListAdapter5.bindingHelper;
        // With no callback only the event is logged. A callback that is not a ClickCallbackImpl
        // fails the cast with ClassCastException.
        if (clickCallback != null) {
          ((ClickCallbackImpl) clickCallback).invoke(dramaInfoItem, i, dramaListAdapter5.statDesc);
          return;
        }
        return;
      default:
        Pair pair3 = new Pair("drama_name", dramaInfoItem.getDrama_title());
        String valueOf2 = String.valueOf(dramaInfoItem.getDrama_intid());
        Pair pair4 = new Pair("drama_int_id", valueOf2);
        String place_name2 = dramaInfoItem.getPlace_name();
        EventTracker.getInstance().logEventWithParams("home_drama_click", MapUtils2.pairsToMap(pair3, pair4, new Pair("drama_place", place_name2), new Pair("type", dramaListAdapter5.statDesc)));
        ClickCallback clickCallback2 = dramaListAdapter5.bindingHelper;
        if (clickCallback2 != null) {
          ((ClickCallbackImpl) clickCallback2).invoke(dramaInfoItem, i, dramaListAdapter5.statDesc);
          return;
        }
        return;
    }
  }
}
